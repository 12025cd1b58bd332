/*
 * Reacts to a dialog closing, depending on kind. Kinds 0 and 1 clear the player fragment's
 * option-dialog or menu-dialog field respectively, then hide the system bars again if the player
 * is still full screen. Any other kind unregisters a download task instead.
 */
package app.listeners;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatDialog;

import repository.AlbumRepository;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;

public final class PlayerDismissListener implements DialogInterface.OnDismissListener {

    public final int kind;

    public final BaseFragment fragment;

    public final Object item;

    public PlayerDismissListener(BaseFragment fragment, Object item, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (kind) {
            case 0 -> {
                PlayerVideoFragment fragment = (PlayerVideoFragment) this.fragment;
                // This is a reference comparison. The field is cleared only if it still points at
                // this dialog, so a newer dialog stored in the meantime is kept.
                if (fragment.optionDialog == (AppCompatDialog) item)
                    fragment.optionDialog = null;

                // The check on isReleased and binding stops a dismiss that arrives after teardown
                // from touching the window.
                if (fragment.isFullScreen && !fragment.isReleased && fragment.binding != null)
                    fragment.windowController.hideSystemBars();
            }
            case 1 -> {
                PlayerVideoFragment fragment = (PlayerVideoFragment) this.fragment;
                if (fragment.menuDialog == (AppCompatDialog) item)
                    fragment.menuDialog = null;

                if (fragment.isFullScreen && !fragment.isReleased && fragment.binding != null)
                    fragment.windowController.hideSystemBars();
            }
            // item must be a DownloadTask here. It is removed from the AlbumRepository instance.
            default -> AlbumRepository.getInstance().unregister((DownloadTask) item);
        }
    }
}
