package repository;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;

import app.listeners.TrackRepository;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.models.MediaDetail;
import io.zenderen.zenderen.models.MediaItem;

import java.lang.reflect.Type;
import java.util.ArrayList;

import network.ApiResponse;

import prefs.PreferenceUtil;

/**
 * The playing side's view model: the stored tracks, the media now playing (set by the player),
 * the mini player's track count, and the server calls that turn items into playable media.
 */
public class AlbumCallback extends AndroidViewModel {
    private static final Type DETAILS = new TypeToken<ArrayList<MediaDetail>>() {}.getType();
    public final ApiRepository apiRepository = ApiRepository.getInstance();
    public final TrackRepository trackRepository;
    /**
     * The number of tracks stored for the member.
     */
    public final MutableLiveData<Integer> currentTrack = new MutableLiveData<>();
    public final MutableLiveData<MediaDetail> currentMedia = new MutableLiveData<>();

    public AlbumCallback(Application application) {
        super(application);
        trackRepository = new TrackRepository(((AppController) application).database.trackDao());
    }

    public LiveData<MediaDetail> getCurrentMedia() {
        return currentMedia;
    }

    /**
     * Playable media of all tracks of an album.
     */
    public Single<ArrayList<MediaDetail>> getTracks(String albumKey) {
        return apiRepository.service.getAlbumMedia(PreferenceUtil.getToken(), albumKey)
                .map(response -> listOf(response))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Playable media of the items, in their order, for type AUDIO, VIDEO, STORY or VOICE.
     */
    public Single<ArrayList<MediaDetail>> getMediaDetails(String type, ArrayList<MediaItem> items, String actor) {
        StringBuilder ids = new StringBuilder();
        for (MediaItem item : items) {
            ids.append(ids.length() == 0 ? "" : ",").append(item.id);
        }
        return apiRepository.service.getMediaDetails(PreferenceUtil.getToken(), type, ids.toString(), actor)
                .map(response -> listOf(response))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * One media's details; fails when the server does not answer 00.
     */
    public Single<MediaDetail> loadMedia(int mediaId) {
        return apiRepository.service.getMediaDetail(PreferenceUtil.getToken(), mediaId)
                .map(response -> {
                    MediaDetail detail = ApiRepository.isSuccess(response) ? ApiRepository.dataAs(response, MediaDetail.class) : null;
                    if (detail == null) {
                        throw new IllegalStateException(response.getMessage());
                    }
                    return detail;
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Whether the member may play this media: 00 yes.
     */
    public Single<ApiResponse> getDetail(int id) {
        return apiRepository.service.getDetail(PreferenceUtil.getToken(), id)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static ArrayList<MediaDetail> listOf(ApiResponse response) {
        ArrayList<MediaDetail> details = ApiRepository.isSuccess(response) ? ApiRepository.dataAs(response, DETAILS) : null;
        return details != null ? details : new ArrayList<>();
    }
}
