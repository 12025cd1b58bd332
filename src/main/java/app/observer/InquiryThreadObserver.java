/*
 * Turns the reply to an inquiry-thread request into a value on liveData. A 05 reply opens the
 * session-expired dialog on the UI thread and posts nothing, so observers keep their last value.
 * Any other success posts the thread's info and messages as a Pair. A non-success reply, a null
 * Detail or a failed request posts null, so observers cannot tell these cases apart.
 */
package app.observer;

import android.app.Activity;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.util.AppUtils;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.zenderen.zenderen.models.Inquiry;
import io.zenderen.zenderen.models.InquiryMessage;
import network.ApiResponse;
import repository.ApiRepository;

/**
 * The app's reply observer. Kind 10: an inquiry thread, posted as (info,
 * messages); 05 shows the session-expired dialog; a failure posts null.
 */
public final class InquiryThreadObserver extends DisposableSingleObserver<ApiResponse> {
    public final ApiRepository repository;
    public final Activity activity;
    public final MutableLiveData liveData;
    public final int kind;

    public InquiryThreadObserver(ApiRepository repository, Activity activity, MutableLiveData liveData, int kind) {
        this.repository = repository;
        this.activity = activity;
        this.liveData = liveData;
        this.kind = kind;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (AppUtils.isSuccessCode05(response)) {
            // runOnUiThread lets onSuccess be called on any thread while the dialog is still built
            // on the main thread.
            activity.runOnUiThread(() -> AppUtils.showSessionExpiredDialog(activity));
            return;
        }
        // Only a success code reads the data into Detail; every other code leaves detail null.
        Detail detail = ApiRepository.isSuccess(response) ? ApiRepository.dataAs(response, Detail.class) : null;
        ApiRepository.publish(liveData, detail == null ? null : new Pair<>(detail.info, detail.messages));
    }

    @Override
    public void onError(Throwable e) {
        ApiRepository.publish(liveData, null);
    }

    /**
     * The shape the reply's data is read into; messages starts as an empty list.
     */
    static final class Detail {
        Inquiry info;
        ArrayList<InquiryMessage> messages = new ArrayList<>();
    }
}
