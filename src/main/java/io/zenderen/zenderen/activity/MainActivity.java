/*
 * Hosts the app's main navigation, the mini player, the player area and the playlist panel.
 * onCreate binds the views, points AppInstance at the mainNavHost controller, and connects the
 * inherited player connector with a listener that publishes the current MediaDetail into
 * AlbumCallback.currentMedia. It also binds MusicService and installs the back-press chain;
 * onResume re-points the navigator and re-observes the unread count. Albums open by album number
 * or by serial number, the latter asking the server through registerSerial. showPlayer swaps the
 * fragment in the player area by playback type, and onDestroy undoes the connection and the
 * service binding.
 */
package io.zenderen.zenderen.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.PlaylistController;

import app.listeners.ActivityHost;
import app.listeners.BaseFragment;
import app.listeners.MiniPlayerFragment;
import app.listeners.PlaybackSpeedFragment;
import app.listeners.VoicePlayerFragment;
import app.observer.ObserverDispatch;
import app.util.AppUtils;

import binding.MainBinding;

import app.util.CommonUtils;

import config.ApiConstants;

import core.AppInstance;

import databinding.MainActivityBinding;

import handlers.OnBackPressedHandler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.common.MusicService;
import io.zenderen.zenderen.fragment.LibraryListFragment;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;
import io.zenderen.zenderen.models.MediaDetail;
import io.zenderen.zenderen.models.PlaybackState;

import observer.PlayerHost;

import org.json.JSONObject;

import playback.PlaybackController;

import player.PlayerTransition;

import prefs.PreferenceUtil;

import repository.AlbumCallback;
import repository.AlbumRepository;
import repository.ApiRepository;
import repository.DataRepository;

/**
 * The main screen: the nav_main screens under the voice cards button and the notification badge,
 * the mini player below them, the player over them and the playlist panel. Back presses go to the
 * screen that asked for them first. Without a network it opens the downloaded albums.
 */
public class MainActivity extends PlayerHost implements ActivityHost {
    public MainActivityBinding binding;
    public MainBinding mainBinding;
    public final PlayerTransition playerTransition = new PlayerTransition();
    public final PanelController panelController = new PanelController();
    public View panelView;
    /**
     * Null until the service connection reports the bound service, and null again after it
     * disconnects.
     */
    public MusicService musicService;
    public BaseFragment activeFragment;
    public MiniPlayerFragment miniPlayer;
    /**
     * When set, it takes every back press before the panel or the default handling.
     */
    public OnBackPressedHandler backPressedHandler;
    public boolean deepLinkHandled;
    /**
     * Held so onResume can drop the previous observer before observing again.
     */
    private LiveData<Integer> unreadCount;
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            musicService = ((MusicService.LocalBinder) binder).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            musicService = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mainBinding = MainBinding.bind(binding.mainHeader);
        panelView = binding.playlistPanel;
        AppInstance.setNavigator(navController());
        if (savedInstanceState == null) {
            // Only on a first creation; after recreation the fragment manager restores the mini
            // player, and adding another would put two in the container.
            miniPlayer = new MiniPlayerFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.miniPlayerContainer, miniPlayer).commit();
        }
        mainBinding.voiceCardButton.setOnClickListener(v -> navController().navigate(R.id.voiceCardMainFragment));
        mainBinding.notificationBadge.setOnClickListener(v -> {
            if (PreferenceUtil.isLoggedIn()) navController().navigate(R.id.memberPushFragment);
        });
        AlbumCallback albumCallback = new ViewModelProvider(this).get(AlbumCallback.class);
        // Maps the player's current mediaId to the queued MediaDetail through mediaOf; a null
        // item, or an id that no queue holds, sets null.
        playerCallback = new Player.Listener() {
            @Override
            public void onMediaItemTransition(MediaItem mediaItem, int reason) {
                albumCallback.currentMedia.setValue(mediaItem == null ? null : mediaOf(mediaItem.mediaId));
            }
        };
        playerConnector.connect(this, playerCallback, false);
        // BIND_AUTO_CREATE starts the service if needed; serviceConnection fills in musicService
        // asynchronously.
        bindService(new Intent(this, MusicService.class), serviceConnection, BIND_AUTO_CREATE);
        // The offline list opens on top, so this screen stays below it.
        if ("NONE".equals(ApiConstants.getConnection())) {
            startActivity(new Intent(this, OfflineAlbumListActivity.class));
        }
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Order: a registered handler first, then closing an open playlist panel, then the
                // default handling.
                if (backPressedHandler != null) {
                    backPressedHandler.onBackPressed();
                } else if (panelView.getVisibility() == View.VISIBLE) {
                    panelController.setPanelState(MainActivity.this, panelView, false);
                } else {
                    // Disabling this callback before re-dispatching lets the next callback or the
                    // default action run instead of this one again; enabling it afterwards keeps
                    // later presses coming here.
                    setEnabled(false);
                    getOnBackPressedDispatcher().onBackPressed();
                    setEnabled(true);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again on every resume, because IntroActivity points AppInstance at its own
        // controller while it is in front.
        AppInstance.setNavigator(navController());
        // Login state can change while the screen is away, so the observer is rebuilt each time
        // instead of being added on top of the last one.
        if (unreadCount != null) unreadCount.removeObservers(this);
        unreadCount = null;
        if (PreferenceUtil.isLoggedIn()) {
            unreadCount = new ViewModelProvider(this).get(DataRepository.class).getUnreadCount();
            unreadCount.observe(this, new ObserverDispatch(28, mainBinding));
        } else {
            mainBinding.notificationBadge.visibleBadge(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes onCreate's connect and bindService.
        playerConnector.release();
        unbindService(serviceConnection);
        super.onDestroy();
    }

    public NavController navController() {
        // Requires mainNavHost to hold a NavHostFragment; the cast fails otherwise.
        return ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.mainNavHost)).getNavController();
    }

    /**
     * Opens the playlist panel over the screen with the playlist last opened in the library, as the
     * server holds it now.
     */
    public void openPlaylistPanel() {
        ViewModelProvider provider = new ViewModelProvider(this);
        PlaylistController list = new PlaylistController(this, LibraryListFragment.playlist, provider.get(DataRepository.class), provider.get(AlbumCallback.class), provider.get(AlbumRepository.class), true);
        binding.playlistPanelList.setLayoutManager(new LinearLayoutManager(this));
        binding.playlistPanelList.setAdapter(list.adapter);
        // Each emission replaces the items wholesale; a null info leaves the panel list empty.
        list.dataRepository.getPlaylistInfo(LibraryListFragment.playlistNo).observe(this, info -> {
            list.items.clear();
            if (info != null) list.items.addAll(info.items);
            list.refresh();
        });
        panelController.setPanelState(this, panelView, true);
    }

    public void hideProgress() {
        binding.mainProgress.setVisibility(View.GONE);
    }

    /**
     * Follows a link the app was opened with: an album_no opens that album.
     */
    public void handleExtras(Bundle extras) {
        // album_no may arrive as any type; String.valueOf followed by parseInt accepts both 12 and
        // "12", and a non-numeric value throws NumberFormatException. The title defaults to "".
        if (extras != null && extras.get("album_no") != null) {
            openAlbum(Integer.parseInt(String.valueOf(extras.get("album_no"))), extras.getString("title", ""));
        }
    }

    public void openAlbum(int albumNo, String title) {
        Bundle args = new Bundle();
        args.putInt("album_no", albumNo);
        args.putString("title", title);
        navController().navigate(R.id.albumDetailFragment, args);
    }

    /**
     * Opens the album a serial number belongs to.
     */
    public void openAlbum(String serialNumber, String albumNo, String serialNumberNo) {
        // Mirrors registerSerial: this method hands over only when albumNo is null, and
        // registerSerial only when it is not, so the two never pass a call back and forth
        // endlessly.
        if (albumNo == null) {
            registerSerial(serialNumber, null, null);
            return;
        }
        Bundle args = new Bundle();
        args.putInt("album_no", Integer.parseInt(albumNo));
        args.putString("serialnumber", serialNumber);
        args.putString("serialnumber_no", serialNumberNo);
        navController().navigate(R.id.albumDetailFragment, args);
    }

    /**
     * Registers an album by its serial number (the purchase check); the server decides. A known
     * albumNo only opens the album.
     */
    public void registerSerial(String serialNumber, String albumNo, String serialNumberNo) {
        if (albumNo != null) {
            openAlbum(serialNumber, albumNo, serialNumberNo);
            return;
        }
        // The progress view is shown here and hidden on every outcome: success, a failure code or
        // an error.
        binding.mainProgress.setVisibility(View.VISIBLE);
        // observeOn puts the handlers on the main thread, since they touch views and navigation.
        ApiRepository.getInstance().service.registerSerial(ApiRepository.APP, ApiRepository.OS, ApiRepository.VERSION, ApiConstants.lang,
                        ApiConstants.carrier, ApiConstants.mcc, CommonUtils.getConnection(), PreferenceUtil.getToken(), serialNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    hideProgress();
                    // Code 05 is tested first and shows the session-expired dialog. Code 00 reads
                    // serialnumber, album_no and serialnumber_no from the data's "info" object
                    // (converted through Gson to JSON) and opens that album. Any other answer
                    // shows the server's message in a toast.
                    if (AppUtils.isSuccessCode05(response)) {
                        AppUtils.showSessionExpiredDialog(this);
                    } else if (AppUtils.isSuccessCode00(response)) {
                        JSONObject info = new JSONObject(ApiRepository.gson.toJson(response.getData())).getJSONObject("info");
                        openAlbum(info.getString("serialnumber"), info.getString("album_no"), info.getString("serialnumber_no"));
                    } else {
                        CommonUtils.showToast(this, response.getMessage());
                    }
                }, error -> {
                    hideProgress();
                    CommonUtils.showToast(this, getString(R.string.err_serve));
                });
    }

    /**
     * Puts the player for the state's media into the player area (none when nothing plays).
     */
    public void showPlayer(PlaybackState playbackState) {
        String type = AppUtils.getPlayerType(playbackState);
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.frameLayout_player);
        // "EMPTY" clears the area, "VIDEO" and "VOICE" get their own fragments, and every other
        // type gets PlaybackSpeedFragment. A new fragment replaces the old one on each call, even
        // for the same type.
        BaseFragment player = type.equals("EMPTY") ? null : type.equals("VIDEO") ? new PlayerVideoFragment() : type.equals("VOICE") ? new VoicePlayerFragment() : new PlaybackSpeedFragment();
        if (player != null) {
            // commitAllowingStateLoss lets this run after the state is saved without throwing;
            // such a change may be missing after a restore.
            getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout_player, player).commitAllowingStateLoss();
        } else if (current != null) {
            getSupportFragmentManager().beginTransaction().remove(current).commitAllowingStateLoss();
        }
        // Left null when the area is cleared.
        activeFragment = player;
    }

    /** The queued media whose id the player's media id starts with ("<id>_main_…"). */
    private static MediaDetail mediaOf(String mediaId) {
        // The queues are searched in this order and the first match wins. Example: id 42 matches
        // "42" and "42_main_0" but not "420_main", since the prefix includes the underscore.
        for (String type : new String[]{"AUDIO", "VIDEO", "STORY", "VOICE"}) {
            for (MediaDetail detail : PlaybackController.queue(type)) {
                if (mediaId.equals(String.valueOf(detail.id)) || mediaId.startsWith(detail.id + "_")) return detail;
            }
        }
        return null;
    }

    /**
     * Opens and closes the playlist panel.
     */
    public static final class PanelController {
        public void setPanelState(Activity activity, View panel, boolean open) {
            // GONE takes the closed panel out of the layout, so it leaves no empty space.
            panel.setVisibility(open ? View.VISIBLE : View.GONE);
        }
    }
}
