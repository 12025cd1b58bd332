/*
 * Gives a full-screen audio player direct handles to its close button, cover art, title and
 * subtitle texts, a track switch, and a controls row with separate play and pause buttons. The
 * binding is created by inflate or bind and only stores references. Showing one of play and pause,
 * and reacting to the switch, happen in whichever code holds the binding.
 */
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
 * View binding of layout fullscreen_audio_player: its views by id.
 */
public final class FullscreenAudioPlayerBinding {
    private final LinearLayout rootView;
    public final AppCompatImageButton closeButton;
    public final ImageView coverImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final SwitchCompat trackSwitch;
    public final LinearLayout controls;
    /**
     * Play and pause are two distinct views rather than one toggling button, so their visibility
     * has to be set on each.
     */
    public final AppCompatImageButton playButton;
    public final AppCompatImageButton pauseButton;

    private FullscreenAudioPlayerBinding(View rootView) {
        // The root must be a LinearLayout. Lookups are unchecked and yield null for ids that are
        // not in the layout.
        this.rootView = (LinearLayout) rootView;
        this.closeButton = rootView.findViewById(R.id.closeButton);
        this.coverImage = rootView.findViewById(R.id.coverImage);
        this.titleText = rootView.findViewById(R.id.titleText);
        this.subtitleText = rootView.findViewById(R.id.subtitleText);
        this.trackSwitch = rootView.findViewById(R.id.trackSwitch);
        this.controls = rootView.findViewById(R.id.controls);
        this.playButton = rootView.findViewById(R.id.playButton);
        this.pauseButton = rootView.findViewById(R.id.pauseButton);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FullscreenAudioPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FullscreenAudioPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is created unattached, then added to parent only when attachToParent is true.
        // In that case parent must not be null.
        View root = inflater.inflate(R.layout.fullscreen_audio_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FullscreenAudioPlayerBinding bind(View rootView) {
        return new FullscreenAudioPlayerBinding(rootView);
    }
}
