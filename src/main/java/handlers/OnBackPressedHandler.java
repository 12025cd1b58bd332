package handlers;

/**
 * A screen that takes MainActivity's back presses while it is shown.
 */
public interface OnBackPressedHandler {
    void onBackPressed();
}
