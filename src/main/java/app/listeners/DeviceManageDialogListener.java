/*
 * Handles dialog button clicks on the device-management screen, and the actionType given at
 * construction decides what a click does. Types 0 and 1 both dismiss the dialog and subscribe to
 * viewModel.requestDevice for the fragment's current device id; they differ only in the callback
 * object that receives the result. Any other type dismisses the dialog, stores a new
 * PlayerState(false) through AlbumRepository and navigates to the global video player menu
 * destination.
 */
package app.listeners;

import android.content.DialogInterface;

import app.album.AlbumCallback;
import app.callback.DialogButtonListener;
import core.AppInstance;
import app.holder.ViewHolderRef;


import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.DeviceManageFragment;
import io.zenderen.zenderen.models.PlayerState;

import repository.AlbumRepository;

public final class DeviceManageDialogListener implements DialogButtonListener {
    public final int actionType;
    public final DeviceManageFragment fragment;

    public DeviceManageDialogListener(DeviceManageFragment deviceManageFragment, int actionType) {
        this.actionType = actionType;
        this.fragment = deviceManageFragment;
    }

    @Override // app.callback.DialogButtonListener
    public final void onButtonClick(DialogInterface dialogInterface, int which) {
        // The which argument is ignored, so every button of the dialog runs the same action for a
        // given actionType.
        switch (this.actionType) {
            case 0:
                DeviceManageFragment deviceManageFragment = this.fragment;
                // The dismiss runs before the request starts, so the dialog closes whatever the
                // request's outcome.
                dialogInterface.dismiss();
                deviceManageFragment.viewModel.requestDevice(deviceManageFragment.device.id).subscribe(new ViewHolderRef(10, deviceManageFragment));
                return;
            case 1:
                DeviceManageFragment deviceManageFragment2 = this.fragment;
                dialogInterface.dismiss();
                deviceManageFragment2.viewModel.requestDevice(deviceManageFragment2.device.id).subscribe(new AlbumCallback(12, deviceManageFragment2));
                return;
            default:
                BaseFragment baseFragment = this.fragment;
                dialogInterface.dismiss();
                AlbumRepository albumRepository = baseFragment.listViewModel;
                PlayerState playerState = new PlayerState(false);
                albumRepository.getClass();
                // setPlayerState is static and runs before the navigate call, so the new state is
                // already stored when navigation starts.
                AlbumRepository.setPlayerState(playerState);
                AppInstance.getNavigator().navigate(R.id.action_global_player_menu_video_fragment, null);
                return;
        }
    }
}
