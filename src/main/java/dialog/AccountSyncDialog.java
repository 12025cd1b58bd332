/*
 * Shows a one-line text dialog. On the positive button it sends the trimmed text, with the
 * subclass's media code, to the link-account API and toasts the outcome. Subclasses supply only
 * the media code sent and the service name shown in the title. onCreateDialog builds the dialog
 * and link makes the request.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.util.AppUtils;

import app.util.CommonUtils;

import config.ApiConstants;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.zenderen.zenderen.R;

import prefs.PreferenceUtil;

import repository.ApiRepository;

/**
 * Links the member to an account of another service (its media code) by that account's id.
 */
public abstract class AccountSyncDialog extends DialogFragment {
    /**
     * Sent as-is as the media code argument of the link request.
     */
    protected abstract String mediaCode();

    /**
     * Used only to fill the dialog title.
     */
    protected abstract String serviceName();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        EditText input = new EditText(requireContext());
        input.setHint(R.string.sync_id_hint);
        input.setSingleLine();
        // The application context is captured so that the reply's toasts, which may arrive after
        // the dialog closes, do not need the fragment's context.
        Context context = requireContext().getApplicationContext();
        return new AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.sync_title, serviceName()))
                .setView(input)
                .setPositiveButton(R.string.sync_link, (dialog, which) -> link(context, input.getText().toString().trim()))
                .setNegativeButton(R.string.alert_cancel, null)
                .create();
    }

    private void link(Context context, String linkId) {
        // When CommonUtils.hasText rejects the id, no request is sent and nothing is shown.
        if (!CommonUtils.hasText(linkId)) return;
        // The reply is observed on the main thread so the toasts run on the UI thread. A failed
        // request shows the generic server error.
        ApiRepository.getInstance().service.linkAccount(ApiRepository.APP, ApiRepository.OS, ApiRepository.VERSION, ApiConstants.lang,
                        ApiConstants.carrier, ApiConstants.mcc, CommonUtils.getConnection(), PreferenceUtil.getToken(), mediaCode(), linkId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Code 05 takes precedence over the server message and shows the
                    // session-expired text.
                    if (AppUtils.isSuccessCode05(response)) {
                        CommonUtils.showToast(context, context.getString(R.string.popup_session_expired));
                    } else {
                        // Code 00 shows the done text, and any other code shows the server's
                        // message.
                        CommonUtils.showToast(context, AppUtils.isSuccessCode00(response) ? context.getString(R.string.sync_done) : response.getMessage());
                    }
                }, error -> CommonUtils.showToast(context, context.getString(R.string.err_serve)));
    }
}
