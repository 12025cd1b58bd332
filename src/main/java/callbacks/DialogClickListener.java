package callbacks;

import android.content.DialogInterface;

/**
 * A popup button listener: SocialPopupDialog calls onClick with the button or the picked row.
 */
public interface DialogClickListener extends DialogInterface.OnClickListener {
}
