/*
 * Binds one header row: a section heading and divider above an item row of cover, title, artist,
 * duration and three icons. Views are found by id once in the constructor, and every inflate
 * overload ends in bind.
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
 * View binding of layout header_item: its views by id.
 */
public final class HeaderItemBinding {
    private final LinearLayout rootView;

    public final View divider;
    public final TextView sectionTitle;
    public final LinearLayout itemLayout;
    public final RoundedImageView coverImage;
    public final TextView titleView;
    public final TextView artistView;
    public final TextView durationView;
    public final AppCompatImageView typeIcon;
    public final AppCompatImageView playableIcon;
    public final AppCompatImageView extraIcon;

    /**
     * Each lookup returns null if header_item lacks that id, so callers meet the null later, not
     * here.
     */
    private HeaderItemBinding(View rootView) {
        // The root must be a LinearLayout, else ClassCastException.
        this.rootView = (LinearLayout) rootView;
        this.divider = rootView.findViewById(R.id.divider);
        this.sectionTitle = rootView.findViewById(R.id.sectionTitle);
        this.itemLayout = rootView.findViewById(R.id.itemLayout);
        this.coverImage = rootView.findViewById(R.id.coverImage);
        this.titleView = rootView.findViewById(R.id.titleView);
        this.artistView = rootView.findViewById(R.id.artistView);
        this.durationView = rootView.findViewById(R.id.durationView);
        this.typeIcon = rootView.findViewById(R.id.typeIcon);
        this.playableIcon = rootView.findViewById(R.id.playableIcon);
        this.extraIcon = rootView.findViewById(R.id.extraIcon);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static HeaderItemBinding inflate(LayoutInflater inflater) {
        // A null parent means the XML root's own layout parameters are dropped.
        return inflate(inflater, null, false);
    }

    public static HeaderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached; the parent, when given, only supplies layout parameters.
        View root = inflater.inflate(R.layout.header_item, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which then requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static HeaderItemBinding bind(View rootView) {
        return new HeaderItemBinding(rootView);
    }
}
