/*
 * Handles the confirm button of a dialog shown after a reset request: it moves to the second reset
 * step only when the stored reply carries code 00, passing the email as a bundle argument.
 */
package app.listeners;

import android.content.DialogInterface;

import androidx.core.os.BundleKt;

import app.util.AppUtils;

import core.AppInstance;

import io.zenderen.zenderen.R;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import network.ApiResponse;

public final class EmailConfirmClickListener implements DialogInterface.OnClickListener {
    public final String email;
    public final ApiResponse user;

    public EmailConfirmClickListener(ApiResponse resetReply, String str) {
        this.user = resetReply;
        this.email = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ApiResponse apiResponse = this.user;
        // For any other reply the click does nothing further.
        if (!AppUtils.isSuccessCode00(apiResponse)) {
            return;
        }
        HashMap hashMap = new HashMap();
        String str = this.email;
        if (str != null) {
            hashMap.put("email", str);
            // Opens reset step 2 for this email.
            AppInstance.getInstance().getNavigator().navigate(R.id.action_resetPasswordFragment01_to_resetPasswordFragment02, BundleKt.bundleOf((Pair[]) MapsKt.toList(hashMap).toArray(new Pair[0])));
            return;
        }
        // A null email is rejected with an exception instead of navigating, and only after the
        // reply check has passed.
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
    }
}
