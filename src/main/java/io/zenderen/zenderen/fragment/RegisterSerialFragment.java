/*
 * Registers an album by its serial number. The register button starts disabled and tinted, an
 * InputTextWatcher of kind 6 watches the serial input, and RegisterSerialClickListener kinds 0 and
 * 1 handle the input button and the register button. The screen is logged once, each time its view
 * is created, and the binding exists only between onCreateView and onDestroyView.
 */
package io.zenderen.zenderen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.listeners.BaseFragment;
import app.listeners.RegisterSerialClickListener;
import app.observer.InputTextWatcher;
import app.util.AppUtils;
import app.util.CommonUtils;
import databinding.RegisterSerialBinding;

/**
 * Album registration by its 16-character serial number; MainActivity.registerSerial sends it to
 * the server, which checks the purchase.
 */
public class RegisterSerialFragment extends BaseFragment {
    public RegisterSerialBinding binding;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view tree be freed while the fragment itself lives on; any
        // code that reads binding after this sees null.
        binding = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CommonUtils.logScreen(activity, "시리얼번호로_앨범등록", "RegisterSerial");
        binding = RegisterSerialBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Starts disabled, so nothing can be registered until something enables the button again.
        AppUtils.setButtonEnabledWithTint(activity, binding.registerButton, false);
        binding.input.addTextChangedListener(new InputTextWatcher(this, binding.input, 6));
        binding.inputButton.setOnClickListener(new RegisterSerialClickListener(this, 0));
        binding.registerButton.setOnClickListener(new RegisterSerialClickListener(this, 1));
    }
}
