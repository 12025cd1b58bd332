package io.zenderen.zenderen.models;

/**
 * One choice of a member list: the value stored and the label shown.
 */
public class MemberEntry {
    public String value = "";
    public String label = "";

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public String getId() {
        return value;
    }

    public String getName() {
        return label;
    }
}
