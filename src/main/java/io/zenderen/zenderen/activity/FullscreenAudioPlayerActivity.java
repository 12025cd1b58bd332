/*
 * Plays one card's audio track in full screen. onCreate builds an ExoPlayer, ties the play and
 * pause buttons to its playing state and asks PlayerRepository for the card in "cardNo". The
 * loaded card reaches bindCard, whose switch writes the app-wide AppConfig.instrumentalMode and
 * restarts playback through playCard. The player is owned here: onDestroy takes it out of
 * MusicService.players and releases it.
 */
package io.zenderen.zenderen.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.bumptech.glide.Glide;

import app.observer.ObserverDispatch;
import config.AppConfig;
import io.zenderen.zenderen.common.MusicService;
import databinding.FullscreenAudioPlayerBinding;
import repository.PlayerRepository;

/**
 * A card's audio in full screen, original or instrumental. Started with the int extra "cardNo";
 * the loaded card is set up by ObserverDispatch kind 1, and the switch chooses the track.
 */
public class FullscreenAudioPlayerActivity extends AppCompatActivity {
    /**
     * True from onResume until onPause.
     */
    public static boolean isActive;
    public FullscreenAudioPlayerBinding binding;
    public io.zenderen.zenderen.models.MediaItem card;
    public ExoPlayer player;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = FullscreenAudioPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        player = new ExoPlayer.Builder(this).build();
        MusicService.playAlone(player);
        player.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean playing) {
                // Exactly one of play and pause is visible, following the player's actual state
                // rather than the last tap.
                binding.playButton.setVisibility(playing ? View.GONE : View.VISIBLE);
                binding.pauseButton.setVisibility(playing ? View.VISIBLE : View.GONE);
            }
        });
        binding.closeButton.setOnClickListener(v -> finish());
        binding.playButton.setOnClickListener(v -> player.play());
        binding.pauseButton.setOnClickListener(v -> player.pause());
        PlayerRepository repository = new ViewModelProvider(this).get(PlayerRepository.class);
        repository.getCard(getIntent().getIntExtra("cardNo", 0)).observe(this, new ObserverDispatch(1, this));
    }

    /**
     * Shows the card and plays its instrumental or original track, whichever the mode picks.
     */
    public void bindCard(io.zenderen.zenderen.models.MediaItem item) {
        card = item;
        binding.titleText.setText(item.title);
        binding.subtitleText.setText(item.subtitle);
        // The front image is preferred; an empty frontImageUrl falls back to imageUrl.
        Glide.with(this).load(item.frontImageUrl.isEmpty() ? item.imageUrl : item.frontImageUrl).into(binding.coverImage);
        binding.trackSwitch.setOnCheckedChangeListener((view, checked) -> {
            // Stored app-wide, so the choice outlives this screen; each toggle reloads the chosen
            // track from its start.
            AppConfig.instrumentalMode = checked;
            playCard();
        });
        playCard();
    }

    private void playCard() {
        // Guards calls made before bindCard has set a card.
        if (card == null) return;
        // The track choice falls through: instrumental when the mode is on and that track exists,
        // otherwise the original; a null or empty original falls back to mediaUrl, and an empty
        // mediaUrl plays nothing. Example: mode on with instrumentalTrack "" and originalTrack ""
        // ends at mediaUrl.
        String url = AppConfig.instrumentalMode && !card.instrumentalTrack.isEmpty() ? card.instrumentalTrack : card.originalTrack;
        if (url == null || url.isEmpty()) url = card.mediaUrl;
        if (url.isEmpty()) return;
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
        player.play();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActive = true;
    }

    @Override
    protected void onPause() {
        isActive = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Taken out of the service's list before release, so the list holds no released player.
        MusicService.players.remove(player);
        player.release();
        super.onDestroy();
    }
}
