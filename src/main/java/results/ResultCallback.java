/*
 * Holds two callbacks of the inquiry screens, and the fragment passed in decides which one can
 * work. onActivityResult casts it to InquiryFragment and onApplyWindowInsets casts it to
 * InquiryOldFragment, so each instance must be registered only for the matching method. On
 * RESULT_OK the inquiry list is fetched again and delivered to an InquiryListObserver through a
 * fresh LiveData. The insets handler pads the form by the keyboard height.
 */
package results;

import android.app.Activity;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import callbacks.InquiryListCallback;
import config.AppConfig;
import io.zenderen.zenderen.fragment.InquiryFragment;
import io.zenderen.zenderen.fragment.InquiryOldFragment;
import prefs.PreferenceUtil;
import ui.InquiryListObserver;

/**
 * Kind 26: a screen started from the inquiry list came back with RESULT_OK, so the list loads
 * again. Kind 27: the mail inquiry form keeps its content above the keyboard.
 */
public final class ResultCallback implements ActivityResultCallback<ActivityResult>, OnApplyWindowInsetsListener {
    public final int kind;
    public final Fragment fragment;

    public ResultCallback(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        InquiryFragment f = (InquiryFragment) fragment;
        // A canceled result, or a fragment whose view is gone, leaves the list unchanged.
        if (result.getResultCode() != Activity.RESULT_OK || f.binding == null) {
            return;
        }
        // The loading flag is set before the banner and visibility update so they show the loading
        // state; InquiryListObserver clears it when the list arrives.
        f.isLoading = true;
        f.updateBanner();
        f.updateVisibility();
        // A new LiveData is made for each reload and observed with the view lifecycle, so its
        // observer is dropped when the view is destroyed.
        MutableLiveData inquiryData = new MutableLiveData();
        f.viewModel.apiRepository.service.getInquiries(PreferenceUtil.getToken(), 1).subscribe(new InquiryListCallback(f.viewModel.apiRepository, f.activity, f.appController.database, AppConfig.getInstance().getEmail(), inquiryData));
        inquiryData.observe(f.getViewLifecycleOwner(), new InquiryListObserver(f, 0));
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        InquiryOldFragment f = (InquiryOldFragment) fragment;
        if (f.binding != null) {
            View root = f.binding.getRoot();
            // The bottom padding equals the keyboard (ime) inset, which is 0 while the keyboard is
            // hidden; the other sides are kept.
            root.setPadding(root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(), insets.getInsets(WindowInsetsCompat.Type.ime()).bottom);
        }
        return insets;
    }
}
