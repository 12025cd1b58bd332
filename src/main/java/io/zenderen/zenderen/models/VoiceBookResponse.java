package io.zenderen.zenderen.models;

import java.util.ArrayList;

/**
 * A voice book and its voices.
 */
public class VoiceBookResponse {
    public VoiceBook book;
    public ArrayList<VoiceItem> voices = new ArrayList<>();
}
