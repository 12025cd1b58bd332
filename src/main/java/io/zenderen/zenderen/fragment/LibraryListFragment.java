/*
 * Lists the member's albums, fetching one page at a time through getLibrary and LibraryObserver
 * code 1, which fills the list and the total count. A scroll listener asks for loadedPage + 1 once
 * the list is at its bottom, nothing is loading and fewer rows are held than
 * playlistResult.totalCount. The edit button switches edit mode, which swaps each row's play
 * button for a check box. Delete sends one request for each checked album and reloads from page 1
 * when the last one finishes. The static fields outlive the fragment: the sort keys and labels are
 * read by index, and playlist and playlistNo pass the opened album on to its detail screen.
 */
package io.zenderen.zenderen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.data.AlbumStore;
import app.databinding.LibraryItemBinding;
import app.databinding.LibraryListBinding;
import app.dialogs.SortDialogHelper;
import holders.SplashHolder;
import app.listeners.BaseFragment;
import app.listeners.LibraryClickListener;
import app.listeners.LibraryObserver;
import app.listeners.LibraryResultCallback;
import app.observer.ObserverDispatch;
import config.ApiConstants;
import config.AppConfig;
import core.AppInstance;
import dialog.ChatFragmentRef;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.LibraryAlbum;
import io.zenderen.zenderen.models.PlaylistInfo;
import io.zenderen.zenderen.models.PlaylistResult;
import prefs.PreferenceUtil;
import repository.AlbumCallback;
import repository.AlbumRepository;
import repository.ApiRepository;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The library: the member's my albums (playlists), page by page, in the order of
 * AppConfig.librarySort. A row opens the album, its play button plays it; new albums are made
 * here, and edit mode deletes the checked ones.
 */
public class LibraryListFragment extends BaseFragment {
    /**
     * Kept index for index with sortLabels: "regist" at index 0 pairs with the latest label,
     * "title" at index 1 with the title label.
     */
    public static ArrayList sortKeys = new ArrayList(Arrays.asList("regist", "title"));
    /**
     * Empty until the first onCreate fills it from the string resources, so its labels follow the
     * current locale.
     */
    public static ArrayList sortLabels = new ArrayList();
    public static ArrayList cachedItems = new ArrayList();
    /**
     * Static so that the detail screen opened by openPlaylist can read it after the navigation.
     */
    public static ArrayList playlist = new ArrayList();
    public static int playlistNo;
    public LibraryListBinding binding;
    /**
     * Registered in a field initializer, so registration happens during construction, as the
     * launcher API requires before the fragment starts.
     */
    public final ActivityResultLauncher loginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LibraryResultCallback(this));
    public SortDialogHelper sortDialog;
    public AlbumStore albumStore;
    public AlbumCallback audioService;
    public AlbumRepository trackRepository;
    public boolean isLoading;
    public boolean editMode;
    /**
     * loadedPage is the last page that arrived and currentPage the one being asked for; the scroll
     * listener always derives the next request from loadedPage.
     */
    public int loadedPage;
    public int currentPage = 1;
    /**
     * A total of 0 at the start keeps the scroll listener from paging, since 0 < 0 is false, until
     * a real result replaces it.
     */
    public PlaylistResult playlistResult = new PlaylistResult(0, new ArrayList<>());
    /**
     * The edit and delete code reads checks from these entries, while the rows are bound from
     * adapter.items.
     */
    public final ArrayList playlists = new ArrayList();
    public final LibraryAdapter adapter = new LibraryAdapter();

    /**
     * The library rows: a check box in edit mode, the cover, title and track count, and a play
     * button.
     */
    public final class LibraryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The rows shown; getItemCount and onBindViewHolder read this list only.
         */
        public ArrayList items = new ArrayList();

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LibraryItemBinding row = LibraryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass. The row
            // binding is kept in the root view's tag so that onBindViewHolder can get it back.
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row.getRoot()) {
            };
            row.getRoot().setTag(row);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            LibraryItemBinding row = (LibraryItemBinding) holder.itemView.getTag();
            LibraryAlbum album = (LibraryAlbum) items.get(position);
            row.titleView.setText(album.title);
            row.countView.setText(getString(R.string.track_count, album.trackCount));
            Glide.with(LibraryListFragment.this).load(album.imageUrl).placeholder(R.drawable.placeholder_cover).into(row.coverImage);
            row.checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
            // The listener is removed before setChecked, because otherwise a recycled row's old
            // listener would write this album's state into the album it showed before.
            row.checkBox.setOnCheckedChangeListener(null);
            row.checkBox.setChecked(album.checked);
            row.checkBox.setOnCheckedChangeListener((box, checked) -> album.checked = checked);
            row.playButton.setVisibility(editMode ? View.GONE : View.VISIBLE);
            row.playButton.setOnClickListener(v -> playAlbum(album));
            row.getRoot().setOnClickListener(v -> {
                // In edit mode a tap on the row toggles the box, and the box listener then stores
                // the new state in album.checked.
                if (editMode) row.checkBox.toggle();
                else viewModel.getPlaylistInfo(album.playlistNo).observe(getViewLifecycleOwner(), new LibraryObserver(LibraryListFragment.this, 2));
            });
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Aliases for fields inherited from BaseFragment, taken in onCreate, so they are null
        // before the fragment is created.
        sortDialog = imageHelper;
        albumStore = artistViewModel;
        audioService = albumViewModel;
        trackRepository = listViewModel;
        sortLabels = new ArrayList(Arrays.asList(getString(R.string.sort_latest), getString(R.string.sort_title)));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = LibraryListBinding.inflate(inflater, container, false);
        binding.listView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.listView.setAdapter(adapter);
        binding.listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // canScrollVertically(1) being false means the bottom has been reached. For
                // example, totalCount 45, 20 rows and loadedPage 1 ask for page 2.
                if (!isLoading && playlists.size() < playlistResult.totalCount && !view.canScrollVertically(1)) {
                    currentPage = loadedPage + 1;
                    loadLibrary(false);
                }
            }
        });
        binding.loginButton.setOnClickListener(new LibraryClickListener(this, 0));
        binding.sortText.setOnClickListener(new LibraryClickListener(this, 1));
        binding.addButton.setOnClickListener(new LibraryClickListener(this, 2));
        // Passing the current mode toggles it: editMode true means leaving, which sets it false,
        // and false sets it true.
        binding.editButton.setOnClickListener(v -> refreshList(editMode));
        binding.deleteButton.setOnClickListener(v -> deleteChecked());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The shared album items from AlbumStore go to LibraryObserver code 0.
        AlbumStore.getItems().observe(getViewLifecycleOwner(), new LibraryObserver(this, 0));
        // indexOf returns -1 for a sort key that is not listed, and Math.max turns that into 0, so
        // the latest label is shown.
        binding.sortText.setText((CharSequence) sortLabels.get(Math.max(0, sortKeys.indexOf(AppConfig.librarySort))));
        loadLibrary(true);
    }

    @Override
    public void onDestroyView() {
        // Cleared because the fragment outlives its view; refreshList checks for null for this
        // reason.
        binding = null;
        super.onDestroyView();
    }

    /**
     * Loads a page of the library; reset starts again at page 1. Without a login only the login
     * button shows.
     */
    public void loadLibrary(boolean reset) {
        boolean loggedIn = PreferenceUtil.isLoggedIn();
        binding.loginButton.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        // Logged out, only the empty view shows; nothing is requested, and isLoading and the
        // loading view are left as they are.
        if (!loggedIn) {
            binding.emptyView.setVisibility(View.VISIBLE);
            return;
        }
        // A reset asks for page 1 again, while paging keeps the currentPage the scroll listener
        // set.
        if (reset) currentPage = 1;
        // Stays true until the page result is handled, which stops the scroll listener from
        // sending a second request for the same page.
        isLoading = true;
        binding.loadingView.setVisibility(View.VISIBLE);
        viewModel.getLibrary(currentPage).observe(getViewLifecycleOwner(), new LibraryObserver(this, 1));
    }

    /**
     * Redraws the rows; leaving is true when edit mode ends (or is left as it is).
     */
    public void refreshList(boolean leaving) {
        // leaving true means edit mode ends, and all check marks in playlists are cleared as well.
        // leaving false turns edit mode on.
        editMode = !leaving;
        if (binding != null) {
            binding.editButton.setText(editMode ? R.string.alert_cancel : R.string.label_edit);
            binding.deleteButton.setVisibility(editMode ? View.VISIBLE : View.GONE);
        }
        if (leaving) {
            for (Object item : playlists) ((LibraryAlbum) item).checked = false;
        }
        // Every row is rebound, because a change of mode changes the check box and play button of
        // each visible row.
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the playlist's my album; its items become the playlist the playlist screen shows.
     */
    public void openPlaylist(PlaylistInfo info, boolean animate) {
        // The items are copied into a new list, so a later change to info.items does not reach the
        // playlist the detail screen reads.
        playlist = new ArrayList(info.items);
        playlistNo = info.playlistNo;
        Bundle args = new Bundle();
        // The album id passed on is the playlist number.
        args.putInt("albumId", info.playlistNo);
        args.putString("title", info.title);
        AppInstance.getNavigator().navigate(R.id.myAlbumDetailFragment, args);
    }

    private void playAlbum(LibraryAlbum album) {
        // Asks for page 1 of the album's detail; the result goes through ObserverDispatch code 14
        // wrapped in a SplashHolder with the same code.
        viewModel.getMyAlbumDetail(album.playlistNo, 1).observe(getViewLifecycleOwner(), new ObserverDispatch(14, new SplashHolder(14, this)));
    }

    private void deleteChecked() {
        ArrayList<Integer> ids = new ArrayList<>();
        for (Object item : playlists) {
            if (((LibraryAlbum) item).checked) ids.add(((LibraryAlbum) item).playlistNo);
        }
        // With nothing checked, delete just leaves edit mode and sends no request.
        if (ids.isEmpty()) {
            refreshList(true);
            return;
        }
        for (int i = 0; i < ids.size(); i++) {
            // Only the last request is given the follow-up, which leaves edit mode and reloads
            // from page 1. For three checked albums, three requests go out and only the third
            // carries it.
            Runnable done = i == ids.size() - 1 ? () -> {
                refreshList(true);
                loadLibrary(true);
            } : null;
            ChatFragmentRef.call(requireContext(), ApiRepository.getInstance().service.deleteAlbum(ApiRepository.APP, ApiRepository.OS, ApiRepository.VERSION,
                    ApiConstants.lang, ApiConstants.carrier, ApiConstants.mcc, ApiConstants.getConnection(), PreferenceUtil.getToken(), ids.get(i)), done);
        }
    }
}
