/*
 * Holds the views of the view_mini_player layout, looked up once by id so callers reach them as
 * fields. Both inflate overloads build the view tree and hand its root to bind, which calls the
 * private constructor; getRoot returns that same root for adding to a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import io.zenderen.zenderen.R;

/**
 * View binding of layout view_mini_player: its views by id.
 */
public final class MiniPlayerBinding {
    private final FrameLayout rootView;

    public final LinearLayout container;
    public final AppCompatImageView playerIcon;
    public final AppCompatImageView actionButton;

    /**
     * Casts the root to FrameLayout, so a layout whose root is another class fails here with
     * ClassCastException; each child lookup stores null when its id is absent from the tree.
     */
    private MiniPlayerBinding(View rootView) {
        this.rootView = (FrameLayout) rootView;
        this.container = rootView.findViewById(R.id.container);
        this.playerIcon = rootView.findViewById(R.id.playerIcon);
        this.actionButton = rootView.findViewById(R.id.actionButton);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static MiniPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MiniPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_mini_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MiniPlayerBinding bind(View rootView) {
        return new MiniPlayerBinding(rootView);
    }
}
