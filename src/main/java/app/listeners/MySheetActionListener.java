/*
 * Click handler for one row of an action sheet on the track view. Action 0 opens the selection
 * sort options, 1 saves a snapshot of the card as an image, and any other value downloads the
 * track's audio file. Saving captures the capture layout with the overlay controls hidden, writes
 * the bitmap through ImageSaver, stores the name and file on the host and then calls exportImage.
 * Downloading builds a file name from the track's display name or name plus its number, and
 * enqueues it with the extension of the file URL.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.View;

import app.util.CommonUtils;

import java.util.Arrays;
import java.util.List;

import app.dialogs.SortDialogHelper;
import media.ImageSaver;
import sheets.ActionSheetDialog;

public final class MySheetActionListener implements View.OnClickListener {
    public final int action; // 0: Sort, 1: Save Image, otherwise: Download File
    public final HostFragment host;
    public final ActionSheetDialog dialog;

    public MySheetActionListener(HostFragment host, ActionSheetDialog dialog, int action) {
        this.action = action;
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Sort
                showSelectionOptions(host, dialog);
                return;
            case 1:
                // Save Image
                saveCardImage(dialog);
                return;
            default:
                // Download File
                downloadVoiceFile(dialog);
        }
    }

    // Sort Listener
    private void showSelectionOptions(HostFragment fragment, ActionSheetDialog dialog) {
        // With no selected items the click does nothing, and the sheet stays open.
        if (!fragment.selectedItems.isEmpty()) {
            dialog.dismiss();
            SortDialogHelper.showOptions(fragment.activity, fragment, fragment.selectionKey);
        }
    }

    // Save Image
    private void saveCardImage(ActionSheetDialog dialog) {
        dialog.dismiss();
        // Hide the overlay views while capturing
        List<View> viewsToHide = Arrays.asList(
                host.binding.topLayout, host.binding.controlsLayout, host.binding.closeButton,
                host.binding.seekLayout, host.binding.infoLayout
        );
        // The overlays are hidden before the drawing cache is enabled so they are left out of the
        // bitmap, and they are made visible again right after the capture.
        for (View view : viewsToHide) view.setVisibility(View.GONE);
        host.binding.captureLayout.setDrawingCacheEnabled(true);
        // Get Bitmap
        Bitmap bitmap = Bitmap.createBitmap(host.binding.captureLayout.getDrawingCache());
        host.binding.captureLayout.setDrawingCacheEnabled(false);
        for (View view : viewsToHide) view.setVisibility(View.VISIBLE);
        // displayName is used unless it equals "", in which case name is used; for example,
        // displayName "" with name "A" and number 3 makes the name end in _A_3.
        host.imageName = "Zenderen_VoicePoca_"
                + (host.voiceTrack.displayName.equals("") ? host.voiceTrack.name : host.voiceTrack.displayName)
                + "_" + host.voiceTrack.number;
        host.imageFile = ImageSaver.save(host.activity, bitmap, host.imageName);
        host.exportImage();
    }

    // Download File
    private void downloadVoiceFile(ActionSheetDialog dialog) {
        // A track not marked downloadable gets no response, and the sheet stays open.
        if (host.voiceTrack.downloadable) {
            dialog.dismiss();
            String name = host.voiceTrack.displayName.equals("") ? host.voiceTrack.name : host.voiceTrack.displayName;
            // The target path ends with the extension that CommonUtils.fileExtension takes from
            // fileUrl, and the same URL is the download source.
            CommonUtils.enqueueDownload(host.activity,
                    "/sdcard/download/Zenderen_VoicePoca_" + name + "_" + host.voiceTrack.number
                            + "." + CommonUtils.fileExtension(host.voiceTrack.fileUrl),
                    host.voiceTrack.fileUrl);
        }
    }
}
