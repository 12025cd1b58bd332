/*
 * Exposes the server's artist, voice book, voice card and member info calls to screens as
 * LiveData. Each getter hands ApiRepository.load a service call, the type to decode into and the
 * shared CompositeDisposable. Every subscription made here is therefore tracked in one place and
 * disposed when the ViewModel is cleared. Calls tied to a member send the token from
 * PreferenceUtil; the all-artists call sends none.
 */
package repository;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.reflect.TypeToken;

import config.ApiConstants;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.zenderen.zenderen.models.ArtistItem;
import io.zenderen.zenderen.models.ArtistProfile;
import io.zenderen.zenderen.models.ProfileInfo;
import io.zenderen.zenderen.models.VoiceBookResponse;
import io.zenderen.zenderen.models.VoiceCardResponse;

import java.util.ArrayList;

import prefs.PreferenceUtil;

/**
 * Voice artists, voice books and cards, and the member's user info (cash) from the server.
 */
public class TrackViewModel extends ViewModel {
    public final ApiRepository client = ApiRepository.getInstance();
    /**
     * Collects the subscriptions that load starts, so onCleared can drop them all at once.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCleared() {
        // clear disposes the held subscriptions but keeps the container usable.
        disposables.clear();
    }

    /**
     * The member's artists.
     */
    public MutableLiveData<ArrayList<ArtistItem>> getArtists(Activity activity) {
        // A TypeToken is used because a generic ArrayList type cannot be written as a class
        // literal; the anonymous subclass keeps the element type for decoding.
        return ApiRepository.load(disposables, client.service.getMyArtists(PreferenceUtil.getToken()),
                new TypeToken<ArrayList<ArtistItem>>() {}.getType());
    }

    public MutableLiveData<ArrayList<ArtistItem>> getAllArtists(Activity activity) {
        return ApiRepository.load(disposables, client.service.getAllArtists(),
                new TypeToken<ArrayList<ArtistItem>>() {}.getType());
    }

    public LiveData<ArtistProfile> getArtistProfile(Activity activity, int artistNo) {
        return ApiRepository.load(disposables, client.service.getArtistProfile(PreferenceUtil.getToken(), artistNo),
                ArtistProfile.class);
    }

    public LiveData<VoiceBookResponse> getVoiceBook(Activity activity, int bookNo) {
        return ApiRepository.load(disposables, client.service.getVoiceBook(PreferenceUtil.getToken(), bookNo),
                VoiceBookResponse.class);
    }

    public LiveData<VoiceCardResponse> getVoiceCards(Activity activity) {
        return ApiRepository.load(disposables, client.service.getVoiceCards(PreferenceUtil.getToken()),
                VoiceCardResponse.class);
    }

    /**
     * The member's user info with cash and adult flag.
     */
    public LiveData<ProfileInfo> getUserLiveData(Context context) {
        // User info is requested with app, device and network parameters plus the stored device id
        // and member number, not with the token.
        return ApiRepository.load(disposables, client.service.fetchUserInfo(ApiRepository.APP, ApiRepository.OS, ApiRepository.VERSION,
                ApiConstants.lang, ApiConstants.carrier, ApiConstants.mcc, ApiConstants.getConnection(), PreferenceUtil.getDeviceId(),
                PreferenceUtil.getUserNo()), ProfileInfo.class);
    }
}
