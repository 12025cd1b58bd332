package app.listeners;

/**
 * Told when the lyrics language was changed in the language sheet.
 */
public interface SubtitleMenu {
    void onLanguageChanged();
}
