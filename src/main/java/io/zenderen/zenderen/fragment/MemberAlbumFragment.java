/*
 * Pages through the member's albums: onViewCreated sets the page to 0 and empties the list, then
 * loadPage raises the page by one and passes the result of getMemberAlbums to ObserverDispatch
 * code 15. A scroll listener asks for the next page when the user scrolls down to the bottom,
 * nothing is loading and the last page held albums. The binding is dropped with the view.
 */
package io.zenderen.zenderen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import adapter.MediaPagerAdapter;
import app.listeners.BaseFragment;
import app.observer.ObserverDispatch;
import bindings.PlaylistBinding;
import app.util.CommonUtils;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.AlbumPage;

/**
 * The member's albums page by page (the list layout of the playlist tab); the next page loads at
 * the end of the list.
 */
public class MemberAlbumFragment extends BaseFragment {
    public PlaylistBinding binding;
    public AlbumPage albumPage;
    public ArrayList albums = new ArrayList();
    public int page;
    public boolean loading;
    public MediaPagerAdapter adapter;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Logs the screen view under a display name and a class name.
        CommonUtils.logScreen(activity, "회원앨범", "MemberAlbum");
        binding = PlaylistBinding.inflate(inflater, container, false);
        binding.emptyView.setText(R.string.member_album_empty);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Starting at 0 means the first loadPage asks for page 1.
        page = 0;
        albums.clear();
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A null albumPage before the first reply, or an empty last page, stops paging; dy
                // > 0 limits it to downward scrolls.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && !loading && albumPage != null && !albumPage.albums.isEmpty()) {
                    loadPage();
                }
            }
        });
        loadPage();
    }

    public final void loadPage() {
        // Stays true until the page result is handled, so the scroll listener cannot ask for the
        // same page twice.
        loading = true;
        // The page goes up before the request, so page always names the last page asked for.
        page++;
        viewModel.getMemberAlbums(page).observe(getViewLifecycleOwner(), new ObserverDispatch(15, this));
    }
}
