/*
 * Pages through the member's albums with loadAlbums. A reset asks for page 0, while scrolling to
 * the bottom asks for the next page as long as the last albumPage held albums. AlbumListObserver,
 * built with this fragment, receives each page, and loading, page and requestMode hold the request
 * state between calls. Layout mode and sort are read from preferences when the view is created,
 * and a guest gets the empty view without any request.
 */
package io.zenderen.zenderen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Arrays;

import adapter.ContentAdapter;
import app.chat.ChatFragmentRef;
import app.config.PreferenceStore;
import app.listeners.ActivityHost;
import app.listeners.AlbumListObserver;
import app.listeners.DownloadRowObserver;
import app.listeners.AlbumSortClickListener;
import app.listeners.BaseFragment;
import app.listeners.OptionClickListener;
import bindings.AlbumListBinding;
import app.util.CommonUtils;
import config.AppConfig;
import core.AppInstance;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.Album;
import io.zenderen.zenderen.models.AlbumPage;
import io.zenderen.zenderen.models.AlbumSummary;
import io.zenderen.zenderen.models.MediaItem;
import prefs.PreferenceUtil;

/**
 * The member's albums as cards or rows (AppConfig.layoutMode), page by page in the stored sort. Each
 * album has an option sheet: hide it, delete its download, stop its chat. The header switches
 * cards and rows (kept like the sort) and offers the album registration, as an empty list does.
 */
public class AlbumListFragment extends BaseFragment {
    public static ArrayList cachedAlbums = new ArrayList();
    /**
     * Same order as sortLabels, so one index finds a key's label.
     */
    public static final ArrayList sortKeys = new ArrayList<>(Arrays.asList("regist", "title", "release"));
    /**
     * Filled only on the first onCreateView, while still empty; being static, it is shared by
     * every later instance.
     */
    public static final ArrayList sortLabels = new ArrayList();
    public AlbumListBinding binding;
    /**
     * loading stops a second page request from starting while one is running; loadAlbums sets it.
     */
    public boolean loading, allDownloaded;
    /**
     * requestMode is 1 for a reset and 0 for an append; page is the zero-based page last asked
     * for.
     */
    public int currentMode, requestMode, page;
    public AlbumPage albumPage;
    public ArrayList<Album> albums = new ArrayList<>();
    public ContentAdapter contentAdapter;
    public ActivityHost activityHost;
    public Summary albumSummary;
    public DisposableSingleObserver requestDisposable;

    /**
     * How many albums the member has.
     */
    public static final class Summary {
        public int count;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CommonUtils.logScreen(activity, "앨범목록", "AlbumList");
        if (sortLabels.isEmpty()) {
            sortLabels.addAll(Arrays.asList(getString(R.string.sort_regist), getString(R.string.sort_title), getString(R.string.sort_release)));
        }
        binding = AlbumListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        activityHost = activity instanceof ActivityHost ? (ActivityHost) activity : null;
        contentAdapter = new ContentAdapter(activity, appController.database, albums, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(contentAdapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Asks for more only when scrolling down at the bottom of the list, with no
                // request running and the last page holding albums. A page with no albums ends
                // paging, and a null albumPage asks for nothing.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && !loading && albumPage != null && !albumPage.albums.isEmpty()) {
                    loadAlbums(false);
                }
            }
        });
        binding.menuButton.setOnClickListener(new AlbumSortClickListener(this, 0));
        binding.sortButton.setOnClickListener(new AlbumSortClickListener(this, 1));
        View.OnClickListener register = v -> AppInstance.getNavigator().navigate(R.id.action_albumListFragment_to_registerSerialFragment);
        binding.registerButton.setOnClickListener(register);
        binding.addAlbumButton.setOnClickListener(register);
        PreferenceStore.getInstance();
        // Restores the saved card or row mode, 0 when nothing is saved; the toggle below writes
        // the same key.
        AppConfig.layoutMode = PreferenceStore.prefs.getInt("ALBUM_LAYOUT_MODE", 0);
        binding.layoutButton.setOnClickListener(v -> {
            // 1 - mode flips between 0 and 1 (0 gives 1, 1 gives 0); the value is saved, then
            // every row is rebound in the new mode.
            AppConfig.layoutMode = 1 - AppConfig.layoutMode;
            PreferenceStore.prefs.edit().putInt("ALBUM_LAYOUT_MODE", AppConfig.layoutMode).apply();
            contentAdapter.notifyDataSetChanged();
        });
        // A stored key missing from sortKeys gives -1, which Math.max turns into label 0.
        int sort = sortKeys.indexOf(PreferenceStore.prefs.getString("ALBUM_SORT_METHOD", "regist"));
        binding.sortText.setText((CharSequence) sortLabels.get(Math.max(0, sort)));
        if (!PreferenceUtil.isLoggedIn()) { // a guest has no albums to ask for
            showEmptyView();
            return;
        }
        loadAlbums(true);
        LiveData<ArrayList<AlbumSummary>> summaries = viewModel.getAlbumSummaries();
        // albumSummary changes only on a non-null list, and its count is the list size, so 12
        // summaries give count 12. A second observer on the same LiveData also handles each list.
        summaries.observe(getViewLifecycleOwner(), list -> {
            if (list != null) {
                albumSummary = new Summary();
                albumSummary.count = list.size();
            }
        });
        summaries.observe(getViewLifecycleOwner(), new AlbumListObserver(this, 1));
    }

    /**
     * reset reloads from the first page in the stored sort; otherwise the next page is appended.
     */
    public final void loadAlbums(boolean reset) {
        loading = true;
        requestMode = reset ? 1 : 0;
        // A reset restarts at page 0; otherwise the page advances, so after pages 0 and 1 the next
        // call asks for page 2.
        page = reset ? 0 : page + 1;
        // Only a reset clears an earlier empty view, so a fresh first page can show.
        if (reset) {
            binding.emptyView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
        // Each call observes that page's LiveData with the view lifecycle owner, so the observer
        // stops when the view is destroyed.
        viewModel.getAlbumPage(page).observe(getViewLifecycleOwner(), new AlbumListObserver(this, 0));
    }

    public final void showEmptyView() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.VISIBLE);
    }

    public final void scrollToTop() {
        binding.recyclerView.scrollToPosition(0);
    }

    /**
     * The option sheet of the album at this list position.
     */
    public final void showAlbumSheet(Album album, int position) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        View sheet = getLayoutInflater().inflate(R.layout.album_option_sheet, null);
        ((TextView) sheet.findViewById(R.id.sheetTitle)).setText(album.title);
        sheet.findViewById(R.id.hideRow).setOnClickListener(new OptionClickListener(this, dialog, album, position, 0));
        sheet.findViewById(R.id.chatStopRow).setOnClickListener(v -> {
            dialog.dismiss();
            ChatFragmentRef.show(getChildFragmentManager(), album);
        });
        LiveData<ArrayList<MediaItem>> media = dataViewModel.loadAlbumTracks(activity, album.albumNo, "ALL", false);
        // The member's downloads are read synchronously, which AppController's database allows on
        // the main thread, and copied into a new list for the observer.
        DownloadRowObserver observer = new DownloadRowObserver(this, new ArrayList(appController.database.downloadDao().findByUser(PreferenceUtil.getUserNo())), sheet.findViewById(R.id.downloadLabel), sheet.findViewById(R.id.downloadRow), dialog, activity, album);
        media.observe(getViewLifecycleOwner(), observer);
        // Removing the observer on dismiss stops track updates from reaching a closed sheet;
        // otherwise it would stay tied to the view's lifetime, not the sheet's.
        dialog.setOnDismissListener(d -> media.removeObserver(observer));
        dialog.setContentView(sheet);
        dialog.show();
    }
}
