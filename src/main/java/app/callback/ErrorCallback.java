package app.callback;

import core.AppInstance;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.zenderen.zenderen.R;

import logging.Logger;

import network.ApiResponse;

/**
 * Kind 25: the reply to leaving sign-up step 2 (the unconfirmed sign-up is cancelled); either way
 * the log-in screen comes back.
 */
public final class ErrorCallback extends DisposableSingleObserver<ApiResponse> {
    public final int kind;

    public ErrorCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        AppInstance.getNavigator().popBackStack(R.id.loginFragment, false);
    }

    @Override
    public void onError(Throwable e) {
        Logger.log(String.valueOf(e.getMessage()));
        AppInstance.getNavigator().popBackStack(R.id.loginFragment, false);
    }
}
