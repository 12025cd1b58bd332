/*
 * Wires step 1 of the password reset. ResetPasswordClickListener kinds 0, 1 and 2 handle the back,
 * input and send buttons, and an InputTextWatcher of kind 7 watches the input. The disposable
 * field is never assigned in this class, and whatever subscription is stored in it is disposed in
 * onDestroy.
 */
package io.zenderen.zenderen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.listeners.BaseFragment;
import app.listeners.ResetPasswordClickListener;
import app.observer.InputTextWatcher;

import databinding.ResetPassword01Binding;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Password reset step 1: the member's e-mail gets a code.
 */
public class ResetPasswordFragment01 extends BaseFragment {
    public ResetPassword01Binding binding;
    public Disposable disposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = ResetPassword01Binding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        binding.backButton.setOnClickListener(new ResetPasswordClickListener(this, 0));
        binding.input.addTextChangedListener(new InputTextWatcher(this, binding.input, 7));
        binding.inputButton.setOnClickListener(new ResetPasswordClickListener(this, 1));
        binding.sendButton.setOnClickListener(new ResetPasswordClickListener(this, 2));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field stays null when no request was stored, and the check keeps onDestroy from
        // throwing then.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
