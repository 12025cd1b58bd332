package dialog;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import io.zenderen.zenderen.R;

/**
 * App helper: shows the PC-view auth code and how long it stays valid.
 */
public final class PcCodeDialog {
    private PcCodeDialog() {
    }

    public static void show(FragmentActivity activity, String authCode, int expirationSeconds) {
        if (activity == null || authCode == null) return;
        new AlertDialog.Builder(activity).setTitle(R.string.pc_code_title)
                .setMessage(authCode + "\n" + activity.getString(R.string.pc_code_expire, expirationSeconds))
                .setPositiveButton(R.string.alert_confirm, null).show();
    }
}
