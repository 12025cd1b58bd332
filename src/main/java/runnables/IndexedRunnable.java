package runnables;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.models.PlaybackState;

/**
 * Kind 18 closes the keyboard after an edit field turned back into text; kind 19 puts the player
 * that fits the playback state into the main screen.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Context context;

    public IndexedRunnable(int kind, Object target, Context context) {
        this.kind = kind;
        this.target = target;
        this.context = context;
    }

    @Override
    public void run() {
        if (kind == 18) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.hideSoftInputFromWindow(((TextView) target).getWindowToken(), 0);
        } else if (context instanceof MainActivity) {
            ((MainActivity) context).showPlayer((PlaybackState) target);
        }
    }
}
