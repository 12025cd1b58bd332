/*
 * Handles taps on three kinds of list rows; the constructor used fixes the kind. Kind 0 (song
 * header row) loads details for the tapped media item under its album's title. Kind 1 (playlist
 * row) and kind 2 (main playlist row) first check the network, then submit the tapped playlist
 * item through a PlaylistRequestHandler, in mode 0 or 1. Kind 2 also clears the repository
 * selection and collapses the main activity's panel before submitting. In each case the item comes
 * from the shared list at the holder's current adapter position, wrapped in a new one-element
 * ArrayList.
 */
package adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.models.Album;
import io.zenderen.zenderen.models.MediaItem;
import io.zenderen.zenderen.models.PlaylistItem;

import listener.ItemActionCallback;

import repository.AlbumCallback;
import repository.AlbumRepository;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * 0 for SongViewHolder, 1 for PlaylistItemViewHolder, 2 for MainPlaylistItemViewHolder. It
     * decides how holder and extra are cast in onClick.
     */
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    /**
     * Holds an Album for kind 0 and a Context for kinds 1 and 2.
     */
    public final Object extra;
    public final ArrayList items;
    public final AlbumCallback callback;
    public final AlbumRepository controller;

    public ItemClickListener(SongViewHolder holder, ArrayList items, AlbumCallback callback, Album extra, AlbumRepository controller) {
        this.kind = 0;
        this.holder = holder;
        this.items = items;
        this.callback = callback;
        this.extra = extra;
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SongViewHolder songViewHolder = (SongViewHolder) this.holder;
                // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) while the holder is
                // being removed or the layout is pending; the click is then ignored, not used as
                // an index.
                int position = songViewHolder.getAdapterPosition();
                if (position != -1) {
                    MediaItem mediaItem = (MediaItem) this.items.get(position);
                    // Wraps the single tapped item in a mutable list, because loadTrackDetails
                    // takes a list. The resulting ItemActionCallback is built in mode 1 around
                    // this holder.
                    AppUtils.loadTrackDetails(this.callback, AppUtils.contentTypeOf(mediaItem), new ArrayList(Collections.singletonList(mediaItem)), ((Album) this.extra).title, new ItemActionCallback(songViewHolder, this.callback, this.controller, 1));
                    return;
                }
                return;
            case 1:
                PlaylistItemViewHolder playlistItemViewHolder = (PlaylistItemViewHolder) this.holder;
                // Fails fast with a NullPointerException if the holder is null.
                playlistItemViewHolder.getClass();
                Context context = (Context) this.extra;
                // The whole action runs only when CommonUtils.checkNetwork(context) returns true.
                if (CommonUtils.checkNetwork(context)) {
                    int itemPosition = playlistItemViewHolder.getAdapterPosition();
                    if (itemPosition != -1) {
                        ArrayList arrayList = new ArrayList(Collections.singletonList((PlaylistItem) this.items.get(itemPosition)));
                        // Mode 0 of PlaylistRequestHandler is used for the plain playlist row.
                        AppUtils.submitPlaylistItems(this.callback, arrayList, new PlaylistRequestHandler(this.callback, this.controller, context, 0));
                        return;
                    }
                    return;
                }
                return;
            default:
                MainPlaylistItemViewHolder mainPlaylistItemViewHolder = (MainPlaylistItemViewHolder) this.holder;
                mainPlaylistItemViewHolder.getClass();
                Context context2 = (Context) this.extra;
                if (CommonUtils.checkNetwork(context2)) {
                    int mainPosition = mainPlaylistItemViewHolder.getAdapterPosition();
                    // Requires the context passed to the kind 2 constructor to be a MainActivity;
                    // any other context throws ClassCastException here.
                    MainActivity mainActivity = (MainActivity) context2;
                    AlbumRepository albumRepository = this.controller;
                    albumRepository.getClass();
                    // Clearing the selection and collapsing the panel happen before the position
                    // check, so they take effect even when the tap is ignored.
                    AlbumRepository.setSelection(null);
                    mainActivity.panelController.setPanelState(mainActivity, mainActivity.panelView, false);
                    if (mainPosition != -1) {
                        ArrayList arrayList2 = new ArrayList(Collections.singletonList((PlaylistItem) this.items.get(mainPosition)));
                        AlbumCallback albumCallback = this.callback;
                        // Mode 1 distinguishes the main playlist row from the kind 1 path.
                        AppUtils.submitPlaylistItems(albumCallback, arrayList2, new PlaylistRequestHandler(albumCallback, albumRepository, context2, 1));
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public ItemClickListener(PlaylistItemViewHolder holder, Context extra, ArrayList items, AlbumCallback callback, AlbumRepository controller) {
        this.kind = 1;
        this.holder = holder;
        this.extra = extra;
        this.items = items;
        this.callback = callback;
        this.controller = controller;
    }

    public ItemClickListener(MainPlaylistItemViewHolder holder, Context extra, AlbumRepository controller, ArrayList items, AlbumCallback callback) {
        this.kind = 2;
        this.holder = holder;
        this.extra = extra;
        this.controller = controller;
        this.items = items;
        this.callback = callback;
    }
}
