/*
 * Binds one library row, with check box, cover, title, count and play button, looking each up by
 * id once; inflate calls funnel into bind, which casts the root.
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
 * View binding of layout library_item: its views by id.
 */
public final class LibraryItemBinding {
    private final LinearLayout rootView;
    public final CheckBox checkBox;
    public final RoundedImageView coverImage;
    public final TextView titleView;
    public final TextView countView;
    public final AppCompatImageView playButton;

    /**
     * Unlike the other bindings here, the constructor takes the LinearLayout already cast by bind.
     */
    private LibraryItemBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.checkBox = rootView.findViewById(R.id.checkBox);
        this.coverImage = rootView.findViewById(R.id.coverImage);
        this.titleView = rootView.findViewById(R.id.titleView);
        this.countView = rootView.findViewById(R.id.countView);
        this.playButton = rootView.findViewById(R.id.playButton);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LibraryItemBinding inflate(LayoutInflater inflater) {
        // No parent, so the XML root's layout parameters are not applied.
        return inflate(inflater, null, false);
    }

    public static LibraryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // inflate is told not to attach; the parent only shapes layout parameters.
        View root = inflater.inflate(R.layout.library_item, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static LibraryItemBinding bind(View rootView) {
        // A root that is not a LinearLayout throws ClassCastException here.
        return new LibraryItemBinding((LinearLayout) rootView);
    }
}
