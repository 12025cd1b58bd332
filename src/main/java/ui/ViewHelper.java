package ui;

import android.app.Activity;
import android.os.Bundle;

import core.AppInstance;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.PlayItem;
import repository.AlbumRepository;

/**
 * Opens the voice player on the media set as current.
 */
public final class ViewHelper {
    private ViewHelper() {
    }

    public static void openPlayer(Activity activity) {
        PlayItem item = AlbumRepository.getCurrentMedia().getValue();
        Bundle args = new Bundle();
        if (item != null && item.media != null) args.putInt("trackNo", item.media.trackNo != 0 ? item.media.trackNo : item.media.id);
        if (AppInstance.getNavigator() != null) AppInstance.getNavigator().navigate(R.id.voicePlayerFragment, args);
    }
}
