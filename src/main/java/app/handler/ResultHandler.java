/*
 * After a log-out call, clears the stored profile whatever the reply says, then replaces the
 * current activity with the intro screen. A failed call leaves the profile stored and only logs
 * its message.
 */
package app.handler;

import android.app.Activity;
import android.content.Intent;

import app.listeners.BaseFragment;

import config.AppConfig;

import io.zenderen.zenderen.activity.IntroActivity;

import logging.Logger;

import network.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply of the log-out (kind 12): the session is forgotten and the app starts again at the log-in.
 */
public final class ResultHandler implements Callback<ApiResponse> {
    public final int kind;
    public final BaseFragment fragment;

    public ResultHandler(int kind, BaseFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        Activity activity = fragment.activity;
        // The reply body and HTTP status are never read, so even an error reply ends the session
        // on this device.
        AppConfig.clearProfile();
        activity.startActivity(new Intent(activity, IntroActivity.class));
        // Finishing the hosting activity takes it off the back stack, so Back on the intro screen
        // does not return to it.
        activity.finish();
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        Logger.log(String.valueOf(t.getMessage()));
    }
}
