package io.zenderen.zenderen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.*;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;
import app.listeners.*;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import core.AppInstance;
import io.zenderen.zenderen.activity.*;
import io.zenderen.zenderen.common.MusicService;
import io.zenderen.zenderen.fragment.SwiperFragment;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;
import playback.PlaybackController;

/** Cards, swiper and gallery (C jobs). */
public class CardTest extends AppTestBase {
    private static final String M = "mina@example.com";

    private <T extends Activity> T start(Class<T> type, String key, int no) throws Exception {
        signUpAndConfirm(M, "secret12");
        loggedIn(M);
        server.grantAlbum(M, 101);
        return buildActivity(type, new Intent().putExtra(key, no)).setup().get();
    }

    private void playing() throws InterruptedException {
        ExoPlayer player = MusicService.instance.player;
        until(() -> PlaybackController.queue("AUDIO").size() == 2 && player.getMediaItemCount() == 2
                && player.getMediaItemAt(0).localConfiguration.uri.getPath().endsWith("/1001.wav") && player.getPlayWhenReady());
    }

    private static String uri(ExoPlayer player) {
        return String.valueOf(player.getCurrentMediaItem() == null ? null : player.getCurrentMediaItem().localConfiguration.uri);
    }

    private SwiperFragment swiper() throws Exception {
        MainActivity main = start(MainActivity.class, "none", 0);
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
        until(() -> swiper.items.get(5).isShown);
        swiper.binding.viewPager.setCurrentItem(6, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        swiper.binding.viewPager.setCurrentItem(10, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(20, swiper.items.size());
        swiper.binding.menuLayout.getChildAt(0).performClick();
        playing();
    }

    // C6 PC-view code, C4 ALBUMINFO, C7 second confirmation sheet (no first-commit caller)
    @Test
    public void swiperPcCodeInfoAndSheet() throws Exception {
        SwiperFragment swiper = swiper();
        swiper.binding.menuLayout.getChildAt(6).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView code = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(code.getText().toString().startsWith(server.member(M).pcViewCode));
        swiper.binding.menuLayout.getChildAt(2).performClick();
        assertEquals(R.id.albumDetailFragment, AppInstance.getNavigator().getCurrentDestination().getId());
        AppInstance.getNavigator().popBackStack();
        new SwiperDialogClickListener(swiper, true, new BottomSheetDialog(swiper.activity), swiper.activity, swiper.album).onClick(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        playing();
    }

    // C8 view a photo card and flip it; C9 play a card full screen, then its instrumental
    @Test
    public void cardViewAndFullscreenPlayer() throws Exception {
        CardViewActivity card = start(CardViewActivity.class, "cardNo", 203);
        until(() -> card.card != null);
        assertEquals("푸른 밤 카드", card.binding.titleText.getText().toString());
        card.binding.cardLayout.performClick();
        assertEquals(View.VISIBLE, card.binding.backImage.getVisibility());
        FullscreenAudioPlayerActivity full = buildActivity(FullscreenAudioPlayerActivity.class, new Intent().putExtra("cardNo", 203)).setup().get();
        until(() -> full.player.getPlayWhenReady() && uri(full.player).endsWith("1001.wav"));
        full.binding.trackSwitch.performClick();
        assertTrue(full.player.getPlayWhenReady() && uri(full.player).endsWith("1001i.wav"));
        full.binding.trackSwitch.performClick();
    }

    // C10 open the gallery, C11 tabs and list/grid, C12 detail, C14 download, C13 back
    @Test
    public void galleryDetailDownloadAndBack() throws Exception {
        GalleryActivity gallery = start(GalleryActivity.class, "albumNo", 101);
        FragmentManager fm = gallery.getSupportFragmentManager();
        until(() -> fm.findFragmentByTag("GalleryFragment") != null);
        GalleryFragment list = (GalleryFragment) fm.findFragmentByTag("GalleryFragment");
        assertEquals(3, list.binding.tabLayout.getTabCount());
        list.binding.tabLayout.getTabAt(2).select();
        assertEquals(1, list.filteredItems.size());
        list.binding.gridToggle.performClick();
        assertEquals(View.VISIBLE, list.binding.gridRecycler.getVisibility());
        RecyclerView rows = list.binding.gridRecycler;
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.galleryImage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GalleryDetailFragment detail = (GalleryDetailFragment) fm.findFragmentByTag("GalleryDetailFragment");
        assertEquals(303, detail.gallery.itemNo);
        detail.binding.downloadButton.performClick();
        until(() -> server.member(M).downloads.contains(303));
        detail.binding.backButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fm.findFragmentByTag("GalleryFragment").isVisible());
    }
}
