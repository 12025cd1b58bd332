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
 * View binding of layout member_push, as the view binding generator writes it.
 */
public final class MemberPushBinding {
    private final LinearLayout rootView;
    public final AppCompatImageButton backButton;
    public final RecyclerView recyclerView;
    public final TextView emptyView;

    private MemberPushBinding(LinearLayout rootView, AppCompatImageButton backButton, RecyclerView recyclerView, TextView emptyView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static MemberPushBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MemberPushBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.member_push, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MemberPushBinding bind(View rootView) {
        return new MemberPushBinding((LinearLayout) rootView, rootView.findViewById(R.id.backButton), rootView.findViewById(R.id.recyclerView), rootView.findViewById(R.id.emptyView));
    }
}
