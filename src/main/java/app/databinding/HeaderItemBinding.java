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
 * View binding of layout header_item, as the view binding generator writes it.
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

    private HeaderItemBinding(LinearLayout rootView, View divider, TextView sectionTitle, LinearLayout itemLayout, RoundedImageView coverImage, TextView titleView, TextView artistView, TextView durationView, AppCompatImageView typeIcon, AppCompatImageView playableIcon, AppCompatImageView extraIcon) {
        this.rootView = rootView;
        this.divider = divider;
        this.sectionTitle = sectionTitle;
        this.itemLayout = itemLayout;
        this.coverImage = coverImage;
        this.titleView = titleView;
        this.artistView = artistView;
        this.durationView = durationView;
        this.typeIcon = typeIcon;
        this.playableIcon = playableIcon;
        this.extraIcon = extraIcon;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static HeaderItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HeaderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.header_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HeaderItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.sectionTitle;
            TextView sectionTitle = rootView.findViewById(id);
            if (sectionTitle == null) {
                break missingId;
            }
            id = R.id.itemLayout;
            LinearLayout itemLayout = rootView.findViewById(id);
            if (itemLayout == null) {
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
            id = R.id.playableIcon;
            AppCompatImageView playableIcon = rootView.findViewById(id);
            if (playableIcon == null) {
                break missingId;
            }
            id = R.id.extraIcon;
            AppCompatImageView extraIcon = rootView.findViewById(id);
            if (extraIcon == null) {
                break missingId;
            }
            return new HeaderItemBinding((LinearLayout) rootView, divider, sectionTitle, itemLayout, coverImage, titleView, artistView, durationView, typeIcon, playableIcon, extraIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
