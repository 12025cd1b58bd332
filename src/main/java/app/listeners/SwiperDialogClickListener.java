/*
 * Click handler that works only when showConfirm is set. It closes the current bottom sheet,
 * rebuilds the fragment's merged list and opens a confirmation bottom sheet whose OK view is bound
 * to the given album. With showConfirm false, a click does nothing.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.observer.SwiperConfirmClickListener;
import app.observer.DialogDismissListener;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.SwiperFragment;

import java.util.ArrayList;

public final class SwiperDialogClickListener implements View.OnClickListener {
    public final boolean showConfirm;
    public final Context context;
    public final SwiperFragment fragment;
    public final BottomSheetDialog dialog;
    public final io.zenderen.zenderen.models.Album playlist;

    public SwiperDialogClickListener(SwiperFragment swiperFragment, boolean showConfirm, BottomSheetDialog bottomSheetDialog, Context context, io.zenderen.zenderen.models.Album album) {
        this.fragment = swiperFragment;
        this.showConfirm = showConfirm;
        this.dialog = bottomSheetDialog;
        this.context = context;
        this.playlist = album;
    }

    @Override
    public final void onClick(View view) {
        SwiperFragment swiperFragment = this.fragment;
        if (this.showConfirm) {
            this.dialog.dismiss();
            // The merged list is cleared before refilling, so repeated clicks don't stack
            // duplicates. It holds primary items, then secondary items, and falls back to the
            // video list only when both are empty: empty primary and secondary lists with two
            // videos give just those two videos.
            ArrayList arrayList = swiperFragment.mergedList;
            arrayList.clear();
            arrayList.addAll(swiperFragment.primaryList);
            arrayList.addAll(swiperFragment.secondaryList);
            if (arrayList.isEmpty()) arrayList.addAll(swiperFragment.videoList);
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this.context, 2132082986);
            bottomSheetDialog.setContentView(2131558460);
            bottomSheetDialog.show();
            View cancelButton = (ConstraintLayout) bottomSheetDialog.findViewById(R.id.b_layout);
            View okButton = (ConstraintLayout) bottomSheetDialog.findViewById(R.id.okBtn);
            AppCompatImageButton appCompatImageButton = (AppCompatImageButton) bottomSheetDialog.findViewById(R.id.closeButton);
            // findViewById returns null when the inflated layout lacks an id, so each listener is
            // attached only to views that exist.
            if (appCompatImageButton != null) {
                // The close button and the b_layout view both get a DialogDismissListener for this
                // new sheet, under kinds 14 and 15.
                appCompatImageButton.setOnClickListener(new DialogDismissListener(14, bottomSheetDialog));
            }
            if (cancelButton != null) {
                cancelButton.setOnClickListener(new DialogDismissListener(15, bottomSheetDialog));
            }
            if (okButton != null) {
                // The OK view gets the fragment, this new sheet and the album, with kind 15.
                okButton.setOnClickListener(new SwiperConfirmClickListener(swiperFragment, bottomSheetDialog, this.playlist, 15));
            }
        }
    }
}
