package app.listeners;

import android.content.DialogInterface;

import app.util.AppUtils;

import io.zenderen.zenderen.activity.IntroActivity;

import java.util.HashMap;

import network.ApiResponse;

/**
 * Acts only when the stored response has code 00, whichever dialog button was pressed.
 */
public final class EmailConfirmClickListener implements DialogInterface.OnClickListener {
    public final String email;
    public final ApiResponse user;

    public EmailConfirmClickListener(ApiResponse profileLiveData, String str) {
        this.user = profileLiveData;
        this.email = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ApiResponse apiResponse = this.user;
        if (!AppUtils.isSuccessCode00(apiResponse)) {
            return;
        }
        int startMode = IntroActivity.startMode;
        HashMap hashMap = new HashMap();
        String str = this.email;
        if (str != null) {
            hashMap.put("email", str);
            // always fails with a NullPointerException
            throw null;
        }
        // A null email ends here with an explicit IllegalArgumentException.
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
    }
}
