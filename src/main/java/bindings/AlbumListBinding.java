/*
 * Inflates or wraps the album_list layout and holds its root plus eight child views, found by id
 * when the binding is built; both inflate overloads end in bind.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

import io.zenderen.zenderen.R;

/**
 * View binding of layout album_list: its views by id.
 */
public final class AlbumListBinding {
    private final View rootView;
    public final AppCompatImageView menuButton;
    /**
     * Typed as LinearLayout, so the view with id sortButton must be a LinearLayout or the
     * assignment throws ClassCastException.
     */
    public final LinearLayout sortButton;
    public final TextView sortText;
    public final TextView layoutButton;
    public final TextView addAlbumButton;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyView;
    public final MaterialButton registerButton;

    private AlbumListBinding(View rootView) {
        this.rootView = rootView;
        this.menuButton = rootView.findViewById(R.id.menuButton);
        this.sortButton = rootView.findViewById(R.id.sortButton);
        this.sortText = rootView.findViewById(R.id.sortText);
        this.layoutButton = rootView.findViewById(R.id.layoutButton);
        this.addAlbumButton = rootView.findViewById(R.id.addAlbumButton);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.emptyView = rootView.findViewById(R.id.emptyView);
        this.registerButton = rootView.findViewById(R.id.registerButton);
    }

    public View getRoot() {
        return rootView;
    }

    public static AlbumListBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from one and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static AlbumListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.album_list, parent, false);
        // A non-null parent is needed whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Wraps any view; all lookups run in the constructor against this root and its descendants
     * only.
     */
    public static AlbumListBinding bind(View rootView) {
        return new AlbumListBinding(rootView);
    }
}
