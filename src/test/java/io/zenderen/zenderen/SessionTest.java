/*
 * Checks session handling at app start and when a session ends elsewhere, running SplashActivity
 * or MainActivity under Robolectric against the replacement server. Start tests read the next
 * activity the app launches and then the stored log-in state. The expiry case drives a serial
 * registration so the server's refusal brings up the session popup.
 */
package io.zenderen.zenderen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import config.ApiConstants;
import app.config.PreferenceStore;

import core.AppInstance;

import dialog.SocialPopupDialog;

import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.SplashActivity;
import io.zenderen.zenderen.fragment.AlbumListFragment;
import io.zenderen.zenderen.fragment.RegisterSerialFragment;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import prefs.PreferenceUtil;

import repository.ApiRepository;

/** S1 (automatic log-in at start, or none without a member) and S15 (a session that expired elsewhere). */
public class SessionTest extends AppTestBase {

    /** Idles the main looper until the app starts an activity; returns its intent. */
    private Intent nextStarted() throws InterruptedException {
        // Up to 500 rounds with a 10 ms sleep, about five seconds or more before giving up; each
        // round idles the main looper so posted start calls run.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(10);
        }
        throw new AssertionError("no activity started");
    }

    /** Another device logs in as the member, which ends this device's session on the server. */
    private void logInElsewhere(String email) {
        // Uses the member's current password from the server and a different device name;
        // blockingGet waits for the reply.
        ApiRepository.getInstance().service.loginProceed(ApiRepository.APP, ApiRepository.OS, ApiRepository.VERSION, ApiConstants.lang,
                ApiConstants.carrier, ApiConstants.mcc, "WIFI", email, server.member(email).password, null, "", "other-device").blockingGet();
    }

    @Test
    public void startWithStoredSessionOpensMainLoggedIn() throws Exception {
        signUpAndConfirm("mina@example.com", "secret12");
        loggedIn("mina@example.com");
        // Changed on the server after log-in, so a stored nickname of 미나2 shows that start-up
        // refreshed the member from the server.
        server.member("mina@example.com").nickname = "미나2";
        buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(PreferenceUtil.isLoggedIn());
        assertEquals("미나2", PreferenceStore.prefs.getString(PreferenceUtil.KEY_NICKNAME, ""));
    }

    @Test
    public void startWithoutMemberShowsEmptyAlbumList() throws Exception {
        buildActivity(SplashActivity.class).setup();
        // Runs queued tasks, delayed ones included, so the splash moves on without a real wait.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks(); // the splash's pause
        // Builds the main activity from the started intent to see the screen with no member.
        MainActivity main = buildActivity(MainActivity.class, nextStarted()).setup().get();
        AlbumListFragment list = shown(main);
        until(() -> list.binding.emptyView.getVisibility() == View.VISIBLE);
        // No toast means no error was shown for the missing member.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startWithRefusedLoginForgetsSession() throws Exception {
        signUpAndConfirm("mina@example.com", "secret12");
        loggedIn("mina@example.com");
        // A changed password makes the stored credentials fail at start; the app still opens main,
        // but logged out.
        server.member("mina@example.com").password = "changed34";
        buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(PreferenceUtil.isLoggedIn());
    }

    @Test
    public void expiredSessionPopupReturnsToIntro() throws Exception {
        signUpAndConfirm("mina@example.com", "secret12");
        loggedIn("mina@example.com");
        MainActivity main = buildActivity(MainActivity.class).setup().get();
        ((AlbumListFragment) shown(main)).binding.addAlbumButton.performClick();
        logInElsewhere("mina@example.com");
        RegisterSerialFragment fragment = shown(main);
        fragment.binding.input.setText("ABCD1234EFGH5678");
        fragment.binding.registerButton.performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof SocialPopupDialog);
        SocialPopupDialog popup = (SocialPopupDialog) ShadowDialog.getLatestDialog();
        assertEquals("SESSION_EXPIRED", popup.popupType);
        ((Button) popup.findViewById(R.id.popupConfirm)).performClick();
        // Confirming the popup logs out at once.
        assertFalse(PreferenceUtil.isLoggedIn());
        List<String> started = new ArrayList<>();
        // Drains every queued start, since Intro need not be the first one.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent().getClassName());
        }
        assertTrue(started.toString(), started.contains(IntroActivity.class.getName()));
    }
}
