package app.view;

import android.view.View;

/**
 * Redraws a screen's content after its list order changed.
 */
public final class ViewHelper {
    public static void refresh(View contentView) {
        if (contentView != null) {
            contentView.requestLayout();
            contentView.invalidate();
        }
    }
}
