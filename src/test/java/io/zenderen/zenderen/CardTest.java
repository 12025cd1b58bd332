package io.zenderen.zenderen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.GalleryDetailFragment;
import app.listeners.GalleryFragment;
import app.listeners.SwiperDialogClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import core.AppInstance;

import io.zenderen.zenderen.activity.CardViewActivity;
import io.zenderen.zenderen.activity.FullscreenAudioPlayerActivity;
import io.zenderen.zenderen.activity.GalleryActivity;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.common.MusicService;
import io.zenderen.zenderen.fragment.SwiperFragment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;

import playback.PlaybackController;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Cards, swiper and gallery (C jobs). */
public class CardTest extends AppTestBase {
    private MainActivity main;

    private void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private void member() throws Exception {
        signUpAndConfirm("mina@example.com", "secret12");
        loggedIn("mina@example.com");
        server.grantAlbum("mina@example.com", 101);
    }

    private void playing() throws InterruptedException {
        ExoPlayer player = MusicService.instance.player;
        until(() -> PlaybackController.queue("AUDIO").size() == 2 && player.getCurrentMediaItem() != null && player.getCurrentMediaItem().mediaId.startsWith("1001_"));
    }

    private <T extends Activity> T start(Class<T> type, String key, int no) throws Exception {
        member();
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, no)).setup().get();
    }

    private SwiperFragment swiper() throws Exception {
        member();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putInt("albumNo", 101);
        AppInstance.getNavigator().navigate(R.id.swiperFragment, args);
        shadowOf(Looper.getMainLooper()).idle();
        SwiperFragment swiper = (SwiperFragment) main.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments().get(0);
        until(() -> swiper.pagerAdapter != null && swiper.audioSize > 0);
        return swiper;
    }

    // C1 open the swiper, C2 endless pager, C3 reveal a card, C4 menu PLAYALL, C5 play
    @Test
    public void swiperShowsCardsAndPlays() throws Exception {
        SwiperFragment swiper = swiper();
        assertEquals(5, swiper.contentCount);
        assertEquals(15, swiper.pagerItems.size());
        assertEquals(5, swiper.binding.viewPager.getCurrentItem());
        assertEquals(7, swiper.binding.menuLayout.getChildCount());
        until(() -> swiper.items.get(5).isShown);
        swiper.binding.viewPager.setCurrentItem(6, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, swiper.currentIndex);
        swiper.binding.menuLayout.getChildAt(0).performClick();
        playing();
    }

    // C6 PC-view code, C7 second confirmation sheet (no first-commit caller), C4 ALBUMINFO
    @Test
    public void swiperPcCodeConfirmSheetAndAlbumInfo() throws Exception {
        SwiperFragment swiper = swiper();
        swiper.binding.menuLayout.getChildAt(6).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        String code = server.member("mina@example.com").pcViewCode;
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().startsWith(code));
        swiper.binding.menuLayout.getChildAt(2).performClick();
        assertEquals(R.id.albumDetailFragment, AppInstance.getNavigator().getCurrentDestination().getId());
        AppInstance.getNavigator().popBackStack();
        BottomSheetDialog first = new BottomSheetDialog(main);
        new SwiperDialogClickListener(swiper, true, first, main, swiper.album).onClick(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        playing();
    }

    // C8 view a photo card and flip it
    @Test
    public void cardViewShowsAndFlips() throws Exception {
        CardViewActivity card = start(CardViewActivity.class, "cardNo", 203);
        until(() -> card.card != null);
        assertEquals("푸른 밤 카드", card.binding.titleText.getText().toString());
        card.binding.cardLayout.performClick();
        assertEquals(View.VISIBLE, card.binding.backImage.getVisibility());
    }

    // C9 play a card full screen, then its instrumental
    @Test
    public void fullscreenCardPlaysOriginalThenInstrumental() throws Exception {
        FullscreenAudioPlayerActivity player = start(FullscreenAudioPlayerActivity.class, "cardNo", 203);
        until(() -> player.player.isPlaying());
        String uri = player.player.getCurrentMediaItem().localConfiguration.uri.toString();
        assertTrue(uri, uri.endsWith("1001.wav"));
        player.binding.trackSwitch.performClick();
        assertTrue(player.player.getPlayWhenReady() && player.player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("1001i.wav"));
    }

    // C10 open the gallery, C11 tabs and list/grid, C12 detail, C14 download, C13 back
    @Test
    public void galleryBrowseDetailDownloadAndBack() throws Exception {
        GalleryActivity gallery = start(GalleryActivity.class, "albumNo", 101);
        until(() -> gallery.getSupportFragmentManager().findFragmentByTag("GalleryFragment") != null);
        GalleryFragment list = (GalleryFragment) gallery.getSupportFragmentManager().findFragmentByTag("GalleryFragment");
        assertEquals(3, list.binding.tabLayout.getTabCount());
        assertEquals(3, list.filteredItems.size());
        list.binding.tabLayout.getTabAt(2).select();
        assertEquals(1, list.filteredItems.size());
        list.binding.gridToggle.performClick();
        assertEquals(View.VISIBLE, list.binding.gridRecycler.getVisibility());
        list.binding.listToggle.performClick();
        list.binding.tabLayout.getTabAt(0).select();
        RecyclerView rows = list.binding.listRecycler;
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.galleryImage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GalleryDetailFragment detail = (GalleryDetailFragment) gallery.getSupportFragmentManager().findFragmentByTag("GalleryDetailFragment");
        assertEquals(301, detail.gallery.itemNo);
        detail.binding.downloadButton.performClick();
        until(() -> server.member("mina@example.com").downloads.contains(301));
        detail.binding.backButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(gallery.getSupportFragmentManager().findFragmentByTag("GalleryFragment").isVisible());
    }
}
