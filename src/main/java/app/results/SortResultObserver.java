/*
 * Handles the reply to hiding the album at a list position. On code 00, the album at that position
 * gets visible = FALSE and only its row is redrawn. A 05 code opens the session-expired dialog,
 * other codes show the server's message, and a failed request is only logged.
 */
package app.results;

import android.widget.Toast;

import app.util.AppUtils;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.zenderen.zenderen.fragment.AlbumListFragment;

import logging.Logger;

import network.ApiResponse;

/**
 * Kind 1: the reply to hiding an album from its option sheet; on success the album at position
 * is shown as hidden.
 */
public final class SortResultObserver extends DisposableSingleObserver<ApiResponse> {
    /**
     * Indexes fragment.albums and contentAdapter alike.
     */
    public final int position;
    public final int kind;
    public final AlbumListFragment fragment;

    public SortResultObserver(int position, int kind, AlbumListFragment fragment) {
        this.position = position;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (AppUtils.isSuccessCode05(response)) {
            AppUtils.showSessionExpiredDialog(fragment.activity);
        } else if (AppUtils.isSuccessCode00(response)) {
            // The list may have shrunk while the request was out; with 3 albums, position 5 is
            // skipped instead of throwing.
            if (position < fragment.albums.size()) {
                fragment.albums.get(position).visible = Boolean.FALSE;
                // Only this row is rebound, not the whole list.
                fragment.contentAdapter.notifyItemChanged(position);
            }
        } else {
            Toast.makeText(fragment.activity, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Throwable e) {
        Logger.log(String.valueOf(e.getMessage()));
    }
}
