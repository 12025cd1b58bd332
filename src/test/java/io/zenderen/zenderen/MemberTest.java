/*
 * Robolectric tests of membership: sign-up with e-mail confirmation, password reset, member info
 * edits and withdrawal, device management, and the profile image taken by camera or from the
 * gallery and then cropped. They also cover My page's menu destinations and settings, log-in from
 * My page, account linking and the push history badge. The activity field holds the activity each
 * test drives, and screen reads the fragment it shows. Helpers build IntroActivity, MainActivity
 * with My page open, or a SplashActivity start that must end logged in. Dialogs are answered with
 * press(-1) or press(-2), the DialogInterface values for the positive and negative buttons.
 */
package io.zenderen.zenderen;

import static org.junit.Assert.*;
import static io.zenderen.zenderen.StartLoginTest.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.*;
import android.net.Uri;
import android.os.*;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.github.dhaval2404.imagepicker.ImagePickerActivity;
import com.yalantis.ucrop.UCropActivity;
import core.AppInstance;
import io.zenderen.zenderen.activity.*;
import io.zenderen.zenderen.fragment.*;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;
import prefs.PreferenceUtil;

/** Membership jobs (M1–M25), log-out (S14), the next start (S1) and log-in from My page (S4). */
public class MemberTest extends AppTestBase {
    private AppCompatActivity activity;

    private Fragment screen() {
        return shown(activity);
    }

    private void introStarted() {
        // Checks that the activity under test asked to start IntroActivity, which withdrawal and
        // log-out lead to.
        assertEquals(IntroActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private LoginFragment intro() {
        activity = buildActivity(IntroActivity.class).setup().get();
        return (LoginFragment) screen();
    }

    /**
     * Signs up, confirms and logs in before MainActivity is built, so the album list's menu button
     * reaches My page as a member.
     */
    private MyPageFragment myPage() throws Exception {
        signUpAndConfirm(MAIL, PW);
        loggedIn(MAIL);
        activity = buildActivity(MainActivity.class).setup().get();
        ((AlbumListFragment) screen()).binding.menuButton.performClick();
        return (MyPageFragment) screen();
    }

    private void nextStartLoggedIn() throws InterruptedException {
        // The splash's delayed work needs a second of main-looper time before it finishes.
        // activity is left unchanged, so screen() still reads the earlier activity afterwards.
        var s = buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        until(s::isFinishing);
        assertTrue(PreferenceUtil.isLoggedIn());
    }

    private MemberInfoFragment memberInfo(MyPageFragment my) throws Exception {
        my.binding.memberInfoMenu.performClick();
        var f = (MemberInfoFragment) screen();
        // The info screen is usable only once its profile has loaded.
        until(() -> f.profile != null);
        return f;
    }

    // M1–M6: sign-up (an e-mail in use refused); M11, M12: member info shows the member chosen, the type sheet changes it
    @Test
    public void signUp() throws Exception {
        // Registering this address first makes it an address already in use for the sign-up below.
        signUpAndConfirm("used@example.com", PW);
        intro().binding.joinButton.performClick();
        var joinScreen = (JoinFragment01) screen();
        var b = joinScreen.binding;
        b.emailField.requestFocus();
        b.emailField.setText("used@example.com");
        // Leaving the e-mail field for the password field with that address is expected to raise
        // SocialPopupDialog, which is cancelled before the real address is entered.
        b.passwordField.requestFocus();
        until(() -> dialog() instanceof dialog.SocialPopupDialog);
        dialog().findViewById(R.id.popupCancel).performClick();
        b.emailField.setText(MAIL);
        b.passwordField.setText(PW);
        b.confirmField.setText(PW);
        // The phone field gets the same text, and the server is later expected to hold it both as
        // nickname and as phone.
        b.phoneField.setText("미나");
        // The second entry in the member list has id 2 and the label checked next; the server
        // later records it as joinMember.
        b.memberSelect.performClick();
        ((ViewGroup) dialog().findViewById(R.id.item_list)).getChildAt(1).performClick();
        assertEquals("2", joinScreen.profileInfo.memberId);
        assertEquals("달무리", b.memberSelect.getText().toString());
        b.allAgreeCheck.performClick();
        // Agreeing to all checks the third-party box too and enables submit.
        assertTrue(b.submitButton.isEnabled() && b.thirdPartyCheck.isChecked());
        b.privacyLink.performClick();
        // The privacy link opens a web page whose url ends with the privacy type parameter.
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("url").endsWith("&type=privacy"));
        server.fail = "checkEmail"; // the submit's checks fail: their wait dialog closes, and a second submit goes on
        b.submitButton.performClick();
        until(() -> !joinScreen.loadingDialog.isShowing() && !joinScreen.inAction);
        server.fail = null;
        b.submitButton.performClick();
        until(() -> screen() instanceof JoinFragment02);
        var j2 = (JoinFragment02) screen();
        j2.binding.resendButton.performClick();
        assertEquals(activity.getString(R.string.join_mail_resent), message());
        // Confirming before the server marks the mail confirmed is expected to show a message
        // about verification; after confirmEmail, the same button finishes the activity.
        j2.binding.confirmButton.performClick();
        assertTrue(message().contains("인증"));
        server.confirmEmail(MAIL);
        j2.binding.confirmButton.performClick();
        until(activity::isFinishing);
        assertEquals("미나", server.member(MAIL).nickname);
        assertEquals("미나", server.member(MAIL).phone);
        assertEquals("2", server.member(MAIL).joinMember);
        // A fresh splash start must find the new member logged in.
        nextStartLoggedIn();
        activity = buildActivity(MainActivity.class).setup().get();
        ((AlbumListFragment) screen()).binding.menuButton.performClick();
        var info = memberInfo((MyPageFragment) screen()).binding;
        until(() -> info.memberTypeText.getText().toString().equals("달무리"));
        info.memberTypeText.performClick();
        ViewGroup types = dialog().findViewById(R.id.item_list);
        // In the type sheet, the current type at index 1 is drawn bold; clicking index 2 replaces
        // it.
        assertEquals(Typeface.BOLD, ((TextView) ((ViewGroup) types.getChildAt(1)).getChildAt(0)).getTypeface().getStyle());
        types.getChildAt(2).performClick();
        assertEquals("이야기꾼", info.memberTypeText.getText().toString());
        activity.onBackPressed();
        ((MyPageFragment) screen()).binding.deviceMenu.performClick();
        var d = (DeviceManageFragment) screen();
        // The only device listed is this one, labelled as current.
        until(() -> d.devices.size() == 1);
        assertEquals(activity.getString(R.string.device_current), d.binding.firstDeviceLabel.getText().toString());
    }

    // M8–M10: reset the password
    @Test
    public void resetPassword() throws Exception {
        signUpAndConfirm(MAIL, PW);
        intro().binding.resetButton.performClick();
        var r1 = (ResetPasswordFragment01) screen();
        r1.binding.input.setText(MAIL);
        r1.binding.sendButton.performClick();
        message();
        // The positive button on the sent-mail message leads to the code screen.
        press(-1);
        var r2 = (ResetPasswordFragment02) screen();
        // The code is read from the test server, as the member would read it from the mail.
        r2.binding.codeInput.setText(server.lastResetCode(MAIL));
        r2.binding.confirmButton.performClick();
        until(() -> screen() instanceof ResetPasswordFragment03);
        var r3 = (ResetPasswordFragment03) screen();
        r3.binding.passwordInput.setText("newpass34");
        // The confirmation does not match; clicking its error is expected to leave the confirm
        // input visible for another try.
        r3.binding.passwordConfirmInput.setText("newpass3");
        r3.binding.confirmButton.performClick();
        r3.binding.confirmError.performClick();
        assertEquals(View.VISIBLE, r3.binding.passwordConfirmInput.getVisibility());
        r3.binding.passwordConfirmInput.setText("newpass34");
        r3.binding.confirmButton.performClick();
        // A successful reset returns to LoginFragment, with the server holding the new password.
        until(() -> screen() instanceof LoginFragment);
        assertEquals("newpass34", server.member(MAIL).password);
    }

    // M11, M14, M12, S1, M13, M15: member info, the next start, withdrawal
    @Test
    public void memberInfoAndWithdrawal() throws Exception {
        var f = memberInfo(myPage());
        String n = "mina2@example.com";
        assertEquals(MAIL, f.binding.emailInput.getText().toString());
        f.binding.nameInput.setText("미나2");
        activity.onBackPressed();
        press(-1);
        var g = memberInfo((MyPageFragment) screen()).binding;
        g.passwordInput.setText("newpass34");
        // A confirmation one character short makes the edit fail and shows passwordConfirmInfo.
        g.passwordConfirmInput.setText("newpass3");
        g.editButton.performClick();
        until(() -> g.passwordConfirmInfo.getVisibility() == View.VISIBLE);
        g.passwordConfirmInfo.performClick();
        // 200 ms of looper time lets the info's click reveal and focus the confirm input.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(g.passwordConfirmInput.getVisibility() == View.VISIBLE && g.passwordConfirmInput.hasFocus());
        g.passwordConfirmInput.setText("newpass34");
        g.editButton.performClick();
        message();
        press(-1);
        assertEquals("newpass34", server.members().get(0).password);
        // nextStartLoggedIn does not replace activity, so the cast below still reads the My page
        // left open.
        nextStartLoggedIn();
        var e = memberInfo((MyPageFragment) screen()).binding;
        e.emailInput.setText(n);
        e.emailCheckButton.performClick();
        until(() -> server.lastMailTo(n) != null);
        // Stripping every non-digit from the last mail to the new address leaves the verification
        // code.
        e.codeInput.setText(server.lastMailTo(n).replaceAll("\\D", ""));
        e.verifyButton.performClick();
        // A cleared code input marks the change as done, and the server then holds the new
        // address.
        until(() -> e.codeInput.length() == 0);
        assertEquals(n, server.members().get(0).email);
        nextStartLoggedIn();
        e.quitButton.performClick();
        ((MemberQuitFragment) screen()).binding.quitLabel.performClick();
        message();
        press(-1);
        // Withdrawal removes the only member on the server and sends the app back to
        // IntroActivity.
        assertTrue(server.members().isEmpty());
        introStarted();
    }

    // M16, M17, M18: devices, opened from the player
    @Test
    public void manageDevices() throws Exception {
        myPage();
        // After elsewhere and a fresh loggedIn, the device list is expected to hold two entries.
        elsewhere("other");
        loggedIn(MAIL);
        Bundle args = new Bundle();
        // from_player marks the screen as opened from the player, which decides where the negative
        // answer below leads.
        args.putBoolean("from_player", true);
        AppInstance.getNavigator().navigate(R.id.deviceManageFragment, args);
        var d = (DeviceManageFragment) screen();
        until(() -> d.devices.size() == 2);
        (d.devices.get(0).current ? d.binding.secondDeviceRadio : d.binding.firstDeviceRadio).performClick();
        d.binding.logoutButton.performClick();
        press(-1);
        until(() -> server.member(MAIL).devices.size() == 1 && d.devices.size() == 1);
        d.binding.firstDeviceRadio.performClick();
        d.binding.logoutButton.performClick();
        // For the current device, the negative button with from_player set leaves the navigator on
        // playerVideoFragment.
        press(-2);
        assertEquals(R.id.playerVideoFragment, AppInstance.getNavigator().getCurrentDestination().getId());
        // Popping back builds a new DeviceManageFragment that loads its own list; a different list
        // object shows the reload happened.
        var old = d.devices;
        AppInstance.getNavigator().popBackStack();
        var e = (DeviceManageFragment) screen();
        until(() -> e.devices != old);
        e.binding.firstDeviceRadio.performClick();
        e.binding.logoutButton.performClick();
        // Logging out the current device with the positive button ends the session and empties the
        // server's device list.
        press(-1);
        until(() -> !PreferenceUtil.isLoggedIn());
        assertTrue(server.member(MAIL).devices.isEmpty());
    }

    /** Runs the crop screen the app started as the host would; the server gets the 20 x 20 square. */
    private void croppedAndUploaded() throws Exception {
        String before = server.member(MAIL).image;
        // The crop intent is the next one the activity started for a result. Running UCropActivity
        // from it and handing its result back completes the upload.
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        var c = buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(activity).receiveResult(crop, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        // The wait needs a new, non-null image name, so an upload that kept the previous name
        // would not pass.
        until(() -> server.member(MAIL).image != null && !server.member(MAIL).image.equals(before));
        byte[] image = server.file(server.member(MAIL).image);
        Bitmap square = BitmapFactory.decodeByteArray(image, 0, image.length);
        // Both inputs have a shorter side of 20, 40 x 20 from the camera and 20 x 60 from the
        // gallery, and the upload is expected to be 20 x 20.
        assertEquals(20, square.getWidth());
        assertEquals(20, square.getHeight());
    }

    // M21, M20 (camera and gallery, each cropped), M19, M23: delete and upload the image, My page entries, settings
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void myPageMenu() throws Exception {
        // Native graphics mode lets Bitmap compress and decode real PNG data, which the size
        // checks need.
        var my = myPage();
        // Giving the member an image gives the sheet's delete item, index 2, something to remove.
        server.member(MAIL).image = "img/profile";
        my.binding.profileImage.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        until(() -> server.member(MAIL).image == null && my.profile != null);
        my.binding.profileImage.performClick();
        // Item 0 is the camera. The picker activity starts a capture whose EXTRA_OUTPUT Uri the
        // test fills with a 40 x 20 PNG.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        var picker = buildActivity(ImagePickerActivity.class, pick).setup().get();
        Intent camera = shadowOf(picker).getNextStartedActivityForResult().intent;
        try (var out = picker.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // -1 is RESULT_OK; the picker's result is then handed back to the activity, which starts
        // the crop.
        shadowOf(picker).receiveResult(camera, -1, null);
        shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        croppedAndUploaded();
        File png = new File(activity.getCacheDir(), "me.png");
        try (var out = new FileOutputStream(png)) {
            Bitmap.createBitmap(20, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        my.binding.profileImage.performClick();
        // Item 1 is the gallery, answered with the 20 x 60 file.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, -1, new Intent().setData(Uri.fromFile(png)));
        croppedAndUploaded();
        my.binding.myAlbumMenu.performClick();
        // With no albums yet, the My albums entry stays on My page; once an album is granted and
        // My page reopened, the loop below expects it to navigate.
        assertEquals(R.id.myPageFragment, AppInstance.getNavigator().getCurrentDestination().getId());
        server.grantAlbum(MAIL, 101);
        activity.onBackPressed();
        ((AlbumListFragment) screen()).binding.menuButton.performClick();
        // Menu ids sit at even indexes, each followed by the destination its click must reach.
        int[] pairs = {R.id.myAlbumMenu, R.id.myAlbumListFragment, R.id.faqMenu, R.id.faqFragment, R.id.noticeMenu, R.id.noticeFragment,
                R.id.inquiryMenu, R.id.inquiryFragment, R.id.mailInquiryMenu, R.id.inquiryOldFragment, R.id.deviceMenu, R.id.deviceManageFragment,
                R.id.appInfoMenu, R.id.appinfoFragment, R.id.companyMenu, R.id.webviewWithHeaderFragment, R.id.settingMenu, R.id.settingFragment};
        for (int i = 0; i < pairs.length; i += 2) {
            // Every pass after the first goes back to My page before the next click.
            if (i > 0) activity.onBackPressed();
            screen().getView().findViewById(pairs[i]).performClick();
            assertEquals(pairs[i + 1], AppInstance.getNavigator().getCurrentDestination().getId());
        }
        var f = (SettingFragment) screen();
        // Settings start with notices on and marketing off.
        until(() -> f.binding.noticeSwitch.isChecked());
        assertFalse(f.binding.marketingSwitch.isChecked());
    }

    // S4: log in from My page
    @Test
    public void loginFromMyPage() throws Exception {
        signUpAndConfirm(MAIL, PW);
        // The member is signed up but not logged in, so My page shows its log-in button.
        activity = buildActivity(MainActivity.class).setup().get();
        ((AlbumListFragment) screen()).binding.menuButton.performClick();
        var my = (MyPageFragment) screen();
        my.binding.loginButton.performClick();
        // Logging in before the result arrives lets My page find the member when it reloads.
        loggedIn(MAIL);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, 5000, null);
        until(() -> MAIL.equals(my.binding.emailText.getText().toString()));
    }

    // M22, S14: link accounts, log out
    @Test
    public void linkAccounts() throws Exception {
        var my = myPage();
        my.binding.syncMenu.performClick();
        // Idling lets the link dialog appear before its input is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) ((ViewGroup) dialog().findViewById(R.id.custom)).getChildAt(0)).setText("a2o");
        // The dialog's custom view holds the input as its first child, and the positive button
        // sends it as the A2O link.
        press(-1);
        until(() -> "a2o".equals(server.member(MAIL).links.get("A2O")));
        var f = memberInfo(my).binding;
        // The member info form links a second account, stored under SM.
        f.linkInput.setText("sm1");
        f.linkButton.performClick();
        until(() -> "sm1".equals(f.linkedValue.getText().toString()));
        assertEquals("sm1", server.member(MAIL).links.get("SM"));
        f.logoutButton.performClick();
        // Logging out ends the session and starts IntroActivity.
        until(() -> !PreferenceUtil.isLoggedIn());
        introStarted();
    }

    // M25, M24: badge and push history
    @Test
    public void pushHistory() throws Exception {
        signUpAndConfirm(MAIL, PW);
        // Two unread pushes exist before log-in, so the badge is expected to count 2.
        server.addPush(MAIL, "공지", "하나");
        server.addPush(MAIL, "공지", "둘");
        loggedIn(MAIL);
        var main = (MainActivity) (activity = buildActivity(MainActivity.class).setup().get());
        until(() -> main.mainBinding.notificationBadge.getBadgeValue() == 2);
        main.mainBinding.notificationBadge.performClick();
        var r = ((MemberPushFragment) screen()).binding.recyclerView;
        until(() -> r.getAdapter() != null && r.getAdapter().getItemCount() == 2);
        // Opening the history marks every push read on the server.
        assertTrue(server.member(MAIL).pushes.stream().allMatch(p -> p.read));
    }
}
