/*
 * On a touch-down, starts a drag of the holder's row through the holder's callback; onTouch does
 * not look at kind.
 */
package adapter;

import android.view.MotionEvent;
import android.view.View;

/**
 * Kind 0: touching a row's drag handle starts dragging that row of the reorderable list.
 */
public final class DragTouchListener implements View.OnTouchListener {
    public final ContentAdapter adapter;
    public final ReorderViewHolder holder;
    public final int kind;

    public DragTouchListener(ContentAdapter adapter, ReorderViewHolder holder, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning true consumes the down event; with no callback, or for any other action, the
        // touch is passed on.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && holder.callback != null) {
            holder.callback.onStartDrag(holder);
            return true;
        }
        return false;
    }
}
