package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import io.zenderen.zenderen.R;

/**
 * View binding of layout my_album_add_track_fragment, as the view binding generator writes it.
 */
public final class AlbumAddTrackFragmentBinding {
    private final FrameLayout rootView;

    public final RecyclerView trackRecyclerView;
    public final TextView emptyView;

    private AlbumAddTrackFragmentBinding(FrameLayout rootView, RecyclerView trackRecyclerView, TextView emptyView) {
        this.rootView = rootView;
        this.trackRecyclerView = trackRecyclerView;
        this.emptyView = emptyView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static AlbumAddTrackFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AlbumAddTrackFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.my_album_add_track_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AlbumAddTrackFragmentBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.trackRecyclerView;
            RecyclerView trackRecyclerView = rootView.findViewById(id);
            if (trackRecyclerView == null) {
                break missingId;
            }
            id = R.id.emptyView;
            TextView emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }
            return new AlbumAddTrackFragmentBinding((FrameLayout) rootView, trackRecyclerView, emptyView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
