/*
 * Inflates or wraps the main layout and keeps its root FrameLayout and two child views, each
 * looked up by id once when the binding is constructed.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import io.zenderen.zenderen.R;

/**
 * View binding of layout main: its views by id.
 */
public final class MainBinding {
    private final FrameLayout rootView;

    public final ru.nikartm.support.ImageBadgeView notificationBadge;
    public final android.widget.TextView voiceCardButton;

    private MainBinding(View rootView) {
        // The cast throws ClassCastException unless the layout's root is a FrameLayout.
        this.rootView = (FrameLayout) rootView;
        this.notificationBadge = rootView.findViewById(R.id.notificationBadge);
        this.voiceCardButton = rootView.findViewById(R.id.voiceCardButton);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from parent;
        // addView below then attaches it only when asked.
        View root = inflater.inflate(R.layout.main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainBinding bind(View rootView) {
        return new MainBinding(rootView);
    }
}
