/*
 * Robolectric tests of the album library: the album list's cards, sorting and sheet; the hidden,
 * member and shop lists; serial and QR registration; the album detail with its playlist and song
 * sheet; and downloads with the offline screens. Each test calls start once, which signs up,
 * grants the given albums on the test server, logs in and builds MainActivity into the shared main
 * field; without an intent it also waits for the list to settle. Later steps read the app's
 * database through the list's appController and the MusicService download index, to check what a
 * download stored and what deleting removed.
 */
package io.zenderen.zenderen;

import static io.zenderen.zenderen.HelpTest.M;
import static io.zenderen.zenderen.HelpTest.row;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adapter.*;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.chat.ChatFragmentRef;
import app.listeners.MiniPlayerFragment;
import app.listeners.PlaybackSpeedFragment;
import app.listeners.VoicePlayerFragment;
import app.util.AppUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import config.AppConfig;
import core.AppInstance;
import io.zenderen.zenderen.activity.*;
import io.zenderen.zenderen.common.MusicService;
import io.zenderen.zenderen.fragment.*;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import prefs.PreferenceUtil;
import repository.AlbumRepository;

/** Library jobs L1-L20. */
public class LibraryTest extends AppTestBase {
    private MainActivity main;

    /**
     * With an intent, the activity is built for a deep link and null is returned, since the first
     * screen need not be the album list.
     */
    private AlbumListFragment start(Intent intent, int... albums) throws Exception {
        signUpAndConfirm(M, "secret12");
        // Each granted number becomes one of the member's albums, and the wait below expects the
        // list to hold exactly albums.length entries.
        for (int no : albums) server.grantAlbum(M, no);
        loggedIn(M);
        main = buildActivity(MainActivity.class, intent).setup().get();
        if (intent != null) return null;
        AlbumListFragment list = shown(main);
        // the summaries may fill the list first; the page's answer replaces its entries when it comes
        until(() -> list.albumPage != null && list.albums.size() == albums.length && !list.loading && list.albumSummary != null && list.albumSummary.count > 0);
        return list;
    }

    /**
     * The player fragment, if any, lives in its own container rather than in the navigation host,
     * so shown would not find it.
     */
    private Fragment player() {
        return main.getSupportFragmentManager().findFragmentById(R.id.frameLayout_player);
    }

    private AlbumListFragment start() throws Exception {
        // Three albums, 101, 105 and 106, which the sort checks rely on.
        return start(null, 101, 105, 106);
    }

    /**
     * Wraps the checked IOException in AssertionError so the check can sit inside a lambda passed
     * to until.
     */
    private static boolean stored(String key) {
        try {
            return MusicService.instance.downloadManager.getDownloadIndex().getDownload(key) != null;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The album list and the shop both sort through a dialog with an optionList; index 1 is the
     * second sort option.
     */
    private static void pickSecond() {
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.optionList)).getChildAt(1).performClick();
    }

    // L1, L2, L5, L4: cards expand and play; sorting by title reloads the list in that order; the menu opens My page
    @Test
    public void albumListCardsAndSort() throws Exception {
        var list = start();
        RecyclerView rv = list.binding.recyclerView;
        ((AlbumListViewHolder) row(rv, 0)).cardBinding.cover.performClick();
        // Tapping the cover is expected to show the first card's play controls.
        assertEquals(View.VISIBLE, ((AlbumListViewHolder) row(rv, 0)).cardBinding.controls.getVisibility());
        list.binding.sortButton.performClick();
        pickSecond();
        // After the title sort, 105 comes first and 101 last, so 106 sits at position 1, the card
        // whose play button is clicked next.
        until(() -> !list.loading && list.albums.get(0).albumNo == 105 && list.albums.get(2).albumNo == 101);
        ((AlbumListViewHolder) row(rv, 1)).cardBinding.playButton.performClick();
        assertEquals(106, ((AlbumDetailFragment) shown(main)).albumNo);
        // Popping the detail returns to the album list for the menu step.
        AppInstance.getNavigator().popBackStack();
        ((AlbumListFragment) shown(main)).binding.menuButton.performClick(); // L4
        assertTrue(shown(main) instanceof MyPageFragment);
    }

    // L6, L7, L19, L11, L20: the sheet stops an album's chat and hides it, which the hidden list shows;
    // a member's albums; shop products sort (the three from My page)
    @Test
    public void albumSheetAndOtherLists() throws Exception {
        var list = start();
        var m = server.member(M);
        var a = list.albums.get(0);
        list.showAlbumSheet(a, 0);
        var sheet = ShadowDialog.getLatestDialog(); // L8: nothing downloaded, nothing to delete
        // While nothing is downloaded, the label is drawn in the disabled colour and its row is
        // not clickable.
        until(() -> ((TextView) sheet.findViewById(R.id.downloadLabel)).getCurrentTextColor() == main.getColor(R.color.text_disabled));
        assertFalse(sheet.findViewById(R.id.downloadRow).isClickable());
        sheet.findViewById(R.id.chatStopRow).performClick();
        shown(main);
        ((ViewGroup) ((ChatFragmentRef) list.getChildFragmentManager().findFragmentByTag("albumChatStop")).getView()).getChildAt(1).performClick();
        until(() -> m.chatStopped.contains(a.albumNo));
        list.showAlbumSheet(a, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.hideRow).performClick();
        // Hiding marks the album on the server and sets its visible flag false locally.
        until(() -> m.hidden.contains(a.albumNo) && !a.visible);
        list.binding.menuButton.performClick();
        ((MyPageFragment) shown(main)).binding.hiddenAlbumMenu.performClick();
        RecyclerView hidden = ((AlbumHiddenFragment) shown(main)).binding.recyclerView;
        // Only the one hidden album is listed.
        until(() -> hidden.getAdapter() != null && hidden.getAdapter().getItemCount() == 1);
        main.onBackPressed();
        ((MyPageFragment) shown(main)).binding.memberAlbumMenu.performClick();
        MemberAlbumFragment members = shown(main);
        // The member's list shows all three granted albums, hidden or not.
        until(() -> members.adapter != null && members.adapter.getItemCount() == 3);
        main.onBackPressed();
        ((MyPageFragment) shown(main)).binding.shopMenu.performClick();
        ShopCategoryProductFragment shop = shown(main);
        until(() -> shop.products.size() == 3);
        shop.binding.sortButton.performClick();
        pickSecond();
        // The second shop sort option puts album 105's product first.
        until(() -> shop.products.size() == 3 && shop.products.get(0).albumNo == 105);
        // shopSort is static, so the choice is set back here to keep it from carrying into later
        // tests in the same process.
        AppConfig.shopSort = "regist";
    }

    /**
     * The option button starts the QR screen for a result. Building QrScanActivity from that
     * intent lets the test drive it, and returned then feeds its result back to main.
     */
    private QrScanActivity scanner(VoicePlayerFragment player) {
        player.binding.optionButton.performClick();
        return buildActivity(QrScanActivity.class, shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
    }

    private void returned(QrScanActivity qr) {
        shadowOf(main).receiveResult(qr.getIntent(), shadowOf(qr).getResultCode(), shadowOf(qr).getResultIntent());
    }

    // L9, L10, H10: the server refuses every serial and QR code, and the app says so; the list's header
    // registers; the voice player's QR screen registers a typed serial, and a scanned code refused
    // opens the mail form with it
    @Test
    public void registerSerialAndQrRefused() throws Exception {
        // Only album 104 is granted, so a refused serial must leave the member with that one
        // album.
        var list = start(null, 104);
        list.binding.addAlbumButton.performClick();
        RegisterSerialFragment register = shown(main);
        register.binding.input.setText("ABCD1234EFGH5678");
        register.binding.registerButton.performClick();
        until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("시리얼"));
        assertEquals(1, server.member(M).albums.size());
        // Clearing toasts means the later wait sees only a toast raised by the QR path.
        ShadowToast.reset();
        main.mainBinding.voiceCardButton.performClick();
        VoiceCardMainFragment cards = shown(main);
        until(() -> cards.adapter != null && cards.adapter.getItemCount() > 0);
        ((RecyclerView) cards.binding.viewPager.getChildAt(0)).findViewHolderForAdapterPosition(cards.binding.viewPager.getCurrentItem()).itemView.performClick();
        VoicePlayerFragment player = shown(main);
        until(() -> player.voiceTrack != null);
        var qr = scanner(player);
        // Each character goes in at offset 0 of the field's Editable rather than at the end, and
        // the final 8 is appended. The assertion below expects the screen to yield
        // ABCD1234EFGH5678 from this, uppercase and in typing order.
        for (char c : "abcd1234efgh567".toCharArray()) qr.binding.serialText.getText().insert(0, "" + c);
        qr.binding.serialText.getText().append("8"); // typed where the user moved the cursor
        qr.binding.confirmButton.performClick();
        assertEquals("ABCD1234EFGH5678", shadowOf(qr).getResultIntent().getStringExtra("serialnumber"));
        returned(qr);
        until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("시리얼"));
        var scan = scanner(player);
        // A scanned QR code that the server refuses finishes the scanner. Its result opens the
        // mail form, which carries the code as broken_link.
        scan.barcodeResult(new BarcodeResult(new Result("http://qr/x1", null, null, BarcodeFormat.QR_CODE), null));
        until(scan::isFinishing);
        returned(scan);
        InquiryOldFragment form = shown(main);
        form.binding.contentInput.setText("QR 코드가 안 읽혀요");
        form.binding.sendButton.performClick();
        until(() -> !server.mailInquiries.isEmpty());
        assertEquals("http://qr/x1", server.mailInquiries.get(0).get("broken_link"));
    }

    // L3, L12, L13, L15, L16, L14: a deep link opens the detail: header, tabs, info; a media row plays, an extra shows its page; song rows play in their players
    @Test
    public void albumDetail() throws Exception {
        // The album number travels as a string extra. start returns null for an intent, so the
        // detail is looked up once it is shown.
        start(new Intent().putExtra("album_no", "101"), 101);
        until(() -> shown(main) instanceof AlbumDetailFragment);
        AlbumDetailFragment detail = shown(main);
        until(() -> detail.pagerAdapter != null);
        assertEquals("푸른 밤의 노래", detail.binding.titleText.getText().toString());
        var media = detail.albumViewModel.mediaItems.getValue();
        // The first tab's title ends with the media count in parentheses: for n items it ends with
        // (n).
        assertTrue(detail.binding.tabLayout.getTabAt(0).getText().toString().endsWith("(" + media.size() + ")"));
        var tab = detail.pagerAdapter.playlistFragment;
        until(() -> tab.adapter != null && tab.adapter.getItemCount() == media.size());
        row(tab.binding.recyclerView, 1).itemView.performClick();
        // Row 1 is a playable item, so the repository's current media is expected to become it.
        assertEquals(media.get(1).title, await(AlbumRepository.getCurrentMedia()).media.title);
        row(tab.binding.recyclerView, 3).itemView.performClick();
        // Row 3 opens GalleryActivity. Row 4 is an extra whose url points at the server's
        // page/extra401, which is read here over HTTP to check its content.
        assertEquals(GalleryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        row(tab.binding.recyclerView, 4).itemView.performClick();
        String page = shadowOf(main).getNextStartedActivity().getStringExtra("url");
        assertTrue(page.endsWith("page/extra401") && new String(new URL(page).openStream().readAllBytes(), UTF_8).contains("녹음 비하인드"));
        detail.binding.tabLayout.getTabAt(1).select();
        var info = detail.pagerAdapter.trackFragment;
        // The info tab's track list is filled only after its binding exists, hence the two
        // conditions.
        until(() -> info.binding != null && info.binding.trackList.getChildCount() > 0);
        assertEquals("푸른 밤의 노래", info.binding.titleText.getText().toString());
        detail.binding.songsButton.performClick();
        RecyclerView songs = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        assertEquals(3, songs.getAdapter().getItemCount());
        // Song titles carry a two-digit, one-based number, so position 2 starts with 03.
        assertTrue(((SongViewHolder) row(songs, 2)).binding.titleView.getText().toString().startsWith("03. "));
        ((SongViewHolder) row(songs, 0)).binding.itemLayout.performClick();
        // An audio song plays in PlaybackSpeedFragment in the player container. Row 2, a video
        // with id 1003, plays in PlayerVideoFragment once that reports ready.
        until(() -> player() instanceof PlaybackSpeedFragment audio && audio.binding.titleText.getText().toString().equals(media.get(0).title));
        ((SongViewHolder) row(songs, 2)).binding.itemLayout.performClick();
        until(() -> player() instanceof PlayerVideoFragment v && v.isVideoReady && v.currentItem != null && v.currentItem.id == 1003);
    }

    // L8, L17, L18, L1: a download goes to the DownloadManager and stores its tracks; once done it shows in the
    // offline list, which MainActivity opens without a network and which opens it, and in the sheet, which deletes it; rows
    @Test
    public void downloadAndOffline() throws Exception {
        var list = start(null, 101);
        var album = list.albums.get(0);
        var card = (AlbumListViewHolder) row(list.binding.recyclerView, 0);
        card.cardBinding.downloadButton.performClick();
        // Clicking download hides the button at once, and the redrawn card shows the bar at 0%.
        assertEquals(View.INVISIBLE, card.cardBinding.downloadButton.getVisibility());
        var p = ((AlbumListViewHolder) row(list.binding.recyclerView, 0)).cardBinding;
        assertTrue(p.progressBar.getVisibility() == View.VISIBLE && "0%".equals(p.progressTextView.getText().toString()));
        // The user number keys every lookup below; the download and track rows appear only when
        // the whole download finishes.
        var downloads = list.appController.database.downloadDao();
        int user = PreferenceUtil.getUserNo();
        assertEquals(View.INVISIBLE, p.downloadButton.getVisibility()); // on the redrawn card
        p.downloadButton.performClick(); // starts nothing more
        var seen = new ArrayList<>(List.of("0%")); // the shares shown, one main-thread message at a time
        // Runs main-thread messages one at a time, sleeping a millisecond when the looper is idle
        // so background work can post more. It records each change in the card's percent text
        // until the download row exists or 20000 rounds have passed.
        for (int i = 0; i < 20000 && downloads.findByUser(user).isEmpty(); i++) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(1);
            else shadowOf(Looper.getMainLooper()).runOneTask();
            String shown = ((AlbumListViewHolder) row(list.binding.recyclerView, 0)).cardBinding.progressTextView.getText().toString();
            if (!shown.equals(seen.get(seen.size() - 1))) seen.add(shown);
        }
        // With three tracks, one and two finished give 33% and 66% by truncation; any 100% drawn
        // after the row is stored is not recorded.
        assertEquals(List.of("0%", "33%", "66%"), seen);
        until(() -> !downloads.findByUser(user).isEmpty());
        p = ((AlbumListViewHolder) row(list.binding.recyclerView, 0)).cardBinding;
        // Once the download is stored, the card drops its bar and its percent text.
        assertTrue(p.progressBar.getVisibility() == View.GONE && p.progressTextView.getVisibility() == View.GONE);
        until(() -> ((MiniPlayerFragment) main.getSupportFragmentManager().findFragmentById(R.id.miniPlayerContainer)).miniPlayerVisible); // P4 counts them
        assertEquals(1, downloads.findByUser(user).size());
        assertEquals(album.albumNo, downloads.findByUser(user).get(0).albumNo);
        var tracks = list.appController.database.trackDao().findByUser(user);
        // One row per track, giving the album's three.
        assertEquals(3, tracks.size());
        for (var t : tracks) assertFalse(AppUtils.isCacheAvailable(MusicService.instance.downloadManager, t.trackKey));
        // Removing the active network makes the next MainActivity start the offline album list.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Intent down = shadowOf(buildActivity(MainActivity.class).setup().get()).getNextStartedActivity();
        assertEquals(OfflineAlbumListActivity.class.getName(), down.getComponent().getClassName());
        var offline = buildActivity(OfflineAlbumListActivity.class, down).setup().get();
        var offlineRow = (AlbumViewHolder) row(((OfflineAlbumListFragment) offline.getSupportFragmentManager().getFragments().get(0)).binding.albumList, 0);
        // Offline rows show the artist's name followed by a slash.
        assertTrue(offlineRow.binding.infoText.getText().toString().startsWith(album.artistName + " /"));
        offlineRow.binding.itemLayout.performClick();
        shown(main);
        // Clicking the row replaces the offline activity's only fragment with the album's detail.
        assertEquals(album.title, ((OfflineAlbumDetailFragment) offline.getSupportFragmentManager().getFragments().get(0)).binding.titleText.getText().toString());
        list.showAlbumSheet(album, 0);
        var sheet = ShadowDialog.getLatestDialog();
        // With the download present, the sheet's label turns primary-coloured and its row deletes.
        until(() -> ((TextView) sheet.findViewById(R.id.downloadLabel)).getCurrentTextColor() == main.getColor(R.color.text_primary));
        sheet.findViewById(R.id.downloadRow).performClick();
        // The database rows are gone at once; the cached track data goes later, hence the wait on
        // every track key.
        assertTrue(downloads.findByUser(user).isEmpty() && list.appController.database.trackDao().findByUser(user).isEmpty());
        until(() -> tracks.stream().noneMatch(t -> stored(t.trackKey)));
        list.binding.layoutButton.performClick();
        // The layout button is expected to switch the list's first item to view type 1.
        assertEquals(1, list.contentAdapter.getItemViewType(0));
    }

    // L8: a download goes on when My page opens before the album's tracks come; the list comes back without its download button
    @Test
    public void downloadOffTheList() throws Exception {
        var list = start(null, 101);
        var album = list.albums.get(0);
        // hold makes the test server keep the getAlbumContents call waiting, so My page opens
        // before the tracks arrive; releasing one permit lets that call answer.
        server.hold = "getAlbumContents";
        ((AlbumListViewHolder) row(list.binding.recyclerView, 0)).cardBinding.downloadButton.performClick();
        list.binding.menuButton.performClick();
        assertTrue(shown(main) instanceof MyPageFragment);
        server.hold = null;
        server.held.release(1);
        int user = PreferenceUtil.getUserNo();
        // The download finishes off screen and still stores all three tracks.
        until(() -> !list.appController.database.downloadDao().findByUser(user).isEmpty());
        assertEquals(3, list.appController.database.trackDao().findByUser(user).size());
        main.onBackPressed();
        // Going back shows the same list instance, not a new one.
        assertTrue(shown(main) == list);
        // A new album object means the list asked the server again rather than keeping its old
        // entries.
        until(() -> !list.loading && list.albums.size() == 1 && list.albums.get(0) != album); // the page asked again
        assertEquals(View.INVISIBLE, ((AlbumListViewHolder) row(list.binding.recyclerView, 0)).cardBinding.downloadButton.getVisibility());
    }
}
