/*
 * Drives one ExoPlayer for video. onCreateView builds the player, attaches it to both the
 * PlayerView and a separate control view, and wires the click, touch, layout and motion listeners.
 * Requests observed from AlbumRepository go to onPlayRequest, which appends media sources and
 * playlist entries. refreshMediaInfo then loads details, chapters and captions for the player's
 * current item, and drops any late reply whose id no longer matches currentMedia. A main-looper
 * Handler runs the 500 ms progress tick and the controls auto-hide, and a Timer runs the sleep
 * countdown. onDestroyView cancels these and releases the player, while the static videoList
 * (mediaList) and playlist keep the queue until dismissPlayer clears it.
 */
package io.zenderen.zenderen.fragment;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlayer;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import adapter.ChapterAdapter;
import app.common.DialogHelper;
import app.databinding.PlayerMenuBinding;
import app.databinding.PlayerVideoBinding;
import app.config.PreferenceStore;
import app.listeners.BaseFragment;
import app.listeners.ControlsHideRunnable;
import app.listeners.PlaybackSpeedClickListener;
import app.listeners.PlayerAnimationListener;
import app.listeners.PlayerClickListener;
import app.listeners.PlayerDismissListener;
import app.listeners.PlayerLayoutChangeListener;
import app.listeners.PlayerPreDrawListener;
import app.listeners.PlayerProgressTimerTask;
import app.listeners.PlayerReadyListener;
import app.listeners.PlayerRunnable;
import app.listeners.PlayerStateListener;
import app.listeners.PlayerTouchListener;
import app.listeners.PlayerVideoObserver;
import app.listeners.RefreshableView;
import app.util.AppUtils;
import config.AppConfig;
import core.FeatureToggle;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.common.MusicService;
import io.zenderen.zenderen.models.Caption;
import io.zenderen.zenderen.models.Chapter;
import io.zenderen.zenderen.models.MediaDetail;
import io.zenderen.zenderen.models.MediaItem;
import io.zenderen.zenderen.models.PlayItem;
import io.zenderen.zenderen.models.PlaybackState;
import io.zenderen.zenderen.models.PlayerState;
import io.zenderen.zenderen.models.PlaylistItem;
import playback.PlaybackController;
import player.PlayerTransition;
import repository.AlbumRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The video player in MainActivity's player container: plays the VIDEO items asked for through
 * AlbumRepository.setCurrentMedia, expands into the detail layout or collapses into the bottom
 * bar, and offers captions, chapters, speed, sleep timer, screen transfer, PC view, full screen
 * and the playlist.
 */
public class PlayerVideoFragment extends BaseFragment implements RefreshableView {
    /**
     * Static, so it outlives each instance; it gains one entry per queued video and is cleared
     * together with mediaList.
     */
    public static ArrayList playlist = new ArrayList();
    public static ArrayList videoList = new ArrayList();
    public static ArrayList menuItems = new ArrayList();
    /**
     * Offered in the SPEED sheet; a row counts as selected when its entry equals playbackSpeed.
     */
    public static final ArrayList<Double> PLAYBACK_SPEEDS = new ArrayList<>(Arrays.asList(0.5, 0.75, 1.0, 1.25, 1.5, 2.0));
    /**
     * Index-aligned with optionLabels: the same index gives a value and its label.
     */
    public static final ArrayList<Integer> optionValues = new ArrayList<>(Arrays.asList(15, 30, 60, 90));
    public static final ArrayList<Integer> optionLabels = new ArrayList<>(Arrays.asList(R.string.sleep_timer_15, R.string.sleep_timer_30, R.string.sleep_timer_60, R.string.sleep_timer_90));
    /**
     * Index-aligned with NAMES; languageName tests these as prefixes in this order and takes the
     * first match, so reordering changes results.
     */
    private static final String[] TAGS = {"ko", "en", "ja", "zh", "es", "pt", "th", "id", "ms", "ar", "fr", "vi"};
    private static final String[] NAMES = {"한국어", "English", "日本語", "简体字", "Español", "Português", "ภาษาไทย", "bahasa Indonesia", "Melayu", "عربي", "Français", "Tiếng Việt"};

    public PlayerVideoBinding binding;
    public ExoPlayer player;
    public Player remotePlayer;
    public boolean isLocalPlayback = true;
    public CastContext castContext;
    public CastContext playerController;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The very same list as the static videoList, not a copy, so clearing either clears both;
     * entries are appended in step with the player's media items, so index i here is player item
     * i.
     */
    public final ArrayList mediaList = videoList;
    public MediaDetail currentMedia;
    public MediaDetail mediaDetail;
    public MediaItem currentItem;
    /**
     * currentVideo and videoInfo point to this same object.
     */
    public final VideoInfo video = new VideoInfo();
    public final VideoInfo currentVideo = video;
    public final VideoInfo videoInfo = video;
    public String videoKey = "";
    /**
     * Id of the last video asked to play; the resumePosition observer uses it to build the
     * "VIDEO_POSITION_" key that dismissPlayer saves under currentMedia.id.
     */
    public String pendingMediaKey = "";
    public boolean firstLoad = true;
    public boolean isVideoReady;
    public boolean playerReady;
    public boolean isReleased;
    /**
     * Starts true and is rewritten by setExpanded whenever a motion transition completes.
     */
    public boolean isExpanded = true;
    public boolean expandRequested;
    public boolean isFullscreen;
    /**
     * setFullscreen always writes isFullscreen and isFullScreen together; fullScreenMode takes a
     * copy in applyFullScreen.
     */
    public boolean isFullScreen;
    public boolean fullScreenMode;
    public boolean controlsShown = true;
    public boolean controlsLocked;
    public boolean seeking;
    public boolean captionsOn = true;
    /**
     * setFullscreen clears it to null, and applyFullScreen sets it to the mode it last laid out.
     */
    public Boolean lastFullScreenState;
    public final MutableLiveData<Long> resumePosition = new MutableLiveData<>();
    public final MutableLiveData<String> selectedValue = new MutableLiveData<>();
    public int screenWidth;
    public int videoWidth;
    public int videoHeight;
    public int viewWidth;
    public int viewHeight;
    public int resizeCount;
    public int rewindCount;
    public int forwardCount;
    public int playSeconds;
    /**
     * -1 means no chapter is highlighted yet; highlightChapter redraws only when the computed
     * index differs from this.
     */
    public int selectedChapter = -1;
    public int pendingChapterIndex = -1;
    /**
     * Every posted task runs on the main thread; stopHandler empties this handler's whole queue at
     * once.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable rewindHideTask;
    public Runnable forwardHideTask;
    public Timer timer;
    public TimerTask playTimerTask;
    public AppController playerActivity;
    public Long previousTrackOption = 3000L;
    public Long playbackState = previousTrackOption;
    public String touchDownTarget = "";
    public String touchUpTarget = "";
    public float touchDownProgress;
    public ArrayList<String> languages = new ArrayList<>();
    public ArrayList<String> languageCodes = new ArrayList<>();
    /**
     * Starts from AppConfig.captionLanguage; the LANGUAGE sheet compares rows against it.
     */
    public String captionLanguage = AppConfig.captionLanguage;
    /**
     * A boxed Double compared with equals against PLAYBACK_SPEEDS; the initial 1.0 matches the
     * third entry.
     */
    public Double playbackSpeed = 1.0;
    public View speedBadge;
    public TextView speedLabel;
    public AppCompatDialog optionDialog;
    public AppCompatDialog menuDialog;
    public WindowController windowController;
    public final ControlsAnimator controlsAnimator = new ControlsAnimator();
    public final ControlsHideHandler controlsHideHandler = new ControlsHideHandler();
    public final ArrayList<Chapter> chapters = new ArrayList<>();
    public final ArrayList<Long> chapterTimes = new ArrayList<>();
    public boolean hasChapters;
    public final FeatureToggle chapterToggle = new FeatureToggle();
    public ChapterAdapter chapterAdapter;
    public boolean captionsLoaded;
    public final ArrayList<Caption> captions = new ArrayList<>();
    public final ArrayList<Long> captionTimes = new ArrayList<>();
    /**
     * Replaced each time showPlayingOptions runs, after the previous one has been cancelled.
     */
    private Timer sleepTimer;
    /**
     * Kept so that onStop can unregister the same callback instance that onStart registered.
     */
    private Activity.ScreenCaptureCallback captureCallback;
    /**
     * Kept so that onDestroyView can remove this exact listener from the view tree.
     */
    private PlayerPreDrawListener preDrawListener;
    /**
     * Reposts itself every 500 ms only while the player is playing; onPlayingChanged removes it
     * before posting again, so at most one chain runs.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (player != null && player.isPlaying()) handler.postDelayed(this, 500L);
        }
    };

    /**
     * What the menus know of the video on screen.
     */
    public static final class VideoInfo {
        /**
         * The id of the shown media, set in onMediaLoaded; pcViewable and duration come from the
         * loaded track details.
         */
        public int videoNo;
        public boolean pcViewable;
        public String selectedValue = "";
        public int duration;
    }

    /**
     * Shows or hides the system bars around the full-screen video.
     */
    public static final class WindowController {
        private final WindowInsetsControllerCompat controller;

        public WindowController(Window window, View view) {
            controller = WindowCompat.getInsetsController(window, view);
            // With this behaviour, swiping at the edge brings hidden bars back only for a while
            // before they hide again.
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }

        public void hideSystemBars() {
            controller.hide(WindowInsetsCompat.Type.systemBars());
        }

        public void showSystemBars() {
            controller.show(WindowInsetsCompat.Type.systemBars());
        }
    }

    /**
     * Shows or hides the full-screen controls; shown controls hide again after 3 s.
     */
    public final class ControlsAnimator {
        public void setVisible(boolean visible) {
            if (binding == null) return;
            // Turned on before showing, because the PlayerView shows its controller only while
            // controller use is enabled.
            binding.playerView.setUseController(true);
            if (visible) {
                binding.playerView.showController();
                // The pending hide is removed before the new one is posted, so only the newest 3 s
                // countdown survives.
                controlsHideHandler.removeHideCallbacks();
                handler.postDelayed(controlsHideHandler.hide, 3000L);
            } else {
                binding.playerView.hideController();
            }
        }
    }

    /**
     * The pending auto-hide of the controls; removeHideCallbacks drops it.
     */
    public final class ControlsHideHandler {
        /**
         * One final Runnable, because removeCallbacks matches by instance; it posts a hide through
         * showControls.
         */
        public final Runnable hide = () -> showControls(false, 0L);

        public void removeHideCallbacks() {
            handler.removeCallbacks(hide);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        playerActivity = appController;
        castContext = playerController = CastContext.getSharedInstance(activity);
        // Registered with this fragment as the lifecycle owner, so the callback goes away when the
        // fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Full screen or expanded: PlayerClickListener mode 8 handles back (slot 8 of the
                // button array is empty, so back is how that mode is reached).
                if (isFullScreen || isExpanded) new PlayerClickListener(PlayerVideoFragment.this, 8).onClick(null);
                else {
                    // Otherwise the callback disables itself and re-dispatches, so the next
                    // callback or the activity handles back; without this the call would land here
                    // again. It is enabled again right after.
                    setEnabled(false);
                    requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    setEnabled(true);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = PlayerVideoBinding.inflate(inflater, container, false);
        // The fragment instance can build a new view after onDestroyView set this flag, so each
        // new view resets it.
        isReleased = false;
        // A fresh Timer for each view, because onDestroyView cancels it and a cancelled Timer
        // cannot schedule again.
        timer = new Timer();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        player = new ExoPlayer.Builder(activity).build();
        // Paired with the removal from MusicService.players in onDestroyView.
        MusicService.playAlone(player);
        player.addListener(new PlayerStateListener(this));
        player.addListener(new PlayerReadyListener(this));
        // Uses the stored playbackSpeed, so a rebuilt view keeps the speed chosen earlier.
        player.setPlaybackParameters(new PlaybackParameters(playbackSpeed.floatValue()));
        binding.playerView.setPlayer(player);
        // The PlayerView's own controller starts off, and the separate controlView drives the same
        // player; applyFullScreen later switches between them.
        binding.playerView.setUseController(false);
        binding.controlView.setPlayer(player);
        speedBadge = binding.speedBadge;
        speedLabel = binding.speedLabel;
        windowController = new WindowController(activity.getWindow(), binding.getRoot());
        // The array index is the PlayerClickListener mode, so moving a button changes what it
        // does; slots 8 and 9 are null and are used elsewhere (8 by back, and 13 and 14 by
        // handleTap past the end).
        View[] buttons = {binding.collapseButton, binding.playlistButton, binding.languageButton, binding.moreButton, binding.actionButton,
                binding.albumText, binding.addButton, binding.fullscreenButton, null, null, binding.closeButton,
                binding.controlView.findViewById(R.id.exo_prev), binding.controlView.findViewById(R.id.exo_next)};
        for (int mode = 0; mode < buttons.length; mode++) {
            if (buttons[mode] != null) buttons[mode].setOnClickListener(new PlayerClickListener(this, mode));
        }
        binding.captionButton.setOnClickListener(v -> toggleCaptions());
        // PlayerTouchListener modes 0, 1 and 2 separate the player surface, the seek-bar area and
        // the motion layout.
        binding.playerView.setOnTouchListener(new PlayerTouchListener(this, 0));
        binding.videoContainer.setOnClickListener(v -> setControlsVisible(!binding.controlView.isVisible()));
        binding.seekBarTouchArea.setOnTouchListener(new PlayerTouchListener(this, 1));
        binding.motionLayout.setOnTouchListener(new PlayerTouchListener(this, 2));
        binding.motionLayout.addOnLayoutChangeListener(new PlayerLayoutChangeListener(this, 0));
        binding.videoContainer.addOnLayoutChangeListener(new PlayerLayoutChangeListener(this, 1));
        binding.getRoot().getViewTreeObserver().addOnPreDrawListener(preDrawListener = new PlayerPreDrawListener(this));
        // the scene's constraint sets leave these views the visibility the code gives them
        for (int set : binding.motionLayout.getConstraintSetIds()) {
            for (int id : new int[]{R.id.rewindLayout, R.id.forwardLayout, R.id.bottomPanel, R.id.bottomController}) binding.motionLayout.getConstraintSet(set).setVisibilityMode(id, ConstraintSet.VISIBILITY_MODE_IGNORE);
        }
        binding.motionLayout.setTransitionListener(new MotionLayout.TransitionListener() {
            @Override
            public void onTransitionStarted(MotionLayout layout, int start, int end) {
            }

            @Override
            public void onTransitionChange(MotionLayout layout, int start, int end, float progress) {
                // Each step of the motion is mirrored on the main activity's layout as it happens.
                if (mainActivity != null) PlayerTransition.applyProgress(mainActivity.binding, progress, false);
            }

            @Override
            public void onTransitionCompleted(MotionLayout layout, int state) {
                // Only the detailInfoLayout end state counts as expanded; completing at any other
                // state collapses.
                setExpanded(state == R.id.detailInfoLayout);
                // 0 for expanded and 1 for collapsed, the same mapping applyFullScreen uses.
                if (mainActivity != null) PlayerTransition.applyProgress(mainActivity.binding, isExpanded ? 0f : 1f, false);
            }

            @Override
            public void onTransitionTrigger(MotionLayout layout, int trigger, boolean positive, float progress) {
            }
        });
        chapterToggle.target = binding.chapterList;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Each play request reaches onPlayRequest through this observer, which lives only as long
        // as the view.
        AlbumRepository.getCurrentMedia().observe(getViewLifecycleOwner(), this::onPlayRequest);
        resumePosition.observe(getViewLifecycleOwner(), position -> {
            // Seeks only when the saved position is later than the given one, so it never moves
            // playback backwards; for example 5 000 against a saved 120 000 seeks to 120 000, and
            // 200 000 leaves playback where it is.
            long stopped = PreferenceStore.prefs.getLong("VIDEO_POSITION_" + pendingMediaKey, 0L);
            if (position < stopped) player.seekTo(stopped);
            updateProgress();
        });
        selectedValue.observe(getViewLifecycleOwner(), new PlayerVideoObserver(this, 0));
        // The static queue outlived the previous view, so its items are loaded into this new
        // player and playback starts if any are left.
        for (Object media : mediaList) {
            player.addMediaSource(AppUtils.createMediaSourceFactory(activity, (MediaDetail) media));
        }
        if (!mediaList.isEmpty()) {
            player.prepare();
            player.play();
        }
        // Marks the player as open; dismissPlayer posts the matching false state.
        AlbumRepository.setPlayerState(new PlayerState(true));
    }

    /**
     * While the player shows, a screen capture shows the capture warning.
     */
    @Override
    public void onStart() {
        super.onStart();
        // registerScreenCaptureCallback exists only from API 34, hence the check; the lambda reads
        // currentMedia when the capture happens, not when it is registered.
        if (Build.VERSION.SDK_INT >= 34) activity.registerScreenCaptureCallback(activity.getMainExecutor(), captureCallback = () -> {
            PlaybackState state = new PlaybackState();
            state.currentMedia = currentMedia;
            AppUtils.showCaptureWarning(mainActivity, state, false);
        });
    }

    @Override
    public void onStop() {
        if (Build.VERSION.SDK_INT >= 34) activity.unregisterScreenCaptureCallback(captureCallback);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The order matters: pending handler work is dropped first so none of it touches the
        // binding, listeners are detached while the binding still exists, and the player is
        // removed from MusicService.players before it is released.
        isReleased = true;
        stopHandler();
        timer.cancel();
        if (sleepTimer != null) sleepTimer.cancel();
        binding.getRoot().getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        if (mainActivity != null) PlayerTransition.applyProgress(mainActivity.binding, 0f, false);
        MusicService.players.remove(player);
        player.release();
        // Cleared last, after every step above that still needs the views.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Cleared in onDestroy rather than onDestroyView, so subscriptions last across view
        // rebuilds.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Queues a requested video; the first of a new list replaces the queue, and a request to play
     * starts at that item.
     */
    public void onPlayRequest(PlayItem item) {
        // Only VIDEO requests are handled, and only once the view has created the player.
        if (item == null || item.media == null || !"VIDEO".equals(item.media.mediaType) || player == null) return;
        ArrayList<MediaDetail> queued = PlaybackController.queueOf(item.media);
        // When a reload replaces the queue and a queue is known, each queued item is requested
        // again: only the first one (by identity) replaces, only the requested media keeps
        // playWhenReady, and each passes false in the reload position. For example, with [A, B, C]
        // and B requested, A clears and queues, B plays, and C is appended.
        if (item.reload && item.replaceQueue && queued != null) {
            for (MediaDetail each : queued) onPlayRequest(new PlayItem(each, item.startMs, item.playWhenReady && each == item.media, false, each == queued.get(0)));
            return;
        }
        // The static lists and the player are cleared together, so their indexes stay aligned.
        if (item.replaceQueue) {
            mediaList.clear();
            playlist.clear();
            player.clearMediaItems();
        }
        MediaDetail media = item.media;
        mediaList.add(media);
        PlaylistItem entry = new PlaylistItem();
        entry.id = media.id;
        entry.title = media.title;
        entry.artist = media.artist;
        entry.imageUrl = media.coverUrl == null ? "" : media.coverUrl;
        entry.contentType = "DVD";
        entry.itemNo = playlist.size() + 1; // the order queued, newest highest
        playlist.add(entry);
        // Appended in the same order as mediaList, which keeps player index i on mediaList entry
        // i.
        player.addMediaSource(AppUtils.createMediaSourceFactory(activity, media));
        if (item.playWhenReady) {
            // Stored so that the resumePosition observer looks up this video's saved position.
            pendingMediaKey = String.valueOf(media.id);
            firstLoad = true;
            binding.loadingView.setVisibility(View.VISIBLE);
            // The new item is the last one, so the index is mediaList.size() - 1, starting at
            // startMs; the seek runs before refreshMediaInfo, which reads the current index.
            player.seekTo(mediaList.size() - 1, item.startMs);
            player.prepare();
            player.setPlayWhenReady(true);
            refreshMediaInfo();
        }
    }

    /**
     * Shows the item now in the player and loads its details, chapters and captions.
     */
    public void refreshMediaInfo() {
        if (player == null || binding == null || mediaList.isEmpty()) return;
        // Clamped to [0, size - 1]; for example, index 5 with 3 entries picks entry 2, and -1
        // picks 0.
        int index = Math.min(Math.max(player.getCurrentMediaItemIndex(), 0), mediaList.size() - 1);
        MediaDetail media = (MediaDetail) mediaList.get(index);
        // Details are already loaded for this media; reloadCard clears currentItem to get past
        // this check.
        if (media == currentMedia && currentItem != null) return;
        onMediaLoaded(media);
        // The old chapters are hidden until the new ones arrive.
        hasChapters = false;
        onChaptersUpdated();
        dataViewModel.getTracks(activity, String.valueOf(media.id)).observe(getViewLifecycleOwner(), items -> {
            if (items == null || items.isEmpty() || binding == null) return;
            if (media.id != currentMedia.id) return; // a late reply for a video no longer shown
            currentItem = items.get(0);
            video.pcViewable = currentItem.subtitleEnabled;
            video.duration = currentItem.duration;
            languages = new ArrayList<>(currentItem.languages);
            languageCodes.clear();
            // The list receives display names from languageName, not codes; for example "ja"
            // becomes 日本語.
            for (String code : languages) languageCodes.add(languageName(code));
            dataViewModel.getChapters(media.id).observe(getViewLifecycleOwner(), chapters -> {
                if (media.id == currentMedia.id) new PlayerVideoObserver(this, 1).onChanged(chapters); // none for a video no longer shown
            });
            // Runs after currentMedia and currentItem are set, because reloadCaptions captures
            // currentMedia.
            reloadCaptions();
        });
    }

    /**
     * Takes the details of the media now playing.
     */
    public void onMediaLoaded(MediaDetail media) {
        currentMedia = mediaDetail = media;
        video.videoNo = media.id;
        // The key joins the album key and the media id with "_".
        videoKey = media.albumKey + "_" + media.id;
        albumViewModel.currentMedia.setValue(media);
        if (binding != null) {
            binding.titleText.setText(media.title);
            binding.albumText.setText(media.albumTitle);
        }
    }

    public void hideLoading() {
        // Both ready flags are set together, and the video container is made fully opaque.
        isVideoReady = playerReady = true;
        binding.loadingView.setVisibility(View.GONE);
        binding.videoContainer.setAlpha(1.0f);
    }

    public void handleIdle() {
        binding.loadingView.setVisibility(View.GONE);
        // An idle player with an error shows a toast; without an error the loading view is simply
        // hidden.
        if (player.getPlayerError() != null) Toast.makeText(activity, R.string.err_serve, Toast.LENGTH_SHORT).show();
    }

    public void updatePlayingState(boolean playing) {
        if (binding == null) return;
        int icon = playing ? R.drawable.ic_player_pause : R.drawable.ic_card_play;
        binding.playButton.setImageResource(icon);
        binding.miniPlayButton.setImageResource(icon);
    }

    public void onPlayingChanged(boolean playing) {
        updatePlayingState(playing);
        // Removed before posting, so repeated true calls never start a second progress chain.
        handler.removeCallbacks(progressTask);
        if (playing) handler.post(progressTask);
    }

    public void showControls(boolean show, long delayMs) {
        handler.postDelayed(() -> {
            controlsShown = show;
            // binding is checked when the task runs, since the view can be gone by the end of the
            // delay.
            if (binding != null) binding.getRoot().post(new PlayerRunnable(this, binding, 1));
        }, delayMs);
    }

    public void setControlsVisible(boolean visible) {
        controlsShown = visible;
        // The control view shows only when not in full screen and with the motion at progress 0;
        // every other case hides it.
        if (visible && !isFullScreen && binding.motionLayout.getProgress() == 0f) binding.controlView.show();
        else binding.controlView.hide();
    }

    public void refreshControls() {
        updatePlayingState(player != null && player.getPlayWhenReady());
        updateProgress();
    }

    public void resetControls() {
        binding.rewindLayout.setVisibility(View.GONE);
        binding.forwardLayout.setVisibility(View.GONE);
        // Both counters go back to zero along with their hidden layouts.
        rewindCount = forwardCount = 0;
        refreshControls();
    }

    /**
     * Moves the detail panel above the bottom system inset; animated when asked.
     */
    public void updatePlayerLayout(boolean animate) {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(binding.getRoot());
        // The navigation-bar bottom inset, or 0 when no insets are attached yet.
        int bottom = insets == null ? 0 : insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        ConstraintSet set = binding.motionLayout.getConstraintSet(R.id.detailInfoLayout);
        // Animates from the bottom margin stored in the detailInfoLayout constraint set; for
        // example 0 to a 48 px inset over 200 ms, or in one step when animate is false.
        int from = set == null ? 0 : set.getConstraint(binding.bottomPanel.getId()).layout.bottomMargin;
        ValueAnimator animator = ValueAnimator.ofInt(from, bottom);
        animator.setDuration(animate ? 200L : 0L);
        animator.addUpdateListener(new PlayerAnimationListener(this, animate ? 1 : 0));
        animator.start();
    }

    public void adjustVideoSize() {
        VideoSize size = player.getVideoSize();
        videoWidth = size.width;
        videoHeight = size.height;
        // The size is applied in a task posted to the root view, so it runs after the view's
        // current work.
        binding.getRoot().post(new PlayerRunnable(this, binding, 0));
    }

    public void togglePlayback() {
        // At STATE_ENDED the player seeks to 0 first, so playing again starts from the beginning.
        if (player.getPlaybackState() == Player.STATE_ENDED) player.seekTo(0L);
        player.setPlayWhenReady(!player.getPlayWhenReady());
    }

    public void setSeeking(boolean seeking) {
        this.seeking = seeking;
    }

    public void seekTo(boolean fromUser, long positionMs) {
        if (player == null) return;
        // Negative targets clamp to 0; a seek made by the user also shows the controls at once.
        player.seekTo(Math.max(0L, positionMs));
        if (fromUser) showControls(true, 0L);
        updateProgress();
    }

    public long getCurrentPosition() {
        return player == null ? 0L : player.getCurrentPosition();
    }

    public long getDuration() {
        // ExoPlayer reports an unknown duration as a negative value, which is clamped to 0 here so
        // callers never divide by it.
        return player == null ? 0L : Math.max(0L, player.getDuration());
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    private void setExpanded(boolean expanded) {
        isExpanded = expanded;
        // Cleared whenever a transition completes.
        expandRequested = false;
        if (binding != null) {
            binding.miniBar.setVisibility(expanded ? View.GONE : View.VISIBLE);
            // Taps on the video container count only while expanded.
            binding.videoContainer.setClickable(expanded);
        }
    }

    /**
     * The named control under the touch: the mini bar's buttons or MAIN while collapsed, the
     * controller's buttons while expanded, else "".
     */
    public String getTouchTarget(MotionEvent event) {
        if (!isExpanded) {
            if (hits(binding.miniPlayButton, event)) return "MINIPLAY";
            if (hits(binding.miniNextButton, event)) return "MININEXT";
            if (hits(binding.miniPlaylistButton, event)) return "MINIPLAYLIST";
            // While collapsed, any touch off the mini-bar buttons counts as MAIN.
            return "MAIN";
        }
        if (hits(binding.prevButton, event)) return "PREVTRACK";
        if (hits(binding.nextButton, event)) return "NEXTTRACK";
        if (hits(binding.playButton, event)) return "PLAY";
        return "";
    }

    private static boolean hits(View view, MotionEvent event) {
        Rect rect = new Rect();
        // Compares the raw touch point with the view's global visible rectangle; views that are
        // not shown never match.
        return view.isShown() && view.getGlobalVisibleRect(rect) && rect.contains((int) event.getRawX(), (int) event.getRawY());
    }

    /**
     * A full-screen tap: the left third rewinds, the right third forwards, the middle toggles the
     * controls.
     */
    public void handleTap(float x) {
        int width = binding.videoContainer.getWidth();
        // For example, with a width of 900, x below 300 rewinds, x above 600 forwards, and
        // anything else posts ControlsHideRunnable mode 2.
        if (x < width / 3f) new PlayerClickListener(this, 13).onClick(binding.rewindLayout);
        else if (x > width * 2 / 3f) new PlayerClickListener(this, 14).onClick(binding.forwardLayout);
        else handler.post(new ControlsHideRunnable(this, 2));
    }

    public void setFullscreen(boolean fullscreen) {
        isFullscreen = isFullScreen = fullscreen;
        // Full screen locks to sensor landscape; leaving it hands the orientation back as
        // unspecified.
        activity.setRequestedOrientation(fullscreen ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        if (fullscreen) windowController.hideSystemBars();
        else windowController.showSystemBars();
        // Cleared so that the next applyFullScreen records the new mode.
        lastFullScreenState = null;
        binding.getRoot().invalidate();
    }

    /**
     * Lays the player out for the whole screen (full screen or the expanded detail) or for the
     * bottom bar.
     */
    public void applyFullScreen(boolean full) {
        lastFullScreenState = full;
        fullScreenMode = isFullScreen;
        ViewGroup.LayoutParams params = binding.videoContainer.getLayoutParams();
        // Outside full screen the height is 16:9 of the screen width; 1080 gives 1080 * 9 / 16 =
        // 607 after integer division.
        params.height = isFullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : screenWidth * 9 / 16;
        binding.videoContainer.setLayoutParams(params);
        // The height is also written into the detailInfoLayout constraint set, so the motion
        // layout keeps it.
        binding.motionLayout.getConstraintSet(R.id.detailInfoLayout).constrainHeight(R.id.videoContainer, params.height);
        binding.bottomPanel.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
        binding.bottomController.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
        // The PlayerView controller is used only in full screen; otherwise the bottom controller
        // is shown.
        binding.playerView.setUseController(isFullScreen);
        setControlsVisible(full);
        if (mainActivity != null) PlayerTransition.applyProgress(mainActivity.binding, full ? 0f : 1f, false);
    }

    public void collapsePlayer() {
        // From full screen, collapse only leaves full screen; otherwise the motion runs to its end
        // (the bottom bar).
        if (isFullScreen) setFullscreen(false);
        else binding.motionLayout.transitionToEnd();
    }

    public void dismissPlayer() {
        // Saves 0 for an ended video, so the resume observer will not jump to the end next time;
        // the key matches the "VIDEO_POSITION_" lookup.
        if (currentMedia != null) PreferenceStore.prefs.edit().putLong("VIDEO_POSITION_" + currentMedia.id, player.getPlaybackState() == Player.STATE_ENDED ? 0L : player.getCurrentPosition()).apply();
        player.stop();
        player.clearMediaItems();
        mediaList.clear();
        playlist.clear();
        AlbumRepository.setPlayerState(new PlayerState(false));
        if (isFullScreen) setFullscreen(false);
        // Allows removal even after the activity has saved its state.
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    public void updatePlayer(boolean prepare, int positionMs) {
        binding.playerView.setPlayer(player);
        if (prepare) player.prepare();
        player.seekTo(positionMs);
    }

    public void stopHandler() {
        // A null token removes every callback and message: the progress tick, the controls
        // auto-hide, and delayed showControls tasks.
        handler.removeCallbacksAndMessages(null);
    }

    public void reloadCard() {
        // Clearing currentItem gets past the early return in refreshMediaInfo, so details load
        // again.
        currentItem = null;
        refreshMediaInfo();
    }

    @Override
    public void refresh() {
        reloadCard();
    }

    private void updateProgress() {
        if (binding == null || player == null) return;
        long position = getCurrentPosition();
        long duration = getDuration();
        // While the user is seeking the bar is left alone, so the drag is not overwritten.
        if (!seeking) {
            binding.seekBar.setMax(100);
            // The position is multiplied as a long before dividing; 30 000 of 120 000 gives 25,
            // and an unknown (0) duration gives 0.
            binding.seekBar.setProgress(duration > 0 ? (int) (position * 100 / duration) : 0);
        }
        // Captions and chapters follow the same 500 ms tick as the seek bar.
        if (!captions.isEmpty()) showCaption(position);
        if (chapterAdapter != null) highlightChapter((int) position);
    }

    private void toggleCaptions() {
        captionsOn = !captionsOn;
        // The overlay shows only when captions are on and some are loaded.
        binding.captionOverlay.setAlpha(captionsOn && !captions.isEmpty() ? 1.0f : 0.0f);
    }

    public void showCaption(long positionMs) {
        String text = "";
        // Expects captionTimes in ascending order and index-aligned with captions; with times [0,
        // 5000, 9000] at 7000 the text of caption 1 is shown, and a position before the first time
        // gives "".
        for (int i = 0; i < captionTimes.size() && captionTimes.get(i) <= positionMs; i++) text = captions.get(i).text;
        binding.captionText.setText(text);
        binding.captionOverlay.setAlpha(captionsOn ? 1.0f : 0.0f);
    }

    public void reloadCaptions() {
        if (currentMedia == null || binding == null) return;
        captionsLoaded = false;
        // The media is captured so that a reply for an older video is ignored.
        MediaDetail media = currentMedia;
        dataViewModel.getCaptions(media.id, captionLanguage).observe(getViewLifecycleOwner(), captions -> {
            if (media.id == currentMedia.id) new PlayerVideoObserver(this, 3).onChanged(captions);
        });
        // Setting this value triggers PlayerVideoObserver mode 0 on the observer registered in
        // onViewCreated.
        selectedValue.setValue(AppUtils.languageShortName(captionLanguage));
    }

    /**
     * The chosen caption language arrived: it labels the caption button.
     */
    public void onValueLoaded() {
        if (binding != null) binding.captionButton.setContentDescription(getString(R.string.label_caption) + " " + video.selectedValue);
    }

    public void onChaptersUpdated() {
        chapterToggle.apply(hasChapters);
        // Without chapters the chapter layout is hidden as well as toggled.
        if (!hasChapters) binding.chapterLayout.setVisibility(View.GONE);
    }

    public void highlightChapter(int positionMs) {
        int index = AppUtils.indexOfFirstGreater(positionMs, chapterTimes);
        // The adapter is redrawn only when the index changes, so the 500 ms tick does not rebind
        // the list each time.
        if (index != selectedChapter && chapterAdapter != null) {
            selectedChapter = index;
            chapterAdapter.selected = index;
            chapterAdapter.notifyDataSetChanged();
        }
    }

    private static String languageName(String code) {
        for (int i = 0; i < TAGS.length; i++) {
            // Lower-cased before matching, and the first prefix wins: "pt-BR" gives Português,
            // while an unmatched code such as "de" gives English.
            if (code.toLowerCase(Locale.ROOT).startsWith(TAGS[i])) return NAMES[i];
        }
        return "English";
    }

    /**
     * A bottom sheet of the given layout; its close button dismisses it.
     */
    public AppCompatDialog showBottomSheet(int layoutId) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        dialog.setContentView(layoutId);
        View close = dialog.findViewById(R.id.close_button);
        // Layouts without a close_button simply get no close handler.
        if (close != null) close.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(new PlayerDismissListener(this, dialog, 1));
        // menuDialog tracks the sheet that is currently open.
        menuDialog = dialog;
        dialog.show();
        return dialog;
    }

    /**
     * The LANGUAGE (caption) or SPEED sheet.
     */
    public void showSettingSheet(String type) {
        boolean language = "LANGUAGE".equals(type);
        AppCompatDialog dialog = showBottomSheet(R.layout.dialog_profile_list);
        // This replaces the dismiss listener set by showBottomSheet, and the sheet moves from
        // menuDialog to optionDialog.
        dialog.setOnDismissListener(new PlayerDismissListener(this, dialog, 0));
        optionDialog = dialog;
        menuDialog = null;
        PlayerMenuBinding sheet = PlayerMenuBinding.bind(dialog.findViewById(R.id.sheet_layout));
        sheet.titleText.setText(language ? R.string.label_language : R.string.label_playback_speed);
        int count = language ? languageCodes.size() : PLAYBACK_SPEEDS.size();
        for (int i = 0; i < count; i++) {
            LinearLayoutCompat row = new LinearLayoutCompat(activity, null);
            // Speed labels come from Double.toString, so 1.0 reads "1.0x" and 1.25 reads "1.25x".
            String label = language ? languageCodes.get(i) : PLAYBACK_SPEEDS.get(i) + "x";
            // A language row is selected when the display name of its label equals
            // captionLanguage; a speed row is selected when its value equals playbackSpeed.
            boolean selected = language ? AppUtils.languageDisplayName(label).equals(captionLanguage) : PLAYBACK_SPEEDS.get(i).equals(playbackSpeed);
            DialogHelper.addChoiceRow(activity, row, selected, label);
            sheet.itemContainer.addView(row);
            // Language rows pass a one-based index (i + 1) and speed rows a zero-based one, with
            // listener mode 0 for language and 1 for speed.
            row.setOnClickListener(new PlaybackSpeedClickListener(this, language ? i + 1 : i, dialog, language ? 0 : 1));
        }
    }

    public void showSettingDialog(String type) {
        showSettingSheet(type);
    }

    /**
     * Marks the sleep-timer sheet as running or not.
     */
    public static void updateTimerOption(PlayerMenuBinding binding, boolean on) {
        binding.titleText.setSelected(on);
    }

    public static void applyPlayingState(PlayerMenuBinding binding, boolean on) {
        updateTimerOption(binding, on);
    }

    /**
     * Starts the sleep countdown from the chosen time.
     */
    public void applySleepTimer(PlayerMenuBinding binding) {
        // The countdown restarts from the chosen total each time it is applied.
        appController.remainingSeconds = appController.sleepTimerSeconds;
        showPlayingOptions(binding);
    }

    /**
     * Shows the running countdown on this sheet.
     */
    public void showPlayingOptions(PlayerMenuBinding binding) {
        // The previous timer is cancelled first so only one countdown ticks; the first tick comes
        // after 1 s, then one every second.
        if (sleepTimer != null) sleepTimer.cancel();
        sleepTimer = new Timer();
        sleepTimer.scheduleAtFixedRate(new PlayerProgressTimerTask(this, binding), 1000L, 1000L);
        // Shows the current remaining time at once, without waiting for the first tick.
        onSleepTick(binding, appController.remainingSeconds);
    }

    public void cancelSleepTimer(PlayerMenuBinding binding) {
        if (sleepTimer != null) sleepTimer.cancel();
        sleepTimer = null;
        // Turns the timer off and zeroes the remaining time even when no sheet binding is given.
        appController.sleepTimerOn = false;
        appController.remainingSeconds = 0;
        if (binding != null) {
            updateTimerOption(binding, false);
            binding.titleText.setText(R.string.player_sleep_timer);
        }
    }

    /**
     * One second of the sleep countdown; at 0 playback pauses and the timer ends.
     */
    public void onSleepTick(PlayerMenuBinding binding, int remaining) {
        // Negative values are clamped and shown as mm:ss; for example, 125 shows " 02:05".
        binding.titleText.setText(getString(R.string.player_sleep_timer) + String.format(Locale.ROOT, " %02d:%02d", Math.max(remaining, 0) / 60, Math.max(remaining, 0) % 60));
        if (remaining <= 0) {
            // At zero or below, playback pauses and the timer is cancelled, which also resets the
            // title.
            if (player != null) player.pause();
            cancelSleepTimer(binding);
        }
    }
}
