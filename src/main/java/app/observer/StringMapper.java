package app.observer;

import java.util.function.Function;

/**
 * Maps a saved track id to its text (kind 1).
 */
public final class StringMapper implements Function<Object, String> {
    public final int kind;

    public StringMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public String apply(Object value) {
        return String.valueOf(value);
    }
}
