/*
 * Lists the tracks a user can add to an album. onCreate gets an AddTrackViewModel scoped to the
 * activity, so the activity and its other fragments share the same instance. onViewCreated sets
 * the root layout to full width and builds a comma-joined id string from PreferenceStore for the
 * current user number. When that string is empty it shows the empty view. It then observes
 * dataViewModel.getTracks against the view lifecycle and asks a MyAlbumAddTrackActivity host to
 * refresh its selection.
 */
package app.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import config.AppConfig;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.TrackSelectAdapter;

import app.config.PreferenceStore;
import app.databinding.MyAlbumAddTrackBinding;
import app.observer.ObserverDispatch;
import app.observer.StringMapper;
import app.state.AddTrackViewModel;


import io.zenderen.zenderen.activity.MyAlbumAddTrackActivity;

import java.util.HashSet;
import java.util.stream.Collectors;

public class MyAlbumAddTrackFragment extends BaseFragment {
    public MyAlbumAddTrackBinding binding;
    public final HashSet selectedIds = new HashSet();
    public AddTrackViewModel addTrackViewModel;
    public TrackSelectAdapter adapter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireActivity() throws IllegalStateException if the fragment is not attached, and
        // onCreate runs only after it is attached.
        addTrackViewModel = new ViewModelProvider(requireActivity()).get(AddTrackViewModel.class);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        this.binding.rootLayout.setLayoutParams(layoutParams);
        AppConfig.getInstance().getClass();
        int userNo = AppConfig.getUserNo();
        PreferenceStore.getInstance().getClass();
        // Each stored id is mapped to a string and joined with commas, so an empty id list gives
        // an empty string.
        String join = (String) PreferenceStore.getTrackIds(userNo).stream().map(new StringMapper(1)).collect(Collectors.joining(","));
        // Only visibility changes here; the getTracks request below still runs with the empty
        // string.
        if (join.isEmpty()) {
            this.binding.emptyView.setVisibility(0);
        }
        this.dataViewModel.getTracks(this.activity, join).observe(getViewLifecycleOwner(), new ObserverDispatch(18, this));
        // The instanceof check keeps other host activities from a ClassCastException.
        if (getActivity() instanceof MyAlbumAddTrackActivity) {
            ((MyAlbumAddTrackActivity) getActivity()).refreshSelection();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = MyAlbumAddTrackBinding.inflate(layoutInflater, viewGroup, false);
        return this.binding.getRoot();
    }
}
