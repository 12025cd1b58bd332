package io.zenderen.zenderen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import app.config.PreferenceStore;
import app.util.AppUtils;

import config.ApiConstants;
import config.AppConfig;

import core.AppInstance;

import dialog.CommonDialog;
import dialog.SocialPopupDialog;

import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.SplashActivity;
import io.zenderen.zenderen.fragment.JoinFragment01;
import io.zenderen.zenderen.fragment.JoinFragment02;
import io.zenderen.zenderen.fragment.LibraryListFragment;
import io.zenderen.zenderen.fragment.LoginFragment;
import io.zenderen.zenderen.fragment.ResetPasswordFragment01;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import prefs.PreferenceUtil;

import repository.ApiRepository;
import repository.DataRepository;

/** Log-in jobs of the intro screen (S5–S12). */
public class StartLoginTest extends AppTestBase {
    private IntroActivity intro;

    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private Fragment screen() {
        shadowOf(Looper.getMainLooper()).idle();
        return intro.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments().get(0);
    }

    /** Opens the intro and logs in with the e-mail and password typed. */
    private LoginFragment login(String email, String password) {
        intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        LoginFragment f = (LoginFragment) screen();
        f.binding.idInput.setText(email);
        f.binding.passwordInput.setText(password);
        f.binding.loginButton.performClick();
        return f;
    }

    private SocialPopupDialog popup(String type) throws InterruptedException {
        until(() -> ShadowDialog.getLatestDialog() instanceof SocialPopupDialog && ((SocialPopupDialog) ShadowDialog.getLatestDialog()).popupType.equals(type));
        return (SocialPopupDialog) ShadowDialog.getLatestDialog();
    }

    private void elsewhere(String email, String device) {
        ApiRepository.getInstance().service.loginProceed(ApiRepository.APP, ApiRepository.OS, ApiRepository.VERSION, ApiConstants.lang,
                ApiConstants.carrier, ApiConstants.mcc, "WIFI", email, "secret12", "", device).blockingGet();
    }

    // S4, S5: the library's log-in button opens the intro; the log-in there answers 5000 and the library shows the member's
    @Test
    public void loginFromLibraryReturnsLoggedIn() throws Exception {
        signUpAndConfirm("mina@example.com", "secret12");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppInstance.getNavigator().navigate(R.id.libraryListFragment);
        shadowOf(Looper.getMainLooper()).idle();
        LibraryListFragment library = (LibraryListFragment) main.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments().get(0);
        library.binding.loginButton.performClick();
        Intent asked = shadowOf(main).getNextStartedActivityForResult().intent;
        intro = Robolectric.buildActivity(IntroActivity.class, asked).setup().get();
        LoginFragment f = (LoginFragment) screen();
        f.binding.idInput.setText("mina@example.com");
        f.binding.passwordInput.setText("secret12");
        f.binding.loginButton.performClick();
        until(intro::isFinishing);
        assertEquals(PreferenceUtil.getDeviceId(), server.member("mina@example.com").devices.get(0).id);
        shadowOf(main).receiveResult(asked, shadowOf(intro).getResultCode(), null);
        assertEquals(View.GONE, library.binding.loginButton.getVisibility());
    }

    // S2: on a day without a refresh the splash's log-in fetches the push token (the library's cached one) and notes the day
    @Test
    public void splashRefreshesPushToken() throws Exception {
        signUpAndConfirm("mina@example.com", "secret12");
        loggedIn("mina@example.com");
        Context c = RuntimeEnvironment.getApplication();
        com.google.firebase.FirebaseApp.clearInstancesForTest(); // the library's state of earlier tests, bound to their context
        java.lang.reflect.Field store = com.google.firebase.messaging.FirebaseMessaging.class.getDeclaredField("store");
        store.setAccessible(true);
        store.set(null, null);
        String version = String.valueOf(c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionCode);
        new java.io.File(c.getNoBackupFilesDir(), "com.google.android.gms.appid-no-backup").createNewFile();
        c.getSharedPreferences("com.google.android.gms.appid", 0).edit().putString("|T|1|*",
                new JSONObject().put("token", "tok-1").put("appVersion", version).put("timestamp", System.currentTimeMillis()).toString()).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        until(() -> "tok-1".equals(AppConfig.pushToken));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date()), PreferenceStore.prefs.getString("recent_logindate", ""));
    }

    // S3 (no first-commit caller): the forced-update dialog's button opens the store
    @Test
    public void updateDialogOpensStore() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.showUpdateDialog();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppConfig.defaultStoreUrl, store.getDataString());
    }

    // S7: another device is in use; confirming logs in here and signs it out
    @Test
    public void loginSignsOtherDeviceOut() throws Exception {
        signUpAndConfirm("mina@example.com", "secret12");
        elsewhere("mina@example.com", "other");
        login("mina@example.com", "secret12");
        ((Button) popup("OTHER_DEVICE_LOGOUT").findViewById(R.id.popupConfirm)).performClick();
        until(intro::isFinishing);
        assertTrue(PreferenceUtil.isLoggedIn());
    }

    // S8: at the device limit a registered device is picked and deleted, then the log-in goes on
    @Test
    public void loginFreesDeviceSlot() throws Exception {
        signUpAndConfirm("mina@example.com", "secret12");
        for (String d : new String[]{"d1", "d2", "d3"}) elsewhere("mina@example.com", d);
        login("mina@example.com", "secret12");
        SocialPopupDialog p = popup("REGISTERED_DEVICE_LIST_RADIO_Y");
        ((RadioButton) ((android.view.ViewGroup) p.findViewById(R.id.popupList)).getChildAt(1)).setChecked(true);
        ((Button) p.findViewById(R.id.popupConfirm)).performClick();
        until(intro::isFinishing);
        assertEquals("[d1, d3, " + PreferenceUtil.getDeviceId() + "]",
                server.member("mina@example.com").devices.stream().map(d -> d.id).toList().toString());
    }

    // S9: an unknown e-mail offers sign-up with it filled in
    @Test
    public void unknownEmailOpensSignUp() throws Exception {
        login("new@example.com", "secret12");
        ((Button) popup("NO_EXIST_EMAIL").findViewById(R.id.popupConfirm)).performClick();
        assertEquals("new@example.com", ((JoinFragment01) screen()).binding.emailField.getText().toString());
    }

    // S10: an unconfirmed e-mail opens sign-up step 2 for it
    @Test
    public void unconfirmedEmailOpensStep2() throws Exception {
        ApiRepository.getInstance().service.join(ApiRepository.APP, ApiRepository.OS, ApiRepository.VERSION, ApiConstants.lang,
                ApiConstants.carrier, ApiConstants.mcc, "WIFI", "mina@example.com", "secret12", "secret12", "mina", "2000-01-01", "F").blockingGet();
        login("mina@example.com", "secret12");
        until(() -> screen() instanceof JoinFragment02);
        assertEquals("mina@example.com", ((JoinFragment02) screen()).email);
        assertFalse(PreferenceUtil.isLoggedIn());
    }

    // S6, S11, S12: close, go to sign-up, go to password reset
    @Test
    public void loginScreenButtons() throws Exception {
        intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        ((LoginFragment) screen()).binding.joinButton.performClick();
        assertTrue(screen() instanceof JoinFragment01);
        intro.onBackPressed();
        ((LoginFragment) screen()).binding.resetButton.performClick();
        assertTrue(screen() instanceof ResetPasswordFragment01);
        intro.onBackPressed();
        ((LoginFragment) screen()).binding.closeButton.performClick();
        assertTrue(intro.isFinishing());
    }

    // S13 (no first-commit caller): the silent re-login finds new terms; agreeing goes on
    @Test
    public void reloginAsksForNewTerms() throws Exception {
        signUpAndConfirm("mina@example.com", "secret12");
        loggedIn("mina@example.com");
        server.member("mina@example.com").agreed = false;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        boolean[] ran = new boolean[2];
        AppUtils.requestLoginCheck(main, new ViewModelProvider(main).get(DataRepository.class), () -> ran[0] = true, () -> ran[1] = true);
        until(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        Button agree = (Button) ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        agree.performClick();
        assertTrue(ran[0] && !ran[1]);
    }
}
