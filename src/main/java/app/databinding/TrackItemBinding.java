/*
 * Caches the views of a checkable track row, that is check box, cover, title, artist, duration and
 * type icon, found by id in the row's root. The row is built from the track_check_item layout, and
 * its root goes through bind, which any already inflated row may also use. The root has to be a
 * LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import com.makeramen.roundedimageview.RoundedImageView;
import io.zenderen.zenderen.R;

/**
 * View binding of layout track_check_item: its views by id.
 */
public final class TrackItemBinding {
    private final LinearLayout rootView;

    public final CheckBox checkBox;
    public final RoundedImageView coverImage;
    public final TextView titleView;
    public final TextView artistView;
    public final TextView durationView;
    public final AppCompatImageView typeIcon;

    /**
     * The root is cast before the lookups, so a root of the wrong type throws before any field is
     * set; an id that is not found leaves null.
     */
    private TrackItemBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        this.checkBox = rootView.findViewById(R.id.checkBox);
        this.coverImage = rootView.findViewById(R.id.coverImage);
        this.titleView = rootView.findViewById(R.id.titleView);
        this.artistView = rootView.findViewById(R.id.artistView);
        this.durationView = rootView.findViewById(R.id.durationView);
        this.typeIcon = rootView.findViewById(R.id.typeIcon);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static TrackItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TrackItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach false so that the row, not parent, comes back; when
        // attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.track_check_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TrackItemBinding bind(View rootView) {
        // Each call builds a new binding and repeats all six lookups.
        return new TrackItemBinding(rootView);
    }
}
