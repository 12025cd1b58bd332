/*
 * Holds a shared repository, a now-playing LiveData and a CompositeDisposable that each track load
 * is given; clearing the model disposes what that container holds.
 */
package app.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.zenderen.zenderen.models.NowPlaying;
import io.zenderen.zenderen.models.VoiceTrack;

import prefs.PreferenceUtil;

import repository.ApiRepository;

/**
 * The voice player's view model: loads voice tracks and holds what the player plays now (set by
 * the player).
 */
public class PlayerViewModel extends ViewModel {
    public final ApiRepository repository = ApiRepository.getInstance();
    public final MutableLiveData<NowPlaying> nowPlaying = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCleared() {
        // Disposes all subscriptions held in disposables, including any that ApiRepository.load
        // added for getTrack, so none outlives this view model.
        disposables.clear();
    }

    public LiveData<VoiceTrack> getTrack(int trackNo) {
        // Each call builds a new request from the stored token and the given trackNo.
        return ApiRepository.load(disposables, repository.service.getVoiceTrack(PreferenceUtil.getToken(), trackNo),
                VoiceTrack.class);
    }

    public LiveData<NowPlaying> getNowPlaying() {
        return nowPlaying;
    }
}
