/*
 * A Callable that reads from the repository's dao the tracks of the given type stored for the
 * member number in PreferenceUtil. The member number is read when call runs, not when the task is
 * built.
 */
package task;

import app.listeners.TrackRepository;

import io.zenderen.zenderen.models.TrackItem;

import java.util.List;
import java.util.concurrent.Callable;

import prefs.PreferenceUtil;

/**
 * Reads the member's tracks of one type stored on this device (kind 7: the voices).
 */
public final class TrackLoadTask implements Callable<List<TrackItem>> {
    public final int kind;
    public final TrackRepository trackRepository;
    public final String type;

    public TrackLoadTask(int kind, TrackRepository trackRepository, String type) {
        this.kind = kind;
        this.trackRepository = trackRepository;
        this.type = type;
    }

    @Override
    public List<TrackItem> call() {
        return trackRepository.dao.findByType(PreferenceUtil.getUserNo(), type);
    }
}
