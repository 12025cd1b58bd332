/*
 * Holds the views of one playlist row, that is cover, title, artist and delete button, looked up
 * once from the row's root. inflate builds the row and hands its root to bind; bind also wraps a
 * row that was inflated elsewhere, such as a recycled one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import com.makeramen.roundedimageview.RoundedImageView;

import io.zenderen.zenderen.R;

/**
 * View binding of layout playlist_item: its views by id.
 */
public final class PlaylistItemBinding {
    private final LinearLayout rootView;
    public final RoundedImageView coverImage;
    public final TextView titleView;
    public final TextView artistView;
    public final AppCompatImageView deleteButton;

    /**
     * A missing id leaves its field null, so callers learn of it only when they first use that
     * view.
     */
    private PlaylistItemBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.coverImage = rootView.findViewById(R.id.coverImage);
        this.titleView = rootView.findViewById(R.id.titleView);
        this.artistView = rootView.findViewById(R.id.artistView);
        this.deleteButton = rootView.findViewById(R.id.deleteButton);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static PlaylistItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PlaylistItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the row itself, not the parent; the row is attached
        // below only when attachToParent asks for it, and then parent must not be null.
        View root = inflater.inflate(R.layout.playlist_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PlaylistItemBinding bind(View rootView) {
        // The row's root must be a LinearLayout, or this cast throws.
        return new PlaylistItemBinding((LinearLayout) rootView);
    }
}
