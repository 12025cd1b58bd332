package io.zenderen.zenderen.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A 1:1 inquiry of a member; the list is kept on the device per e-mail. status is OPEN, ANSWERED
 * or CLOSED.
 */
@Entity(tableName = "inquiry")
public class Inquiry {
    @PrimaryKey
    public int masterNo;
    public String email = "";
    public String categoryName = "";
    public String title = "";
    public String status = "";
    public String date = "";
}
