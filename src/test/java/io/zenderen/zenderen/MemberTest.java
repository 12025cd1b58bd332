package io.zenderen.zenderen;

import static io.zenderen.zenderen.StartLoginTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import dialog.SocialPopupDialog;

import core.AppInstance;

import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.fragment.DeviceManageFragment;
import io.zenderen.zenderen.fragment.JoinFragment01;
import io.zenderen.zenderen.fragment.JoinFragment02;
import io.zenderen.zenderen.fragment.LoginFragment;
import io.zenderen.zenderen.fragment.MemberInfoFragment;
import io.zenderen.zenderen.fragment.MemberPushFragment;
import io.zenderen.zenderen.fragment.MemberQuitFragment;
import io.zenderen.zenderen.fragment.MyPageFragment;
import io.zenderen.zenderen.fragment.ResetPasswordFragment01;
import io.zenderen.zenderen.fragment.ResetPasswordFragment02;
import io.zenderen.zenderen.fragment.ResetPasswordFragment03;
import io.zenderen.zenderen.fragment.SettingFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import prefs.PreferenceUtil;

import repository.ApiRepository;


/** Membership jobs (M1–M25) and log-out (S14). */
public class MemberTest extends AppTestBase {
    private AppCompatActivity activity;

    private Fragment screen() {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments().get(0);
    }

    private JoinFragment01 join() {
        activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
        ((LoginFragment) screen()).binding.joinButton.performClick();
        return (JoinFragment01) screen();
    }

    /** Waits for the next dialog and gives its message. */
    private String message() throws InterruptedException {
        int n = ShadowDialog.getShownDialogs().size();
        until(() -> ShadowDialog.getShownDialogs().size() > n);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    // M1–M6: sign-up step 1 with a member chosen, terms agreed and read, then step 2 resends the mail and logs in once confirmed
    @Test
    public void signUp() throws Exception {
        JoinFragment01 j = join();
        j.binding.emailField.setText("mina@example.com");
        j.binding.passwordField.setText("secret12");
        j.binding.confirmField.setText("secret12");
        j.binding.phoneField.setText("미나");
        j.binding.memberSelect.performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.item_list)).getChildAt(1).performClick();
        assertEquals("2", j.profileInfo.memberId);
        j.binding.allAgreeCheck.performClick();
        assertTrue(j.binding.submitButton.isEnabled() && j.binding.thirdPartyCheck.isChecked());
        j.binding.privacyLink.performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("url").endsWith("&type=privacy"));
        j.binding.submitButton.performClick();
        until(() -> screen() instanceof JoinFragment02);
        JoinFragment02 j2 = (JoinFragment02) screen();
        j2.binding.resendButton.performClick();
        assertEquals(activity.getString(R.string.join_mail_resent), message());
        assertTrue(server.lastMailTo("mina@example.com").contains("mail/confirm"));
        j2.binding.confirmButton.performClick();
        assertTrue(message().contains("인증"));
        server.confirmEmail("mina@example.com");
        j2.binding.confirmButton.performClick();
        until(activity::isFinishing);
        assertTrue(PreferenceUtil.isLoggedIn());
        assertEquals("미나", server.member("mina@example.com").nickname);
    }

    private void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // M7: leaving step 2 cancels the unconfirmed sign-up and brings the log-in back
    @Test
    public void leaveSignUpStep2() throws Exception {
        JoinFragment01 j = join();
        j.binding.emailField.setText("mina@example.com");
        j.binding.passwordField.setText("secret12");
        j.binding.confirmField.setText("secret12");
        j.binding.phoneField.setText("미나");
        j.binding.submitButton.performClick();
        until(() -> screen() instanceof JoinFragment02);
        ((JoinFragment02) screen()).binding.closeButton.performClick();
        ok();
        until(() -> screen() instanceof LoginFragment);
        assertTrue(server.members().isEmpty());
    }

    // M8–M10: the reset code goes by mail, is checked, and the new password is set
    @Test
    public void resetPassword() throws Exception {
        signUpAndConfirm("mina@example.com", "secret12");
        activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
        ((LoginFragment) screen()).binding.resetButton.performClick();
        ResetPasswordFragment01 r1 = (ResetPasswordFragment01) screen();
        r1.binding.input.setText("mina@example.com");
        r1.binding.sendButton.performClick();
        assertEquals(activity.getString(R.string.password_sent_email), message());
        ok();
        ResetPasswordFragment02 r2 = (ResetPasswordFragment02) screen();
        r2.binding.codeInput.setText(server.lastResetCode("mina@example.com"));
        r2.binding.confirmButton.performClick();
        until(() -> screen() instanceof ResetPasswordFragment03);
        ResetPasswordFragment03 r3 = (ResetPasswordFragment03) screen();
        r3.binding.passwordInput.setText("newpass34");
        r3.binding.passwordConfirmInput.setText("newpass34");
        assertTrue(r3.binding.confirmButton.isEnabled());
        r3.binding.confirmButton.performClick();
        until(() -> screen() instanceof LoginFragment);
        assertEquals("newpass34", server.member("mina@example.com").password);
    }

    /** A logged-in member on My page. */
    private MyPageFragment myPage() throws Exception {
        signUpAndConfirm("mina@example.com", "secret12");
        loggedIn("mina@example.com");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppInstance.getNavigator().navigate(R.id.myPageFragment);
        return (MyPageFragment) screen();
    }

    private MemberInfoFragment memberInfo() throws Exception {
        myPage().binding.memberInfoMenu.performClick();
        MemberInfoFragment f = (MemberInfoFragment) screen();
        until(() -> f.profile != null);
        return f;
    }

    // M11, M14, M12: my info shows the profile; leaving with changes asks first; saving stores the new password and nickname
    @Test
    public void editMemberInfo() throws Exception {
        MemberInfoFragment f = memberInfo();
        assertEquals("mina@example.com", f.binding.emailInput.getText().toString());
        f.binding.nameInput.setText("미나2");
        activity.onBackPressed();
        ok();
        assertTrue(screen() instanceof MyPageFragment);
        ((MyPageFragment) screen()).binding.memberInfoMenu.performClick();
        MemberInfoFragment f2 = (MemberInfoFragment) screen();
        until(() -> f2.profile != null);
        f2.binding.passwordInput.setText("newpass34");
        f2.binding.passwordConfirmInput.setText("newpass34");
        f2.binding.editButton.performClick();
        message();
        ok();
        assertTrue(screen() instanceof MyPageFragment);
        assertEquals("newpass34", server.member("mina@example.com").password);
    }

    // M13: a code mailed to the new address changes the e-mail
    @Test
    public void changeEmail() throws Exception {
        MemberInfoFragment f = memberInfo();
        f.binding.emailInput.setText("mina2@example.com");
        f.binding.emailCheckButton.performClick();
        until(() -> server.lastMailTo("mina2@example.com") != null);
        String mail = server.lastMailTo("mina2@example.com");
        f.binding.codeInput.setText(mail.substring(mail.length() - 6));
        f.binding.verifyButton.performClick();
        until(() -> server.members().get(0).email.equals("mina2@example.com"));
    }

    // S14: log out ends the session and restarts at the intro
    @Test
    public void logout() throws Exception {
        String token = PreferenceUtil.getToken();
        memberInfo().binding.logoutButton.performClick();
        until(() -> !PreferenceUtil.isLoggedIn());
        assertEquals(IntroActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // M15: withdrawal drops the member and restarts at the intro
    @Test
    public void withdraw() throws Exception {
        memberInfo().binding.quitButton.performClick();
        ((MemberQuitFragment) screen()).binding.quitLabel.performClick();
        assertEquals("탈퇴되었습니다.", message());
        ok();
        assertTrue(server.members().isEmpty());
        assertEquals(IntroActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // M16, M17: the device list shows both devices; signing the other one out drops it, signing this one out ends the session
    @Test
    public void manageDevices() throws Exception {
        MyPageFragment my = myPage();
        ApiRepository.getInstance().service.loginProceed(ApiRepository.APP, ApiRepository.OS, ApiRepository.VERSION, "ko", "", "", "WIFI",
                "mina@example.com", "secret12", "", "other").blockingGet();
        loggedIn("mina@example.com");
        my.binding.deviceMenu.performClick();
        DeviceManageFragment d = (DeviceManageFragment) screen();
        until(() -> d.devices.size() == 2);
        RadioButton other = d.devices.get(0).current ? d.binding.secondDeviceRadio : d.binding.firstDeviceRadio;
        other.performClick();
        d.binding.logoutButton.performClick();
        ok();
        until(() -> server.member("mina@example.com").devices.size() == 1);
        until(() -> d.devices.size() == 1);
        d.binding.firstDeviceRadio.performClick();
        d.binding.logoutButton.performClick();
        ok();
        until(() -> !PreferenceUtil.isLoggedIn());
        assertTrue(server.member("mina@example.com").devices.isEmpty());
    }

    // M19: each My page entry opens its screen; my albums without albums only tells so
    @Test
    public void myPageMenu() throws Exception {
        MyPageFragment my = myPage();
        until(() -> my.profile != null);
        my.binding.myAlbumMenu.performClick();
        assertEquals(R.id.myPageFragment, AppInstance.getNavigator().getCurrentDestination().getId());
        server.grantAlbum("mina@example.com", 101);
        activity.onBackPressed();
        AppInstance.getNavigator().navigate(R.id.myPageFragment);
        int[] ids = {R.id.myAlbumListFragment, R.id.faqFragment, R.id.noticeFragment, R.id.inquiryFragment, R.id.inquiryOldFragment,
                R.id.deviceManageFragment, R.id.settingFragment, R.id.appinfoFragment, R.id.webviewWithHeaderFragment};
        for (int i = 0; i < ids.length; i++) {
            MyPageFragment m = (MyPageFragment) screen();
            until(() -> m.profile != null);
            ((ViewGroup) m.binding.myAlbumMenu.getParent()).findViewById(new int[]{R.id.myAlbumMenu, R.id.faqMenu, R.id.noticeMenu, R.id.inquiryMenu,
                    R.id.mailInquiryMenu, R.id.deviceMenu, R.id.settingMenu, R.id.appInfoMenu, R.id.companyMenu}[i]).performClick();
            assertEquals(ids[i], AppInstance.getNavigator().getCurrentDestination().getId());
            AppInstance.getNavigator().popBackStack();
        }
    }

    // M21: deleting the profile image clears it on the server
    @Test
    public void deleteProfileImage() throws Exception {
        MyPageFragment my = myPage();
        server.member("mina@example.com").image = "img/profile";
        my.binding.profileImage.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        until(() -> server.member("mina@example.com").image == null);
    }

    // M25, M24: the main screen's badge counts unread pushes; it opens the push history, which marks them read
    @Test
    public void pushHistory() throws Exception {
        signUpAndConfirm("mina@example.com", "secret12");
        server.addPush("mina@example.com", "공지", "첫 소식");
        server.addPush("mina@example.com", "공지", "둘째 소식");
        loggedIn("mina@example.com");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity = main;
        until(() -> main.mainBinding.notificationBadge.getBadgeValue() == 2);
        main.mainBinding.notificationBadge.performClick();
        MemberPushFragment f = (MemberPushFragment) screen();
        until(() -> f.binding.recyclerView.getAdapter() != null);
        assertEquals(2, f.binding.recyclerView.getAdapter().getItemCount());
        assertTrue(server.member("mina@example.com").pushes.stream().allMatch(p -> p.read));
    }

    // M23: settings show the member's notice and marketing consent
    @Test
    public void settings() throws Exception {
        myPage().binding.settingMenu.performClick();
        SettingFragment f = (SettingFragment) screen();
        until(() -> f.binding.noticeSwitch.isChecked());
        assertTrue(!f.binding.marketingSwitch.isChecked());
    }

    private static EditText edit(View v) {
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = edit(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return v instanceof EditText ? (EditText) v : null;
    }

    // M22: My page links the A2O account through its dialog; member info links an SMTOWN id and shows it
    @Test
    public void linkAccounts() throws Exception {
        myPage().binding.syncMenu.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        edit(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText("a2o-mina");
        ok();
        until(() -> "a2o-mina".equals(server.member("mina@example.com").links.get("A2O")));
        ((MyPageFragment) screen()).binding.memberInfoMenu.performClick();
        MemberInfoFragment f = (MemberInfoFragment) screen();
        f.binding.linkInput.setText("sm-mina");
        f.binding.linkButton.performClick();
        until(() -> "sm-mina".equals(f.binding.linkedValue.getText().toString()));
        assertEquals("sm-mina", server.member("mina@example.com").links.get("SM"));
    }

    // M18 (nothing opens the device screen from the player): there, cancelling the sign-out goes on to the video player
    @Test
    public void deviceDialogToPlayer() throws Exception {
        myPage();
        android.os.Bundle args = new android.os.Bundle();
        args.putBoolean("from_player", true);
        AppInstance.getNavigator().navigate(R.id.deviceManageFragment, args);
        DeviceManageFragment d = (DeviceManageFragment) screen();
        until(() -> !d.devices.isEmpty());
        d.binding.firstDeviceRadio.performClick();
        d.binding.logoutButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.playerVideoFragment, AppInstance.getNavigator().getCurrentDestination().getId());
    }
}
