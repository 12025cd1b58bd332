package app.observer;

/**
 * Holds the ActivityHolder of the screen a confirm dialog belongs to.
 */
public final class FragmentHolder {
    public final Object owner;

    public FragmentHolder(Object owner) {
        this.owner = owner;
    }
}
