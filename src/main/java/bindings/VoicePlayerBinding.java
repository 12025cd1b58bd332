package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import io.zenderen.zenderen.R;

/**
 * View binding of layout voice_player, as the view binding generator writes it.
 */
public final class VoicePlayerBinding {
    private final FrameLayout rootView;

    public final FrameLayout captureLayout;
    public final ConstraintLayout mainPlayerSurface;
    public final LinearLayout headerLayout;
    public final AppCompatImageButton backButton;
    public final TextView headerTitleText;
    public final TextView headerSubtitleText;
    public final AppCompatImageView iconView;
    public final AppCompatImageButton optionButton;
    public final ConstraintLayout mainPlayerSubSurface;
    public final ImageView coverImage;
    public final FrameLayout lyricContainer;
    public final LinearLayout lyricLayout;
    public final RecyclerView lyricView;
    public final LinearLayout infoLayout;
    public final TextView numberTitleText;
    public final TextView numberText;
    public final TextView titleText;
    public final View subtitleDivider;
    public final TextView subtitleText;
    public final LinearLayout overlayLayout;
    public final LinearLayout actionLayout;
    public final LinearLayout altActionLayout;
    public final ProgressBar loadingProgress;
    public final LinearLayout extraLayout;
    public final LinearLayout languageLayout;
    public final AppCompatImageButton languageButton;
    public final TextView languageText;
    public final AppCompatImageButton subMediaButton;
    public final AppCompatImageButton playlistButton;
    public final TextView playlistCountText;
    public final LinearLayout seekLayout;
    public final SeekBar seekBar;
    public final TextView currentTimeText;
    public final TextView totalTimeText;
    public final LinearLayout controlLayout;
    public final LinearLayout playerControlLayout;
    public final AppCompatImageButton repeatButton;
    public final AppCompatImageButton previousButton;
    public final AppCompatImageButton playButton;
    public final AppCompatImageButton pauseButton;
    public final AppCompatImageButton nextButton;
    public final AppCompatImageButton shuffleButton;
    public final LinearLayout bottomLayout;
    public final LinearLayout footerLayout;
    public final RecyclerView playlistView;
    public final LinearLayout topLayout;
    public final LinearLayout controlsLayout;
    public final AppCompatImageButton closeButton;
    private androidx.lifecycle.LifecycleOwner lifecycleOwner;

    private VoicePlayerBinding(FrameLayout rootView, FrameLayout captureLayout, ConstraintLayout mainPlayerSurface, LinearLayout headerLayout, AppCompatImageButton backButton, TextView headerTitleText, TextView headerSubtitleText, AppCompatImageView iconView, AppCompatImageButton optionButton, ConstraintLayout mainPlayerSubSurface, ImageView coverImage, FrameLayout lyricContainer, LinearLayout lyricLayout, RecyclerView lyricView, LinearLayout infoLayout, TextView numberTitleText, TextView numberText, TextView titleText, View subtitleDivider, TextView subtitleText, LinearLayout overlayLayout, LinearLayout actionLayout, LinearLayout altActionLayout, ProgressBar loadingProgress, LinearLayout extraLayout, LinearLayout languageLayout, AppCompatImageButton languageButton, TextView languageText, AppCompatImageButton subMediaButton, AppCompatImageButton playlistButton, TextView playlistCountText, LinearLayout seekLayout, SeekBar seekBar, TextView currentTimeText, TextView totalTimeText, LinearLayout controlLayout, LinearLayout playerControlLayout, AppCompatImageButton repeatButton, AppCompatImageButton previousButton, AppCompatImageButton playButton, AppCompatImageButton pauseButton, AppCompatImageButton nextButton, AppCompatImageButton shuffleButton, LinearLayout bottomLayout, LinearLayout footerLayout, RecyclerView playlistView) {
        this.rootView = rootView;
        this.topLayout = headerLayout;
        this.controlsLayout = controlLayout;
        this.closeButton = backButton;
        this.captureLayout = captureLayout;
        this.mainPlayerSurface = mainPlayerSurface;
        this.headerLayout = headerLayout;
        this.backButton = backButton;
        this.headerTitleText = headerTitleText;
        this.headerSubtitleText = headerSubtitleText;
        this.iconView = iconView;
        this.optionButton = optionButton;
        this.mainPlayerSubSurface = mainPlayerSubSurface;
        this.coverImage = coverImage;
        this.lyricContainer = lyricContainer;
        this.lyricLayout = lyricLayout;
        this.lyricView = lyricView;
        this.infoLayout = infoLayout;
        this.numberTitleText = numberTitleText;
        this.numberText = numberText;
        this.titleText = titleText;
        this.subtitleDivider = subtitleDivider;
        this.subtitleText = subtitleText;
        this.overlayLayout = overlayLayout;
        this.actionLayout = actionLayout;
        this.altActionLayout = altActionLayout;
        this.loadingProgress = loadingProgress;
        this.extraLayout = extraLayout;
        this.languageLayout = languageLayout;
        this.languageButton = languageButton;
        this.languageText = languageText;
        this.subMediaButton = subMediaButton;
        this.playlistButton = playlistButton;
        this.playlistCountText = playlistCountText;
        this.seekLayout = seekLayout;
        this.seekBar = seekBar;
        this.currentTimeText = currentTimeText;
        this.totalTimeText = totalTimeText;
        this.controlLayout = controlLayout;
        this.playerControlLayout = playerControlLayout;
        this.repeatButton = repeatButton;
        this.previousButton = previousButton;
        this.playButton = playButton;
        this.pauseButton = pauseButton;
        this.nextButton = nextButton;
        this.shuffleButton = shuffleButton;
        this.bottomLayout = bottomLayout;
        this.footerLayout = footerLayout;
        this.playlistView = playlistView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static VoicePlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VoicePlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.voice_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VoicePlayerBinding bind(View rootView) {
        int id;
        missingId: {
            FrameLayout captureLayout = (FrameLayout) rootView;
            id = R.id.mainPlayerSurface;
            ConstraintLayout mainPlayerSurface = rootView.findViewById(id);
            if (mainPlayerSurface == null) {
                break missingId;
            }
            id = R.id.headerLayout;
            LinearLayout headerLayout = rootView.findViewById(id);
            if (headerLayout == null) {
                break missingId;
            }
            id = R.id.backButton;
            AppCompatImageButton backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.headerTitleText;
            TextView headerTitleText = rootView.findViewById(id);
            if (headerTitleText == null) {
                break missingId;
            }
            id = R.id.headerSubtitleText;
            TextView headerSubtitleText = rootView.findViewById(id);
            if (headerSubtitleText == null) {
                break missingId;
            }
            id = R.id.iconView;
            AppCompatImageView iconView = rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.optionButton;
            AppCompatImageButton optionButton = rootView.findViewById(id);
            if (optionButton == null) {
                break missingId;
            }
            id = R.id.mainPlayerSubSurface;
            ConstraintLayout mainPlayerSubSurface = rootView.findViewById(id);
            if (mainPlayerSubSurface == null) {
                break missingId;
            }
            id = R.id.coverImage;
            ImageView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }
            id = R.id.lyricContainer;
            FrameLayout lyricContainer = rootView.findViewById(id);
            if (lyricContainer == null) {
                break missingId;
            }
            id = R.id.lyricLayout;
            LinearLayout lyricLayout = rootView.findViewById(id);
            if (lyricLayout == null) {
                break missingId;
            }
            id = R.id.lyricView;
            RecyclerView lyricView = rootView.findViewById(id);
            if (lyricView == null) {
                break missingId;
            }
            id = R.id.infoLayout;
            LinearLayout infoLayout = rootView.findViewById(id);
            if (infoLayout == null) {
                break missingId;
            }
            id = R.id.numberTitleText;
            TextView numberTitleText = rootView.findViewById(id);
            if (numberTitleText == null) {
                break missingId;
            }
            id = R.id.numberText;
            TextView numberText = rootView.findViewById(id);
            if (numberText == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitleDivider;
            View subtitleDivider = rootView.findViewById(id);
            if (subtitleDivider == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.overlayLayout;
            LinearLayout overlayLayout = rootView.findViewById(id);
            if (overlayLayout == null) {
                break missingId;
            }
            id = R.id.actionLayout;
            LinearLayout actionLayout = rootView.findViewById(id);
            if (actionLayout == null) {
                break missingId;
            }
            id = R.id.altActionLayout;
            LinearLayout altActionLayout = rootView.findViewById(id);
            if (altActionLayout == null) {
                break missingId;
            }
            id = R.id.loadingProgress;
            ProgressBar loadingProgress = rootView.findViewById(id);
            if (loadingProgress == null) {
                break missingId;
            }
            id = R.id.extraLayout;
            LinearLayout extraLayout = rootView.findViewById(id);
            if (extraLayout == null) {
                break missingId;
            }
            id = R.id.languageLayout;
            LinearLayout languageLayout = rootView.findViewById(id);
            if (languageLayout == null) {
                break missingId;
            }
            id = R.id.languageButton;
            AppCompatImageButton languageButton = rootView.findViewById(id);
            if (languageButton == null) {
                break missingId;
            }
            id = R.id.languageText;
            TextView languageText = rootView.findViewById(id);
            if (languageText == null) {
                break missingId;
            }
            id = R.id.subMediaButton;
            AppCompatImageButton subMediaButton = rootView.findViewById(id);
            if (subMediaButton == null) {
                break missingId;
            }
            id = R.id.playlistButton;
            AppCompatImageButton playlistButton = rootView.findViewById(id);
            if (playlistButton == null) {
                break missingId;
            }
            id = R.id.playlistCountText;
            TextView playlistCountText = rootView.findViewById(id);
            if (playlistCountText == null) {
                break missingId;
            }
            id = R.id.seekLayout;
            LinearLayout seekLayout = rootView.findViewById(id);
            if (seekLayout == null) {
                break missingId;
            }
            id = R.id.seekBar;
            SeekBar seekBar = rootView.findViewById(id);
            if (seekBar == null) {
                break missingId;
            }
            id = R.id.currentTimeText;
            TextView currentTimeText = rootView.findViewById(id);
            if (currentTimeText == null) {
                break missingId;
            }
            id = R.id.totalTimeText;
            TextView totalTimeText = rootView.findViewById(id);
            if (totalTimeText == null) {
                break missingId;
            }
            id = R.id.controlLayout;
            LinearLayout controlLayout = rootView.findViewById(id);
            if (controlLayout == null) {
                break missingId;
            }
            id = R.id.playerControlLayout;
            LinearLayout playerControlLayout = rootView.findViewById(id);
            if (playerControlLayout == null) {
                break missingId;
            }
            id = R.id.repeatButton;
            AppCompatImageButton repeatButton = rootView.findViewById(id);
            if (repeatButton == null) {
                break missingId;
            }
            id = R.id.previousButton;
            AppCompatImageButton previousButton = rootView.findViewById(id);
            if (previousButton == null) {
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
            id = R.id.nextButton;
            AppCompatImageButton nextButton = rootView.findViewById(id);
            if (nextButton == null) {
                break missingId;
            }
            id = R.id.shuffleButton;
            AppCompatImageButton shuffleButton = rootView.findViewById(id);
            if (shuffleButton == null) {
                break missingId;
            }
            id = R.id.bottomLayout;
            LinearLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = R.id.footerLayout;
            LinearLayout footerLayout = rootView.findViewById(id);
            if (footerLayout == null) {
                break missingId;
            }
            id = R.id.playlistView;
            RecyclerView playlistView = rootView.findViewById(id);
            if (playlistView == null) {
                break missingId;
            }
            return new VoicePlayerBinding((FrameLayout) rootView, captureLayout, mainPlayerSurface, headerLayout, backButton, headerTitleText, headerSubtitleText, iconView, optionButton, mainPlayerSubSurface, coverImage, lyricContainer, lyricLayout, lyricView, infoLayout, numberTitleText, numberText, titleText, subtitleDivider, subtitleText, overlayLayout, actionLayout, altActionLayout, loadingProgress, extraLayout, languageLayout, languageButton, languageText, subMediaButton, playlistButton, playlistCountText, seekLayout, seekBar, currentTimeText, totalTimeText, controlLayout, playerControlLayout, repeatButton, previousButton, playButton, pauseButton, nextButton, shuffleButton, bottomLayout, footerLayout, playlistView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        this.lifecycleOwner = owner;
    }
}
