package app.observer;

import android.app.Dialog;
import android.view.View;

/**
 * The close and back buttons of the app's sheets (kinds 7 to 16): they only dismiss the sheet.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DialogDismissListener(int kind, Dialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
