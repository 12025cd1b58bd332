/*
 * Handles the inquiry-list reply: a parsed list is tagged with the member's e-mail, replaces that
 * e-mail's rows in the local inquiry table and is posted. Any failure to get a list falls through
 * to onError, which posts what the table already holds.
 */
package callbacks;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import app.util.AppUtils;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.zenderen.zenderen.database.AppDatabase;
import io.zenderen.zenderen.models.Inquiry;
import network.ApiResponse;
import repository.ApiRepository;

/**
 * Stores the member's inquiries of a 00 reply on the device for the e-mail and posts them; when the
 * request fails the stored list is posted. 05 shows the session-expired dialog.
 */
public final class InquiryListCallback extends DisposableSingleObserver<ApiResponse> {
    public final ApiRepository repository;
    public final Activity activity;
    public final AppDatabase database;
    public final String email;
    public final MutableLiveData liveData;

    public InquiryListCallback(ApiRepository repository, Activity activity, AppDatabase database, String email, MutableLiveData liveData) {
        this.repository = repository;
        this.activity = activity;
        this.database = database;
        this.email = email;
        this.liveData = liveData;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (AppUtils.isSuccessCode05(response)) {
            activity.runOnUiThread(() -> AppUtils.showSessionExpiredDialog(activity));
            return;
        }
        // The list is null when the reply is not a success or dataAs returns null for
        // ArrayList<Inquiry>; both take the offline path through onError.
        ArrayList<Inquiry> list = ApiRepository.isSuccess(response) ? ApiRepository.dataAs(response, new TypeToken<ArrayList<Inquiry>>() {}.getType()) : null;
        if (list == null) {
            onError(new IllegalStateException(response.getMessage()));
            return;
        }
        // Each row gets the e-mail so that findByEmail in onError can return it later.
        for (Inquiry inquiry : list) {
            inquiry.email = email;
        }
        // Delete before insert, so inquiries the server no longer returns disappear here too
        // instead of lingering beside the new list.
        database.inquiryDao().deleteByEmail(email);
        database.inquiryDao().insertAll(list);
        ApiRepository.publish(liveData, list);
    }

    @Override
    public void onError(Throwable e) {
        ApiRepository.publish(liveData, new ArrayList<>(database.inquiryDao().findByEmail(email)));
    }
}
