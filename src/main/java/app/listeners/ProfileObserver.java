/*
 * Observes profile info for the voice player's "my" sheet. For each non-null value it stores the
 * profile on the fragment, raises the shared loaded flag, then fills the cash text with the
 * grouped amount, the charge icon and the highlight colour.
 */
package app.listeners;

import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.ProfileInfo;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shows the member's cash in the "my" sheet of the voice player and marks the info as loaded.
 */
public final class ProfileObserver implements Observer<ProfileInfo> {
    public final VoicePlayerFragment fragment;
    /**
     * This is the same AtomicBoolean the sheet's preset row listener gets, so that listener sees
     * once the profile has arrived.
     */
    public final AtomicBoolean loaded;
    public final TextView cashText;
    public final Context context;

    public ProfileObserver(VoicePlayerFragment fragment, AtomicBoolean loaded, TextView cashText, Context context) {
        this.fragment = fragment;
        this.loaded = loaded;
        this.cashText = cashText;
        this.context = context;
    }

    @Override
    public void onChanged(ProfileInfo profile) {
        // A null value leaves the fragment, the flag and the text as they were.
        if (profile == null) {
            return;
        }
        // userInfo is set before the flag turns true, so code that sees the flag set finds the
        // profile stored.
        fragment.userInfo = profile;
        loaded.set(true);
        // Locale.ROOT keeps comma grouping on every device locale, e.g. cash 1234567 shows as
        // "1,234,567".
        cashText.setText(String.format(Locale.ROOT, "%,d", profile.cash));
        cashText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.charge_biz_info, 0, 0, 0);
        cashText.setTextColor(context.getColor(R.color.color_0BE1E2));
    }
}
