package app.listeners;

import android.view.View;

import io.zenderen.zenderen.fragment.SwiperFragment;

/**
 * Plays the swiper's album: kind 1 (album image) from its first playable item, moving to an
 * unlocked item when the album is locked; other kinds from the card on screen.
 */
public final class PlayAllClickListener implements View.OnClickListener {
    public final SwiperFragment fragment;
    public final int kind;

    public PlayAllClickListener(SwiperFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (fragment.items.isEmpty()) return;
        int no = kind == 1 ? fragment.items.get(0).no : fragment.selectedNo;
        new SwiperRefreshRunnable(fragment, no, kind == 1).run();
    }
}
