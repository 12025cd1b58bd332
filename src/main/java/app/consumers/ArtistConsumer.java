package app.consumers;

import app.util.AppUtils;
import io.reactivex.rxjava3.functions.Consumer;
import io.zenderen.zenderen.fragment.VoiceArtistHomeFragment;
import io.zenderen.zenderen.models.MediaDetail;
import network.ApiResponse;
import playback.PlaybackController;
import ui.ViewHelper;

import java.util.ArrayList;

/**
 * Kind 14: when the artist's first voice is confirmed (00), the voices become the queue, played
 * from the first, and the voice player opens.
 */
public final class ArtistConsumer implements Consumer<ApiResponse> {
    public final int kind;
    public final VoiceArtistHomeFragment fragment;
    public final ArrayList<MediaDetail> list;

    public ArtistConsumer(int kind, VoiceArtistHomeFragment fragment, ArrayList<MediaDetail> list) {
        this.kind = kind;
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void accept(ApiResponse response) {
        if (AppUtils.isSuccessCode00(response)) {
            PlaybackController.play("VOICE", list, 0, true);
            ViewHelper.openPlayer(fragment.activity);
        }
    }
}
