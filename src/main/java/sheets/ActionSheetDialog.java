package sheets;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The bottom sheet whose rows run a player action (the voice player's "my" sheet).
 */
public class ActionSheetDialog extends BottomSheetDialog {
    public ActionSheetDialog(Context context, int theme) {
        super(context, theme);
    }
}
