/*
 * Handles clicks on the mail inquiry form: kind 0 goes back, and any other kind sends. Sending
 * reads the trimmed e-mail, builds the body from the trimmed content and the broken link, disables
 * the send button and calls sendMailInquiry, observed on the main thread. Any reply's message is
 * shown. A success closes the form, while a failed reply or an error enables the button again.
 */
package ui;

import android.view.View;

import app.util.AppUtils;
import app.util.CommonUtils;
import config.ApiConstants;
import core.AppInstance;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.zenderen.zenderen.fragment.InquiryOldFragment;
import repository.ApiRepository;

/**
 * Kind 0 closes the mail inquiry form; kind 1 sends it (e-mail, phone, the content with the app and
 * device details, the broken link) and closes it once the server took it.
 */
public final class OldInquiryClickListener implements View.OnClickListener {
    public final InquiryOldFragment fragment;
    public final int kind;

    public OldInquiryClickListener(InquiryOldFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        InquiryOldFragment f = fragment;
        if (kind == 0) {
            AppInstance.getNavigator().popBackStack();
            return;
        }
        String email = f.binding.emailInput.getText().toString().trim();
        String text = AppUtils.buildFeedbackBody(f.activity, f.binding.contentInput.getText().toString().trim(), "", f.brokenLink);
        // The button is disabled before the call, so another tap cannot send the form again while
        // the request runs.
        AppUtils.setButtonEnabledWithTint(f.activity, f.binding.sendButton, false);
        // No subscribeOn is set here, so the thread the request runs on depends on how the service
        // call is built.
        f.viewModel.apiRepository.service.sendMailInquiry(ApiRepository.APP, ApiRepository.OS, ApiRepository.VERSION, ApiConstants.lang,
                        ApiConstants.carrier, ApiConstants.mcc, ApiConstants.getConnection(), email, f.phone, text, f.brokenLink)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    CommonUtils.showToast(f.activity, response.getMessage());
                    if (ApiRepository.isSuccess(response)) {
                        AppInstance.getNavigator().popBackStack();
                    } else {
                        AppUtils.setButtonEnabledWithTint(f.activity, f.binding.sendButton, true);
                    }
                }, error -> AppUtils.setButtonEnabledWithTint(f.activity, f.binding.sendButton, true));
    }
}
