package holders;

import java.util.function.IntConsumer;

import panels.ArtistSelectFragment;

import prefs.PreferenceUtil;

/**
 * Holds the screen (or view model) a callback belongs to; activity is the same object as owner.
 * As the artist list's item callback (kind 4) it shows the number of artists now selected and keeps
 * the selection.
 */
public final class SplashHolder implements IntConsumer {
    public final int kind;
    public final Object owner;
    public final Object activity;

    public SplashHolder(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.activity = owner;
    }

    @Override
    public void accept(int selectedCount) {
        if (kind == 4) {
            PreferenceUtil.setCountText(selectedCount, ((ArtistSelectFragment) owner).binding.selectedCountText);
            ((ArtistSelectFragment) owner).saveSelection();
        }
    }
}
