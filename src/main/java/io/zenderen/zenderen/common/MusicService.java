package io.zenderen.zenderen.common;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.lifecycle.Observer;
import androidx.media3.common.Player;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.NoOpCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionService;

import app.util.AppUtils;
import config.AppConfig;
import io.zenderen.zenderen.models.MediaDetail;
import io.zenderen.zenderen.models.PlayItem;
import playback.PlaybackController;
import repository.AlbumRepository;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Executors;

/**
 * The audio player: a Media3 session service holding one ExoPlayer. It plays the audio items the
 * screens ask for through AlbumRepository.setCurrentMedia (video goes to the video player, and
 * whichever starts last pauses the other), from
 * the download cache when downloaded, else streamed with the CloudFront cookie.
 */
@UnstableApi
public class MusicService extends MediaSessionService {
    public static MusicService instance;
    private static SimpleCache cache;
    public ExoPlayer player;
    public MediaSession session;
    public DownloadManager downloadManager;
    public CacheDataSource.Factory dataSourceFactory;
    public final ArrayList<MediaDetail> queue = new ArrayList<>();
    private final IBinder binder = new LocalBinder();
    private final Observer<PlayItem> requests = this::onPlayRequest;
    /** The app's players, each until it is released: what starts last plays alone. */
    public static final ArrayList<Player> players = new ArrayList<>();

    /**
     * Has the player pause the others whenever it is asked to play.
     */
    public static void playAlone(Player player) {
        players.add(player);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                if (playWhenReady) {
                    players.stream().filter(other -> other != player).forEach(Player::pause);
                }
            }
        });
    }

    /**
     * The player of a media kind (10001 audio and story, 10003 video); one ExoPlayer plays them all.
     */
    public ExoPlayer getPlayer(int kind) {
        return player;
    }

    /**
     * Hands the service to the activity that binds it.
     */
    public final class LocalBinder extends Binder {
        public MusicService getService() {
            return MusicService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        StandaloneDatabaseProvider database = new StandaloneDatabaseProvider(this);
        if (cache == null) cache = new SimpleCache(new File(getFilesDir(), "downloads"), new NoOpCacheEvictor(), database);
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory().setDefaultRequestProperties(AppUtils.getCloudFrontCookieHeaders());
        dataSourceFactory = new CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(new DefaultDataSource.Factory(this, http));
        downloadManager = new DownloadManager(this, database, cache, http, Executors.newSingleThreadExecutor());
        downloadManager.resumeDownloads();
        player = new ExoPlayer.Builder(this).build();
        session = new MediaSession.Builder(this, player).build();
        playAlone(player);
        AlbumRepository.getCurrentMedia().observeForever(requests);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return intent != null && SERVICE_INTERFACE.equals(intent.getAction()) ? super.onBind(intent) : binder;
    }

    @Override
    public MediaSession onGetSession(MediaSession.ControllerInfo controllerInfo) {
        return session;
    }

    @Override
    public void onDestroy() {
        AlbumRepository.getCurrentMedia().removeObserver(requests);
        session.release();
        players.remove(player);
        player.release();
        downloadManager.release();
        instance = null;
        super.onDestroy();
    }

    /**
     * Queues a requested audio item; the first of a new list replaces the queue, and a request to
     * play starts there (with the whole list the item was queued in, when there is one).
     */
    public void onPlayRequest(PlayItem item) {
        if (item == null || item.media == null || "VIDEO".equals(item.media.mediaType)) return;
        ArrayList<MediaDetail> list = PlaybackController.queueOf(item.media);
        if (item.replaceQueue && item.playWhenReady && list != null) {
            play(list, list.indexOf(item.media), item.startMs);
            return;
        }
        if (item.replaceQueue) {
            queue.clear();
            player.clearMediaItems();
        }
        ArrayList<MediaDetail> added = new ArrayList<>();
        added.add(item.media);
        queue.add(item.media);
        player.addMediaSources(AppUtils.buildExoPlayerItems(AppConfig.instrumentalMode ? "INST" : "MEDIA", downloadManager, dataSourceFactory, added));
        if (item.playWhenReady) {
            player.seekTo(queue.size() - 1, item.startMs);
            player.prepare();
            player.play();
        }
    }

    /**
     * Plays a list from the given item and position.
     */
    public void play(ArrayList<MediaDetail> details, int index, long positionMs) {
        queue.clear();
        queue.addAll(details);
        player.setMediaSources(AppUtils.buildExoPlayerItems(AppConfig.instrumentalMode ? "INST" : "MEDIA", downloadManager, dataSourceFactory, details), index, positionMs);
        player.prepare();
        player.play();
    }

    /**
     * The media now playing, or null.
     */
    public MediaDetail current() {
        int index = player.getCurrentMediaItemIndex();
        return index >= 0 && index < queue.size() ? queue.get(index) : null;
    }
}
