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
 * View binding of layout album_item2, as the view binding generator writes it.
 */
public final class AlbumItemBinding2 {
    private final LinearLayout rootView;

    public final LinearLayout container;
    public final RoundedImageView coverImage;
    public final AppCompatImageView topIcon;
    public final TextView labelView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final AppCompatImageView bottomIcon;
    public final View footer;

    private AlbumItemBinding2(LinearLayout rootView, LinearLayout container, RoundedImageView coverImage, AppCompatImageView topIcon, TextView labelView, TextView titleView, TextView subtitleView, AppCompatImageView bottomIcon, View footer) {
        this.rootView = rootView;
        this.container = container;
        this.coverImage = coverImage;
        this.topIcon = topIcon;
        this.labelView = labelView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.bottomIcon = bottomIcon;
        this.footer = footer;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static AlbumItemBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AlbumItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.album_item2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AlbumItemBinding2 bind(View rootView) {
        int id;
        missingId: {
            LinearLayout container = (LinearLayout) rootView;
            id = R.id.coverImage;
            RoundedImageView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }
            id = R.id.topIcon;
            AppCompatImageView topIcon = rootView.findViewById(id);
            if (topIcon == null) {
                break missingId;
            }
            id = R.id.labelView;
            TextView labelView = rootView.findViewById(id);
            if (labelView == null) {
                break missingId;
            }
            id = R.id.titleView;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.subtitleView;
            TextView subtitleView = rootView.findViewById(id);
            if (subtitleView == null) {
                break missingId;
            }
            id = R.id.bottomIcon;
            AppCompatImageView bottomIcon = rootView.findViewById(id);
            if (bottomIcon == null) {
                break missingId;
            }
            id = R.id.footer;
            View footer = rootView.findViewById(id);
            if (footer == null) {
                break missingId;
            }
            return new AlbumItemBinding2((LinearLayout) rootView, container, coverImage, topIcon, labelView, titleView, subtitleView, bottomIcon, footer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
