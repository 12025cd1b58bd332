/*
 * Inflates or wraps the voice card main layout and resolves its ten views once, from the header
 * image and ViewPager2 through the artist section to the footer image. bind, reached from both
 * inflate overloads, is the only caller of the private constructor.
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
import io.zenderen.zenderen.R;

/**
 * View binding of layout voice_card_main: its views by id.
 */
public final class VoiceCardMainBinding {
    private final LinearLayout rootView;
    public final ImageView headerImage;
    public final ViewPager2 viewPager;
    /**
     * All three are declared as TextView, so the two ids named as buttons need only be TextView
     * subclasses in the layout, such as Button.
     */
    public final TextView artistTitleView, myArtistsButton, selectArtistsButton;
    public final View artistLineView;
    /**
     * Typed as FrameLayout, so any FrameLayout subclass at this id is accepted on assignment.
     */
    public final FrameLayout artistScroll;
    public final LinearLayout artistContainer;
    public final View artistBottomView;
    public final ImageView footerImage;

    private VoiceCardMainBinding(View rootView) {
        // Throws ClassCastException unless the root is a LinearLayout.
        this.rootView = (LinearLayout) rootView;
        // Lookups search the whole tree once, and missing ids leave null fields.
        this.headerImage = rootView.findViewById(R.id.headerImage);
        this.viewPager = rootView.findViewById(R.id.viewPager);
        this.artistTitleView = rootView.findViewById(R.id.artistTitleView);
        this.myArtistsButton = rootView.findViewById(R.id.myArtistsButton);
        this.selectArtistsButton = rootView.findViewById(R.id.selectArtistsButton);
        this.artistLineView = rootView.findViewById(R.id.artistLineView);
        this.artistScroll = rootView.findViewById(R.id.artistScroll);
        this.artistContainer = rootView.findViewById(R.id.artistContainer);
        this.artistBottomView = rootView.findViewById(R.id.artistBottomView);
        this.footerImage = rootView.findViewById(R.id.footerImage);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static VoiceCardMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VoiceCardMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent gives layout params only. addView below attaches the view and needs a non-null
        // parent when asked.
        View root = inflater.inflate(R.layout.voice_card_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VoiceCardMainBinding bind(View rootView) {
        return new VoiceCardMainBinding(rootView);
    }
}
