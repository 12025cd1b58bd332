package app.observer;

import android.view.View;

/**
 * Kind 3 takes the click so it does not reach the views under the empty mini player.
 */
public final class SimpleClickAction implements View.OnClickListener {
    public final int kind;

    public SimpleClickAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}
