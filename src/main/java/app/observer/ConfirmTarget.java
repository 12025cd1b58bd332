package app.observer;

/**
 * Holds the ActivityHolder of the screen a confirm dialog belongs to.
 */
public final class ConfirmTarget {
    public final Object owner;

    public ConfirmTarget(Object owner) {
        this.owner = owner;
    }
}
