package app.listeners;

import androidx.lifecycle.Observer;

import app.util.CommonUtils;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.AlbumResponse;
import io.zenderen.zenderen.models.VoiceTrack;
import repository.AlbumRepository;

/**
 * Kind 1: the voice player's track. A reply for a closed player or one no longer wanted changes
 * nothing; a null track shows the error message; a track becomes the card on screen and goes to
 * the callback.
 */
public final class TrackLoadObserver implements Observer<VoiceTrack> {
    public final int kind;
    public final VoicePlayerFragment fragment;
    public final int trackNo;
    public final TrackLoadCallback callback;

    public TrackLoadObserver(VoicePlayerFragment fragment, int trackNo, TrackLoadCallback callback, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.trackNo = trackNo;
        this.callback = callback;
    }

    @Override
    public void onChanged(VoiceTrack track) {
        if (fragment.binding == null || !callback.wanted()) return;
        if (track == null) {
            if (fragment.activity != null) {
                CommonUtils.showToast(fragment.activity, fragment.activity.getString(R.string.unknown_error));
            }
            return;
        }
        fragment.setVoiceTrack(track);
        // the album the player's buttons act on
        AlbumResponse album = new AlbumResponse();
        album.albumNo = track.albumNo;
        album.trackId = String.valueOf(track.id);
        AlbumRepository.setAlbum(album);
        (PlayerSettings.useAltLayout ? fragment.binding.altActionLayout : fragment.binding.actionLayout).setVisibility(0);
        callback.onTrackLoaded(track);
    }
}
