/*
 * Binds gallery_detail, a FrameLayout holding a ViewPager2 and an ImageView that are required,
 * plus back, download and progress views that are not checked. Unlike the other bindings, bind
 * verifies the two required views before constructing and reports the first missing one by its
 * resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewpager2.widget.ViewPager2;
import io.zenderen.zenderen.R;

/**
 * View binding of layout gallery_detail: its views by id.
 */
public final class GalleryDetailBinding {
    private final FrameLayout rootView;

    public final ViewPager2 viewPager;
    public final ImageView image;
    /**
     * pager is the same ViewPager2 object as viewPager, stored under a second name.
     */
    public final ViewPager2 pager;
    public final View backButton;
    public final View downloadButton;
    public final View progress;

    private GalleryDetailBinding(FrameLayout rootView, ViewPager2 viewPager, ImageView image) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.image = image;
        this.pager = viewPager;
        // These three views are looked up without checks and stay null when the layout lacks them.
        // Only viewPager and image are validated, in bind.
        this.backButton = rootView.findViewById(R.id.backButton);
        this.downloadButton = rootView.findViewById(R.id.downloadButton);
        this.progress = rootView.findViewById(R.id.progress);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static GalleryDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GalleryDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.gallery_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GalleryDetailBinding bind(View rootView) {
        int id;
        // When a required view is missing, the labelled block exits early with break, and id then
        // holds the id that failed. Example: if viewPager is found but image is null, id has
        // already become R.id.image before the break, so the exception message names the image id.
        missingId: {
            id = R.id.viewPager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }
            // This FrameLayout cast runs only after both checks pass, and it throws
            // ClassCastException for any other root type.
            return new GalleryDetailBinding((FrameLayout) rootView, viewPager, image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
