/*
 * Lists the member's devices through an observer on viewModel and lets one be picked by radio
 * button. The picked device is kept in device, which every load resets. Sign-out needs a pick and
 * a confirmation, whose positive action differs for the current device, and the from_player
 * argument chooses the cancel action.
 */
package io.zenderen.zenderen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.listeners.BaseFragment;
import app.listeners.DeviceManageDialogListener;
import app.observer.DismissClickListener;
import app.observer.ObserverDispatch;

import databinding.DeviceManageBinding;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.Device;

import java.util.ArrayList;

/**
 * The member's registered devices; one can be picked and signed out. Signing this device out ends
 * the session. Opened from the video player (argument from_player), cancelling goes back to the
 * player menu.
 */
public class DeviceManageFragment extends BaseFragment {
    public DeviceManageBinding binding;
    public ArrayList<Device> devices = new ArrayList<>();
    /**
     * Null until a radio is clicked; confirmLogout refuses to go on without it.
     */
    public Device device;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = DeviceManageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        binding.backButton.setOnClickListener(v -> activity.onBackPressed());
        binding.logoutButton.setOnClickListener(v -> confirmLogout());
        loadDevices();
    }

    public void loadDevices() {
        // Each load starts with nothing picked and the second slot and divider hidden.
        device = null;
        binding.secondDeviceLayout.setVisibility(View.GONE);
        binding.divider.setVisibility(View.GONE);
        viewModel.getDevices().observe(getViewLifecycleOwner(), new ObserverDispatch(9, this));
    }

    /**
     * Shows device index in one slot; picking its radio picks the device and clears the other.
     */
    public void bindDevice(View layout, ImageView icon, TextView name, TextView date, TextView label, RadioButton radio, RadioButton otherRadio, int index) {
        Device d = devices.get(index);
        // An empty name shows the model alone; name Home with model M-200 shows "Home (M-200)".
        name.setText(d.name.isEmpty() ? d.model : d.name + " (" + d.model + ")");
        date.setText(d.date);
        label.setText(d.current ? getString(R.string.device_current) : "");
        // Cleared on every bind, so no stale check shows while device is null.
        radio.setChecked(false);
        // The clicked radio checks itself; the listener records the device and unchecks the other
        // slot's radio.
        radio.setOnClickListener(v -> {
            device = d;
            otherRadio.setChecked(false);
        });
        // A tap anywhere in the slot acts as a tap on its radio.
        layout.setOnClickListener(v -> radio.performClick());
    }

    private void confirmLogout() {
        if (device == null) {
            Toast.makeText(activity, R.string.device_select, Toast.LENGTH_SHORT).show();
            return;
        }
        boolean fromPlayer = getArguments() != null && getArguments().getBoolean("from_player");
        // The current device gets its own message and positive mode 1, any other device mode 0;
        // cancel uses mode 2 from the player, else a plain dismiss.
        new AlertDialog.Builder(activity).setMessage(device.current ? R.string.device_logout_current : R.string.device_logout_confirm)
                .setPositiveButton(R.string.alert_confirm, new DeviceManageDialogListener(this, device.current ? 1 : 0))
                .setNegativeButton(R.string.alert_cancel, fromPlayer ? new DeviceManageDialogListener(this, 2) : new DismissClickListener(1))
                .show();
    }
}
