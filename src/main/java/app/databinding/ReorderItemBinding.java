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
 * View binding of layout reorder_item, as the view binding generator writes it.
 */
public final class ReorderItemBinding {
    private final LinearLayout rootView;

    public final CheckBox checkBox;
    public final RoundedImageView coverImage;
    public final TextView titleView;
    public final TextView artistView;
    public final AppCompatImageView typeIcon;
    public final AppCompatImageView dragHandle;

    private ReorderItemBinding(LinearLayout rootView, CheckBox checkBox, RoundedImageView coverImage, TextView titleView, TextView artistView, AppCompatImageView typeIcon, AppCompatImageView dragHandle) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.coverImage = coverImage;
        this.titleView = titleView;
        this.artistView = artistView;
        this.typeIcon = typeIcon;
        this.dragHandle = dragHandle;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ReorderItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ReorderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.reorder_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ReorderItemBinding bind(View rootView) {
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
            id = R.id.typeIcon;
            AppCompatImageView typeIcon = rootView.findViewById(id);
            if (typeIcon == null) {
                break missingId;
            }
            id = R.id.dragHandle;
            AppCompatImageView dragHandle = rootView.findViewById(id);
            if (dragHandle == null) {
                break missingId;
            }
            return new ReorderItemBinding((LinearLayout) rootView, checkBox, coverImage, titleView, artistView, typeIcon, dragHandle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
