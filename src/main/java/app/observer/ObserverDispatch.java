/*
 * Routes each LiveData emission to the screen code chosen by the kind fixed at construction.
 * onChanged switches on kind, casts target and the emitted value to the types that branch needs,
 * and then updates that screen's views, adapters, lists or shared static state. Several branches
 * write to static LiveData fields on PlayerRepository, creating them on first use. Others start a
 * follow-up load whose result arrives through a PairedObserver, an AlbumCallback or a
 * CompletionListener. Many branches show a toast and leave the screen unchanged when the emitted
 * value is null, while a few simply ignore null. The second constructor fixes the kind to 2 for
 * the gallery screen.
 */
package app.observer;

import adapter.ArtistSelectAdapter;
import adapter.ChatListAdapter;
import adapter.ContentAdapter;
import adapter.HiddenAlbumAdapter;
import adapter.MediaPagerAdapter;
import adapter.PushHistoryAdapter;
import app.adapters.TrackSelectAdapter;

import animation.ListItemAnimator;
import app.util.AlbumMarks;
import binding.MainBinding;
import callbacks.AlbumCallback;
import config.AppConfig;
import app.config.PreferenceStore;
import holders.SplashHolder;
import listeners.CompletionListener;
import panels.ArtistSelectFragment;
import dialog.ChatFragmentRef;
import prefs.PreferenceUtil;
import repository.PlayerRepository;
import tasks.UiTask;
import ui.EditClickListener;
import ui.EditFocusListener;
import app.listeners.GalleryFragment;
import ui.HiddenAlbumActionListener;
import ui.ListReceiver;
import app.listeners.MiniPlayerFragment;
import app.listeners.MyAlbumAddTrackFragment;
import app.listeners.PlaylistFragment;
import app.listeners.TrackListCallback;
import app.util.AppUtils;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.util.CommonUtils;
import com.google.firebase.messaging.FirebaseMessaging;

import io.zenderen.zenderen.activity.CardViewActivity;
import io.zenderen.zenderen.activity.FullscreenAudioPlayerActivity;
import io.zenderen.zenderen.activity.GalleryActivity;
import io.zenderen.zenderen.activity.SplashActivity;
import io.zenderen.zenderen.fragment.AlbumDetailFragment;
import io.zenderen.zenderen.fragment.AlbumHiddenFragment;
import io.zenderen.zenderen.fragment.DeviceManageFragment;
import io.zenderen.zenderen.fragment.FaqFragment;
import io.zenderen.zenderen.fragment.InquiryCategoryFragment;
import io.zenderen.zenderen.fragment.JoinFragment01;
import io.zenderen.zenderen.fragment.LibraryListFragment;
import io.zenderen.zenderen.fragment.MemberAlbumFragment;
import io.zenderen.zenderen.fragment.MemberInfoFragment;
import io.zenderen.zenderen.fragment.MemberPushFragment;
import io.zenderen.zenderen.fragment.MyAlbumEditFragment;
import io.zenderen.zenderen.fragment.NoticeFragment;
import io.zenderen.zenderen.fragment.OfflineAlbumListFragment;
import io.zenderen.zenderen.fragment.SettingFragment;
import io.zenderen.zenderen.fragment.VoiceAllArtistListFragment;
import io.zenderen.zenderen.fragment.VoiceBookFragment;
import io.zenderen.zenderen.fragment.VoiceMyArtistListFragment;
import io.zenderen.zenderen.models.Album;
import io.zenderen.zenderen.models.AlbumPage;
import io.zenderen.zenderen.models.GalleryData;
import io.zenderen.zenderen.models.MediaItem;
import io.zenderen.zenderen.models.MemberEntry;
import io.zenderen.zenderen.models.MyAlbumDetail;
import io.zenderen.zenderen.models.PagedResult;
import io.zenderen.zenderen.models.ProfileInfo;
import io.zenderen.zenderen.models.ResultEntry;
import io.zenderen.zenderen.models.VoiceBookResponse;
import io.zenderen.zenderen.models.VoiceItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import ru.nikartm.support.ImageBadgeView;

/**
 * One observer type serves many screens. The kind picks the branch in onChanged, and the branch casts
 * target and the emitted value to the types that kind expects, so a kind paired with the wrong
 * target throws ClassCastException.
 */
public final class ObserverDispatch implements Observer {
    /**
     * Fixed when the observer is built, so every emission this instance receives goes to the same
     * branch of onChanged.
     */
    public final int kind;
    /**
     * The object that branch acts on. Its runtime type must be the one the branch casts to, for
     * example CardViewActivity for kind 0 or a SplashHolder whose owner is a LibraryListFragment
     * for kind 14.
     */
    public final Object target;

    /**
     * The kind must match the target's type as used in onChanged. Any kind outside 0 to 27 goes to the
     * default branch, which expects a MainBinding target and an Integer value.
     */
    public ObserverDispatch(int kind, Object obj) {
        // Both fields are final, so an instance keeps one kind and one target for its whole life;
        // pairing the wrong target fails on the first emission, not here.
        this.kind = kind;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The locals below are defaults shared by several branches, declared once before the
        // switch so each case can reuse them without redeclaring.
        int opt = this.kind;
        // Album style index read by kind 7's second switch. The value 4 selects the bordered,
        // rounded image style.
        int typeIndex = 4;
        // Numeric value of View.GONE. The list branches pass it, or 0 for View.VISIBLE, to
        // emptyView.setVisibility.
        int gone = 8;
        // Only kind 10 reads this. It becomes false when the emitted count is zero or below.
        boolean hasCount = true;
        // Loop index for kinds 13 and 26. Each of those branches walks its list from 0 exactly
        // once per emission.
        int position = 0;
        // Each kind value selects the observer body for one screen.
        switch (opt) {
            case 0:
                CardViewActivity cardActivity = (CardViewActivity) this.target;
                MediaItem card = (MediaItem) obj;
                // A null card leaves the activity's previous card, names and images in place and
                // only shows a toast built from a string resource.
                if (card == null) {
                    int cardCount = CardViewActivity.instanceCount;
                    CommonUtils.showToast(cardActivity, cardActivity.getResources().getString(2132018231));
                } else {
                    // Stored on the activity first because the lines below read the card back
                    // through cardActivity.card rather than through the local.
                    cardActivity.card = card;
                    cardActivity.localizedNames = AppUtils.sortLocalizedNames(card.languages);
                    // This branch only ever makes the language button visible. A card with no
                    // localized names leaves the button in whatever state it already had.
                    if (cardActivity.localizedNames.size() > 0) {
                        cardActivity.binding.languageButton.setVisibility(0);
                    }
                    cardActivity.binding.titleText.setText(cardActivity.card.title);
                    MediaItem currentCard = cardActivity.card;
                    // Renders the description with the card's two icon texts, each paired with its
                    // own drawable resource id, into the description view.
                    AppUtils.setTextWithIconSpans(cardActivity, currentCard.description, cardActivity.binding.descriptionText, currentCard.firstIconText, 2131231604, currentCard.secondIconText, 2131231551, false);
                    cardActivity.binding.languageText.setText(AppUtils.languageShortName(cardActivity.languageCode));
                    CommonUtils.underline(cardActivity.binding.languageText);
                    // Both faces load with Glide's disk cache turned off, so each emission fetches
                    // the images again. Only the front image is given a CardImageListener of kind
                    // 0.
                    Glide.with(cardActivity).load(cardActivity.card.frontImageUrl).transform(cardActivity.imageTransformation).diskCacheStrategy(DiskCacheStrategy.NONE).listener(new CardImageListener(cardActivity, 0)).into(cardActivity.binding.frontImage);
                    Glide.with(cardActivity).load(cardActivity.card.backImageUrl).transform(cardActivity.imageTransformation).diskCacheStrategy(DiskCacheStrategy.NONE).into(cardActivity.binding.backImage);
                    // The pager and controls are refreshed only after the card, its names and its
                    // texts are in place.
                    cardActivity.updatePager();
                    cardActivity.updateControls();
                }
                return;
            case 1:
                FullscreenAudioPlayerActivity playerActivity = (FullscreenAudioPlayerActivity) this.target;
                MediaItem playerCard = (MediaItem) obj;
                boolean playerActive = FullscreenAudioPlayerActivity.isActive;
                playerActivity.getClass();
                // A card with an original track but an empty instrumental track sets the shared
                // static AppConfig.instrumentalMode to true and hides the switch. In the other
                // case the switch is shown and its state follows that flag.
                if (playerCard.originalTrack != null && playerCard.instrumentalTrack.isEmpty()) {
                    AppConfig.getInstance().getClass();
                    AppConfig.instrumentalMode = true;
                    playerActivity.binding.trackSwitch.setVisibility(8);
                } else {
                    // The switch graphic depends on whether the card's category equals "SING"; any
                    // other category gets the second drawable.
                    playerActivity.binding.trackSwitch.setTrackResource(playerCard.category.equals("SING") ? 2131231996 : 2131231994);
                    SwitchCompat trackSwitch = playerActivity.binding.trackSwitch;
                    AppConfig.getInstance().getClass();
                    trackSwitch.setChecked(!AppConfig.instrumentalMode);
                    SwitchCompat checkedSwitch = playerActivity.binding.trackSwitch;
                    AppConfig.getInstance().getClass();
                    checkedSwitch.setChecked(AppConfig.instrumentalMode);
                    playerActivity.binding.trackSwitch.setVisibility(0);
                }
                // The rest of the card handling is posted to the UI thread as a UiTask of kind 8
                // that carries the activity and the card.
                playerActivity.runOnUiThread(new UiTask(8, playerActivity, playerCard));
                return;
            case 2:
                GalleryActivity galleryActivity = (GalleryActivity) this.target;
                GalleryData galleryData = (GalleryData) obj;
                int galleryCount = GalleryActivity.instanceCount;
                // Null shows a toast. Nothing is published and no fragment is added.
                if (galleryData == null) {
                    CommonUtils.showToast(galleryActivity, galleryActivity.getResources().getString(2132018231));
                } else {
                    // PlayerRepository.galleryData is a static LiveData created on first use. The
                    // value is set before the fragment transaction is built, so it is already
                    // present when the fragment is attached.
                    if (PlayerRepository.galleryData == null) {
                        PlayerRepository.galleryData = new MutableLiveData();
                    }
                    PlayerRepository.galleryData.setValue(galleryData);
                    FragmentManager screenManager = galleryActivity.getSupportFragmentManager();
                    screenManager.getClass();
                    FragmentTransaction transaction = screenManager.beginTransaction();
                    Bundle galleryArgs = new Bundle();
                    // The new gallery fragment starts at position 0 of the published data.
                    galleryArgs.putInt("position", 0);
                    GalleryFragment galleryFragment = new GalleryFragment();
                    galleryFragment.setArguments(galleryArgs);
                    // The fragment is tagged with its class's simple name. Each non-null emission
                    // adds a new instance to the container through add, not replace.
                    transaction.add(2131362265, galleryFragment, GalleryFragment.class.getSimpleName());
                    transaction.commit();
                }
                return;
            case 3:
                // The target is a SplashLoginFlow whose holder is a SplashHolder, and the holder's
                // owner is the SplashActivity used below.
                SplashLoginFlow loginFlow = (SplashLoginFlow) this.target;
                ProfileInfo loginProfile = (ProfileInfo) obj;
                SplashHolder splashHolder = (SplashHolder) loginFlow.holder;
                // With no profile, the stored profile is cleared and the splash moves on through
                // proceed. No member check or token request is made.
                if (loginProfile == null) {
                    AppConfig.getInstance().getClass();
                    AppConfig.clearProfile();
                    SplashActivity splashActivity = (SplashActivity) splashHolder.owner;
                    int splashCount = SplashActivity.instanceCount;
                    splashActivity.proceed();
                } else {
                    AppConfig.getInstance().getClass();
                    // The profile is saved before any token request or member check is started.
                    AppConfig.saveProfile(loginProfile);
                    // Today's date as a yyyy-MM-dd string in the ROOT locale, so the format does
                    // not change with the device language.
                    String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
                    // PreferenceUtil.load runs before PreferenceStore.preferences is read on the
                    // next line.
                    PreferenceUtil.load();
                    // The messaging token is requested only when the stored recent_logindate
                    // differs from today. This includes the case where no date is stored and the
                    // default "" is returned. The token result goes to CompletionListener kind 10
                    // with this login flow.
                    if (!today.equals(PreferenceStore.preferences.getString("recent_logindate", ""))) {
                        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new CompletionListener(10, loginFlow));
                    }
                    ((SplashActivity) splashHolder.owner).apiService.checkMember(AppConfig.getInstance().getMemberToken()).enqueue(new AlbumCallback(2, loginFlow));
                }
                return;
            case 4:
                ChatFragmentRef chatFragment = (ChatFragmentRef) this.target;
                PagedResult pagedResult = (PagedResult) obj;
                // Marks the page request as finished and hides the progress bar before the new
                // entries are merged.
                chatFragment.loading = false;
                chatFragment.binding.progressBar.setVisibility(8);
                // The requested page becomes the loaded page. Page 1 starts a fresh list, so older
                // entries are cleared; any later page appends to what is already there.
                int loadedPage = chatFragment.loadedPage = chatFragment.requestedPage;
                chatFragment.result = pagedResult;
                ArrayList chatEntries = chatFragment.entries;
                if (loadedPage == 1) {
                    chatEntries.clear();
                }
                // When excludedId is positive, every entry with that id is dropped from this page
                // before it is appended. For example, with excludedId 7, entries whose ids are 3,
                // 7 and 9 leave 3 and 9. Removing through the iterator avoids a
                // ConcurrentModificationException.
                if (chatFragment.excludedId > 0) {
                    PagedResult currentResult = chatFragment.result;
                    // A null entry list is replaced with an empty one so that the iterator here
                    // and addAll below both work.
                    if (currentResult.entries == null) {
                        currentResult.entries = new ArrayList();
                    }
                    Iterator entryIterator = currentResult.entries.iterator();
                    while (entryIterator.hasNext()) {
                        if (((ResultEntry) entryIterator.next()).id == chatFragment.excludedId) {
                            entryIterator.remove();
                        }
                    }
                }
                PagedResult finalResult = chatFragment.result;
                if (finalResult.entries == null) {
                    finalResult.entries = new ArrayList();
                }
                chatEntries.addAll(finalResult.entries);
                ChatListAdapter chatAdapter = chatFragment.adapter;
                // The adapter is given the fragment's own list instance, and notifyDataSetChanged
                // redraws every row.
                chatAdapter.items = chatEntries;
                chatAdapter.notifyDataSetChanged();
                return;
            case 5:
                ArtistSelectFragment artistFragment = (ArtistSelectFragment) this.target;
                ArrayList artistList = (ArrayList) obj;
                // Null shows a toast through the host activity and keeps the current artists and
                // adapter.
                if (artistList == null) {
                    CommonUtils.showToast(artistFragment.hostActivity, artistFragment.requireResources().getString(2132018231));
                } else {
                    artistFragment.artists = artistList;
                    TextView artistCountView = artistFragment.binding.totalCountText;
                    Locale artistLocale = Locale.ROOT;
                    // The total comes from the full list size. The selected count is reset to "0"
                    // and then overwritten once the saved selections are loaded.
                    PreferenceUtil.setCountText(artistList.size(), artistCountView);
                    artistFragment.binding.selectedCountText.setText("0");
                    // A new adapter is built on each non-null emission and replaces the fragment's
                    // previous one.
                    ArtistSelectAdapter artistAdapter = new ArtistSelectAdapter(artistFragment.hostActivity, artistFragment.artists, artistFragment);
                    artistFragment.adapter = artistAdapter;
                    artistAdapter.selectable = false;
                    // Pre-selects the artists saved in the local database for the current app key.
                    // Each row's artistNo is added to the adapter's selected collection, and the
                    // query result is consumed here, before the count is shown.
                    artistFragment.appController.database.artistDao().findByAppKey(AppConfig.getInstance().getAppKey()).forEach(row -> artistAdapter.selected.add(row.artistNo));
                    // The selected count now reflects the preloaded selections rather than the "0"
                    // placeholder set above.
                    PreferenceUtil.setCountText(artistAdapter.selected.size(), artistFragment.binding.selectedCountText);
                    artistAdapter.notifyDataSetChanged();
                    // Item clicks go through a SplashHolder of kind 4 bound back to this fragment.
                    artistFragment.adapter.onItemClick = new SplashHolder(4, artistFragment);
                    // The list gets a vertical LinearLayoutManager, a ListItemAnimator and the new
                    // adapter, in that order, on every non-null emission.
                    artistFragment.binding.recyclerView.setLayoutManager(new LinearLayoutManager(artistFragment.requireContext()));
                    artistFragment.binding.recyclerView.setItemAnimator(new ListItemAnimator());
                    artistFragment.binding.recyclerView.setAdapter(artistFragment.adapter);
                }
                return;
            case 6:
                PlaylistFragment playlistFragment = (PlaylistFragment) this.target;
                ArrayList playlistItems = (ArrayList) obj;
                // Null is ignored without a message, and the existing playlist stays on screen.
                if (playlistItems != null) {
                    MediaPagerAdapter playlistAdapter = playlistFragment.adapter;
                    playlistAdapter.getClass();
                    // The adapter receives its own ArrayList copy, so later changes to the emitted
                    // list do not change the adapter's items.
                    playlistAdapter.items = new ArrayList(playlistItems);
                    playlistAdapter.notifyDataSetChanged();
                    // The empty view is visible only when the playlist has no items and hidden
                    // otherwise.
                    playlistFragment.binding.emptyView.setVisibility(playlistItems.isEmpty() ? 0 : gone);
                }
                return;
            case 7:
                AlbumDetailFragment albumFragment = (AlbumDetailFragment) this.target;
                Album album = (Album) obj;
                // Null shows a toast and starts no track load.
                if (album == null) {
                    CommonUtils.showToast(albumFragment.activity, albumFragment.requireResources().getString(2132018231));
                } else {
                    int imageWidth;
                    float heightPx;
                    // Screens that CommonUtils.screenWidthDp reports as narrower than 193 get a
                    // compact header: a lower image height cap, smaller margins and text sizes,
                    // and a one-line title.
                    if (CommonUtils.screenWidthDp(albumFragment.activity) < 193) {
                        albumFragment.binding.albumImage.setMaxHeight((int) CommonUtils.p(albumFragment.activity, 40.0f));
                        CommonUtils.setMargins(albumFragment.binding.albumImage, (int) CommonUtils.p(albumFragment.activity, 19.0f), 0, 0, 0);
                        CommonUtils.setMargins(albumFragment.binding.infoLayout, (int) CommonUtils.p(albumFragment.activity, 10.0f), 0, 0, 0);
                        albumFragment.binding.typeText.setTextSize(1, 10.0f);
                        albumFragment.binding.titleText.setTextSize(1, 14.0f);
                        albumFragment.binding.titleText.setMaxLines(1);
                        albumFragment.binding.artistText.setTextSize(1, 12.0f);
                        // Base image size from CommonUtils.p: 38 by 60 on narrow screens and 55 by
                        // 87 otherwise. The album type may reshape it below.
                        imageWidth = (int) CommonUtils.p(albumFragment.activity, 38.0f);
                        heightPx = CommonUtils.p(albumFragment.activity, 60.0f);
                    } else {
                        imageWidth = (int) CommonUtils.p(albumFragment.activity, 55.0f);
                        heightPx = CommonUtils.p(albumFragment.activity, 87.0f);
                    }
                    // The height is truncated to int once, after either path, so both branches
                    // share one conversion.
                    int imageHeight = (int) heightPx;
                    albumFragment.playerRepository.getClass();
                    // Static album LiveData, created on first use and set to this album before the
                    // views are filled.
                    if (PlayerRepository.albumData == null) {
                        PlayerRepository.albumData = new MutableLiveData();
                    }
                    PlayerRepository.albumData.setValue(album);
                    albumFragment.binding.typeText.setText(album.typeLabel.toUpperCase(Locale.ROOT));
                    albumFragment.binding.titleText.setText(album.title);
                    albumFragment.binding.artistText.setText(album.artistName);
                    // AlbumMarks.show fills the status text and icon from the album, with the
                    // extra argument 1.
                    AlbumMarks.show(album, albumFragment.binding.statusText, albumFragment.binding.statusIcon, 1);
                    // Map the album category to the image style applied below; "nemocard" keeps the initial value.
                    switch (album.type) {
                        case "tagtape":
                            typeIndex = 0;
                            break;
                        case "figure":
                            typeIndex = 1;
                            break;
                        case "smini":
                            typeIndex = 2;
                            break;
                        case "taglp":
                            typeIndex = 3;
                            break;
                        case "nemocard":
                            break;
                        default:
                            typeIndex = -1;
                            break;
                    }
                    // Types 0 and 1 keep the base size and get a flat, square, borderless frame.
                    // Type 4 keeps the size and gets a 10-unit corner radius and a 1-unit border.
                    // Type -1, used for unknown types, changes neither the size nor the frame.
                    switch (typeIndex) {
                        case 0:
                        case 1:
                            albumFragment.binding.albumImage.setBorderColor(albumFragment.activity.getColor(2131100586));
                            albumFragment.binding.albumImage.setCornerRadius(0.0f);
                            albumFragment.binding.albumImage.setBorderWidth(0.0f);
                            break;
                        case 2:
                            // The shrunken height is used for the width. For example, a height of
                            // 100 becomes 80, and the width becomes (int)(80 × 1.05) = 84; a
                            // 10-unit bottom padding is also added.
                            imageHeight = (int) (imageHeight * 0.8);
                            imageWidth = (int) (imageHeight * 1.05);
                            albumFragment.binding.albumImage.setBorderColor(albumFragment.activity.getColor(2131100586));
                            albumFragment.binding.albumImage.setCornerRadius(0.0f);
                            albumFragment.binding.albumImage.setBorderWidth(0.0f);
                            albumFragment.binding.albumImage.setPadding(0, 0, 0, (int) CommonUtils.p(albumFragment.activity, 10.0f));
                            break;
                        case 3:
                            // Makes the image square at the base height. For example, a height of
                            // 87 gives a width of 87.
                            imageWidth = (int) (imageHeight * 1.0);
                            albumFragment.binding.albumImage.setBorderColor(albumFragment.activity.getColor(2131100586));
                            albumFragment.binding.albumImage.setCornerRadius(0.0f);
                            albumFragment.binding.albumImage.setBorderWidth(0.0f);
                            break;
                        case 4:
                            albumFragment.binding.albumImage.setBorderColor(albumFragment.activity.getColor(2131099823));
                            albumFragment.binding.albumImage.setCornerRadius(CommonUtils.p(albumFragment.activity, 10.0f));
                            albumFragment.binding.albumImage.setBorderWidth(CommonUtils.p(albumFragment.activity, 1.0f));
                            break;
                        default:
                            break;
                    }
                    // The cover loads at exactly the computed pixel size through override, with
                    // disk caching off.
                    Glide.with(albumFragment).load(album.coverUrl).override(imageWidth, imageHeight).diskCacheStrategy(DiskCacheStrategy.NONE).into(albumFragment.binding.albumImage);
                    // The album's tracks are then loaded for albumNo with "ALL" and true. They are
                    // observed on the view lifecycle, and PairedObserver kind 5 receives each
                    // result together with this album.
                    albumFragment.playerRepository.loadAlbumTracks(albumFragment.activity, albumFragment.albumNo, "ALL", true).observe(albumFragment.getViewLifecycleOwner(), new PairedObserver(5, albumFragment, album));
                }
                return;
            case 8:
                AlbumHiddenFragment hiddenFragment = (AlbumHiddenFragment) this.target;
                ArrayList hiddenAlbums = (ArrayList) obj;
                // Null shows a toast and leaves the list as it was.
                if (hiddenAlbums == null) {
                    CommonUtils.showToast(hiddenFragment.activity, hiddenFragment.requireResources().getString(2132018231));
                } else {
                    // The empty view is shown when no albums are hidden, but the list still gets a
                    // layout manager and an empty adapter.
                    hiddenFragment.binding.emptyView.setVisibility(hiddenAlbums.isEmpty() ? 0 : gone);
                    hiddenFragment.binding.recyclerView.setLayoutManager(new LinearLayoutManager(hiddenFragment.requireContext()));
                    HiddenAlbumAdapter hiddenAdapter = new HiddenAlbumAdapter(hiddenFragment.accountRepository, hiddenFragment.playerRepository, hiddenAlbums, hiddenFragment);
                    // The action listener is given both the fragment and the adapter it is
                    // attached to.
                    hiddenAdapter.setActionListener(new HiddenAlbumActionListener(hiddenFragment, hiddenAdapter));
                    hiddenFragment.binding.recyclerView.setAdapter(hiddenAdapter);
                }
                return;
            case 9:
                DeviceManageFragment deviceFragment = (DeviceManageFragment) this.target;
                ArrayList deviceList = (ArrayList) obj;
                // Null shows a toast and keeps any devices bound earlier.
                if (deviceList == null) {
                    CommonUtils.showToast(deviceFragment.activity, deviceFragment.requireResources().getString(2132018231));
                } else {
                    deviceFragment.devices = deviceList;
                    // Index 0 fills the first slot. Each bindDevice call also receives the other
                    // slot's radio button, so the first slot's call gets secondDeviceRadio and the
                    // second slot's call gets firstDeviceRadio.
                    deviceFragment.bindDevice(deviceFragment.binding.firstDeviceLayout, deviceFragment.binding.firstDeviceIcon, deviceFragment.binding.firstDeviceName, deviceFragment.binding.firstDeviceDate, deviceFragment.binding.firstDeviceLabel, deviceFragment.binding.firstDeviceRadio, deviceFragment.binding.secondDeviceRadio, 0);
                    // The second slot and the divider are made visible only when there are at
                    // least two devices. Entries after index 1 are not bound.
                    if (deviceFragment.devices.size() > 1) {
                        deviceFragment.bindDevice(deviceFragment.binding.secondDeviceLayout, deviceFragment.binding.secondDeviceIcon, deviceFragment.binding.secondDeviceName, deviceFragment.binding.secondDeviceDate, deviceFragment.binding.secondDeviceLabel, deviceFragment.binding.secondDeviceRadio, deviceFragment.binding.firstDeviceRadio, 1);
                        deviceFragment.binding.secondDeviceLayout.setVisibility(0);
                        deviceFragment.binding.divider.setVisibility(0);
                    }
                }
                return;
            case 10:
                MiniPlayerFragment miniPlayer = (MiniPlayerFragment) this.target;
                Integer playerCount = (Integer) obj;
                miniPlayer.getClass();
                // A count of zero or less marks the mini player as not visible. For example, 0
                // gives false and 1 gives true.
                if (playerCount.intValue() <= 0) {
                    hasCount = false;
                }
                miniPlayer.miniPlayerVisible = hasCount;
                // The icon tint is one of two color resources chosen by the flag. SRC_IN keeps the
                // icon's shape and replaces its color.
                miniPlayer.binding.playerIcon.setColorFilter(new PorterDuffColorFilter(miniPlayer.activity.getColor(miniPlayer.miniPlayerVisible ? 2131099833 : 2131099817), PorterDuff.Mode.SRC_IN));
                return;
            case 11:
                // The emitted string is loaded as a URL into the FAQ web view.
                String faqUrl = (String) obj;
                ((FaqFragment) this.target).binding.webView.loadUrl(faqUrl);
                return;
            case 12:
                InquiryCategoryFragment inquiryFragment = (InquiryCategoryFragment) this.target;
                ArrayList categories = (ArrayList) obj;
                // Null is ignored. Otherwise the categories are shown in a two-column grid through
                // a new MediaPagerAdapter built with 2.
                if (categories != null) {
                    inquiryFragment.binding.categoryList.setLayoutManager(new GridLayoutManager(inquiryFragment.requireContext(), 2));
                    MediaPagerAdapter categoryAdapter = new MediaPagerAdapter(2);
                    categoryAdapter.items = categories;
                    inquiryFragment.binding.categoryList.setAdapter(categoryAdapter);
                }
                return;
            case 13:
                JoinFragment01 joinFragment = (JoinFragment01) this.target;
                ArrayList entryList = (ArrayList) obj;
                // Null shows a toast and keeps the previous entries and labels.
                if (entryList == null) {
                    CommonUtils.showToast(joinFragment.activity, joinFragment.requireResources().getString(2132018231));
                } else {
                    // Stores the entries and rebuilds entryLabels in the same order, one getLabel
                    // result per entry. The clear above keeps repeated emissions from duplicating
                    // labels.
                    joinFragment.memberEntries = entryList;
                    ArrayList entryLabels = joinFragment.entryLabels;
                    entryLabels.clear();
                    while (position < entryList.size()) {
                        entryLabels.add(((MemberEntry) entryList.get(position)).getLabel());
                        position++;
                    }
                }
                return;
            case 14:
                // This kind's target is a SplashHolder whose owner is the LibraryListFragment, not
                // the fragment itself.
                LibraryListFragment libraryFragment = (LibraryListFragment) ((SplashHolder) this.target).owner;
                MyAlbumDetail libraryDetail = (MyAlbumDetail) obj;
                if (libraryDetail == null) {
                    Activity libraryActivity = libraryFragment.activity;
                    CommonUtils.showToast(libraryActivity, libraryActivity.getResources().getString(2132018231));
                } else {
                    if (libraryDetail.tracks.isEmpty()) return; // an empty my album has nothing to play
                    // Only a non-empty track list is passed to AppUtils.dispatchTrackLists, along
                    // with the fragment's audio service and track repository, an empty string and
                    // true.
                    AppUtils.dispatchTrackLists(libraryFragment.activity, libraryFragment.audioService, libraryFragment.trackRepository, libraryDetail.tracks, "", true);
                }
                return;
            case 15:
                MemberAlbumFragment memberAlbumFragment = (MemberAlbumFragment) this.target;
                AlbumPage albumPage = (AlbumPage) obj;
                if (albumPage == null) {
                    CommonUtils.showToast(memberAlbumFragment.activity, memberAlbumFragment.requireResources().getString(2132018231));
                } else {
                    // Non-null pages are kept as the current page, and their albums are appended
                    // to the fragment's running list.
                    memberAlbumFragment.albumPage = albumPage;
                    memberAlbumFragment.albums.addAll(albumPage.albums);
                    // Page 1 builds the adapter and layout over the shared albums list and sets
                    // the empty view. Later pages only notify that adapter, so they depend on page
                    // 1 having created it.
                    if (memberAlbumFragment.page == 1) {
                        memberAlbumFragment.binding.emptyView.setVisibility(memberAlbumFragment.albums.isEmpty() ? 0 : gone);
                        memberAlbumFragment.binding.recyclerView.setLayoutManager(new LinearLayoutManager(memberAlbumFragment.requireContext()));
                        MediaPagerAdapter memberAlbumAdapter = new MediaPagerAdapter(3);
                        memberAlbumAdapter.items = memberAlbumFragment.albums;
                        memberAlbumFragment.adapter = memberAlbumAdapter;
                        memberAlbumFragment.binding.recyclerView.setAdapter(memberAlbumAdapter);
                    } else {
                        memberAlbumFragment.adapter.notifyDataSetChanged();
                    }
                    // The loading flag is cleared only after a non-null page arrives.
                    memberAlbumFragment.loading = false;
                }
                return;
            case 16:
                MemberInfoFragment memberInfoFragment = (MemberInfoFragment) this.target;
                ProfileInfo memberProfile = (ProfileInfo) obj;
                // Null is ignored without a message.
                if (memberProfile != null) {
                    memberInfoFragment.profile = memberProfile;
                    memberInfoFragment.binding.setProfile(memberProfile);
                    memberInfoFragment.memberNo = memberProfile.memberNo;
                    memberInfoFragment.email = memberProfile.email;
                    memberInfoFragment.nickname = memberProfile.nickname;
                    // Join types containing "SM" show an extra section and push the content down
                    // 40 units. Every other join type hides that section and resets the margins to
                    // zero.
                    if (memberProfile.joinType.contains("SM")) {
                        memberInfoFragment.binding.smtownLayout.setVisibility(0);
                        CommonUtils.setMargins(memberInfoFragment.binding.contentLayout, 0, (int) CommonUtils.p(memberInfoFragment.activity, 40.0f), 0, 0);
                        // A linked account id is shown only when the linked count is positive and
                        // the id string is non-empty.
                        if (memberProfile.smtownLinked > 0 && !memberProfile.smtownId.isEmpty()) {
                            memberInfoFragment.showLinkedAccount("SMTOWN ID", memberProfile.smtownId);
                        }
                    } else {
                        memberInfoFragment.binding.smtownLayout.setVisibility(8);
                        CommonUtils.setMargins(memberInfoFragment.binding.contentLayout, 0, 0, 0, 0);
                    }
                    // The account repository's profile is then observed on the view lifecycle, and
                    // PairedObserver kind 6 receives each result along with this profile.
                    memberInfoFragment.accountRepository.getProfile().observe(memberInfoFragment.getViewLifecycleOwner(), new PairedObserver(6, memberInfoFragment, memberProfile));
                }
                return;
            case 17:
                MemberPushFragment pushFragment = (MemberPushFragment) this.target;
                ArrayList pushItems = (ArrayList) obj;
                if (pushItems != null) {
                    // The list and the empty view are toggled opposite each other from the same
                    // isEmpty test.
                    pushFragment.binding.recyclerView.setVisibility(pushItems.isEmpty() ? 8 : 0);
                    pushFragment.binding.emptyView.setVisibility(pushItems.isEmpty() ? 0 : gone);
                    pushFragment.binding.recyclerView.setLayoutManager(new LinearLayoutManager(pushFragment.requireContext()));
                    // A new adapter is built over the emitted list and the fragment's pushStore on
                    // each non-null emission.
                    PushHistoryAdapter pushAdapter = new PushHistoryAdapter(pushItems, pushFragment.pushStore);
                    pushFragment.binding.recyclerView.setAdapter(pushAdapter);
                }
                return;
            case 18:
                MyAlbumAddTrackFragment addTrackFragment = (MyAlbumAddTrackFragment) this.target;
                ArrayList trackItems = (ArrayList) obj;
                if (trackItems == null) {
                    CommonUtils.showToast(addTrackFragment.activity, addTrackFragment.requireResources().getString(2132018231));
                } else {
                    // The adapter receives the fragment's selectedIds and a TrackListCallback of
                    // kind 0 bound to the fragment, and it replaces any earlier adapter.
                    addTrackFragment.adapter = new TrackSelectAdapter(addTrackFragment.requireActivity(), trackItems, addTrackFragment.selectedIds, new TrackListCallback(0, addTrackFragment));
                    addTrackFragment.binding.recyclerView.setLayoutManager(new LinearLayoutManager(addTrackFragment.requireContext()));
                    addTrackFragment.binding.recyclerView.setAdapter(addTrackFragment.adapter);
                    // This branch only ever shows the empty view. A non-empty list does not hide
                    // it here.
                    if (trackItems.isEmpty()) {
                        addTrackFragment.binding.emptyView.setVisibility(0);
                    }
                }
                return;
            case 19:
                MyAlbumEditFragment editFragment = (MyAlbumEditFragment) this.target;
                MyAlbumDetail editDetail = (MyAlbumDetail) obj;
                if (editDetail == null) {
                    ArrayList pendingTracks = MyAlbumEditFragment.pendingTracks;
                    CommonUtils.showToast(editFragment.activity, editFragment.requireResources().getString(2132018231));
                } else {
                    // As in kind 4, the request is marked finished, the spinner is hidden and the
                    // requested page becomes the loaded page.
                    editFragment.loading = false;
                    editFragment.binding.progressBar.setVisibility(8);
                    editFragment.loadedPage = editFragment.requestedPage;
                    editFragment.detail = editDetail;
                    editFragment.album = editDetail.album;
                    ArrayList editTracks = editFragment.tracks;
                    // Page 1 clears the tracks and sets up the header, the name and description
                    // texts, and the click and focus listeners. Later pages only append tracks, so
                    // this setup runs once per fresh load.
                    if (editFragment.loadedPage == 1) {
                        editTracks.clear();
                        editFragment.binding.headerLayout.setVisibility(0);
                        editFragment.bindHeader();
                        editFragment.binding.nameEdit.setText(editFragment.album.name);
                        editFragment.binding.descriptionEdit.setText(editFragment.album.description);
                        editFragment.binding.selectAllLabel.setOnClickListener(new EditClickListener(editFragment, 0));
                        editFragment.binding.selectAllCheck.setOnClickListener(new EditClickListener(editFragment, 1));
                        editFragment.binding.nameEdit.setOnFocusChangeListener(new EditFocusListener(editFragment, 0));
                        editFragment.binding.descriptionEdit.setOnFocusChangeListener(new EditFocusListener(editFragment, 1));
                        editFragment.binding.trackList.setVisibility(0);
                        editFragment.binding.deleteButton.setVisibility(0);
                    }
                    editTracks.addAll(editDetail.tracks);
                    ContentAdapter contentAdapter = editFragment.adapter;
                    // The adapter shares the fragment's accumulated track list and redraws all its
                    // rows.
                    contentAdapter.items = editTracks;
                    contentAdapter.notifyDataSetChanged();
                    // Visibility follows the accumulated track list, not just this page. An empty
                    // total also unchecks select-all and hides the track list.
                    if (editTracks.isEmpty()) {
                        editFragment.binding.selectAllCheck.setChecked(false);
                        editFragment.binding.emptyView.setVisibility(0);
                        editFragment.binding.trackList.setVisibility(8);
                    } else {
                        editFragment.binding.emptyView.setVisibility(8);
                        editFragment.binding.trackList.setVisibility(0);
                    }
                }
                return;
            case 20:
                // The emitted string is loaded as a URL into the notice web view.
                String noticeUrl = (String) obj;
                ((NoticeFragment) this.target).binding.webView.loadUrl(noticeUrl);
                return;
            case 21:
                OfflineAlbumListFragment offlineFragment = (OfflineAlbumListFragment) this.target;
                ArrayList offlineAlbums = (ArrayList) obj;
                offlineFragment.getClass();
                // An empty result switches to the "NO_ALBUM" state and leaves the stored albums
                // untouched. Otherwise the stored list is refilled in place, so it stays the same
                // ArrayList instance.
                if (offlineAlbums.isEmpty()) {
                    offlineFragment.showState("NO_ALBUM");
                } else {
                    offlineFragment.binding.albumList.setVisibility(0);
                    offlineFragment.binding.emptyView.setVisibility(8);
                    ArrayList storedAlbums = offlineFragment.albums;
                    storedAlbums.clear();
                    storedAlbums.addAll(offlineAlbums);
                }
                return;
            case 22:
                ((ListReceiver) this.target).onList((ArrayList) obj);
                return;
            case 23:
                ((ListReceiver) this.target).onList((ArrayList) obj);
                return;
            case 24:
                SettingFragment settingFragment = (SettingFragment) this.target;
                ProfileInfo settingProfile = (ProfileInfo) obj;
                if (settingProfile == null) {
                    settingFragment.getClass();
                } else {
                    // Each switch is checked only when its flag equals exactly "Y".
                    // jumpDrawablesToCurrentState then shows the new state without the toggle
                    // animation.
                    settingFragment.binding.noticeSwitch.setChecked(settingProfile.noticeAgree.equals("Y"));
                    settingFragment.binding.marketingSwitch.setChecked(settingProfile.marketingAgree.equals("Y"));
                    settingFragment.binding.noticeSwitch.jumpDrawablesToCurrentState();
                    settingFragment.binding.marketingSwitch.jumpDrawablesToCurrentState();
                    // The content layout is shown only after both switches hold the profile's
                    // values.
                    settingFragment.binding.contentLayout.setVisibility(0);
                }
                return;
            case 25:
                VoiceAllArtistListFragment allArtistFragment = (VoiceAllArtistListFragment) this.target;
                ArrayList allArtists = (ArrayList) obj;
                if (allArtists == null) {
                    CommonUtils.showToast(allArtistFragment.activity, allArtistFragment.requireResources().getString(2132018231));
                } else {
                    // The list is stored on the fragment before showArtists, which draws the list.
                    allArtistFragment.artists = allArtists;
                    allArtistFragment.showArtists();
                }
                return;
            case 26:
                ArrayList playQueue = VoiceBookFragment.playQueue;
                VoiceBookFragment voiceBookFragment = (VoiceBookFragment) this.target;
                VoiceBookResponse voiceBookResponse = (VoiceBookResponse) obj;
                if (voiceBookResponse == null) {
                    CommonUtils.showToast(voiceBookFragment.activity, voiceBookFragment.requireResources().getString(2132018231));
                } else {
                    // The book is stored on the fragment and passed to bindBook in one step. Its
                    // cover URL and title are then copied onto the fragment.
                    voiceBookFragment.bindBook(voiceBookFragment.book = voiceBookResponse.book);
                    voiceBookFragment.coverUrl = voiceBookFragment.book.coverUrl;
                    voiceBookFragment.title = voiceBookFragment.book.title;
                    voiceBookFragment.voices = voiceBookResponse.voices;
                    // favoriteVoices is rebuilt from scratch on each emission with every voice
                    // whose favorite flag is set, in list order. For example, voices A, B and C,
                    // with B and C as favorites, give [B, C].
                    ArrayList favoriteVoices = voiceBookFragment.favoriteVoices;
                    favoriteVoices.clear();
                    ArrayList allVoices = voiceBookFragment.voices;
                    int size = allVoices.size();
                    while (position < size) {
                        Object voiceObject = allVoices.get(position);
                        position++;
                        VoiceItem voiceItem = (VoiceItem) voiceObject;
                        if (voiceItem.favorite) {
                            favoriteVoices.add(voiceItem);
                        }
                    }
                    // showVoices runs only after both the full voice list and the favorites list
                    // are ready.
                    voiceBookFragment.showVoices();
                }
                return;
            case 27:
                VoiceMyArtistListFragment myArtistFragment = (VoiceMyArtistListFragment) this.target;
                ArrayList myArtists = (ArrayList) obj;
                if (myArtists == null) {
                    CommonUtils.showToast(myArtistFragment.activity, myArtistFragment.requireResources().getString(2132018231));
                } else {
                    myArtistFragment.artists = myArtists;
                    TextView myArtistCountView = myArtistFragment.binding.totalCountText;
                    Locale myArtistLocale = Locale.ROOT;
                    // The total comes from the list size, and the selected count is reset to "0"
                    // before showArtists runs.
                    PreferenceUtil.setCountText(myArtists.size(), myArtistCountView);
                    myArtistFragment.binding.selectedCountText.setText("0");
                    myArtistFragment.showArtists();
                }
                return;
            default:
                Integer badgeCount = (Integer) obj;
                int badgeValue = badgeCount;
                MainBinding mainBinding = (MainBinding) this.target;
                // A positive count shows the badge with that number; zero or less hides it and
                // resets its value to 0. For example, 5 shows "5" and -1 hides the badge.
                // invalidate after each change makes the badge redraw.
                if (badgeValue > 0) {
                    ImageBadgeView badgeView = mainBinding.notificationBadge;
                    badgeView.visibleBadge(true);
                    badgeView.invalidate();
                    int badgeNumber = badgeCount;
                    ImageBadgeView valueBadgeView = mainBinding.notificationBadge;
                    valueBadgeView.setBadgeValue(badgeNumber);
                    valueBadgeView.invalidate();
                } else {
                    ImageBadgeView badgeView = mainBinding.notificationBadge;
                    badgeView.visibleBadge(false);
                    badgeView.invalidate();
                    ImageBadgeView valueBadgeView = mainBinding.notificationBadge;
                    valueBadgeView.setBadgeValue(0);
                    valueBadgeView.invalidate();
                }
                return;
        }
    }

    /**
     * Shortcut that builds the kind-2 gallery observer bound to galleryActivity.
     */
    public ObserverDispatch(GalleryActivity galleryActivity, PlayerRepository repository) {
        this.kind = 2;
        this.target = galleryActivity;
    }
}
