/*
 * For each MediaItem it receives, stores that item's position in the fragment's items list as
 * selectedIndex when its no matches selectedNo.
 */
package app.listeners;

import io.zenderen.zenderen.fragment.SwiperFragment;
import io.zenderen.zenderen.models.MediaItem;

import java.util.function.Consumer;

public final class SwiperIndexConsumer implements Consumer<MediaItem> {
    public final SwiperFragment fragment;

    public SwiperIndexConsumer(SwiperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(MediaItem item) {
        // indexOf gives the first equal element, or -1 if the item is not in items.
        if (fragment.selectedNo == item.no) fragment.selectedIndex = fragment.items.indexOf(item);
    }
}
