/*
 * Robolectric tests that drive the help screens reached from My page: the FAQ and notice web
 * pages, the in-app inquiry thread with text, image and video attachments, the mail inquiry form
 * and the app information screen. Each test reaches its screens through open, which builds one
 * MainActivity on first use and reuses it afterwards, and then checks the test server's recorded
 * state. Clips is a small content provider that serves a picked video by content Uri, together
 * with a display name.
 */
package io.zenderen.zenderen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.database.*;
import android.net.Uri;
import android.os.*;
import android.provider.OpenableColumns;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import core.AppInstance;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.fragment.*;
import java.io.*;
import java.nio.file.Files;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Help jobs H1-H12. */
public class HelpTest extends AppTestBase {
    /**
     * The shared member address; LibraryTest imports it, and row as well.
     */
    static final String M = "mina@example.com";
    private MainActivity main;

    /**
     * Lays the list out at a fixed 1080 by 5000 pixel size so RecyclerView binds its rows. Without
     * measure and layout, findViewHolderForAdapterPosition has no holders and returns null, so a
     * row is found only if it fits within those 5000 pixels.
     */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** A row of My page, from the album list's menu button. */
    private <T extends Fragment> T open(int row) throws Exception {
        // The first call signs up, logs in and builds MainActivity. Later calls in the same test
        // reuse it, so screens opened earlier stay on its back stack.
        if (main == null) {
            signUpAndConfirm(M, "secret12");
            loggedIn(M);
            main = buildActivity(MainActivity.class).setup().get();
        }
        // From the album list, the menu button first leads to My page; when My page is already
        // shown after a back press, this step is skipped.
        if (shown(main) instanceof AlbumListFragment list) list.binding.menuButton.performClick();
        shown(main).getView().findViewById(row).performClick();
        return shown(main);
    }

    // H1, H2: the FAQ and the notices load the server's pages
    @Test
    public void faqAndNotice() throws Exception {
        FaqFragment faq = open(R.id.faqMenu);
        until(() -> (server.baseUrl() + "page/faq").equals(shadowOf(faq.binding.webView).getLastLoadedUrl()));
        // Going back to My page lets the next open find the notice row directly.
        main.onBackPressed();
        NoticeFragment notice = open(R.id.noticeMenu);
        until(() -> (server.baseUrl() + "page/notice").equals(shadowOf(notice.binding.webView).getLastLoadedUrl()));
    }

    private RecyclerView categories() throws Exception {
        RecyclerView kinds = ((InquiryCategoryFragment) shown(main)).binding.categoryList;
        // The category list is expected to hold exactly four entries once its adapter is set.
        until(() -> kinds.getAdapter() != null && kinds.getAdapter().getItemCount() == 4);
        return kinds;
    }

    // H3, H4, H6, H9, H7, H8, H5: empty list; category; leaving a new inquiry asks; text and a file; the answered thread
    @Test
    public void writeAndReadInquiry() throws Exception {
        InquiryFragment list = open(R.id.inquiryMenu);
        // A new member has no inquiries, so the empty view and its write button are what show.
        until(() -> !list.isLoading && list.binding.emptyInquiryView.getVisibility() == View.VISIBLE);
        list.binding.emptyWriteButton.performClick();
        // Picking a category opens a new inquiry. Backing out before sending raises a dialog whose
        // positive button leaves, which shows the category list again for the second pick.
        row(categories(), 1).itemView.performClick();
        ((InquiryDetailFragment) shown(main)).onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        row(categories(), 1).itemView.performClick();
        InquiryDetailFragment detail = shown(main);
        until(() -> detail.attachAdapter != null);
        // Category position 1 is expected to put its bracketed label in the attachment adapter's
        // header.
        assertEquals("[앨범 등록]", detail.attachAdapter.header);
        detail.binding.inputText.setText("등록이 안 돼요");
        detail.binding.sendButton.performClick();
        // A masterNo above zero and a cleared input show that the first message created the
        // thread.
        until(() -> detail.masterNo > 0 && detail.binding.inputText.length() == 0);
        var sent = server.member(M).inquiries.get(0);
        assertEquals("등록이 안 돼요", sent.messages.get(0).text);
        File png = new File(main.getCacheDir(), "shot.png");
        // Three bytes, which the server's stored copy must match by length.
        Files.write(png.toPath(), new byte[]{1, 2, 3});
        detail.binding.imageButton.performClick();
        // The result carries a file Uri, as a gallery pick would, and is expected to add one IMAGE
        // message named after the file.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        until(() -> sent.messages.size() == 2 && !detail.isSending);
        assertEquals(3, server.file(sent.messages.get(1).fileUrl).length);
        assertEquals("IMAGE shot.png", sent.messages.get(1).type + " " + sent.messages.get(1).text);
        // an image and a video together: the video goes next, on its own
        Robolectric.buildContentProvider(Clips.class).create("clips");
        Files.write(new File(main.getCacheDir(), "77").toPath(), new byte[]{4, 5});
        Intent both = new Intent();
        // The clip holds two items, the image by file Uri first and the video by content Uri
        // second. They are expected to arrive as two separate messages, image then video.
        both.setClipData(ClipData.newRawUri("", Uri.fromFile(png)));
        both.getClipData().addItem(new ClipData.Item(Uri.parse("content://clips/video/media/77")));
        detail.binding.imageButton.performClick();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, both);
        until(() -> sent.messages.size() == 4 && !detail.isSending);
        var image = sent.messages.get(2);
        var video = sent.messages.get(3);
        // The video's text is the DISPLAY_NAME that Clips returns, and its type is FILE rather
        // than IMAGE.
        assertEquals("IMAGE shot.png FILE concert-clip.mp4", image.type + " " + image.text + " " + video.type + " " + video.text);
        assertEquals(2, server.file(video.fileUrl).length);
        detail.onBackPressed();
        InquiryFragment again = shown(main);
        until(() -> !again.isLoading && again.binding.writeButton.getVisibility() == View.VISIBLE);
        // The answer is added after the list has reloaded, so opening the row fetches a thread
        // that already contains it.
        server.answerInquiry(M, detail.masterNo, "확인했습니다", false);
        row(again.binding.inquiryList, 0).itemView.performClick();
        var thread = ((InquiryDetailFragment) shown(main)).items;
        // Five entries: the first text, the single image, the image and video from the pair, and
        // the answer, so index 3 is the video and index 4 the answer.
        until(() -> thread.size() == 5);
        assertEquals("concert-clip.mp4", thread.get(3).text);
        assertEquals("확인했습니다", thread.get(4).text);
    }

    // H10, H11, H12: the mail inquiry form reaches the server (with a broken link: LibraryTest); app info documents and the store link
    @Test
    public void mailFormAndAppInfo() throws Exception {
        InquiryOldFragment form = open(R.id.mailInquiryMenu);
        // The form is expected to start filled with the logged-in member's address.
        assertEquals(M, form.binding.emailInput.getText().toString());
        form.binding.contentInput.setText("QR 코드가 안 읽혀요");
        form.binding.sendButton.performClick();
        // Sending returns to My page, which lets the next open click its app info row directly.
        until(() -> shown(main) instanceof MyPageFragment);
        var mail = server.mailInquiries.get(0);
        assertTrue(mail.get("text").contains("QR 코드가 안 읽혀요"));
        AppinfoFragment info = open(R.id.appInfoMenu);
        info.binding.updateButton.performClick();
        // The update button starts a store intent whose data names the app's package.
        assertEquals("market://details?id=io.zenderen.a2o", shadowOf(main).getNextStartedActivity().getDataString());
        info.binding.privacyButton.performClick();
        WebviewWithHeaderFragment page = shown(main);
        assertEquals("개인정보 처리방침", page.binding.titleText.getText().toString());
        until(() -> (server.baseUrl() + "page/privacy").equals(shadowOf(page.binding.webView).getLastLoadedUrl()));
    }

    /** Picked videos: a Uri ending in a number, named by DISPLAY_NAME. */
    public static class Clips extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every query, whatever its arguments, returns one row whose DISPLAY_NAME is
         * concert-clip.mp4, and the app uses that as the sent file's name.
         */
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{"concert-clip.mp4"});
            return cursor;
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens, read-only, the cache file named by the Uri's last path segment; a missing
            // file throws FileNotFoundException.
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
        }
        /**
         * The remaining operations are not used by these tests and return null or zero.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }
}
