/*
 * Inflates or wraps the settings layout and resolves its back button, content layout, and notice
 * and marketing switches once. Both inflate overloads end in bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;

import io.zenderen.zenderen.R;

/**
 * View binding of layout setting: its views by id.
 */
public final class SettingBinding {
    private final LinearLayout rootView;
    public final AppCompatImageButton backButton;
    public final LinearLayout contentLayout;
    public final SwitchCompat noticeSwitch;
    public final SwitchCompat marketingSwitch;

    private SettingBinding(View rootView) {
        // The cast throws ClassCastException if the root is not a LinearLayout.
        this.rootView = (LinearLayout) rootView;
        // An id missing from the layout leaves its field null, and nothing is checked here.
        this.backButton = rootView.findViewById(R.id.backButton);
        this.contentLayout = rootView.findViewById(R.id.contentLayout);
        this.noticeSwitch = rootView.findViewById(R.id.noticeSwitch);
        this.marketingSwitch = rootView.findViewById(R.id.marketingSwitch);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the parent's layout params, while attaching
        // stays under the flag below, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettingBinding bind(View rootView) {
        return new SettingBinding(rootView);
    }
}
