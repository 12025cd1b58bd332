package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import io.zenderen.zenderen.R;

/**
 * View binding of layout track_detail, as the view binding generator writes it.
 */
public final class TrackDetailBinding {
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

    private TrackDetailBinding(ScrollView rootView, TextView typeText, TextView titleText, TextView artistText, TextView releaseDateText, View divider, TextView descriptionLabel, TextView descriptionText, TextView trackListLabel, LinearLayout trackList) {
        this.rootView = rootView;
        this.typeText = typeText;
        this.titleText = titleText;
        this.artistText = artistText;
        this.releaseDateText = releaseDateText;
        this.divider = divider;
        this.descriptionLabel = descriptionLabel;
        this.descriptionText = descriptionText;
        this.trackListLabel = trackListLabel;
        this.trackList = trackList;
    }

    public ScrollView getRoot() {
        return rootView;
    }

    public static TrackDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TrackDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.track_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TrackDetailBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.typeText;
            TextView typeText = rootView.findViewById(id);
            if (typeText == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.artistText;
            TextView artistText = rootView.findViewById(id);
            if (artistText == null) {
                break missingId;
            }
            id = R.id.releaseDateText;
            TextView releaseDateText = rootView.findViewById(id);
            if (releaseDateText == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.descriptionLabel;
            TextView descriptionLabel = rootView.findViewById(id);
            if (descriptionLabel == null) {
                break missingId;
            }
            id = R.id.descriptionText;
            TextView descriptionText = rootView.findViewById(id);
            if (descriptionText == null) {
                break missingId;
            }
            id = R.id.trackListLabel;
            TextView trackListLabel = rootView.findViewById(id);
            if (trackListLabel == null) {
                break missingId;
            }
            id = R.id.trackList;
            LinearLayout trackList = rootView.findViewById(id);
            if (trackList == null) {
                break missingId;
            }
            return new TrackDetailBinding((ScrollView) rootView, typeText, titleText, artistText, releaseDateText, divider, descriptionLabel, descriptionText, trackListLabel, trackList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
