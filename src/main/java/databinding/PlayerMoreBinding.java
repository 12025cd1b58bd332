/*
 * Binds player_more, a LinearLayoutCompat holding two menu TextViews, one at the top and one at
 * the bottom. It is built through inflate or bind, and both references are fetched once and not
 * null-checked.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import io.zenderen.zenderen.R;

/**
 * View binding of layout player_more: its views by id.
 */
public final class PlayerMoreBinding {
    private final LinearLayoutCompat rootView;

    public final TextView menuItemTop;
    public final TextView menuItemBottom;

    private PlayerMoreBinding(View rootView) {
        // The root must be a LinearLayoutCompat rather than a plain LinearLayout, or this cast
        // throws.
        this.rootView = (LinearLayoutCompat) rootView;
        this.menuItemTop = rootView.findViewById(R.id.menuItemTop);
        this.menuItemBottom = rootView.findViewById(R.id.menuItemBottom);
    }

    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static PlayerMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PlayerMoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added only when attachToParent is true, so parent
        // must be non-null then.
        View root = inflater.inflate(R.layout.player_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PlayerMoreBinding bind(View rootView) {
        return new PlayerMoreBinding(rootView);
    }
}
