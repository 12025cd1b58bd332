package app.state;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashSet;

/**
 * The add-track screen's state: the album the picked tracks go to and the ids picked on both tabs.
 */
public class AddTrackViewModel extends ViewModel {
    public int albumId;
    public final LinkedHashSet<Object> selectedIds = new LinkedHashSet<>();
}
