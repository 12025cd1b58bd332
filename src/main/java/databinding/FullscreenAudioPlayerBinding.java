package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;
import io.zenderen.zenderen.R;

/**
 * View binding of layout fullscreen_audio_player, as the view binding generator writes it.
 */
public final class FullscreenAudioPlayerBinding {
    private final LinearLayout rootView;
    public final AppCompatImageButton closeButton;
    public final ImageView coverImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final SwitchCompat trackSwitch;
    public final LinearLayout controls;
    public final AppCompatImageButton playButton;
    public final AppCompatImageButton pauseButton;

    private FullscreenAudioPlayerBinding(LinearLayout rootView, AppCompatImageButton closeButton, ImageView coverImage, TextView titleText, TextView subtitleText, SwitchCompat trackSwitch, LinearLayout controls, AppCompatImageButton playButton, AppCompatImageButton pauseButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.trackSwitch = trackSwitch;
        this.controls = controls;
        this.playButton = playButton;
        this.pauseButton = pauseButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FullscreenAudioPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FullscreenAudioPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fullscreen_audio_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FullscreenAudioPlayerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.closeButton;
            AppCompatImageButton closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.coverImage;
            ImageView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.trackSwitch;
            SwitchCompat trackSwitch = rootView.findViewById(id);
            if (trackSwitch == null) {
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
            id = R.id.pauseButton;
            AppCompatImageButton pauseButton = rootView.findViewById(id);
            if (pauseButton == null) {
                break missingId;
            }
            return new FullscreenAudioPlayerBinding((LinearLayout) rootView, closeButton, coverImage, titleText, subtitleText, trackSwitch, controls, playButton, pauseButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
