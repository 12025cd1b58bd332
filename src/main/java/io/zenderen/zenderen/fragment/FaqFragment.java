/*
 * Shows the FAQ page in a web view and keeps the view's lifetime in step with the activity's
 * back-press routing. The view is built in onCreateView, and onViewCreated sets up the web view
 * and requests the FAQ through the repository's ApiService. The result goes into a LiveData that
 * ObserverDispatch watches. onBackPressed steps back through the web view history before it pops
 * the navigator.
 */
package io.zenderen.zenderen.fragment;

import repository.ApiRepository;

import bindings.FaqBinding;

import core.AppInstance;

import handlers.OnBackPressedHandler;

import network.ApiService;

import repository.ResultConsumer;

import app.observer.ObserverDispatch;

import app.listeners.BaseFragment;

import app.util.AppUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import app.util.CommonUtils;

import io.zenderen.zenderen.models.NavigationEvent;

public class FaqFragment extends BaseFragment implements OnBackPressedHandler {

    /**
     * Set in onCreateView and nulled in onDestroyView, so it is only valid between those two
     * calls.
     */
    public FaqBinding binding;
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // onBackPressed dereferences binding, which is null from here on, so the activity must
        // stop routing back presses to this fragment.
        mainActivity.backPressedHandler = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // back presses are routed to this fragment while it is shown
        mainActivity.backPressedHandler = this;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CommonUtils.logScreen(activity, "자주묻는질문", "Faq");
        binding = FaqBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The web view, progress bar and header buttons are set up before the FAQ request starts.
        AppUtils.setupWebView(activity, binding.webView, binding.progressBar, true, binding.backButton, binding.titleText, binding.closeButton);
        ApiRepository holder = listViewModel.repositoryHolder;
        // Local holder for this request only; ResultConsumer writes the response into it.
        MutableLiveData faqData = new MutableLiveData();
        ((ApiService) holder.apiService).getFaq().subscribe(new ResultConsumer(faqData, 0));
        // The observer is bound to the view lifecycle, so delivery stops once onDestroyView runs.
        faqData.observe(getViewLifecycleOwner(), new ObserverDispatch(11, this));
    }

    @Override
    public final void onBackPressed() {
        // The navigation event is posted only when the web view has no history left and the
        // navigator's popBackStack() returns true.
        if (binding.webView.canGoBack())
            binding.webView.goBack();
        else if (AppInstance.getInstance().getNavigator().popBackStack()) {
            listViewModel.postEvent(new NavigationEvent(true));
        }
    }
}
