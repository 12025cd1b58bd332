/*
 * Builds the MediaDetail list for a play request and passes it to onSuccess, taking one of two
 * paths depending on AppConfig's local mode. Online, it subscribes to
 * AlbumCallback.getMediaDetails, adds the subscription to the shared CompositeDisposable, replaces
 * the URL with the file URL of any matching entry in stored, and reports errors through
 * ErrorConsumer 12. In local mode, it reads each item's stored track for the current user from the
 * track DAO and copies the item's fields onto a new detail.
 */
package helper;

import config.AppConfig;

import errors.ErrorConsumer;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.zenderen.zenderen.models.MediaDetail;
import io.zenderen.zenderen.models.MediaItem;
import io.zenderen.zenderen.models.TrackItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import prefs.PreferenceUtil;
import repository.AlbumCallback;

/**
 * Turns the items into playable media and hands them to onSuccess: from the server, where the
 * stored tracks play their copies on this device, or offline from those copies alone.
 */
public final class TrackLoadRunnable implements Runnable {
    public final CompositeDisposable disposable;
    public final AlbumCallback albumCallback;
    public final String type;
    public final ArrayList<MediaItem> items;
    public final String actor;
    public final Consumer<ArrayList<MediaDetail>> onSuccess;
    /**
     * The caller fills this before run, and only the online path reads it; it starts empty, so by
     * default the server URLs are kept.
     */
    public List<TrackItem> stored = new ArrayList<>();

    public TrackLoadRunnable(CompositeDisposable disposable, AlbumCallback albumCallback, String type, ArrayList<MediaItem> items, String actor, Consumer<ArrayList<MediaDetail>> onSuccess) {
        this.disposable = disposable;
        this.albumCallback = albumCallback;
        this.type = type;
        this.items = items;
        this.actor = actor;
        this.onSuccess = onSuccess;
    }

    @Override
    public void run() {
        if (!AppConfig.getInstance().isLocalMode()) {
            disposable.add(albumCallback.getMediaDetails(type, items, actor).subscribe(details -> {
                for (MediaDetail detail : details) {
                    // Matches the stored trackId to the detail id; if several stored tracks share
                    // an id, the last one wins.
                    for (TrackItem track : stored) if (track.trackId == detail.id) detail.mediaUrl = track.fileUrl;
                }
                onSuccess.accept(details);
            }, new ErrorConsumer(12)));
            // Returns here so the online path never also builds the local list.
            return;
        }
        ArrayList<MediaDetail> details = new ArrayList<>();
        for (MediaItem item : items) {
            // Runs one DAO query per item; an item with no stored row is left out, so details can
            // be shorter than items while keeping their order.
            for (TrackItem stored : albumCallback.trackRepository.dao.findByTrackIds(PreferenceUtil.getUserNo(), Collections.singletonList(item.id))) {
                MediaDetail detail = new MediaDetail();
                detail.id = item.id;
                detail.albumNo = item.albumNo;
                detail.mediaType = type;
                detail.mediaUrl = stored.fileUrl;
                detail.title = item.title;
                detail.subtitle = item.subtitle;
                detail.artist = item.artist;
                detail.coverUrl = item.imageUrl;
                details.add(detail);
                // The break keeps at most one detail per item, even when the query returns several
                // rows.
                break;
            }
        }
        // The local path calls onSuccess synchronously, and anything it throws is logged like a
        // server failure instead of escaping run.
        try {
            onSuccess.accept(details);
        } catch (Throwable e) {
            new ErrorConsumer(12).accept(e);
        }
    }
}
