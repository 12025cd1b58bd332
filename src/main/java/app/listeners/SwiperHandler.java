/*
 * Handler on the given Looper that updates the SwiperFragment item at one fixed position and then
 * tells the adapter to redraw that item. Kind 0 marks the item as shown; any other kind moves its
 * image index to the next image, wrapping to 0, and inverts isFlipped. The message content is not
 * read.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import adapter.MediaPagerAdapter;
import io.zenderen.zenderen.fragment.SwiperFragment;
import io.zenderen.zenderen.models.MediaItem;

public final class SwiperHandler extends Handler
{
    public final int kind;
    public final SwiperFragment fragment;
    public final int position;
    public final MediaPagerAdapter listener;

    public SwiperHandler(SwiperFragment fragment, Looper looper, int position, MediaPagerAdapter listener, int kind)
    {
        super(looper);
        this.kind = kind;
        this.fragment = fragment;
        this.position = position;
        this.listener = listener;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        switch(this.kind)
        {
        default:
        {
            MediaItem data = (MediaItem)fragment.items.get(this.position);

            // advance to the next image, wrapping around at the end
            int index = data.imageIndex;
            // With 3 images, index 2 becomes 3, which equals the size, so it wraps to 0; index 0
            // becomes 1.
            data.imageIndex = (++index == data.images.size()) ? 0 : index;
            data.isFlipped = !data.isFlipped;

            // notifyItemChanged redraws just this position after the item fields change.
            this.listener.notifyItemChanged(this.position);
            break;
        }
        case 0:
        {
            MediaItem data = (MediaItem)fragment.items.get(this.position);

            data.isShown = true;
            this.listener.notifyItemChanged(this.position);
            break;
        }
        }
    }
}
