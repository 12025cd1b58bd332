package io.zenderen.zenderen.models;

/**
 * One row of an inquiry thread; type LOADING marks a row being sent.
 */
public class InquiryMessage {
    public int messageNo;
    public String type = "";
    public String text = "";
    public String fileUrl = "";
    public String date = "";
}
