package app.observer;

import android.app.Activity;
import android.view.View;

import io.zenderen.zenderen.common.MusicService;
import ui.ViewHelper;

/**
 * Kind 3, the mini player: takes the click so it does not reach the views under it; while the music
 * service has a track, brings its player back.
 */
public final class SimpleClickAction implements View.OnClickListener {
    public final int kind;

    public SimpleClickAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (MusicService.instance != null && MusicService.instance.current() != null) ViewHelper.openPlayer((Activity) view.getContext());
    }
}
