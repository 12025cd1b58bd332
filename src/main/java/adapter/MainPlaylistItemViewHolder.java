package adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PlaylistItemBinding;
import io.zenderen.zenderen.models.PlaylistItem;

/**
 * A row of the main screen's playlist panel: a tap closes the panel and plays the item, the delete
 * button removes it from my playlist.
 */
public final class MainPlaylistItemViewHolder extends RecyclerView.ViewHolder {
    public final PlaylistItemBinding binding;

    public MainPlaylistItemViewHolder(PlaylistItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(PlaylistItem item, PlaylistController controller) {
        PlaylistItemViewHolder.show(binding, item);
        binding.deleteButton.setOnClickListener(v -> controller.delete(getAdapterPosition()));
        binding.getRoot().setOnClickListener(new ItemClickListener(this, controller.context, controller.albumRepository, controller.items, controller.albumCallback));
    }
}
