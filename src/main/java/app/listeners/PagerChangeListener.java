/*
 * Gives a ViewPager2 a looping scroll by adding copies of the original items when the user nears
 * either end. onPageScrolled records the scroll direction by comparing page position plus offset
 * with the previous call. onPageScrollStateChanged uses that direction when the scroll starts
 * settling (state 2) to extend the list. It calls the owner's onPageSettled when the pager goes
 * idle (state 0). Kind 0 drives a SwiperFragment and only while isLooping is set; any other kind
 * drives a VoiceCardMainFragment.
 */
package app.listeners;

import androidx.viewpager2.widget.ViewPager2;

import io.zenderen.zenderen.fragment.SwiperFragment;
import io.zenderen.zenderen.fragment.VoiceCardMainFragment;

import java.util.ArrayList;

public final class PagerChangeListener extends ViewPager2.OnPageChangeCallback
{
    public final int kind;
    public final BaseFragment owner;
    public float lastOffset;
    public String direction;

    public PagerChangeListener(BaseFragment fragment, int kind)
    {
        super();
        this.kind = kind;
        this.owner = fragment;

        this.lastOffset = 0;
        this.direction = "";
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        // For example, page 2 at offset 0.3 gives 2.3; if the last value was 2.1, the direction
        // becomes RIGHT.
        float currentOffset = positionOffset + position;
        // An unchanged value leaves direction empty, so neither extension branch below runs on
        // that settle.
        if(currentOffset == this.lastOffset) this.direction = "";
        else if(currentOffset > this.lastOffset) this.direction = "RIGHT";
        else this.direction = "LEFT";

        this.lastOffset = currentOffset;
    }

    @Override
    public final void onPageScrollStateChanged(int state)
    {
        switch(this.kind)
        {
        default:
        {
            VoiceCardMainFragment fragment2 = (VoiceCardMainFragment)this.owner;
            int pos = fragment2.binding.viewPager.getCurrentItem();
            // state 2: scroll settling, 0: idle
            switch(state)
            {
            case 2:
                fragment2.binding.viewPager.getCurrentItem();
                int offset = fragment2.originalSize - 1;
                ArrayList dataList = fragment2.items;
                // Prepends a full copy while moving left inside the first copy. With originalSize
                // 5, pos 3 and LEFT, five items are inserted at index 0.
                if(pos <= offset && this.direction.equals("LEFT"))
                {
                    dataList.addAll(0, fragment2.originalItems);
                    fragment2.adapter.notifyItemRangeInserted(0, fragment2.originalSize);
                }
                else if((dataList.size() - pos) < fragment2.originalSize * 2 && this.direction.equals("RIGHT"))
                {
                    dataList.addAll(fragment2.originalItems);
                    fragment2.adapter.notifyItemRangeInserted(dataList.size() - fragment2.originalSize, fragment2.originalSize);
                    fragment2.currentPosition = pos;
                }
                else fragment2.currentPosition = pos;
                break;
            case 0:
                fragment2.onPageSettled(pos);
                break;
            }
            break;
        }
        case 0:
        {
            SwiperFragment fragment1 = (SwiperFragment)this.owner;
            int pos = fragment1.binding.viewPager.getCurrentItem();
            switch(state)
            {
            case 2:
                fragment1.binding.viewPager.getCurrentItem();
                if(fragment1.isLooping)
                {
                    int offset = fragment1.originalSize - 1;
                    ArrayList dataList = fragment1.originalItems;
                    // Swiper prepends only when pos is exactly the last index of the first copy
                    // while moving left.
                    if(pos == offset && this.direction.equals("LEFT"))
                    {
                        fragment1.items.addAll(0, dataList);
                        fragment1.adapter.notifyItemRangeInserted(0, fragment1.originalSize);
                    }
                    else if(pos % fragment1.originalSize == 0 && this.direction.equals("RIGHT"))
                    {
                        fragment1.items.addAll(dataList);
                        fragment1.adapter.notifyItemRangeInserted(fragment1.items.size() - fragment1.originalSize , fragment1.originalSize);
                    }

                    // Recorded on every settle while looping, whether or not the list grew.
                    fragment1.currentPosition = pos;
                }
                break;
            case 0:
                fragment1.onPageSettled(fragment1.adapter, pos);
                break;
            }
            break;
        }
        }
    }
}
