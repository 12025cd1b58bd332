package messages;

/**
 * A screen that takes part in media playback; the player screens register themselves as the
 * active one with MainActivity.
 */
public interface MediaMessage {
}
