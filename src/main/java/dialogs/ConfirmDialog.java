/*
 * Builds its content in code the first time the dialog is created: a titled vertical layout with
 * the restricted-content message and one OK button. OK dismisses first and then runs callback if
 * one was assigned. kind is fixed at construction, while activity and callback are public fields
 * the caller sets.
 */
package dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import handlers.MyPageCallback;
import io.zenderen.zenderen.R;

/**
 * A message with one OK button; kind 1 tells that the album's items cannot be played here. OK
 * closes the dialog and runs the callback.
 */
public class ConfirmDialog extends AppCompatDialog {
    public final int kind;
    public Activity activity;
    /**
     * Read when OK is tapped and not when the dialog is built, so it can be assigned at any time
     * before the tap; if it is left null, OK only closes the dialog.
     */
    public MyPageCallback callback;

    public ConfirmDialog(Context context, int kind) {
        super(context);
        this.kind = kind;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitle(R.string.confirm_title);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 24);
        TextView message = new TextView(getContext());
        message.setText(R.string.confirm_restricted);
        Button ok = new Button(getContext());
        ok.setText(R.string.alert_confirm);
        ok.setOnClickListener(v -> {
            dismiss();
            if (callback != null) callback.run();
        });
        layout.addView(message);
        layout.addView(ok);
        setContentView(layout);
    }
}
