/*
 * Handles the reply to the splash screen's session check: a 05 reply clears the stored profile and
 * a 00 reply saves the profile parsed from its data. Every path, failures included, ends in
 * proceed, which hands control back to the splash on the UI thread.
 */
package callbacks;

import androidx.annotation.NonNull;

import app.observer.SplashLoginFlow;
import app.util.AppUtils;

import config.AppConfig;

import io.zenderen.zenderen.activity.SplashActivity;
import io.zenderen.zenderen.models.ProfileInfo;

import network.ApiResponse;

import repository.ApiRepository;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The splash's session check (kind 2): a valid session refreshes the stored profile, an expired
 * one (05) is forgotten; either way, and on a network failure, the splash goes on.
 */
public final class AlbumCallback implements Callback<ApiResponse> {
    public final int kind;
    public final SplashLoginFlow loginFlow;

    public AlbumCallback(int kind, SplashLoginFlow loginFlow) {
        this.kind = kind;
        this.loginFlow = loginFlow;
    }

    @Override
    public void onResponse(@NonNull Call<ApiResponse> call, @NonNull Response<ApiResponse> response) {
        ApiResponse body = response.body();
        // 05 is tested before 00; any other reply leaves the stored profile as it is.
        if (AppUtils.isSuccessCode05(body)) {
            AppConfig.clearProfile();
        } else if (AppUtils.isSuccessCode00(body)) {
            ProfileInfo profile = ApiRepository.dataAs(body, ProfileInfo.class);
            if (profile != null) AppConfig.saveProfile(profile);
        }
        proceed();
    }

    @Override
    public void onFailure(@NonNull Call<ApiResponse> call, @NonNull Throwable error) {
        proceed();
    }

    /**
     * Casts the flow's owner to SplashActivity, so this callback serves only that screen; the
     * isFinishing check skips proceed once the splash is closing.
     */
    private void proceed() {
        SplashActivity activity = (SplashActivity) loginFlow.holder.owner;
        activity.runOnUiThread(() -> {
            if (!activity.isFinishing()) activity.proceed();
        });
    }
}
