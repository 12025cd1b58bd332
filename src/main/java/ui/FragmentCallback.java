/*
 * Turns picker results into an attachment send for the inquiry thread and pads the thread screen
 * for the keyboard. Kind 0 takes the result as a ready list of URIs. Any other kind reads an
 * ActivityResult whose data holds one or more picked items. Either path calls sendInquiry only
 * with a non-empty list.
 */
package ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import java.util.ArrayList;
import java.util.List;

import io.zenderen.zenderen.fragment.InquiryDetailFragment;

/**
 * The thread's picker results and insets: kind 0 sends the picked images, kind 1 the picked files,
 * kind 2 keeps the input above the keyboard.
 */
public final class FragmentCallback implements ActivityResultCallback, OnApplyWindowInsetsListener {
    public final InquiryDetailFragment fragment;
    public final int kind;

    public FragmentCallback(InquiryDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        List<Uri> uris = new ArrayList<>();
        if (kind == 0) {
            // Kind 0's result is cast directly to a List of Uri.
            uris.addAll((List<Uri>) result);
        } else if (((ActivityResult) result).getResultCode() == Activity.RESULT_OK && ((ActivityResult) result).getData() != null) {
            Intent data = ((ActivityResult) result).getData();
            // Several picks arrive as clip data, one item each; for example, three files give
            // three URIs. A result without clip data adds nothing in this loop.
            for (int i = 0; data.getClipData() != null && i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
            // A single pick can come only through getData, which is read only when the clip data
            // gave nothing.
            if (uris.isEmpty() && data.getData() != null) {
                uris.add(data.getData());
            }
        }
        // Nothing is sent when no URI was picked or before the thread's adapter exists.
        if (!uris.isEmpty() && fragment.attachAdapter != null) {
            fragment.sendInquiry(true, uris, null);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        if (fragment.binding != null) {
            View root = fragment.binding.getRoot();
            // The bottom padding follows the keyboard inset and is 0 while the keyboard is hidden.
            root.setPadding(root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(), insets.getInsets(WindowInsetsCompat.Type.ime()).bottom);
        }
        return insets;
    }
}
