/*
 * Looks up, once, the views of the my_album_add_track_activity layout under its LinearLayout root:
 * a close icon, a count label, a confirm button, two tab labels and a FrameLayout container.
 * Callers get an instance from inflate or bind and read the public final fields. Nothing is
 * searched again later, so the fields keep pointing at the views found at bind time.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;

import io.zenderen.zenderen.R;

/**
 * View binding of layout my_album_add_track_activity: its views by id.
 */
public final class MyAlbumAddTrackActivityBinding {
    private final LinearLayout rootView;
    public final AppCompatImageView closeButton;
    public final TextView countText;
    public final TextView confirmButton;
    public final TextView storedTab;
    public final TextView savedTab;
    public final FrameLayout fragmentContainer;

    private MyAlbumAddTrackActivityBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.closeButton = rootView.findViewById(R.id.closeButton);
        this.countText = rootView.findViewById(R.id.countText);
        this.confirmButton = rootView.findViewById(R.id.confirmButton);
        this.storedTab = rootView.findViewById(R.id.storedTab);
        this.savedTab = rootView.findViewById(R.id.savedTab);
        this.fragmentContainer = rootView.findViewById(R.id.fragmentContainer);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static MyAlbumAddTrackActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MyAlbumAddTrackActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.my_album_add_track_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Casts before any lookup, so a root that isn't a LinearLayout throws ClassCastException;
     * missing children are stored as null rather than reported.
     */
    public static MyAlbumAddTrackActivityBinding bind(View rootView) {
        return new MyAlbumAddTrackActivityBinding((LinearLayout) rootView);
    }
}
