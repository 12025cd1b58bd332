/*
 * Plays a list of loaded media details and opens the player screen from the tapped song row's
 * context. Of the stored fields, only the holder is read when the list arrives.
 */
package listener;

import android.app.Activity;

import adapter.PlaylistRequestHandler;
import adapter.SongViewHolder;
import io.reactivex.rxjava3.functions.Consumer;
import io.zenderen.zenderen.models.MediaDetail;

import java.util.ArrayList;

import repository.AlbumCallback;
import repository.AlbumRepository;
import ui.ViewHelper;

/**
 * Kind 1: plays the media loaded for a tapped song row in the player that fits it.
 */
public final class ItemActionCallback implements Consumer<ArrayList<MediaDetail>> {
    public final SongViewHolder holder;
    public final AlbumCallback albumCallback;
    public final AlbumRepository albumRepository;
    public final int kind;

    public ItemActionCallback(SongViewHolder holder, AlbumCallback albumCallback, AlbumRepository albumRepository, int kind) {
        this.holder = holder;
        this.albumCallback = albumCallback;
        this.albumRepository = albumRepository;
        this.kind = kind;
    }

    @Override
    public void accept(ArrayList<MediaDetail> details) {
        PlaylistRequestHandler.play(details);
        // The player opens only when at least one detail came back, and holder.context must be an
        // Activity, or the cast throws ClassCastException.
        if (!details.isEmpty()) ViewHelper.openPlayer((Activity) holder.context);
    }
}
