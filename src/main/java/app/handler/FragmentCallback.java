package app.handler;

import android.widget.Toast;

import app.util.AppUtils;

import core.AppInstance;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.MyAlbumDetailFragment;

import logging.Logger;

import network.ApiResponse;

/**
 * Kind 13: the reply to deleting a my album; on success the album's screen closes.
 */
public final class FragmentCallback extends DisposableSingleObserver<ApiResponse> {
    public final int kind;
    public final MyAlbumDetailFragment fragment;

    public FragmentCallback(int kind, MyAlbumDetailFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /** The reply comes on the network thread; it is handled on the main thread. */
    @Override
    public void onSuccess(ApiResponse response) {
        fragment.activity.runOnUiThread(() -> onReply(response));
    }

    private void onReply(ApiResponse response) {
        if (AppUtils.isSuccessCode05(response)) {
            AppUtils.showSessionExpiredDialog(fragment.activity);
        } else if (AppUtils.isSuccessCode00(response)) {
            Toast.makeText(fragment.activity, R.string.my_album_deleted, Toast.LENGTH_SHORT).show();
            AppInstance.getNavigator().popBackStack();
        } else {
            Toast.makeText(fragment.activity, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Throwable e) {
        Logger.log(String.valueOf(e.getMessage()));
    }
}
