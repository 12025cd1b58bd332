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
 * View binding of layout voice_artist_home, as the view binding generator writes it.
 */
public final class VoiceArtistHomeBinding {
    private final FrameLayout rootView;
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

    private VoiceArtistHomeBinding(FrameLayout rootView, NestedScrollView scrollView, LinearLayout scrollContent, ImageView coverImage, LinearLayout header, ImageView profileImage, TextView artistNameText, TextView groupNameText, TextView titleText, TextView countText, Button collectionButton, Button playAllButton, ViewPager2 viewPager, LinearLayout indicatorLayout, TextView emptyView, RecyclerView recyclerView, LinearLayout toolbar, AppCompatImageButton backButton, AppCompatImageButton menuButton) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.scrollContent = scrollContent;
        this.coverImage = coverImage;
        this.header = header;
        this.profileImage = profileImage;
        this.artistNameText = artistNameText;
        this.groupNameText = groupNameText;
        this.titleText = titleText;
        this.countText = countText;
        this.collectionButton = collectionButton;
        this.playAllButton = playAllButton;
        this.viewPager = viewPager;
        this.indicatorLayout = indicatorLayout;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.backButton = backButton;
        this.menuButton = menuButton;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static VoiceArtistHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VoiceArtistHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.voice_artist_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VoiceArtistHomeBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.scrollView;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.scrollContent;
            LinearLayout scrollContent = rootView.findViewById(id);
            if (scrollContent == null) {
                break missingId;
            }
            id = R.id.coverImage;
            ImageView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }
            id = R.id.header;
            LinearLayout header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            id = R.id.profileImage;
            ImageView profileImage = rootView.findViewById(id);
            if (profileImage == null) {
                break missingId;
            }
            id = R.id.artistNameText;
            TextView artistNameText = rootView.findViewById(id);
            if (artistNameText == null) {
                break missingId;
            }
            id = R.id.groupNameText;
            TextView groupNameText = rootView.findViewById(id);
            if (groupNameText == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.countText;
            TextView countText = rootView.findViewById(id);
            if (countText == null) {
                break missingId;
            }
            id = R.id.collectionButton;
            Button collectionButton = rootView.findViewById(id);
            if (collectionButton == null) {
                break missingId;
            }
            id = R.id.playAllButton;
            Button playAllButton = rootView.findViewById(id);
            if (playAllButton == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.indicatorLayout;
            LinearLayout indicatorLayout = rootView.findViewById(id);
            if (indicatorLayout == null) {
                break missingId;
            }
            id = R.id.emptyView;
            TextView emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            LinearLayout toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.backButton;
            AppCompatImageButton backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.menuButton;
            AppCompatImageButton menuButton = rootView.findViewById(id);
            if (menuButton == null) {
                break missingId;
            }
            return new VoiceArtistHomeBinding((FrameLayout) rootView, scrollView, scrollContent, coverImage, header, profileImage, artistNameText, groupNameText, titleText, countText, collectionButton, playAllButton, viewPager, indicatorLayout, emptyView, recyclerView, toolbar, backButton, menuButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
