/*
 * Inflates or wraps the qr_scan layout and keeps its root with a close image, a serial text field,
 * a confirm button and a BarcodeView, each found by id once.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.button.MaterialButton;
import com.journeyapps.barcodescanner.BarcodeView;

import io.zenderen.zenderen.R;

/**
 * View binding of layout qr_scan: its views by id.
 */
public final class QrScanBinding {
    private final View rootView;
    public final AppCompatImageView closeButton;
    public final AppCompatEditText serialText;
    public final MaterialButton confirmButton;
    /**
     * Typed as BarcodeView, so the view with id scanView must be that class.
     */
    public final BarcodeView scanView;

    /**
     * The root is kept as an untyped View; lookups search it and its descendants.
     */
    private QrScanBinding(View rootView) {
        this.rootView = rootView;
        this.closeButton = rootView.findViewById(R.id.closeButton);
        this.serialText = rootView.findViewById(R.id.serialText);
        this.confirmButton = rootView.findViewById(R.id.confirmButton);
        this.scanView = rootView.findViewById(R.id.scanView);
    }

    public View getRoot() {
        return rootView;
    }

    public static QrScanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static QrScanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with parent for layout params but not attached; addView below does that on
        // request.
        View root = inflater.inflate(R.layout.qr_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static QrScanBinding bind(View rootView) {
        return new QrScanBinding(rootView);
    }
}
