package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.zenderen.zenderen.models.Album;
import io.zenderen.zenderen.models.MediaItem;

import java.util.ArrayList;

/**
 * The album detail screen's data, shared with its tabs: the album and its content list.
 */
public class AlbumViewModel extends ViewModel {
    public final MutableLiveData<Album> albumDetail = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<MediaItem>> albumTracks = new MutableLiveData<>();

    public final MutableLiveData<Album> album = albumDetail;
    public final MutableLiveData<ArrayList<MediaItem>> mediaItems = albumTracks;
    public final MutableLiveData<ArrayList<MediaItem>> playlists = albumTracks;
}
