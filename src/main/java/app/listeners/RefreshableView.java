package app.listeners;

/**
 * A player screen that reloads its content after the member logs in.
 */
public interface RefreshableView {
    void refresh();
}
