/*
 * RecyclerView adapter that shows one kind of row for the whole list. Album rows are used when
 * built for OfflineAlbumListFragment, and track rows when built for HostFragment.
 * onCreateViewHolder inflates the matching binding and passes the shared list and Glide manager to
 * the holder. onBindViewHolder then reads the item back through the holder's own list at its
 * current adapter position. Album images get an ImageLoadListener that styles the frame by album
 * type once loading ends.
 */
package adapter;

import databinding.AlbumItemBinding;
import databinding.TrackItemBinding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.util.CommonUtils;

import host.HostFragment;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.OfflineAlbumListFragment;
import io.zenderen.zenderen.models.Album;
import io.zenderen.zenderen.models.Track;

import java.util.ArrayList;
import java.util.Locale;

public final class MusicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set only by the constructors: 0 gives album rows, 1 gives track rows. getItemViewType is not
     * overridden, so every row gets the same type.
     */
    public final int viewType;
    public final Context context;
    public final ArrayList items;
    public final RequestManager glideManager;

    /**
     * The Glide manager is tied to the fragment's lifecycle, so image loads stop with it.
     */
    public MusicListAdapter(Context context, ArrayList arrayList, HostFragment fragment) {
        this.viewType = 1;
        this.context = context;
        this.items = arrayList;
        this.glideManager = Glide.with(fragment);
    }

    /**
     * A null list counts as empty, so no holders are created.
     */
    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                ArrayList albums = this.items;
                if (albums != null) {
                    return albums.size();
                }
                return 0;
            default:
                ArrayList tracks = this.items;
                if (tracks != null) {
                    return tracks.size();
                }
                return 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = this.viewType;
        switch (type) {
            case 0:
                AlbumViewHolder albumViewHolder = (AlbumViewHolder) holder;
                // The item is read through the holder's adapter position, not the position
                // parameter. A null entry is skipped and leaves the recycled views as they were.
                Album album = (Album) albumViewHolder.items.get(albumViewHolder.getAdapterPosition());
                if (album != null) {
                    AlbumItemBinding albumItemBinding = albumViewHolder.binding;
                    if (albumItemBinding != null) {
                        // Only the first row gets 30dp of top padding. Other rows are set to 0
                        // explicitly, so a recycled first-row view loses its padding.
                        int topPadding = (int) CommonUtils.dpToPx(albumViewHolder.context, albumViewHolder.getAdapterPosition() == 0 ? 30.0f : 0.0f);
                        albumItemBinding.itemLayout.setPadding(0, topPadding, 0, 0);
                        // Disk caching is turned off, so each bind fetches the image again.
                        // Listener kind 0 applies or clears the rounded frame for this row.
                        albumViewHolder.glideManager.load(album.imageUrl).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(2131231845).listener(new ImageLoadListener(albumViewHolder, album, 0)).into(albumItemBinding.albumImage);
                        // Locale.ROOT keeps the upper-casing the same on every device locale.
                        albumItemBinding.labelText.setText(album.label.toUpperCase(Locale.ROOT));
                        albumItemBinding.titleText.setText(album.title);
                        String str = album.subtitle;
                        // The date part is appended after a grey separator when present.
                        albumItemBinding.infoText.setText(Html.fromHtml(!album.date.isEmpty()
                                ? str + " <font color=\"#C4C4C4\">/</font> " + album.date.substring(0, 10)
                                : str));
                        albumItemBinding.infoText.setVisibility(0);

                        // Only albums flagged "F" show a file-type icon. The single-file icon is
                        // chosen for LYRIC content or type code 406, and the album-file icon
                        // otherwise.
                        if (album.fileFlag.equals("F")) {
                            String contentType = album.contentType;
                            albumItemBinding.fileTypeIcon.setImageResource((contentType != null && contentType.equals("LYRIC")) || album.typeCode == 406 ? R.drawable.ic_bold_singlefile : R.drawable.ic_bold_albumfile);
                            albumItemBinding.fileTypeIcon.setVisibility(0);
                        } else {
                            albumItemBinding.fileTypeIcon.setVisibility(8);
                        }

                        String format = album.audioFormat;
                        // The badge is visible (0) only when the format, upper-cased, equals
                        // "FLAC", so "flac" also shows it; a null format hides it (8, GONE).
                        albumItemBinding.formatBadge.setVisibility(format == null || !format.toUpperCase(Locale.ROOT).equals("FLAC") ? 8 : 0);
                    }
                    break;
                }
                break;
            default:
                // Track rows have no null checks; a missing track at this position throws here.
                TrackViewHolder trackViewHolder = (TrackViewHolder) holder;
                int trackPosition = trackViewHolder.getAdapterPosition();
                ArrayList tracks = trackViewHolder.items;
                // The track is fetched from the list by position three times in this branch; all
                // three fetches read the same index.
                RequestBuilder<Drawable> requestBuilder = this.glideManager.load(((Track) tracks.get(trackPosition)).imageUrl).diskCacheStrategy(DiskCacheStrategy.NONE);
                TrackItemBinding2 trackItemBinding2 = trackViewHolder.gridBinding;
                requestBuilder.into(trackItemBinding2.trackImage);
                trackItemBinding2.titleText.setText(((Track) tracks.get(trackPosition)).title);
                trackItemBinding2.subtitleText.setText(((Track) tracks.get(trackPosition)).subtitle);
                return;
        }
    }

    /**
     * The type argument is ignored; the adapter-wide viewType picks the layout.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        switch (this.viewType) {
            case 0:
                // attachToRoot is false because the RecyclerView attaches the row itself, while
                // the parent still supplies layout parameters.
                AlbumItemBinding binding = AlbumItemBinding.inflate(LayoutInflater.from(this.context), viewGroup, false);
                return new AlbumViewHolder(binding.getRoot(), this.glideManager, this.items, binding);
            default:
                TrackItemBinding2 binding2 = TrackItemBinding2.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                return new TrackViewHolder(binding2.getRoot(), this.context, this.glideManager, this.items, binding2);
        }
    }

    /**
     * The album variant shares the same list with its holders, so changes to this list show on the
     * next bind.
     */
    public MusicListAdapter(Context context, ArrayList arrayList, OfflineAlbumListFragment fragment) {
        this.viewType = 0;
        this.context = context;
        this.items = arrayList;
        this.glideManager = Glide.with(fragment);
    }
}
