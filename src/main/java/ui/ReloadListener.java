package ui;

import io.zenderen.zenderen.fragment.InquiryDetailFragment;

/**
 * Run by the thread's adapter after it redrew (kind 0): scrolls the thread to its last row.
 */
public final class ReloadListener implements Runnable {
    public final int kind;
    public final InquiryDetailFragment fragment;

    public ReloadListener(int kind, InquiryDetailFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.binding != null) {
            fragment.binding.messageList.scrollToPosition(fragment.attachAdapter.getItemCount() - 1);
        }
    }
}
