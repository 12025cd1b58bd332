package app.listeners;

import androidx.lifecycle.Observer;

import io.zenderen.zenderen.models.VoiceTrack;

/**
 * Kind 1: the voice player's track. A null track shows the error message; a track becomes the
 * card on screen and goes to the callback.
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
        if (track == null || fragment.binding == null) {
            if (fragment.activity != null) {
                com.google.android.gms.internal.measurement.s1_2.o0(fragment.activity, fragment.activity.getString(io.zenderen.zenderen.R.string.unknown_error));
            }
            return;
        }
        fragment.setVoiceTrack(track);
        // the album the player's buttons act on
        io.zenderen.zenderen.models.AlbumResponse album = new io.zenderen.zenderen.models.AlbumResponse();
        album.albumNo = track.albumNo;
        album.trackId = String.valueOf(track.id);
        repository.AlbumRepository.setAlbum(album);
        (PlayerSettings.useAltLayout ? fragment.binding.altActionLayout : fragment.binding.actionLayout).setVisibility(0);
        callback.onTrackLoaded(track);
    }
}
