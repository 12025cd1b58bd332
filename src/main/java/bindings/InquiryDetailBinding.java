/*
 * Inflates or wraps the inquiry_detail layout and holds its root LinearLayout plus nine child
 * views, from the message list to the send button, looked up by id once at construction.
 */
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
 * View binding of layout inquiry_detail: its views by id.
 */
public final class InquiryDetailBinding {
    private final LinearLayout rootView;

    public final RecyclerView messageList;
    public final LinearLayout statusLayout;
    public final LinearLayout inputLayout;
    public final TextView imageButton;
    public final TextView fileButton;
    /**
     * Typed as AppCompatEditText, so the view with id inputText must be that class or a subclass.
     */
    public final AppCompatEditText inputText;
    public final AppCompatImageView hintIcon;
    public final TextView hintText;
    public final TextView sendButton;

    private InquiryDetailBinding(View rootView) {
        // Cast to LinearLayout so getRoot can return that type; each lookup after it returns null
        // for an id the tree lacks.
        this.rootView = (LinearLayout) rootView;
        this.messageList = rootView.findViewById(R.id.messageList);
        this.statusLayout = rootView.findViewById(R.id.statusLayout);
        this.inputLayout = rootView.findViewById(R.id.inputLayout);
        this.imageButton = rootView.findViewById(R.id.imageButton);
        this.fileButton = rootView.findViewById(R.id.fileButton);
        this.inputText = rootView.findViewById(R.id.inputText);
        this.hintIcon = rootView.findViewById(R.id.hintIcon);
        this.hintText = rootView.findViewById(R.id.hintText);
        this.sendButton = rootView.findViewById(R.id.sendButton);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static InquiryDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InquiryDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, so parent sets the layout params and addView
        // adds the root only on request.
        View root = inflater.inflate(R.layout.inquiry_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a new binding on each call, rerunning all nine lookups.
     */
    public static InquiryDetailBinding bind(View rootView) {
        return new InquiryDetailBinding(rootView);
    }
}
