package repository;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.zenderen.zenderen.models.Album;
import io.zenderen.zenderen.models.AlbumSummary;
import io.zenderen.zenderen.models.Caption;
import io.zenderen.zenderen.models.Chapter;
import io.zenderen.zenderen.models.GalleryData;
import io.zenderen.zenderen.models.MediaItem;

import java.util.ArrayList;

import prefs.PreferenceUtil;

/**
 * Album contents, tracks, cards, galleries and video details from the server. galleryData and
 * albumData hand the loaded gallery and album to the screens that open next.
 */
public class PlayerRepository extends ViewModel {
    public static MutableLiveData<GalleryData> galleryData = new MutableLiveData<>();
    public static MutableLiveData<Album> albumData = new MutableLiveData<>();
    public final ApiRepository repository = ApiRepository.getInstance();
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCleared() {
        disposables.clear();
    }

    /**
     * An album's content list for type (ALL...); detail is true for the album detail screen.
     */
    public LiveData<ArrayList<MediaItem>> loadAlbumTracks(Activity activity, int albumNo, String type, boolean detail) {
        return ApiRepository.load(disposables, repository.service.getAlbumContents(PreferenceUtil.getToken(), albumNo, type, detail),
                new TypeToken<ArrayList<MediaItem>>() {}.getType());
    }

    /**
     * The extra entries (gallery, banners) of an album's detail.
     */
    public LiveData<ArrayList<AlbumSummary>> loadAlbumExtras(int albumNo) {
        return ApiRepository.load(disposables, repository.service.getAlbumExtras(PreferenceUtil.getToken(), albumNo),
                new TypeToken<ArrayList<AlbumSummary>>() {}.getType());
    }

    /**
     * Tracks by id, ids as a comma list; an empty list gives an empty result.
     */
    public LiveData<ArrayList<MediaItem>> getTracks(Activity activity, String ids) {
        if (ids.isEmpty()) {
            return new MutableLiveData<>(new ArrayList<>());
        }
        return ApiRepository.load(disposables, repository.service.getTracks(PreferenceUtil.getToken(), ids),
                new TypeToken<ArrayList<MediaItem>>() {}.getType());
    }

    public LiveData<MediaItem> getCard(int cardNo) {
        return ApiRepository.load(disposables, repository.service.getCard(PreferenceUtil.getToken(), cardNo),
                MediaItem.class);
    }

    public LiveData<GalleryData> getGallery(int albumNo) {
        return ApiRepository.load(disposables, repository.service.getGallery(PreferenceUtil.getToken(), albumNo),
                GalleryData.class);
    }

    public LiveData<ArrayList<Chapter>> getChapters(int videoNo) {
        return ApiRepository.load(disposables, repository.service.getChapters(PreferenceUtil.getToken(), videoNo),
                new TypeToken<ArrayList<Chapter>>() {}.getType());
    }

    public LiveData<ArrayList<Caption>> getCaptions(int videoNo, String lang) {
        return ApiRepository.load(disposables, repository.service.getCaptions(PreferenceUtil.getToken(), videoNo, lang),
                new TypeToken<ArrayList<Caption>>() {}.getType());
    }
}
