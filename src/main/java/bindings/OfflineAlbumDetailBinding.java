/*
 * Inflates or wraps the offline_album_detail layout and keeps the root plus a back button, an
 * image and two texts, each found by id once in the constructor.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import com.makeramen.roundedimageview.RoundedImageView;

import io.zenderen.zenderen.R;

/**
 * View binding of layout offline_album_detail: its views by id.
 */
public final class OfflineAlbumDetailBinding {
    private final View rootView;
    public final AppCompatImageView backButton;
    /**
     * Typed as RoundedImageView, so the view with id albumImage must be that class.
     */
    public final RoundedImageView albumImage;
    public final TextView titleText;
    public final TextView artistText;

    /**
     * The root stays an untyped View, so any root type is accepted here.
     */
    private OfflineAlbumDetailBinding(View rootView) {
        this.rootView = rootView;
        this.backButton = rootView.findViewById(R.id.backButton);
        this.albumImage = rootView.findViewById(R.id.albumImage);
        this.titleText = rootView.findViewById(R.id.titleText);
        this.artistText = rootView.findViewById(R.id.artistText);
    }

    public View getRoot() {
        return rootView;
    }

    public static OfflineAlbumDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OfflineAlbumDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params while attaching is left to addView below.
        View root = inflater.inflate(R.layout.offline_album_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OfflineAlbumDetailBinding bind(View rootView) {
        return new OfflineAlbumDetailBinding(rootView);
    }
}
