/*
 * When run, builds a SwiperHandler on the main looper for the given fragment, page position and
 * adapter, and sends it an empty message 0. This puts the handler's work on the main thread
 * whatever thread runs this runnable. A kind of 0 passes 0 to the handler, and any other kind
 * passes 1.
 */
package app.listeners;

import android.os.Looper;

import io.zenderen.zenderen.fragment.SwiperFragment;

import adapter.MediaPagerAdapter;

public final class SwiperLoadRunnable implements Runnable {
    public final int kind; // passed on to the handler
    public final SwiperFragment fragment;
    public final int position;
    public final MediaPagerAdapter listener;

    public SwiperLoadRunnable(SwiperFragment fragment, int position, MediaPagerAdapter listener, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.position = position;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                new SwiperHandler(fragment, Looper.getMainLooper(), position, listener, 0).sendEmptyMessage(0);
                return;
            default:
                new SwiperHandler(fragment, Looper.getMainLooper(), position, listener, 1).sendEmptyMessage(0);
        }
    }
}
