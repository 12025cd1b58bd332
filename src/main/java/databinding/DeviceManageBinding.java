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
 * View binding of layout device_manage, as the view binding generator writes it.
 */
public final class DeviceManageBinding {
    private final LinearLayout rootView;
    public final AppCompatImageButton backButton;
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

    private DeviceManageBinding(LinearLayout rootView, AppCompatImageButton backButton, LinearLayout firstDeviceLayout, RadioButton firstDeviceRadio, AppCompatImageView firstDeviceIcon, TextView firstDeviceName, TextView firstDeviceDate, TextView firstDeviceLabel, View divider, LinearLayout secondDeviceLayout, RadioButton secondDeviceRadio, AppCompatImageView secondDeviceIcon, TextView secondDeviceName, TextView secondDeviceDate, TextView secondDeviceLabel, MaterialButton logoutButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.firstDeviceLayout = firstDeviceLayout;
        this.firstDeviceRadio = firstDeviceRadio;
        this.firstDeviceIcon = firstDeviceIcon;
        this.firstDeviceName = firstDeviceName;
        this.firstDeviceDate = firstDeviceDate;
        this.firstDeviceLabel = firstDeviceLabel;
        this.divider = divider;
        this.secondDeviceLayout = secondDeviceLayout;
        this.secondDeviceRadio = secondDeviceRadio;
        this.secondDeviceIcon = secondDeviceIcon;
        this.secondDeviceName = secondDeviceName;
        this.secondDeviceDate = secondDeviceDate;
        this.secondDeviceLabel = secondDeviceLabel;
        this.logoutButton = logoutButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DeviceManageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DeviceManageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.device_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DeviceManageBinding bind(View rootView) {
        return new DeviceManageBinding((LinearLayout) rootView, rootView.findViewById(R.id.backButton), rootView.findViewById(R.id.firstDeviceLayout), rootView.findViewById(R.id.firstDeviceRadio), rootView.findViewById(R.id.firstDeviceIcon), rootView.findViewById(R.id.firstDeviceName), rootView.findViewById(R.id.firstDeviceDate), rootView.findViewById(R.id.firstDeviceLabel), rootView.findViewById(R.id.divider), rootView.findViewById(R.id.secondDeviceLayout), rootView.findViewById(R.id.secondDeviceRadio), rootView.findViewById(R.id.secondDeviceIcon), rootView.findViewById(R.id.secondDeviceName), rootView.findViewById(R.id.secondDeviceDate), rootView.findViewById(R.id.secondDeviceLabel), rootView.findViewById(R.id.logoutButton));
    }
}
