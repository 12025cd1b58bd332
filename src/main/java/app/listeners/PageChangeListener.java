package app.listeners;

import androidx.viewpager2.widget.ViewPager2;

import io.zenderen.zenderen.fragment.SwiperFragment;

/**
 * Kind 0: the swiper's endless pager. A settled page is reported to the fragment; leaving the
 * middle copy of the tripled list jumps back into it without animation.
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final SwiperFragment fragment;
    public final int kind;

    public PageChangeListener(SwiperFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state != ViewPager2.SCROLL_STATE_IDLE || fragment.binding == null) return;
        int position = fragment.binding.viewPager.getCurrentItem();
        int count = fragment.contentCount;
        if (fragment.isLooping && count > 0 && (position < count || position >= 2 * count)) {
            position = count + position % count;
            fragment.binding.viewPager.setCurrentItem(position, false);
        }
        fragment.updatePage(fragment.pagerAdapter, position);
    }
}
