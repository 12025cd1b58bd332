package app.listeners;

/**
 * The activity that hosts the album list (MainActivity); it handles the launch extras once the
 * albums are shown.
 */
public interface ActivityHost {
}
