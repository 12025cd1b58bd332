/*
 * Binds the my_album_list layout: a title, a close icon, an empty-state text, a RecyclerView and a
 * progress bar, all beneath a LinearLayout root. inflate creates the tree and bind wraps it; the
 * fields are fixed at bind time.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import io.zenderen.zenderen.R;

/**
 * View binding of layout my_album_list: its views by id.
 */
public final class MyAlbumListBinding {
    private final LinearLayout rootView;
    public final TextView titleText;
    public final AppCompatImageView closeButton;
    public final TextView emptyView;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;

    /**
     * Each id is looked up once; an id absent from the tree leaves its field null instead of
     * throwing.
     */
    private MyAlbumListBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.titleText = rootView.findViewById(R.id.titleText);
        this.closeButton = rootView.findViewById(R.id.closeButton);
        this.emptyView = rootView.findViewById(R.id.emptyView);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.progressBar = rootView.findViewById(R.id.progressBar);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root's XML layout params that need a parent are not applied and
     * the view is returned unattached.
     */
    public static MyAlbumListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MyAlbumListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.my_album_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MyAlbumListBinding bind(View rootView) {
        return new MyAlbumListBinding((LinearLayout) rootView);
    }
}
