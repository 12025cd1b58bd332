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
 * View binding of layout inquiry, as the view binding generator writes it.
 */
public final class InquiryBinding {
    private final LinearLayout rootView;

    public final LinearLayout noticeLayout;
    public final TextView infoText;
    public final TextView switchButton;
    public final TextView faqButton;
    public final RecyclerView inquiryList;
    public final TextView emptyInquiryView;
    public final RecyclerView oldInquiryList;
    public final TextView emptyOldInquiryView;
    public final ProgressBar loadingView;
    public final MaterialButton writeButton;
    public final MaterialButton oldInquiryButton;

    private InquiryBinding(LinearLayout rootView, LinearLayout noticeLayout, TextView infoText, TextView switchButton, TextView faqButton, RecyclerView inquiryList, TextView emptyInquiryView, RecyclerView oldInquiryList, TextView emptyOldInquiryView, ProgressBar loadingView, MaterialButton writeButton, MaterialButton oldInquiryButton) {
        this.rootView = rootView;
        this.noticeLayout = noticeLayout;
        this.infoText = infoText;
        this.switchButton = switchButton;
        this.faqButton = faqButton;
        this.inquiryList = inquiryList;
        this.emptyInquiryView = emptyInquiryView;
        this.oldInquiryList = oldInquiryList;
        this.emptyOldInquiryView = emptyOldInquiryView;
        this.loadingView = loadingView;
        this.writeButton = writeButton;
        this.oldInquiryButton = oldInquiryButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static InquiryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InquiryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.inquiry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InquiryBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.noticeLayout;
            LinearLayout noticeLayout = rootView.findViewById(id);
            if (noticeLayout == null) {
                break missingId;
            }
            id = R.id.infoText;
            TextView infoText = rootView.findViewById(id);
            if (infoText == null) {
                break missingId;
            }
            id = R.id.switchButton;
            TextView switchButton = rootView.findViewById(id);
            if (switchButton == null) {
                break missingId;
            }
            id = R.id.faqButton;
            TextView faqButton = rootView.findViewById(id);
            if (faqButton == null) {
                break missingId;
            }
            id = R.id.inquiryList;
            RecyclerView inquiryList = rootView.findViewById(id);
            if (inquiryList == null) {
                break missingId;
            }
            id = R.id.emptyInquiryView;
            TextView emptyInquiryView = rootView.findViewById(id);
            if (emptyInquiryView == null) {
                break missingId;
            }
            id = R.id.oldInquiryList;
            RecyclerView oldInquiryList = rootView.findViewById(id);
            if (oldInquiryList == null) {
                break missingId;
            }
            id = R.id.emptyOldInquiryView;
            TextView emptyOldInquiryView = rootView.findViewById(id);
            if (emptyOldInquiryView == null) {
                break missingId;
            }
            id = R.id.loadingView;
            ProgressBar loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.writeButton;
            MaterialButton writeButton = rootView.findViewById(id);
            if (writeButton == null) {
                break missingId;
            }
            id = R.id.oldInquiryButton;
            MaterialButton oldInquiryButton = rootView.findViewById(id);
            if (oldInquiryButton == null) {
                break missingId;
            }
            return new InquiryBinding((LinearLayout) rootView, noticeLayout, infoText, switchButton, faqButton, inquiryList, emptyInquiryView, oldInquiryList, emptyOldInquiryView, loadingView, writeButton, oldInquiryButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
