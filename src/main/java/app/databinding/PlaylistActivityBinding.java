/*
 * Wraps an inflated playlist screen and holds its title, sort label, close button, empty view and
 * list as fields, so each is looked up once. Both inflate methods build the tree and pass its root
 * to bind, which also wraps a tree inflated elsewhere.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import io.zenderen.zenderen.R;

/**
 * View binding of layout playlist_activity: its views by id.
 */
public final class PlaylistActivityBinding {
    private final LinearLayout rootView;
    public final TextView titleText;
    public final TextView sortText;
    public final AppCompatImageView closeButton;
    public final TextView emptyView;
    public final RecyclerView recyclerView;

    /**
     * Each lookup runs once here; an id the layout lacks leaves its field null, which shows only
     * when a caller first uses it.
     */
    private PlaylistActivityBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.titleText = rootView.findViewById(R.id.titleText);
        this.sortText = rootView.findViewById(R.id.sortText);
        this.closeButton = rootView.findViewById(R.id.closeButton);
        this.emptyView = rootView.findViewById(R.id.emptyView);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static PlaylistActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PlaylistActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout's own root and not the
        // parent, which is what bind needs to cast.
        View root = inflater.inflate(R.layout.playlist_activity, parent, false);
        // When true, parent must be non-null, or addView fails; inflate(inflater) always passes
        // false with a null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PlaylistActivityBinding bind(View rootView) {
        // Throws ClassCastException if the root is not a LinearLayout.
        return new PlaylistActivityBinding((LinearLayout) rootView);
    }
}
