/*
 * Dialog button listener that dismisses the dialog it is attached to.
 */
package listeners;

import android.content.DialogInterface;

/**
 * Closes the dialog (kind 1: the cancel button).
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so every button using this listener closes the dialog.
        dialog.dismiss();
    }
}
