/*
 * Inflates or wraps the track_item layout and resolves its image, title and subtitle views once,
 * so each inflated item can be filled without searching its tree again. inflate ends in bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import io.zenderen.zenderen.R;

/**
 * View binding of layout track_item: its views by id.
 */
public final class TrackItemBinding2 {
    private final LinearLayout rootView;

    public final ImageView trackImage;
    public final TextView titleText;
    public final TextView subtitleText;

    private TrackItemBinding2(View rootView) {
        // The cast throws ClassCastException unless the root is a LinearLayout.
        this.rootView = (LinearLayout) rootView;
        // An id the layout lacks leaves its field null.
        this.trackImage = rootView.findViewById(R.id.trackImage);
        this.titleText = rootView.findViewById(R.id.titleText);
        this.subtitleText = rootView.findViewById(R.id.subtitleText);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static TrackItemBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TrackItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Setting attach to false keeps the parent's layout params without adding the view. The
        // flag below adds it, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.track_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TrackItemBinding2 bind(View rootView) {
        return new TrackItemBinding2(rootView);
    }
}
