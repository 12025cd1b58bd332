/*
 * Relays ViewPager2 page selection to the artist home fragment: whenever the pager settles on a
 * new page, its zero-based index goes straight to selectPage.
 */
package app.callback;

import androidx.viewpager2.widget.ViewPager2;

import io.zenderen.zenderen.fragment.VoiceArtistHomeFragment;

/**
 * Kind 5: the artist home pager moves its page indicator along.
 */
public final class PagerCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final VoiceArtistHomeFragment fragment;

    public PagerCallback(int kind, VoiceArtistHomeFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.selectPage(position);
    }
}
