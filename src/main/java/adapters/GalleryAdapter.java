/*
 * Binds gallery images and hands the shared-element transition over to the detail screen. Each
 * image gets a transition name from the view type and item id. A tap records the position in
 * GalleryActivity.currentPosition and replaces the container with a GalleryDetailFragment that
 * carries the item and a copy of the list. When the image at that recorded position finishes
 * loading, whether it succeeds or fails, the hosting fragment's postponed enter transition is
 * started.
 */
package adapters;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.listeners.GalleryDetailFragment;
import app.listeners.GalleryFragment;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.GalleryActivity;
import io.zenderen.zenderen.models.GalleryItem;

import java.util.ArrayList;

/**
 * Gallery images: kind 1 a vertical list, 0 a grid, 2 the pages of the detail pager. A tap on a
 * list or grid image opens the detail with that image as the shared element.
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.Holder> {
    public final ArrayList items;
    public final GalleryFragment fragment;
    /**
     * Kind 1 is the list and kind 2 the pager; every other value behaves like the grid.
     */
    public final int kind;

    public GalleryAdapter(ArrayList items, GalleryFragment fragment, int kind) {
        this.items = items;
        this.fragment = fragment;
        this.kind = kind;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.galleryImage);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_item, parent, false);
        // -1 is MATCH_PARENT, so each pager page fills the pager in both directions.
        if (kind == 2) view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        GalleryItem item = (GalleryItem) items.get(position);
        // The pager (kind 2) also uses "GRID". For item 42 in the list the name is "LIST_IMG42",
        // and the detail has to use the same name for the shared element to match.
        String viewType = kind == 1 ? "LIST" : "GRID";
        holder.image.setTransitionName(viewType + "_IMG" + item.id);
        // Both callbacks call onLoaded, so a failed load does not leave the postponed transition
        // waiting. Returning false lets Glide go on to set the image or the error drawable.
        Glide.with(holder.image).load(item.imageUrl).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                onLoaded(holder.getBindingAdapterPosition());
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                onLoaded(holder.getBindingAdapterPosition());
                return false;
            }
        }).into(holder.image);
        // Pager pages are the detail itself, so they get no click handling.
        if (kind == 2) return;
        holder.image.setOnClickListener(v -> {
            // This is stored statically so that onLoaded, possibly for another holder, knows which
            // image the transition waits for.
            GalleryActivity.currentPosition = holder.getBindingAdapterPosition();
            GalleryDetailFragment detail = new GalleryDetailFragment();
            Bundle args = new Bundle();
            args.putParcelable("gallery", item);
            args.putString("viewtype", viewType);
            detail.setArguments(args);
            // The detail gets its own copy of the current items so it can page through all of
            // them.
            detail.galleryItems.addAll(items);
            // Reordering must be allowed for fragment shared-element transitions. The back stack
            // entry lets Back return to this list.
            fragment.getParentFragmentManager().beginTransaction().setReorderingAllowed(true)
                    .addSharedElement(holder.image, holder.image.getTransitionName())
                    .replace(R.id.galleryContainer, detail, GalleryDetailFragment.class.getSimpleName())
                    .addToBackStack(null).commit();
        });
    }

    /**
     * Images load in any order; only the recorded one resumes the transition. When no fragment was
     * given, nothing is started.
     */
    private void onLoaded(int position) {
        if (fragment != null && position == GalleryActivity.currentPosition) fragment.startPostponedEnterTransition();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
