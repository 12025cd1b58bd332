package io.zenderen.zenderen.models;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A voice card and its texts by language ("language", "text").
 */
public class CardItem {
    public int cardNo;
    public String title = "";
    public String subtitle = "";
    public ArrayList<HashMap<String, String>> translations = new ArrayList<>();
}
