/*
 * Holds the views of one album card, found once by id when the binding is built: the cover stack,
 * the left panel of label, title, subtitle and icons, and the right panel with play and download
 * buttons and a progress bar and text. Every inflate path ends in bind, which wraps a root view
 * that already exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import io.zenderen.zenderen.R;

/**
 * View binding of layout album_card: its views by id.
 */
public final class AlbumCardBinding {
    private final LinearLayout rootView;

    public final View divider;
    public final FrameLayout cardLayout;
    public final View placeholder;
    public final FrameLayout cover;
    public final AppCompatImageView coverImage;
    public final AppCompatImageView nemoCardImage;
    public final LinearLayout panelLeft;
    public final TextView labelView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final AppCompatImageView iconLeft;
    public final AppCompatImageView iconRight;
    public final AppCompatImageView typeIcon;
    public final LinearLayout panelRight;
    public final LinearLayout controls;
    public final AppCompatImageButton playButton;
    public final AppCompatImageButton downloadButton;
    public final ProgressBar progressBar;
    public final TextView progressTextView;

    /**
     * Every field is looked up from the root, so a view missing from the layout leaves its field
     * null rather than failing here.
     */
    private AlbumCardBinding(View rootView) {
        // Cast to LinearLayout: a layout with another root type throws ClassCastException.
        this.rootView = (LinearLayout) rootView;
        this.divider = rootView.findViewById(R.id.divider);
        this.cardLayout = rootView.findViewById(R.id.cardLayout);
        this.placeholder = rootView.findViewById(R.id.placeholder);
        this.cover = rootView.findViewById(R.id.cover);
        this.coverImage = rootView.findViewById(R.id.coverImage);
        this.nemoCardImage = rootView.findViewById(R.id.nemoCardImage);
        this.panelLeft = rootView.findViewById(R.id.panelLeft);
        this.labelView = rootView.findViewById(R.id.labelView);
        this.titleView = rootView.findViewById(R.id.titleView);
        this.subtitleView = rootView.findViewById(R.id.subtitleView);
        this.iconLeft = rootView.findViewById(R.id.iconLeft);
        this.iconRight = rootView.findViewById(R.id.iconRight);
        this.typeIcon = rootView.findViewById(R.id.typeIcon);
        this.panelRight = rootView.findViewById(R.id.panelRight);
        this.controls = rootView.findViewById(R.id.controls);
        this.playButton = rootView.findViewById(R.id.playButton);
        this.downloadButton = rootView.findViewById(R.id.downloadButton);
        this.progressBar = rootView.findViewById(R.id.progressBar);
        this.progressTextView = rootView.findViewById(R.id.progressTextView);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static AlbumCardBinding inflate(LayoutInflater inflater) {
        // No parent: the XML root's layout parameters are not applied and the card is not
        // attached.
        return inflate(inflater, null, false);
    }

    public static AlbumCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // inflate always gets false, so the parent only supplies layout parameters; the optional
        // attach follows.
        View root = inflater.inflate(R.layout.album_card, parent, false);
        if (attachToParent) {
            // Only reached with attachToParent true, which therefore needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static AlbumCardBinding bind(View rootView) {
        // bind inflates nothing; the root given must come from album_card for the ids to resolve.
        return new AlbumCardBinding(rootView);
    }
}
