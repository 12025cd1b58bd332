/*
 * Binds the my_album_add_track layout: a RecyclerView and an empty-state TextView under a
 * FrameLayout root. inflate creates the tree and bind wraps it; each view is found once in the
 * constructor.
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
 * View binding of layout my_album_add_track: its views by id.
 */
public final class MyAlbumAddTrackBinding {
    private final FrameLayout rootView;

    /**
     * Same object as rootView, exposed publicly under this name, so getRoot and rootLayout return
     * one instance.
     */
    public final FrameLayout rootLayout;
    public final RecyclerView recyclerView;
    public final TextView emptyView;

    /**
     * Takes a plain View and casts it, so a root that isn't a FrameLayout fails with
     * ClassCastException here rather than in bind.
     */
    private MyAlbumAddTrackBinding(View rootView) {
        this.rootView = (FrameLayout) rootView;
        this.rootLayout = this.rootView;
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.emptyView = rootView.findViewById(R.id.emptyView);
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
        return new MyAlbumAddTrackBinding(rootView);
    }
}
