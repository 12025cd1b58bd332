package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import io.zenderen.zenderen.R;

/**
 * View binding of layout my_album_add_track, as the view binding generator writes it.
 */
public final class MyAlbumAddTrackBinding {
    private final FrameLayout rootView;

    public final FrameLayout rootLayout;
    public final RecyclerView recyclerView;
    public final TextView emptyView;

    private MyAlbumAddTrackBinding(FrameLayout rootView, FrameLayout rootLayout, RecyclerView recyclerView, TextView emptyView) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static MyAlbumAddTrackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MyAlbumAddTrackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.my_album_add_track, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MyAlbumAddTrackBinding bind(View rootView) {
        int id;
        missingId: {
            FrameLayout rootLayout = (FrameLayout) rootView;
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
            return new MyAlbumAddTrackBinding((FrameLayout) rootView, rootLayout, recyclerView, emptyView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
