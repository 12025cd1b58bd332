package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import io.zenderen.zenderen.R;

/**
 * View binding of layout playlist, as the view binding generator writes it.
 */
public final class PlaylistBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout container;
    public final RecyclerView recyclerView;
    public final TextView emptyView;

    private PlaylistBinding(ConstraintLayout rootView, ConstraintLayout container, RecyclerView recyclerView, TextView emptyView) {
        this.rootView = rootView;
        this.container = container;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PlaylistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PlaylistBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.playlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PlaylistBinding bind(View rootView) {
        int id;
        missingId: {
            ConstraintLayout container = (ConstraintLayout) rootView;
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.emptyView;
            TextView emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }
            return new PlaylistBinding((ConstraintLayout) rootView, container, recyclerView, emptyView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
