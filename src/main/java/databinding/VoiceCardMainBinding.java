package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import io.zenderen.zenderen.R;

/**
 * View binding of layout voice_card_main, as the view binding generator writes it.
 */
public final class VoiceCardMainBinding {
    private final LinearLayout rootView;
    public final ImageView headerImage;
    public final ViewPager2 viewPager;
    public final TextView artistTitleView;
    public final View artistLineView;
    public final FrameLayout artistScroll;
    public final LinearLayout artistContainer;
    public final View artistBottomView;
    public final ImageView footerImage;

    private VoiceCardMainBinding(LinearLayout rootView, ImageView headerImage, ViewPager2 viewPager, TextView artistTitleView, View artistLineView, FrameLayout artistScroll, LinearLayout artistContainer, View artistBottomView, ImageView footerImage) {
        this.rootView = rootView;
        this.headerImage = headerImage;
        this.viewPager = viewPager;
        this.artistTitleView = artistTitleView;
        this.artistLineView = artistLineView;
        this.artistScroll = artistScroll;
        this.artistContainer = artistContainer;
        this.artistBottomView = artistBottomView;
        this.footerImage = footerImage;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static VoiceCardMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VoiceCardMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.voice_card_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VoiceCardMainBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.headerImage;
            ImageView headerImage = rootView.findViewById(id);
            if (headerImage == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.artistTitleView;
            TextView artistTitleView = rootView.findViewById(id);
            if (artistTitleView == null) {
                break missingId;
            }
            id = R.id.artistLineView;
            View artistLineView = rootView.findViewById(id);
            if (artistLineView == null) {
                break missingId;
            }
            id = R.id.artistScroll;
            FrameLayout artistScroll = rootView.findViewById(id);
            if (artistScroll == null) {
                break missingId;
            }
            id = R.id.artistContainer;
            LinearLayout artistContainer = rootView.findViewById(id);
            if (artistContainer == null) {
                break missingId;
            }
            id = R.id.artistBottomView;
            View artistBottomView = rootView.findViewById(id);
            if (artistBottomView == null) {
                break missingId;
            }
            id = R.id.footerImage;
            ImageView footerImage = rootView.findViewById(id);
            if (footerImage == null) {
                break missingId;
            }
            return new VoiceCardMainBinding((LinearLayout) rootView, headerImage, viewPager, artistTitleView, artistLineView, artistScroll, artistContainer, artistBottomView, footerImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
