/*
 * A Runnable that counts how many of the given item numbers are not stored for the member and
 * posts that count. postValue lets it run off the main thread.
 */
package tasks;

import androidx.lifecycle.MutableLiveData;

import prefs.PreferenceUtil;
import repository.AlbumCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Kind 20: counts the item numbers that are not stored on the device and posts the count.
 */
public final class BackgroundTask implements Runnable {
    public final AlbumCallback albumCallback;
    public final ArrayList items;
    public final MutableLiveData<Integer> result;
    public final int kind;

    public BackgroundTask(AlbumCallback albumCallback, ArrayList items, MutableLiveData<Integer> result, int kind) {
        this.albumCallback = albumCallback;
        this.items = items;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        List<Integer> ids = new ArrayList<>();
        // Each element must be an Integer, or the cast throws.
        for (Object no : items) ids.add((Integer) no);
        // An empty list skips the database query and counts 0 stored. For example, 5 numbers of
        // which 3 are stored post 2.
        int stored = ids.isEmpty() ? 0 : albumCallback.trackRepository.dao.countByTrackIds(PreferenceUtil.getUserNo(), ids);
        result.postValue(ids.size() - stored);
    }
}
