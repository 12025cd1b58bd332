/*
 * Lists the albums the current user has downloaded. onViewCreated binds a MusicListAdapter over
 * the albums field, then reads that user's DownloadItem rows from the app database and copies each
 * into an Album. The resulting list is wrapped in a LiveData and observed through ObserverDispatch
 * (mode 21), tied to the view lifecycle. showState switches between the list and the empty view.
 */
package io.zenderen.zenderen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import adapter.MusicListAdapter;
import app.listeners.BaseFragment;
import app.observer.ObserverDispatch;
import bindings.OfflineAlbumListBinding;
import app.util.CommonUtils;
import io.zenderen.zenderen.models.Album;
import io.zenderen.zenderen.models.DownloadItem;
import prefs.PreferenceUtil;

/**
 * The albums the member downloaded to this device, for use without a connection.
 */
public class OfflineAlbumListFragment extends BaseFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView.
     */
    public OfflineAlbumListBinding binding;
    /**
     * This is the list instance the adapter is built over in onViewCreated.
     */
    public ArrayList albums = new ArrayList();
    public MusicListAdapter adapter;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CommonUtils.logScreen(activity, "오프라인앨범목록", "OfflineAlbumList");
        binding = OfflineAlbumListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // A new adapter is built each time the view is created, always over the same albums
        // instance.
        adapter = new MusicListAdapter(activity, albums, this);
        binding.albumList.setLayoutManager(new LinearLayoutManager(activity));
        binding.albumList.setAdapter(adapter);
        ArrayList<Album> downloaded = new ArrayList<>();
        // Rows are fetched for the user number stored in PreferenceUtil, so only that user's
        // downloads are listed.
        for (DownloadItem item : appController.database.downloadDao().findByUser(PreferenceUtil.getUserNo())) {
            Album album = new Album();
            album.albumNo = item.albumNo;
            album.title = item.title;
            // The download's artist name fills both subtitle and artistName.
            album.subtitle = album.artistName = item.artistName;
            album.imageUrl = item.imageUrl;
            album.type = item.type;
            // The download's regDate fills both releaseDate and date.
            album.releaseDate = item.regDate;
            album.date = item.regDate;
            album.fillSecondNames();
            downloaded.add(album);
        }
        // A LiveData created with an initial value delivers it to the observer once the view
        // lifecycle is at least STARTED, and the observer is dropped together with the view.
        MutableLiveData<ArrayList<Album>> offlineAlbums = new MutableLiveData<>(downloaded);
        offlineAlbums.observe(getViewLifecycleOwner(), new ObserverDispatch(21, this));
    }

    /**
     * "NO_ALBUM" shows the empty view instead of the list.
     */
    public final void showState(String state) {
        // equals is called on the literal, so a null state is allowed; any state other than
        // "NO_ALBUM", null included, shows the list and hides the empty view.
        binding.albumList.setVisibility("NO_ALBUM".equals(state) ? View.GONE : View.VISIBLE);
        binding.emptyView.setVisibility("NO_ALBUM".equals(state) ? View.VISIBLE : View.GONE);
    }
}
