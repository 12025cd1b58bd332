/*
 * Shows an artist picker screen. onCreateView inflates the binding, sets the title and sends the
 * back button to the host activity's back handling. onViewCreated then observes the full artist
 * list and hands each emission to an ObserverDispatch of kind 5 bound to this fragment.
 * saveSelection turns the adapter's selected artist numbers into rows keyed by the current app
 * key. The binding is null again after onDestroyView.
 */
package panels;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import adapter.ArtistSelectAdapter;
import app.listeners.BaseFragment;
import app.observer.ObserverDispatch;
import config.AppConfig;
import databinding.VoiceArtistListBinding;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.database.ArtistDao;
import io.zenderen.zenderen.models.SelectedArtist;

import java.util.ArrayList;

/**
 * Lets the member pick artists from every artist (ObserverDispatch kind 5).
 */
public class ArtistSelectFragment extends BaseFragment {
    public VoiceArtistListBinding binding;
    public Activity hostActivity;
    public ArrayList artists = new ArrayList();
    public ArtistSelectAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        hostActivity = activity;
        binding = VoiceArtistListBinding.inflate(inflater, container, false);
        binding.titleText.setText(R.string.label_artists);
        binding.backButton.setOnClickListener(v -> activity.onBackPressed());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Observing with the view's lifecycle owner removes the observer when the view is
        // destroyed, so no emission arrives after the binding is cleared.
        trackViewModel.getAllArtists(activity).observe(getViewLifecycleOwner(), new ObserverDispatch(5, this));
    }

    /**
     * The selection replaces the member's SelectedArtist rows, which the voice cards home reads.
     */
    public void saveSelection() {
        String appKey = AppConfig.getInstance().getAppKey();
        ArrayList<SelectedArtist> rows = new ArrayList<>();
        // The adapter starts null and must already be assigned here; each selected artist number
        // becomes one row.
        for (int artistNo : adapter.selected) {
            SelectedArtist row = new SelectedArtist();
            row.appKey = appKey;
            row.artistNo = artistNo;
            rows.add(row);
        }
        ArtistDao dao = appController.database.artistDao();
        // Deleting before inserting replaces the stored selection rather than merging with it, so
        // an empty selection leaves the app key with no rows.
        dao.deleteByAppKey(appKey);
        dao.insertAll(rows);
    }

    @Override
    public void onDestroyView() {
        // Clearing the binding drops the reference to the destroyed view hierarchy.
        binding = null;
        super.onDestroyView();
    }
}
