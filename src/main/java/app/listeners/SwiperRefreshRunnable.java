/*
 * Refreshes the swiper's playback state. It looks up the item matching index and that item's
 * content type, then checks the lock state of every primary and extra item. If a check fails and
 * autoSelect is set, it toasts when a restricted item exists and otherwise scrolls to the first
 * unlocked item, then stops. Otherwise it gathers the unique item numbers of all three lists and
 * runs a BackgroundTask on a new thread that posts to a LiveData. That LiveData is observed with a
 * SwiperPlayObserver tied to the fragment's view lifecycle.
 */
package app.listeners;

import androidx.lifecycle.MutableLiveData;

import app.util.CommonUtils;

import io.zenderen.zenderen.fragment.SwiperFragment;
import io.zenderen.zenderen.models.MediaItem;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.observer.AlbumStateConsumer;
import components.ItemNoPredicate;
import config.StoreFactory;
import repository.AlbumCallback;
import storage.ItemStore;
import tasks.BackgroundTask;
import app.util.AppUtils;

public final class SwiperRefreshRunnable implements Runnable {
    public final SwiperFragment fragment;
    public final int index;
    public final boolean autoSelect;

    public SwiperRefreshRunnable(SwiperFragment fragment, int index, boolean autoSelect) {
        this.fragment = fragment;
        this.index = index;
        this.autoSelect = autoSelect;
    }

    @Override
    public final void run() {
        ArrayList<MediaItem> swiperList = fragment.items;
        // currentItem is null when no item passes the filter, and contentTypeOf receives that null.
        MediaItem currentItem = swiperList.stream()
                .filter(new ItemNoPredicate(index, 1))
                .findFirst()
                .orElse(null);
        String itemType = AppUtils.contentTypeOf(currentItem);

        // Combine the lists whose lock state is checked
        ArrayList<Object> itemNos = new ArrayList<>();
        ArrayList<MediaItem> tracksList = new ArrayList<>(fragment.primaryItems);
        tracksList.addAll(fragment.extraItems);
        if (!tracksList.isEmpty()) {
            ItemStore itemStore = StoreFactory.create(fragment.activity);
            // The flag starts true and is shared with AlbumStateConsumer for every item, so a
            // false value afterwards means at least one item's check cleared it.
            AtomicBoolean ok = new AtomicBoolean(true);
            tracksList.forEach(new AlbumStateConsumer(itemStore, ok, 2));
            // When autoSelect is false, a failed check does not stop the method, and playback
            // setup continues below.
            if (!ok.get() && autoSelect) {
                AtomicBoolean hasRestricted = new AtomicBoolean(false);
                // This local shadows the index field, and the field is still what SwiperPlayObserver
                // gets. A value of -1 means no unlocked item has been found yet.
                AtomicInteger index = new AtomicInteger(-1);
                for (int i = 0; i < swiperList.size(); i++) {
                    MediaItem item = swiperList.get(i);
                    if (item.restricted) hasRestricted.set(true);
                    // Get first not locked Item index
                    if (!item.locked && index.get() == -1) index.set(i);
                }

                // A restricted item anywhere in the list takes priority: only the toast is shown,
                // with no scroll.
                if (hasRestricted.get()) {
                    CommonUtils.showToast(
                            fragment.activity,
                            fragment.resources().getString(2132018216)
                    );
                } else if (index.get() != -1) {
                    // swipe to not locked item
                    fragment.scrollToItem(swiperList.get(index.get()));
                }
                // On this path no BackgroundTask is started and no observer is attached.
                return;
            }
        }

        // Collect the item numbers without duplicates for the Observer
        itemNos.addAll(new LinkedHashSet<Object>(){{
            for (MediaItem track : fragment.primaryItems) add(track.no);
            for (MediaItem track : fragment.otherItems) add(track.no);
            for (MediaItem track : fragment.extraItems) add(track.no);
        }});
        AlbumCallback albumCallback = fragment.albumCallback;
        MutableLiveData<Integer> liveData = new MutableLiveData<>();
        // LiveData hands its latest value to an observer that starts observing later, so a value
        // posted before observe is still delivered.
        new Thread(new BackgroundTask(albumCallback, itemNos, liveData, 20)).start();
        liveData.observe(fragment.getViewLifecycleOwner(),
                new SwiperPlayObserver(fragment, liveData, itemNos, index, itemType, currentItem)
        );
    }
}
