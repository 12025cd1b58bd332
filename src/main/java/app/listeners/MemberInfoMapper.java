/*
 * Serves as the map step of the password-check Single, so its return value is what the downstream
 * observer receives. Kind selects between two branches that do the same work; kind 0 adds an
 * explicit requireNonNull before reading the message.
 */
package app.listeners;

import app.util.AppUtils;
import io.zenderen.zenderen.fragment.MemberInfoFragment;
import io.reactivex.rxjava3.functions.Function;
import network.ApiResponse;

import java.util.Objects;

/**
 * Returns the response unchanged. On a non-00 response, it stores the server message in checkError
 * for the focus check to read.
 */
public final class MemberInfoMapper implements Function {

    public final int kind;

    public final MemberInfoFragment fragment;

    public MemberInfoMapper(MemberInfoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object apply(Object input) {
        ApiResponse result = (ApiResponse) input;
        // Neither branch writes checkError on success. The caller must clear the field before
        // subscribing, as the focus listener does, or an old message would survive a passing
        // check.
        switch (kind) {
            case 0 -> {
                MemberInfoFragment fragment = this.fragment;

                if (!AppUtils.isSuccessCode00(result)) {
                    Objects.requireNonNull(result);
                    fragment.checkError = result.getMessage();
                }
                return result;
            }
            default -> {
                MemberInfoFragment fragment = this.fragment;

                if (!AppUtils.isSuccessCode00(result))
                    fragment.checkError = result.getMessage();
                return result;
            }
        }
    }
}
