package animation;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Row animations of a selectable list; a changed row is redrawn in place, without a cross-fade.
 */
public final class ListItemAnimator extends DefaultItemAnimator {
    public ListItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
