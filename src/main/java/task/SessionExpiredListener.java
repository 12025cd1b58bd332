package task;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import config.AppConfig;

import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.activity.MainActivity;

/**
 * Confirm of the session-expired popup: forgets the session and restarts the main screen logged
 * out, with the login screen on top.
 */
public final class SessionExpiredListener implements DialogInterface.OnClickListener {
    public final Context context;

    public SessionExpiredListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AppConfig.clearProfile();
        context.startActivities(new Intent[]{
                new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK),
                new Intent(context, IntroActivity.class)});
    }
}
