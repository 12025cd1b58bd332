package app.worker;

import prefs.PreferenceUtil;
import repository.AlbumCallback;

/**
 * Work run on its own thread; kind 8 counts the member's stored tracks into currentTrack.
 */
public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Object target;

    public BackgroundTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        AlbumCallback albumCallback = (AlbumCallback) target;
        albumCallback.currentTrack.postValue(albumCallback.trackRepository.dao.countByUser(PreferenceUtil.getUserNo()));
    }
}
