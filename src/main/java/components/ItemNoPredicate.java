/*
 * Tests a media item by equality of its no field with the given number, e.g. no 12 matches only
 * items whose no is 12.
 */
package components;

import io.zenderen.zenderen.models.MediaItem;

import java.util.function.Predicate;

/**
 * Kind 1: the media item with this number.
 */
public final class ItemNoPredicate implements Predicate<MediaItem> {
    public final int no;
    public final int kind;

    public ItemNoPredicate(int no, int kind) {
        this.no = no;
        this.kind = kind;
    }

    @Override
    public boolean test(MediaItem item) {
        return item.no == no;
    }
}
