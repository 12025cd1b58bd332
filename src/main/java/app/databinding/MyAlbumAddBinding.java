/*
 * Gives typed access to the my_album_add layout: a title input plus cancel and confirm text views,
 * found by id beneath a LinearLayout root. inflate builds the tree and passes it to bind, which
 * wraps it in a new binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.zenderen.zenderen.R;

/**
 * View binding of layout my_album_add: its views by id.
 */
public final class MyAlbumAddBinding {
    private final LinearLayout rootView;
    public final EditText titleInput;
    public final TextView cancelButton;
    public final TextView confirmButton;

    private MyAlbumAddBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.titleInput = rootView.findViewById(R.id.titleInput);
        this.cancelButton = rootView.findViewById(R.id.cancelButton);
        this.confirmButton = rootView.findViewById(R.id.confirmButton);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static MyAlbumAddBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the parent only supplies layout params, then adds the root by
     * hand when attachToParent is true; that case needs a non-null parent or addView throws
     * NullPointerException.
     */
    public static MyAlbumAddBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.my_album_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MyAlbumAddBinding bind(View rootView) {
        return new MyAlbumAddBinding((LinearLayout) rootView);
    }
}
