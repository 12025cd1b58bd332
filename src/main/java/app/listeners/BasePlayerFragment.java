/*
 * Ties a player screen to the music service's shared ExoPlayer. onViewCreated wires the buttons,
 * then picks a track number from arguments, the open request or the current media and asks the
 * subclass to load it; onTrackLoaded lines the queue up with that voice and asks for its song
 * list. The player listener updates the buttons on each event, and on a track change it loads the
 * voice that is now current. A main-thread handler refreshes the seek bar every 500 ms while
 * playing. onDestroyView detaches all of this and leaves the player running.
 */
package app.listeners;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;

import app.observer.PlayerSubscriber;
import app.viewmodels.PlayerViewModel;
import app.util.PlayerUtils;
import io.zenderen.zenderen.common.MusicService;
import io.zenderen.zenderen.models.MediaDetail;
import io.zenderen.zenderen.models.MediaItem;
import io.zenderen.zenderen.models.PlayItem;
import io.zenderen.zenderen.models.PlayRequest;
import io.zenderen.zenderen.models.PlayerAlbum;
import io.zenderen.zenderen.models.PlayerMedia;
import io.zenderen.zenderen.models.PlayerTrack;
import io.zenderen.zenderen.models.ProfileInfo;
import io.zenderen.zenderen.models.VoiceTrack;
import messages.MediaMessage;
import playback.PlaybackController;
import prefs.PreferenceUtil;
import repository.AlbumRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Shared player screen: the subclass maps its layout onto the view fields and loads its tracks;
 * this class plays the loaded track, drives the play, pause and seek controls and the progress,
 * and toggles the controls when the surface is tapped.
 */
public abstract class BasePlayerFragment extends HostFragment implements MediaMessage {
    /**
     * Read in onViewCreated for "USE_REPEAT" and "USE_SHUFFLE", which wire their buttons only when
     * set to "Y", and in onTrackLoaded for "PLAYER_TYPE"; entries must be in place before
     * onViewCreated runs.
     */
    public final HashMap<String, String> playerOptions = new HashMap<>();
    public PlayerViewModel viewModel;
    public final ArrayList<PlayerMedia> mediaList = new ArrayList<>();
    public static PlayerSubscriber logSubscriber;
    public PlaybackController playbackController;
    public ProfileInfo userInfo;
    public ExoPlayer player;
    /**
     * Emptied and refilled by each fetchSong reply; a null reply leaves it empty.
     */
    public final ArrayList songList = new ArrayList();
    /**
     * Bound to the main looper, so progressTask can touch views.
     */
    private final Handler progressHandler = new Handler(Looper.getMainLooper());
    private final Runnable progressTask = this::updateProgress;
    /**
     * Kept in a field so onDestroyView can remove this same listener from the shared player.
     */
    private final Player.Listener playingListener = new Player.Listener() {
        @Override
        public void onEvents(Player player, Player.Events events) {
            showPlaying(player.isPlaying()); // a paused track change or seek shows its times too
            // Before the first voice is shown, track changes are followed through whileQueued
            // instead.
            if (voiceTrack != null && events.contains(Player.EVENT_MEDIA_ITEM_TRANSITION)) {
                followQueue();
            }
        }
    };

    /**
     * The subclass must set these before super.onViewCreated runs. playButton, pauseButton,
     * seekBar, mainPlayerSubSurface, loadingProgress and both time texts are used without null
     * checks. previousButton must be set whenever nextButton is, and repeatButton or shuffleButton
     * whenever its option is "Y".
     */
    public View mainPlayerSurface, mainPlayerSubSurface;
    public TextView headerTitleText, headerSubtitleText, currentTimeText, totalTimeText, languageText, playlistCountText;
    public RecyclerView lyricView, playlistView;
    public SeekBar seekBar;
    public View playButton, pauseButton, previousButton, nextButton, repeatButton, shuffleButton, languageButton;
    public View languageLayout, lyricLayout, playlistButton, playerControlLayout, extraLayout, footerLayout;
    public View subMediaButton, controlLayout, lyricContainer;
    public ProgressBar loadingProgress;

    public abstract void initPlayerExtras();

    public abstract void releasePlayerExtras();

    public abstract void registerFragment(MediaMessage mediaMessage);

    public abstract void onListsLoaded(ArrayList list, ArrayList subList);

    public abstract void onPlayerClosed();

    public abstract void fetchSong(int id, String type, FetchCallback fetchCallback);

    public abstract void bindTrack(PlayerAlbum album, PlayerTrack track);

    public abstract void loadTrack(int id, TrackLoadCallback trackLoadCallback);

    public abstract void loadSubTrack(int id, int subId, TrackLoadCallback trackLoadCallback);

    public abstract void fetchSubSong(int id, int subId, String type, FetchCallback fetchCallback);

    public abstract MusicService getMusicService();

    public abstract Object getExtra(Class cls);

    public abstract void toggleControls(View view);

    public abstract void sendA2oLog(PlayerSubscriber playerSubscriber);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        viewModel = playerViewModel;
        userInfo = new ProfileInfo();
        userInfo.memberNo = PreferenceUtil.getUserNo();
        // userNo is given the same value as memberNo.
        userInfo.userNo = userInfo.memberNo;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Registers before the player is fetched, so the subclass has the message target in place
        // first.
        registerFragment(this);
        player = createPlayer();
        player.addListener(playingListener);
        playButton.setOnClickListener(v -> {
            if (player.getPlaybackState() == Player.STATE_ENDED) {
                player.seekTo(0, 0L); // after the end, play starts again from the start
            }
            player.play();
        });
        pauseButton.setOnClickListener(v -> player.pause());
        if (nextButton != null) {
            previousButton.setOnClickListener(v -> PlayerUtils.skipToPrevious(player, 3000L));
            nextButton.setOnClickListener(v -> PlayerUtils.skipToNext(player));
        }
        if ("Y".equals(playerOptions.get("USE_REPEAT"))) {
            // Switches between off and all; a player left on REPEAT_MODE_ONE goes to off on the
            // first tap.
            repeatButton.setOnClickListener(v -> player.setRepeatMode(player.getRepeatMode() == Player.REPEAT_MODE_OFF ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF));
        }
        if ("Y".equals(playerOptions.get("USE_SHUFFLE"))) {
            shuffleButton.setOnClickListener(v -> player.setShuffleModeEnabled(!player.getShuffleModeEnabled()));
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only a drag by the user seeks; without this check, the setProgress calls in
                // updateProgress would seek the player back to where it already is.
                if (fromUser) player.seekTo(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        mainPlayerSubSurface.setOnClickListener(this::toggleControls);
        // Sets the play and pause buttons and starts the progress loop before any player event has
        // come in.
        showPlaying(player.isPlaying());
        initPlayerExtras();
        // The first non-zero value wins: the "trackNo" argument, then the open request's track id,
        // then the current media's id. For example, with no argument and a request for track 7, 7
        // is loaded and the current media is ignored; 0 means none was found.
        int trackNo = getArguments() != null ? getArguments().getInt("trackNo") : 0;
        PlayRequest request = AlbumRepository.getOpenRequest().getValue();
        PlayItem item = AlbumRepository.getCurrentMedia().getValue();
        if (trackNo == 0 && request != null && request.track != null) trackNo = request.track.id;
        if (trackNo == 0 && item != null && item.media != null) trackNo = item.media.id;
        loadTrack(trackNo, whileQueued(trackNo));
    }

    /**
     * The player the controls drive: the music service's, which plays on when this screen closes.
     */
    public ExoPlayer createPlayer() {
        // Shared with the service, so onDestroyView only removes its listener and never releases
        // the player.
        return getMusicService().player;
    }

    /**
     * Shows the loaded card, has the music service play its voice (where it is queued, unless it is
     * the current one, which keeps its place and state; else queued alone) and fetches its song list.
     */
    public void onTrackLoaded(VoiceTrack track) {
        PlayerAlbum album = new PlayerAlbum();
        album.imageUrl = track.imageUrl;
        PlayerTrack playerTrack = new PlayerTrack();
        playerTrack.number = track.number;
        playerTrack.title = track.title;
        playerTrack.subtitle = track.subtitle;
        bindTrack(album, playerTrack);
        headerTitleText.setText(track.displayName.isEmpty() ? track.name : track.displayName);
        ArrayList<MediaDetail> queue = getMusicService().queue;
        // Finds the first queued media with the card's id; for example, with queue ids [4, 9, 12]
        // and card 9 the index is 1. If index 1 is already current, nothing changes; otherwise the
        // player seeks there and plays.
        int index = queue.indexOf(queue.stream().filter(media -> media.id == track.id).findFirst().orElse(null));
        if (index >= 0 && index != player.getCurrentMediaItemIndex()) {
            player.seekTo(index, 0L);
            player.play();
        } else if (index < 0 && !track.fileUrl.isEmpty()) {
            MediaDetail voice = new MediaDetail();
            voice.id = track.id;
            voice.mediaType = "VOICE";
            voice.mediaUrl = track.fileUrl;
            voice.title = track.title;
            AlbumRepository.setCurrentMedia(new PlayItem(voice, 0L, true, true, true));
        }
        fetchSong(track.id, playerOptions.get("PLAYER_TYPE"), list -> {
            songList.clear();
            if (list != null) songList.addAll(list);
            // With a null reply, the count shows "0".
            playlistCountText.setText(String.valueOf(songList.size()));
            // The second list passed is always empty.
            onListsLoaded(songList, new ArrayList());
        });
    }

    /**
     * The voice player shows the voice the queue moved on to.
     */
    private void followQueue() {
        MediaDetail media = getMusicService().current();
        // When the service has no current media, nothing is loaded.
        if (media != null) loadTrack(media.id, whileQueued(media.id));
    }

    /**
     * Shows a loaded voice unless the queue was on it when it was asked and has left it: such a
     * reply changes nothing, and before the first voice is shown the player follows the queue.
     */
    private TrackLoadCallback whileQueued(int id) {
        // The queue's current media is captured now, when the load is asked for, so wanted() can
        // tell later whether the queue has moved.
        MediaDetail media = getMusicService().current();
        return new TrackLoadCallback() {
            @Override
            public boolean wanted() {
                // The comparison is by reference. For example, if voice 5 is asked for while the
                // queue is on 5 and the queue moves to 6 before the reply, the reply is dropped;
                // if nothing was current when asked, or the queue was on another voice, the reply
                // is always shown.
                if (media == null || media.id != id || media == getMusicService().current()) return true;
                if (voiceTrack == null) followQueue(); // its moves were not followed while nothing was shown
                return false;
            }

            @Override
            public void onTrackLoaded(VoiceTrack track) {
                BasePlayerFragment.this.onTrackLoaded(track);
            }
        };
    }

    private void showPlaying(boolean playing) {
        playButton.setVisibility(playing ? View.GONE : View.VISIBLE);
        pauseButton.setVisibility(playing ? View.VISIBLE : View.GONE);
        if (repeatButton != null) repeatButton.setSelected(player.getRepeatMode() != Player.REPEAT_MODE_OFF);
        if (shuffleButton != null) shuffleButton.setSelected(player.getShuffleModeEnabled());
        loadingProgress.setVisibility(View.GONE);
        // Removing before posting keeps only one progress loop running, however many events
        // arrive.
        progressHandler.removeCallbacks(progressTask);
        progressHandler.post(progressTask);
    }

    private void updateProgress() {
        if (player == null || seekBar == null) return;
        // An unknown duration comes back negative and is clamped to 0, so the seek bar and total
        // time show zero until it is known.
        long duration = Math.max(0, player.getDuration());
        seekBar.setMax((int) duration);
        seekBar.setProgress((int) player.getCurrentPosition());
        currentTimeText.setText(time(player.getCurrentPosition()));
        totalTimeText.setText(time(duration));
        // The loop runs again only while playing; after a pause the next player event restarts it
        // through showPlaying.
        if (player.isPlaying()) progressHandler.postDelayed(progressTask, 500);
    }

    private static String time(long ms) {
        // Minutes are not wrapped into hours: 125000 ms gives "02:05", and 3725000 ms gives
        // "62:05".
        return String.format(Locale.ROOT, "%02d:%02d", ms / 60000, ms / 1000 % 60);
    }

    public void expandPlayer() {
        // Opens the controls only while they are hidden, since toggleControls flips them.
        if (!controlsVisible && mainPlayerSurface != null) toggleControls(mainPlayerSurface);
    }

    public void stopPlayerHandler() {
        progressHandler.removeCallbacks(progressTask);
    }

    public void loadCardInfo(MediaItem cardInfo) {
        if (cardInfo != null && headerTitleText != null) {
            headerTitleText.setText(cardInfo.title);
            headerSubtitleText.setText(cardInfo.subtitle);
        }
    }

    @Override
    public void refresh() {
        // Reloads the voice now shown; before one is shown, refresh does nothing.
        if (voiceTrack != null) loadTrack(voiceTrack.id, whileQueued(voiceTrack.id));
    }

    public void proceed(PlayerSubscriber playerSubscriber) {
        sendA2oLog(playerSubscriber);
    }

    @Override
    public void onDestroyView() {
        stopPlayerHandler();
        // The handler stops first; setting player to null afterwards makes any late progressTask
        // return early without touching the views.
        if (player != null) player.removeListener(playingListener);
        releasePlayerExtras();
        player = null;
        onPlayerClosed();
        super.onDestroyView();
    }
}
