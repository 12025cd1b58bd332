/*
 * Shows the signed-in user's tracks so they can be picked for an album. onCreateView inflates the
 * layout and keeps the binding. onViewCreated then reads the user's track rows from the DAO behind
 * albumViewModel's repository, wraps them in a LiveData and hands them to a ListResultObserver of
 * kind 0. That observer either shows the empty view or requests the full tracks and builds the
 * list. selectedIds is the one set that every TrackSelectAdapter built for this fragment receives.
 */
package app.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import io.zenderen.zenderen.activity.MyAlbumAddTrackActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.adapters.TrackSelectAdapter;
import app.database.TrackDaoHolder;
import app.listeners.TrackRepository;
import app.databinding.AlbumAddTrackFragmentBinding;
import prefs.PreferenceUtil;

public class AlbumAddTrackFragment extends BaseFragment {
    public AlbumAddTrackFragmentBinding binding;
    public TrackSelectAdapter adapter;
    /**
     * Kept final and passed to each new adapter, so selections stay in place when
     * ListResultObserver replaces the adapter.
     */
    public final HashSet selectedIds = new HashSet();

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the list is full width and as tall as
        // its rows.
        this.binding.trackRecyclerView.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        TrackRepository trackRepository = this.albumViewModel.trackRepository;
        // getClass() only forces a NullPointerException here if the repository is null.
        trackRepository.getClass();
        MutableLiveData trackList = new MutableLiveData();
        int userNo = PreferenceUtil.getUserNo();
        TrackDaoHolder trackDao = (TrackDaoHolder) trackRepository.dao;
        trackDao.getClass();
        // setValue runs before observe, and LiveData still delivers this latest value once the
        // view lifecycle is active. A DAO result that is not an ArrayList throws
        // ClassCastException on this cast.
        trackList.setValue((ArrayList) (List) trackDao.findByUser(userNo));
        trackList.observe(getViewLifecycleOwner(), new ListResultObserver(this, 0));
        // Called right after the observer is registered; hosts of any other type get no signal.
        if (getActivity() instanceof MyAlbumAddTrackActivity) {
            ((MyAlbumAddTrackActivity) getActivity()).onListReady();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        AlbumAddTrackFragmentBinding fragmentBinding = AlbumAddTrackFragmentBinding.inflate(layoutInflater, viewGroup, false);
        // onViewCreated reads binding, so it must be assigned here before the view is returned.
        this.binding = fragmentBinding;
        return fragmentBinding.getRoot();
    }
}
