/*
 * Takes a media list for the voice book screen and requests the detail of its first entry through
 * albumViewModel. The result is passed, together with the whole list, to VoiceBookResultConsumer.
 * Kind 0 and any other kind follow the same steps but cross over: kind 0 builds result consumer
 * kind 1 with ErrorLogger 18, and other kinds build kind 0 with ErrorLogger 17.
 */
package app.listeners;

import app.error.ErrorLogger;
import io.zenderen.zenderen.fragment.VoiceBookFragment;
import io.zenderen.zenderen.models.MediaDetail;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;

public final class VoiceBookConsumer implements Consumer {

    public final int kind;

    public final VoiceBookFragment fragment;

    public VoiceBookConsumer(VoiceBookFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void accept(Object input) {
        VoiceBookFragment fragment = this.fragment;
        int kind = this.kind;

        // The cast is unchecked, so input must be a list of MediaDetail. The list needs at least
        // one element, since get(0) supplies the id that is requested.
        ArrayList<MediaDetail> list = (ArrayList<MediaDetail>) input;
        // Both branches pass the same list that supplied the id, so the result consumer sees the
        // detail and its source list together.
        switch (kind) {
            case 0 -> {
                VoiceBookFragment fragment1 = fragment;
                ArrayList<MediaDetail> voiceList = list;

                CompositeDisposable disposables = new CompositeDisposable();
                disposables.add(
                        fragment1.albumViewModel.getDetail(voiceList.get(0).id).subscribe(
                                new VoiceBookResultConsumer(fragment1, voiceList, 1),
                                new ErrorLogger(18)
                        )
                );
            }
            default -> {
                VoiceBookFragment fragment1 = fragment;
                ArrayList<MediaDetail> voiceList = list;

                CompositeDisposable disposables = new CompositeDisposable();
                disposables.add(
                        fragment1.albumViewModel.getDetail(voiceList.get(0).id).subscribe(
                                new VoiceBookResultConsumer(fragment1, voiceList, 0),
                                new ErrorLogger(17)
                        )
                );
            }
        }
    }
}
