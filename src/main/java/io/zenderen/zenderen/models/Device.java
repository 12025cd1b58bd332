package io.zenderen.zenderen.models;

/**
 * A device registered to the member.
 */
public class Device {
    public String id = "";
    public String name = "";
    public String model = "";
    public String date = "";
    public boolean current;
}
