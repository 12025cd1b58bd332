/*
 * Handles a button press in a login popup, choosing by kind. Kind 0 continues the login through
 * LoginFragment.proceedLogin. Any other kind closes the dialog and opens the first sign-up screen
 * for the email that was tried. It reaches the fragment through the LoginReplyObserver that built
 * it.
 */
package app.listeners;

import android.content.DialogInterface;

import androidx.core.os.BundleKt;

import callbacks.DialogClickListener;

import core.AppInstance;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.LoginFragment;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class LoginPopupListener implements DialogClickListener {
    public final LoginReplyObserver fragment;
    public final int kind;

    /**
     * LoginReplyObserver passes 0 for the other-device-logout popup and 1 for the unknown-email
     * popup.
     */
    public LoginPopupListener(LoginReplyObserver fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                LoginFragment.proceedLogin(fragment.fragment);
                break;
            default:
                dialog.dismiss();
                String email = fragment.fragment.memberInfo.email;
                HashMap<String, Object> args = new HashMap<>();
                // A null email throws here, after the dialog has already been dismissed and before
                // any navigation happens.
                if (email == null) {
                    throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
                }
                args.put("email", email);
                args.put("ldh_user_no", "");
                // Opens sign-up step 1 with the email filled in.
                AppInstance.getInstance().getNavigator().navigate(R.id.action_loginFragment_to_joinFragment01, BundleKt.bundleOf(MapsKt.toList(args).toArray(new Pair[0])));
                break;
        }
    }
}
