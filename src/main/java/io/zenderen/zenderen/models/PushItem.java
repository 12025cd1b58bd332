package io.zenderen.zenderen.models;

/**
 * A push message the member received.
 */
public class PushItem {
    public int no;
    public String title = "";
    public String message = "";
    public String date = "";
}
