/*
 * Binds one album in either of two layouts: the constructor used sets one binding and leaves the
 * other null. Only the card layout wires toggle, play and download. Every handler re-reads the
 * album from the shared items list at the holder's current position, so an unbound holder does
 * nothing. Download marks the album at once, stores and queues each playable track, then follows
 * the shared DownloadManager until each queued key completes. Along the way it updates the album's
 * progress fields and redraws the fragment's adapter.
 */
package adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadRequest;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AlbumCardBinding;
import app.databinding.AlbumItem2Binding;
import app.playback.PlaybackHideTask;
import app.util.AppUtils;
import app.worker.BackgroundTask;

import com.bumptech.glide.RequestManager;
import app.util.CommonUtils;

import io.zenderen.zenderen.common.MusicService;
import io.zenderen.zenderen.database.AppDatabase;
import io.zenderen.zenderen.fragment.AlbumListFragment;
import io.zenderen.zenderen.models.Album;
import io.zenderen.zenderen.models.DownloadItem;
import io.zenderen.zenderen.models.MediaItem;
import io.zenderen.zenderen.models.TrackItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

import prefs.PreferenceUtil;

/**
 * An album of the album list, as a card or as a row. Tapping a card opens or closes its play and
 * download controls; play opens the album, download keeps it for offline use, a row opens the
 * album, and a long press opens the album's option sheet.
 */
public final class AlbumListViewHolder extends RecyclerView.ViewHolder {
    public final AppDatabase database;
    public final RequestManager glideManager;
    /**
     * The adapter's shared, untyped list; album() indexes it by adapter position.
     */
    public final ArrayList items;
    public final Context context;
    public final AlbumCardBinding cardBinding;
    public final AlbumItem2Binding itemBinding;
    public final AlbumListFragment fragment;
    /**
     * Main-thread handler that FadeInListener posts the card's auto-close task to; hideTask keeps
     * the pending task so it can be cancelled before a new one is posted.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public PlaybackHideTask hideTask;

    public AlbumListViewHolder(View view, AppDatabase database, RequestManager glideManager, ArrayList items, AlbumCardBinding cardBinding, AlbumListFragment fragment) {
        super(view);
        this.database = database;
        this.glideManager = glideManager;
        this.items = items;
        this.context = view.getContext();
        this.cardBinding = cardBinding;
        this.itemBinding = null;
        this.fragment = fragment;
        cardBinding.cover.setOnClickListener(v -> toggle());
        cardBinding.playButton.setOnClickListener(v -> open());
        cardBinding.downloadButton.setOnClickListener(v -> download());
        cardBinding.cover.setOnLongClickListener(v -> showMenu());
    }

    public AlbumListViewHolder(View view, AppDatabase database, RequestManager glideManager, ArrayList items, AlbumItem2Binding itemBinding, AlbumListFragment fragment) {
        super(view);
        this.database = database;
        this.glideManager = glideManager;
        this.items = items;
        this.context = view.getContext();
        this.cardBinding = null;
        this.itemBinding = itemBinding;
        this.fragment = fragment;
        itemBinding.container.setOnClickListener(v -> open());
        itemBinding.container.setOnLongClickListener(v -> showMenu());
    }

    /**
     * The bound album, or null when the row has no valid position.
     */
    public Album album() {
        int position = getAdapterPosition();
        // getAdapterPosition is -1 while the holder has no position; the size check covers a list
        // that shrank before the adapter was told.
        return position == -1 || position >= items.size() ? null : (Album) items.get(position);
    }

    /**
     * Shows the play button, and the download button until the album is downloaded.
     */
    public void updateButtons(boolean expanded, boolean downloaded) {
        // Rows have no controls, so only the card layout changes.
        if (cardBinding == null) {
            return;
        }
        cardBinding.controls.setVisibility(expanded ? View.VISIBLE : View.GONE);
        cardBinding.playButton.setVisibility(View.VISIBLE);
        // INVISIBLE hides the button but keeps its space in the layout.
        cardBinding.downloadButton.setVisibility(downloaded ? View.INVISIBLE : View.VISIBLE);
    }

    void toggle() {
        Album album = album();
        if (album != null && album.visible) {
            // The state lives on the model so the next bind shows it; notifyItemChanged rebinds
            // just this row.
            album.expanded = !album.expanded;
            getBindingAdapter().notifyItemChanged(getAdapterPosition());
        }
    }

    void open() {
        Album album = album();
        // Nothing opens while the fragment has no main activity.
        if (album != null && fragment.mainActivity != null) {
            fragment.mainActivity.openAlbum(album.albumNo, album.title);
        }
    }

    boolean showMenu() {
        Album album = album();
        if (album != null) {
            fragment.showAlbumSheet(album, getAdapterPosition());
        }
        // The long press is consumed only when an album was found.
        return album != null;
    }

    /**
     * Hands each track of the album (its detail's media, no cards) to the music service's
     * DownloadManager under its cache key and stores it as a TrackItem; the album is recorded as
     * downloaded, and the stored tracks counted again, once the manager holds them all; until then
     * the card shows the share of tracks done.
     */
    void download() {
        Album album = album();
        // Repeat taps are ignored too, since downloaded turns true before any track loads.
        if (album == null || album.downloaded) {
            return;
        }
        DownloadItem item = new DownloadItem();
        item.userNo = PreferenceUtil.getUserNo();
        item.albumNo = album.albumNo;
        item.title = album.title;
        item.artistName = album.artistName;
        item.imageUrl = album.imageUrl;
        item.type = album.type;
        // Locale.ROOT keeps the stored timestamp's digits the same on every device locale; each
        // track row below reuses this value.
        item.regDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        // Set before any track finishes so the button hides at once; the DownloadItem itself is
        // stored only once every track completes.
        album.downloaded = true;
        updateButtons(album.expanded, true);
        album.progress = 0;
        album.progressText = "0%";
        fragment.contentAdapter.notifyDataSetChanged();
        DownloadManager manager = MusicService.instance.downloadManager;
        fragment.dataViewModel.loadAlbumTracks(fragment.activity, album.albumNo, "ALL", true).observeForever(tracks -> { // a started download outlives the list's view
            HashSet<String> keys = new HashSet<>();
            for (MediaItem track : tracks) {
                // Tracks without a media URL are neither stored nor counted in total.
                if (track.mediaUrl.isEmpty()) continue;
                TrackItem row = new TrackItem();
                row.userNo = item.userNo;
                row.trackId = track.id;
                row.albumNo = album.albumNo;
                // This key is both the stored trackKey and the DownloadRequest id, which is how
                // the listener below matches completed downloads.
                row.trackKey = AppUtils.buildCacheKey("MEDIA", track);
                row.type = track.mediaType;
                row.title = track.title;
                row.fileUrl = track.mediaUrl;
                row.regDate = item.regDate;
                database.trackDao().insert(row);
                keys.add(row.trackKey);
                // The request URI is built from CommonUtils.playableUrl of the media URL, while
                // fileUrl keeps the raw URL.
                manager.addDownload(new DownloadRequest.Builder(row.trackKey, Uri.parse(CommonUtils.playableUrl(track.mediaUrl))).build());
            }
            // total counts distinct keys, so two tracks with one cache key count once; with no
            // playable tracks total is 0 and no event can match, so the division is never reached.
            int total = keys.size();
            manager.addListener(new DownloadManager.Listener() {
                @Override
                public void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException) {
                    // Only a completed download whose id is still pending counts; repeated events
                    // for one id and other albums' downloads fail remove and return here.
                    if (download.state != Download.STATE_COMPLETED || !keys.remove(download.request.id)) {
                        return;
                    }
                    // Integer percent of tracks done: with total 4 and one key left, 100 * (4 - 1)
                    // / 4 = 75.
                    album.progress = 100 * (total - keys.size()) / total;
                    // At 100% the text becomes null rather than "100%".
                    album.progressText = keys.isEmpty() ? null : album.progress + "%";
                    fragment.contentAdapter.notifyDataSetChanged();
                    if (keys.isEmpty()) {
                        // The album's DownloadItem is written only now, after its last key
                        // completes.
                        database.downloadDao().insert(item);
                        new Thread(new BackgroundTask(8, fragment.albumViewModel)).start();
                        // The listener removes itself from the shared manager once its album is
                        // done.
                        downloadManager.removeListener(this);
                    }
                }
            });
        });
    }
}
