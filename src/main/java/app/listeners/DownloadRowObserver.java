/*
 * Restyles a download row each time a new media list arrives. The fragment's allDownloaded flag is
 * shared state: it is reset to false here, AlbumStateConsumer then runs on each element together
 * with the items list, and only after that is the flag read. The flag decides the row's icon and
 * text colour and whether its container accepts taps. The container gets a new AlbumClickListener
 * of kind 4 on every change.
 */
package app.listeners;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import adapter.AlbumClickListener;
import app.observer.AlbumStateConsumer;
import io.zenderen.zenderen.fragment.AlbumListFragment;
import io.zenderen.zenderen.models.Album;

import java.util.ArrayList;

public final class DownloadRowObserver implements Observer {

    public final AlbumListFragment fragment;

    public final ArrayList items;

    public final RelativeLayout container;

    public final BottomSheetDialog dialog;

    public final TextView label;

    public final Context context;

    public final Album album;

    public DownloadRowObserver(AlbumListFragment fragment, ArrayList items, TextView label, RelativeLayout container, BottomSheetDialog dialog, Context context, Album album) {
        this.fragment = fragment;
        this.items = items;
        this.label = label;
        this.container = container;
        this.dialog = dialog;
        this.context = context;
        this.album = album;
    }

    @Override
    public final void onChanged(Object obj) {
        ArrayList media = (ArrayList) obj;
        AlbumListFragment fragment = this.fragment;
        ArrayList list = this.items;
        TextView label = this.label;
        RelativeLayout container = this.container;
        BottomSheetDialog dialog = this.dialog;
        Context context = this.context;
        Album album = this.album;

        // The reset stops a result from an earlier emission carrying over. With an empty list no
        // consumer runs, and the row takes the not-downloaded style.
        fragment.allDownloaded = false;
        media.forEach(new AlbumStateConsumer(fragment, list, 1));

        // Each branch sets only a left-side drawable and a text colour. The two branches differ
        // only in which resource ids they use.
        if (fragment.allDownloaded) {
            label.setCompoundDrawablesWithIntrinsicBounds(2131231417, 0, 0, 0);
            label.setTextColor(fragment.activity.getColor(2131099833));
        } else {
            label.setCompoundDrawablesWithIntrinsicBounds(2131231418, 0, 0, 0);
            label.setTextColor(fragment.activity.getColor(2131099815));
        }

        // setOnClickListener makes a view clickable as a side effect, so setClickable has to come
        // after it. Otherwise the row would accept taps even while not everything is downloaded.
        container.setOnClickListener(new AlbumClickListener(fragment, dialog, context, album, 4));
        container.setClickable(fragment.allDownloaded);
    }
}
