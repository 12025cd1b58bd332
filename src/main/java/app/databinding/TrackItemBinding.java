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
 * View binding of layout track_check_item, as the view binding generator writes it.
 */
public final class TrackItemBinding {
    private final LinearLayout rootView;

    public final CheckBox checkBox;
    public final RoundedImageView coverImage;
    public final TextView titleView;
    public final TextView artistView;
    public final TextView durationView;
    public final AppCompatImageView typeIcon;

    private TrackItemBinding(LinearLayout rootView, CheckBox checkBox, RoundedImageView coverImage, TextView titleView, TextView artistView, TextView durationView, AppCompatImageView typeIcon) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.coverImage = coverImage;
        this.titleView = titleView;
        this.artistView = artistView;
        this.durationView = durationView;
        this.typeIcon = typeIcon;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static TrackItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TrackItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.track_check_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TrackItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.checkBox;
            CheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }
            id = R.id.coverImage;
            RoundedImageView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }
            id = R.id.titleView;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.artistView;
            TextView artistView = rootView.findViewById(id);
            if (artistView == null) {
                break missingId;
            }
            id = R.id.durationView;
            TextView durationView = rootView.findViewById(id);
            if (durationView == null) {
                break missingId;
            }
            id = R.id.typeIcon;
            AppCompatImageView typeIcon = rootView.findViewById(id);
            if (typeIcon == null) {
                break missingId;
            }
            return new TrackItemBinding((LinearLayout) rootView, checkBox, coverImage, titleView, artistView, durationView, typeIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
