package animations;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animator of the gallery grid: refiltering moves the images without the change fade.
 */
public class GalleryItemAnimator extends DefaultItemAnimator {
    public GalleryItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
