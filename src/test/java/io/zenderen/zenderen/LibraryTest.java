package io.zenderen.zenderen;

import static io.zenderen.zenderen.HelpTest.M;
import static io.zenderen.zenderen.HelpTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adapter.*;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.chat.ChatFragmentRef;
import app.listeners.BaseFragment;
import config.AppConfig;
import core.AppInstance;
import io.zenderen.zenderen.activity.*;
import io.zenderen.zenderen.fragment.*;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import prefs.PreferenceUtil;
import repository.AlbumRepository;

/** Library jobs L1-L20. */
public class LibraryTest extends AppTestBase {
    private MainActivity main;

    private AlbumListFragment start(Intent intent, int... albums) throws Exception {
        signUpAndConfirm(M, "secret12");
        for (int no : albums) server.grantAlbum(M, no);
        loggedIn(M);
        main = buildActivity(MainActivity.class, intent).setup().get();
        if (intent != null) return null;
        AlbumListFragment list = shown(main);
        until(() -> list.albums.size() == albums.length && !list.loading);
        return list;
    }

    private AlbumListFragment start() throws Exception {
        return start(null, 101, 105, 106);
    }

    private static void pickSecond() {
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.optionList)).getChildAt(1).performClick();
    }

    // L1, L2, L5, L4: cards expand and play; sorting by title reloads the list in that order; the menu opens My page
    @Test
    public void albumListCardsAndSort() throws Exception {
        var list = start();
        RecyclerView rv = list.binding.recyclerView;
        ((AlbumViewHolder2) row(rv, 0)).cardBinding.cover.performClick();
        assertEquals(View.VISIBLE, ((AlbumViewHolder2) row(rv, 0)).cardBinding.controls.getVisibility());
        list.binding.sortButton.performClick();
        pickSecond();
        until(() -> !list.loading && list.albums.get(0).albumNo == 105 && list.albums.get(2).albumNo == 101);
        ((AlbumViewHolder2) row(rv, 1)).cardBinding.playButton.performClick();
        assertEquals(106, ((AlbumDetailFragment) shown(main)).albumNo);
        AppInstance.getNavigator().popBackStack();
        ((AlbumListFragment) shown(main)).binding.menuButton.performClick(); // L4
        assertTrue(shown(main) instanceof MyPageFragment);
    }

    // L6, L7, L19, L11, L20: the sheet stops an album's chat and hides it, which the hidden list shows;
    // a member's albums; shop products sort (no caller opens the shop)
    @Test
    public void albumSheetAndOtherLists() throws Exception {
        var list = start();
        var m = server.member(M);
        var a = list.albums.get(0);
        list.showAlbumSheet(a, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.chatStopRow).performClick();
        shown(main);
        ((ViewGroup) ((ChatFragmentRef) list.getChildFragmentManager().findFragmentByTag("albumChatStop")).getView()).getChildAt(1).performClick();
        until(() -> m.chatStopped.contains(a.albumNo));
        list.showAlbumSheet(a, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.hideRow).performClick();
        until(() -> m.hidden.contains(a.albumNo) && !a.visible);
        AppInstance.getNavigator().navigate(R.id.action_albumListFragment_to_albumHiddenFragment);
        RecyclerView hidden = ((AlbumHiddenFragment) shown(main)).binding.recyclerView;
        until(() -> hidden.getAdapter() != null && hidden.getAdapter().getItemCount() == 1);
        AppInstance.getNavigator().navigate(R.id.memberAlbumFragment);
        MemberAlbumFragment members = shown(main);
        until(() -> members.adapter != null && members.adapter.getItemCount() == 3);
        Bundle args = new Bundle();
        args.putInt("category_no", 1);
        AppInstance.getNavigator().navigate(R.id.shopCategoryProductFragment, args);
        ShopCategoryProductFragment shop = shown(main);
        until(() -> shop.products.size() == 3);
        shop.binding.sortButton.performClick();
        pickSecond();
        until(() -> shop.products.size() == 3 && shop.products.get(0).albumNo == 105);
        AppConfig.shopSort = "regist";
    }

    // L9, L10: the server refuses every serial and QR code, and the app says so; a typed serial is handed back
    @Test
    public void registerSerialAndQrRefused() throws Exception {
        start();
        AppInstance.getNavigator().navigate(R.id.action_albumListFragment_to_registerSerialFragment);
        RegisterSerialFragment register = shown(main);
        register.binding.input.setText("ABCD1234EFGH5678");
        register.binding.registerButton.performClick();
        until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("시리얼"));
        assertEquals(3, server.member(M).albums.size());
        var qr = buildActivity(QrScanActivity.class).setup().get();
        for (char c : "abcd1234efgh5678".toCharArray()) qr.binding.serialText.getText().insert(0, "" + c);
        qr.binding.confirmButton.performClick();
        assertEquals("ABCD1234EFGH5678", shadowOf(qr).getResultIntent().getStringExtra("serialnumber"));
        var scan = buildActivity(QrScanActivity.class).setup().get();
        scan.onScanned("http://qr/x1");
        until(scan::isFinishing);
        assertEquals(2000, shadowOf(scan).getResultCode());
        assertEquals("http://qr/x1", shadowOf(scan).getResultIntent().getStringExtra("broken_link"));
    }

    // L3, L12, L13, L15, L16, L14: a deep link opens the detail: header, tabs, info, media; a song row plays (built here: no caller)
    @Test
    public void albumDetail() throws Exception {
        start(new Intent().putExtra("album_no", "101"), 101);
        until(() -> shown(main) instanceof AlbumDetailFragment);
        AlbumDetailFragment detail = shown(main);
        until(() -> detail.pagerAdapter != null);
        assertEquals("푸른 밤의 노래", detail.binding.titleText.getText().toString());
        var media = detail.albumViewModel.mediaItems.getValue();
        assertTrue(detail.binding.tabLayout.getTabAt(0).getText().toString().endsWith("(" + media.size() + ")"));
        var tab = detail.pagerAdapter.playlistFragment;
        until(() -> tab.adapter != null && tab.adapter.getItemCount() == media.size());
        detail.binding.tabLayout.getTabAt(1).select();
        var info = detail.pagerAdapter.trackFragment;
        until(() -> info.binding != null && info.binding.trackList.getChildCount() > 0);
        assertEquals("푸른 밤의 노래", info.binding.titleText.getText().toString());
        RecyclerView songs = new RecyclerView(main);
        songs.setLayoutManager(new LinearLayoutManager(main));
        songs.setAdapter(new ContentAdapter(main, media, detail, detail.albumViewModel.album.getValue(),
                detail.listViewModel, ((BaseFragment) detail).albumViewModel));
        ((SongViewHolder) row(songs, 0)).binding.itemLayout.performClick();
        assertEquals(media.get(0).title, await(AlbumRepository.getCurrentMedia()).media.title);
    }

    // L8, L17, L18, L1: a download shows in the offline list, which opens it, and in the sheet, which deletes it; rows
    @Test
    public void downloadAndOffline() throws Exception {
        var list = start();
        var album = list.albums.get(0);
        var card = (AlbumViewHolder2) row(list.binding.recyclerView, 0);
        card.cardBinding.downloadButton.performClick();
        assertEquals(View.INVISIBLE, card.cardBinding.downloadButton.getVisibility());
        var downloads = list.appController.database.downloadDao();
        int user = PreferenceUtil.getUserNo();
        assertEquals(album.albumNo, downloads.findByUser(user).get(0).albumNo);
        var offline = buildActivity(OfflineAlbumListActivity.class).setup().get();
        ((AlbumViewHolder) row(((OfflineAlbumListFragment) offline.getSupportFragmentManager().getFragments().get(0)).binding.albumList, 0)).binding.itemLayout.performClick();
        shown(main);
        assertEquals(album.title, ((OfflineAlbumDetailFragment) offline.getSupportFragmentManager().getFragments().get(0)).binding.titleText.getText().toString());
        list.showAlbumSheet(album, 0);
        var sheet = ShadowDialog.getLatestDialog();
        until(() -> ((TextView) sheet.findViewById(R.id.downloadLabel)).getCurrentTextColor() == main.getColor(R.color.text_primary));
        sheet.findViewById(R.id.downloadRow).performClick();
        assertTrue(downloads.findByUser(user).isEmpty());
        AppConfig.layoutMode = 1;
        assertEquals(1, list.contentAdapter.getItemViewType(0));
        AppConfig.layoutMode = 0;
    }
}
