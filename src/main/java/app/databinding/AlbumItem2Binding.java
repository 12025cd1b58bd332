/*
 * Binds the views of one album item, looked up by id once from the inflated root: cover, label,
 * title, subtitle, top and bottom icons and a footer. The inflate overloads funnel into bind.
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
 * View binding of layout album_item2: its views by id.
 */
public final class AlbumItem2Binding {
    private final LinearLayout rootView;

    /**
     * Not a separate view: the constructor sets it to the root itself.
     */
    public final LinearLayout container;
    public final RoundedImageView coverImage;
    public final AppCompatImageView topIcon;
    public final TextView labelView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final AppCompatImageView bottomIcon;
    public final View footer;

    private AlbumItem2Binding(View rootView) {
        // The root must be a LinearLayout, else ClassCastException.
        this.rootView = (LinearLayout) rootView;
        // Both fields hold one view, so padding or listeners set through container apply to the
        // root.
        this.container = this.rootView;
        this.coverImage = rootView.findViewById(R.id.coverImage);
        this.topIcon = rootView.findViewById(R.id.topIcon);
        this.labelView = rootView.findViewById(R.id.labelView);
        this.titleView = rootView.findViewById(R.id.titleView);
        this.subtitleView = rootView.findViewById(R.id.subtitleView);
        this.bottomIcon = rootView.findViewById(R.id.bottomIcon);
        this.footer = rootView.findViewById(R.id.footer);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static AlbumItem2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AlbumItem2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the parent only lends layout parameters; the add
        // below is explicit and needs a non-null parent.
        View root = inflater.inflate(R.layout.album_item2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AlbumItem2Binding bind(View rootView) {
        return new AlbumItem2Binding(rootView);
    }
}
