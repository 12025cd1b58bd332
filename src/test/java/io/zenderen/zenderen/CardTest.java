/*
 * Drives the album swiper, its cards and the gallery through taps and drags on MainActivity and
 * the activities it starts, against the shared server. Each test reaches its swiper through
 * swiper(), which signs the member up once per test and grants albums, then checks the outcome
 * through the players' state, the server's member record, dialogs and toasts. Playback is checked
 * on MusicService's ExoPlayer and on the video and full-screen players, each of which pauses the
 * others. The voice test keeps chosen server replies back with hold and held, so replies arriving
 * after the queue has moved can be checked.
 */
package io.zenderen.zenderen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.*;
import android.view.*;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;
import app.listeners.*;
import config.ApiConstants;
import core.AppInstance;
import io.zenderen.zenderen.activity.*;
import io.zenderen.zenderen.common.MusicService;
import io.zenderen.zenderen.fragment.*;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.*;
import playback.PlaybackController;
import repository.AlbumRepository;

/** Cards, swiper and gallery. */
public class CardTest extends AppTestBase {
    /**
     * The one member every test signs up as; loggedIn reads its password back from the server.
     */
    private static final String M = "mina@example.com";
    /**
     * Null at each test's start, because JUnit makes a new instance per test; that is what makes
     * swiper() sign up once per test, and each later call replaces it with a new MainActivity.
     */
    private MainActivity main;

    private void playing() throws InterruptedException {
        ExoPlayer player = MusicService.instance.player;
        // getPlayWhenReady is the request to play, so this holds once both tracks are queued with
        // 1001 first, even before sound is ready.
        until(() -> PlaybackController.queue("AUDIO").size() == 2 && player.getMediaItemCount() == 2
                && player.getMediaItemAt(0).localConfiguration.uri.getPath().endsWith("/1001.wav") && player.getPlayWhenReady());
    }

    private static String uri(ExoPlayer player) {
        // String.valueOf turns a missing current item into the text null, so the endsWith checks
        // fail instead of throwing.
        return String.valueOf(player.getCurrentMediaItem() == null ? null : player.getCurrentMediaItem().localConfiguration.uri);
    }

    private static void idle(int seconds) {
        // Advances the main looper's clock by the given seconds, running every task that falls due
        // in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The album (a link the app opened with) and its swiper from the detail's button; the first call signs up, owning albums 101 and 102. */
    private SwiperFragment swiper(int albumNo) throws Exception {
        // Sign-up, log-in and the grants of 101 and 102 happen on the first call only; album 105
        // stays ungranted for lockedSwiperRefuses, and 104 is granted by the test that needs it.
        if (main == null) {
            signUpAndConfirm(M, "secret12");
            loggedIn(M);
            server.grantAlbum(M, 101);
            server.grantAlbum(M, 102);
        }
        // The album number goes in as a string extra; AppTestBase destroys each MainActivity built
        // here when the test ends.
        main = buildActivity(MainActivity.class, new Intent().putExtra("album_no", "" + albumNo)).setup().get();
        until(() -> shown(main) instanceof AlbumDetailFragment);
        ((AlbumDetailFragment) shown(main)).binding.swiperButton.performClick();
        SwiperFragment swiper = shown(main);
        // The swiper is ready once its adapter exists and every item has its pager page.
        until(() -> swiper.pagerAdapter != null && swiper.items.size() == swiper.pagerItems.size());
        return swiper;
    }

    /** Drags the pager a page at a time, towards later pages for a positive count. */
    private static void drag(SwiperFragment swiper, int pages) {
        View pager = swiper.binding.viewPager;
        // dx moves the finger half the pager's width against the paging direction: on a 1000-wide
        // pager x is 500 and dx is -500 for one page forward, so the finger goes from the middle
        // to the left edge.
        float x = pager.getWidth() / 2f, y = pager.getHeight() / 2f, dx = Math.signum(pages) * -x;
        for (int p = 0; p < Math.abs(pages); p++) {
            long t = SystemClock.uptimeMillis();
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            // Five moves 10 ms apart, then the UP at 60 ms, make a steady drag as a finger would.
            for (int i = 1; i <= 5; i++) {
                pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x + dx * i / 5, y, 0));
            }
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x + dx, y, 0));
            // A second of looper time lets the page settle before the next drag starts from the
            // middle again.
            idle(1);
        }
    }

    /** Taps the page on screen; gives the activity it started, if any. */
    private static <T extends Activity> T tapPage(SwiperFragment swiper, Class<T> started) {
        ((RecyclerView) swiper.binding.viewPager.getChildAt(0)).findViewHolderForAdapterPosition(swiper.binding.viewPager.getCurrentItem()).itemView.performClick();
        // ViewPager2's only child is its RecyclerView, so the page on screen is the holder at the
        // current item; the activity it asked for is read from the shadow, and a null class leaves
        // that intent unbuilt.
        Intent next = shadowOf(swiper.activity).getNextStartedActivity();
        return started == null ? null : buildActivity(started, next).setup().get();
    }

    // C1 open the swiper, C3 reveal and flip a card, C5 play from a page
    @Test
    public void swiperShowsCardsAndPlays() throws Exception {
        SwiperFragment swiper = swiper(101);
        idle(4);
        // After 4 s the item at index contentCount has been revealed, and at least one card has
        // flipped without a touch.
        assertTrue(swiper.items.get(swiper.contentCount).isShown);
        assertTrue(swiper.items.stream().anyMatch(item -> item.type.equals("CARD") && item.isFlipped));
        // Tapping the second page plays the album as a queue of both tracks, starting from 1001,
        // with the tapped 1002 as the current media.
        drag(swiper, 1);
        tapPage(swiper, null);
        playing();
        assertEquals(1002, AlbumRepository.getCurrentMedia().getValue().media.id);
    }

    // C2 dragging past the last page and back past the first keeps moving through the cards
    @Test
    public void swiperDragsThroughBothEnds() throws Exception {
        SwiperFragment swiper = swiper(101);
        int n = swiper.contentCount;
        // Both counts are whole multiples of n, apart from the one extra forward page, so landing
        // on index 1 both times shows the position wraps at each end instead of stopping.
        drag(swiper, 2 * n + 1);
        assertEquals(1, swiper.currentIndex);
        drag(swiper, -4 * n);
        assertEquals(1, swiper.currentIndex);
    }

    // C5 a locked album's page refuses to play
    @Test
    public void lockedSwiperRefuses() throws Exception {
        // The member was never granted album 105, so its page may only toast the restriction.
        SwiperFragment swiper = swiper(105);
        tapPage(swiper, null);
        assertEquals(main.getString(R.string.player_restricted_item), ShadowToast.getTextOfLatestToast());
    }

    // C6 PC-view code, C4 ALBUMINFO, C4 PLAYALL and C7 its confirmation sheet, on an audio, a video and a voice album (the voice player drives the queue)
    @Test
    public void swiperPcCodeInfoAndSheet() throws Exception {
        SwiperFragment swiper = swiper(101);
        // Menu entries are picked by position: 6 opens the PC-view code, 2 the album info and 0
        // play-all.
        swiper.binding.menuLayout.getChildAt(6).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView code = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(code.getText().toString().startsWith(server.member(M).pcViewCode));
        swiper.binding.menuLayout.getChildAt(2).performClick();
        assertEquals(R.id.albumDetailFragment, AppInstance.getNavigator().getCurrentDestination().getId());
        // Back returns to a new SwiperFragment whose menu is built again, so the old reference is
        // not reused.
        main.onBackPressed();
        SwiperFragment again = shown(main);
        until(() -> again.binding.menuLayout.getChildCount() > 0);
        again.binding.menuLayout.getChildAt(0).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.optionList)).getChildAt(0).performClick();
        // Choosing the sheet's first option and then OK starts play-all.
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        playing();
        // Album 102 plays as video in the player frame, pausing the audio queue started above.
        swiper(102).binding.menuLayout.getChildAt(0).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.optionList)).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        until(() -> main.getSupportFragmentManager().findFragmentById(R.id.frameLayout_player) instanceof PlayerVideoFragment v && v.player != null && v.player.getMediaItemCount() == 2);
        PlayerVideoFragment video = (PlayerVideoFragment) main.getSupportFragmentManager().findFragmentById(R.id.frameLayout_player);
        assertFalse(MusicService.instance.player.getPlayWhenReady()); // the video started last
        server.grantAlbum(M, 104);
        // The steps below use hold as the request text to keep back and held as the permits that
        // let it through: queued threads mean a request is waiting, and release frees it.
        server.hold = "track_no=1031"; // the first card comes after the queue moved on to 1033
        swiper(104).binding.menuLayout.getChildAt(0).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.optionList)).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        // Play-all on a voice album opens VoicePlayerFragment instead of a player frame; the wait
        // also makes sure the held request is already waiting.
        until(() -> shown(main) instanceof VoicePlayerFragment && server.held.hasQueuedThreads());
        VoicePlayerFragment voices = shown(main);
        ExoPlayer queue = MusicService.instance.player;
        // Two nexts and a pause, made while the reply is held, move the queue to its third voice
        // and stop it.
        voices.nextButton.performClick();
        voices.nextButton.performClick();
        voices.pauseButton.performClick();
        server.hold = null;
        // One permit lets the held reply through; the late card must not rewind the queue, which
        // stays paused at index 2 showing NO.3.
        server.held.release(1);
        until(() -> voices.songList.size() == 3 && "NO.3".equals(voices.binding.numberText.getText().toString()));
        assertTrue(!queue.getPlayWhenReady() && queue.getMediaItemCount() == 3 && queue.getCurrentMediaItemIndex() == 2);
        assertFalse(video.player.getPlayWhenReady()); // the voices started last
        queue.seekTo(0, 0L); // the queue starts over, as the notification's previous does
        // Repeat and shuffle are checked on the player and on the buttons, so the buttons must
        // follow the player's modes.
        voices.repeatButton.performClick();
        voices.shuffleButton.performClick();
        until(() -> queue.getRepeatMode() == Player.REPEAT_MODE_ALL && queue.getShuffleModeEnabled() && voices.repeatButton.isSelected() && voices.shuffleButton.isSelected());
        // With shuffle off the screen must show NO.1, the index 0 the queue was seeked to.
        voices.shuffleButton.performClick();
        until(() -> !queue.getShuffleModeEnabled() && !voices.shuffleButton.isSelected() && "NO.1".equals(voices.binding.numberText.getText().toString()));
        // Only replies subscribed from here on are collected, each as a Disposable that ends once
        // its reply has arrived.
        List<Disposable> asked = watchReplies();
        server.hold = "track_no=1032"; // 1032's card comes after the queue moved on to 1033
        voices.nextButton.performClick();
        until(() -> !asked.isEmpty()); // asked, held
        // The second next moves on while 1032's reply is still held, so the screen must already
        // show the third voice with its title.
        voices.nextButton.performClick();
        until(() -> "NO.3 힘내요".equals(voices.binding.numberText.getText() + " " + voices.binding.titleText.getText()));
        server.hold = null;
        // Nine permits free every held request, more than are waiting; drainPermits below throws
        // the rest away so the next hold keeps a request back again.
        server.held.release(9);
        until(() -> asked.stream().allMatch(Disposable::isDisposed));
        server.held.drainPermits(); // for the next hold
        // Removing the subscribe hook keeps later replies out of asked.
        RxJavaPlugins.reset();
        // The sheet is remembered so the wait below can tell the A2O confirmation apart from it.
        Dialog sheet = ShadowDialog.getLatestDialog();
        voices.binding.altActionLayout.performClick(); // A2O registers the voice shown
        until(() -> ShadowDialog.getLatestDialog() != sheet);
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        until(() -> server.member(M).a2oTracks.contains("1033"));
        // Only 1033, the voice on screen, is registered, not 1032 whose card came late.
        assertFalse(server.member(M).a2oTracks.contains("1032"));
        voices.previousButton.performClick();
        until(() -> "NO.2 잘 자요".equals(voices.binding.numberText.getText() + " " + voices.binding.titleText.getText()));
        // Back closes the voice player; the mini player then opens a new one on the same queue,
        // which must still hold three voices and sit at index 1.
        main.onBackPressed();
        ((MiniPlayerFragment) main.getSupportFragmentManager().findFragmentById(R.id.miniPlayerContainer)).binding.container.performClick();
        until(() -> shown(main) instanceof VoicePlayerFragment v && v != voices && v.songList.size() == 3);
        VoicePlayerFragment last = shown(main);
        assertEquals("잘 자요 1", last.binding.titleText.getText() + " " + MusicService.instance.player.getCurrentMediaItemIndex());
        // Toasts are counted so the late reply can be shown to add none.
        int toasts = ShadowToast.shownToastCount();
        List<Disposable> late = watchReplies();
        server.hold = "track_no=1033"; // 1033's card comes after the player closed: it shows nothing
        last.nextButton.performClick();
        until(server.held::hasQueuedThreads);
        // The player is closed while 1033's request is held, and only then is the reply let
        // through.
        main.onBackPressed();
        server.hold = null;
        server.held.release(1);
        until(() -> !late.isEmpty() && late.stream().allMatch(Disposable::isDisposed));
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    // C8 view a photo card and flip it; C9 play a card full screen, then its instrumental
    @Test
    public void cardViewAndFullscreenPlayer() throws Exception {
        SwiperFragment swiper = swiper(101);
        drag(swiper, 1);
        tapPage(swiper, null);
        playing();
        // Two more pages forward reach the photo card, whose tap opens CardViewActivity.
        drag(swiper, 2);
        CardViewActivity card = tapPage(swiper, CardViewActivity.class);
        until(() -> card.card != null);
        assertEquals("푸른 밤 카드", card.binding.titleText.getText().toString());
        card.binding.languageButton.performClick();
        assertEquals("한국어", card.binding.languageText.getText().toString());
        // Tapping the card turns it over to show its back image.
        card.binding.cardLayout.performClick();
        assertEquals(View.VISIBLE, card.binding.backImage.getVisibility());
        card.binding.fullscreenButton.performClick();
        // The full-screen player has its own ExoPlayer, and starting it must pause MusicService's.
        FullscreenAudioPlayerActivity full = buildActivity(FullscreenAudioPlayerActivity.class, shadowOf(card).getNextStartedActivity()).setup().get();
        until(() -> full.player.getPlayWhenReady() && uri(full.player).endsWith("1001.wav"));
        assertFalse(MusicService.instance.player.getPlayWhenReady()); // the card started last
        // The track switch moves play from 1001.wav to 1001i.wav without stopping it.
        full.binding.trackSwitch.performClick();
        assertTrue(full.player.getPlayWhenReady() && uri(full.player).endsWith("1001i.wav"));
        full.binding.trackSwitch.performClick();
    }

    // an extra page opens its link; C10 open the gallery, C11 tabs and list/grid, C12 detail, C14 download with the device fields, C13 back
    @Test
    public void galleryDetailDownloadAndBack() throws Exception {
        SwiperFragment swiper = swiper(101);
        // Two pages back from where the swiper opens lands on an extra page whose link opens in
        // WebviewActivity.
        drag(swiper, -2);
        assertTrue(tapPage(swiper, WebviewActivity.class).getIntent().getStringExtra("url").endsWith("page/extra401"));
        // One page forward from the extra page is the gallery page.
        drag(swiper, 1);
        GalleryActivity gallery = tapPage(swiper, GalleryActivity.class);
        FragmentManager fm = gallery.getSupportFragmentManager();
        until(() -> fm.findFragmentByTag("GalleryFragment") != null);
        GalleryFragment list = (GalleryFragment) fm.findFragmentByTag("GalleryFragment");
        assertEquals(3, list.binding.tabLayout.getTabCount());
        // The third tab filters the gallery down to one item.
        list.binding.tabLayout.getTabAt(2).select();
        assertEquals(1, list.filteredItems.size());
        list.binding.gridToggle.performClick();
        assertEquals(View.VISIBLE, list.binding.gridRecycler.getVisibility());
        RecyclerView rows = list.binding.gridRecycler;
        // The grid is measured with a zero spec, which is UNSPECIFIED, and laid out by hand at
        // 1000 by 2000, so a holder exists for position 0 before it is clicked.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.galleryImage).performClick();
        // Idling runs the fragment transaction that adds the detail, so findFragmentByTag can find
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        GalleryDetailFragment detail = (GalleryDetailFragment) fm.findFragmentByTag("GalleryDetailFragment");
        assertEquals(303, detail.gallery.itemNo);
        detail.binding.downloadButton.performClick();
        until(() -> server.member(M).downloads.contains(303));
        var sent = server.member(M).lastDownload;
        // The download must carry the app's lang, carrier and mcc constants as its device fields.
        assertEquals(List.of(ApiConstants.lang, ApiConstants.carrier, ApiConstants.mcc), List.of(sent.get("lang"), sent.get("carrier"), sent.get("mcc")));
        detail.binding.backButton.performClick();
        // Idling lets the back step finish before the list is checked to be visible again.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fm.findFragmentByTag("GalleryFragment").isVisible());
    }
}
