package app.error;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import logging.Logger;

import network.ApiResponse;

/**
 * Logs what went wrong, picked by kind: 8 the result of the mini player's settings screen, 9 a
 * failed request turned into a failed reply (onErrorReturn), 14 and 16 to 18 a failed load.
 */
public final class ErrorLogger implements Consumer<Throwable>, Function<Throwable, ApiResponse>, ActivityResultCallback<ActivityResult> {
    public final int kind;

    public ErrorLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable throwable) {
        Logger.log(String.valueOf(throwable.getMessage()));
    }

    @Override
    public ApiResponse apply(Throwable throwable) {
        Logger.log(String.valueOf(throwable.getMessage()));
        ApiResponse response = new ApiResponse();
        response.result = "fail";
        response.code = "99";
        response.message = String.valueOf(throwable.getMessage());
        return response;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Logger.log("result " + result.getResultCode());
    }
}
