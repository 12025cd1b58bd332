package ru.nikartm.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for the JitPack library com.github.nikartm:image-support (not served by Maven Central):
 * an image view that draws a red count badge in its top right corner while the badge is visible.
 * Only the members the app calls; the caller invalidates the view after a change.
 */
public class ImageBadgeView extends AppCompatImageView {
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean badgeVisible;
    private int badgeValue;

    public ImageBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        badgePaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public ImageBadgeView visibleBadge(boolean visible) {
        badgeVisible = visible;
        return this;
    }

    public ImageBadgeView setBadgeValue(int value) {
        badgeValue = value;
        return this;
    }

    public int getBadgeValue() {
        return badgeValue;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!badgeVisible) {
            return;
        }
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        float cx = getWidth() - radius;
        textPaint.setTextSize(radius * 1.2f);
        canvas.drawCircle(cx, radius, radius, badgePaint);
        canvas.drawText(String.valueOf(badgeValue), cx, radius - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
