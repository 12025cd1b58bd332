/*
 * Keeps a playlist's rows and the adapter that draws them; the caller builds the controller once
 * and then attaches its adapter field. refresh() reorders the shared list in place and redraws
 * every row. The flag main picks the holder kind for each row, and each holder gets this
 * controller to reach the context, the list, the repositories and delete(). delete() only sends
 * the server request; ItemDeleteObserver gets the reply on the main thread with the list and
 * position.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PlaylistItemBinding;
import config.ApiConstants;
import config.AppConfig;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.zenderen.zenderen.models.PlaylistItem;
import prefs.PreferenceUtil;
import repository.AlbumCallback;
import repository.AlbumRepository;
import repository.ApiRepository;
import repository.DataRepository;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * The rows of a playlist (the playlist screen, or with main the main screen's panel) in the order
 * of PLAYLIST_SORT_METHOD: plays a tapped item and deletes an item from my playlist.
 */
public final class PlaylistController {
    public final Context context;
    /**
     * This is the caller's list, not a copy. The holders and ItemDeleteObserver change the same
     * instance, so the row count always follows it.
     */
    public final ArrayList items;
    public final DataRepository dataRepository;
    public final AlbumCallback albumCallback;
    public final AlbumRepository albumRepository;
    public final boolean main;
    public final RecyclerView.Adapter adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PlaylistItemBinding binding = PlaylistItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // Both holder kinds inflate the same PlaylistItemBinding; main decides which bind
            // logic runs.
            return main ? new MainPlaylistItemViewHolder(binding) : new PlaylistItemViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PlaylistItem item = (PlaylistItem) items.get(position);
            if (main) ((MainPlaylistItemViewHolder) holder).bind(item, PlaylistController.this);
            else ((PlaylistItemViewHolder) holder).bind(item, PlaylistController.this);
        }
    };

    public PlaylistController(Context context, ArrayList items, DataRepository dataRepository, AlbumCallback albumCallback, AlbumRepository albumRepository, boolean main) {
        this.context = context;
        this.items = items;
        this.dataRepository = dataRepository;
        this.albumCallback = albumCallback;
        this.albumRepository = albumRepository;
        this.main = main;
    }

    /**
     * Sorts the rows by the stored playlist order ("title" or newest first) and redraws them.
     */
    public void refresh() {
        // Any sort value other than "title" falls back to newest first.
        Comparator<Object> order = "title".equals(AppConfig.getInstance().getPlaylistSort())
                ? Comparator.comparing(item -> ((PlaylistItem) item).title)
                : Comparator.comparing(item -> -((PlaylistItem) item).itemNo);
        items.sort(order);
        // Any row may have moved, so the whole list is redrawn rather than single rows.
        adapter.notifyDataSetChanged();
    }

    public void delete(int position) {
        // getAdapterPosition() returns -1 when a row is no longer bound, and a tap can arrive
        // after the list has shrunk, so out-of-range positions are ignored.
        if (position < 0 || position >= items.size()) return;
        // The item number is read now, but the list is only changed by ItemDeleteObserver once the
        // server replies.
        ApiRepository.getInstance().service.deletePlaylistItem(ApiRepository.APP, ApiRepository.OS, ApiRepository.VERSION, ApiConstants.lang, ApiConstants.carrier,
                ApiConstants.mcc, ApiConstants.getConnection(), PreferenceUtil.getToken(), ((PlaylistItem) items.get(position)).itemNo)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ItemDeleteObserver(this, items, position, dataRepository));
    }
}
