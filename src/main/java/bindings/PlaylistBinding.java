package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import io.zenderen.zenderen.R;

/**
 * View binding of layout playlist, as the view binding generator writes it.
 */
public final class PlaylistBinding {
    private final FrameLayout rootView;

    public final FrameLayout container;
    public final RecyclerView recyclerView;
    public final TextView emptyView;

    private PlaylistBinding(FrameLayout rootView, FrameLayout container, RecyclerView recyclerView, TextView emptyView) {
        this.rootView = rootView;
        this.container = container;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    public FrameLayout getRoot() {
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
            FrameLayout container = (FrameLayout) rootView;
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
            return new PlaylistBinding((FrameLayout) rootView, container, recyclerView, emptyView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
