/*
 * Handles taps on the member-quit screen of MemberQuitFragment. Branches 0 and 1 only replay a
 * click on quitButton, so those views reuse whatever listener that button holds. Any other branch
 * logs an event and sends the withdrawal request for the fragment's member.
 */
package app.listeners;

import android.view.View;

import app.util.CommonUtils;
import callbacks.ViewHolderRef;
import config.ApiConstants;
import io.zenderen.zenderen.fragment.MemberQuitFragment;
import repository.ApiRepository;
import repository.DataRepository;

public final class MemberQuitClickListener implements View.OnClickListener {
    public final int branch;
    public final MemberQuitFragment fragment;

    public MemberQuitClickListener(MemberQuitFragment memberQuitFragment, int i) {
        this.branch = i;
        this.fragment = memberQuitFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.branch) {
            case 0:
                this.fragment.binding.quitButton.performClick();
                return;
            case 1:
                this.fragment.binding.quitButton.performClick();
                return;
            default:
                MemberQuitFragment memberQuitFragment = this.fragment;
                CommonUtils.logEvent(memberQuitFragment.activity, "회원탈퇴", "회원탈퇴");
                DataRepository dataRepository = memberQuitFragment.viewModel;
                String memberId = memberQuitFragment.member.memberId;
                ApiRepository apiRepository = dataRepository.repository;
                String deviceId = ApiConstants.deviceId;
                String deviceModel = ApiConstants.deviceModel;
                String osVersion = ApiConstants.osVersion;
                String token = CommonUtils.getConnection();
                // The request is built from the fixed client values, the device fields held in
                // ApiConstants, the connection token from CommonUtils and the member's id. enqueue
                // returns at once, and the reply goes to a ViewHolderRef built with 11 and this
                // fragment.
                apiRepository.service.withdrawMember("A2O", "a", "1.0.3", deviceId, deviceModel, osVersion, token, memberId).enqueue(new ViewHolderRef(11, memberQuitFragment));
                return;
        }
    }
}
