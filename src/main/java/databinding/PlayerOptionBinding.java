/*
 * Inflates or wraps the player option layout and resolves its repeat and subtitle views once, so
 * callers use the public fields instead of searching the tree again. Both inflate overloads end in
 * bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import io.zenderen.zenderen.R;

/**
 * View binding of layout player_option: its views by id.
 */
public final class PlayerOptionBinding {
    /**
     * Root of the inflated tree, kept as its concrete type so getRoot can hand it to whoever puts
     * it on screen.
     */
    private final LinearLayoutCompat rootView;

    public final LinearLayout repeatLayout;
    public final TextView repeatText;
    public final LinearLayout subtitleLayout;
    public final TextView subtitleText;

    private PlayerOptionBinding(View rootView) {
        // Throws ClassCastException unless the root is a LinearLayoutCompat.
        this.rootView = (LinearLayoutCompat) rootView;
        // Each lookup searches the whole tree under the root, and an id absent from the layout
        // leaves its field null.
        this.repeatLayout = rootView.findViewById(R.id.repeatLayout);
        this.repeatText = rootView.findViewById(R.id.repeatText);
        this.subtitleLayout = rootView.findViewById(R.id.subtitleLayout);
        this.subtitleText = rootView.findViewById(R.id.subtitleText);
    }

    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static PlayerOptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PlayerOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. The view is attached below when asked, and
        // that step needs a non-null parent.
        View root = inflater.inflate(R.layout.player_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PlayerOptionBinding bind(View rootView) {
        return new PlayerOptionBinding(rootView);
    }
}
