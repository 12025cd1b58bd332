package calls;

import app.listeners.TrackRepository;

import io.zenderen.zenderen.models.TrackItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import prefs.PreferenceUtil;

/**
 * Reads, off the main thread, which of the tracks about to play the member has stored on this
 * device (kind 0).
 */
public final class TrackIdsCallable implements Callable<List<TrackItem>> {
    public final TrackRepository trackRepository;
    public final ArrayList<Integer> ids;
    public final int kind;

    public TrackIdsCallable(TrackRepository trackRepository, ArrayList<Integer> ids, int kind) {
        this.trackRepository = trackRepository;
        this.ids = ids;
        this.kind = kind;
    }

    @Override
    public List<TrackItem> call() {
        return trackRepository.dao.findByTrackIds(PreferenceUtil.getUserNo(), ids);
    }
}
