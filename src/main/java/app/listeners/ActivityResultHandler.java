/*
 * Routes results from activity-result launchers back into a HostFragment. A kind of 0 treats the
 * result as a Boolean permission answer, and any other kind treats it as an ActivityResult whose
 * result code picks the next step. A granted permission exports the image, and a denied one shows
 * a toast. RESULT_OK opens an album for a logged-in user with stored user info, and otherwise
 * starts the login screen. The other handled codes open an inquiry screen, register or check a
 * serial number through the API repository, or refresh and reopen the current voice track. Serial
 * lookups pass their LiveData to ActivityResultObserver, which opens the returned track.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.util.CommonUtils;

import core.AppInstance;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.models.PlayRequest;

import java.util.ArrayList;
import java.util.Collections;

import prefs.PreferenceUtil;

public final class ActivityResultHandler implements ActivityResultCallback {
    public final int kind; // 0: Boolean result, otherwise: Activity result
    public final HostFragment host;

    public ActivityResultHandler(HostFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (kind) {
            case 0:
                // The Boolean is unboxed in onPermissionResult, so a null result would throw
                // NullPointerException there.
                onPermissionResult(host, (Boolean) result);
                return;
            default:
                onScanOrLoginResult(host, (ActivityResult) result);
        }
    }

    // Boolean Result
    private void onPermissionResult(HostFragment fragment, Boolean result) {
        if (result) {
            fragment.exportImage();
        } else {
            CommonUtils.showToast(fragment.activity, fragment.activity.getResources().getString(2132018007));
        }
    }

    // Activity Result
    private void onScanOrLoginResult(HostFragment fragment, ActivityResult result) {
        int result_code = result.getResultCode();
        Intent data = result.getData();
        // -1 is Activity.RESULT_OK; any code not listed here is ignored.
        switch (result_code) {
            case -1:
                // The intent's extras are read directly, so a RESULT_OK intent must carry a Bundle
                // with serialnumber, album_no and serialnumber_no.
                if (PreferenceUtil.isLoggedIn() && PreferenceUtil.hasUserInfo()) {
                    // Logged in
                    ((MainActivity) fragment.activity).openAlbum(
                            data.getExtras().getString("serialnumber"),
                            data.getExtras().getString("album_no"),
                            data.getExtras().getString("serialnumber_no")
                    );
                } else {
                    // Not Logged in
                    CommonUtils.showToast(fragment.activity, fragment.resources().getString(2132018217));
                    Activity activity = fragment.activity;
                    Intent intent = new Intent(activity, IntroActivity.class);
                    // loginLauncher is static on HostFragment, so the login result goes to
                    // whatever callback that shared launcher was registered with, not back through
                    // this handler.
                    HostFragment.loginLauncher.launch(intent);
                }
                return;
            case 2000:
                Bundle args = new Bundle();
                // getStringExtra returns null for an absent key, and that null is put into the
                // arguments unchanged.
                args.putString("broken_link", data.getStringExtra("broken_link"));
                AppInstance.getNavigator().navigate(R.id.inquiryOldFragment, args);
                return;
            // Cases 4000 and 4100 differ only in the repository call and in the observer mode,
            // which picks the toast shown when no track comes back; the observer is bound to the
            // view lifecycle.
            case 4000:
                // register serialnumber
                fragment.apiRepository.registerSerial(
                        data.getExtras().getString("serialnumber")
                ).observe(fragment.getViewLifecycleOwner(), new ActivityResultObserver(fragment, result, 0));
                return;
            case 4100:
                // check serialnumber info
                fragment.apiRepository.checkSerial(
                        data.getExtras().getString("serialnumber")
                ).observe(fragment.getViewLifecycleOwner(), new ActivityResultObserver(fragment, result, 1));
                return;
            // refresh runs before the current voiceTrack is opened again with its own albumNo;
            // this case has no return and falls into the empty default.
            case 5000:
                // refresh page to get new data
                fragment.refresh();
                new ArrayList<>(Collections.singletonList(fragment.voiceTrack));
                fragment.albumRepository.open(
                        new PlayRequest(
                                fragment.voiceTrack,
                                "",
                                fragment.voiceTrack.albumNo
                        )
                );
            default:
        }
    }
}
