/*
 * Click listener that flips the held check box each time the view it is set on is clicked.
 */
package app.observer;

import android.view.View;
import android.widget.CheckBox;

/**
 * Kind 1: tapping the row toggles its checkbox.
 */
public final class CheckBoxToggleListener implements View.OnClickListener {
    public final CheckBox checkBox;
    public final int kind;

    public CheckBoxToggleListener(CheckBox checkBox, int kind) {
        this.checkBox = checkBox;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // toggle goes through setChecked, so the box's own change listener also runs.
        checkBox.toggle();
    }
}
