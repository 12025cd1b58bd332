/*
 * Rebuilds the inquiry thread screen each time its LiveData changes. It clears the fragment's
 * items, makes a new InquiryAdapter of the given width over them, fills the items and header by
 * kind, then sets the adapter and scrolls to the last row. Kind 0 expects a Pair of the inquiry
 * and its messages; any other kind expects the category list as maps. A null value only shows an
 * error toast and leaves the screen as it was.
 */
package ui;

import androidx.core.util.Pair;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Map;

import adapters.InquiryAdapter;
import app.util.CommonUtils;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.InquiryDetailFragment;
import io.zenderen.zenderen.models.Inquiry;
import io.zenderen.zenderen.models.InquiryMessage;

/**
 * Builds the thread list of the inquiry screen, bubbles at most width wide. Kind 0: an existing
 * thread (info, messages); a closed one shows its status instead of the input. Kind 1: a new
 * inquiry, headed by the chosen category of the category list.
 */
public final class InquiryDetailObserver implements Observer {
    public final InquiryDetailFragment fragment;
    public final int width;
    public final int kind;

    public InquiryDetailObserver(InquiryDetailFragment fragment, int width, int kind) {
        this.fragment = fragment;
        this.width = width;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        InquiryDetailFragment f = fragment;
        if (value == null) {
            CommonUtils.showToast(f.activity, f.getResources().getString(R.string.unknown_error));
            return;
        }
        f.items.clear();
        // The adapter is built before the items are filled but over the same list, so the rows
        // added below appear once it is set.
        f.attachAdapter = new InquiryAdapter(f.items, width);
        if (kind == 0) {
            Inquiry info = (Inquiry) ((Pair) value).first;
            f.items.addAll((ArrayList<InquiryMessage>) ((Pair) value).second);
            f.attachAdapter.header = "[" + info.categoryName + "] " + info.title;
            boolean closed = "CLOSED".equals(info.status);
            // 0 and 8 are View.VISIBLE and View.GONE. A CLOSED thread shows the status bar and
            // hides the input; any other status does the reverse.
            f.binding.statusLayout.setVisibility(closed ? 0 : 8);
            f.binding.inputLayout.setVisibility(closed ? 8 : 0);
        } else {
            for (Object category : (ArrayList) value) {
                // categoryNo is read through Number, so any numeric type compares by its int
                // value. Each match overwrites the header, so the last match wins.
                if (((Number) ((Map) category).get("categoryNo")).intValue() == f.categoryNo) {
                    f.attachAdapter.header = "[" + ((Map) category).get("name") + "]";
                }
            }
            // A new inquiry starts with one GUIDE row that holds the guide text.
            InquiryMessage guide = new InquiryMessage();
            guide.type = "GUIDE";
            guide.text = f.getResources().getString(R.string.inquiry_guide);
            f.items.add(guide);
        }
        f.binding.messageList.setAdapter(f.attachAdapter);
        f.binding.messageList.scrollToPosition(f.attachAdapter.getItemCount() - 1);
    }
}
