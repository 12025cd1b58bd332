package observer;

import android.app.Dialog;
import android.view.View;

import app.listeners.VoicePlayerFragment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Kind 14: the preset row of the voice player's "my" sheet. Once the member's info is loaded,
 * the card is registered with A2O and the sheet closes.
 */
public final class ProfileClickListener implements View.OnClickListener {
    public final VoicePlayerFragment fragment;
    public final AtomicBoolean loaded;
    public final Dialog dialog;
    public final int kind;

    public ProfileClickListener(VoicePlayerFragment fragment, AtomicBoolean loaded, Dialog dialog, int kind) {
        this.fragment = fragment;
        this.loaded = loaded;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (!loaded.get() || fragment.trackId == null) return;
        dialog.dismiss();
        fragment.binding.altActionLayout.performClick();
    }
}
