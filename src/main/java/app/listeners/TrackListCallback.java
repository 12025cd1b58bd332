package app.listeners;

import android.app.Activity;

import helper.TrackLoadRunnable;
import io.reactivex.rxjava3.functions.Consumer;
import io.zenderen.zenderen.activity.MyAlbumAddTrackActivity;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;
import io.zenderen.zenderen.models.MediaDetail;
import io.zenderen.zenderen.models.MediaItem;
import io.zenderen.zenderen.models.TrackItem;

import java.util.List;

/**
 * Kind 0: a track checked or unchecked in the track pick lists updates the screen's selection.
 * Kind 4: the loaded details of the video now playing are shown. Kind 18: the stored tracks are
 * in, so the track load goes on with them.
 */
public final class TrackListCallback implements Consumer<Object> {
    public final int kind;
    public final Object target;

    public TrackListCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onTrackChecked(Object item, boolean checked) {
        MyAlbumAddTrackFragment fragment = (MyAlbumAddTrackFragment) target;
        Integer id = ((MediaItem) item).id;
        if (checked) {
            fragment.selectedIds.add(id);
        } else {
            fragment.selectedIds.remove(id);
        }
        Activity activity = fragment.getActivity();
        if (activity instanceof MyAlbumAddTrackActivity) {
            ((MyAlbumAddTrackActivity) activity).refreshSelection();
        }
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0: {
                Activity activity = ((MyAlbumAddTrackFragment) target).getActivity();
                if (activity instanceof MyAlbumAddTrackActivity) ((MyAlbumAddTrackActivity) activity).refreshSelection();
                return;
            }
            case 4: {
                PlayerVideoFragment fragment = ((PlayerStateListener) target).fragment;
                fragment.currentMedia = (MediaDetail) value;
                fragment.refreshMediaInfo();
                return;
            }
            default:
                ((TrackLoadRunnable) target).stored = (List<TrackItem>) value;
                ((Runnable) target).run();
        }
    }
}
