/*
 * Takes the loaded details of a list, finds where the item the user tapped ended up among them,
 * and passes the type, the details and that position to PlaybackController.play along with play.
 * When play is set, details is non-empty and the context is an Activity, the player screen opens
 * as well.
 */
package helper;

import android.app.Activity;
import android.content.Context;

import app.util.AppUtils;

import io.reactivex.rxjava3.functions.Consumer;
import io.zenderen.zenderen.models.MediaDetail;
import io.zenderen.zenderen.models.MediaItem;

import java.util.ArrayList;

import playback.PlaybackController;
import repository.AlbumCallback;
import repository.AlbumRepository;
import ui.ViewHelper;

/**
 * The loaded media of a list become the queue of its type; with play set, playback starts at the
 * item the user picked.
 */
public final class TrackPlayRunnable implements Consumer<ArrayList<MediaDetail>> {
    public final boolean play;
    public final ArrayList<MediaItem> items;
    public final int selectedPosition;
    public final AlbumCallback albumCallback;
    public final AlbumRepository albumRepository;
    public final Context context;

    public TrackPlayRunnable(boolean play, ArrayList<MediaItem> items, int selectedPosition, AlbumCallback albumCallback, AlbumRepository albumRepository, Context context) {
        this.play = play;
        this.items = items;
        this.selectedPosition = selectedPosition;
        this.albumCallback = albumCallback;
        this.albumRepository = albumRepository;
        this.context = context;
    }

    @Override
    public void accept(ArrayList<MediaDetail> details) {
        int position = 0;
        // A selectedPosition outside items maps to id -1, so no detail matches and playback starts
        // at 0.
        int selectedId = selectedPosition >= 0 && selectedPosition < items.size() ? items.get(selectedPosition).id : -1;
        for (int i = 0; i < details.size(); i++) {
            // Positions can shift because details may skip items; for example, items with ids [4,
            // 9, 12], details [4, 12] and selectedPosition 2 give id 12 and position 1.
            if (details.get(i).id == selectedId) position = i;
        }
        // With no details, the type comes from the first item, which needs items to be non-empty.
        String type = details.isEmpty() ? AppUtils.contentTypeOf(items.get(0)) : details.get(0).mediaType;
        PlaybackController.play(type, details, position, play);
        if (play && !details.isEmpty() && context instanceof Activity) ViewHelper.openPlayer((Activity) context);
    }
}
