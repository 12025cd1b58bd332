/*
 * Drives the app through Robolectric against a replacement server to check audio playback and my
 * albums: creating, browsing, sorting, editing, deleting and filling them, then playing them
 * through the music service's player. Each test signs a member up, logs in and grants albums
 * through member(). Where a UI step is not the point, it seeds server state directly. It then
 * clicks views and waits on conditions with until. The helpers share the main and token fields, so
 * member() must run before addTracks, and library() sets main for current() to use.
 */
package io.zenderen.zenderen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import app.config.PreferenceStore;
import app.listeners.PlaybackSpeedFragment;

import app.listeners.MiniPlayerFragment;

import components.MyAlbumAddDialog;
import config.ApiConstants;
import config.AppConfig;
import core.AppInstance;

import dialog.ChatFragmentRef;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.MyAlbumAddTrackActivity;
import io.zenderen.zenderen.activity.PlaylistActivity;
import io.zenderen.zenderen.common.MusicService;
import io.zenderen.zenderen.fragment.AlbumListFragment;
import io.zenderen.zenderen.fragment.LibraryListFragment;
import io.zenderen.zenderen.fragment.MyAlbumDetailFragment;
import io.zenderen.zenderen.fragment.MyAlbumEditFragment;
import io.zenderen.zenderen.fragment.MyPageFragment;
import io.zenderen.zenderen.models.LibraryAlbum;
import io.zenderen.zenderen.models.MediaDetail;
import io.zenderen.zenderen.models.PlaylistItem;
import io.zenderen.zenderen.models.TrackItem;


import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import prefs.PreferenceUtil;

import repository.AlbumCallback;
import repository.ApiRepository;
import server.ReplacementServer;

/** Playback and my albums. */
public class PlaybackTest extends AppTestBase {
    /**
     * Built lazily by library() and read by current(); it stays null until library() runs.
     */
    private MainActivity main;
    /**
     * Set by member() and sent with every addTracks call, so member() has to come first.
     */
    private String token;

    /** The library, from the album list's menu button and My page's my album row. */
    private LibraryListFragment library() throws InterruptedException {
        // Built only on the first call so later calls reuse one activity; the casts below assume
        // the album list is shown first and My page after its menu click.
        if (main == null) main = buildActivity(MainActivity.class).setup().get();
        ((AlbumListFragment) current()).binding.menuButton.performClick();
        ((MyPageFragment) current()).binding.myAlbumMenu.performClick();
        return (LibraryListFragment) current();
    }

    private ReplacementServer.Member member() throws Exception {
        // Signs up, confirms and logs in through the base class; the returned token is kept for
        // addTracks.
        signUpAndConfirm("mina@example.com", "secret12");
        token = loggedIn("mina@example.com");
        server.grantAlbum("mina@example.com", 101);
        // Returns the server-side record, which tests change directly to seed albums and tracks
        // without the UI.
        return server.member("mina@example.com");
    }

    private void addTracks(ReplacementServer.Member m, String ids) {
        // Calls the API straight, outside the UI, and blocks for the reply; ids is a
        // comma-separated list and the tracks go to the member's first my album, so one must
        // exist.
        ApiRepository.getInstance().service.addToMyAlbum(ApiRepository.APP, ApiRepository.OS, ApiRepository.VERSION, ApiConstants.lang,
                ApiConstants.carrier, ApiConstants.mcc, "WIFI", token, m.myAlbums.get(0).id, ids).blockingGet();
    }

    private static View row(RecyclerView list, int i) {
        // Measuring and laying out at a fixed 1000 by 2000 size makes the list bind rows so
        // getChildAt(i) can return one; i counts only rows that fit in that area.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(i);
    }

    /** The items the music player is moved to from now on, not those it plays on to: the 3 s clips end in milliseconds here. */
    private static List<MediaDetail> moves() {
        // The listener adds while test conditions stream over the list, so a copy-on-write list
        // keeps those reads from failing mid-add.
        List<MediaDetail> moves = new CopyOnWriteArrayList<>();
        MusicService.instance.player.addListener(new Player.Listener() {
            @Override
            public void onMediaItemTransition(MediaItem item, int reason) {
                MediaDetail media = MusicService.instance.current();
                // Automatic transitions are dropped because the short clips end and roll on by
                // themselves; seeks, taps and new queues count, if the service reports a current
                // item.
                if (reason != Player.MEDIA_ITEM_TRANSITION_REASON_AUTO && media != null) moves.add(media);
            }
        });
        return moves;
    }

    private static void pickRow(int list, int i) {
        // Idling first lets the dialog opened by the prior click show before its latest instance
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(list);
        // Rows count from zero, so 1 picks the second option.
        rows.getChildAt(i).performClick();
    }

    // P12 create a my album, P9 browse the library, P11 sort it, P3 play it (P1, P2; an empty one plays nothing), P5 speed, P6 lyrics language and the next track's lyrics, close the player and reopen it from the mini player
    @Test
    public void createBrowseSortAndPlayMyAlbum() throws Exception {
        ReplacementServer.Member m = member();
        LibraryListFragment library = library();
        // Two albums are made through the add dialog; each wait needs the new title at row 0, so a
        // new album shows at the top before any sort.
        for (String title : new String[]{"하나", "둘"}) {
            library.binding.addButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            MyAlbumAddDialog dialog = (MyAlbumAddDialog) library.getParentFragmentManager().findFragmentByTag("myAlbumAddDialog");
            dialog.binding.titleInput.setText(title);
            dialog.binding.confirmButton.performClick();
            until(() -> !library.isLoading && library.adapter.getItemCount() > 0 && title.equals(((LibraryAlbum) library.adapter.items.get(0)).title));
        }
        library.binding.sortText.performClick();
        // Option 1 is the title sort; the wait checks that it reached AppConfig.
        pickRow(R.id.optionList, 1);
        until(() -> !library.isLoading && "title".equals(AppConfig.librarySort));
        assertEquals("둘", ((LibraryAlbum) library.adapter.items.get(0)).title);
        assertEquals("하나", ((LibraryAlbum) library.adapter.items.get(1)).title);
        // Row 0 is now the empty 둘 and row 1 is 하나, which gets tracks 1001 and 1002 here.
        addTracks(m, "1001,1002");
        Throwable[] crash = new Throwable[1];
        // Errors routed to the global handler are kept in crash[0] and checked after the empty
        // album's play click.
        RxJavaPlugins.setErrorHandler(e -> crash[0] = e); // what would end the app
        row(library.binding.listView, 0).findViewById(R.id.playButton).performClick(); // "둘" is empty: nothing plays
        row(library.binding.listView, 1).findViewById(R.id.playButton).performClick();
        ExoPlayer player = MusicService.instance.player;
        // Two media items and a moving position mean the 하나 album with 1001 and 1002 has started.
        until(() -> player.getMediaItemCount() == 2 && player.getCurrentPosition() > 0);
        // Reset before asserting so the capturing handler does not outlive this step.
        RxJavaPlugins.reset();
        assertNull(crash[0]);
        assertTrue(player.getPlayWhenReady());
        until(() -> main.getSupportFragmentManager().findFragmentById(R.id.frameLayout_player) instanceof PlaybackSpeedFragment);
        PlaybackSpeedFragment audio = (PlaybackSpeedFragment) main.getSupportFragmentManager().findFragmentById(R.id.frameLayout_player);
        audio.binding.speedButton.performClick();
        // Row 4 of the speed list is expected to be 1.5x.
        pickRow(R.id.item_list, 4);
        assertEquals(1.5f, player.getPlaybackParameters().speed, 0.01f);
        player.pause();
        // Pausing stops the short clips ending on their own; the seek goes to 2 s into whichever
        // queue index holds 1001, e.g. index 1 if 1002 was queued first, so that point's lyrics
        // line can show.
        player.seekTo(MusicService.instance.queue.get(0).id == 1001 ? 0 : 1, 2000L);
        audio.binding.languageButton.performClick();
        // Row 1 of the language list switches lyrics to en_us.
        pickRow(R.id.item_list, 1);
        assertEquals("en_us", AppConfig.getInstance().getLanguage());
        until(() -> "When the blue night comes".equals(audio.binding.lyricsText.getText().toString()));
        tap(main.getWindow(), MusicService.instance.queue.get(0).id == 1001 ? audio.binding.nextButton : audio.binding.prevButton); // to 1002
        // 1002 is expected to have no lyrics at this point, so the text clears.
        until(() -> MusicService.instance.current().id == 1002 && audio.binding.lyricsText.getText().length() == 0);
        // Captures the subscriptions for server replies from here on so pending requests can be
        // counted.
        List<Disposable> asked = watchReplies();
        server.hold = "video_no=1001&"; // 1001's lyrics come late: after the quick taps back to 1002
        // Queue order is not fixed, so first decides whether 1001 is reached by prev or next.
        boolean first = MusicService.instance.queue.get(0).id == 1001;
        tap(main.getWindow(), first ? audio.binding.prevButton : audio.binding.nextButton);
        until(() -> MusicService.instance.current().id == 1001);
        tap(main.getWindow(), first ? audio.binding.nextButton : audio.binding.prevButton);
        // Exactly one undisposed request must remain: the held lyrics request for 1001, still
        // pending while 1002 is current.
        until(() -> MusicService.instance.current().id == 1002 && asked.stream().filter(d -> !d.isDisposed()).count() == 1);
        server.hold = null;
        // Clearing hold and releasing the held replies lets the late 1001 answer arrive; waiting
        // for every watched disposable to end makes sure it was handled before the check below.
        server.held.release(9);
        until(() -> asked.stream().allMatch(Disposable::isDisposed));
        RxJavaPlugins.reset();
        // The late 1001 lyrics must not show over 1002's empty text.
        assertEquals("", audio.binding.lyricsText.getText().toString());
        // Paused at the start of 1002 after the taps: zero elapsed, a three second clip, and the
        // seek bar at zero.
        until(() -> "00:00 00:03".equals(audio.binding.currentTimeText.getText() + " " + audio.binding.totalTimeText.getText()) && audio.binding.seekBar.getProgress() == 0);
        assertTrue(audio.getView().getBackground() != null);
        audio.binding.backButton.performClick();
        // Back removes the full player; clicking the mini player's container opens it again on the
        // same track, titled 별빛 정류장.
        until(() -> main.getSupportFragmentManager().findFragmentById(R.id.frameLayout_player) == null);
        ((MiniPlayerFragment) main.getSupportFragmentManager().findFragmentById(R.id.miniPlayerContainer)).binding.container.performClick();
        until(() -> main.getSupportFragmentManager().findFragmentById(R.id.frameLayout_player) instanceof PlaybackSpeedFragment
                && "별빛 정류장".equals(((PlaybackSpeedFragment) main.getSupportFragmentManager().findFragmentById(R.id.frameLayout_player)).binding.titleText.getText().toString()));
    }

    // P10 open a playlist, P16 sort, P21 select all, P20 play and queue selected, P18 menu, P14 edit, P15 reorder, P17 reset image and upload one, P13 sort playlist, P8 play its item, P19 delete
    @Test
    public void myAlbumDetailSelectPlaySortDelete() throws Exception {
        ReplacementServer.Member m = member();
        server.grantAlbum("mina@example.com", 105);
        // A blank my album is added straight to the server record and named, then given tracks
        // 1001 and 1042.
        m.myAlbums.add(new ReplacementServer.MyAlbum());
        m.myAlbums.get(0).title = "모음";
        addTracks(m, "1001,1042");
        LibraryListFragment library = library();
        until(() -> library.adapter.getItemCount() == 1 && !library.isLoading);
        row(library.binding.listView, 0).performClick();
        until(() -> current() instanceof MyAlbumDetailFragment && !((MyAlbumDetailFragment) current()).loading);
        MyAlbumDetailFragment detail = (MyAlbumDetailFragment) current();
        // Default order shows 푸른 밤 first; option 1 then sorts by title and puts 세션 2 ahead.
        assertEquals("푸른 밤", detail.songList.get(0).title);
        detail.binding.sortText.performClick();
        pickRow(R.id.optionList, 1);
        until(() -> !detail.loading && "title".equals(AppConfig.myAlbumSort));
        assertEquals("세션 2", detail.songList.get(0).title);
        assertEquals("푸른 밤", detail.songList.get(1).title);
        detail.binding.selectAllButton.performClick();
        // Select all reveals the selection bar, whose play and queue buttons act on the selection.
        assertEquals(View.VISIBLE, detail.binding.selectionBar.getVisibility());
        detail.binding.playButton.performClick();
        ExoPlayer player = MusicService.instance.player;
        until(() -> player.getMediaItemCount() == 2 && player.getCurrentPosition() > 0);
        assertEquals("세션 2", MusicService.instance.queue.get(0).title);
        // Playing clears the selection, so select all is pressed again before queueing, which
        // appends both tracks to give four items.
        assertTrue(detail.selectedIds.isEmpty());
        detail.binding.selectAllButton.performClick();
        detail.binding.queueButton.performClick();
        until(() -> player.getMediaItemCount() == 4);
        detail.binding.menuButton.performClick();
        // The menu's edit entry opens the edit screen, awaited until both tracks are loaded.
        ShadowDialog.getLatestDialog().findViewById(R.id.sMyAlbumDetail).performClick();
        until(() -> current() instanceof MyAlbumEditFragment && ((MyAlbumEditFragment) current()).tracks.size() == 2);
        MyAlbumEditFragment edit = (MyAlbumEditFragment) current();
        assertEquals("모음", edit.binding.nameEdit.getText().toString());
        edit.binding.nameEdit.setText("새 모음");
        edit.binding.descriptionEdit.setText("설명");
        // Moves the first track down; after save the server's first item holds 1001 at index 1 of
        // its pair.
        edit.adapter.onItemMove(0, 1);
        // A server image is set so the reset below has something to clear; list item 2 is the
        // reset choice and item 1 the picker.
        m.myAlbums.get(0).image = "x.png";
        edit.binding.imageButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        until(() -> m.myAlbums.get(0).image.isEmpty());
        edit.binding.imageButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        File png = File.createTempFile("img", ".png");
        Files.write(png.toPath(), new byte[]{1, 2});
        // Returns a RESULT_OK (-1) result carrying a two-byte temp PNG to the picker the edit
        // screen started; the upload is done when the server image is set and matches the screen's
        // album info.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, -1, new Intent().setData(Uri.fromFile(png)));
        until(() -> !m.myAlbums.get(0).image.isEmpty() && edit.albumInfo.image.equals(m.myAlbums.get(0).image));
        edit.binding.saveButton.performClick();
        until(() -> current() instanceof MyAlbumDetailFragment && !((MyAlbumDetailFragment) current()).loading);
        assertEquals("새 모음 설명", m.myAlbums.get(0).title + " " + m.myAlbums.get(0).description);
        assertEquals(1001, m.myAlbums.get(0).items.get(0)[1]);
        // A playlist screen of type AUDIO is opened; its option 1 is the title sort saved in
        // AppConfig.
        PlaylistActivity list = buildActivity(PlaylistActivity.class, new Intent().putExtra("playlist_type", "AUDIO")).setup().get();
        list.binding.sortText.performClick();
        pickRow(R.id.optionList, 1);
        assertEquals("title", AppConfig.getInstance().getPlaylistSort());
        List<MediaDetail> moves = moves();
        // Clicking row 1 plays from the playlist; the queue stays at four and 푸른 밤 must be moved
        // to, not reached by auto-advance.
        row(list.binding.recyclerView, 1).performClick();
        until(() -> MusicService.instance.player.getMediaItemCount() == 4 && moves.stream().anyMatch(media -> "푸른 밤".equals(media.title)));
        ((MyAlbumDetailFragment) current()).binding.menuButton.performClick();
        // Delete from the menu, then confirm in the alert; the album leaves the server and the
        // library shows again.
        ShadowDialog.getLatestDialog().findViewById(R.id.sMyAlbumDel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until(() -> m.myAlbums.isEmpty() && current() instanceof LibraryListFragment);
    }

    // P24 add tracks from the saved track list
    @Test
    public void addSavedTracks() throws Exception {
        ReplacementServer.MyAlbum a = new ReplacementServer.MyAlbum();
        member().myAlbums.add(a);
        // Saved track ids are kept in preferences under a key with the user number; one id, 1002,
        // gives one row.
        PreferenceStore.prefs.edit().putString("SAVED_TRACK_IDS_" + PreferenceUtil.getUserNo(), "1002").commit();
        MyAlbumAddTrackActivity add = buildActivity(MyAlbumAddTrackActivity.class, new Intent().putExtra("albumId", a.id)).setup().get();
        add.binding.savedTab.performClick();
        until(() -> add.savedFragment.adapter != null);
        row(add.savedFragment.binding.recyclerView, 0).performClick();
        add.binding.confirmButton.performClick();
        // The activity finishes once the server album holds the one track.
        until(() -> a.items.size() == 1 && add.isFinishing());
    }

    // P23 add stored tracks, P4 mini player plays their copies, P7 open the playlist panel from the audio player (as the server holds it) and play from it, P25 delete from it, P22 add selected tracks to another my album
    @Test
    public void storedTracksMiniPlayerPanelAndAdd() throws Exception {
        ReplacementServer.Member m = member();
        ReplacementServer.MyAlbum a = new ReplacementServer.MyAlbum(), b = new ReplacementServer.MyAlbum();
        m.myAlbums.add(a);
        // Fixed ids keep a and b apart; only a is on the server until b is added before the
        // add-to-album step.
        a.id = 98;
        b.id = 99;
        TrackItem t = new TrackItem();
        t.userNo = PreferenceUtil.getUserNo();
        t.trackId = 1001;
        t.albumNo = 101;
        t.fileUrl = server.baseUrl() + "media/stored.wav";
        // Inserts the stored track into the local database through the view model's track
        // repository; its file url points at the replacement server.
        ViewModelProvider.AndroidViewModelFactory.getInstance(RuntimeEnvironment.getApplication()).create(AlbumCallback.class).trackRepository.dao.insert(t);
        MyAlbumAddTrackActivity add = buildActivity(MyAlbumAddTrackActivity.class, new Intent().putExtra("albumId", a.id)).setup().get();
        until(() -> add.storedFragment.adapter != null);
        row(add.storedFragment.binding.trackRecyclerView, 0).performClick();
        add.binding.confirmButton.performClick();
        until(() -> a.items.size() == 1 && add.isFinishing());
        addTracks(m, "1002");
        LibraryListFragment library = library();
        MiniPlayerFragment mini = (MiniPlayerFragment) main.getSupportFragmentManager().findFragmentById(R.id.miniPlayerContainer);
        // The mini player must be shown and tinted before its action button can start the stored
        // track.
        until(() -> mini.binding.playerIcon.getColorFilter() != null && mini.miniPlayerVisible);
        mini.binding.actionButton.performClick();
        // One queued item whose media url is the stored copy's url.
        until(() -> MusicService.instance.player.getMediaItemCount() == 1 && t.fileUrl.equals(MusicService.instance.current().mediaUrl));
        ArrayList<View> said = new ArrayList<>();
        mini.getView().findViewsWithText(said, "재생 중인 곡이 없습니다.", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(said.isEmpty()); // the bar never says that nothing plays
        until(() -> library.adapter.getItemCount() == 1 && !library.isLoading);
        row(library.binding.listView, 0).performClick();
        until(() -> current() instanceof MyAlbumDetailFragment && ((MyAlbumDetailFragment) current()).songList.size() == 2);
        // Added after the detail screen loaded, so the panel's three rows show the server's list,
        // not the screen's two.
        addTracks(m, "1003");
        ((PlaybackSpeedFragment) main.getSupportFragmentManager().findFragmentById(R.id.frameLayout_player)).binding.playlistButton.performClick();
        until(() -> main.binding.playlistPanelList.getAdapter().getItemCount() == 3);
        // Deleting row 0 removes the track from album a on the server and from the panel.
        row(main.binding.playlistPanelList, 0).findViewById(R.id.deleteButton).performClick();
        until(() -> a.items.size() == 2 && main.binding.playlistPanelList.getAdapter().getItemCount() == 2);
        List<MediaDetail> moves = moves();
        row(main.binding.playlistPanelList, 0).performClick();
        // The id of the playlist's first entry, which the click on row 0 should move playback to
        // while hiding the panel.
        int id = ((PlaylistItem) LibraryListFragment.playlist.get(0)).id;
        until(() -> main.panelView.getVisibility() == View.GONE && moves.stream().anyMatch(media -> media.id == id));
        // b joins the member's albums here, just before the add dialog lists them.
        m.myAlbums.add(b);
        MyAlbumDetailFragment detail = (MyAlbumDetailFragment) current();
        detail.binding.selectAllButton.performClick();
        detail.binding.addButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is a child fragment of the detail screen, found by its tag after idling.
        ChatFragmentRef list = (ChatFragmentRef) detail.getChildFragmentManager().findFragmentByTag("myAlbumListDialog");
        until(() -> list.entries.size() == 1);
        row(list.binding.recyclerView, 0).performClick();
        until(() -> b.items.size() == 2 && !list.isAdded()); // the list closes on the reply
    }

    /**
     * The fragment main shows at present, as the base class's shown reports it.
     */
    private Fragment current() {
        return shown(main);
    }
}
