/*
 * Shows one album, whose number comes from the album_no argument. The header buttons go back, open
 * the swiper screen for the album, or open a bottom sheet of the album's tracks taken from the
 * activity-scoped AlbumViewModel. Two tabs and a ViewPager2 each follow the other's selection. The
 * album is then observed from viewModel for the view's lifetime.
 */
package io.zenderen.zenderen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;

import adapter.AlbumDetailPagerAdapter;
import adapter.ContentAdapter;
import app.listeners.BaseFragment;
import app.observer.ObserverDispatch;
import bindings.AlbumDetailBinding;
import app.util.CommonUtils;
import core.AppInstance;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.MediaItem;
import java.util.ArrayList;
import repository.PlayerRepository;
import viewmodel.AlbumViewModel;

/**
 * An album's detail ("album_no"): the header with its song list, then the tabs of its contents and
 * its info, which share albumViewModel with this screen.
 */
public class AlbumDetailFragment extends BaseFragment {
    public AlbumDetailBinding binding;
    public int albumNo;
    public PlayerRepository playerRepository;
    public AlbumViewModel albumViewModel;
    public AlbumDetailPagerAdapter pagerAdapter;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
        pagerAdapter = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CommonUtils.logScreen(activity, "앨범상세", "AlbumDetail");
        binding = AlbumDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Missing arguments give album number 0.
        albumNo = getArguments() == null ? 0 : getArguments().getInt("album_no");
        playerRepository = dataViewModel;
        // Scoped to the activity, so this instance outlives the view and is the one any other
        // fragment of the activity gets from requireActivity().
        albumViewModel = new ViewModelProvider(requireActivity()).get(AlbumViewModel.class);
        binding.backButton.setOnClickListener(v -> AppInstance.getNavigator().popBackStack());
        binding.swiperButton.setOnClickListener(v -> {
            Bundle args = new Bundle();
            args.putInt("albumNo", albumNo);
            // The swiper screen gets the number under the key albumNo, not album_no as this screen
            // reads it.
            AppInstance.getNavigator().navigate(R.id.swiperFragment, args);
        });
        binding.songsButton.setOnClickListener(v -> {
            RecyclerView songs = new RecyclerView(activity);
            songs.setId(R.id.recyclerView);
            songs.setLayoutManager(new LinearLayoutManager(activity));
            // only the tracks: the gallery and extra entries carry no track number
            ArrayList<MediaItem> tracks = new ArrayList<>(albumViewModel.mediaItems.getValue());
            // Filtering works on the copy made above, so the view model's mediaItems list keeps
            // its gallery and extra entries.
            tracks.removeIf(item -> item.trackNumber == 0);
            // super.albumViewModel is the base class's field of the same name, which is distinct
            // from this class's albumViewModel that supplies the album.
            songs.setAdapter(new ContentAdapter(activity, tracks, this, albumViewModel.album.getValue(), listViewModel, super.albumViewModel));
            BottomSheetDialog sheet = new BottomSheetDialog(activity);
            sheet.setContentView(songs);
            sheet.show();
        });
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.album_detail_tab_content));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.label_album_info));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab n shows page n, and the page callback below selects tab n. Setting the
                // current item or tab again fires nothing new, because reselection is ignored, so
                // the two do not loop.
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position));
            }
        });
        // Observed with the view lifecycle owner, so updates stop once onDestroyView has cleared
        // the binding.
        viewModel.getAlbum(albumNo).observe(getViewLifecycleOwner(), new ObserverDispatch(7, this));
    }
}
