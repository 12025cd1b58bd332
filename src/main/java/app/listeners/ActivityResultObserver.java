/*
 * Receives the VoiceTrack produced by a serial-number lookup and opens it through the host's album
 * repository. The request is tagged with the serial number read from the original activity
 * result's extras. Mode 0 and every other mode do the same work and differ only in which message
 * is toasted when the lookup yields null.
 */
package app.listeners;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.Observer;

import app.util.CommonUtils;

import io.zenderen.zenderen.models.PlayRequest;
import io.zenderen.zenderen.models.VoiceTrack;

import java.util.ArrayList;
import java.util.Collections;

// Opens the track found for the scanned serial number
public final class ActivityResultObserver implements Observer<VoiceTrack> {
    public final int mode;
    public final HostFragment host;
    public final ActivityResult result;

    public ActivityResultObserver(HostFragment host, ActivityResult result, int mode) {
        this.mode = mode;
        this.host = host;
        this.result = result;
    }

    @Override
    public final void onChanged(VoiceTrack voiceTrack) {
        switch (mode) {
            case 0:
                // A null track means the lookup found nothing, so only a toast is shown and
                // nothing is opened.
                if (voiceTrack == null) {
                    CommonUtils.showToast(host.activity, host.resources().getString(2132018231));
                } else {
                    new ArrayList<>(Collections.singletonList(voiceTrack));
                    host.albumRepository.open(new PlayRequest(
                            voiceTrack,
                            result.getData().getExtras().getString("serialnumber"),
                            voiceTrack.albumNo
                    ));
                }
                return;
            default:
                if (voiceTrack == null) {
                    CommonUtils.showToast(host.activity, host.resources().getString(2132018226));
                } else {
                    new ArrayList<>(Collections.singletonList(voiceTrack));
                    host.albumRepository.open(new PlayRequest(
                            voiceTrack,
                            result.getData().getExtras().getString("serialnumber"),
                            voiceTrack.albumNo
                    ));
                }
        }
    }
}
