package network;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import logging.Logger;
import repository.ApiRepository;

import java.util.ArrayList;

/**
 * Kind 1: turns the song list reply of a player into an ArrayList posted on the holder; a failed
 * request or reply posts an empty list.
 */
public final class SongFetchObserver extends DisposableSingleObserver<ApiResponse> {
    public final Activity activity;
    public final String type;
    public final MutableLiveData liveData;
    public final int kind;

    public SongFetchObserver(Activity activity, String type, MutableLiveData liveData, int kind) {
        this.activity = activity;
        this.type = type;
        this.liveData = liveData;
        this.kind = kind;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        ArrayList list = ApiRepository.isSuccess(response) ? ApiRepository.dataAs(response, ArrayList.class) : null;
        ApiRepository.publish(liveData, list != null ? list : new ArrayList());
    }

    @Override
    public void onError(Throwable e) {
        Logger.log(String.valueOf(e.getMessage()));
        ApiRepository.publish(liveData, new ArrayList());
    }
}
