/*
 * Binds the player_video layout, whose root is a MotionLayout, and splits its views into two
 * groups. Twenty-one child views are required: bind looks them up in a fixed order inside a
 * labelled block, and the first one not found ends the block so that a NullPointerException naming
 * that id's resource is thrown. The remaining views are found afterwards in the constructor
 * without checks, so any of them may be null. inflate creates the tree and defers to bind; getRoot
 * returns the MotionLayout itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import io.zenderen.zenderen.R;

/**
 * View binding of layout player_video: its views by id.
 */
public final class PlayerVideoBinding {
    /**
     * Same object as motionLayout; bind passes the root twice, once for each field.
     */
    private final MotionLayout rootView;

    public final MotionLayout motionLayout;
    public final FrameLayout videoContainer;
    public final PlayerView playerView;
    /**
     * Declared as plain View, so the layout may use any view class for captionOverlay,
     * seekBarTouchArea and speedBadge without a cast failure.
     */
    public final View captionOverlay;
    public final LinearLayout rewindLayout;
    public final AppCompatImageView rewindImage;
    public final TextView rewindText;
    public final LinearLayout forwardLayout;
    public final AppCompatImageView forwardImage;
    public final TextView forwardText;
    public final LinearLayout bottomController;
    public final AppCompatImageButton playButton;
    public final SeekBar seekBar;
    public final View seekBarTouchArea;
    public final AppCompatImageView captionButton;
    public final AppCompatImageView actionButton;
    public final LinearLayout bottomPanel;
    public final LinearLayout chapterLayout;
    public final AppCompatImageView chapterIcon;
    public final TextView chapterCount;
    public final NestedScrollView chapterScroll;
    public final RecyclerView chapterList;
    /**
     * controlView and playerControls hold one PlayerControlView: playerControls is copied from
     * controlView, so both are null together when the id is absent.
     */
    public final PlayerControlView controlView;
    public final PlayerControlView playerControls;
    public final ProgressBar loadingView;
    public final TextView captionText;
    public final AppCompatImageView prevButton;
    public final AppCompatImageView nextButton;
    public final TextView speedLabel;
    public final View speedBadge;
    public final AppCompatImageView moreButton;
    public final AppCompatImageView fullscreenButton;
    public final AppCompatImageView collapseButton;
    public final TextView titleText;
    public final AppCompatImageView languageButton;
    public final AppCompatImageView addButton;
    public final AppCompatImageView playlistButton;
    public final AppCompatImageView closeButton;
    public final TextView albumText;
    public final LinearLayout miniBar;
    public final AppCompatImageView miniPlayButton;
    public final AppCompatImageView miniNextButton;
    public final AppCompatImageView miniPlaylistButton;

    /**
     * Receives the 21 required views already checked as non-null by bind and stores them, then
     * resolves the other views itself; those later lookups are unchecked, so code reading fields
     * from controlView onward must tolerate null.
     */
    private PlayerVideoBinding(MotionLayout rootView, MotionLayout motionLayout, FrameLayout videoContainer, PlayerView playerView, View captionOverlay, LinearLayout rewindLayout, AppCompatImageView rewindImage, TextView rewindText, LinearLayout forwardLayout, AppCompatImageView forwardImage, TextView forwardText, LinearLayout bottomController, AppCompatImageButton playButton, SeekBar seekBar, View seekBarTouchArea, AppCompatImageView captionButton, AppCompatImageView actionButton, LinearLayout bottomPanel, LinearLayout chapterLayout, AppCompatImageView chapterIcon, TextView chapterCount, NestedScrollView chapterScroll, RecyclerView chapterList) {
        this.rootView = rootView;
        this.motionLayout = motionLayout;
        this.videoContainer = videoContainer;
        this.playerView = playerView;
        this.captionOverlay = captionOverlay;
        this.rewindLayout = rewindLayout;
        this.rewindImage = rewindImage;
        this.rewindText = rewindText;
        this.forwardLayout = forwardLayout;
        this.forwardImage = forwardImage;
        this.forwardText = forwardText;
        this.bottomController = bottomController;
        this.playButton = playButton;
        this.seekBar = seekBar;
        this.seekBarTouchArea = seekBarTouchArea;
        this.captionButton = captionButton;
        this.actionButton = actionButton;
        this.bottomPanel = bottomPanel;
        this.chapterLayout = chapterLayout;
        this.chapterIcon = chapterIcon;
        this.chapterCount = chapterCount;
        this.chapterScroll = chapterScroll;
        this.chapterList = chapterList;
        this.controlView = rootView.findViewById(R.id.controlView);
        // Must stay after the controlView assignment: reading the blank final field controlView
        // before it is assigned would not compile.
        this.playerControls = controlView;
        this.loadingView = rootView.findViewById(R.id.loadingView);
        this.captionText = rootView.findViewById(R.id.captionText);
        this.prevButton = rootView.findViewById(R.id.prevButton);
        this.nextButton = rootView.findViewById(R.id.nextButton);
        this.speedLabel = rootView.findViewById(R.id.speedLabel);
        this.speedBadge = rootView.findViewById(R.id.speedBadge);
        this.moreButton = rootView.findViewById(R.id.moreButton);
        this.fullscreenButton = rootView.findViewById(R.id.fullscreenButton);
        this.collapseButton = rootView.findViewById(R.id.collapseButton);
        this.titleText = rootView.findViewById(R.id.titleText);
        this.languageButton = rootView.findViewById(R.id.languageButton);
        this.addButton = rootView.findViewById(R.id.addButton);
        this.playlistButton = rootView.findViewById(R.id.playlistButton);
        this.closeButton = rootView.findViewById(R.id.closeButton);
        this.albumText = rootView.findViewById(R.id.albumText);
        this.miniBar = rootView.findViewById(R.id.miniBar);
        this.miniPlayButton = rootView.findViewById(R.id.miniPlayButton);
        this.miniNextButton = rootView.findViewById(R.id.miniNextButton);
        this.miniPlaylistButton = rootView.findViewById(R.id.miniPlaylistButton);
    }

    public MotionLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attachment, so the returned root is unattached and XML
     * layout params that need a parent are not applied.
     */
    public static PlayerVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * addView runs before bind, so when attachToParent is true and a required view is missing, the
     * root is already in parent when bind throws; a null parent with attachToParent true throws
     * earlier from addView.
     */
    public static PlayerVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.player_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PlayerVideoBinding bind(View rootView) {
        // id always holds the last id tried, so after a break it names the first missing view; it
        // is read only on that path.
        int id;
        // Labelled block: any break missingId jumps past the return to the error code below, while
        // the normal path returns from inside the block.
        missingId: {
            // The cast checks the root class, throwing ClassCastException for any other type, and
            // supplies the motionLayout field; no id lookup is made for it.
            MotionLayout motionLayout = (MotionLayout) rootView;
            // Checks run in field order, from videoContainer to chapterList, and stop at the first
            // null, so only one missing id is reported. For example, if both seekBar and
            // chapterList were absent, the break after the seekBar lookup leaves id as
            // R.id.seekBar and chapterList is never searched.
            id = R.id.videoContainer;
            FrameLayout videoContainer = rootView.findViewById(id);
            if (videoContainer == null) {
                break missingId;
            }
            id = R.id.playerView;
            PlayerView playerView = rootView.findViewById(id);
            if (playerView == null) {
                break missingId;
            }
            id = R.id.captionOverlay;
            View captionOverlay = rootView.findViewById(id);
            if (captionOverlay == null) {
                break missingId;
            }
            id = R.id.rewindLayout;
            LinearLayout rewindLayout = rootView.findViewById(id);
            if (rewindLayout == null) {
                break missingId;
            }
            id = R.id.rewindImage;
            AppCompatImageView rewindImage = rootView.findViewById(id);
            if (rewindImage == null) {
                break missingId;
            }
            id = R.id.rewindText;
            TextView rewindText = rootView.findViewById(id);
            if (rewindText == null) {
                break missingId;
            }
            id = R.id.forwardLayout;
            LinearLayout forwardLayout = rootView.findViewById(id);
            if (forwardLayout == null) {
                break missingId;
            }
            id = R.id.forwardImage;
            AppCompatImageView forwardImage = rootView.findViewById(id);
            if (forwardImage == null) {
                break missingId;
            }
            id = R.id.forwardText;
            TextView forwardText = rootView.findViewById(id);
            if (forwardText == null) {
                break missingId;
            }
            id = R.id.bottomController;
            LinearLayout bottomController = rootView.findViewById(id);
            if (bottomController == null) {
                break missingId;
            }
            id = R.id.playButton;
            // playButton is an AppCompatImageButton; a layout that declares it with another class
            // throws ClassCastException here instead of the missing-id error.
            AppCompatImageButton playButton = rootView.findViewById(id);
            if (playButton == null) {
                break missingId;
            }
            id = R.id.seekBar;
            SeekBar seekBar = rootView.findViewById(id);
            if (seekBar == null) {
                break missingId;
            }
            id = R.id.seekBarTouchArea;
            View seekBarTouchArea = rootView.findViewById(id);
            if (seekBarTouchArea == null) {
                break missingId;
            }
            id = R.id.captionButton;
            AppCompatImageView captionButton = rootView.findViewById(id);
            if (captionButton == null) {
                break missingId;
            }
            id = R.id.actionButton;
            AppCompatImageView actionButton = rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.bottomPanel;
            LinearLayout bottomPanel = rootView.findViewById(id);
            if (bottomPanel == null) {
                break missingId;
            }
            id = R.id.chapterLayout;
            LinearLayout chapterLayout = rootView.findViewById(id);
            if (chapterLayout == null) {
                break missingId;
            }
            id = R.id.chapterIcon;
            AppCompatImageView chapterIcon = rootView.findViewById(id);
            if (chapterIcon == null) {
                break missingId;
            }
            id = R.id.chapterCount;
            TextView chapterCount = rootView.findViewById(id);
            if (chapterCount == null) {
                break missingId;
            }
            id = R.id.chapterScroll;
            NestedScrollView chapterScroll = rootView.findViewById(id);
            if (chapterScroll == null) {
                break missingId;
            }
            id = R.id.chapterList;
            RecyclerView chapterList = rootView.findViewById(id);
            if (chapterList == null) {
                break missingId;
            }
            // Reached only when all 21 lookups succeeded; rootView is cast again for the rootView
            // parameter and the earlier cast result fills motionLayout, so both fields get the
            // same object.
            return new PlayerVideoBinding((MotionLayout) rootView, motionLayout, videoContainer, playerView, captionOverlay, rewindLayout, rewindImage, rewindText, forwardLayout, forwardImage, forwardText, bottomController, playButton, seekBar, seekBarTouchArea, captionButton, actionButton, bottomPanel, chapterLayout, chapterIcon, chapterCount, chapterScroll, chapterList);
        }
        // Runs only after a break. getResourceName turns the numeric id into a package:type/entry
        // string, so a missing seekBar gives a message ending in id/seekBar; if the id has no
        // resource name it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked and reaches callers of bind and of both inflate overloads,
        // since they return bind's result directly.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
