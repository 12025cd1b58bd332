/*
 * Loads the inquiry categories for the stored token and hands the result to an ObserverDispatch
 * observer. The binding lives from onCreateView until onDestroyView.
 */
package io.zenderen.zenderen.fragment;

import prefs.PreferenceUtil;

import bindings.InquiryCategoryBinding;

import core.ApiCallback;

import network.ApiService;

import repository.ApiRepository;

import app.observer.ObserverDispatch;

import app.listeners.BaseFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.util.CommonUtils;

public class InquiryCategoryFragment extends BaseFragment {

    public InquiryCategoryBinding binding;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CommonUtils.logScreen(activity, "1:1문의_문의유형", "InquiryCategory");
        binding = InquiryCategoryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The token is read at view creation and passed unchanged to getInquiryCategories.
        String token = PreferenceUtil.getToken();
        ApiRepository repository = viewModel.apiRepository;
        LiveData categories = new MutableLiveData();
        ((ApiService) repository.apiService).getInquiryCategories(token).subscribe(new ApiCallback(activity, categories, 4, false));
        // Observing after subscribing still works, because LiveData keeps its latest value and
        // hands it to the observer once the view lifecycle is active.
        categories.observe(getViewLifecycleOwner(), new ObserverDispatch(12, this));
    }
}
