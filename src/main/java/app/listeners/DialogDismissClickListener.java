/*
 * Closes the AppCompatDialog it was built with when the bound view is tapped. Branch 0 and every
 * other branch value both call dismiss on that same dialog.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int branch;
    public final AppCompatDialog dialog;

    public DialogDismissClickListener(AppCompatDialog dialog, int i) {
        this.branch = i;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.branch) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
