package storage;

import io.zenderen.zenderen.database.TrackDao;
import io.zenderen.zenderen.models.MediaItem;
import prefs.PreferenceUtil;

/**
 * The tracks stored on this device, to tell whether a locked item can still be played.
 */
public final class ItemStore {
    public final TrackDao dao;

    public ItemStore(TrackDao dao) {
        this.dao = dao;
    }

    /**
     * An item plays when it is not locked, or when its track is stored for this member.
     */
    public boolean isAvailable(MediaItem item) {
        return !item.locked || dao.countByTrackIds(PreferenceUtil.getUserNo(), java.util.Collections.singletonList(item.id)) > 0;
    }
}
