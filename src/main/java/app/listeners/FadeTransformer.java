package app.listeners;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Pages away from the centre shrink (as ScalePageTransformer of the same kind) and fade.
 */
public final class FadeTransformer implements ViewPager2.PageTransformer {
    public final ScalePageTransformer scale;

    public FadeTransformer(int kind) {
        this.scale = new ScalePageTransformer(kind);
    }

    @Override
    public void transformPage(View page, float position) {
        scale.transformPage(page, position);
        page.setAlpha(0.5f + (1 - Math.min(1f, Math.abs(position))) * 0.5f);
    }
}
