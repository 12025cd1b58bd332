/*
 * Builds a vertical layout in code that holds the terms message and two buttons, one to agree and
 * one to decline. Each button closes the dialog first and then passes its fixed answer, true or
 * false, to the consumer given at construction, so the caller gets the choice only after the
 * dialog has closed.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.function.Consumer;

import io.zenderen.zenderen.R;

/**
 * The app's plain dialog. Kind 3: the terms to accept after a silent log-in; the answer goes to
 * action (true: agreed).
 */
public final class CommonDialog extends Dialog {
    public final int kind;
    public final Consumer<Boolean> action;

    public CommonDialog(int kind, Activity activity, Consumer<Boolean> action) {
        super(activity);
        this.kind = kind;
        this.action = action;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // View.setPadding takes raw pixels, so this spacing does not scale with screen density.
        layout.setPadding(48, 48, 48, 24);
        TextView message = new TextView(getContext());
        message.setText(R.string.terms_agree_message);
        layout.addView(message);
        layout.addView(button(R.string.terms_agree, true));
        layout.addView(button(R.string.terms_disagree, false));
        setContentView(layout);
    }

    private Button button(int text, boolean agreed) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(v -> {
            // Dismissing before accept means anything the consumer opens next appears with this
            // dialog already closed.
            dismiss();
            action.accept(agreed);
        });
        return button;
    }
}
