/*
 * Handles the show action of the hidden album list. It asks the server to set the album's show
 * flag to "Y" on an io thread and handles the reply on the main thread. Code 05 opens the
 * session-expired popup. Code 00 removes the album and shows the empty view if no album is left.
 * Any other reply shows the server's message. The subscription joins the view model's disposables,
 * so it is disposed with them.
 */
package ui;

import android.view.View;
import android.widget.Toast;

import adapter.HiddenAlbumAdapter;
import app.util.AppUtils;


import config.ApiConstants;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.AlbumHiddenFragment;
import io.zenderen.zenderen.models.Album;

import logging.Logger;

import prefs.PreferenceUtil;
import repository.ApiRepository;

/**
 * Shows a hidden album again (show_yn "Y"); on success it leaves the hidden list.
 */
public final class HiddenAlbumActionListener implements HiddenAlbumAdapter.ActionListener {
    public final AlbumHiddenFragment fragment;
    public final HiddenAlbumAdapter adapter;

    public HiddenAlbumActionListener(AlbumHiddenFragment fragment, HiddenAlbumAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onShow(int position, Album album) {
        fragment.viewModel.disposables.add(ApiRepository.getInstance().service.requestAlbum(ApiRepository.APP, ApiRepository.OS, ApiRepository.VERSION,
                        ApiConstants.lang, ApiConstants.carrier, ApiConstants.mcc, ApiConstants.getConnection(), PreferenceUtil.getToken(), album.albumNo, "Y")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // 05 is checked before 00, so an expired session is never handled as a
                    // success.
                    if (AppUtils.isSuccessCode05(response)) {
                        AppUtils.showSessionExpiredDialog(fragment.activity);
                    } else if (AppUtils.isSuccessCode00(response)) {
                        // Removal is by object rather than by position, so the right row goes even
                        // if rows moved since the click.
                        adapter.items.remove(album);
                        adapter.notifyDataSetChanged();
                        fragment.binding.emptyView.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
                        Toast.makeText(fragment.activity, R.string.album_shown, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(fragment.activity, response.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }, error -> Logger.log(String.valueOf(error.getMessage()))));
    }
}
