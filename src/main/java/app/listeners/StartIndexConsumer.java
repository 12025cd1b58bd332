package app.listeners;

import io.zenderen.zenderen.fragment.SwiperFragment;
import io.zenderen.zenderen.models.ContentItem;

import java.util.function.Consumer;

/**
 * Finds the card to start at: the content whose id is the swiper's startIndex.
 */
public final class StartIndexConsumer implements Consumer<Object> {
    public final SwiperFragment fragment;

    public StartIndexConsumer(SwiperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object item) {
        if (((ContentItem) item).contentId == fragment.startIndex) fragment.currentIndex = fragment.contentList.indexOf(item);
    }
}
