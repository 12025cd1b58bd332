package player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.constraintlayout.motion.widget.MotionLayout;

import io.zenderen.zenderen.R;

/**
 * The video player's motion layout: a drag down that starts on the expanded video goes to the
 * scene's swipe, whichever view on the video took the press.
 */
public class PlayerMotionLayout extends MotionLayout {
    private float downX;
    private float downY = -1f;
    private int fullHeight;

    public PlayerMotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keeps the expanded height while the container shrinks to the bar (the container shows its
     * bottom), so the scene's states and a drag keep one frame.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getProgress() == 0f || fullHeight == 0) fullHeight = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Math.max(fullHeight, MeasureSpec.getSize(heightMeasureSpec)), MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View video = findViewById(R.id.videoContainer);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            boolean expanded = getProgress() == 0f && findViewById(R.id.bottomPanel).isShown();
            downX = event.getX();
            downY = expanded && event.getY() < video.getBottom() ? event.getY() : -1f;
        } else if (downY >= 0 && event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            MotionEvent down = MotionEvent.obtain(event);
            down.setAction(MotionEvent.ACTION_DOWN);
            down.setLocation(downX, downY);
            onTouchEvent(down);
            down.recycle();
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }
}
