package app.listeners;

/**
 * Player settings shared by the player screens: the page the player was opened from and whether
 * the alternative action layout (card registration) is the active one.
 */
public final class PlayerSettings {
    public static int mainPage;
    public static boolean useAltLayout = true;

    private PlayerSettings() {
    }
}
