/*
 * Wraps the inflated add-track layout: the constructor looks up the track list and the empty
 * message once, and both inflate overloads funnel into bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import io.zenderen.zenderen.R;

/**
 * View binding of layout my_album_add_track_fragment: its views by id.
 */
public final class AlbumAddTrackFragmentBinding {
    private final FrameLayout rootView;

    public final RecyclerView trackRecyclerView;
    public final TextView emptyView;

    private AlbumAddTrackFragmentBinding(View rootView) {
        // The layout root must be a FrameLayout, or this cast throws ClassCastException.
        this.rootView = (FrameLayout) rootView;
        this.trackRecyclerView = rootView.findViewById(R.id.trackRecyclerView);
        this.emptyView = rootView.findViewById(R.id.emptyView);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static AlbumAddTrackFragmentBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the XML root's layout parameters are not applied.
        return inflate(inflater, null, false);
    }

    public static AlbumAddTrackFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters; attaching is done by hand below.
        View root = inflater.inflate(R.layout.my_album_add_track_fragment, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static AlbumAddTrackFragmentBinding bind(View rootView) {
        return new AlbumAddTrackFragmentBinding(rootView);
    }
}
