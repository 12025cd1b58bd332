package observer;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.Player;

import playback.PlaybackController;

/**
 * An activity that hosts the players: it connects to the music service through playerConnector
 * and hears the player's events through playerCallback.
 */
public abstract class PlayerHost extends AppCompatActivity {
    public final PlaybackController playerConnector = new PlaybackController();
    public Player.Listener playerCallback;
}
