package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import io.zenderen.zenderen.R;

/**
 * View binding of layout player_option, as the view binding generator writes it.
 */
public final class PlayerOptionBinding {
    private final LinearLayoutCompat rootView;

    public final LinearLayout repeatLayout;
    public final TextView repeatText;
    public final LinearLayout subtitleLayout;
    public final TextView subtitleText;

    private PlayerOptionBinding(LinearLayoutCompat rootView, LinearLayout repeatLayout, TextView repeatText, LinearLayout subtitleLayout, TextView subtitleText) {
        this.rootView = rootView;
        this.repeatLayout = repeatLayout;
        this.repeatText = repeatText;
        this.subtitleLayout = subtitleLayout;
        this.subtitleText = subtitleText;
    }

    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static PlayerOptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PlayerOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.player_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PlayerOptionBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.repeatLayout;
            LinearLayout repeatLayout = rootView.findViewById(id);
            if (repeatLayout == null) {
                break missingId;
            }
            id = R.id.repeatText;
            TextView repeatText = rootView.findViewById(id);
            if (repeatText == null) {
                break missingId;
            }
            id = R.id.subtitleLayout;
            LinearLayout subtitleLayout = rootView.findViewById(id);
            if (subtitleLayout == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }
            return new PlayerOptionBinding((LinearLayoutCompat) rootView, repeatLayout, repeatText, subtitleLayout, subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
