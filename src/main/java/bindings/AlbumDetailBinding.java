/*
 * Inflates or wraps the album_detail layout and looks up each listed child once, in the
 * constructor, so callers read views from fields instead of searching the tree. inflate creates
 * the view tree, optionally adds it to a parent, then hands it to bind; bind alone suits a view
 * tree that already exists.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import io.zenderen.zenderen.R;

/**
 * View binding of layout album_detail: its views by id.
 */
public final class AlbumDetailBinding {
    private final View rootView;
    public final AppCompatImageView backButton;
    public final RoundedImageView albumImage;
    public final LinearLayout infoLayout;
    public final TextView typeText;
    public final TextView titleText;
    public final TextView artistText;
    public final TextView statusText;
    public final ImageView statusIcon;
    public final TextView swiperButton;
    public final TabLayout tabLayout;
    public final TextView songsButton;
    public final ViewPager2 viewPager;

    /**
     * Private, so every instance comes from bind; each findViewById returns null for an id missing
     * under rootView, which leaves that field null.
     */
    private AlbumDetailBinding(View rootView) {
        this.rootView = rootView;
        this.backButton = rootView.findViewById(R.id.backButton);
        this.albumImage = rootView.findViewById(R.id.albumImage);
        this.infoLayout = rootView.findViewById(R.id.infoLayout);
        this.typeText = rootView.findViewById(R.id.typeText);
        this.titleText = rootView.findViewById(R.id.titleText);
        this.artistText = rootView.findViewById(R.id.artistText);
        this.statusText = rootView.findViewById(R.id.statusText);
        this.statusIcon = rootView.findViewById(R.id.statusIcon);
        this.swiperButton = rootView.findViewById(R.id.swiperButton);
        this.tabLayout = rootView.findViewById(R.id.tabLayout);
        this.songsButton = rootView.findViewById(R.id.songsButton);
        this.viewPager = rootView.findViewById(R.id.viewPager);
    }

    public View getRoot() {
        return rootView;
    }

    public static AlbumDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AlbumDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true, so parent only supplies layout
        // params here and addView below does the attaching.
        View root = inflater.inflate(R.layout.album_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No lookup is cached between calls; binding the same root twice walks the tree twice and
     * gives two separate objects.
     */
    public static AlbumDetailBinding bind(View rootView) {
        return new AlbumDetailBinding(rootView);
    }
}
