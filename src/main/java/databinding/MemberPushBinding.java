/*
 * Binds member_push: a back button, a RecyclerView for entries, and an emptyView text. The binding
 * only stores these three references and does not decide whether the list or the empty text is
 * visible.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import io.zenderen.zenderen.R;

/**
 * View binding of layout member_push: its views by id.
 */
public final class MemberPushBinding {
    private final LinearLayout rootView;
    public final AppCompatImageButton backButton;
    public final RecyclerView recyclerView;
    public final TextView emptyView;

    private MemberPushBinding(View rootView) {
        // The root must be a LinearLayout. Ids absent from the layout leave their fields null.
        this.rootView = (LinearLayout) rootView;
        this.backButton = rootView.findViewById(R.id.backButton);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.emptyView = rootView.findViewById(R.id.emptyView);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static MemberPushBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MemberPushBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.member_push, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MemberPushBinding bind(View rootView) {
        return new MemberPushBinding(rootView);
    }
}
