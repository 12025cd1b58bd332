/*
 * One click listener for two sheets, with kind deciding what owner, first, second and extra must
 * hold. Kind 4 closes the sheet and deletes the album's offline copy. It deletes the member's
 * DownloadItem for the album and, for each stored track of that album, its download and its row.
 * It then marks the album not downloaded and redraws the list. Any other kind closes the voice
 * sheet and goes on through the fragment's proceed.
 */
package adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import app.config.PreferenceStore;
import app.listeners.VoicePlayerFragment;
import app.observer.PlayerSubscriber;

import io.zenderen.zenderen.common.MusicService;
import io.zenderen.zenderen.database.TrackDao;
import io.zenderen.zenderen.fragment.AlbumListFragment;
import io.zenderen.zenderen.models.Album;
import io.zenderen.zenderen.models.DownloadItem;
import io.zenderen.zenderen.models.TrackItem;

import prefs.PreferenceUtil;

/**
 * Kind 4: the "downloaded" row of an album's sheet removes the album's download, its stored
 * tracks and their downloads. Kind 5: the OK button of the voice registration sheet keeps "don't
 * show again" and registers the card.
 */
public final class AlbumClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object extra;
    public final int kind;

    public AlbumClickListener(Object owner, Object first, Object second, Object extra, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 4: {
                // first is the album's sheet here, second its context.
                AlbumListFragment fragment = (AlbumListFragment) owner;
                Album album = (Album) extra;
                ((Dialog) first).dismiss();
                // The lookup uses the current member's number and the album number; when nothing
                // is found no rows are deleted.
                DownloadItem item = fragment.appController.database.downloadDao().findByAlbumId(PreferenceUtil.getUserNo(), album.albumNo);
                if (item != null) {
                    fragment.appController.database.downloadDao().delete(item);
                    TrackDao tracks = fragment.appController.database.trackDao();
                    // Each track's download is removed under its trackKey, the same key
                    // AlbumListViewHolder used as the DownloadRequest id, before its row is
                    // deleted.
                    for (TrackItem track : tracks.findByAlbum(item.userNo, album.albumNo)) {
                        MusicService.instance.downloadManager.removeDownload(track.trackKey);
                        tracks.delete(track);
                    }
                }
                // Cleared even when no DownloadItem was found, so after the redraw the card offers
                // download again.
                album.downloaded = false;
                fragment.contentAdapter.notifyDataSetChanged();
                return;
            }
            // Every kind but 4 lands here, so owner must be a VoicePlayerFragment, first the
            // checkbox, second the dialog and extra a PlayerSubscriber, or the casts throw.
            default: {
                VoicePlayerFragment fragment = (VoicePlayerFragment) owner;
                // The flag is written only when the box is checked; an unchecked box leaves an
                // earlier true value in place.
                if (((CheckBox) first).isChecked()) {
                    PreferenceStore.getInstance();
                    PreferenceStore.prefs.edit().putBoolean("IS_IGNORED_VOICEREGISTER", true).apply();
                }
                ((Dialog) second).dismiss();
                fragment.proceed((PlayerSubscriber) extra);
            }
        }
    }
}
