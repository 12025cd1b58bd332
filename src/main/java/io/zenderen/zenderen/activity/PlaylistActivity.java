/*
 * Lists one playlist. The source is the video player's queue when "playlist_type" is "VIDEO" and
 * the library's last playlist otherwise. PlaylistController wraps that list, the sort label shows
 * the AppConfig playlist sort, and the sort dialog receives both sort lists.
 */
package io.zenderen.zenderen.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.PlaylistController;
import app.databinding.PlaylistActivityBinding;
import app.dialogs.SortDialogHelper;
import config.AppConfig;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.LibraryListFragment;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;
import repository.AlbumCallback;
import repository.AlbumRepository;
import repository.DataRepository;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The playlist screen: the video player's queue (playlist_type VIDEO) or the playlist last opened
 * in the library, sorted by PLAYLIST_SORT_METHOD. A tap plays the item, a row can be deleted.
 */
public class PlaylistActivity extends AppCompatActivity {
    /**
     * Parallel to sortLabels: index 0 pairs "regist" with sort_latest, and index 1 pairs "title"
     * with sort_title.
     */
    public static ArrayList sortKeys = new ArrayList(Arrays.asList("regist", "title"));
    public static ArrayList sortLabels = new ArrayList();
    public PlaylistActivityBinding binding;
    public View contentView;
    public PlaylistController playlistAdapter;
    public String playlistType = "";
    public String playerStatus = "";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = PlaylistActivityBinding.inflate(getLayoutInflater());
        setContentView(contentView = binding.getRoot());
        // Reloaded on each creation, so the labels follow the current string resources.
        sortLabels = new ArrayList(Arrays.asList(getString(R.string.sort_latest), getString(R.string.sort_title)));
        // String.valueOf turns a missing extra into "null", so these fields are never null, and
        // only an exact "VIDEO" picks the video queue.
        playlistType = String.valueOf(getIntent().getStringExtra("playlist_type"));
        playerStatus = String.valueOf(getIntent().getStringExtra("player_status"));
        ViewModelProvider provider = new ViewModelProvider(this);
        playlistAdapter = new PlaylistController(this, "VIDEO".equals(playlistType) ? PlayerVideoFragment.playlist : LibraryListFragment.playlist,
                provider.get(DataRepository.class), provider.get(AlbumCallback.class), provider.get(AlbumRepository.class), false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(playlistAdapter.adapter);
        // Set once, from the items at creation.
        binding.emptyView.setVisibility(playlistAdapter.items.isEmpty() ? View.VISIBLE : View.GONE);
        String sort = AppConfig.getInstance().getPlaylistSort();
        // An unknown sort key gives index -1, which Math.max lifts to 0, so the latest label
        // shows.
        binding.sortText.setText((CharSequence) sortLabels.get(Math.max(0, sortKeys.indexOf(sort))));
        binding.sortText.setOnClickListener(v -> SortDialogHelper.show(this, null, sortKeys, sortLabels, AppConfig.getInstance().getPlaylistSort()));
        binding.closeButton.setOnClickListener(v -> finish());
        playlistAdapter.refresh();
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 and 0 drops the closing animation, for the close button and for any other
        // finish.
        overridePendingTransition(0, 0);
    }
}
