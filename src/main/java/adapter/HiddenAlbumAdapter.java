/*
 * Binds each hidden album into the list_row layout and shows that row's button with the show
 * label. A button tap reports the row's position and album to the ActionListener set through
 * setActionListener. Nothing in this class removes the album from items.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.AlbumHiddenFragment;
import io.zenderen.zenderen.models.Album;

import java.util.ArrayList;

import repository.DataRepository;
import repository.PlayerRepository;

/**
 * The member's hidden albums, each with a button that shows the album again.
 */
public final class HiddenAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Hears the "show" button of a row.
     */
    public interface ActionListener {
        /**
         * position is the adapter position read at tap time.
         */
        void onShow(int position, Album album);
    }

    public final DataRepository accountRepository;
    public final PlayerRepository playerRepository;
    public final ArrayList items;
    public final AlbumHiddenFragment fragment;
    /**
     * May stay null, in which case button taps are ignored.
     */
    public ActionListener actionListener;

    public HiddenAlbumAdapter(DataRepository accountRepository, PlayerRepository playerRepository, ArrayList items, AlbumHiddenFragment fragment) {
        this.accountRepository = accountRepository;
        this.playerRepository = playerRepository;
        this.items = items;
        this.fragment = fragment;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Album album = (Album) items.get(position);
        View view = holder.itemView;
        // Glide follows the fragment's lifecycle; the cover placeholder shows while the image
        // loads.
        Glide.with(fragment).load(album.imageUrl).placeholder(R.drawable.placeholder_cover).into((ImageView) view.findViewById(R.id.rowImage));
        ((TextView) view.findViewById(R.id.rowTitle)).setText(album.title);
        ((TextView) view.findViewById(R.id.rowSubtitle)).setText(album.artistName);
        TextView button = view.findViewById(R.id.rowButton);
        button.setText(R.string.label_show_album);
        // ArtistSelectAdapter and ChatListAdapter also inflate list_row and leave rowButton alone,
        // so its visibility is set on every bind here.
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> {
            int current = holder.getAdapterPosition();
            if (current != -1 && actionListener != null) {
                actionListener.onShow(current, (Album) items.get(current));
            }
        });
    }
}
