/*
 * Robolectric tests for the start and log-in paths: the splash update dialog and push-token
 * refresh, log-in from the intro screen and from the library, and the device-limit,
 * unknown-address, unconfirmed-address and new-terms popups. They work against the base class's
 * `server`, whose member records and `fail` switch the tests set and check. Every wait goes
 * through `until`. `login` builds the intro activity lazily, and `elsewhere` registers other
 * devices by calling the API directly, outside the app.
 */
package io.zenderen.zenderen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.*;
import android.os.Looper;
import android.view.*;
import android.widget.*;
import androidx.appcompat.app.*;
import androidx.lifecycle.ViewModelProvider;
import app.config.PreferenceStore;
import app.util.AppUtils;
import com.google.firebase.messaging.FirebaseMessaging;
import config.AppConfig;
import core.AppInstance;
import dialog.*;
import io.zenderen.zenderen.activity.*;
import io.zenderen.zenderen.fragment.*;
import java.io.File;
import java.lang.reflect.Field;
import java.time.LocalDate;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import prefs.PreferenceUtil;
import repository.*;

/** Start and log-in jobs (S2–S13, M7). */
public class StartLoginTest extends AppTestBase {
    /**
     * Credentials that every test signs up with; `login` always types `PW` and `elsewhere` always
     * sends both.
     */
    static final String MAIL = "mina@example.com", PW = "secret12";
    /**
     * Built on the first `login` call and reused by later ones. `loginFromLibrary` sets it first,
     * from the intent the library started, so the result goes back to that screen.
     */
    private IntroActivity intro;

    /**
     * Latest dialog Robolectric recorded; null until one has been shown.
     */
    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Counts the dialogs shown so far before waiting, so the text returned belongs to a dialog
     * opened after this call. That dialog needs the standard `android.R.id.message` view.
     */
    static String message() throws InterruptedException {
        int n = ShadowDialog.getShownDialogs().size();
        until(() -> ShadowDialog.getShownDialogs().size() > n);
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * `button` takes the `DialogInterface` constants; -1 is the positive button. Idling the main
     * looper runs whatever the click posts before the caller asserts.
     */
    static void press(int button) {
        ((AlertDialog) dialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void login(String email) {
        // The assignment inside the condition caches the intro activity, and the fragment it shows
        // is expected to be the log-in screen.
        var b = ((LoginFragment) shown(intro == null ? intro = buildActivity(IntroActivity.class).setup().get() : intro)).binding;
        b.idInput.setText(email);
        b.passwordInput.setText(PW);
        // Only clicks. The reply arrives later, so callers wait for its effect with `until` or
        // `confirm`.
        b.loginButton.performClick();
    }

    static void confirm(String popup) throws InterruptedException {
        // Waits until the newest dialog is a popup of the named type, so an earlier popup of
        // another type is never confirmed by mistake.
        until(() -> dialog() instanceof SocialPopupDialog && ((SocialPopupDialog) dialog()).popupType.equals(popup));
        dialog().findViewById(R.id.popupConfirm).performClick();
    }

    static void elsewhere(String device) {
        // Logs the same member in on another device id, blocking until the reply comes. This fills
        // device slots without going through the app's screens.
        ApiRepository.getInstance().service.loginProceed("A2O", "a", "1.0.3", "ko", "", "", "WIFI", MAIL, PW, null, "", device).blockingGet();
    }

    // S4, S5, S7: log in from the library (other device in use)
    @Test
    public void loginFromLibrary() throws Exception {
        signUpAndConfirm(MAIL, PW);
        elsewhere("other");
        var main = buildActivity(MainActivity.class).setup().get();
        ((AlbumListFragment) shown(main)).binding.menuButton.performClick();
        ((MyPageFragment) shown(main)).binding.myAlbumMenu.performClick();
        var library = (LibraryListFragment) shown(main);
        library.binding.loginButton.performClick();
        var asked = shadowOf(main).getNextStartedActivityForResult().intent;
        intro = buildActivity(IntroActivity.class, asked).setup().get();
        // The first attempt fails on purpose so the test can check error recovery before the real
        // log-in.
        server.fail = "login"; // a failed request gives the button back and says so
        login(MAIL);
        var button = ((LoginFragment) shown(intro)).binding.loginButton;
        // Both must hold: the button is enabled again, and the toast shows the server-error text.
        until(() -> button.isEnabled() && intro.getString(R.string.server_error_message).equals(ShadowToast.getTextOfLatestToast()));
        server.fail = null;
        login(MAIL);
        // The earlier `elsewhere("other")` log-in is what brings up this popup.
        confirm("OTHER_DEVICE_LOGOUT");
        until(intro::isFinishing);
        assertEquals(2, server.member(MAIL).devices.size());
        // The two activities were built separately, so the intro's result code is handed to the
        // main screen by hand.
        shadowOf(main).receiveResult(asked, shadowOf(intro).getResultCode(), null);
        assertEquals(View.GONE, library.binding.loginButton.getVisibility());
    }

    // S3, S2: update dialog; daily push token (seeded, no Google)
    @Test
    public void splashRefreshesPushToken() throws Exception {
        var splash = buildActivity(SplashActivity.class).setup().get();
        splash.showUpdateDialog();
        // The positive button must open the market address.
        press(-1);
        assertEquals(AppConfig.marketUrl, shadowOf(splash).getNextStartedActivity().getDataString());
        signUpAndConfirm(MAIL, PW);
        loggedIn(MAIL);
        Context c = RuntimeEnvironment.getApplication();
        // The next three steps clear the Firebase instances and the static `store` field of
        // `FirebaseMessaging` that earlier tests may have filled. The new splash then reads the
        // token seeded below.
        com.google.firebase.FirebaseApp.clearInstancesForTest(); // earlier tests
        Field store = FirebaseMessaging.class.getDeclaredField("store");
        store.setAccessible(true);
        store.set(null, null);
        // The marker file and the preference entry under this key give Firebase a cached token,
        // "tok-1", stamped with the current time, so no network request is needed.
        new File(c.getNoBackupFilesDir(), "com.google.android.gms.appid-no-backup").createNewFile();
        c.getSharedPreferences("com.google.android.gms.appid", 0).edit().putString("|T|1|*", new JSONObject().put("token", "tok-1")
                .put("appVersion", "103").put("timestamp", System.currentTimeMillis()).toString()).commit();
        buildActivity(SplashActivity.class).setup();
        until(() -> "tok-1".equals(AppConfig.pushToken));
        // The splash stores today's date as the last log-in date.
        assertEquals(LocalDate.now().toString(), PreferenceStore.prefs.getString("recent_logindate", ""));
    }

    // S8: free a device slot
    @Test
    public void loginFreesDeviceSlot() throws Exception {
        signUpAndConfirm(MAIL, PW);
        // The member now has two other devices registered, `d1` and `d2`.
        for (String d : new String[]{"d1", "d2"}) elsewhere(d);
        login(MAIL);
        until(() -> dialog() instanceof SocialPopupDialog);
        ((RadioButton) ((ViewGroup) dialog().findViewById(R.id.popupList)).getChildAt(1)).setChecked(true);
        confirm("REGISTERED_DEVICE_LIST_RADIO_Y");
        until(intro::isFinishing);
        assertFalse(server.member(MAIL).devices.stream().anyMatch(d -> d.id.equals("d2")));
    }

    // S10, M7: unconfirmed e-mail; leave step 2
    @Test
    public void unconfirmedEmailOpensStep2() throws Exception {
        // Joins without confirming the address, so the log-in below finds an unconfirmed member.
        ApiRepository.getInstance().service.join("A2O", "a", "1.0.3", "ko", "", "", "WIFI", MAIL, PW, PW, "mina", "", "F", "", "").blockingGet();
        login(MAIL);
        until(() -> shown(intro) instanceof JoinFragment02);
        ((JoinFragment02) shown(intro)).binding.closeButton.performClick();
        // Accepting the leave dialog must delete the member, which leaves the server with none.
        press(-1);
        until(() -> shown(intro) instanceof LoginFragment);
        assertTrue(server.members().isEmpty());
    }

    // S9, S11, S12, S6: unknown e-mail, buttons
    @Test
    public void loginScreenButtons() throws Exception {
        login("new@example.com");
        confirm("NO_EXIST_EMAIL");
        // The unknown address is carried over into the join form.
        assertEquals("new@example.com", ((JoinFragment01) shown(intro)).binding.emailField.getText().toString());
        // Each back press returns to the log-in screen, so the next button can be found on it.
        intro.onBackPressed();
        ((LoginFragment) shown(intro)).binding.joinButton.performClick();
        assertTrue(shown(intro) instanceof JoinFragment01);
        intro.onBackPressed();
        ((LoginFragment) shown(intro)).binding.resetButton.performClick();
        assertTrue(shown(intro) instanceof ResetPasswordFragment01);
        intro.onBackPressed();
        ((LoginFragment) shown(intro)).binding.closeButton.performClick();
        assertTrue(intro.isFinishing());
    }

    // S13 (no first-commit caller): new terms
    @Test
    public void reloginAsksForNewTerms() throws Exception {
        signUpAndConfirm(MAIL, PW);
        loggedIn(MAIL);
        server.member(MAIL).agreed = false;
        var main = buildActivity(MainActivity.class).setup().get();
        // Records which callback ran: index 0 for the first lambda and index 1 for the second.
        boolean[] ran = new boolean[2];
        AppUtils.requestLoginCheck(main, new ViewModelProvider(main).get(DataRepository.class), () -> ran[0] = true, () -> ran[1] = true);
        until(() -> dialog() instanceof CommonDialog);
        ((ViewGroup) ((ViewGroup) dialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        assertTrue(ran[0] && !ran[1]);
    }
}
