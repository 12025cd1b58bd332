package app.listeners;

/**
 * Saves the order of a reorderable track list when run.
 */
public interface ReorderRepository extends Runnable {
}
