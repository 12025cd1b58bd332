package io.zenderen.zenderen.fragment;

import prefs.PreferenceUtil;

import bindings.InquiryCategoryBinding;

import core.ApiCallback;

import api.ApiService;

import repository.ApiRepository;

import app.observer.ObserverDispatch;

import app.listeners.BaseFragment;

import Z.d_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.D_2;
import androidx.lifecycle.G_2;

import com.google.android.gms.internal.measurement.s1_2;

/**
 * Loads the inquiry categories with the stored token and hands the result to ObserverDispatch 12.
 */
public class InquiryCategoryFragment extends BaseFragment {

    public InquiryCategoryBinding binding;

    @Override
    public final void B() {
        a0 = true;
        // Dropped here so the binding is not held past this point.
        binding = null;
    }

    @Override
    public final View z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        s1_2.W(activity, "1:1문의_문의유형", "InquiryCategory");
        binding = (InquiryCategoryBinding) d_2.b(inflater, 2131558530, container, false);
        return binding.y;
    }

    @Override
    public final void K(View view, Bundle savedInstanceState) {
        // The token is read at request time, so the request uses whatever is stored when the view
        // is created.
        String token = PreferenceUtil.getToken();
        ApiRepository repository = viewModel.apiRepository;
        D_2 categories = new G_2();
        ((ApiService) repository.apiService).getInquiryCategories(token).s(new ApiCallback(activity, categories, 4, false));
        categories.e(p(), new ObserverDispatch(12, this));
    }
}
