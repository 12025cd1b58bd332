/*
 * Handles clicks on the inquiry thread's buttons by kind: 0 sends the typed text, 1 opens the
 * image picker, and any other kind opens the file picker.
 */
package ui;

import android.content.Intent;
import android.view.View;

import io.zenderen.zenderen.fragment.InquiryDetailFragment;

/**
 * The thread's buttons: kind 0 sends the typed text, kind 1 picks images, kind 2 picks files.
 */
public final class DetailClickListener implements View.OnClickListener {
    public final InquiryDetailFragment fragment;
    public final int kind;

    public DetailClickListener(InquiryDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // Ignored while a send is in progress or when the text is empty or only
                // whitespace.
                if (!fragment.isSending && fragment.binding.inputText.getText().toString().trim().length() > 0) {
                    fragment.sendInquiry(false, null, null);
                }
                return;
            case 1:
                fragment.imageLauncher.launch("image/*");
                return;
            default:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
                fragment.fileLauncher.launch(intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true));
        }
    }
}
