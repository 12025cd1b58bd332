/*
 * Shows one my album whose id and title come from the arguments. onViewCreated draws the header
 * and requests page 1; each later page is requested when the list reaches its bottom while more
 * pages may exist. onPage merges each result into songList. The TrackSelectAdapter shares songList
 * and selectedIds with the fragment, so checks made in rows and the select-all, clear and play
 * actions all work on the same two collections. Eight buttons share one MyAlbumDetailClickListener
 * class, told apart by array index.
 */
package io.zenderen.zenderen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.adapters.TrackSelectAdapter;
import app.data.AlbumStore;
import app.databinding.MyAlbumDetailBinding;
import app.listeners.BaseFragment;
import app.listeners.MyAlbumDetailClickListener;
import app.util.AppUtils;
import config.AppConfig;
import core.AppInstance;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.Album;
import io.zenderen.zenderen.models.MediaItem;
import io.zenderen.zenderen.models.MyAlbumDetail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

/**
 * One my album: its songs page by page in the order of AppConfig.myAlbumSort, with check boxes to
 * play, queue or put the picked songs into another my album, and the album's menu.
 */
public class MyAlbumDetailFragment extends BaseFragment {
    /**
     * Sort keys in the same order as albumLabels; the index of AppConfig.myAlbumSort in this list
     * picks the label shown.
     */
    public static ArrayList albumKeys = new ArrayList(Arrays.asList("regist", "title"));
    public static ArrayList albumLabels = new ArrayList();
    public MyAlbumDetailBinding binding;
    public AlbumStore albumStore;
    public int albumId;
    public int albumNo;
    public Album album = new Album();
    public final ArrayList<MediaItem> songList = new ArrayList<>();
    public final HashSet selectedIds = new HashSet();
    public TrackSelectAdapter adapter;
    public int pageCount = 1;
    public int loadedPage;
    /**
     * loading blocks a second scroll-triggered request while one is in flight; hasMore stays true
     * until a page comes back empty.
     */
    public boolean loading;
    public boolean hasMore;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        albumId = albumNo = requireArguments().getInt("albumId");
        album.title = requireArguments().getString("title", "");
        albumStore = artistViewModel;
        albumLabels = new ArrayList(Arrays.asList(getString(R.string.sort_latest), getString(R.string.sort_title)));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = MyAlbumDetailBinding.inflate(inflater, container, false);
        adapter = new TrackSelectAdapter(activity, songList, selectedIds, ids -> updateSelectionBar());
        binding.trackList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.trackList.setAdapter(adapter);
        binding.trackList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // canScrollVertically(1) is false only at the bottom, so reaching the last row
                // asks for the next page; after page 2 arrives, loadedPage is 2 and page 3 is
                // requested.
                if (hasMore && !loading && !view.canScrollVertically(1)) {
                    pageCount = loadedPage + 1;
                    loadPage(false);
                }
            }
        });
        View[] buttons = {binding.playButton, binding.selectAllButton, binding.menuButton, binding.playAllButton, binding.shuffleButton,
                binding.queueButton, binding.addButton, binding.sortText};
        // The index doubles as the listener's type: 0 play, 1 select all, 2 menu, 3 play all, 4
        // shuffle, 5 queue, 6 add, 7 sort text.
        for (int type = 0; type < buttons.length; type++) buttons[type].setOnClickListener(new MyAlbumDetailClickListener(this, type));
        binding.backButton.setOnClickListener(v -> AppInstance.getNavigator().popBackStack());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // indexOf returns -1 for an unknown sort key, and Math.max turns that into 0, so the first
        // label is shown instead of an out-of-range lookup.
        binding.sortText.setText((CharSequence) albumLabels.get(Math.max(0, albumKeys.indexOf(AppConfig.myAlbumSort))));
        bindHeader();
        loadPage(true);
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    /**
     * Loads a page of songs; reset starts again at page 1.
     */
    public void loadPage(boolean reset) {
        if (reset) pageCount = 1;
        loading = true;
        binding.progressBar.setVisibility(View.VISIBLE);
        // Each call registers a new observer on the LiveData for this album and page, tied to the
        // view's lifecycle.
        viewModel.getMyAlbumDetail(albumId, pageCount).observe(getViewLifecycleOwner(), this::onPage);
    }

    private void onPage(MyAlbumDetail detail) {
        loading = false;
        binding.progressBar.setVisibility(View.GONE);
        if (detail == null) {
            Toast.makeText(activity, R.string.unknown_error, Toast.LENGTH_SHORT).show();
            return;
        }
        // A page counts as loaded only here. A null result returns earlier and leaves loadedPage
        // unchanged, so the next scroll asks for the same page again.
        loadedPage = pageCount;
        // Page 1 replaces everything: old songs and checks are dropped, and the header is redrawn
        // from the album the server sent, if any.
        if (loadedPage == 1) {
            songList.clear();
            selectedIds.clear();
            if (detail.album != null) album = detail.album;
            bindHeader();
        }
        // An empty page ends paging. A non-empty page leaves hasMore true, so one extra empty
        // request is needed to find the end.
        hasMore = !detail.tracks.isEmpty();
        songList.addAll(detail.tracks);
        adapter.notifyDataSetChanged();
        binding.emptyView.setVisibility(songList.isEmpty() ? View.VISIBLE : View.GONE);
        updateSelectionBar();
    }

    private void bindHeader() {
        binding.titleText.setText(album.title);
        binding.descriptionText.setText(album.description);
        // Uses the thumbnail, or the full image when the thumbnail is an empty string.
        Glide.with(this).load(album.thumbnailUrl.isEmpty() ? album.imageUrl : album.thumbnailUrl).placeholder(R.drawable.layer_album_artist_empty_background).into(binding.coverImage);
    }

    private void updateSelectionBar() {
        if (binding != null) binding.selectionBar.setVisibility(selectedIds.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void clearSelection() {
        for (MediaItem item : songList) item.selected = false;
        selectedIds.clear();
        adapter.notifyDataSetChanged();
        updateSelectionBar();
    }

    public void toggleSelectAll() {
        // all is true only when every song is checked, and then the loop unchecks them all.
        // Otherwise it checks every song and records each id. With no songs, all is false and
        // nothing is added.
        boolean all = !songList.isEmpty() && selectedIds.size() == songList.size();
        selectedIds.clear();
        for (MediaItem item : songList) {
            item.selected = !all;
            if (!all) selectedIds.add(item.id);
        }
        adapter.notifyDataSetChanged();
        updateSelectionBar();
    }

    /**
     * Plays the album's songs, in order or shuffled.
     */
    public void loadSortedSongs(boolean shuffle) {
        if (songList.isEmpty()) return;
        // Copied so shuffling does not reorder the songs shown on screen.
        ArrayList<MediaItem> songs = new ArrayList<>(songList);
        if (shuffle) Collections.shuffle(songs);
        AppUtils.dispatchTrackLists(activity, albumViewModel, listViewModel, songs, "", true);
    }

    /**
     * Opens the album's edit screen.
     */
    public void openEdit() {
        Bundle args = new Bundle();
        args.putInt("albumId", albumId);
        AppInstance.getNavigator().navigate(R.id.myAlbumEditFragment, args);
    }
}
