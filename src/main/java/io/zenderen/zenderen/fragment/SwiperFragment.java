/*
 * Holds the state of an album's card pager. onCreate reads albumNo and startIndex, copies the base
 * fragment's player view model, music service, album and list view models into its own fields, and
 * sets detail.albumId. onViewCreated observes the album with SwiperObserver kind 1 and requests
 * the audio size, which SwiperSingleObserver kind 1 receives on the main thread. onContentLoaded
 * turns pagerItems into MediaItems and splits the playable ones into audio, video and story lists.
 * updatePage maps a pager position back to a content index with position modulo contentCount, and
 * scrollToItem and updatePlayProgress look contents up by id in contentList.
 */
package io.zenderen.zenderen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import adapter.MediaPagerAdapter;
import app.listeners.BaseFragment;
import app.listeners.SwiperObserver;
import app.listeners.SwiperSingleObserver;
import app.viewmodels.PlayerViewModel;
import databinding.SwiperBinding;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.common.MusicService;
import io.zenderen.zenderen.models.Album;
import io.zenderen.zenderen.models.ContentItem;
import io.zenderen.zenderen.models.MediaItem;
import prefs.PreferenceUtil;
import repository.AlbumCallback;
import repository.AlbumRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * An album's content cards in an endless pager (argument "albumNo", optional "startIndex" =
 * content id, -1 for the last). The SwiperObserver chain loads album, contents and extras; the
 * playable contents become the media lists the menu and the album image play.
 */
public class SwiperFragment extends BaseFragment {
    /**
     * Both maps use the same four menu codes: menuIcons maps each to a drawable, and menuLabels
     * maps each to a string resource.
     */
    public static final Map<String, Integer> menuIcons = new HashMap<>();
    public static final Map<String, Integer> menuLabels = new HashMap<>();

    static {
        menuIcons.put("PLAYALL", R.drawable.ic_card_play);
        menuIcons.put("ALBUMINFO", R.drawable.ic_info);
        menuIcons.put("EMAIL", R.drawable.label_multi_account01);
        menuIcons.put("PCVIEW", R.drawable.ic_pc_view_on);
        menuLabels.put("PLAYALL", R.string.label_play_all);
        menuLabels.put("ALBUMINFO", R.string.label_album_info);
        menuLabels.put("EMAIL", R.string.label_email);
        menuLabels.put("PCVIEW", R.string.label_pc_view);
    }

    /** The album the play requests name. */
    public static final class Detail {
        /**
         * Starts empty; onCreate sets it to albumId as text.
         */
        public String albumId = "";
    }

    public SwiperBinding binding;
    public Album album;
    public ContentItem mainContent;
    public int albumId, contentCount, originalSize, startIndex, currentIndex, currentPosition, startPage, pagePadding;
    public int pcViewContentId, selectedNo, selectedIndex;
    public String pcViewStartTime = "";
    public boolean isLooping;
    public long audioSize;
    /**
     * A raw list; each loop below casts its elements to ContentItem, so nothing else may be put in
     * it.
     */
    public final ArrayList contentList = new ArrayList();
    /**
     * Starts as the very same list as contentList; updatePage replaces it with a copy of the first
     * contentCount items.
     */
    public ArrayList originalItems = contentList;
    public final ArrayList pagerItems = new ArrayList();
    public MediaPagerAdapter pagerAdapter, adapter;
    public final ArrayList audioItems = new ArrayList(), videoItems = new ArrayList(), resumedAudioItems = new ArrayList();
    public final ArrayList<MediaItem> items = new ArrayList<>(), primaryItems = new ArrayList<>(), extraItems = new ArrayList<>(), otherItems = new ArrayList<>();
    /**
     * These start as aliases of the final lists, so clearing primaryItems also empties audioList
     * until a field is reassigned.
     */
    public ArrayList<MediaItem> audioList = primaryItems, videoList = otherItems, storyList = extraItems;
    /**
     * primaryList and secondaryList are final aliases of primaryItems and extraItems, so they
     * always see the current contents.
     */
    public final ArrayList mergedList = new ArrayList(), primaryList = primaryItems, secondaryList = extraItems;
    public final Detail detail = new Detail();
    public PlayerViewModel playbackViewModel;
    public MusicService playerManager;
    public AlbumCallback albumCallback, mediaViewModel;
    public AlbumRepository playlistViewModel;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle args = getArguments();
        if (args != null) {
            albumId = args.getInt("albumNo");
            // Without arguments both values stay 0, and a Bundle lacking startIndex also gives 0.
            startIndex = args.getInt("startIndex");
        }
        detail.albumId = String.valueOf(albumId);
        playbackViewModel = playerViewModel;
        playerManager = musicService;
        // Both fields refer to the same albumViewModel.
        albumCallback = mediaViewModel = albumViewModel;
        playlistViewModel = listViewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = SwiperBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        viewModel.getAlbum(albumId).observe(getViewLifecycleOwner(), new SwiperObserver(this, 1));
        viewModel.apiRepository.service.getAudioSize(PreferenceUtil.getToken(), albumId)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SwiperSingleObserver(this, 1));
    }

    /**
     * Pages become items with their images and lock flags; the media of the first copy fill the lists: audio (primary),
     * video (other) and stories (extra), locked ones too, which the play check refuses.
     */
    public void onContentLoaded() {
        // All four lists are cleared first, so each call rebuilds them from pagerItems instead of
        // adding duplicates.
        items.clear();
        primaryItems.clear();
        otherItems.clear();
        extraItems.clear();
        for (Object o : pagerItems) {
            ContentItem content = (ContentItem) o;
            MediaItem item = new MediaItem(album.albumNo, album.releaseDate, content.imageUrl, content.title, content.type);
            // id and no both carry the content id; scrollToItem matches on no.
            item.id = item.no = content.contentId;
            item.images = content.images;
            item.locked = content.locked;
            item.restricted = content.restricted;
            item.linkUrl = content.linkUrl;
            items.add(item);
            // items.size() is checked after the add, so with contentCount 3 the fourth and later
            // pages still become items but never join a media list. Types other than AUDIO, DVD
            // and STORY are skipped in the same way.
            if (items.size() > contentCount || !(content.type.equals("AUDIO") || content.type.equals("DVD") || content.type.equals("STORY"))) continue;
            // STORY is played as AUDIO but marked isStory and goes to extraItems; DVD goes to
            // otherItems, and AUDIO goes to primaryItems.
            item.contentType = content.type.equals("STORY") ? "AUDIO" : content.type;
            item.isStory = content.type.equals("STORY");
            item.mediaUrl = content.mediaUrl;
            item.duration = content.duration;
            item.albumTitle = album.title;
            (item.isStory ? extraItems : content.type.equals("DVD") ? otherItems : primaryItems).add(item);
        }
        originalSize = contentCount;
    }

    public void updatePage(MediaPagerAdapter pagerAdapter, int position) {
        adapter = pagerAdapter;
        // min keeps subList in range when there are fewer items than contentCount.
        originalItems = new ArrayList(items.subList(0, Math.min(contentCount, items.size())));
        originalSize = contentCount;
        currentPosition = position;
        // Cards repeat every contentCount pages, so with 4 contents position 9 maps to index 1. A
        // count of 0 gives index 0 instead of a division by zero.
        currentIndex = contentCount > 0 ? position % contentCount : 0;
        // The bound check leaves selectedNo unchanged when contentList is shorter than the index.
        if (currentIndex < contentList.size()) selectedNo = ((ContentItem) contentList.get(currentIndex)).contentId;
    }

    public void onPageSettled(MediaPagerAdapter pagerAdapter, int position) {
        updatePage(pagerAdapter, position);
    }

    /**
     * Moves the pager to the card of the given media item.
     */
    public void scrollToItem(MediaItem item) {
        for (int i = 0; i < contentList.size(); i++) {
            if (((ContentItem) contentList.get(i)).contentId == item.no) {
                // When looping, the target is the card in the second run of cards, at contentCount
                // + i (with 5 contents and i = 2, page 7); otherwise it is i. Only the first match
                // is used, and nothing moves when no id matches.
                binding.viewPager.setCurrentItem(isLooping ? contentCount + i : i, true);
                return;
            }
        }
    }

    /**
     * Shows how far the content with this id has been played, in percent.
     */
    public void updatePlayProgress(int id, int percent) {
        for (Object o : contentList) {
            ContentItem content = (ContentItem) o;
            if (content.contentId == id) {
                // A percent of 0 or less clears the progress flag but is still stored.
                content.hasProgress = percent > 0;
                content.progressPercent = percent;
            }
        }
        // Only pagerAdapter is refreshed, not adapter, and nothing is redrawn while it is null.
        if (pagerAdapter != null) pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }
}
