/*
 * Gives a reorderable row's check box, cover, title, artist, type icon and drag handle as fields,
 * found once in the row's root. inflate creates the row and passes its root to bind, and bind
 * wraps a given root directly. Unlike the playlist bindings, the cast to LinearLayout happens
 * inside the constructor.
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
 * View binding of layout reorder_item: its views by id.
 */
public final class ReorderItemBinding {
    private final LinearLayout rootView;

    public final CheckBox checkBox;
    public final RoundedImageView coverImage;
    public final TextView titleView;
    public final TextView artistView;
    public final AppCompatImageView typeIcon;
    public final AppCompatImageView dragHandle;

    /**
     * The cast comes first and throws ClassCastException for any other root type; after it, every
     * id the layout lacks gives a null field.
     */
    private ReorderItemBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        this.checkBox = rootView.findViewById(R.id.checkBox);
        this.coverImage = rootView.findViewById(R.id.coverImage);
        this.titleView = rootView.findViewById(R.id.titleView);
        this.artistView = rootView.findViewById(R.id.artistView);
        this.typeIcon = rootView.findViewById(R.id.typeIcon);
        this.dragHandle = rootView.findViewById(R.id.dragHandle);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ReorderItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ReorderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false here, so the returned view is the row's own root; the manual
        // addView below then needs a non-null parent.
        View root = inflater.inflate(R.layout.reorder_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ReorderItemBinding bind(View rootView) {
        // Leaves the cast to the constructor, so a wrong root type fails there.
        return new ReorderItemBinding(rootView);
    }
}
