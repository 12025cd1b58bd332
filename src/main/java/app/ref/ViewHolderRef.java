package app.ref;

/**
 * Holds one object for a listener or observer that needs it later: a screen, or a service.
 */
public class ViewHolderRef {
    public final Object value;

    public ViewHolderRef(Object value) {
        this.value = value;
    }
}
