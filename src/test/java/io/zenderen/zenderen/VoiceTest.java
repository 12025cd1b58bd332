/*
 * Robolectric tests for the voice artist screens inside the main activity: the voice card home,
 * artist homes, voice books, artist lists and selection, and the voice player with its sheet and
 * options. `cards` logs in and opens the card home only on its first call in a test, and the other
 * helpers start from it. `pick` lays out a fragment's list and taps a row. `opens` checks which
 * voices the shared player queued, moves to the next one and goes back, so each test alternates
 * between acting on a screen and checking the queue.
 */
package io.zenderen.zenderen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.*;
import android.view.*;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.listeners.*;
import core.AppInstance;
import io.zenderen.zenderen.activity.*;
import io.zenderen.zenderen.common.MusicService;
import io.zenderen.zenderen.fragment.*;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import panels.ArtistSelectFragment;
import repository.AlbumRepository;

/** Voice artists. */
public class VoiceTest extends AppTestBase {
    private static final String M = "mina@example.com";
    /**
     * Null until `cards` first runs, which is how `cards` knows whether to sign up and log in.
     */
    private MainActivity main;
    /**
     * The controller is kept so `playerTurnsReopensAndReplays` can recreate the activity after a
     * configuration change.
     */
    private ActivityController<MainActivity> screen;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Id of the current navigation destination, compared with `R.id` values.
     */
    private static int at() {
        return AppInstance.getNavigator().getCurrentDestination().getId();
    }

    private <T extends Fragment> T shown() {
        return shown(main);
    }

    /** The voice cards home, from the main screen's button. */
    private VoiceCardMainFragment cards() throws Exception {
        if (main == null) {
            signUpAndConfirm(M, "secret12");
            loggedIn(M);
            server.grantAlbum(M, 104);
            // Album 104 is granted before the activity starts, so the card home loads with it.
            main = (screen = buildActivity(MainActivity.class).setup()).get();
            main.mainBinding.voiceCardButton.performClick();
        }
        VoiceCardMainFragment cards = shown();
        // The home is ready once it shows 9 cards and 3 artist rows.
        until(() -> cards.adapter != null && cards.adapter.getItemCount() == 9 && cards.binding.artistContainer.getChildCount() == 3);
        return cards;
    }

    /** An artist's home from the voice cards home's artist row. */
    private VoiceArtistHomeFragment artist(int row) throws Exception {
        cards().binding.artistContainer.getChildAt(row).performClick();
        VoiceArtistHomeFragment home = shown();
        // Waits until the artist has loaded and the collection button is visible, so callers can
        // tap it.
        until(() -> home.artist != null && home.binding.collectionButton.getVisibility() == View.VISIBLE);
        return home;
    }

    private void pick(Fragment f, int count, int row) throws InterruptedException {
        RecyclerView list = f.getView().findViewById(R.id.recyclerView);
        // Waits for exactly `count` rows, so a list that is still loading is not tapped.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(0, 0);
        // Gives the list a 1000x2000 size so it creates view holders. A row outside that area has
        // no holder, and the lookup returns null.
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    /** The voice player of the card on screen (card 201, voice 1031). */
    private VoicePlayerFragment player() throws Exception {
        ViewPager2 pages = cards().binding.viewPager;
        ((RecyclerView) pages.getChildAt(0)).findViewHolderForAdapterPosition(pages.getCurrentItem()).itemView.performClick();
        VoicePlayerFragment player = shown();
        // Ready once the track is set and the player lists 3 songs.
        until(() -> player.voiceTrack != null && player.songList.size() == 3);
        return player;
    }

    /** The voice player plays the queue of these voices from the first; NEXT moves to the second. */
    private void opens(int... trackIds) throws InterruptedException {
        until(() -> at() == R.id.voicePlayerFragment);
        VoicePlayerFragment player = shown();
        until(() -> player.voiceTrack != null && player.player.getCurrentMediaItem() != null);
        player.pauseButton.performClick();
        // The voice player's pause stops the player held by `MusicService`, so both refer to one
        // player.
        assertFalse(MusicService.instance.player.getPlayWhenReady());
        assertEquals(trackIds.length, player.player.getMediaItemCount());
        for (int i = 0; i < trackIds.length; i++) {
            // Item i must point at a file named after the i-th id, such as ".../1031.wav".
            assertTrue(player.player.getMediaItemAt(i).localConfiguration.uri.getPath().endsWith("/" + trackIds[i] + ".wav"));
        }
        if (trackIds.length > 1) {
            player.player.seekTo(0, 0L); // a short voice may have ended already
            until(() -> player.voiceTrack.id == trackIds[0]);
            player.nextButton.performClick();
            until(() -> player.voiceTrack.id == trackIds[1] && player.player.getCurrentMediaItemIndex() == 1);
        }
        // Leaves the player, so the caller is back on the screen that opened it.
        main.onBackPressed();
    }

    // A1 artist home and toolbar on scroll, A3 collection and A6 its second row, A2 play all (the artist's voices queued, NEXT moves on; one player, which the voice player's pause stops)
    @Test
    public void artistHomeCollectionAndPlayAll() throws Exception {
        VoiceArtistHomeFragment home = artist(0);
        // Name and count are joined with a space and checked together.
        assertEquals("하늘빛 2", home.binding.artistNameText.getText() + " " + home.binding.countText.getText());
        // A scroll to y = 5000 must switch the toolbar to its scrolled colour.
        new VoiceArtistHomeListener(home).onScrollChange(home.binding.scrollView, 0, 5000, 0, 0);
        assertEquals(main.getColor(R.color.toolbar_scrolled), ((ColorDrawable) home.binding.toolbar.getBackground()).getColor());
        home.binding.collectionButton.performClick();
        VoiceBookFragment book = shown();
        until(() -> "하늘빛 목소리 책".equals(book.binding.titleText.getText().toString()));
        // Row 1 of the book's two rows queues only voice 1033.
        pick(book, 2, 1);
        opens(1033);
        // `opens` already went back once; this second back returns to the artist home.
        main.onBackPressed();
        VoiceArtistHomeFragment again = shown();
        // Waits for the click listener, which is set only after the artist has loaded again.
        until(() -> again.artist != null && again.binding.playAllButton.hasOnClickListeners());
        again.binding.playAllButton.performClick();
        opens(1031, 1033);
    }

    // A4 read a voice book, A6 play its voices, A5 filter it, A7 play through my artist
    @Test
    public void voiceBookFilterAndPlay() throws Exception {
        VoiceArtistHomeFragment home = artist(0);
        // Voice 1033 is marked as a favorite on the server before the book loads.
        server.member(M).favorites.add(1033);
        home.binding.collectionButton.performClick();
        VoiceBookFragment book = shown();
        until(() -> book.book != null && book.binding.recyclerView.getAdapter().getItemCount() == 2);
        book.binding.playButton.performClick();
        opens(1031, 1033);
        VoiceBookFragment back = shown();
        until(() -> back.book != null);
        back.binding.filterText.performClick();
        ViewGroup rows = dialog().findViewById(R.id.voiceBookList);
        // The last filter row narrows the book to one voice, and play then queues only 1033.
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        assertEquals(1, back.binding.recyclerView.getAdapter().getItemCount());
        back.binding.playButton.performClick();
        opens(1033);
        VoiceBookFragment all = shown();
        until(() -> all.book != null);
        all.binding.filterText.performClick();
        ((ViewGroup) dialog().findViewById(R.id.voiceBookList)).getChildAt(0).performClick();
        assertEquals(2, all.binding.recyclerView.getAdapter().getItemCount());
        all.binding.artistButton.performClick();
        // Idling attaches the dialog fragment so its tag can be found.
        idle();
        pick(all.getChildFragmentManager().findFragmentByTag("VoiceMyArtistListDialog"), 2, 0);
        opens(1031, 1033);
    }

    // A8 voice cards, A10 popular artist, A11 all, A12 my artists, A13 artist selection (kept when reopened), A9 the selection in the artist row
    @Test
    public void voiceCardsAndArtistLists() throws Exception {
        // Opening and leaving an artist home makes sure the card home is loaded before the lists
        // are tried.
        artist(1);
        main.onBackPressed();
        cards().binding.footerImage.performClick();
        // The footer opens a three-row list, and row 2 leads to an artist home.
        pick(shown(), 3, 2);
        assertEquals(R.id.voiceArtistHomeFragment, at());
        main.onBackPressed();
        main.onBackPressed();
        cards().binding.myArtistsButton.performClick();
        // The my-artists list has two rows, and row 0 opens an artist collection.
        pick(shown(), 2, 0);
        assertEquals(R.id.voiceArtistCollectionFragment, at());
        main.onBackPressed();
        main.onBackPressed();
        cards().binding.selectArtistsButton.performClick();
        ArtistSelectFragment select = shown();
        pick(select, 3, 0);
        // Selecting row 0 sets the count to 1; after going back, the first artist row is drawn in
        // bold.
        assertEquals("1", select.binding.selectedCountText.getText().toString());
        main.onBackPressed();
        assertEquals(Typeface.BOLD, ((TextView) cards().binding.artistContainer.getChildAt(0).findViewById(R.id.rowTitle)).getTypeface().getStyle());
        cards().binding.selectArtistsButton.performClick();
        ArtistSelectFragment again = shown();
        // Reopening keeps the earlier choice, so one more pick makes 2.
        pick(again, 3, 1);
        assertEquals("2", again.binding.selectedCountText.getText().toString());
    }

    // A14 voice player, A16 track and songs, A15 controls, A17 A2O registration (first-time dialog)
    @Test
    public void playerPlaysTogglesAndRegisters() throws Exception {
        VoicePlayerFragment player = player();
        assertEquals("좋은 아침", player.binding.titleText.getText().toString());
        player.binding.mainPlayerSubSurface.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A second after a tap on the surface, the option button is invisible.
        assertEquals(View.INVISIBLE, player.binding.optionButton.getVisibility());
        player.binding.altActionLayout.performClick();
        until(() -> dialog() != null && dialog().findViewById(R.id.okBtn) != null);
        // The first-time dialog must be accepted before the server adds "1031" to the member's
        // tracks.
        dialog().findViewById(R.id.okBtn).performClick();
        until(() -> server.member(M).a2oTracks.contains("1031"));
    }

    // A14 the voice player survives a turn of the phone, the mini player reopens it where the voice was paused, play after the end plays again
    @Test
    public void playerTurnsReopensAndReplays() throws Exception {
        player();
        RuntimeEnvironment.setQualifiers("+land");
        // Recreates the activity in landscape, so `main` must point at the new instance.
        main = screen.configurationChange().get();
        VoicePlayerFragment turned = shown();
        until(() -> turned.voiceTrack != null);
        ExoPlayer voice = MusicService.instance.player;
        turned.pauseButton.performClick();
        assertFalse(voice.getPlayWhenReady());
        // Paused at 1500 ms, the mini player must reopen the voice at exactly that position, still
        // paused.
        voice.seekTo(1500L);
        main.onBackPressed();
        ((MiniPlayerFragment) main.getSupportFragmentManager().findFragmentById(R.id.miniPlayerContainer)).binding.container.performClick();
        VoicePlayerFragment again = shown();
        until(() -> again.songList.size() == 3);
        assertTrue(!voice.getPlayWhenReady() && voice.getCurrentPosition() == 1500L);
        again.playButton.performClick();
        until(() -> {
            // Each check advances the clock by 100 ms until the voice has ended.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the voice plays to its end
            return voice.getPlaybackState() == Player.STATE_ENDED;
        });
        again.playButton.performClick();
        // Play after the end starts again from 0 and buffers.
        assertTrue(voice.getPlayWhenReady() && voice.getPlaybackState() == Player.STATE_BUFFERING && voice.getCurrentPosition() == 0);
    }

    // A19 the "my" sheet, A22 options, A20 save the card image, A21 download the voice
    @Test
    public void mySheetActions() throws Exception {
        VoicePlayerFragment player = player();
        player.binding.backButton.performClick();
        // Each sheet item is reached by opening the sheet again: the first lists options headed by
        // the track title.
        dialog().findViewById(R.id.active_date_first).performClick();
        ViewGroup options = dialog().findViewById(R.id.optionList);
        assertEquals("좋은 아침", ((TextView) ((ViewGroup) options.getChildAt(0)).getChildAt(0)).getText().toString());
        player.binding.backButton.performClick();
        dialog().findViewById(R.id.active_date_second).performClick();
        // The second saves the card image to a file and inserts one record through the content
        // resolver.
        assertTrue(player.imageFile.exists());
        assertEquals(1, shadowOf(main.getContentResolver()).getInsertStatements().size());
        player.binding.backButton.performClick();
        dialog().findViewById(R.id.active_date_third).performClick();
        // The third sends a download request whose address ends with "1031.wav".
        assertTrue(shadowOf(shadowOf(main.getSystemService(DownloadManager.class)).getRequest(0)).getUri().toString().endsWith("1031.wav"));
    }

    // A18 a scanned code is refused (purchase check); the return from log-in reopens the card
    @Test
    public void scanRefusedAndLoginReturn() throws Exception {
        VoicePlayerFragment player = player();
        player.binding.optionButton.performClick();
        // Answers the scan screen with result code 4000 and a serial. The refusal toast appears,
        // and the member still owns only one album.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, 4000, new Intent().putExtra("serialnumber", "QR123"));
        until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("시리얼"));
        assertEquals(1, server.member(M).albums.size());
        player.binding.optionButton.performClick();
        // Result code 5000 with no data sets an open request for track 1031.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, 5000, null);
        assertEquals(1031, AlbumRepository.getOpenRequest().getValue().track.id);
    }
}
