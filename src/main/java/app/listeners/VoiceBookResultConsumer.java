package app.listeners;

import app.util.AppUtils;
import io.zenderen.zenderen.fragment.VoiceBookFragment;
import io.zenderen.zenderen.models.MediaDetail;
import io.zenderen.zenderen.models.PlayItem;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;

import network.ApiResponse;
import playback.PlaybackController;
import ui.ViewHelper;
import repository.AlbumRepository;

/**
 * Both branches behave the same. Only a response passing isSuccessCode00 enqueues the first list
 * item and opens the player; any other response is ignored.
 * The whole list is made the voice queue first, so the player goes on through it.
 */
public final class VoiceBookResultConsumer implements Consumer {
    public final int branch;
    public final VoiceBookFragment fragment;
    public final ArrayList list;

    public VoiceBookResultConsumer(VoiceBookFragment voiceBookFragment, ArrayList arrayList, int i) {
        this.branch = i;
        this.fragment = voiceBookFragment;
        this.list = arrayList;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        ArrayList arrayList = this.list;
        VoiceBookFragment voiceBookFragment = this.fragment;
        ApiResponse apiResponse = (ApiResponse) obj;
        switch (this.branch) {
            case 0:
                if (AppUtils.isSuccessCode00(apiResponse)) {
                    // The list must be non-empty, or get(0) throws IndexOutOfBoundsException.
                    // Playback starts at position 0.
                    PlaybackController.play("VOICE", arrayList, 0, false);
                    AlbumRepository.enqueue(new PlayItem((MediaDetail) arrayList.get(0), 0L, true, true, true));
                    ViewHelper.openPlayer(voiceBookFragment.activity);
                    return;
                }
                return;
            default:
                if (AppUtils.isSuccessCode00(apiResponse)) {
                    PlaybackController.play("VOICE", arrayList, 0, false);
                    AlbumRepository.enqueue(new PlayItem((MediaDetail) arrayList.get(0), 0L, true, true, true));
                    ViewHelper.openPlayer(voiceBookFragment.activity);
                    return;
                }
                return;
        }
    }
}
