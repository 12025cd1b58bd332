package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import io.zenderen.zenderen.R;

/**
 * View binding of layout track_item, as the view binding generator writes it.
 */
public final class TrackItemBinding2 {
    private final LinearLayout rootView;

    public final ImageView trackImage;
    public final TextView titleText;
    public final TextView subtitleText;

    private TrackItemBinding2(LinearLayout rootView, ImageView trackImage, TextView titleText, TextView subtitleText) {
        this.rootView = rootView;
        this.trackImage = trackImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static TrackItemBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TrackItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.track_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TrackItemBinding2 bind(View rootView) {
        int id;
        missingId: {
            id = R.id.trackImage;
            ImageView trackImage = rootView.findViewById(id);
            if (trackImage == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }
            return new TrackItemBinding2((LinearLayout) rootView, trackImage, titleText, subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
