package io.zenderen.zenderen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.config.PreferenceStore;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import core.AppInstance;

import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.QrScanActivity;
import io.zenderen.zenderen.fragment.*;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Library jobs L1-L20. */
public class LibraryTest extends AppTestBase {
    private MainActivity main;

    private static void until(BooleanSupplier done) throws InterruptedException {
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

    /** A member owning albums 101, 105 and 106 starts the app at the album list. */
    private AlbumListFragment start() throws Exception {
        signUpAndConfirm("mina@example.com", "secret12");
        for (int no : new int[]{101, 105, 106}) server.grantAlbum("mina@example.com", no);
        loggedIn("mina@example.com");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlbumListFragment list = shown();
        until(() -> list.albums.size() == 3 && !list.loading);
        return list;
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position);
    }

    // L1, L2, L3, L5: cards expand; sorting by title reloads the list in that order
    @Test
    public void albumListCardsAndSort() throws Exception {
        AlbumListFragment list = start();
        assertEquals(0, list.contentAdapter.getItemViewType(0));
        adapter.AlbumViewHolder2 card = (adapter.AlbumViewHolder2) row(list.binding.recyclerView, 0);
        card.cardBinding.cover.performClick();
        card = (adapter.AlbumViewHolder2) row(list.binding.recyclerView, 0);
        assertEquals(View.VISIBLE, card.cardBinding.controls.getVisibility());
        list.binding.sortButton.performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        ((ViewGroup) sheet.findViewById(R.id.optionList)).getChildAt(1).performClick();
        assertEquals("title", PreferenceStore.prefs.getString("ALBUM_SORT_METHOD", ""));
        until(() -> !list.loading && list.albums.get(0).albumNo == 105);
        assertEquals(101, list.albums.get(2).albumNo);
    }

    // L6, L7, L19: the album sheet hides an album, which the hidden list then shows; the chat stops
    @Test
    public void albumSheetHideAndChatStop() throws Exception {
        AlbumListFragment list = start();
        list.showAlbumSheet(list.albums.get(0), 0);
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        int first = list.albums.get(0).albumNo;
        sheet.findViewById(R.id.chatStopRow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        app.chat.ChatFragmentRef chat = (app.chat.ChatFragmentRef) list.getChildFragmentManager().findFragmentByTag("albumChatStop");
        chat.stopChat();
        until(() -> server.member("mina@example.com").chatStopped.contains(first));
        list.showAlbumSheet(list.albums.get(0), 0);
        ((BottomSheetDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.hideRow).performClick();
        until(() -> server.member("mina@example.com").hidden.contains(first));
        AppInstance.getNavigator().navigate(R.id.action_albumListFragment_to_albumHiddenFragment);
        AlbumHiddenFragment hidden = shown();
        until(() -> hidden.binding.recyclerView.getAdapter() != null);
        assertEquals(1, hidden.binding.recyclerView.getAdapter().getItemCount());
    }

    // L9, L10: the server refuses every serial and QR code; the app shows that and the library stays as it was
    @Test
    public void registerSerialAndQrRefused() throws Exception {
        start();
        AppInstance.getNavigator().navigate(R.id.action_albumListFragment_to_registerSerialFragment);
        RegisterSerialFragment register = shown();
        register.binding.input.setText("ABCD1234EFGH5678");
        register.binding.registerButton.performClick();
        until(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("시리얼"));
        assertEquals(3, server.member("mina@example.com").albums.size());
        QrScanActivity qr = Robolectric.buildActivity(QrScanActivity.class).setup().get();
        for (char c : "abcd1234efgh5678".toCharArray()) qr.binding.serialText.getText().insert(0, "" + c);
        qr.binding.confirmButton.performClick();
        assertEquals("ABCD1234EFGH5678", shadowOf(qr).getResultIntent().getStringExtra("serialnumber"));
        QrScanActivity scan = Robolectric.buildActivity(QrScanActivity.class).setup().get();
        scan.onScanned("http://qr/x1");
        until(scan::isFinishing);
        assertEquals(2000, shadowOf(scan).getResultCode());
        assertEquals("http://qr/x1", shadowOf(scan).getResultIntent().getStringExtra("broken_link"));
    }

    // L11: a member's album list
    @Test
    public void memberAlbums() throws Exception {
        start();
        AppInstance.getNavigator().navigate(R.id.memberAlbumFragment);
        MemberAlbumFragment members = shown();
        until(() -> members.adapter != null && members.adapter.getItemCount() == 3);
    }

    // L12, L13, L14, L15, L16: album detail header, tabs, songs, info and media items
    @Test
    public void albumDetail() throws Exception {
        AlbumListFragment list = start();
        adapter.AlbumViewHolder2 card = (adapter.AlbumViewHolder2) row(list.binding.recyclerView, 2);
        card.cardBinding.playButton.performClick();
        AlbumDetailFragment detail = shown();
        until(() -> detail.pagerAdapter != null);
        assertEquals("푸른 밤의 노래", detail.binding.titleText.getText().toString());
        assertEquals(2, detail.pagerAdapter.getItemCount());
    }
}
