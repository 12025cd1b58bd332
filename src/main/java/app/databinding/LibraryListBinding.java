/*
 * Binds the library list screen: count and sort texts, edit, delete and add controls, the
 * RecyclerView, an empty message, a login button and a loading spinner. Each is looked up once by
 * id, and all inflate paths end in bind, which casts the root to FrameLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import io.zenderen.zenderen.R;

/**
 * View binding of layout library_list: its views by id.
 */
public final class LibraryListBinding {
    private final FrameLayout rootView;
    public final TextView countText;
    public final TextView sortText;
    public final TextView editButton;
    public final TextView deleteButton;
    public final AppCompatImageView addButton;
    public final RecyclerView listView;
    public final TextView emptyView;
    public final TextView loginButton;
    public final ProgressBar loadingView;

    /**
     * Lookups return null for ids the layout lacks; nothing checks them here.
     */
    private LibraryListBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.countText = rootView.findViewById(R.id.countText);
        this.sortText = rootView.findViewById(R.id.sortText);
        this.editButton = rootView.findViewById(R.id.editButton);
        this.deleteButton = rootView.findViewById(R.id.deleteButton);
        this.addButton = rootView.findViewById(R.id.addButton);
        this.listView = rootView.findViewById(R.id.listView);
        this.emptyView = rootView.findViewById(R.id.emptyView);
        this.loginButton = rootView.findViewById(R.id.loginButton);
        this.loadingView = rootView.findViewById(R.id.loadingView);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static LibraryListBinding inflate(LayoutInflater inflater) {
        // No parent: root layout parameters from the XML are dropped.
        return inflate(inflater, null, false);
    }

    public static LibraryListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; a given parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.library_list, parent, false);
        if (attachToParent) {
            // This branch needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static LibraryListBinding bind(View rootView) {
        // ClassCastException if the root is not a FrameLayout.
        return new LibraryListBinding((FrameLayout) rootView);
    }
}
