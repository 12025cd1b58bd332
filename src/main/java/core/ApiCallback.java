package core;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.util.AppUtils;
import app.util.CommonUtils;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import network.ApiResponse;
import repository.ApiRepository;

/**
 * Posts the data of a 00 reply into the LiveData (kind 4: the inquiry categories, a list of
 * {categoryNo, name}); 05 shows the session-expired dialog. Any other reply posts null, with the
 * server's message shown when showMessage is set.
 */
public final class ApiCallback extends DisposableSingleObserver<ApiResponse> {
    public final Activity activity;
    public final MutableLiveData liveData;
    public final int kind;
    public final boolean showMessage;

    public ApiCallback(Activity activity, LiveData liveData, int kind, boolean showMessage) {
        this.activity = activity;
        this.liveData = (MutableLiveData) liveData;
        this.kind = kind;
        this.showMessage = showMessage;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (AppUtils.isSuccessCode05(response)) {
            activity.runOnUiThread(() -> AppUtils.showSessionExpiredDialog(activity));
            return;
        }
        if (!ApiRepository.isSuccess(response) && showMessage) {
            activity.runOnUiThread(() -> CommonUtils.showToast(activity, response.getMessage()));
        }
        ApiRepository.publish(liveData, ApiRepository.isSuccess(response) ? response.getData() : null);
    }

    @Override
    public void onError(Throwable e) {
        ApiRepository.publish(liveData, null);
    }
}
