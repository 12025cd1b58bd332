package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.databinding.PlaylistItemBinding;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;
import io.zenderen.zenderen.models.PlaylistItem;

/**
 * A row of the playlist screen: a tap plays the item, the delete button removes it from my
 * playlist.
 */
public final class PlaylistItemViewHolder extends RecyclerView.ViewHolder {
    public final PlaylistItemBinding binding;

    public PlaylistItemViewHolder(PlaylistItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(PlaylistItem item, PlaylistController controller) {
        show(binding, item);
        binding.getRoot().setOnClickListener(new ItemClickListener(this, controller.context, controller.items, controller.albumCallback, controller.albumRepository));
        binding.deleteButton.setOnClickListener(v -> controller.delete(getAdapterPosition()));
        binding.deleteButton.setVisibility(controller.items == PlayerVideoFragment.playlist ? View.GONE : View.VISIBLE); // the video player's queue is no playlist of the server
    }

    static void show(PlaylistItemBinding binding, PlaylistItem item) {
        binding.titleView.setText(item.title);
        binding.artistView.setText(item.artist);
        Glide.with(binding.getRoot()).load(item.imageUrl).placeholder(R.drawable.placeholder_cover).into(binding.coverImage);
    }
}
