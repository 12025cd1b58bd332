package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import com.makeramen.roundedimageview.RoundedImageView;
import io.zenderen.zenderen.R;

/**
 * View binding of layout album_item, as the view binding generator writes it.
 */
public final class AlbumItemBinding {
    private final LinearLayout rootView;

    public final LinearLayout itemLayout;
    public final RoundedImageView albumImage;
    public final TextView labelText;
    public final TextView titleText;
    public final TextView infoText;
    public final AppCompatImageView fileTypeIcon;
    public final TextView formatBadge;

    private AlbumItemBinding(LinearLayout rootView, LinearLayout itemLayout, RoundedImageView albumImage, TextView labelText, TextView titleText, TextView infoText, AppCompatImageView fileTypeIcon, TextView formatBadge) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.albumImage = albumImage;
        this.labelText = labelText;
        this.titleText = titleText;
        this.infoText = infoText;
        this.fileTypeIcon = fileTypeIcon;
        this.formatBadge = formatBadge;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static AlbumItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AlbumItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.album_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AlbumItemBinding bind(View rootView) {
        int id;
        missingId: {
            LinearLayout itemLayout = (LinearLayout) rootView;
            id = R.id.albumImage;
            RoundedImageView albumImage = rootView.findViewById(id);
            if (albumImage == null) {
                break missingId;
            }
            id = R.id.labelText;
            TextView labelText = rootView.findViewById(id);
            if (labelText == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.infoText;
            TextView infoText = rootView.findViewById(id);
            if (infoText == null) {
                break missingId;
            }
            id = R.id.fileTypeIcon;
            AppCompatImageView fileTypeIcon = rootView.findViewById(id);
            if (fileTypeIcon == null) {
                break missingId;
            }
            id = R.id.formatBadge;
            TextView formatBadge = rootView.findViewById(id);
            if (formatBadge == null) {
                break missingId;
            }
            return new AlbumItemBinding((LinearLayout) rootView, itemLayout, albumImage, labelText, titleText, infoText, fileTypeIcon, formatBadge);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
