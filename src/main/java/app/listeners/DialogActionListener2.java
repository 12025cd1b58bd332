package app.listeners;

import android.content.DialogInterface;

import callbacks.DialogClickListener;

import io.zenderen.zenderen.fragment.LoginFragment;

import java.util.HashMap;

/**
 * Click handler for the login popups. Kind 0 goes on with the login. Any other kind dismisses the
 * dialog first and then builds the email arguments.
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
                HashMap<String, Object> args = new HashMap<>();
                // A null memberInfo.email stops here with IllegalArgumentException before anything
                // is stored.
                if (email == null) {
                    throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
                }
                args.put("email", email);
                args.put("ldh_user_no", "");
                // ends in a NullPointerException
                throw null;
        }
    }
}
