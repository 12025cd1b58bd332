package app.observer;

import io.zenderen.zenderen.fragment.AlbumListFragment;
import io.zenderen.zenderen.models.DownloadItem;
import io.zenderen.zenderen.models.MediaItem;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

/**
 * Kind 1: an album's media item marks the album list's allDownloaded when its album is among the
 * downloaded ones (target's list). Kind 2: a locked swiper item clears the flag ok.
 */
public final class AlbumStateConsumer implements Consumer<Object> {
    public final Object owner;
    public final Object target;
    public final int kind;

    public AlbumStateConsumer(Object owner, Object target, int kind) {
        this.owner = owner;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        MediaItem item = (MediaItem) value;
        switch (kind) {
            case 1:
                for (Object downloaded : (ArrayList) target) {
                    if (downloaded instanceof DownloadItem && ((DownloadItem) downloaded).albumNo == item.albumNo) {
                        ((AlbumListFragment) owner).allDownloaded = true;
                    }
                }
                return;
            default:
                if (item.locked) {
                    ((AtomicBoolean) target).set(false);
                }
        }
    }
}
