/*
 * Inflates or wraps the playlist layout, whose root ConstraintLayout is exposed both by getRoot
 * and as container, with a RecyclerView and an empty TextView found by id.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import io.zenderen.zenderen.R;

/**
 * View binding of layout playlist: its views by id.
 */
public final class PlaylistBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout container;
    public final RecyclerView recyclerView;
    public final TextView emptyView;

    private PlaylistBinding(View rootView) {
        // The cast throws ClassCastException unless the root is a ConstraintLayout.
        this.rootView = (ConstraintLayout) rootView;
        // container aliases the root itself rather than a child looked up by id.
        this.container = this.rootView;
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.emptyView = rootView.findViewById(R.id.emptyView);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PlaylistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PlaylistBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent lends layout params; the root is added below only when attachToParent is true.
        View root = inflater.inflate(R.layout.playlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PlaylistBinding bind(View rootView) {
        return new PlaylistBinding(rootView);
    }
}
