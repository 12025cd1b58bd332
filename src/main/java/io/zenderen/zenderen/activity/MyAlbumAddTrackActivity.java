/*
 * Lets the member pick tracks on two tab fragments and sends the picks to one album. The album id
 * from "albumId" (0 when absent) and the merged picks live in AddTrackViewModel. refreshSelection
 * rebuilds the picks from both fragments' selectedIds whenever a tab changes, the list reports
 * ready or confirm is pressed. addSelected then sends them as one comma-joined string.
 */
package io.zenderen.zenderen.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.MyAlbumAddTrackActivityBinding;
import app.listeners.AlbumAddTrackFragment;
import app.listeners.MyAlbumAddTrackFragment;
import app.state.AddTrackViewModel;
import config.ApiConstants;
import dialog.ChatFragmentRef;
import io.zenderen.zenderen.R;
import prefs.PreferenceUtil;
import repository.ApiRepository;

/**
 * Picks tracks for a my album on two tabs, the member's stored tracks and the saved track list,
 * and adds the picked ones to the album (extra albumId).
 */
public class MyAlbumAddTrackActivity extends AppCompatActivity {
    public MyAlbumAddTrackActivityBinding binding;
    public AddTrackViewModel viewModel;
    public AlbumAddTrackFragment storedFragment;
    public MyAlbumAddTrackFragment savedFragment;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = MyAlbumAddTrackActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(AddTrackViewModel.class);
        viewModel.albumId = getIntent().getIntExtra("albumId", 0);
        // On a first creation both fragments are added together with tags and the saved tab
        // hidden; commitNow runs the transaction at once, so the fragments exist before showTab
        // below.
        if (bundle == null) {
            storedFragment = new AlbumAddTrackFragment();
            savedFragment = new MyAlbumAddTrackFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, storedFragment, "stored")
                    .add(R.id.fragmentContainer, savedFragment, "saved").hide(savedFragment).commitNow();
        } else {
            // After recreation the fragment manager has restored both fragments, so they are found
            // by tag instead of being created again.
            storedFragment = (AlbumAddTrackFragment) getSupportFragmentManager().findFragmentByTag("stored");
            savedFragment = (MyAlbumAddTrackFragment) getSupportFragmentManager().findFragmentByTag("saved");
        }
        binding.storedTab.setOnClickListener(v -> showTab(storedFragment, savedFragment));
        binding.savedTab.setOnClickListener(v -> showTab(savedFragment, storedFragment));
        binding.closeButton.setOnClickListener(v -> finish());
        binding.confirmButton.setOnClickListener(v -> addSelected());
        // Starts on the stored tab each time the screen is created.
        showTab(storedFragment, savedFragment);
    }

    private void showTab(Fragment shown, Fragment hidden) {
        getSupportFragmentManager().beginTransaction().show(shown).hide(hidden).commit();
        binding.storedTab.setSelected(shown == storedFragment);
        binding.savedTab.setSelected(shown == savedFragment);
        refreshSelection();
    }

    /**
     * The stored-track list is shown.
     */
    public void onListReady() {
        refreshSelection();
    }

    /**
     * Gathers the ids picked on both tabs and shows their count.
     */
    public void refreshSelection() {
        // Rebuilt from scratch so picks undone in either tab drop out. Example: two picked on the
        // stored tab and one on the saved tab give a count of 3, the selected_count text and an
        // enabled confirm; no picks give the title text and a disabled confirm.
        viewModel.selectedIds.clear();
        if (storedFragment != null) viewModel.selectedIds.addAll(storedFragment.selectedIds);
        if (savedFragment != null) viewModel.selectedIds.addAll(savedFragment.selectedIds);
        int count = viewModel.selectedIds.size();
        binding.countText.setText(count == 0 ? getString(R.string.add_track_title) : getString(R.string.selected_count, count));
        binding.confirmButton.setEnabled(count > 0);
    }

    private void addSelected() {
        // Recounted first so the request carries exactly the current picks; ids 5 and 9 go as
        // "5,9".
        refreshSelection();
        ChatFragmentRef.call(this, ApiRepository.getInstance().service.addToMyAlbum(ApiRepository.APP, ApiRepository.OS, ApiRepository.VERSION, ApiConstants.lang,
                ApiConstants.carrier, ApiConstants.mcc, ApiConstants.getConnection(), PreferenceUtil.getToken(), viewModel.albumId,
                TextUtils.join(",", viewModel.selectedIds)), () -> {
            // The caller sees RESULT_OK only from this callback; closing any other way sets no
            // result.
            setResult(RESULT_OK);
            finish();
        });
    }
}
