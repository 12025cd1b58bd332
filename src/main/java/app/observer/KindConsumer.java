/*
 * Sets chatStopped on each Album passed to accept; any other object throws ClassCastException at
 * the cast.
 */
package app.observer;

import io.zenderen.zenderen.models.Album;

import java.util.function.Consumer;

/**
 * Kind 2: marks an album's chat as stopped.
 */
public final class KindConsumer implements Consumer<Object> {
    public final int kind;

    public KindConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        ((Album) value).chatStopped = true;
    }
}
