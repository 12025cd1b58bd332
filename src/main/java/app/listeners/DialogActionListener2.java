package app.listeners;

import android.content.DialogInterface;
import android.os.Bundle;

import callbacks.DialogClickListener;

import core.AppInstance;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.LoginFragment;

/**
 * Click handler for the login popups. Kind 0 goes on with the login. Any other kind dismisses the
 * dialog first and then opens sign-up with the email arguments.
 */
public final class DialogActionListener2 implements DialogClickListener {
    public final LoginObserver fragment;
    public final int kind;

    public DialogActionListener2(LoginObserver fragment, int kind) {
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
                Bundle args = new Bundle();
                // A null memberInfo.email stops here with IllegalArgumentException before anything
                // is stored.
                if (email == null) {
                    throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
                }
                args.putString("email", email);
                args.putString("ldh_user_no", "");
                // Opens sign-up step 1 with the email filled in.
                AppInstance.getInstance().getNavigator().navigate(R.id.action_loginFragment_to_joinFragment01, args);
                break;
        }
    }
}
