package app.listeners;

import ui.ListReceiver;

/**
 * Receives the song list a player fetched.
 */
public interface FetchCallback extends ListReceiver {
}
