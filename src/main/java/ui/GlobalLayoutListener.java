package ui;

import android.util.TypedValue;
import android.view.ViewTreeObserver;

import app.listeners.VoicePlayerFragment;

/**
 * Kind 3: once the voice player's number text is laid out, a number that wraps is shrunk to one
 * line. The listener removes itself after the first layout.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;

    public GlobalLayoutListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onGlobalLayout() {
        VoicePlayerFragment fragment = (VoicePlayerFragment) target;
        if (fragment.binding == null) return;
        fragment.binding.numberText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (fragment.binding.numberText.getLineCount() > 1) {
            fragment.binding.numberText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fragment.binding.numberText.getTextSize() * 0.8f);
        }
    }
}
