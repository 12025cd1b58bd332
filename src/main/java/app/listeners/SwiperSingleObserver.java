/*
 * Single observer for two API calls of the swiper fragment, with kind choosing the handling. Kind
 * 0 takes an auth code response and opens a code dialog; any other kind reads the audio count and
 * size into the fragment. Response data is turned back into JSON with Gson and read with org.json.
 * Errors are logged through Logger, and kind 0 also writes them to Logcat.
 */
package app.listeners;

import android.util.Log;

import com.google.gson.Gson;

import dialog.PcCodeDialog;
import network.ApiResponse;

import app.util.AppUtils;

import logging.Logger;

import io.zenderen.zenderen.fragment.SwiperFragment;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class SwiperSingleObserver extends DisposableSingleObserver {
    public final SwiperFragment fragment;
    public final int kind;

    public SwiperSingleObserver(SwiperFragment swiperFragment, int i) {
        this.kind = i;
        this.fragment = swiperFragment;
    }

    @Override
    public final void onError(Throwable th) {
        // A throwable without a message is logged by its class name.
        if (th.getMessage() == null) th = new Exception(th.toString(), th);
        switch (this.kind) {
            case 0: {
                String message = th.getMessage();
                // After the substitution above the message is non-null, so requireNonNull does not
                // throw here.
                Objects.requireNonNull(message);
                Logger.log(message);
                Log.d("TAG_APP", "onError : " + th.getMessage());
                return;
            }
            default: {
                String message = th.getMessage();
                Objects.requireNonNull(message);
                Logger.log(message);
                return;
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        ApiResponse apiResponse;
        switch (this.kind) {
            case 0:
                apiResponse = (ApiResponse) obj;
                // The 05 check comes first and ends handling with the session-expired dialog. Only
                // otherwise is the 00 check made, and any other code is ignored.
                boolean sessionExpired = AppUtils.isSuccessCode05(apiResponse);
                SwiperFragment swiperFragment = this.fragment;
                if (sessionExpired) {
                    AppUtils.showSessionExpiredDialog(swiperFragment.activity);
                    return;
                }
                if (AppUtils.isSuccessCode00(apiResponse)) {
                    String string = null;
                    int expirationTime = 0;
                    try {
                        // If authCode is missing, the code stays null and the time is 0. If only
                        // expiration_time is missing, the code is kept and the time is reset to 0.
                        // Data with authCode A and expiration_time 180 opens the dialog with A and
                        // 180.
                        JSONObject authData = new JSONObject(new Gson().toJson(apiResponse.getData()));
                        string = authData.getString("authCode");
                        expirationTime = authData.getInt("expiration_time");
                    } catch (JSONException e) {
                        String message = e.getMessage();
                        Objects.requireNonNull(message);
                        Logger.log(message);
                        expirationTime = 0;
                    }
                    PcCodeDialog.show(swiperFragment.getActivity(), string, expirationTime);
                    return;
                }
                return;
            default:
                apiResponse = (ApiResponse) obj;
                if (AppUtils.isSuccessCode00(apiResponse)) {
                    try {
                        JSONObject sizeData = new JSONObject(new Gson().toJson(apiResponse.getData()));
                        // audioSize is written only when audio_count is above zero, so a zero
                        // count leaves the previous size in place.
                        if (sizeData.getInt("audio_count") > 0) {
                            this.fragment.audioSize = sizeData.getLong("audio_size");
                            return;
                        }
                        return;
                    } catch (JSONException e2) {
                        // A payload without audio_count or audio_size becomes a RuntimeException
                        // thrown out of onSuccess; it does not reach onError above.
                        throw new RuntimeException(e2);
                    }
                }
                return;
        }
    }
}
