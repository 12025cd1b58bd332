/*
 * Serves the voice artist screen in two roles. As a consumer, it requests the detail of a media
 * list's first entry and hands the result, with the list, to ArtistConsumer kind 14, while errors
 * go to ErrorLogger 16. As a scroll listener, it switches the toolbar colour and menu icon around
 * a threshold below the header height.
 */
package app.listeners;

import androidx.core.widget.NestedScrollView;

import app.consumers.ArtistConsumer;
import app.error.ErrorLogger;
import app.util.CommonUtils;
import io.zenderen.zenderen.fragment.VoiceArtistHomeFragment;
import io.zenderen.zenderen.models.MediaDetail;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;

public final class VoiceArtistHomeListener implements NestedScrollView.OnScrollChangeListener, Consumer<ArrayList<MediaDetail>> {

    public final VoiceArtistHomeFragment fragment;

    public VoiceArtistHomeListener(VoiceArtistHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(ArrayList<MediaDetail> list) {
        VoiceArtistHomeFragment fragment = this.fragment;

        // The list must be non-empty, because only element 0's id is requested.
        CompositeDisposable disposables = new CompositeDisposable();
        disposables.add(
                fragment.albumViewModel.getDetail(list.get(0).id).subscribe(
                        new ArtistConsumer(14, fragment, list),
                        new ErrorLogger(16)
                )
        );
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int t, int oldScrollX, int oldScrollY) {
        // Worked case: with headerHeight 600 and CommonUtils.p returning 120, the threshold is
        // 480. A t of 481 takes the first branch and a t of 480 the second. Only t is used.
        VoiceArtistHomeFragment fragment = this.fragment;

        // The toolbar switches to the second colour and icon once t exceeds headerHeight less the
        // CommonUtils.p value for 40. At exactly the threshold, the else branch applies.
        if (t > fragment.headerHeight - CommonUtils.p(fragment.activity, 40.0F)) {
            fragment.binding.toolbar.setBackgroundColor(fragment.activity.getColor(2131100613));
            fragment.binding.menuButton.setImageResource(2131230949);
        } else {
            fragment.binding.toolbar.setBackgroundColor(fragment.activity.getColor(2131100586));
            fragment.binding.menuButton.setImageResource(2131230950);
        }
    }
}
