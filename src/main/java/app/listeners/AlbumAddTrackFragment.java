package app.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.MyAlbumAddTrackActivity;
import io.zenderen.zenderen.database.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.adapters.TrackSelectAdapter;
import app.database.TrackDaoHolder;
import app.database.TrackQuery;
import app.listeners.TrackRepository;
import app.databinding.AlbumAddTrackFragmentBinding;
import app.prefs.PreferenceUtil;
import d2.N_2;
import Z.d_2;

/**
 * Lists the user's stored tracks for picking; selectedIds lives as long as the fragment and is
 * shared with each adapter built for it.
 */
public class AlbumAddTrackFragment extends BaseFragment {
    public AlbumAddTrackFragmentBinding binding;
    public TrackSelectAdapter adapter;
    public final HashSet selectedIds = new HashSet();

    @Override
    public final void K(View view, Bundle bundle) {
        // -1 and -2 are the platform's match-parent width and wrap-content height.
        this.binding.trackRecyclerView.setLayoutParams(new N_2(-1, -2));
        TrackRepository trackRepository = this.albumViewModel.trackRepository;
        trackRepository.getClass();
        androidx.lifecycle.D_2 trackList = new androidx.lifecycle.G_2();
        int userNo = PreferenceUtil.getUserNo();
        TrackDaoHolder trackDao = (TrackDaoHolder) trackRepository.dao;
        trackDao.getClass();
        TrackQuery trackQuery = new TrackQuery(userNo, 13);
        // The query result is set before the observer attaches; that observer then requests tracks
        // for a non-empty list.
        trackList.k((ArrayList) (List) A2.G_2.w((AppDatabase_Impl) trackDao.database, true, false, trackQuery));
        trackList.e(p(), new ListResultObserver(this, 0));
        // Only a MyAlbumAddTrackActivity host is told the list is ready.
        if (j() instanceof MyAlbumAddTrackActivity) {
            ((MyAlbumAddTrackActivity) j()).onListReady();
        }
    }

    @Override
    public final View z(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int initFlag = AlbumAddTrackFragmentBinding.INIT_FLAG;
        AlbumAddTrackFragmentBinding fragmentBinding = (AlbumAddTrackFragmentBinding) d_2.b(layoutInflater, R.layout.my_album_add_track_fragment, viewGroup, false);
        // K reads binding, so it must be assigned here before the view is returned.
        this.binding = fragmentBinding;
        return fragmentBinding.y;
    }
}
