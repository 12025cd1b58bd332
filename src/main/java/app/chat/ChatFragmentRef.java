/*
 * Confirmation dialog for stopping an album's chat, built in code rather than from a layout.
 * show() sets the album before the fragment is shown, onAttach keeps the context, and onCreateView
 * adds the message with Stop and Cancel buttons. Stop sends the album number with the app, device
 * and token values to the server and observes the reply on the main thread; Cancel only dismisses.
 */
package app.chat;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.observer.ResponseObserver;
import app.ref.ViewHolderRef;
import config.ApiConstants;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.Album;
import prefs.PreferenceUtil;
import repository.ApiRepository;

/**
 * Asks whether to stop an album's chat and stops it on the server; the reply (ResponseObserver 1)
 * marks the album and closes this dialog.
 */
public class ChatFragmentRef extends DialogFragment {
    public Context context;
    public Album album;

    public static void show(FragmentManager fragmentManager, Album album) {
        ChatFragmentRef dialog = new ChatFragmentRef();
        // album lives only in this field, not in the fragment arguments, so an instance the system
        // recreates has none.
        dialog.album = album;
        dialog.show(fragmentManager, "albumChatStop");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without an album there is nothing to show or stop, so the dialog closes itself and
        // builds no view.
        if (album == null) {
            dismiss();
            return null;
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // These paddings are raw pixels, not density-scaled.
        layout.setPadding(48, 48, 48, 24);
        TextView message = new TextView(context);
        message.setText(getString(R.string.album_chat_stop_message, album.title));
        layout.addView(message);
        Button stop = new Button(context);
        stop.setText(R.string.album_chat_stop);
        stop.setOnClickListener(v -> stopChat());
        layout.addView(stop);
        Button cancel = new Button(context);
        cancel.setText(R.string.alert_cancel);
        cancel.setOnClickListener(v -> close());
        layout.addView(cancel);
        return layout;
    }

    public void stopChat() {
        // album.albumNo picks the chat; the reply is observed on the main thread because its
        // observer works on this dialog.
        ApiRepository.getInstance().service.stopAlbumChat(ApiRepository.APP, ApiRepository.OS, ApiRepository.VERSION, ApiConstants.lang,
                        ApiConstants.carrier, ApiConstants.mcc, ApiConstants.getConnection(), PreferenceUtil.getToken(), album.albumNo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(1, new ViewHolderRef(this), album));
    }

    public void close() {
        // Allows dismissing after the host's state is saved, as when the reply arrives while the
        // screen is in the background.
        dismissAllowingStateLoss();
    }
}
