/*
 * Receives the server's reply to signing this device out, on behalf of a DeviceManageFragment, and
 * works through that fragment's activity. A reply with neither success code shows the server's
 * message and leaves the session as it is. Otherwise the stored profile is cleared, IntroActivity
 * is started and the current activity finishes. Errors are only logged.
 */
package app.album;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import app.util.AppUtils;

import config.AppConfig;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.fragment.DeviceManageFragment;

import logging.Logger;

import network.ApiResponse;

/**
 * Reply of signing this device out (kind 12): the session ends and the app starts again at the
 * log-in.
 */
public final class AlbumCallback extends DisposableSingleObserver<ApiResponse> {
    public final int kind;
    public final DeviceManageFragment fragment;

    public AlbumCallback(int kind, DeviceManageFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        Activity activity = fragment.activity;
        // Both code 00 and code 05 count as done; any other reply shows its message as a short
        // toast.
        if (!AppUtils.isSuccessCode00(response) && !AppUtils.isSuccessCode05(response)) {
            Toast.makeText(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // The profile is cleared before the intro starts, so the new screen finds no signed-in
        // member.
        AppConfig.clearProfile();
        activity.startActivity(new Intent(activity, IntroActivity.class));
        // Finishing removes the current screen, so Back cannot return to it without a session.
        activity.finish();
    }

    @Override
    public void onError(Throwable e) {
        // String.valueOf logs a null message as the text "null".
        Logger.log(String.valueOf(e.getMessage()));
    }
}
