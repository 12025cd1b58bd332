package handlers;

import app.listeners.SwiperPlayObserver;

/**
 * Kind 15: after the swiper's "cannot play here" confirmation, leaves the swiper.
 */
public final class MyPageCallback implements Runnable {
    public final int kind;
    public final Object target;

    public MyPageCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((SwiperPlayObserver) target).fragment.activity.onBackPressed();
    }
}
