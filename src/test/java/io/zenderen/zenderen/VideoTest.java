/*
 * Robolectric tests for the video player fragment. It is reached the way a user gets there: log
 * in, create a my album of videos, open it from the library and press play-all. `startVideos`
 * leaves the player paused at the start. `playVideos` also waits for video 1011's details, both
 * caption languages and its captions. The tests then press buttons, pick dialog rows and send
 * touch events through the window, checking the player, its views and the member record on the
 * server. `closePlayer` removes the fragments after each test so no player carries over.
 */
package io.zenderen.zenderen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.media3.common.Player;

import app.listeners.PlayerClickListener;
import config.ApiConstants;
import core.AppInstance;

import dialog.ChatFragmentRef;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.PlaylistActivity;
import io.zenderen.zenderen.fragment.*;
import io.zenderen.zenderen.models.PlaylistItem;


import java.time.Duration;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import repository.ApiRepository;
import server.ReplacementServer;

/** The video player, started as a my album's videos play. */
public class VideoTest extends AppTestBase {
    /**
     * Set by `startVideos`. `closePlayer` uses it and skips cleanup while it is still null.
     */
    private MainActivity main;
    /**
     * The server's record of the test member. It is read to check effects such as `pcPlay` and the
     * my albums.
     */
    private ReplacementServer.Member m;
    /**
     * Session token from `loggedIn`. `createMyAlbum` needs it, so that helper works only after
     * `startVideos` has logged in.
     */
    private String token;
    /**
     * Comma-separated video ids of the my album that gets played. A test that wants other videos
     * must change this before calling `startVideos`.
     */
    private String ids = "1011,1012";

    /**
     * Calls the API directly and blocks until the server has the album. Passing an empty `ids`
     * creates an empty album, as `videoMenus` does.
     */
    private void createMyAlbum(String title, String ids) {
        ApiRepository.getInstance().service.createMyAlbum(ApiRepository.APP, ApiRepository.OS, ApiRepository.VERSION, ApiConstants.lang,
                ApiConstants.carrier, ApiConstants.mcc, "WIFI", token, title, ids).blockingGet();
    }

    /**
     * Each fragment is removed with `commitNow`, so the player is gone before the next test runs.
     */
    @After
    public void closePlayer() throws Exception {
        if (main != null) main.getSupportFragmentManager().getFragments().forEach(f -> main.getSupportFragmentManager().beginTransaction().remove(f).commitNow());
    }

    private PlayerVideoFragment playVideos() throws Exception {
        PlayerVideoFragment video = startVideos();
        // Waits until 1011 is the current item and its two languages and captions have arrived.
        until(() -> video.currentItem != null && video.currentItem.id == 1011 && video.languages.size() == 2 && video.captionsLoaded); // its captions asked with the languages
        return video;
    }

    private PlayerVideoFragment startVideos() throws Exception {
        // Korean captions are chosen before the player starts, so the first caption texts checked
        // are Korean.
        config.AppConfig.setCaptionLanguage("ko_kr");
        signUpAndConfirm("mina@example.com", "secret12");
        token = loggedIn("mina@example.com");
        server.grantAlbum("mina@example.com", 102);
        server.grantAlbum("mina@example.com", 107);
        m = server.member("mina@example.com");
        createMyAlbum("공연", ids);
        main = buildActivity(MainActivity.class).setup().get();
        ((AlbumListFragment) shown(main)).binding.menuButton.performClick();
        ((MyPageFragment) shown(main)).binding.myAlbumMenu.performClick();
        LibraryListFragment library = shown(main);
        // The list must hold the single my album and be done loading before its first row is
        // tapped.
        until(() -> library.adapter.getItemCount() == 1 && !library.isLoading);
        HelpTest.row(library.binding.listView, 0).itemView.performClick();
        until(() -> shown(main) instanceof MyAlbumDetailFragment);
        MyAlbumDetailFragment detail = shown(main);
        until(() -> detail.songList.size() == 2);
        detail.binding.playAllButton.performClick();
        until(() -> main.getSupportFragmentManager().findFragmentById(R.id.frameLayout_player) instanceof PlayerVideoFragment);
        PlayerVideoFragment video = (PlayerVideoFragment) main.getSupportFragmentManager().findFragmentById(R.id.frameLayout_player);
        // Pausing both before and after the video becomes ready, then seeking to 0, leaves every
        // test stopped at the start of the first item, whatever happened while it was preparing.
        video.player.pause();
        until(() -> video.isVideoReady);
        video.player.pause();
        video.player.seekTo(0, 0L);
        return video;
    }

    /**
     * Idling first lets the dialog appear and lay out its rows. Idling again runs what the
     * selection posts before the caller checks it.
     */
    private static void pickRow(int i) {
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(R.id.item_list);
        rows.getChildAt(i).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // V1 states, V2 ready, V19 chapters, V14 captions, V21 caption label, V4 play counter, V3 next video's details
    @Test
    public void videoPlaysWithChaptersCaptionsAndNext() throws Exception {
        PlayerVideoFragment video = playVideos();
        assertEquals(View.GONE, video.binding.loadingView.getVisibility());
        assertEquals("여름 공연 1부", video.binding.titleText.getText().toString());
        // Chapters, their adapter and captions arrive in separate replies, so all three are waited
        // for.
        until(() -> video.chapters.size() == 2 && video.chapterAdapter != null && video.captions.size() == 2);
        video.seekTo(false, 0L);
        assertEquals("안녕하세요", video.binding.captionText.getText().toString());
        // At 1600 ms the second caption is showing and the second chapter, index 1, is selected.
        video.seekTo(false, 1600L);
        assertEquals("고맙습니다", video.binding.captionText.getText().toString());
        assertEquals(1, video.chapterAdapter.selected);
        // The caption button's description ends with the name of the selected caption language.
        assertTrue(video.binding.captionButton.getContentDescription().toString().endsWith(" " + video.video.selectedValue));
        video.seekTo(false, 0L);
        video.togglePlayback();
        // Playing for at least one second is needed before the play counter is checked.
        until(() -> video.playSeconds >= 1);
        video.binding.controlView.findViewById(androidx.media3.ui.R.id.exo_next).performClick();
        until(() -> "여름 공연 2부".equals(video.binding.titleText.getText().toString()) && video.player.getCurrentMediaItemIndex() == 1);
        until(() -> video.chapters.size() == 1); // 1012 has none
        // Both the chapter header and its list are hidden for the second video.
        assertTrue(video.binding.chapterLayout.getVisibility() == View.GONE && video.binding.chapterList.getVisibility() == View.GONE);
    }

    // V17, V18: the options sheet opens while the video's details are on their way, its captions item off
    @Test
    public void optionsBeforeDetails() throws Exception {
        // Holds the track-detail replies, so `currentItem` is still null when the options sheet
        // opens.
        server.hold = "getTracks";
        PlayerVideoFragment video = startVideos();
        assertTrue(video.currentItem == null);
        video.binding.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no details yet, the captions item is drawn in the disabled text colour.
        assertEquals(main.getColor(R.color.text_disabled), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.subtitleText)).getCurrentTextColor());
        server.hold = null;
        // Lifts the hold and releases the held replies, so the test does not end with requests
        // still waiting.
        server.held.release(9);
    }

    // V3 a late detail reply of a video no longer shown changes nothing: 1011 keeps its chapters and languages
    @Test
    public void lateDetailsOfAnotherVideo() throws Exception {
        ids = "1011,1061";
        PlayerVideoFragment video = playVideos();
        until(() -> video.chapters.size() == 2);
        // Collects the test's reply subscriptions; a subscription that is not yet disposed counts
        // as a reply still pending.
        List<Disposable> asked = watchReplies();
        server.hold = "ids=1061"; // 1061's details come late: after the move back to 1011
        video.binding.controlView.findViewById(androidx.media3.ui.R.id.exo_next).performClick();
        until(() -> video.currentMedia.id == 1061);
        video.binding.controlView.findViewById(androidx.media3.ui.R.id.exo_prev).performClick();
        // Back on 1011 while exactly one reply, 1061's held details, is still pending.
        until(() -> video.currentMedia.id == 1011 && asked.stream().filter(d -> !d.isDisposed()).count() == 1);
        server.hold = null;
        server.held.release(1);
        until(() -> asked.stream().allMatch(Disposable::isDisposed));
        // After the late reply has been handled, 1011's item, chapters and languages are
        // unchanged.
        assertTrue(video.currentItem.id == 1011 && video.chapters.size() == 2 && video.languages.size() == 2);
        video.binding.languageButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The language dialog still lists 1011's two languages.
        assertEquals(2, ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.item_list)).getChildCount());
        server.hold = "video_no=1061"; // then 1061's chapters and captions come late
        video.binding.controlView.findViewById(androidx.media3.ui.R.id.exo_next).performClick();
        until(() -> video.currentItem.id == 1061);
        video.binding.controlView.findViewById(androidx.media3.ui.R.id.exo_prev).performClick();
        // Waits for 1011's captions to load again while at least two held replies for 1061 are
        // pending.
        until(() -> video.currentItem.id == 1011 && video.captionsLoaded && asked.stream().filter(d -> !d.isDisposed()).count() >= 2);
        server.hold = null;
        server.held.release(9);
        until(() -> asked.stream().allMatch(Disposable::isDisposed));
        // Clears any global RxJava plugin hooks before the last assertion.
        RxJavaPlugins.reset();
        assertTrue(video.chapters.size() == 2 && video.captions.size() == 2);
    }

    // V15 speed, V13 caption language, V17 cast (no device), V18 watch on PC, V16 sleep timer on and off, V10 jump, P22 add to my album, V12 full screen, V20 album, V7 close, V2 reopen where it stopped
    @Test
    public void videoMenus() throws Exception {
        PlayerVideoFragment video = playVideos();
        video.binding.moreButton.performClick();
        // The top item opens the speed list; row 4 is 1.5x, as both the player and its label show.
        ShadowDialog.getLatestDialog().findViewById(R.id.menuItemTop).performClick();
        pickRow(4);
        assertEquals(1.5f, video.player.getPlaybackParameters().speed, 0.01f);
        assertEquals("1.5", video.speedLabel.getText().toString());
        video.binding.languageButton.performClick();
        // Row 1 switches the captions to the English track, whose first text is "Hello".
        pickRow(1);
        until(() -> video.captions.size() == 2 && "Hello".equals(video.captions.get(0).text));
        video.binding.actionButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.repeatLayout).performClick();
        // No cast device exists in the test, so the cast item only shows a toast.
        assertEquals(main.getString(R.string.player_cast_unavailable), ShadowToast.getTextOfLatestToast());
        video.binding.actionButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.subtitleLayout).performClick();
        until(() -> m.pcPlay != null);
        // The watch-on-PC item records the current video on the server, with 1011 before the "@".
        assertTrue(m.pcPlay.startsWith("1011@"));
        video.binding.moreButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.menuItemBottom).performClick();
        // The bottom item opens the sleep timer; row 0 sets 15 minutes, which is 900 seconds.
        pickRow(0);
        assertTrue(video.appController.sleepTimerOn);
        assertEquals(15 * 60, video.appController.sleepTimerSeconds);
        video.player.play();
        // Closing the timer dialog turns the timer off but leaves playback running.
        ShadowDialog.getLatestDialog().findViewById(R.id.close_button).performClick();
        assertTrue(!video.appController.sleepTimerOn && video.player.getPlayWhenReady());
        video.player.pause();
        video.seekTo(false, 2000L);
        // The listener with action 13 moves the position from 2000 ms back to 0 here.
        new PlayerClickListener(video, 13).onClick(null);
        assertEquals(0L, video.player.getCurrentPosition());
        // The empty album becomes the member's second my album, the target of the add below.
        createMyAlbum("빈 앨범", "");
        video.binding.addButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ChatFragmentRef list = (ChatFragmentRef) video.getChildFragmentManager().findFragmentByTag("myAlbumListDialog");
        until(() -> list.entries.size() == 2);
        // The dialog's list gets a size so that it creates row views that can be clicked.
        list.binding.recyclerView.measure(0, 0);
        list.binding.recyclerView.layout(0, 0, 1000, 2000);
        list.binding.recyclerView.getChildAt(1).performClick();
        // The second album now holds one item whose second field is video 1011.
        until(() -> m.myAlbums.get(1).items.size() == 1 && m.myAlbums.get(1).items.get(0)[1] == 1011);
        video.binding.fullscreenButton.performClick();
        assertTrue(video.isFullscreen);
        video.binding.albumText.performClick();
        assertEquals(R.id.albumDetailFragment, AppInstance.getNavigator().getCurrentDestination().getId());
        // Pops the album screen so the play-all button of the detail screen can be reached again
        // later.
        AppInstance.getNavigator().popBackStack();
        // The player is closed at 1500 ms, and the reopened player must resume from there.
        video.seekTo(false, 1500L);
        video.binding.closeButton.performClick();
        until(() -> main.getSupportFragmentManager().findFragmentById(R.id.frameLayout_player) == null);
        // The callback pauses every new player fragment as soon as it resumes, so the resume
        // position is checked on a player that was paused before it was ready.
        main.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment f) {
                if (f instanceof PlayerVideoFragment) ((PlayerVideoFragment) f).player.pause(); // paused before it is ready
            }
        }, false);
        ((MyAlbumDetailFragment) shown(main)).binding.playAllButton.performClick();
        until(() -> main.getSupportFragmentManager().findFragmentById(R.id.frameLayout_player) instanceof PlayerVideoFragment);
        PlayerVideoFragment again = (PlayerVideoFragment) main.getSupportFragmentManager().findFragmentById(R.id.frameLayout_player);
        until(() -> again.isVideoReady);
        assertTrue(again.player.getCurrentPosition() >= 1500);
    }

    /**
     * Sends one event with zero times straight to the view, then lets a frame pass.
     */
    private static void touch(View v, int action, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        frames(v);
    }

    /**
     * Advances the clock by 50 ms, runs pre-draw listeners and draws into a bitmap of at least
     * 1x1, so layout and animations move on. It returns true so it can sit inside `until`
     * conditions.
     */
    private static boolean frames(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        v.getViewTreeObserver().dispatchOnPreDraw();
        v.draw(new Canvas(Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888)));
        return true;
    }

    /** A finger's drag through the window from the middle of the view, dy down (up if negative). */
    private static void drag(Window window, View v, float dy) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long start = SystemClock.uptimeMillis();
        // Eleven events: DOWN at step 0, MOVE at steps 1 to 9 and UP at step 10. Each step moves
        // `dy`/10; for `dy` = 224 that is 22.4 px per step, ending 224 px below the start.
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            window.getDecorView().dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, x, y + dy * i / 10, 0));
            frames(window.getDecorView());
        }
    }

    // V22 a screen capture warns, V5 resize; taps through the window: the expanded player covers the mini player, V7 collapse to the bar (the screen above takes touches), V9 mini play, V7 a tap on the bar's video expands (no overlay on it), drags down on the video or the title collapse and one up on the bar expands (the buttons' sizes), P8 a queued row plays and the queue stays, V8 playlist (P13 its order, no server delete on its rows), V12 full screen fills the screen with one controller, V6 taps (V10 jump and its overlay, V11 controller); seek drag, V16 sleep timer pauses (one countdown)
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void videoTouchLayoutAndTimer() throws Exception {
        PlayerVideoFragment video = playVideos();
        View screen = main.getWindow().getDecorView();
        // Draws the whole screen so the pixels of the mini player's rows can be read.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        int[] at = new int[2];
        main.binding.miniPlayerContainer.getLocationInWindow(at);
        for (int y = at[1]; y < at[1] + main.binding.miniPlayerContainer.getHeight(); y++) {
            // Each pixel across the mini player's height must be white.
            for (int x = 0; x < screen.getWidth(); x++) assertEquals(Color.WHITE, shot.getPixel(x, y)); // the expanded player covers the mini player
        }
        // Calls the activity's screen-capture observer by reflection, which must show the warning
        // popup.
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(ReflectionHelpers.getField(main, "mScreenCaptureCallbackHandler"), "mObserver"), "onScreenCaptured");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof dialog.SocialPopupDialog);
        ShadowDialog.getLatestDialog().dismiss();
        video.binding.motionLayout.layout(0, 0, 700, 1200);
        // After a 700x1200 layout, the fragment's stored size matches it.
        assertEquals(700 * 1200, video.viewWidth * video.viewHeight);
        video.binding.rewindLayout.setVisibility(View.VISIBLE);
        video.binding.videoContainer.layout(0, 0, 700, 400);
        shadowOf(Looper.getMainLooper()).idle();
        // Laying out the video area again hides the rewind overlay that was made visible.
        assertEquals(View.GONE, video.binding.rewindLayout.getVisibility());
        video.player.setRepeatMode(Player.REPEAT_MODE_ONE); // no item ends under the checks
        tap(main.getWindow(), video.binding.collapseButton);
        until(() -> frames(screen) && !video.isExpanded());
        // Collapsed, the player frame is shorter than a fifth of the screen.
        assertTrue(main.binding.frameLayoutPlayer.getHeight() < screen.getHeight() / 5);
        tap(main.getWindow(), video.binding.miniPlayButton);
        assertTrue(video.player.getPlayWhenReady());
        // The second tap on the mini play button pauses again.
        tap(main.getWindow(), video.binding.miniPlayButton);
        // This tap reaches the detail screen above the collapsed player and leaves it.
        tap(main.getWindow(), ((MyAlbumDetailFragment) shown(main)).binding.backButton);
        assertTrue(shown(main) instanceof LibraryListFragment);
        assertTrue(!video.binding.controlView.isShown() && !video.player.getPlayWhenReady());
        tap(main.getWindow(), video.binding.videoContainer);
        until(() -> frames(screen) && video.isExpanded());
        assertTrue(!video.player.getPlayWhenReady());
        // The collapsed bar height is 64 dp in pixels; at a density of 2 that is 128 px.
        int bar = Math.round(64 * screen.getResources().getDisplayMetrics().density);
        // Dragging down by 35% of the screen height on the video collapses the player to the bar.
        drag(main.getWindow(), video.binding.videoContainer, screen.getHeight() * 0.35f);
        until(() -> frames(screen) && !video.isExpanded() && main.binding.frameLayoutPlayer.getHeight() == bar);
        // Dragging up by 60% on the bar expands the player to the full height of the root.
        drag(main.getWindow(), video.binding.miniBar, -screen.getHeight() * 0.6f);
        until(() -> frames(screen) && video.isExpanded() && main.binding.frameLayoutPlayer.getHeight() == main.binding.getRoot().getHeight());
        drag(main.getWindow(), video.binding.titleText, screen.getHeight() * 0.35f);
        until(() -> frames(screen) && !video.isExpanded() && main.binding.frameLayoutPlayer.getHeight() == bar);
        tap(main.getWindow(), video.binding.videoContainer);
        until(() -> frames(screen) && video.isExpanded());
        tap(main.getWindow(), video.binding.playlistButton);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Starts the playlist screen from the intent the player button sent.
        PlaylistActivity list = buildActivity(PlaylistActivity.class, intent).setup().get();
        frames(list.getWindow().getDecorView());
        // Row 0 shows the second video, and rows offer no delete button.
        assertEquals("여름 공연 2부", ((TextView) list.binding.recyclerView.getChildAt(0).findViewById(R.id.titleView)).getText().toString());
        assertTrue(!list.binding.recyclerView.getChildAt(0).findViewById(R.id.deleteButton).isShown());
        tap(list.getWindow(), list.binding.sortText);
        // Sort option 1 puts the first video at the head of the shared static playlist.
        tap(ShadowDialog.getLatestDialog().getWindow(), ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.optionList)).getChildAt(1));
        assertEquals("여름 공연 1부", ((PlaylistItem) PlayerVideoFragment.playlist.get(0)).title);
        frames(list.getWindow().getDecorView());
        tap(list.getWindow(), list.binding.recyclerView.getChildAt(1));
        // Tapping a row plays 1012, keeps both items in the player and the playlist, and closes
        // the list.
        until(() -> video.currentMedia.id == 1012 && video.player.getMediaItemCount() == 2 && PlayerVideoFragment.playlist.size() == 2 && list.isFinishing());
        video.player.pause();
        tap(main.getWindow(), video.binding.fullscreenButton);
        until(() -> frames(screen) && video.fullScreenMode && !video.binding.controlView.isShown());
        int w = video.binding.videoContainer.getWidth();
        // In full screen, a tap near the top-right corner jumps forward past 2000 ms and shows the
        // forward overlay.
        tap(main.getWindow(), w - 1, 1);
        assertTrue(video.forwardCount == 1 && video.getCurrentPosition() > 2000 && video.binding.forwardLayout.isShown());
        // The video fills the root, and the bottom panel is hidden.
        assertTrue(video.binding.videoContainer.getHeight() == video.binding.getRoot().getHeight() && !video.binding.bottomPanel.isShown());
        tap(main.getWindow(), 1, 1);
        // A tap near the top-left corner jumps back to 0.
        assertTrue(video.rewindCount == 1 && video.getCurrentPosition() == 0);
        video.player.play();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        boolean shown = video.binding.playerView.isControllerFullyVisible();
        tap(main.getWindow(), w / 2f, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A tap in the middle flips whether the controller is fully shown.
        assertTrue(shown != video.binding.playerView.isControllerFullyVisible());
        // Repeat is switched off again so that playback can end under the sleep timer check.
        video.player.setRepeatMode(Player.REPEAT_MODE_OFF);
        video.binding.fullscreenButton.performClick();
        until(() -> frames(video.binding.getRoot()) && !video.fullScreenMode);
        View area = video.binding.seekBarTouchArea;
        // Action 0 is DOWN and action 1 is UP; a tap in the middle of the seek area moves the
        // position forward.
        touch(area, 0, area.getWidth() / 2f, 1);
        touch(area, 1, area.getWidth() / 2f, 1);
        assertTrue(video.player.getCurrentPosition() > 0);
        video.binding.moreButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.menuItemBottom).performClick();
        pickRow(0);
        // Leaves 3 seconds on the timer so it runs out quickly once playback starts.
        video.appController.remainingSeconds = 3;
        video.player.play();
        until(() -> !video.player.getPlayWhenReady() && !video.appController.sleepTimerOn);
        // When the timer runs out, playback pauses, the timer turns off, and its set length stays
        // 900 seconds.
        assertEquals(15 * 60, video.appController.sleepTimerSeconds);
    }
}
