package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.makeramen.roundedimageview.RoundedImageView;
import io.zenderen.zenderen.R;

/**
 * View binding of layout swiper, as the view binding generator writes it.
 */
public final class SwiperBinding {
    private final LinearLayout rootView;
    public final LinearLayout headerLayout;
    public final RoundedImageView albumImage;
    public final LinearLayout albumInfoLayout;
    public final TextView categoryText;
    public final LinearLayout titleLayout;
    public final TextView titleText;
    public final TextView artistText;
    public final ImageView logoImage;
    public final ImageView subLogoImage;
    public final LinearLayout menuBar;
    public final LinearLayout menuLayout;
    public final FrameLayout contentFrame;
    public final ViewPager2 viewPager;
    public final View placeholderView;
    public final TextView emptyView;

    private SwiperBinding(LinearLayout rootView, LinearLayout headerLayout, RoundedImageView albumImage, LinearLayout albumInfoLayout, TextView categoryText, LinearLayout titleLayout, TextView titleText, TextView artistText, ImageView logoImage, ImageView subLogoImage, LinearLayout menuBar, LinearLayout menuLayout, FrameLayout contentFrame, ViewPager2 viewPager, View placeholderView, TextView emptyView) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.albumImage = albumImage;
        this.albumInfoLayout = albumInfoLayout;
        this.categoryText = categoryText;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
        this.artistText = artistText;
        this.logoImage = logoImage;
        this.subLogoImage = subLogoImage;
        this.menuBar = menuBar;
        this.menuLayout = menuLayout;
        this.contentFrame = contentFrame;
        this.viewPager = viewPager;
        this.placeholderView = placeholderView;
        this.emptyView = emptyView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SwiperBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SwiperBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.swiper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SwiperBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.headerLayout;
            LinearLayout headerLayout = rootView.findViewById(id);
            if (headerLayout == null) {
                break missingId;
            }
            id = R.id.albumImage;
            RoundedImageView albumImage = rootView.findViewById(id);
            if (albumImage == null) {
                break missingId;
            }
            id = R.id.albumInfoLayout;
            LinearLayout albumInfoLayout = rootView.findViewById(id);
            if (albumInfoLayout == null) {
                break missingId;
            }
            id = R.id.categoryText;
            TextView categoryText = rootView.findViewById(id);
            if (categoryText == null) {
                break missingId;
            }
            id = R.id.titleLayout;
            LinearLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.artistText;
            TextView artistText = rootView.findViewById(id);
            if (artistText == null) {
                break missingId;
            }
            id = R.id.logoImage;
            ImageView logoImage = rootView.findViewById(id);
            if (logoImage == null) {
                break missingId;
            }
            id = R.id.subLogoImage;
            ImageView subLogoImage = rootView.findViewById(id);
            if (subLogoImage == null) {
                break missingId;
            }
            id = R.id.menuBar;
            LinearLayout menuBar = rootView.findViewById(id);
            if (menuBar == null) {
                break missingId;
            }
            id = R.id.menuLayout;
            LinearLayout menuLayout = rootView.findViewById(id);
            if (menuLayout == null) {
                break missingId;
            }
            id = R.id.contentFrame;
            FrameLayout contentFrame = rootView.findViewById(id);
            if (contentFrame == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.placeholderView;
            View placeholderView = rootView.findViewById(id);
            if (placeholderView == null) {
                break missingId;
            }
            id = R.id.emptyView;
            TextView emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }
            return new SwiperBinding((LinearLayout) rootView, headerLayout, albumImage, albumInfoLayout, categoryText, titleLayout, titleText, artistText, logoImage, subLogoImage, menuBar, menuLayout, contentFrame, viewPager, placeholderView, emptyView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
