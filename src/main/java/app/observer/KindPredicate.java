/*
 * Tests whether a value is an Album with the same albumNo as the album given at construction; a
 * non-Album value throws ClassCastException.
 */
package app.observer;

import io.zenderen.zenderen.models.Album;

import java.util.function.Predicate;

/**
 * Kind 1: matches the albums with the given album's number.
 */
public final class KindPredicate implements Predicate<Object> {
    public final int kind;
    public final Album album;

    public KindPredicate(int kind, Album album) {
        this.kind = kind;
        this.album = album;
    }

    @Override
    public boolean test(Object value) {
        return ((Album) value).albumNo == album.albumNo;
    }
}
