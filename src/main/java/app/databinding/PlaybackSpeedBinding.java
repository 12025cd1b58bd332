/*
 * Holds the seventeen child views of the playback_speed layout, found under a LinearLayout root:
 * back, language and playlist controls, a cover image, title, artist and lyrics text, a SeekBar,
 * previous, play, next and pause icons, speed controls, current and total time labels and a
 * loading indicator. inflate builds the tree and bind casts its root and constructs the binding,
 * whose constructor resolves every id in one pass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import com.makeramen.roundedimageview.RoundedImageView;

import io.zenderen.zenderen.R;

/**
 * View binding of layout playback_speed: its views by id.
 */
public final class PlaybackSpeedBinding {
    private final LinearLayout rootView;
    /**
     * backButton is declared as AppCompatImageButton while the other icons are AppCompatImageView;
     * the declared type must match the layout's class or the assignment throws ClassCastException.
     */
    public final AppCompatImageButton backButton;
    public final TextView languageButton;
    public final AppCompatImageView playlistButton;
    public final RoundedImageView coverImage;
    public final TextView titleText;
    public final TextView artistText;
    public final TextView lyricsText;
    public final SeekBar seekBar;
    public final AppCompatImageView prevButton;
    /**
     * playButton and pauseButton are separate views with separate ids; the binding keeps both and
     * sets no visibility on either.
     */
    public final AppCompatImageView playButton;
    public final AppCompatImageView nextButton;
    public final TextView speedButton;
    public final TextView speedText;
    public final TextView currentTimeText;
    public final TextView totalTimeText;
    public final AppCompatImageView pauseButton;
    public final ProgressBar loadingProgress;

    /**
     * No id is checked: findViewById returns null for an absent id, so any field may be null if
     * the layout lacks that view.
     */
    private PlaybackSpeedBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.backButton = rootView.findViewById(R.id.backButton);
        this.languageButton = rootView.findViewById(R.id.languageButton);
        this.playlistButton = rootView.findViewById(R.id.playlistButton);
        this.coverImage = rootView.findViewById(R.id.coverImage);
        this.titleText = rootView.findViewById(R.id.titleText);
        this.artistText = rootView.findViewById(R.id.artistText);
        this.lyricsText = rootView.findViewById(R.id.lyricsText);
        this.seekBar = rootView.findViewById(R.id.seekBar);
        this.prevButton = rootView.findViewById(R.id.prevButton);
        this.playButton = rootView.findViewById(R.id.playButton);
        this.nextButton = rootView.findViewById(R.id.nextButton);
        this.speedButton = rootView.findViewById(R.id.speedButton);
        this.speedText = rootView.findViewById(R.id.speedText);
        this.currentTimeText = rootView.findViewById(R.id.currentTimeText);
        this.totalTimeText = rootView.findViewById(R.id.totalTimeText);
        this.pauseButton = rootView.findViewById(R.id.pauseButton);
        this.loadingProgress = rootView.findViewById(R.id.loadingProgress);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static PlaybackSpeedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached and added to parent only when attachToParent is true, which
     * then needs a non-null parent.
     */
    public static PlaybackSpeedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.playback_speed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PlaybackSpeedBinding bind(View rootView) {
        return new PlaybackSpeedBinding((LinearLayout) rootView);
    }
}
