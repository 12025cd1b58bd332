package app.observer;

/**
 * The screen fragment a confirm dialog answers to.
 */
public final class ActivityHolder {
    public final Object fragment;

    public ActivityHolder(Object fragment) {
        this.fragment = fragment;
    }
}
