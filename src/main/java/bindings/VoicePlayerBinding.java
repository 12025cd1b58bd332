/*
 * Inflates or wraps the voice_player layout and exposes its root FrameLayout with dozens of child
 * views looked up by id in the constructor. Several fields are second names for one view:
 * captureLayout is the root, headerLayout and topLayout share the headerLayout id, controlLayout
 * and controlsLayout share controlLayout, and backButton and closeButton share backButton. inflate
 * builds the tree and sends it through bind; setLifecycleOwner only stores an owner in a private
 * field.
 */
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
 * View binding of layout voice_player: its views by id.
 */
public final class VoicePlayerBinding {
    private final FrameLayout rootView;

    /**
     * Not looked up: set to the root FrameLayout itself.
     */
    public final FrameLayout captureLayout;
    /**
     * The view with id mainPlayerSurface must be a ConstraintLayout, or the constructor throws
     * ClassCastException.
     */
    public final ConstraintLayout mainPlayerSurface;
    /**
     * Same object as topLayout, both found with id headerLayout.
     */
    public final LinearLayout headerLayout;
    /**
     * Same object as closeButton, both found with id backButton.
     */
    public final AppCompatImageButton backButton;
    public final TextView headerTitleText;
    public final TextView headerSubtitleText;
    public final AppCompatImageView iconView;
    public final AppCompatImageButton optionButton;
    public final ConstraintLayout mainPlayerSubSurface;
    /**
     * Typed as ImageView, so any ImageView subclass with id coverImage fits.
     */
    public final ImageView coverImage;
    public final FrameLayout lyricContainer;
    public final LinearLayout lyricLayout;
    /**
     * RecyclerView found by id lyricView; playlistView below is a second, separate RecyclerView
     * with its own id.
     */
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
    /**
     * Typed as ProgressBar; the view with id loadingProgress must be one or the constructor throws
     * ClassCastException.
     */
    public final ProgressBar loadingProgress;
    public final LinearLayout extraLayout;
    public final LinearLayout languageLayout;
    public final AppCompatImageButton languageButton;
    public final TextView languageText;
    public final AppCompatImageButton subMediaButton;
    public final AppCompatImageButton playlistButton;
    public final TextView playlistCountText;
    public final LinearLayout seekLayout;
    /**
     * Typed as SeekBar, so the view with id seekBar must be that class.
     */
    public final SeekBar seekBar;
    public final TextView currentTimeText;
    public final TextView totalTimeText;
    /**
     * Same object as controlsLayout, found with id controlLayout.
     */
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
    /**
     * Alias of headerLayout; assigned first in the constructor.
     */
    public final LinearLayout topLayout;
    public final LinearLayout controlsLayout;
    public final AppCompatImageButton closeButton;
    /**
     * Written by setLifecycleOwner; null until then.
     */
    private androidx.lifecycle.LifecycleOwner lifecycleOwner;

    private VoicePlayerBinding(View rootView) {
        // The root must be a FrameLayout; it also becomes captureLayout.
        this.rootView = (FrameLayout) rootView;
        // topLayout, controlsLayout and closeButton are assigned first because headerLayout,
        // controlLayout and backButton copy them later, and Java rejects reading a blank final
        // field before it is definitely assigned.
        this.topLayout = rootView.findViewById(R.id.headerLayout);
        this.controlsLayout = rootView.findViewById(R.id.controlLayout);
        this.closeButton = rootView.findViewById(R.id.backButton);
        this.captureLayout = this.rootView;
        this.mainPlayerSurface = rootView.findViewById(R.id.mainPlayerSurface);
        this.headerLayout = topLayout;
        this.backButton = closeButton;
        this.headerTitleText = rootView.findViewById(R.id.headerTitleText);
        this.headerSubtitleText = rootView.findViewById(R.id.headerSubtitleText);
        this.iconView = rootView.findViewById(R.id.iconView);
        this.optionButton = rootView.findViewById(R.id.optionButton);
        this.mainPlayerSubSurface = rootView.findViewById(R.id.mainPlayerSubSurface);
        this.coverImage = rootView.findViewById(R.id.coverImage);
        this.lyricContainer = rootView.findViewById(R.id.lyricContainer);
        this.lyricLayout = rootView.findViewById(R.id.lyricLayout);
        // Each lookup from here on searches the whole tree under the root; an absent id leaves its
        // field null rather than failing here.
        this.lyricView = rootView.findViewById(R.id.lyricView);
        this.infoLayout = rootView.findViewById(R.id.infoLayout);
        this.numberTitleText = rootView.findViewById(R.id.numberTitleText);
        this.numberText = rootView.findViewById(R.id.numberText);
        this.titleText = rootView.findViewById(R.id.titleText);
        this.subtitleDivider = rootView.findViewById(R.id.subtitleDivider);
        this.subtitleText = rootView.findViewById(R.id.subtitleText);
        this.overlayLayout = rootView.findViewById(R.id.overlayLayout);
        this.actionLayout = rootView.findViewById(R.id.actionLayout);
        this.altActionLayout = rootView.findViewById(R.id.altActionLayout);
        this.loadingProgress = rootView.findViewById(R.id.loadingProgress);
        this.extraLayout = rootView.findViewById(R.id.extraLayout);
        this.languageLayout = rootView.findViewById(R.id.languageLayout);
        this.languageButton = rootView.findViewById(R.id.languageButton);
        this.languageText = rootView.findViewById(R.id.languageText);
        this.subMediaButton = rootView.findViewById(R.id.subMediaButton);
        this.playlistButton = rootView.findViewById(R.id.playlistButton);
        this.playlistCountText = rootView.findViewById(R.id.playlistCountText);
        this.seekLayout = rootView.findViewById(R.id.seekLayout);
        this.seekBar = rootView.findViewById(R.id.seekBar);
        this.currentTimeText = rootView.findViewById(R.id.currentTimeText);
        this.totalTimeText = rootView.findViewById(R.id.totalTimeText);
        // Copies controlsLayout, so the two fields cannot differ.
        this.controlLayout = controlsLayout;
        this.playerControlLayout = rootView.findViewById(R.id.playerControlLayout);
        this.repeatButton = rootView.findViewById(R.id.repeatButton);
        this.previousButton = rootView.findViewById(R.id.previousButton);
        this.playButton = rootView.findViewById(R.id.playButton);
        this.pauseButton = rootView.findViewById(R.id.pauseButton);
        this.nextButton = rootView.findViewById(R.id.nextButton);
        this.shuffleButton = rootView.findViewById(R.id.shuffleButton);
        this.bottomLayout = rootView.findViewById(R.id.bottomLayout);
        this.footerLayout = rootView.findViewById(R.id.footerLayout);
        this.playlistView = rootView.findViewById(R.id.playlistView);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so attachToParent must stay false here, as it does.
     */
    public static VoicePlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VoicePlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only lends layout params; addView below attaches the
        // root when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.voice_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VoicePlayerBinding bind(View rootView) {
        // Each call creates a new binding and repeats every lookup, including the aliased ones.
        return new VoicePlayerBinding(rootView);
    }

    /**
     * Replaces any earlier owner; passing null clears it.
     */
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        this.lifecycleOwner = owner;
    }
}
