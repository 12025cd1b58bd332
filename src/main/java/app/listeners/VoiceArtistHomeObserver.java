/*
 * Fills a VoiceArtistHomeFragment from LiveData results, and kind chooses the value type. Kind 0
 * takes an ArtistProfile and stores its artist, items and pager items on the fragment. It then
 * binds header text and images, wires the click listeners, and builds the pager with its indicator
 * dots and a two-column item grid. When AppConfig reports a login, it also observes
 * trackViewModel.getArtists with a kind 1 instance of this class. That instance compares each
 * returned artistNo with fragment.artist, which the first branch has already set, and reveals the
 * collection button on a match.
 */
package app.listeners;

import android.app.Activity;
import android.graphics.Point;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import adapter.ArtistPagerAdapter;
import adapter.MusicListAdapter;
import app.callback.PagerCallback;
import config.AppConfig;
import app.observer.ArtistInfoListener;

import io.zenderen.zenderen.fragment.VoiceArtistHomeFragment;
import io.zenderen.zenderen.models.ArtistItem;
import io.zenderen.zenderen.models.ArtistProfile;

import java.util.ArrayList;

public final class VoiceArtistHomeObserver implements Observer {
    /**
     * 0 handles an ArtistProfile, and any other value handles an ArrayList of ArtistItem.
     */
    public final int kind;
    public final VoiceArtistHomeFragment fragment;

    public VoiceArtistHomeObserver(VoiceArtistHomeFragment fragment, int i2) {
        this.kind = i2;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object newValue) {
        VoiceArtistHomeFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                ArtistProfile artistProfile = (ArtistProfile) newValue;
                // A null profile only reports an error string through showToast. No field or view is
                // touched, so nothing below may assume artist, artistItems or pagerItems were set.
                if (artistProfile == null) {
                    CommonUtils.showToast(fragment.activity, fragment.getResources().getString(2132018231));
                    break;
                } else {
                    // These three fields are assigned before anything else because the later steps
                    // read them from the fragment.
                    fragment.artist = artistProfile.artist;
                    fragment.artistItems = artistProfile.items;
                    fragment.pagerItems = artistProfile.pagerItems;
                    Activity context = fragment.activity;
                    // The header is padded at the top by the status bar height from CommonUtils.
                    fragment.binding.header.setPadding(0, CommonUtils.statusBarHeight(context), 0, 0);
                    // VoiceArtistHomeClickListener kind 2 goes back, kind 1 opens the destination
                    // with the artist's details, and kind 0 loads voice details for the pager
                    // items.
                    fragment.binding.backButton.setOnClickListener(new VoiceArtistHomeClickListener(fragment, 2));
                    fragment.binding.scrollView.setOnScrollChangeListener(new VoiceArtistHomeListener(fragment));
                    fragment.binding.artistNameText.setText(fragment.artist.artistName);
                    fragment.binding.groupNameText.setText(fragment.artist.artistGroupName);
                    // The title resource has its {artist} placeholder replaced with the artist's
                    // name.
                    fragment.binding.titleText.setText(fragment.getResources().getString(2132018270).replace("{artist}", fragment.artist.artistName));
                    // Concatenating with an empty string turns the size into text. Passing the int
                    // itself would make setText treat it as a string resource id.
                    fragment.binding.countText.setText("" + fragment.artistItems.size());
                    RequestBuilder profileRequest = Glide.with(fragment).load(fragment.artist.artistImageUrl);
                    DiskCacheStrategy noCache = DiskCacheStrategy.NONE;
                    // Both images skip the disk cache with DiskCacheStrategy.NONE. The profile
                    // image is center-cropped and given rounded corners computed from 40. Its size
                    // is computed from 80 by 80 through CommonUtils.p. The cover image loads with
                    // ArtistInfoListener kind 2 attached.
                    RequestBuilder uncachedProfile = (RequestBuilder) profileRequest.diskCacheStrategy(noCache);
                    uncachedProfile.apply(RequestOptions.bitmapTransform(new MultiTransformation(new CenterCrop(), new RoundedCorners((int) CommonUtils.p(fragment.activity, 40.0f)))))
                            .apply(new RequestOptions().override((int) CommonUtils.p(fragment.activity, 80.0f), (int) CommonUtils.p(fragment.activity, 80.0f))).into(fragment.binding.profileImage);
                    ((RequestBuilder) Glide.with(fragment).load(fragment.artist.coverImageUrl).diskCacheStrategy(noCache)).listener(new ArtistInfoListener(2, fragment)).into(fragment.binding.coverImage);
                    fragment.binding.collectionButton.setOnClickListener(new VoiceArtistHomeClickListener(fragment, 1));
                    AppConfig.getInstance();
                    // The artist list is requested only when AppConfig reports a login. Without
                    // it, this class never changes the collection button's visibility.
                    boolean loggedIn = AppConfig.isLoggedIn();
                    if (loggedIn) {
                        fragment.trackViewModel.getArtists(fragment.activity).observe(fragment.getViewLifecycleOwner(), new VoiceArtistHomeObserver(fragment, 1));
                    }
                    // 0 is View.VISIBLE and 8 is View.GONE, so the empty view shows only when
                    // pagerItems is empty. The play-all button below uses the opposite rule.
                    fragment.binding.emptyView.setVisibility(fragment.pagerItems.isEmpty() ? 0 : 8);
                    if (!fragment.pagerItems.isEmpty()) {
                        // One indicator dot is added per pager item. The first dot gets a
                        // different drawable from the rest, and each takes wrap-content size with
                        // side padding computed from 3.
                        for (int i = 0; i < fragment.pagerItems.size(); i++) {
                            Activity context2 = fragment.activity;
                            AppCompatImageView imageView = new AppCompatImageView(context2, null);
                            imageView.setImageResource(i == 0 ? 2131232051 : 2131232050);
                            imageView.setPadding((int) CommonUtils.p(fragment.activity, 3.0f), 0, (int) CommonUtils.p(fragment.activity, 3.0f), 0);
                            imageView.setLayoutParams(new LinearLayoutCompat.LayoutParams(-2, -2));
                            fragment.binding.indicatorLayout.addView(imageView);
                        }
                        Point point = new Point();
                        fragment.activity.getWindowManager().getDefaultDisplay().getRealSize(point);
                        fragment.pagerAdapter = new ArtistPagerAdapter(fragment, fragment.pagerItems, fragment.listViewModel, fragment.albumViewModel);
                        fragment.binding.viewPager.setAdapter(fragment.pagerAdapter);
                        fragment.binding.viewPager.setClipChildren(false);
                        fragment.binding.viewPager.setOffscreenPageLimit(3);
                        // 2 is View.OVER_SCROLL_NEVER, applied to the pager's first child, the
                        // same view cast to RecyclerView below.
                        fragment.binding.viewPager.getChildAt(0).setOverScrollMode(2);
                        if (!fragment.pagerItems.isEmpty()) {
                            fragment.selectPage(0);
                        }
                        int nextItemVisiblePx = (int) CommonUtils.p(fragment.activity, 60.0f);
                        // Leave room on the right so the next page peeks in
                        RecyclerView recyclerView = (RecyclerView) fragment.binding.viewPager.getChildAt(0);
                        recyclerView.setPadding(0, 0, nextItemVisiblePx, 0);
                        recyclerView.setClipToPadding(false);
                        // Removing the item animator turns off item change animations on the
                        // pager's list.
                        recyclerView.setItemAnimator(null);
                        // PagerCallback with kind 5 receives page changes from here on. The first
                        // selection was already made by selectPage(0).
                        fragment.binding.viewPager.registerOnPageChangeCallback(new PagerCallback(5, fragment));
                    }
                    fragment.binding.playAllButton.setVisibility(fragment.pagerItems.isEmpty() ? 8 : 0);
                    fragment.binding.playAllButton.setOnClickListener(new VoiceArtistHomeClickListener(fragment, 0));
                    // The grid is set up only while getActivity() returns non-null. Otherwise the list gets
                    // no adapter or layout manager.
                    if (fragment.getActivity() != null) {
                        MusicListAdapter artistMusicAdapter = new MusicListAdapter(fragment.activity, fragment.artistItems, fragment);
                        // Items are laid out in a grid of 2 columns, backed by MusicListAdapter
                        // over artistItems.
                        fragment.binding.recyclerView.setLayoutManager(new GridLayoutManager(fragment.activity, 2));
                        fragment.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                        fragment.binding.recyclerView.setAdapter(artistMusicAdapter);
                        break;
                    }
                }
                break;
            default:
                ArrayList<ArtistItem> memberArtists = (ArrayList) newValue;
                // A null list returns without any change.
                if (memberArtists != null) {
                    // Each entry with the same artistNo as fragment.artist sets the button to
                    // VISIBLE. No entry hides it, so a list without a match leaves the button as
                    // it was.
                    for (ArtistItem item : memberArtists) {
                        if (item.artistNo == fragment.artist.artistNo) {
                            fragment.binding.collectionButton.setVisibility(0);
                        }
                    }
                    break;
                } else {
                    return;
                }
        }
    }
}
