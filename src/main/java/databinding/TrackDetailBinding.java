/*
 * Inflates or wraps the track detail layout, whose root is a ScrollView, and resolves its texts,
 * divider and track-list container once so callers can fill them through the public fields. Both
 * inflate overloads end in bind, the only caller of the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import io.zenderen.zenderen.R;

/**
 * View binding of layout track_detail: its views by id.
 */
public final class TrackDetailBinding {
    /**
     * Held as a ScrollView to match the cast below, so getRoot callers get the scrolling container
     * directly.
     */
    private final ScrollView rootView;

    public final TextView typeText;
    public final TextView titleText;
    public final TextView artistText;
    public final TextView releaseDateText;
    public final View divider;
    public final TextView descriptionLabel;
    public final TextView descriptionText;
    public final TextView trackListLabel;
    public final LinearLayout trackList;

    private TrackDetailBinding(View rootView) {
        // Throws ClassCastException if the layout's root is not a ScrollView.
        this.rootView = (ScrollView) rootView;
        // Searches start at the root and cover its descendants, and missing ids give null fields.
        this.typeText = rootView.findViewById(R.id.typeText);
        this.titleText = rootView.findViewById(R.id.titleText);
        this.artistText = rootView.findViewById(R.id.artistText);
        this.releaseDateText = rootView.findViewById(R.id.releaseDateText);
        this.divider = rootView.findViewById(R.id.divider);
        this.descriptionLabel = rootView.findViewById(R.id.descriptionLabel);
        this.descriptionText = rootView.findViewById(R.id.descriptionText);
        this.trackListLabel = rootView.findViewById(R.id.trackListLabel);
        this.trackList = rootView.findViewById(R.id.trackList);
    }

    public ScrollView getRoot() {
        return rootView;
    }

    public static TrackDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TrackDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params only. addView below attaches the view when asked and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.track_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TrackDetailBinding bind(View rootView) {
        return new TrackDetailBinding(rootView);
    }
}
