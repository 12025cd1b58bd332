package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;

import io.zenderen.zenderen.R;

/**
 * View binding of layout setting, as the view binding generator writes it.
 */
public final class SettingBinding {
    private final LinearLayout rootView;
    public final AppCompatImageButton backButton;
    public final LinearLayout contentLayout;
    public final SwitchCompat noticeSwitch;
    public final SwitchCompat marketingSwitch;

    private SettingBinding(LinearLayout rootView, AppCompatImageButton backButton, LinearLayout contentLayout, SwitchCompat noticeSwitch, SwitchCompat marketingSwitch) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.noticeSwitch = noticeSwitch;
        this.marketingSwitch = marketingSwitch;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettingBinding bind(View rootView) {
        return new SettingBinding((LinearLayout) rootView, rootView.findViewById(R.id.backButton), rootView.findViewById(R.id.contentLayout), rootView.findViewById(R.id.noticeSwitch), rootView.findViewById(R.id.marketingSwitch));
    }
}
