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
 * View binding of layout album_card, as the view binding generator writes it.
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

    private AlbumCardBinding(LinearLayout rootView, View divider, FrameLayout cardLayout, View placeholder, FrameLayout cover, AppCompatImageView coverImage, AppCompatImageView nemoCardImage, LinearLayout panelLeft, TextView labelView, TextView titleView, TextView subtitleView, AppCompatImageView iconLeft, AppCompatImageView iconRight, AppCompatImageView typeIcon, LinearLayout panelRight, LinearLayout controls, AppCompatImageButton playButton, AppCompatImageButton downloadButton, ProgressBar progressBar, TextView progressTextView) {
        this.rootView = rootView;
        this.divider = divider;
        this.cardLayout = cardLayout;
        this.placeholder = placeholder;
        this.cover = cover;
        this.coverImage = coverImage;
        this.nemoCardImage = nemoCardImage;
        this.panelLeft = panelLeft;
        this.labelView = labelView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.typeIcon = typeIcon;
        this.panelRight = panelRight;
        this.controls = controls;
        this.playButton = playButton;
        this.downloadButton = downloadButton;
        this.progressBar = progressBar;
        this.progressTextView = progressTextView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static AlbumCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AlbumCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.album_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AlbumCardBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.cardLayout;
            FrameLayout cardLayout = rootView.findViewById(id);
            if (cardLayout == null) {
                break missingId;
            }
            id = R.id.placeholder;
            View placeholder = rootView.findViewById(id);
            if (placeholder == null) {
                break missingId;
            }
            id = R.id.cover;
            FrameLayout cover = rootView.findViewById(id);
            if (cover == null) {
                break missingId;
            }
            id = R.id.coverImage;
            AppCompatImageView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }
            id = R.id.nemoCardImage;
            AppCompatImageView nemoCardImage = rootView.findViewById(id);
            if (nemoCardImage == null) {
                break missingId;
            }
            id = R.id.panelLeft;
            LinearLayout panelLeft = rootView.findViewById(id);
            if (panelLeft == null) {
                break missingId;
            }
            id = R.id.labelView;
            TextView labelView = rootView.findViewById(id);
            if (labelView == null) {
                break missingId;
            }
            id = R.id.titleView;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.subtitleView;
            TextView subtitleView = rootView.findViewById(id);
            if (subtitleView == null) {
                break missingId;
            }
            id = R.id.iconLeft;
            AppCompatImageView iconLeft = rootView.findViewById(id);
            if (iconLeft == null) {
                break missingId;
            }
            id = R.id.iconRight;
            AppCompatImageView iconRight = rootView.findViewById(id);
            if (iconRight == null) {
                break missingId;
            }
            id = R.id.typeIcon;
            AppCompatImageView typeIcon = rootView.findViewById(id);
            if (typeIcon == null) {
                break missingId;
            }
            id = R.id.panelRight;
            LinearLayout panelRight = rootView.findViewById(id);
            if (panelRight == null) {
                break missingId;
            }
            id = R.id.controls;
            LinearLayout controls = rootView.findViewById(id);
            if (controls == null) {
                break missingId;
            }
            id = R.id.playButton;
            AppCompatImageButton playButton = rootView.findViewById(id);
            if (playButton == null) {
                break missingId;
            }
            id = R.id.downloadButton;
            AppCompatImageButton downloadButton = rootView.findViewById(id);
            if (downloadButton == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.progressTextView;
            TextView progressTextView = rootView.findViewById(id);
            if (progressTextView == null) {
                break missingId;
            }
            return new AlbumCardBinding((LinearLayout) rootView, divider, cardLayout, placeholder, cover, coverImage, nemoCardImage, panelLeft, labelView, titleView, subtitleView, iconLeft, iconRight, typeIcon, panelRight, controls, playButton, downloadButton, progressBar, progressTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
