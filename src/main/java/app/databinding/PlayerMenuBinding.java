package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import io.zenderen.zenderen.R;

/**
 * View binding of layout dialog_profile_list, as the view binding generator writes it.
 */
public final class PlayerMenuBinding {
    private final LinearLayout rootView;

    public final TextView titleText;
    public final AppCompatImageButton actionButton;
    public final LinearLayoutCompat itemContainer;

    private PlayerMenuBinding(LinearLayout rootView, TextView titleText, AppCompatImageButton actionButton, LinearLayoutCompat itemContainer) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.itemContainer = itemContainer;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static PlayerMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PlayerMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_profile_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PlayerMenuBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.top_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.close_button;
            AppCompatImageButton actionButton = rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.item_list;
            LinearLayoutCompat itemContainer = rootView.findViewById(id);
            if (itemContainer == null) {
                break missingId;
            }
            return new PlayerMenuBinding((LinearLayout) rootView, titleText, actionButton, itemContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
