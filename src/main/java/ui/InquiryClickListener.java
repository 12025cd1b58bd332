/*
 * Handles clicks on the inquiry list screen and offers a static helper that opens one thread. Kind
 * 0 navigates to the mail form with the member's e-mail in the "email" argument. Any other kind
 * flips showList, relabels the switch button and updates visibility. openThread passes the thread
 * number as "master_no".
 */
package ui;

import android.os.Bundle;
import android.view.View;

import config.AppConfig;
import core.AppInstance;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.InquiryFragment;

/**
 * Kind 0 opens the mail inquiry form with the member's e-mail; kind 1 switches between the open and
 * the past inquiries.
 */
public final class InquiryClickListener implements View.OnClickListener {
    public final InquiryFragment fragment;
    public final int kind;

    public InquiryClickListener(InquiryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("email", AppConfig.getInstance().getEmail());
            AppInstance.getNavigator().navigate(R.id.action_inquiryFragment_to_inquiryOldFragment, bundle);
            return;
        }
        // The flag is flipped first, so the label and updateVisibility both read the new value.
        fragment.showList = !fragment.showList;
        fragment.binding.switchButton.setText(fragment.showList ? R.string.label_inquiry_switch : R.string.inquiry_show_open);
        fragment.updateVisibility();
    }

    /**
     * Static, so an observer can open a thread without a listener instance; the navigation uses
     * the action that starts from the inquiry list screen.
     */
    public static void openThread(int masterNo) {
        Bundle bundle = new Bundle();
        bundle.putInt("master_no", masterNo);
        AppInstance.getNavigator().navigate(R.id.action_inquiryFragment_to_inquiryDetailFragment, bundle);
    }
}
