package app.observer;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.util.AppUtils;
import io.zenderen.zenderen.fragment.SwiperFragment;
import io.zenderen.zenderen.models.Album;

/**
 * Kind 15: the OK button of the swiper's confirm sheet closes it and plays the merged list of
 * the album from its first item.
 */
public final class SwiperConfirmClickListener implements View.OnClickListener {
    public final SwiperFragment fragment;
    public final BottomSheetDialog dialog;
    public final Album album;
    public final int kind;

    public SwiperConfirmClickListener(SwiperFragment fragment, BottomSheetDialog dialog, Album album, int kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.album = album;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (!fragment.mergedList.isEmpty()) {
            AppUtils.updateMediaList(fragment.activity, fragment.mediaViewModel, fragment.playlistViewModel, fragment.mergedList, fragment.detail.albumId, 0, true);
        }
    }
}
