/*
 * Shows a single gallery image with a shared-element entry, then swaps it for a pager over the
 * gallery items. onCreate sets the enter transition and postpones it, and onCreateView inflates
 * the binding that the other methods use. onViewCreated reads the gallery item and a view type
 * from the arguments, names the image for the transition and loads it through Glide with a
 * listener. onStart builds the pager once, keeps the activity-wide current position in sync and,
 * after a delay, hides the still image behind the pager. showProgress and onDownloadSuccess show
 * download progress and a completion toast.
 */
package app.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.TransitionInflater;
import androidx.viewpager2.widget.ViewPager2;

import adapters.GalleryAdapter;

import app.observer.ArtistInfoListener;
import app.observer.PlayerSubscriber;

import com.bumptech.glide.Glide;
import app.util.CommonUtils;

import databinding.GalleryDetailBinding;

import io.reactivex.rxjava3.disposables.Disposable;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.GalleryActivity;
import io.zenderen.zenderen.models.GalleryItem;
import io.zenderen.zenderen.models.TrackItem;

import java.util.ArrayList;

public class GalleryDetailFragment extends BaseFragment {
    public GalleryDetailBinding binding;
    public GalleryItem gallery;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Bundle bundle2 = getArguments();
        // Without arguments there is no item to show, so the image is never loaded.
        if (bundle2 == null) {
            return;
        }
        this.gallery = (GalleryItem) bundle2.getParcelable("gallery");
        String string = bundle2.getString("viewtype");
        // The name joins the view type, a fixed marker and the item id; for example, view type
        // "grid" and id 7 give "grid_IMG7". A shared transition pairs views only when this name
        // matches the one on the source view.
        this.binding.image.setTransitionName(string + "_IMG" + this.gallery.id);
        Glide.with(this).load(this.gallery.imageUrl).listener(new ArtistInfoListener(1, this)).into(this.binding.image);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        GalleryDetailBinding detailBinding = GalleryDetailBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = detailBinding;
        return detailBinding.getRoot();
    }

    public final ArrayList galleryItems = new ArrayList();
    public final ArrayList trackList = new ArrayList();
    public PlayerSubscriber downloadObserver;
    public Disposable downloadDisposable;
    public TrackItem currentTrack;
    public String downloadTitle = "";
    public String downloadPath = "";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setSharedElementEnterTransition(TransitionInflater.from(requireContext()).inflateTransition(R.transition.gallery_enter));
        // The entry transition stays paused until startPostponedEnterTransition is called for this
        // fragment.
        postponeEnterTransition();
    }

    /**
     * Once the view is up, the pager over the gallery's items takes over at the shown item, and
     * the back and download buttons are wired.
     */
    @Override
    public void onStart() {
        super.onStart();
        // The adapter check keeps a restart from building a second pager or adding a second page
        // callback. With no items, the still image stays shown.
        if (this.binding.viewPager.getAdapter() == null && !this.galleryItems.isEmpty()) {
            this.binding.viewPager.setAdapter(new GalleryAdapter(this.galleryItems, null, 2));
            this.binding.viewPager.setCurrentItem(GalleryActivity.currentPosition, false);
            this.binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    // The selected page is written to the activity-wide position, which is also
                    // the page the pager starts from.
                    GalleryActivity.currentPosition = position;
                }
            });
            // After 400 ms the pager is shown and the still image is hidden; the binding check
            // skips the swap when the binding is null by then.
            this.binding.image.postDelayed(() -> {
                if (this.binding != null) {
                    this.binding.viewPager.setVisibility(View.VISIBLE);
                    this.binding.image.setVisibility(View.INVISIBLE);
                }
            }, 400);
        }
        this.binding.backButton.setOnClickListener(new GalleryButtonClickListener(this, 0));
        this.binding.downloadButton.setOnClickListener(new GalleryButtonClickListener(this, 1));
    }

    public void showProgress(boolean show) {
        // The progress view is removed from layout when hidden, not just made invisible, and
        // nothing happens once the binding is null.
        if (this.binding != null) this.binding.progress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void onDownloadSuccess() {
        showProgress(false);
        CommonUtils.showToast(this.activity, getResources().getString(R.string.download_done));
    }
}
