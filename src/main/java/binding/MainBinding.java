package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import io.zenderen.zenderen.R;

/**
 * View binding of layout main, as the view binding generator writes it.
 */
public final class MainBinding {
    private final FrameLayout rootView;

    public final ru.nikartm.support.ImageBadgeView notificationBadge;

    private MainBinding(FrameLayout rootView, ru.nikartm.support.ImageBadgeView notificationBadge) {
        this.rootView = rootView;
        this.notificationBadge = notificationBadge;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.notificationBadge;
            ru.nikartm.support.ImageBadgeView notificationBadge = rootView.findViewById(id);
            if (notificationBadge == null) {
                break missingId;
            }
            return new MainBinding((FrameLayout) rootView, notificationBadge);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
