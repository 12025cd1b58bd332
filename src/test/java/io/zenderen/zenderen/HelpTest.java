package io.zenderen.zenderen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import core.AppInstance;

import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.fragment.*;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ReplacementServer;

/** Help jobs H1-H12. */
public class HelpTest extends AppTestBase {
    private MainActivity main;

    private void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T shown() {
        shadowOf(Looper.getMainLooper()).idle();
        return (T) main.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments().get(0);
    }

    private <T extends Fragment> T open(int id, Bundle args) throws Exception {
        signUpAndConfirm("mina@example.com", "secret12");
        loggedIn("mina@example.com");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppInstance.getNavigator().navigate(id, args);
        return shown();
    }

    /** Lays the list out and clicks its row at position. */
    private static void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    // H1, H2: the FAQ and the notices load the server's pages
    @Test
    public void faqAndNotice() throws Exception {
        FaqFragment faq = open(R.id.faqFragment, null);
        until(() -> (server.baseUrl() + "page/faq").equals(shadowOf(faq.binding.webView).getLastLoadedUrl()));
        AppInstance.getNavigator().navigate(R.id.noticeFragment);
        NoticeFragment notice = shown();
        until(() -> (server.baseUrl() + "page/notice").equals(shadowOf(notice.binding.webView).getLastLoadedUrl()));
    }

    // H3, H4, H6, H7, H8, H5: empty list, category, new inquiry with text and an image, the thread from the list
    @Test
    public void writeAndReadInquiry() throws Exception {
        InquiryFragment list = open(R.id.inquiryFragment, null);
        until(() -> !list.isLoading && list.binding.emptyInquiryView.getVisibility() == View.VISIBLE);
        AppInstance.getNavigator().navigate(R.id.action_inquiryFragment_to_inquiryCategoryFragment);
        InquiryCategoryFragment category = shown();
        until(() -> category.binding.categoryList.getAdapter() != null && category.binding.categoryList.getAdapter().getItemCount() == 4);
        clickRow(category.binding.categoryList, 1);
        InquiryDetailFragment detail = shown();
        until(() -> detail.attachAdapter != null);
        assertEquals("[앨범 등록]", detail.attachAdapter.header);
        detail.binding.inputText.setText("등록이 안 돼요");
        detail.binding.sendButton.performClick();
        ReplacementServer.Member m = server.member("mina@example.com");
        until(() -> detail.masterNo > 0 && detail.binding.inputText.length() == 0);
        assertEquals("등록이 안 돼요", m.inquiries.get(0).messages.get(0).text);
        File png = new File(main.getCacheDir(), "shot.png");
        Files.write(png.toPath(), new byte[]{1, 2, 3});
        detail.binding.imageButton.performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        until(() -> m.inquiries.get(0).messages.size() == 2 && !detail.isSending);
        assertEquals(3, server.file(m.inquiries.get(0).messages.get(1).fileUrl).length);
        detail.onBackPressed();
        InquiryFragment again = shown();
        until(() -> !again.isLoading && again.binding.writeButton.getVisibility() == View.VISIBLE);
        server.answerInquiry("mina@example.com", detail.masterNo, "확인했습니다", false);
        clickRow(again.binding.inquiryList, 0);
        InquiryDetailFragment thread = shown();
        until(() -> thread.attachAdapter != null && thread.items.size() == 3);
        assertEquals("확인했습니다", thread.items.get(2).text);
    }

    // H9: leaving a new inquiry asks first
    @Test
    public void leaveNewInquiry() throws Exception {
        Bundle args = new Bundle();
        args.putInt("category_no", 1);
        open(R.id.inquiryFragment, null);
        AppInstance.getNavigator().navigate(R.id.inquiryDetailFragment, args);
        InquiryDetailFragment detail = shown();
        detail.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(shown() instanceof InquiryFragment);
    }

    // H10: the mail inquiry form reaches the server
    @Test
    public void mailInquiry() throws Exception {
        Bundle args = new Bundle();
        args.putString("broken_link", "http://x/qr");
        InquiryOldFragment form = open(R.id.inquiryOldFragment, args);
        assertEquals("mina@example.com", form.binding.emailInput.getText().toString());
        form.binding.contentInput.setText("QR 코드가 안 읽혀요");
        assertTrue(form.binding.sendButton.isEnabled());
        form.binding.sendButton.performClick();
        until(() -> server.mailInquiries.size() == 1);
        assertTrue(server.mailInquiries.get(0).get("text").contains("QR 코드가 안 읽혀요"));
        assertEquals("http://x/qr", server.mailInquiries.get(0).get("broken_link"));
    }

    // H11, H12: app info documents and the store link
    @Test
    public void appInfo() throws Exception {
        AppinfoFragment info = open(R.id.appinfoFragment, null);
        info.binding.updateButton.performClick();
        assertEquals("market://details?id=io.zenderen.a2o", shadowOf(main).getNextStartedActivity().getDataString());
        info.binding.privacyButton.performClick();
        WebviewWithHeaderFragment page = shown();
        assertEquals("개인정보 처리방침", page.binding.titleText.getText().toString());
        until(() -> (server.baseUrl() + "page/privacy").equals(shadowOf(page.binding.webView).getLastLoadedUrl()));
    }
}
