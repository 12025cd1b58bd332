/*
 * Waits once on a LiveData count, then either asks for confirmation or updates SwiperFragment's
 * media lists. The observer removes itself on the first value. It keeps the tracks, position, type
 * and track it was created with for that one decision.
 */
package app.listeners;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.util.AppUtils;

import config.AppConfig;
import dialogs.ConfirmDialog;
import handlers.MyPageCallback;

import io.zenderen.zenderen.fragment.SwiperFragment;
import io.zenderen.zenderen.models.MediaItem;

import java.util.ArrayList;

public final class SwiperPlayObserver implements Observer<Integer> {
    public final ArrayList<?> tracks;
    public final int position;
    public final LiveData<Integer> source;
    public final String type;
    public final MediaItem track;
    public final SwiperFragment fragment;

    public SwiperPlayObserver(SwiperFragment fragment, LiveData<Integer> source, ArrayList<?> tracks, int position, String type, MediaItem track) {
        this.fragment = fragment;
        this.source = source;
        this.tracks = tracks;
        this.position = position;
        this.type = type;
        this.track = track;
    }

    @Override
    public final void onChanged(Integer total) {
        // Removing itself first makes this a one-shot observer, so later changes to the source do
        // not run it again.
        source.removeObserver(this);

        SwiperFragment f = fragment;
        // A confirm dialog is shown only when AppConfig reports a restricted state and the count
        // equals the number of tracks. Its callback, a MyPageCallback, carries this observer.
        if(AppConfig.getInstance().isRestricted() && total == tracks.size()) {
            ConfirmDialog dialog = new ConfirmDialog(f.activity, 1);
            dialog.activity = f.activity;
            dialog.callback = new MyPageCallback(15, this);
            dialog.setCancelable(false);
            dialog.show();
        } else {
            // All three lists are updated at the same position. Only the list whose name matches
            // type gets true, and a type outside AUDIO, VIDEO and STORY passes false to all three.
            AppUtils.updateMediaList(f.activity, f.mediaViewModel, f.playlistViewModel, f.audioList, f.detail.albumId, position, type.equals("AUDIO"));
            AppUtils.updateMediaList(f.activity, f.mediaViewModel, f.playlistViewModel, f.videoList, f.detail.albumId, position, type.equals("VIDEO"));
            AppUtils.updateMediaList(f.activity, f.mediaViewModel, f.playlistViewModel, f.storyList, f.detail.albumId, position, type.equals("STORY"));
        }
    }
}
