package repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import io.zenderen.zenderen.models.AlbumResponse;
import io.zenderen.zenderen.models.NavigationEvent;
import io.zenderen.zenderen.models.PlayItem;
import io.zenderen.zenderen.models.PlayRequest;
import io.zenderen.zenderen.models.PlayerState;
import io.zenderen.zenderen.models.PlaylistItem;

import org.greenrobot.eventbus.EventBus;

/**
 * The player's requests shared by all screens: what to play next, the voice track to open, the
 * voice album in the player, the video player's state and the playlist selection. The player
 * (MusicService and the activities) observes these.
 */
public class AlbumRepository extends ViewModel {
    private static AlbumRepository instance;
    private static final MutableLiveData<PlayItem> currentMedia = new MutableLiveData<>();
    private static final MutableLiveData<PlayRequest> openRequest = new MutableLiveData<>();
    private static final MutableLiveData<AlbumResponse> albumLiveData = new MutableLiveData<>();
    private static final MutableLiveData<PlayerState> playerState = new MutableLiveData<>();
    private static final MutableLiveData<PlaylistItem> selection = new MutableLiveData<>();
    public final ApiRepository repositoryHolder = ApiRepository.getInstance();

    public AlbumRepository() {
        instance = this;
    }

    public static synchronized AlbumRepository getInstance() {
        if (instance == null) {
            instance = new AlbumRepository();
        }
        return instance;
    }

    /**
     * Asks the player to play this media; null clears the request.
     */
    public static void setCurrentMedia(PlayItem playItem) {
        ApiRepository.publish(currentMedia, playItem);
    }

    public static LiveData<PlayItem> getCurrentMedia() {
        return currentMedia;
    }

    /**
     * Asks the voice player to open a track.
     */
    public static void open(PlayRequest playRequest) {
        ApiRepository.publish(openRequest, playRequest);
    }

    public static LiveData<PlayRequest> getOpenRequest() {
        return openRequest;
    }

    public static void setAlbum(AlbumResponse album) {
        ApiRepository.publish(albumLiveData, album);
    }

    public static LiveData<AlbumResponse> getAlbumLiveData() {
        return albumLiveData;
    }

    public void unregister(Observer<? super AlbumResponse> observer) {
        albumLiveData.removeObserver(observer);
    }

    public static void setPlayerState(PlayerState state) {
        ApiRepository.publish(playerState, state);
    }

    public static LiveData<PlayerState> getPlayerState() {
        return playerState;
    }

    public static void setSelection(PlaylistItem item) {
        ApiRepository.publish(selection, item);
    }

    public static LiveData<PlaylistItem> getSelection() {
        return selection;
    }

    /**
     * Tells the screens below that a screen closed (e.g. reload the inquiry list).
     */
    public void postEvent(NavigationEvent event) {
        EventBus.getDefault().post(event);
    }

    public static void enqueue(PlayItem playItem) {
        setCurrentMedia(playItem);
    }
}
