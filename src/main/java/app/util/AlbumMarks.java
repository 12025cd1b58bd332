package app.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.Album;

/**
 * The app's album badge helper. show shows the album's download mark in first (an
 * icon, or a text) and its logo icon in second; mode 2 is the light mark of a nemocard.
 */
public final class AlbumMarks {
    public static void show(Album album, View first, View second, int mode) {
        if (first instanceof TextView) {
            ((TextView) first).setText(album.downloaded ? first.getResources().getString(R.string.label_downloaded) : "");
        } else if (first instanceof ImageView) {
            ((ImageView) first).setImageResource(mode == 2 ? R.drawable.ic_card_download_nemo : R.drawable.ic_card_download);
        }
        first.setVisibility(album.downloaded ? View.VISIBLE : View.GONE);
        boolean hasIcon = album.iconUrl != null && !album.iconUrl.isEmpty();
        if (hasIcon && second instanceof ImageView) {
            Glide.with(second).load(album.iconUrl).into((ImageView) second);
        }
        second.setVisibility(hasIcon ? View.VISIBLE : View.GONE);
    }
}
