package app.callback;

import android.content.DialogInterface;

/**
 * A dialog button listener that receives the click as onButtonClick.
 */
public interface DialogButtonListener extends DialogInterface.OnClickListener {
    void onButtonClick(DialogInterface dialogInterface, int which);

    @Override
    default void onClick(DialogInterface dialogInterface, int which) {
        onButtonClick(dialogInterface, which);
    }
}
