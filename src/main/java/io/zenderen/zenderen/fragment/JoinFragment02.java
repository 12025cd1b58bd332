/*
 * Shows the second sign-up step: it takes the e-mail, private key, source page and member number
 * from the navigation arguments, shows the e-mail and hands the close, confirm and resend buttons
 * to JoinConfirmClickListener as codes 0, 1 and 2. Those listeners read the public fields, and any
 * request observer they store in observer is disposed when the fragment is destroyed.
 */
package io.zenderen.zenderen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.listeners.BaseFragment;
import app.listeners.JoinConfirmClickListener;
import app.listeners.JoinFragment02Args;

import databinding.Join02Binding;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import repository.DataRepository;

/**
 * Sign-up step 2: the member confirms the mailed link, then logs in. Arguments:
 * JoinFragment02Args (email, privatekey, frompage LOGIN or JOIN, no).
 */
public class JoinFragment02 extends BaseFragment {
    public Join02Binding binding;
    public DataRepository dataRepository;
    public String email, privateKey, fromPage;
    public int memberNo;
    /**
     * Stays null until a listener starts a request, which is why onDestroy checks it before
     * disposing.
     */
    public DisposableSingleObserver observer;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        dataRepository = viewModel;
        // requireArguments throws IllegalStateException when the fragment was opened without an
        // arguments bundle, so every route here must pass the JoinFragment02Args keys.
        JoinFragment02Args args = JoinFragment02Args.fromBundle(requireArguments());
        email = args.getEmail();
        privateKey = args.getPrivatekey();
        fromPage = args.getFrompage();
        // The member number comes from the arguments, not from the logged-in session.
        memberNo = args.getNo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = Join02Binding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        binding.emailText.setText(email);
        binding.closeButton.setOnClickListener(new JoinConfirmClickListener(this, 0));
        binding.confirmButton.setOnClickListener(new JoinConfirmClickListener(this, 1));
        binding.resendButton.setOnClickListener(new JoinConfirmClickListener(this, 2));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (observer != null) {
            observer.dispose();
        }
    }
}
