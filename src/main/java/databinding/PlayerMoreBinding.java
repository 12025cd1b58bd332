package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import io.zenderen.zenderen.R;

/**
 * View binding of layout player_more, as the view binding generator writes it.
 */
public final class PlayerMoreBinding {
    private final LinearLayoutCompat rootView;

    public final TextView menuItemTop;
    public final TextView menuItemBottom;

    private PlayerMoreBinding(LinearLayoutCompat rootView, TextView menuItemTop, TextView menuItemBottom) {
        this.rootView = rootView;
        this.menuItemTop = menuItemTop;
        this.menuItemBottom = menuItemBottom;
    }

    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static PlayerMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PlayerMoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.player_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PlayerMoreBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.menuItemTop;
            TextView menuItemTop = rootView.findViewById(id);
            if (menuItemTop == null) {
                break missingId;
            }
            id = R.id.menuItemBottom;
            TextView menuItemBottom = rootView.findViewById(id);
            if (menuItemBottom == null) {
                break missingId;
            }
            return new PlayerMoreBinding((LinearLayoutCompat) rootView, menuItemTop, menuItemBottom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
