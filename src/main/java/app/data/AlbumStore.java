/*
 * A ViewModel whose three LiveData holders are static, so every instance and any caller of the
 * static setters share one album list, one album info and one library list. Updates go through
 * ApiRepository.publish; readers observe the LiveData returned by the getters.
 */
package app.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.zenderen.zenderen.models.Album;
import io.zenderen.zenderen.models.AlbumInfo;
import io.zenderen.zenderen.models.LibraryAlbum;

import java.util.ArrayList;

import app.ref.ViewHolderRef;

import repository.ApiRepository;

/**
 * Lists shared by the screens: the album list, the open album's info and the library's
 * playlists.
 */
public class AlbumStore extends ViewModel {
    /**
     * Static holders: values outlive any single ViewModel and are seen by all observers.
     */
    private static final MutableLiveData<ArrayList<Album>> albumList = new MutableLiveData<>();
    private static final MutableLiveData<AlbumInfo> albumInfo = new MutableLiveData<>();
    private static final MutableLiveData<ArrayList<LibraryAlbum>> items = new MutableLiveData<>();
    /**
     * Per-instance wrapper around the API service, taken from the repository singleton when the
     * ViewModel is created.
     */
    public final ViewHolderRef repository = new ViewHolderRef(ApiRepository.getInstance().service);

    public static LiveData<ArrayList<Album>> getAlbumList() {
        return albumList;
    }

    public static void setAlbumList(ArrayList<Album> albums) {
        ApiRepository.publish(albumList, albums);
    }

    public static LiveData<AlbumInfo> getAlbumInfo() {
        return albumInfo;
    }

    public static void setAlbumInfo(AlbumInfo info) {
        ApiRepository.publish(albumInfo, info);
    }

    public static LiveData<ArrayList<LibraryAlbum>> getItems() {
        return items;
    }

    public static void updateItems(ArrayList<LibraryAlbum> libraryAlbums) {
        ApiRepository.publish(items, libraryAlbums);
    }
}
