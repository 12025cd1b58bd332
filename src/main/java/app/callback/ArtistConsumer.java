package app.callback;

import android.content.DialogInterface;

import app.listeners.JoinCheckObserver;

import core.AppInstance;

import io.zenderen.zenderen.R;

/**
 * Confirm of the "already a member of another app" popup at sign-up (kind 8): the e-mail is
 * already an account, so the member goes back to the log-in to use it.
 */
public final class ArtistConsumer implements DialogInterface.OnClickListener {
    public final int kind;
    public final JoinCheckObserver callback;
    public final String userId;

    public ArtistConsumer(int kind, JoinCheckObserver callback, String userId) {
        this.kind = kind;
        this.callback = callback;
        this.userId = userId;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        AppInstance.getNavigator().popBackStack(R.id.loginFragment, false);
    }
}
