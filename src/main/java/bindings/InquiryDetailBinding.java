package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import io.zenderen.zenderen.R;

/**
 * View binding of layout inquiry_detail, as the view binding generator writes it.
 */
public final class InquiryDetailBinding {
    private final LinearLayout rootView;

    public final RecyclerView messageList;
    public final LinearLayout statusLayout;
    public final LinearLayout inputLayout;
    public final TextView imageButton;
    public final TextView fileButton;
    public final AppCompatEditText inputText;
    public final AppCompatImageView hintIcon;
    public final TextView hintText;
    public final TextView sendButton;

    private InquiryDetailBinding(LinearLayout rootView, RecyclerView messageList, LinearLayout statusLayout, LinearLayout inputLayout, TextView imageButton, TextView fileButton, AppCompatEditText inputText, AppCompatImageView hintIcon, TextView hintText, TextView sendButton) {
        this.rootView = rootView;
        this.messageList = messageList;
        this.statusLayout = statusLayout;
        this.inputLayout = inputLayout;
        this.imageButton = imageButton;
        this.fileButton = fileButton;
        this.inputText = inputText;
        this.hintIcon = hintIcon;
        this.hintText = hintText;
        this.sendButton = sendButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static InquiryDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InquiryDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.inquiry_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InquiryDetailBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.messageList;
            RecyclerView messageList = rootView.findViewById(id);
            if (messageList == null) {
                break missingId;
            }
            id = R.id.statusLayout;
            LinearLayout statusLayout = rootView.findViewById(id);
            if (statusLayout == null) {
                break missingId;
            }
            id = R.id.inputLayout;
            LinearLayout inputLayout = rootView.findViewById(id);
            if (inputLayout == null) {
                break missingId;
            }
            id = R.id.imageButton;
            TextView imageButton = rootView.findViewById(id);
            if (imageButton == null) {
                break missingId;
            }
            id = R.id.fileButton;
            TextView fileButton = rootView.findViewById(id);
            if (fileButton == null) {
                break missingId;
            }
            id = R.id.inputText;
            AppCompatEditText inputText = rootView.findViewById(id);
            if (inputText == null) {
                break missingId;
            }
            id = R.id.hintIcon;
            AppCompatImageView hintIcon = rootView.findViewById(id);
            if (hintIcon == null) {
                break missingId;
            }
            id = R.id.hintText;
            TextView hintText = rootView.findViewById(id);
            if (hintText == null) {
                break missingId;
            }
            id = R.id.sendButton;
            TextView sendButton = rootView.findViewById(id);
            if (sendButton == null) {
                break missingId;
            }
            return new InquiryDetailBinding((LinearLayout) rootView, messageList, statusLayout, inputLayout, imageButton, fileButton, inputText, hintIcon, hintText, sendButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
