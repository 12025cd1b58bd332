/*
 * Inflates or wraps the offline_album_list layout and keeps the root with a RecyclerView and a
 * TextView found by id at construction.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import io.zenderen.zenderen.R;

/**
 * View binding of layout offline_album_list: its views by id.
 */
public final class OfflineAlbumListBinding {
    private final View rootView;
    public final RecyclerView albumList;
    public final TextView emptyView;

    /**
     * Any root type is accepted; an id missing under rootView leaves that field null.
     */
    private OfflineAlbumListBinding(View rootView) {
        this.rootView = rootView;
        this.albumList = rootView.findViewById(R.id.albumList);
        this.emptyView = rootView.findViewById(R.id.emptyView);
    }

    public View getRoot() {
        return rootView;
    }

    public static OfflineAlbumListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OfflineAlbumListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent; addView attaches only on request.
        View root = inflater.inflate(R.layout.offline_album_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A fresh binding, with fresh lookups, on each call.
     */
    public static OfflineAlbumListBinding bind(View rootView) {
        return new OfflineAlbumListBinding(rootView);
    }
}
