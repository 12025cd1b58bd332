package app.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.observer.ArtistInfoListener;

import com.bumptech.glide.Glide;

import databinding.GalleryDetailBinding;

import io.zenderen.zenderen.models.GalleryItem;

/**
 * Shows one gallery image taken from the "gallery" argument.
 */
public class GalleryDetailFragment extends BaseFragment {
    public GalleryDetailBinding binding;
    public GalleryItem gallery;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Without arguments nothing is bound and gallery stays null.
        Bundle bundle2 = getArguments();
        if (bundle2 == null) {
            return;
        }
        this.gallery = (GalleryItem) bundle2.getParcelable("gallery");
        String string = bundle2.getString("viewtype");
        // Needs the "gallery" parcelable to be present. For the shared-element transition, this
        // name has to equal the name on the source view, which is built from viewtype, "_IMG" and
        // the item id.
        this.binding.image.setTransitionName(string + "_IMG" + this.gallery.id);
        Glide.with(this).load(this.gallery.imageUrl).listener(new ArtistInfoListener(1, this)).into(this.binding.image);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        GalleryDetailBinding detailBinding = GalleryDetailBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = detailBinding;
        return detailBinding.getRoot();
    }
}
