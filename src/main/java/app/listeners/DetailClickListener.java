/*
 * Handles clicks on the gallery detail screen. Action 0 goes back through the activity, and any
 * other action downloads the track on the pager's current page. The download runs a TrackLoader
 * callable on the computation scheduler and delivers its result to ArtistConsumer on the main
 * thread. Errors go to GalleryDownloadCallback, which disposes the subscription stored on the
 * fragment.
 */
package app.listeners;

import android.view.View;

import app.util.CommonUtils;
import consumer.ArtistConsumer;
import io.zenderen.zenderen.models.TrackItem;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.rxjava3.schedulers.Schedulers;
import task.TrackLoader;

public final class DetailClickListener implements View.OnClickListener {

    /** Back button. */
    private static final int ACTION_BACK_BUTTON = 0;

    /**
     * Chooses the branch in onClick: 0 goes back, and every other value starts a download.
     */
    public final int action;
    public final GalleryDetailFragment fragment;

    public DetailClickListener(GalleryDetailFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case ACTION_BACK_BUTTON: {
                fragment.activity.onBackPressed();
                break;
            }
            default: {
                // Download the item on the current page
                GalleryDetailFragment f = fragment;
                // Logs an analytics event with two fixed labels before any work starts.
                CommonUtils.logEvent(f.activity, "갤러리상세", "다운받기");
                // The pager index picks the entry from trackList, so the list order must match the
                // pager's pages; the cast throws if that entry is not a TrackItem.
                String trackKey = ((TrackItem) f.trackList.get(f.binding.pager.getCurrentItem())).trackKey;
                // Resets the previous download's track, title and path before the new load starts,
                // so no earlier values remain while it runs.
                f.currentTrack = null;
                f.downloadTitle = "";
                f.downloadPath = "";
                // The handle is kept in downloadDisposable, which GalleryDownloadCallback reads when the load
                // fails.
                f.downloadDisposable = new ObservableSubscribeOn(
                        new ObservableFromCallable(new TrackLoader(5, f, trackKey)),
                        Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ArtistConsumer(11, f, trackKey),
                                new GalleryDownloadCallback(f));
                break;
            }
        }
    }
}
