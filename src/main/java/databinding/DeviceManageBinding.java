/*
 * Binds the device_manage layout, which shows two device entries as parallel field groups (layout,
 * radio, icon, name, date, label) separated by a divider, plus back and logout buttons. A screen
 * obtains it through inflate or bind and then fills the first and second groups independently.
 * This class sets no listeners or checked state, so the two radio buttons are linked only if the
 * owner or the layout links them. The constructor resolves each id exactly once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.button.MaterialButton;

import io.zenderen.zenderen.R;

/**
 * View binding of layout device_manage: its views by id.
 */
public final class DeviceManageBinding {
    private final LinearLayout rootView;
    public final AppCompatImageButton backButton;
    /**
     * This is the first device group. The second group, from secondDeviceLayout on, mirrors it
     * field for field under second-prefixed ids.
     */
    public final LinearLayout firstDeviceLayout;
    public final RadioButton firstDeviceRadio;
    public final AppCompatImageView firstDeviceIcon;
    public final TextView firstDeviceName;
    public final TextView firstDeviceDate;
    public final TextView firstDeviceLabel;
    public final View divider;
    public final LinearLayout secondDeviceLayout;
    public final RadioButton secondDeviceRadio;
    public final AppCompatImageView secondDeviceIcon;
    public final TextView secondDeviceName;
    public final TextView secondDeviceDate;
    public final TextView secondDeviceLabel;
    public final MaterialButton logoutButton;

    private DeviceManageBinding(View rootView) {
        // Requires a LinearLayout root, or this cast throws ClassCastException. Ids missing from
        // the layout give null fields, and no error is raised here.
        this.rootView = (LinearLayout) rootView;
        this.backButton = rootView.findViewById(R.id.backButton);
        this.firstDeviceLayout = rootView.findViewById(R.id.firstDeviceLayout);
        this.firstDeviceRadio = rootView.findViewById(R.id.firstDeviceRadio);
        this.firstDeviceIcon = rootView.findViewById(R.id.firstDeviceIcon);
        this.firstDeviceName = rootView.findViewById(R.id.firstDeviceName);
        this.firstDeviceDate = rootView.findViewById(R.id.firstDeviceDate);
        this.firstDeviceLabel = rootView.findViewById(R.id.firstDeviceLabel);
        this.divider = rootView.findViewById(R.id.divider);
        this.secondDeviceLayout = rootView.findViewById(R.id.secondDeviceLayout);
        this.secondDeviceRadio = rootView.findViewById(R.id.secondDeviceRadio);
        this.secondDeviceIcon = rootView.findViewById(R.id.secondDeviceIcon);
        this.secondDeviceName = rootView.findViewById(R.id.secondDeviceName);
        this.secondDeviceDate = rootView.findViewById(R.id.secondDeviceDate);
        this.secondDeviceLabel = rootView.findViewById(R.id.secondDeviceLabel);
        this.logoutButton = rootView.findViewById(R.id.logoutButton);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DeviceManageBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ width and height attributes are not turned into
        // LayoutParams until the view is added to a container.
        return inflate(inflater, null, false);
    }

    public static DeviceManageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true, parent must be non-null, because addView is called on it
        // after inflation.
        View root = inflater.inflate(R.layout.device_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DeviceManageBinding bind(View rootView) {
        return new DeviceManageBinding(rootView);
    }
}
