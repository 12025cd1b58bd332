package listeners;

import androidx.annotation.NonNull;

import app.config.PreferenceStore;
import app.observer.SplashLoginFlow;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import config.AppConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import logging.Logger;

import prefs.PreferenceUtil;

/**
 * The push token fetched at the splash's log-in (kind 10): kept for the next log-in request, and
 * today is stored as the day the token was last refreshed.
 */
public final class CompletionListener implements OnCompleteListener<String> {
    public final int kind;
    public final SplashLoginFlow loginFlow;

    public CompletionListener(int kind, SplashLoginFlow loginFlow) {
        this.kind = kind;
        this.loginFlow = loginFlow;
    }

    @Override
    public void onComplete(@NonNull Task<String> task) {
        if (!task.isSuccessful() || task.getResult() == null) {
            Logger.log("push token: " + task.getException());
            return;
        }
        AppConfig.pushToken = task.getResult();
        PreferenceUtil.ensureLoaded();
        PreferenceStore.prefs.edit().putString("recent_logindate", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date())).apply();
    }
}
