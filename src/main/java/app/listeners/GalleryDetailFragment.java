package app.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.observer.ArtistInfoListener;

import bindings.BindingInflater;

import databinding.GalleryDetailBinding;

import io.zenderen.zenderen.models.GalleryItem;

import strings.StringJoin;

/**
 * Shows one gallery image taken from the "gallery" argument.
 */
public class GalleryDetailFragment extends BaseFragment {
    public GalleryDetailBinding binding;
    public GalleryItem gallery;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Without arguments nothing is bound and gallery stays null.
        Bundle bundle2 = this.arguments;
        if (bundle2 == null) {
            return;
        }
        this.gallery = (GalleryItem) bundle2.getParcelable("gallery");
        String string = bundle2.getString("viewtype");
        // Needs the "gallery" parcelable to be present. For the shared-element transition, this
        // name has to equal the name on the source view, which is built from viewtype, "_IMG" and
        // the item id.
        this.binding.image.setTransitionName(StringJoin.concat(string, "_IMG").append(this.gallery.id).toString());
        com.bumptech.glide.b_2.b(context()).e(this).p(this.gallery.imageUrl).H(new ArtistInfoListener(1, this)).F(this.binding.image);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int bindingId = GalleryDetailBinding.BINDING_ID;
        GalleryDetailBinding detailBinding = (GalleryDetailBinding) BindingInflater.inflate(layoutInflater, 2131558528, viewGroup, false);
        this.binding = detailBinding;
        return detailBinding.root;
    }
}
