/*
 * Fills one shared layout according to popupType, which the constructors set before the dialog is
 * shown. Most types get a fixed message. The e-mail and other-apps types get a formatted one. Any
 * other type gets a radio list built from list. The type also decides whether cancel shows and
 * what confirm says. Confirm reports either the picked row's index or BUTTON_POSITIVE to callback
 * and then dismisses. userId and data have no constructor parameter and are read in onCreate, so
 * they must be assigned before the dialog is first shown.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import io.zenderen.zenderen.R;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The app's popup, worded by popupType: SESSION_EXPIRED, CAPTURE_WARNING, OTHER_DEVICE_LOGOUT,
 * NO_EXIST_EMAIL (text = the e-mail), REGISTERED_DEVICE_LIST_RADIO_Y / _N (nickname and the device
 * list; Y lets one device be picked), ALREADY_MEMBER_IN_OTHER_APPS (userId and the "use" data).
 * Confirm calls callback with the picked device's index in list (Y) or BUTTON_POSITIVE, then
 * closes; cancel only closes.
 */
public class SocialPopupDialog extends Dialog {
    public int popupMode;
    public Activity activity;
    /**
     * Must not be null, because onCreate switches on it; an empty value does not end in _Y, so it
     * gives a device list that can't be picked from.
     */
    public String popupType = "";
    public String text = "";
    public String nickname = "";
    public JSONArray list = new JSONArray();
    public JSONObject data = new JSONObject();
    public String userId = "";
    public DialogInterface.OnClickListener callback;
    /**
     * -1 means no row has been picked, and confirm then sends BUTTON_POSITIVE; after a pick it
     * holds that row's position in list.
     */
    public int selectedIndex = -1;

    public SocialPopupDialog(Context context) {
        super(context);
        if (context instanceof Activity) activity = (Activity) context;
    }

    public SocialPopupDialog(Context context, String popupType, DialogInterface.OnClickListener callback) {
        this(context);
        this.popupType = popupType;
        this.callback = callback;
    }

    public SocialPopupDialog(Context context, String popupType, String text, DialogInterface.OnClickListener callback) {
        this(context, popupType, callback);
        this.text = text;
    }

    public SocialPopupDialog(Context context, String popupType, String nickname, JSONArray list, DialogInterface.OnClickListener callback) {
        this(context, popupType, callback);
        this.nickname = nickname;
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_social_popup);
        TextView message = findViewById(R.id.popupMessage);
        Button confirm = findViewById(R.id.popupConfirm);
        Button cancel = findViewById(R.id.popupCancel);
        RadioGroup devices = findViewById(R.id.popupList);
        // Stays true unless a case clears it; the session, capture and non-picking device-list
        // popups show only confirm.
        boolean twoButtons = true;
        switch (popupType) {
            case "SESSION_EXPIRED":
                message.setText(R.string.popup_session_expired);
                twoButtons = false;
                break;
            case "CAPTURE_WARNING":
                message.setText(R.string.popup_capture_warning);
                twoButtons = false;
                break;
            case "OTHER_DEVICE_LOGOUT":
                message.setText(R.string.popup_other_device_logout);
                confirm.setText(R.string.label_login);
                break;
            case "NO_EXIST_EMAIL":
                message.setText(getContext().getString(R.string.popup_no_exist_email, text));
                confirm.setText(R.string.label_join);
                break;
            case "ALREADY_MEMBER_IN_OTHER_APPS":
                message.setText(getContext().getString(R.string.popup_already_member, userId, usedApps()));
                confirm.setText(R.string.label_login);
                break;
            default:
                // Any type not matched above is treated as a device list, and only a _Y suffix
                // enables picking; for example, REGISTERED_DEVICE_LIST_RADIO_N shows disabled rows
                // with just confirm.
                boolean pick = popupType.endsWith("_Y");
                message.setText(getContext().getString(pick ? R.string.popup_device_list_y : R.string.popup_device_list_n, nickname));
                devices.setVisibility(View.VISIBLE);
                for (int i = 0; i < list.length(); i++) {
                    JSONObject device = list.optJSONObject(i);
                    RadioButton row = new RadioButton(getContext());
                    row.setId(View.generateViewId());
                    // An entry that is not an object still gets an empty row, so row tags stay
                    // aligned with list positions; optString gives empty text for missing keys.
                    row.setText(device == null ? "" : device.optString("name") + " (" + device.optString("model") + ") " + device.optString("date"));
                    row.setEnabled(pick);
                    row.setTag(i);
                    devices.addView(row);
                }
                if (pick) {
                    confirm.setText(R.string.popup_logout_device);
                    // Confirm stays off until a row is checked, so in the picking case callback
                    // receives a real index.
                    confirm.setEnabled(false);
                    devices.setOnCheckedChangeListener((group, id) -> {
                        // The checked button's tag is the list position stored when the rows were
                        // added.
                        selectedIndex = (Integer) group.findViewById(id).getTag();
                        confirm.setEnabled(true);
                    });
                } else {
                    twoButtons = false;
                }
        }
        cancel.setVisibility(twoButtons ? View.VISIBLE : View.GONE);
        cancel.setOnClickListener(v -> dismiss());
        confirm.setOnClickListener(v -> {
            // Row indexes start at 0 and so can't clash with the negative BUTTON_POSITIVE
            // constant; callback runs while the dialog is still showing, and dismiss follows.
            if (callback != null) callback.onClick(this, selectedIndex >= 0 ? selectedIndex : DialogInterface.BUTTON_POSITIVE);
            dismiss();
        });
    }

    /** The other apps the "use" data marks Y, e.g. "YG, JYP". */
    private String usedApps() {
        ArrayList<String> apps = new ArrayList<>();
        for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Matching ignores case, and only the use_ prefix is removed; for example,
            // {"use_yg":"y","use_jyp":"N"} gives "YG". Names appear in the order data.keys()
            // yields them.
            if ("Y".equalsIgnoreCase(data.optString(key))) apps.add(key.replace("use_", "").toUpperCase(java.util.Locale.ROOT));
        }
        // Empty data, or data with no Y values, gives an empty string.
        return String.join(", ", apps);
    }
}
