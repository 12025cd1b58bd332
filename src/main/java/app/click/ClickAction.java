/*
 * Play handler of the empty mini player: it requires a login, reads the member's stored tracks
 * from the local DAO, maps each row to a MediaItem and hands the list to the shared track-list
 * player.
 */
package app.click;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.listeners.MiniPlayerFragment;
import app.util.AppUtils;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.models.MediaItem;
import io.zenderen.zenderen.models.TrackItem;
import prefs.PreferenceUtil;

import java.util.ArrayList;

/**
 * Kind 14, the empty mini player's play button: plays the member's stored tracks; without a login
 * it opens the login first.
 */
public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        MiniPlayerFragment fragment = (MiniPlayerFragment) target;
        if (!PreferenceUtil.isLoggedIn()) {
            // Not logged in: the intro screen opens through the fragment's launcher and nothing
            // plays.
            fragment.permissionLauncher.launch(new Intent(fragment.activity, IntroActivity.class));
            return;
        }
        ArrayList<MediaItem> items = new ArrayList<>();
        for (TrackItem row : fragment.albumViewModel.trackRepository.dao.findByUser(PreferenceUtil.getUserNo())) {
            MediaItem item = new MediaItem();
            item.id = row.trackId;
            item.albumNo = row.albumNo;
            item.title = row.title;
            // Type mapping: "DVD" or "VIDEO" becomes "DVD"; any other value, null included,
            // becomes "AUDIO".
            item.contentType = "DVD".equals(row.type) || "VIDEO".equals(row.type) ? "DVD" : "AUDIO";
            item.mediaUrl = row.fileUrl;
            items.add(item);
        }
        // The list is built first, so a hidden mini player and an empty store both end in the same
        // toast.
        if (!fragment.miniPlayerVisible || items.isEmpty()) {
            Toast.makeText(fragment.activity, R.string.stored_tracks_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // Playback starts at the list's first item, index 0.
        AppUtils.playTrackList(fragment.activity, fragment.albumViewModel, fragment.listViewModel, items, "", 0, true);
    }
}
