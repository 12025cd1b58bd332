package app.observer;

import io.zenderen.zenderen.models.TrackItem;

import java.util.function.Function;

/**
 * Maps a stored track row to its track id (kind 2).
 */
public final class MapperFunction implements Function<Object, String> {
    public final int kind;

    public MapperFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public String apply(Object item) {
        return String.valueOf(((TrackItem) item).trackId);
    }
}
