/*
 * Scales each ViewPager2 page by its offset from the centre, so the current page is full size and
 * its neighbours shrink. Mode 0 reaches 85% at one page away, and any other mode reaches 80%.
 */
package app.listeners;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class ScalePageTransformer implements ViewPager2.PageTransformer {
    public final int mode; // 0: scale down to 85%, otherwise: scale down to 80%

    public ScalePageTransformer(int mode) {
        this.mode = mode;
    }

    @Override
    public final void transformPage(View view, float pos) {
        float scale;
        switch (mode) {
            case 0:
                // pos 0 gives 1.0, pos ±0.5 gives 0.925 and pos ±1 gives 0.85; beyond ±1 the scale
                // keeps falling, for example 0.7 at pos 2.
                scale = 0.85f + (1 - Math.abs(pos)) * 0.15f;
                view.setScaleX(scale);
                view.setScaleY(scale);
                return;
            default:
                scale = 0.8f + (1 - Math.abs(pos)) * 0.2f;
                view.setScaleX(scale);
                view.setScaleY(scale);
        }
    }
}
