/*
 * Wraps an inflated album_item view tree and keeps direct references to its child views, so an
 * adapter or screen can read them without repeated lookups. Callers either inflate the layout
 * through inflate, which then delegates to bind, or pass an already inflated root to bind. The
 * constructor does every findViewById once, at creation, and the references never change
 * afterwards.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import com.makeramen.roundedimageview.RoundedImageView;
import io.zenderen.zenderen.R;

/**
 * View binding of layout album_item: its views by id.
 */
public final class AlbumItemBinding {
    private final LinearLayout rootView;

    public final LinearLayout itemLayout;
    public final RoundedImageView albumImage;
    public final TextView labelText;
    public final TextView titleText;
    public final TextView infoText;
    public final AppCompatImageView fileTypeIcon;
    public final TextView formatBadge;

    private AlbumItemBinding(View rootView) {
        // The root must be a LinearLayout or this cast throws ClassCastException. None of the
        // lookups below is null-checked, so a view absent from the layout leaves its field null.
        this.rootView = (LinearLayout) rootView;
        // itemLayout is the root itself, not a child found by id, so both names reach the same
        // view.
        this.itemLayout = this.rootView;
        this.albumImage = rootView.findViewById(R.id.albumImage);
        this.labelText = rootView.findViewById(R.id.labelText);
        this.titleText = rootView.findViewById(R.id.titleText);
        this.infoText = rootView.findViewById(R.id.infoText);
        this.fileTypeIcon = rootView.findViewById(R.id.fileTypeIcon);
        this.formatBadge = rootView.findViewById(R.id.formatBadge);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static AlbumItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AlbumItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.album_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AlbumItemBinding bind(View rootView) {
        return new AlbumItemBinding(rootView);
    }
}
