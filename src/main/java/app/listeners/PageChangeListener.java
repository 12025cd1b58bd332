package app.listeners;

import androidx.viewpager2.widget.ViewPager2;

import io.zenderen.zenderen.fragment.SwiperFragment;

/**
 * Kind 0: the swiper's endless pager, run by PagerChangeListener of the same kind: the page list
 * grows by a copy at the end it nears, and a settled page is reported to the fragment.
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final SwiperFragment fragment;
    public final int kind;
    public final PagerChangeListener pager;

    public PageChangeListener(SwiperFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
        this.pager = new PagerChangeListener(fragment, kind);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        pager.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        pager.onPageScrollStateChanged(state);
    }
}
