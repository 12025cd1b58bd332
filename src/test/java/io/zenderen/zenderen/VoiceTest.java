package io.zenderen.zenderen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.VoicePlayerFragment;

import core.AppInstance;

import dialogs.MyArtistListDialog;

import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.QrScanActivity;
import io.zenderen.zenderen.fragment.VoiceArtistHomeFragment;
import io.zenderen.zenderen.fragment.VoiceBookFragment;
import io.zenderen.zenderen.fragment.VoiceCardMainFragment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import panels.ArtistSelectFragment;

import repository.AlbumRepository;

/** Voice artists (A jobs). */
public class VoiceTest extends AppTestBase {
    private MainActivity main;

    private void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private Fragment shown() {
        return main.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments().get(0);
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T open(int id, String key, int no) throws Exception {
        if (main == null) {
            signUpAndConfirm("mina@example.com", "secret12");
            loggedIn("mina@example.com");
            server.grantAlbum("mina@example.com", 104);
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        Bundle args = new Bundle();
        args.putInt(key, no);
        AppInstance.getNavigator().navigate(id, args);
        shadowOf(Looper.getMainLooper()).idle();
        return (T) shown();
    }

    private static void click(RecyclerView list, int row) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    private void playerOpensWith(int trackId) throws InterruptedException {
        until(() -> AppInstance.getNavigator().getCurrentDestination().getId() == R.id.voicePlayerFragment);
        assertEquals(trackId, AlbumRepository.getCurrentMedia().getValue().media.id);
    }

    // A1 artist home and toolbar on scroll, A3 collection, A2 play all
    @Test
    public void artistHomeCollectionAndPlayAll() throws Exception {
        VoiceArtistHomeFragment home = open(R.id.voiceArtistHomeFragment, "artistNo", 1);
        until(() -> home.artist != null && home.binding.collectionButton.getVisibility() == View.VISIBLE);
        assertEquals("하늘빛", home.binding.artistNameText.getText().toString());
        assertEquals("2", home.binding.countText.getText().toString());
        new app.listeners.VoiceArtistHomeListener(home).onScrollChange(home.binding.scrollView, 0, 5000, 0, 0);
        assertEquals(main.getColor(R.color.toolbar_scrolled), ((ColorDrawable) home.binding.toolbar.getBackground()).getColor());
        home.binding.collectionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        VoiceBookFragment book = (VoiceBookFragment) shown();
        until(() -> book.book != null);
        assertEquals("하늘빛 목소리 책", book.binding.titleText.getText().toString());
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        VoiceArtistHomeFragment again = (VoiceArtistHomeFragment) shown();
        until(() -> again.artist != null);
        again.binding.playAllButton.performClick();
        playerOpensWith(1031);
    }

    // A4 read a voice book, A5 filter it, A6 play its voices, A7 play through my artist
    @Test
    public void voiceBookFilterAndPlay() throws Exception {
        VoiceBookFragment book = open(R.id.voiceBookFragment, "bookNo", 502);
        until(() -> book.book != null);
        assertEquals(1, book.binding.recyclerView.getAdapter().getItemCount());
        book.binding.filterText.performClick();
        ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(R.id.voiceBookList);
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        assertEquals("FAVORITE", book.filterType);
        assertEquals(0, book.binding.recyclerView.getAdapter().getItemCount());
        book.binding.filterText.performClick();
        rows = ShadowDialog.getLatestDialog().findViewById(R.id.voiceBookList);
        rows.getChildAt(rows.getChildCount() - 2).performClick();
        book.binding.playButton.performClick();
        playerOpensWith(1032);
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        VoiceBookFragment back = (VoiceBookFragment) shown();
        until(() -> back.book != null);
        back.binding.artistButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MyArtistListDialog mine = (MyArtistListDialog) back.getChildFragmentManager().findFragmentByTag("VoiceMyArtistListDialog");
        RecyclerView list = mine.getView().findViewById(R.id.recyclerView);
        until(() -> list.getAdapter() != null);
        click(list, 0);
        playerOpensWith(1031);
    }

    // A8 voice cards, A9 artist row, A10 popular artist, A11 all artists, A12 my artists, A13 artist selection
    @Test
    public void voiceCardsAndArtistLists() throws Exception {
        VoiceCardMainFragment cards = open(R.id.voiceCardMainFragment, "none", 0);
        until(() -> cards.adapter != null && cards.binding.artistContainer.getChildCount() == 3);
        assertEquals(6, cards.adapter.getItemCount());
        assertEquals(2, cards.binding.viewPager.getCurrentItem());
        cards.binding.artistContainer.getChildAt(1).performClick();
        assertEquals(R.id.voiceArtistHomeFragment, AppInstance.getNavigator().getCurrentDestination().getId());
        Fragment all = open(R.id.voiceAllArtistListFragment, "none", 0);
        RecyclerView rows = all.getView().findViewById(R.id.recyclerView);
        until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        click(rows, 2);
        assertEquals(R.id.voiceArtistHomeFragment, AppInstance.getNavigator().getCurrentDestination().getId());
        Fragment mine = open(R.id.voiceMyArtistListFragment, "none", 0);
        RecyclerView myRows = mine.getView().findViewById(R.id.recyclerView);
        until(() -> myRows.getAdapter() != null);
        assertEquals(2, myRows.getAdapter().getItemCount());
        click(myRows, 0);
        assertEquals(R.id.voiceArtistCollectionFragment, AppInstance.getNavigator().getCurrentDestination().getId());
        ArtistSelectFragment select = open(R.id.artistSelectFragment, "none", 0);
        until(() -> select.adapter != null);
        assertEquals("3", select.binding.totalCountText.getText().toString());
    }

    // A14 open the voice player, A16 its track and song list, A15 controls, A17 register with A2O (first-time dialog)
    @Test
    public void voicePlayerPlaysTogglesAndRegisters() throws Exception {
        VoicePlayerFragment player = open(R.id.voicePlayerFragment, "trackNo", 1031);
        until(() -> player.voiceTrack != null && player.songList.size() == 3);
        assertEquals("좋은 아침", player.binding.titleText.getText().toString());
        assertTrue(player.player.getPlayWhenReady());
        player.binding.mainPlayerSubSurface.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.INVISIBLE, player.binding.optionButton.getVisibility());
        player.binding.altActionLayout.performClick();
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dontshowBlock) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        until(() -> server.member("mina@example.com").a2oTracks.contains("1031"));
    }

    // A19 the "my" sheet, A22 options, A20 save the card image, A21 download the voice
    @Test
    public void voicePlayerMySheetActions() throws Exception {
        VoicePlayerFragment player = open(R.id.voicePlayerFragment, "trackNo", 1031);
        until(() -> player.voiceTrack != null);
        player.binding.backButton.performClick();
        Dialog my = ShadowDialog.getLatestDialog();
        my.findViewById(R.id.active_date_first).performClick();
        assertEquals(1, ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.optionList)).getChildCount());
        player.binding.backButton.performClick();
        try {
            ShadowDialog.getLatestDialog().findViewById(R.id.active_date_second).performClick();
        } catch (RuntimeException closingFails) {
            // The host cannot close the gallery entry's stream on Java 17 (java.io not opened to Robolectric).
        }
        assertTrue(player.imageFile.exists());
        assertEquals(1, shadowOf(main.getContentResolver()).getInsertStatements().size());
        player.binding.backButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.active_date_third).performClick();
        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        assertTrue(shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString().endsWith("1031.wav"));
    }

    // A18 a scanned code is refused (the purchase check), then the return from log-in reloads the card
    @Test
    public void voicePlayerScanRefusedAndLoginReturn() throws Exception {
        VoicePlayerFragment player = open(R.id.voicePlayerFragment, "trackNo", 1031);
        until(() -> player.voiceTrack != null);
        player.binding.optionButton.performClick();
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(QrScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        shadowOf(main).receiveResult(scan.intent, 4000, new Intent().putExtra("serialnumber", "ABCD1234EFGH5678"));
        until(() -> main.getString(R.string.unknown_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.member("mina@example.com").albums.size());
        player.binding.titleText.setText("");
        player.binding.optionButton.performClick();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, 5000, null);
        until(() -> player.binding.titleText.length() > 0);
        assertEquals(1031, AlbumRepository.getOpenRequest().getValue().track.id);
    }
}
