/*
 * Binds the views of layout dialog_profile_list: a title text, an action image button and a
 * LinearLayoutCompat item container under a LinearLayout root. inflate and bind both end in the
 * private constructor, which finds each view once.
 */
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
 * View binding of layout dialog_profile_list: its views by id.
 */
public final class PlayerMenuBinding {
    private final LinearLayout rootView;

    /**
     * Field names differ from the ids they read: titleText reads top_title, actionButton reads
     * close_button and itemContainer reads item_list.
     */
    public final TextView titleText;
    public final AppCompatImageButton actionButton;
    public final LinearLayoutCompat itemContainer;

    /**
     * Casts the root to LinearLayout, so a root of another class throws ClassCastException; absent
     * ids leave their fields null.
     */
    private PlayerMenuBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        this.titleText = rootView.findViewById(R.id.top_title);
        this.actionButton = rootView.findViewById(R.id.close_button);
        this.itemContainer = rootView.findViewById(R.id.item_list);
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
        return new PlayerMenuBinding(rootView);
    }
}
