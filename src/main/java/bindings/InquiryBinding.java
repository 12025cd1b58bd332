/*
 * Inflates or wraps the inquiry layout and exposes its root LinearLayout and twelve child views,
 * each looked up by id once when the binding is built. inflate makes the tree, optionally adds it
 * to a parent and binds it; bind wraps an existing tree.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import io.zenderen.zenderen.R;

/**
 * View binding of layout inquiry: its views by id.
 */
public final class InquiryBinding {
    private final LinearLayout rootView;

    public final LinearLayout noticeLayout;
    public final TextView infoText;
    public final TextView switchButton;
    public final TextView faqButton;
    public final RecyclerView inquiryList;
    /**
     * Declared as plain View, so emptyInquiryView and emptyWriteButton accept any view type
     * carrying their ids.
     */
    public final View emptyInquiryView;
    public final View emptyWriteButton;
    public final RecyclerView oldInquiryList;
    public final TextView emptyOldInquiryView;
    public final ProgressBar loadingView;
    public final MaterialButton writeButton;
    public final MaterialButton oldInquiryButton;

    private InquiryBinding(View rootView) {
        // The cast fails unless the root is a LinearLayout; the lookups below search this root and
        // its descendants, leaving a field null for an absent id.
        this.rootView = (LinearLayout) rootView;
        this.noticeLayout = rootView.findViewById(R.id.noticeLayout);
        this.infoText = rootView.findViewById(R.id.infoText);
        this.switchButton = rootView.findViewById(R.id.switchButton);
        this.faqButton = rootView.findViewById(R.id.faqButton);
        this.inquiryList = rootView.findViewById(R.id.inquiryList);
        this.emptyInquiryView = rootView.findViewById(R.id.emptyInquiryView);
        this.emptyWriteButton = rootView.findViewById(R.id.emptyWriteButton);
        this.oldInquiryList = rootView.findViewById(R.id.oldInquiryList);
        this.emptyOldInquiryView = rootView.findViewById(R.id.emptyOldInquiryView);
        this.loadingView = rootView.findViewById(R.id.loadingView);
        this.writeButton = rootView.findViewById(R.id.writeButton);
        this.oldInquiryButton = rootView.findViewById(R.id.oldInquiryButton);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static InquiryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InquiryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so parent only supplies layout params; addView does the
        // attaching when asked.
        View root = inflater.inflate(R.layout.inquiry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each call constructs a fresh binding and repeats all twelve lookups.
     */
    public static InquiryBinding bind(View rootView) {
        return new InquiryBinding(rootView);
    }
}
