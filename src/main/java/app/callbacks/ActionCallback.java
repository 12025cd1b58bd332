/*
 * Rx consumer that, whatever the selection value is, asks the hosting add-track activity to
 * refresh its selection.
 */
package app.callbacks;

import app.listeners.AlbumAddTrackFragment;

import io.reactivex.rxjava3.functions.Consumer;
import io.zenderen.zenderen.activity.MyAlbumAddTrackActivity;

/**
 * Kind 29: the stored-track picker's selection changed; the add-track screen recounts it.
 */
public final class ActionCallback implements Consumer<Object> {
    public final int kind;
    public final Object target;

    public ActionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object selection) {
        // target must be an AlbumAddTrackFragment, or this cast throws ClassCastException.
        AlbumAddTrackFragment fragment = (AlbumAddTrackFragment) target;
        // A detached fragment has no activity and instanceof is false for null, so a late
        // selection skips the refresh.
        if (fragment.getActivity() instanceof MyAlbumAddTrackActivity) {
            ((MyAlbumAddTrackActivity) fragment.getActivity()).refreshSelection();
        }
    }
}
