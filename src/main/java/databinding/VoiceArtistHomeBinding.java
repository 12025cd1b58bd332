/*
 * Inflates or wraps the voice artist home layout, rooted in a FrameLayout, and resolves its
 * eighteen views once. Among them are a NestedScrollView, a ViewPager2 with an indicator layout, a
 * RecyclerView, an empty-state text, and back and menu buttons. inflate creates the tree and bind
 * runs the private constructor's lookups. The fields are final, so a binding stays tied to one
 * tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import io.zenderen.zenderen.R;

/**
 * View binding of layout voice_artist_home: its views by id.
 */
public final class VoiceArtistHomeBinding {
    /**
     * Held as a FrameLayout to match the cast in the constructor, and getRoot returns it with that
     * type.
     */
    private final FrameLayout rootView;
    /**
     * findViewById is generic, so a view of another class at this id throws ClassCastException on
     * assignment.
     */
    public final NestedScrollView scrollView;
    public final LinearLayout scrollContent;
    public final ImageView coverImage;
    public final LinearLayout header;
    public final ImageView profileImage;
    public final TextView artistNameText;
    public final TextView groupNameText;
    public final TextView titleText;
    public final TextView countText;
    public final Button collectionButton;
    public final Button playAllButton;
    public final ViewPager2 viewPager;
    public final LinearLayout indicatorLayout;
    public final TextView emptyView;
    public final RecyclerView recyclerView;
    public final LinearLayout toolbar;
    public final AppCompatImageButton backButton;
    public final AppCompatImageButton menuButton;

    private VoiceArtistHomeBinding(View rootView) {
        // Throws ClassCastException if the layout's root is not a FrameLayout.
        this.rootView = (FrameLayout) rootView;
        // Each lookup searches the whole tree from the root. Ids absent from the layout leave null
        // fields, so the field list must match the layout.
        this.scrollView = rootView.findViewById(R.id.scrollView);
        this.scrollContent = rootView.findViewById(R.id.scrollContent);
        this.coverImage = rootView.findViewById(R.id.coverImage);
        this.header = rootView.findViewById(R.id.header);
        this.profileImage = rootView.findViewById(R.id.profileImage);
        this.artistNameText = rootView.findViewById(R.id.artistNameText);
        this.groupNameText = rootView.findViewById(R.id.groupNameText);
        this.titleText = rootView.findViewById(R.id.titleText);
        this.countText = rootView.findViewById(R.id.countText);
        this.collectionButton = rootView.findViewById(R.id.collectionButton);
        this.playAllButton = rootView.findViewById(R.id.playAllButton);
        this.viewPager = rootView.findViewById(R.id.viewPager);
        this.indicatorLayout = rootView.findViewById(R.id.indicatorLayout);
        this.emptyView = rootView.findViewById(R.id.emptyView);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.backButton = rootView.findViewById(R.id.backButton);
        this.menuButton = rootView.findViewById(R.id.menuButton);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static VoiceArtistHomeBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    public static VoiceArtistHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. The flag below attaches the view and needs a
        // non-null parent when true.
        View root = inflater.inflate(R.layout.voice_artist_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VoiceArtistHomeBinding bind(View rootView) {
        return new VoiceArtistHomeBinding(rootView);
    }
}
