/*
 * Inflates or wraps the swiper layout and resolves its fifteen views once, from the album header
 * and its texts through the menu and content frame to the ViewPager2 and empty-state text. inflate
 * creates the tree and bind runs the lookups in the private constructor. The fields are final, so
 * a binding always points at the tree it was built from.
 */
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
 * View binding of layout swiper: its views by id.
 */
public final class SwiperBinding {
    private final LinearLayout rootView;
    public final LinearLayout headerLayout;
    /**
     * findViewById is generic, so a view of another class at this id throws ClassCastException on
     * assignment.
     */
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

    private SwiperBinding(View rootView) {
        // The root must be a LinearLayout or this cast throws ClassCastException.
        this.rootView = (LinearLayout) rootView;
        // Each lookup searches the whole tree under the root, and an id the layout lacks leaves
        // the field null.
        this.headerLayout = rootView.findViewById(R.id.headerLayout);
        this.albumImage = rootView.findViewById(R.id.albumImage);
        this.albumInfoLayout = rootView.findViewById(R.id.albumInfoLayout);
        this.categoryText = rootView.findViewById(R.id.categoryText);
        this.titleLayout = rootView.findViewById(R.id.titleLayout);
        this.titleText = rootView.findViewById(R.id.titleText);
        this.artistText = rootView.findViewById(R.id.artistText);
        this.logoImage = rootView.findViewById(R.id.logoImage);
        this.subLogoImage = rootView.findViewById(R.id.subLogoImage);
        this.menuBar = rootView.findViewById(R.id.menuBar);
        this.menuLayout = rootView.findViewById(R.id.menuLayout);
        this.contentFrame = rootView.findViewById(R.id.contentFrame);
        this.viewPager = rootView.findViewById(R.id.viewPager);
        this.placeholderView = rootView.findViewById(R.id.placeholderView);
        this.emptyView = rootView.findViewById(R.id.emptyView);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SwiperBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SwiperBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. The flag below decides attachment and needs a
        // non-null parent when true.
        View root = inflater.inflate(R.layout.swiper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SwiperBinding bind(View rootView) {
        return new SwiperBinding(rootView);
    }
}
