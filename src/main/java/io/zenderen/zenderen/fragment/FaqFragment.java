package io.zenderen.zenderen.fragment;

import data.RepositoryHolder;

import bindings.FaqBinding;

import core.AppInstance;

import handlers.OnBackPressedHandler;

import api.ApiService;

import repository.ResultConsumer;

import app.observer.ObserverDispatch;

import app.listeners.BaseFragment;

import app.util.AppUtils;

import Z.d_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.G_2;

import com.google.android.gms.internal.measurement.s1_2;

import io.zenderen.zenderen.models.NavigationEvent;

/**
 * Web-view screen for the FAQ; a back press first walks back through the page history.
 */
public class FaqFragment extends BaseFragment implements OnBackPressedHandler {

    public FaqBinding binding;
    @Override
    public final void B() {
        a0 = true;
        binding = null;
        // Cleared together with binding, because onBackPressed reads binding.webView and would hit
        // a null binding if the activity still routed back presses here.
        mainActivity.backPressedHandler = null;
    }

    @Override
    public final void G() {
        a0 = true;
        // back presses are routed to this fragment while it is shown
        mainActivity.backPressedHandler = this;
    }

    @Override
    public final View z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        s1_2.W(activity, "자주묻는질문", "Faq");
        binding = (FaqBinding) d_2.b(inflater, 2131558525, container, false);
        return binding.y;
    }

    @Override
    public final void K(View view, Bundle savedInstanceState) {
        AppUtils.setupWebView(activity, binding.webView, binding.progressBar, true, binding.backButton, binding.titleText, binding.closeButton);
        RepositoryHolder holder = listViewModel.repositoryHolder;
        G_2 faqData = new G_2();
        ((ApiService) holder.apiService).getFaq().s(new ResultConsumer(faqData, 0));
        faqData.e(p(), new ObserverDispatch(11, this));
    }

    @Override
    public final void onBackPressed() {
        // The navigation event is posted only when the web view has no history left and the
        // navigator's d() returns true.
        if (binding.webView.canGoBack())
            binding.webView.goBack();
        else if (AppInstance.getInstance().getNavigator().d()) {
            listViewModel.postEvent(new NavigationEvent(true));
        }
    }
}
