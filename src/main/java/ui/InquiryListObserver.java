/*
 * Refreshes the inquiry list screen from a list of inquiries. Each CLOSED one goes to the past
 * list and every other one to the open list. Each list gets a fresh adapter, and the loading flag,
 * banner and visibility are updated. A null list falls back to the fragment's stored inquiries. If
 * the screen was opened for a thread, that thread is opened once.
 */
package ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import adapters.InquiryAdapter;
import io.zenderen.zenderen.fragment.InquiryFragment;
import io.zenderen.zenderen.models.Inquiry;

/**
 * Kind 0: splits the member's inquiries into open and closed ones, fills both lists and opens the
 * thread the screen was started for.
 */
public final class InquiryListObserver implements Observer<List<Inquiry>> {
    public final InquiryFragment fragment;
    public final int kind;

    public InquiryListObserver(InquiryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(List<Inquiry> inquiries) {
        InquiryFragment f = fragment;
        ArrayList<Inquiry> open = new ArrayList<>(), closed = new ArrayList<>();
        // A null update reuses f.inquiries, so the screen is rebuilt from what it already held.
        for (Inquiry inquiry : inquiries == null ? (List<Inquiry>) f.inquiries : inquiries) {
            ("CLOSED".equals(inquiry.status) ? closed : open).add(inquiry);
        }
        f.isLoading = false;
        // These flags are set before updateBanner and updateVisibility run, so both see the new
        // counts.
        f.hasOpen = !open.isEmpty();
        f.hasClosed = !closed.isEmpty();
        f.binding.inquiryList.setLayoutManager(new LinearLayoutManager(f.activity));
        f.binding.inquiryList.setAdapter(new InquiryAdapter(open));
        f.binding.oldInquiryList.setLayoutManager(new LinearLayoutManager(f.activity));
        f.binding.oldInquiryList.setAdapter(new InquiryAdapter(closed));
        f.updateBanner();
        f.updateVisibility();
        if (f.masterNo > 0) {
            int masterNo = f.masterNo;
            // masterNo is reset before navigating, so a later update does not open the same thread
            // again.
            f.masterNo = 0;
            InquiryClickListener.openThread(masterNo);
        }
    }
}
