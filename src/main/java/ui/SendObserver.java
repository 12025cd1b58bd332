/*
 * Handles the server's reply to an inquiry send. Both outcomes clear isSending and drop the
 * LOADING rows. A code 05 reply opens the session-expired popup and stops there. Any other reply
 * is decoded into Reply only when ApiRepository.isSuccess accepts it. On success the thread keeps
 * its first master_no, the returned messages are appended, and the first pending URI is copied to
 * the cache and sent on its own as multipart data.
 */
package ui;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.util.AppUtils;
import app.util.CommonUtils;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.zenderen.zenderen.fragment.InquiryDetailFragment;
import io.zenderen.zenderen.models.InquiryMessage;
import logging.Logger;
import network.ApiResponse;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import repository.ApiRepository;

/**
 * Kind 0: the reply to a sent inquiry message. The sending row goes away and the sent messages are
 * added; a new inquiry keeps the master_no it got. A video set aside from several files is sent
 * next, on its own.
 */
public final class SendObserver extends DisposableSingleObserver<ApiResponse> {
    public final InquiryDetailFragment fragment;
    public final boolean isImageList;
    public final int kind;

    public SendObserver(InquiryDetailFragment fragment, boolean isImageList, int kind) {
        this.fragment = fragment;
        this.isImageList = isImageList;
        this.kind = kind;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        InquiryDetailFragment f = fragment;
        f.isSending = false;
        // LOADING rows are removed first, so the sending placeholder is gone whatever the reply
        // says.
        f.items.removeIf(message -> message.type.equals("LOADING"));
        if (AppUtils.isSuccessCode05(response)) {
            AppUtils.showSessionExpiredDialog(f.activity);
            return;
        }
        Reply reply = ApiRepository.isSuccess(response) ? ApiRepository.dataAs(response, Reply.class) : null;
        if (reply == null) {
            CommonUtils.showToast(f.activity, response.getMessage());
        } else {
            // Only a new thread, with masterNo 0, takes the server's number; an existing thread
            // keeps its own.
            if (f.masterNo == 0) {
                f.masterNo = reply.master_no;
            }
            f.items.addAll(reply.messages);
            // isImageList false marks a text send, and only then is the input field emptied.
            if (!isImageList && f.binding != null) {
                f.binding.inputText.setText("");
            }
        }
        f.attachAdapter.refresh();
        // Each successful reply takes only the first pending URI, and a failed reply leaves them
        // all in place.
        if (reply != null && !f.pendingUris.isEmpty()) {
            Uri video = f.pendingUris.remove(0);
            try {
                File file = CommonUtils.copyToCache(f.activity, video);
                f.sendInquiry(true, Collections.singletonList(Uri.fromFile(file)), RequestBody.create(MediaType.parse("multipart/form-data"), file));
            } catch (Exception e) {
                Logger.log(String.valueOf(e.getMessage()));
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        fragment.isSending = false;
        fragment.items.removeIf(message -> message.type.equals("LOADING"));
        fragment.attachAdapter.refresh();
        CommonUtils.showToast(fragment.activity, String.valueOf(e.getMessage()));
    }

    /**
     * The shape the success data is decoded into: the thread number and the messages the send
     * added. messages starts as an empty list.
     */
    static final class Reply {
        int master_no;
        ArrayList<InquiryMessage> messages = new ArrayList<>();
    }
}
