package ui;

import android.app.Activity;
import android.os.Bundle;

import app.util.AppUtils;
import core.AppInstance;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.common.MusicService;
import io.zenderen.zenderen.models.PlayItem;
import io.zenderen.zenderen.models.PlaybackState;
import repository.AlbumRepository;

/**
 * Opens the player of the media set as current: a voice opens the voice player, other media the
 * player over the screens that fits its type.
 */
public final class ViewHelper {
    private ViewHelper() {
    }

    public static void openPlayer(Activity activity) {
        PlayItem item = AlbumRepository.getCurrentMedia().getValue();
        if (item != null && item.media != null && !"VOICE".equals(item.media.mediaType)) {
            PlaybackState state = new PlaybackState();
            state.currentMedia = item.media;
            AppUtils.dispatchPlayerAction(activity, "NewInstance", state, null);
            return;
        }
        Bundle args = new Bundle();
        MusicService service = MusicService.instance;
        if (item != null && service != null && service.queue.contains(item.media) && service.current() != null) {
            args.putInt("trackNo", service.current().id); // the queue may have moved on from the item asked for
        } else if (item != null && item.media != null) {
            args.putInt("trackNo", item.media.id);
        }
        if (AppInstance.getNavigator() != null) AppInstance.getNavigator().navigate(R.id.voicePlayerFragment, args);
    }
}
