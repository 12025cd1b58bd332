package ui;

import java.util.ArrayList;

/**
 * Receives a list fetched for a screen.
 */
public interface ListReceiver {
    void onList(ArrayList list);
}
