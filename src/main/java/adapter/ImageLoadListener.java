/*
 * Glide callback that adjusts the frame of an album image once its load ends, either on an album
 * row (kind 0, target is an AlbumViewHolder) or on the offline album detail screen (any other
 * kind, target is an OfflineAlbumDetailFragment). The album's type decides the border colour,
 * corner radius and border width. On the detail screen it can also change the fragment's stored
 * image size and the image padding. Every path returns false, so Glide still does its usual work
 * on the target afterwards.
 */
package adapter;

import databinding.AlbumItemBinding;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import app.util.CommonUtils;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.OfflineAlbumDetailFragment;
import io.zenderen.zenderen.models.Album;

public final class ImageLoadListener implements RequestListener<Drawable> {
    /**
     * Selects how target is cast: 0 means an AlbumViewHolder, and any other value means an
     * OfflineAlbumDetailFragment. A mismatch fails with ClassCastException when a callback
     * arrives.
     */
    public final int kind;
    public final Object target;
    public final Album album;

    public ImageLoadListener(Object obj, Album album, int kind) {
        this.kind = kind;
        this.target = obj;
        this.album = album;
    }

    /**
     * On failure, both kinds get the light grey framed style (10dp corners, 1dp border) whatever
     * the album type, and false lets Glide go on to show its error or placeholder drawable.
     */
    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
        int type = this.kind;
        Object owner = this.target;
        switch (type) {
            case 0:
                AlbumViewHolder albumViewHolder = (AlbumViewHolder) owner;
                albumViewHolder.binding.albumImage.setBorderColor(albumViewHolder.context.getColor(R.color.COLOR_F2F2F2));
                albumViewHolder.binding.albumImage.setCornerRadius(CommonUtils.dpToPx(albumViewHolder.context, 10.0f));
                albumViewHolder.binding.albumImage.setBorderWidth(CommonUtils.dpToPx(albumViewHolder.context, 1.0f));
                return false;
            default:
                OfflineAlbumDetailFragment offlineAlbumDetailFragment = (OfflineAlbumDetailFragment) owner;
                offlineAlbumDetailFragment.binding.albumImage.setBorderColor(offlineAlbumDetailFragment.context.getColor(R.color.COLOR_F2F2F2));
                offlineAlbumDetailFragment.binding.albumImage.setCornerRadius(CommonUtils.p(offlineAlbumDetailFragment.context, 10.0f));
                offlineAlbumDetailFragment.binding.albumImage.setBorderWidth(CommonUtils.p(offlineAlbumDetailFragment.context, 1.0f));
                return false;
        }
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Object owner = this.target;
        Album album = this.album;
        switch (this.kind) {
            case 0:
                // In a row, only "nemocard" albums get the grey rounded frame; all other types
                // fall through to the unframed style below.
                if (album.albumType.equals("nemocard")) {
                    AlbumViewHolder albumViewHolder = (AlbumViewHolder) owner;
                    albumViewHolder.binding.albumImage.setBorderColor(albumViewHolder.context.getColor(R.color.COLOR_F2F2F2));
                    AlbumItemBinding albumItemBinding = albumViewHolder.binding;
                    albumItemBinding.albumImage.setCornerRadius(CommonUtils.dpToPx(albumViewHolder.context, 10.0f));
                    float borderWidth = CommonUtils.dpToPx(albumViewHolder.context, 1.0f);
                    albumItemBinding.albumImage.setBorderWidth(borderWidth);
                    return false;
                }
                // Row images for other types get a transparent border with zero radius and width.
                // This also resets any frame a recycled holder kept from an earlier nemocard
                // binding.
                AlbumViewHolder unframedHolder = (AlbumViewHolder) owner;
                unframedHolder.binding.albumImage.setBorderColor(unframedHolder.context.getColor(R.color.color_00000000));
                AlbumItemBinding unframedBinding = unframedHolder.binding;
                unframedBinding.albumImage.setCornerRadius(0.0f);
                unframedBinding.albumImage.setBorderWidth(0.0f);
                return false;
            default:
                String str = album.albumType;
                // Dereferences the type first, so a null album type fails here with a
                // NullPointerException before the switch runs.
                str.getClass();
                OfflineAlbumDetailFragment offlineAlbumDetailFragment = (OfflineAlbumDetailFragment) owner;
                switch (str) {
                    // "figure" and "tagtape" share the unframed style.
                    case "figure":
                    case "tagtape":
                        offlineAlbumDetailFragment.binding.albumImage.setBorderColor(offlineAlbumDetailFragment.context.getColor(R.color.color_00000000));
                        offlineAlbumDetailFragment.binding.albumImage.setCornerRadius(0.0f);
                        offlineAlbumDetailFragment.binding.albumImage.setBorderWidth(0.0f);
                        return false;
                    case "nemocard":
                        offlineAlbumDetailFragment.binding.albumImage.setBorderColor(offlineAlbumDetailFragment.context.getColor(R.color.COLOR_F2F2F2));
                        offlineAlbumDetailFragment.binding.albumImage.setCornerRadius(CommonUtils.p(offlineAlbumDetailFragment.context, 10.0f));
                        offlineAlbumDetailFragment.binding.albumImage.setBorderWidth(CommonUtils.p(offlineAlbumDetailFragment.context, 1.0f));
                        return false;
                    case "smini":
                        // Shrinks the stored width to 80% and sets the height to 105% of the new
                        // width. For example, a width of 1000 becomes 800, and the height becomes
                        // (int)(800 × 1.05) = 840. Each call shrinks the width again, because it
                        // starts from the current value.
                        int width = (int) (offlineAlbumDetailFragment.imageWidth * 0.8d);
                        offlineAlbumDetailFragment.imageWidth = width;
                        offlineAlbumDetailFragment.imageHeight = (int) (width * 1.05d);
                        offlineAlbumDetailFragment.binding.albumImage.setBorderColor(offlineAlbumDetailFragment.context.getColor(R.color.color_00000000));
                        offlineAlbumDetailFragment.binding.albumImage.setCornerRadius(0.0f);
                        offlineAlbumDetailFragment.binding.albumImage.setBorderWidth(0.0f);
                        // Adds 10dp of bottom padding under the image for this type only.
                        offlineAlbumDetailFragment.binding.albumImage.setPadding(0, 0, 0, (int) CommonUtils.p(offlineAlbumDetailFragment.context, 10.0f));
                        return false;
                    case "taglp":
                        // Makes the stored height equal to the width, giving a square, while
                        // leaving the width unchanged.
                        offlineAlbumDetailFragment.imageHeight = (int) (offlineAlbumDetailFragment.imageWidth * 1.0d);
                        offlineAlbumDetailFragment.binding.albumImage.setBorderColor(offlineAlbumDetailFragment.context.getColor(R.color.color_00000000));
                        offlineAlbumDetailFragment.binding.albumImage.setCornerRadius(0.0f);
                        offlineAlbumDetailFragment.binding.albumImage.setBorderWidth(0.0f);
                        return false;
                    // Unknown types keep whatever frame, size and padding the view already has.
                    default:
                        return false;
                }
        }
    }
}
