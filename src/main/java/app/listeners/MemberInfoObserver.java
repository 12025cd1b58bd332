/*
 * Handles responses to requests made from the member-info screen, with kind choosing the label
 * shown beside the updated value. Every kind tests the response in the same order: code 05 opens
 * the session-expired dialog, code 00 calls showInfoLine with a label and the key given at
 * construction, and anything else shows the server message as a toast. Errors are only logged.
 */
package app.listeners;

import logging.Logger;
import app.util.AppUtils;
import app.util.CommonUtils;
import io.zenderen.zenderen.fragment.MemberInfoFragment;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import network.ApiResponse;

import java.util.Objects;

public final class MemberInfoObserver extends DisposableSingleObserver {

    public final int kind;

    public final MemberInfoFragment fragment;

    /**
     * This is the value shown by showInfoLine on success. Kind 1 reads it under the local name
     * smTownId.
     */
    public final String key;

    public MemberInfoObserver(MemberInfoFragment fragment, String key, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.key = key;
    }

    /**
     * Every kind only logs the message. A throwable with a null message is logged by its class
     * name.
     */
    @Override
    public final void onError(Throwable e) {
        // The wrapper's message comes from toString(), and the original throwable is kept as its
        // cause. The requireNonNull calls below therefore always receive a non-null message.
        if (e.getMessage() == null) e = new Exception(e.toString(), e);
        switch (kind) {
            case 0 -> {
                String str = e.getMessage();
                Objects.requireNonNull(str);
                Logger.log(str);
            }
            case 1 -> {
                String str = e.getMessage();
                Objects.requireNonNull(str);
                Logger.log(str);
            }
            default -> {
                String str = e.getMessage();
                Objects.requireNonNull(str);
                Logger.log(str);
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (kind) {
            case 0 -> {
                ApiResponse response = (ApiResponse) obj;
                MemberInfoFragment fragment = this.fragment;
                String key = this.key;

                // Code 05 is tested before 00, so a response that passes the session check never
                // reaches showInfoLine.
                if (AppUtils.isSuccessCode05(response))
                    AppUtils.showSessionExpiredDialog(fragment.activity);
                else if (AppUtils.isSuccessCode00(response))
                    fragment.showInfoLine(fragment.getResources().getString(2132017792), key);
                else
                    CommonUtils.showToast(fragment.activity, response.getMessage());
            }
            case 1 -> {
                ApiResponse response = (ApiResponse) obj;
                MemberInfoFragment fragment = this.fragment;
                // Kind 1 uses a fixed literal label instead of a string resource. Its value comes
                // from the same key field as the other kinds.
                String smTownId = this.key;

                if (AppUtils.isSuccessCode05(response))
                    AppUtils.showSessionExpiredDialog(fragment.activity);
                else if (AppUtils.isSuccessCode00(response))
                    fragment.showInfoLine("SMTOWN ID", smTownId);
                else
                    CommonUtils.showToast(fragment.activity, response.getMessage());
            }
            default -> {
                ApiResponse response = (ApiResponse) obj;
                MemberInfoFragment fragment = this.fragment;
                String key = this.key;

                // The default kind differs from kind 0 only in which string resource supplies the
                // label.
                if (AppUtils.isSuccessCode05(response))
                    AppUtils.showSessionExpiredDialog(fragment.activity);
                else if (AppUtils.isSuccessCode00(response))
                    fragment.showInfoLine(fragment.getResources().getString(2132017794), key);
                else
                    CommonUtils.showToast(fragment.activity, response.getMessage());
            }
        }
    }
}
