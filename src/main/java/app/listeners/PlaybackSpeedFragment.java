/*
 * An audio player screen whose header, seek bar and play controls come from BasePlayerFragment and
 * are fed with views from its own binding. Track info is read from the MusicService's current
 * media, falling back to the static instance when no service field is set. A Player.Listener,
 * added in initPlayerExtras and removed in releasePlayerExtras, redraws the screen after each
 * event batch and reloads the lyrics when the media item changes. Buttons open bottom sheets for
 * playback speed and lyrics language, and most other player hooks are left empty here.
 */
package app.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.media3.common.Player;

import com.bumptech.glide.Glide;
import app.util.PlayerUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.common.DialogHelper;
import app.databinding.PlayerMenuBinding;
import app.databinding.PlaybackSpeedBinding;
import app.observer.PlayerSubscriber;
import app.util.AppUtils;
import config.AppConfig;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.common.MusicService;
import io.zenderen.zenderen.models.Caption;
import io.zenderen.zenderen.models.MediaDetail;
import io.zenderen.zenderen.models.PlayerAlbum;
import io.zenderen.zenderen.models.PlayerTrack;
import messages.MediaMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Audio variant of BasePlayerFragment, in MainActivity's player container: its controls drive
 * MusicService's player; it adds the playback speed and lyrics language sheets.
 */
public class PlaybackSpeedFragment extends BasePlayerFragment implements SubtitleMenu, RefreshableView {
    public static final ArrayList<Double> SPEEDS = new ArrayList<>(Arrays.asList(0.5, 0.8, 1.0, 1.2, 1.5, 2.0));
    public static final ArrayList<String> LANGUAGES = new ArrayList<>(Arrays.asList("한국어", "English", "日本語"));
    public PlaybackSpeedBinding binding;
    public Double playbackSpeed = 1.0;
    /**
     * Kept in a field so releasePlayerExtras can remove the same instance that initPlayerExtras
     * added.
     */
    private final Player.Listener listener = new Player.Listener() {
        @Override
        public void onEvents(@NonNull Player player, @NonNull Player.Events events) {
            show();
            // Lyrics are fetched again only on a media item transition, not on every event batch.
            if (events.contains(Player.EVENT_MEDIA_ITEM_TRANSITION)) onLanguageChanged();
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = PlaybackSpeedBinding.inflate(inflater, container, false);
        // These assignments fill fields inherited from BasePlayerFragment, so the base class
        // drives these views.
        mainPlayerSubSurface = binding.coverImage;
        headerTitleText = binding.titleText;
        headerSubtitleText = binding.artistText;
        seekBar = binding.seekBar;
        currentTimeText = binding.currentTimeText;
        totalTimeText = binding.totalTimeText;
        playButton = binding.playButton;
        pauseButton = binding.pauseButton;
        loadingProgress = binding.loadingProgress;
        // Back removes only this fragment through the parent fragment manager.
        binding.backButton.setOnClickListener(v -> getParentFragmentManager().beginTransaction().remove(this).commit());
        binding.prevButton.setOnClickListener(v -> PlayerUtils.skipToPrevious(player, 3000L));
        binding.nextButton.setOnClickListener(v -> PlayerUtils.skipToNext(player));
        binding.speedButton.setOnClickListener(v -> showSheet(false));
        binding.languageButton.setOnClickListener(v -> showSheet(true));
        binding.playlistButton.setOnClickListener(v -> mainActivity.openPlaylistPanel());
        return binding.getRoot();
    }

    @Override
    public void initPlayerExtras() {
        player.addListener(listener);
        // The player reports speed as a float. For example, 1.2f widens to about 1.2000000477,
        // which still shows as "1.2" in show().
        playbackSpeed = (double) player.getPlaybackParameters().speed;
    }

    @Override
    public void releasePlayerExtras() {
        player.removeListener(listener);
    }

    @Override
    public void loadTrack(int id, TrackLoadCallback callback) {
        // id and callback are not used; loading a track only redraws the screen and reloads the
        // lyrics.
        refresh();
    }

    @Override
    public MusicService getMusicService() {
        return musicService != null ? musicService : MusicService.instance;
    }

    @Override
    public void registerFragment(MediaMessage mediaMessage) {
    }

    @Override
    public void onListsLoaded(ArrayList list, ArrayList subList) {
    }

    @Override
    public void onPlayerClosed() {
    }

    @Override
    public void fetchSong(int id, String type, FetchCallback fetchCallback) {
    }

    @Override
    public void bindTrack(PlayerAlbum album, PlayerTrack track) {
    }

    @Override
    public void loadSubTrack(int id, int subId, TrackLoadCallback trackLoadCallback) {
    }

    @Override
    public void fetchSubSong(int id, int subId, String type, FetchCallback fetchCallback) {
    }

    @Override
    public Object getExtra(Class cls) {
        return null;
    }

    @Override
    public void toggleControls(View view) {
    }

    @Override
    public void sendA2oLog(PlayerSubscriber playerSubscriber) {
    }

    @Override
    public void saveImage() {
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so show() and the captions observer return early once the view is
        // gone.
        binding = null;
        super.onDestroyView();
    }

    private void show() {
        MusicService service = getMusicService();
        MediaDetail media = service == null ? null : service.current();
        // Nothing is drawn when there is no view, no service or no current media.
        if (binding == null || media == null) return;
        albumViewModel.currentMedia.setValue(media);
        binding.titleText.setText(media.title);
        binding.artistText.setText(media.artist);
        Glide.with(this).load(media.coverUrl).placeholder(R.drawable.placeholder_cover).into(binding.coverImage);
        // Locale.ROOT keeps '.' as the decimal separator in any locale. For example, 0.5 gives
        // "0.5" and is shown, while 1.0 gives "1.0" and is made INVISIBLE, which keeps its layout
        // space.
        String speed = String.format(Locale.ROOT, "%.1f", playbackSpeed);
        binding.speedText.setVisibility(speed.equals("1.0") ? View.INVISIBLE : View.VISIBLE);
        binding.speedText.setText(speed);
    }

    /**
     * The speed sheet (OptionClickListener kind 3) or the lyrics language sheet (kind 2).
     */
    private void showSheet(boolean language) {
        BottomSheetDialog sheet = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        sheet.setContentView(R.layout.dialog_profile_list);
        PlayerMenuBinding menu = PlayerMenuBinding.bind(sheet.findViewById(R.id.sheet_layout));
        menu.titleText.setText(language ? R.string.label_language : R.string.label_playback_speed);
        menu.actionButton.setOnClickListener(v -> sheet.dismiss());
        // Rows are built in list order, so the loop index matches the position in LANGUAGES or
        // SPEEDS.
        int count = language ? LANGUAGES.size() : SPEEDS.size();
        for (int i = 0; i < count; i++) {
            LinearLayoutCompat row = new LinearLayoutCompat(activity, null);
            // Speed labels use Double's text form plus "x", so 1.5 becomes "1.5x" and 2.0 becomes
            // "2.0x".
            String label = language ? LANGUAGES.get(i) : SPEEDS.get(i) + "x";
            boolean selected = language ? AppUtils.languageDisplayName(label).equals(AppConfig.getInstance().getLanguage()) : SPEEDS.get(i).equals(playbackSpeed);
            DialogHelper.addChoiceRow(activity, row, selected, label);
            menu.itemContainer.addView(row);
            // Language rows pass a 1-based position (i + 1), while speed rows pass the 0-based
            // index i.
            row.setOnClickListener(language ? new OptionClickListener(LANGUAGES, i + 1, this, sheet) : new OptionClickListener(sheet, activity, SPEEDS, i));
        }
        sheet.show();
    }

    /**
     * Shows the lyrics (the media's captions) in the chosen language.
     */
    @Override
    public void onLanguageChanged() {
        MusicService service = getMusicService();
        MediaDetail media = service == null ? null : service.current();
        if (binding == null || media == null) return;
        // The LiveData is observed with the view lifecycle owner, so it stops delivering once the
        // view is destroyed.
        dataViewModel.getCaptions(media.id, AppConfig.getInstance().getLanguage()).observe(getViewLifecycleOwner(), captions -> {
            StringBuilder lyrics = new StringBuilder();
            // Each caption line gets a trailing newline, and trim() then drops the last one. A
            // null list gives empty lyrics.
            if (captions != null) for (Caption line : captions) lyrics.append(line.text).append('\n');
            MediaDetail shown = service.current(); // a late reply of an earlier track is dropped
            // The reply is applied only if the same media id is still current and the view still
            // exists.
            if (binding != null && shown != null && shown.id == media.id) binding.lyricsText.setText(lyrics.toString().trim());
        });
    }

    @Override
    public void refresh() {
        // The screen is drawn before the lyrics request starts, so title and cover do not wait for
        // captions.
        show();
        onLanguageChanged();
    }
}
