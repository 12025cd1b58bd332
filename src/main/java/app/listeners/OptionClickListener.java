/*
 * Dispatches taps on options in several bottom-sheet menus. kind selects the menu, and host,
 * payload and source carry what that menu needs; they are cast back to concrete types in onClick.
 * Kind 0 requests an album for SortResultObserver, kind 1 starts a sleep timer, kind 2 picks a
 * subtitle language and kind 3 sets playback speed. Kind 4 or any other value applies a sort
 * choice. The first constructor takes kind explicitly, and the other three fix it to 4, 3 and 2 so
 * that the types they accept match the casts in those branches.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.exoplayer.ExoPlayer;
import config.AppConfig;

import app.config.PreferenceStore;
import prefs.PreferenceUtil;
import repository.DataRepository;
import app.databinding.PlayerMenuBinding;
import repository.ApiRepository;
import app.results.SortResultObserver;
import app.util.AppUtils;
import app.view.ViewHelper;
import app.util.CommonUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.config.DeviceInfo;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.PlaylistActivity;
import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.fragment.AlbumListFragment;
import io.zenderen.zenderen.fragment.LibraryListFragment;
import io.zenderen.zenderen.fragment.MyAlbumDetailFragment;
import io.zenderen.zenderen.fragment.MyAlbumEditFragment;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;
import io.zenderen.zenderen.fragment.ShopCategoryProductFragment;
import io.zenderen.zenderen.models.Album;
import io.zenderen.zenderen.models.SortEvent;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public final class OptionClickListener implements View.OnClickListener {

    /**
     * Values other than 0 to 3 all take the sort branch.
     */
    public final int kind;

    /**
     * These are untyped slots reused per kind. For example, in kind 2 host is the language list,
     * while in kind 3 host is an Activity and source the list of speeds.
     */
    public final Object host, payload, source;

    /**
     * This indexes the list the branch reads. Kind 2 reads position - 1, so there it must be at
     * least 1.
     */
    public final int position;

    public OptionClickListener(BaseFragment host, Object payload, Object source, int position, int kind) {
        this.kind = kind;
        this.host = host;
        this.payload = payload;
        this.source = source;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> {
                AlbumListFragment fragment = (AlbumListFragment) host;
                BottomSheetDialog dialog = (BottomSheetDialog) payload;
                Album album = (Album) source;
                int position = this.position;

                // The dialog is dismissed before the request is built, so it closes whatever the
                // request later returns.
                dialog.dismiss();
                DataRepository viewModel = fragment.viewModel;
                String token = PreferenceUtil.getToken();
                int albumNo = album.albumNo;
                ApiRepository repository = viewModel.repository;
                // The literal arguments are sent as they stand, along with device fields,
                // connection, token and album number. The request runs on io and is observed on
                // the main thread.
                Single single = repository.api.requestAlbum("A2O", "a", "1.0.3",
                                DeviceInfo.name, DeviceInfo.model, DeviceInfo.version, CommonUtils.getConnection(), token, albumNo, "N")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                // Assigning requestDisposable replaces any earlier handle the fragment held, so
                // only the latest request stays referenced there.
                SortResultObserver observer = new SortResultObserver(position, 1, fragment);
                single.subscribe(observer);
                fragment.requestDisposable = observer;
            }
            case 1 -> {
                PlayerVideoFragment fragment = (PlayerVideoFragment) host;
                PlayerMenuBinding binding = (PlayerMenuBinding) payload;
                ArrayList<Integer> times = (ArrayList<Integer>) source;
                int position = this.position;

                // The menu state is updated first. The two timer fields are then set before
                // applySleepTimer is called.
                PlayerVideoFragment.updateTimerOption(binding, true);
                AppController appController = fragment.appController;
                // Each entry is multiplied by 60, so an entry of 15 at the tapped position gives
                // 900 seconds.
                int seconds = times.get(position) * 60;
                appController.sleepTimerOn = true;
                appController.sleepTimerSeconds = seconds;
                fragment.applySleepTimer(binding);
            }
            case 2 -> {
                ArrayList<String> languageList = (ArrayList<String>) host;
                SubtitleMenu listener = (SubtitleMenu) source;
                BottomSheetDialog dialog = (BottomSheetDialog) payload;
                int position = this.position;

                // The index is shifted by one: position 1 reads languageList.get(0). What gets
                // stored is the display name from languageDisplayName, not the raw list entry.
                String subtitleLanguage = AppUtils.languageDisplayName(languageList.get(position - 1));

                // The language is saved before onLanguageChanged runs and before the dialog
                // closes.
                AppConfig.getInstance().setSubtitleLanguage(subtitleLanguage);
                listener.onLanguageChanged();
                dialog.dismiss();
            }
            case 3 -> {
                BottomSheetDialog dialog = (BottomSheetDialog) payload;
                Activity activity = (Activity) host;
                ArrayList<Double> speedList = (ArrayList<Double>) source;
                int position = this.position;

                dialog.dismiss();
                // The branch acts only if the fragment in the player frame is a
                // PlaybackSpeedFragment. Otherwise the tap just closes the dialog.
                Fragment fragment = ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentById(R.id.frameLayout_player);
                if (fragment instanceof PlaybackSpeedFragment) {
                    PlaybackSpeedFragment speedFragment = (PlaybackSpeedFragment) fragment;
                    speedFragment.playbackSpeed = speedList.get(position);
                    ExoPlayer speedPlayer = speedFragment.player;
                    PlaybackParameters params = new PlaybackParameters(speedFragment.playbackSpeed.floatValue());
                    speedPlayer.setPlaybackParameters(params);

                    // Locale.ROOT keeps a dot as the decimal separator, so the match against "1.0"
                    // holds under any device locale. A speed of 1.0 hides the label; 1.5 shows
                    // "1.5".
                    String speedStr = String.format(Locale.ROOT, "%.1f", speedFragment.playbackSpeed);
                    speedFragment.binding.speedText.setVisibility(speedStr.equals("1.0") ? View.INVISIBLE : View.VISIBLE);
                    speedFragment.binding.speedText.setText(speedStr);
                }
            }
            default -> {
                BottomSheetDialog dialog = (BottomSheetDialog) payload;
                int position = this.position;

                dialog.dismiss();
                Activity activity = (Activity) host;
                // A PlaylistActivity host handles the sort itself and returns early, so source is
                // not read in that case.
                if (activity instanceof PlaylistActivity) {
                    PlaylistActivity actv = (PlaylistActivity) activity;
                    actv.binding.sortText.setText((CharSequence) PlaylistActivity.sortLabels.get(position));

                    AppConfig.getInstance();
                    String sortMethod = (String) PlaylistActivity.sortKeys.get(position);
                    PreferenceStore.getInstance();
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background. The view refresh, the SortEvent post and the adapter refresh
                    // follow in that order.
                    PreferenceStore.prefs.edit().putString("PLAYLIST_SORT_METHOD", sortMethod).apply();

                    ViewHelper.refresh(actv.contentView);
                    EventBus.getDefault().post(new SortEvent(AppConfig.getInstance().getPlaylistSort()));
                    actv.playlistAdapter.refresh();
                    return;
                }

                // Each matching screen shows the label at position, stores the key at the same
                // position, then reloads. A source matching none of them only gets the dialog
                // dismissal.
                Fragment sourceFragment = (Fragment) source;
                if (sourceFragment instanceof AlbumListFragment) {
                    AlbumListFragment fragment = (AlbumListFragment) sourceFragment;

                    fragment.binding.sortText.setText((CharSequence) AlbumListFragment.sortLabels.get(position));
                    AppConfig.getInstance();
                    String sortMethod = (String) AlbumListFragment.sortKeys.get(position);
                    PreferenceStore.getInstance();
                    // The album sort is saved in preferences. The library, my-album and shop sorts
                    // below are kept in static AppConfig fields instead.
                    PreferenceStore.prefs.edit().putString("ALBUM_SORT_METHOD", sortMethod).apply();

                    fragment.loadAlbums(true);
                } else if (sourceFragment instanceof LibraryListFragment) {
                    LibraryListFragment fragment = (LibraryListFragment) sourceFragment;

                    fragment.binding.sortText.setText((CharSequence) LibraryListFragment.sortLabels.get(position));
                    AppConfig.getInstance();
                    AppConfig.librarySort = (String) LibraryListFragment.sortKeys.get(position);

                    fragment.loadLibrary(true);
                } else if (sourceFragment instanceof MyAlbumDetailFragment) {
                    MyAlbumDetailFragment fragment = (MyAlbumDetailFragment) sourceFragment;

                    fragment.binding.sortText.setText((CharSequence) MyAlbumDetailFragment.albumLabels.get(position));
                    AppConfig.getInstance();
                    AppConfig.myAlbumSort = (String) MyAlbumDetailFragment.albumKeys.get(position);

                    // pageCount goes back to 1 before loadPage(true) runs.
                    fragment.pageCount = 1;
                    fragment.loadPage(true);
                } else if (sourceFragment instanceof MyAlbumEditFragment) {
                    MyAlbumEditFragment fragment = (MyAlbumEditFragment) sourceFragment;

                    fragment.binding.sortText.setText((CharSequence) MyAlbumEditFragment.sortLabels.get(position));
                    AppConfig.getInstance();
                    // This branch writes the same AppConfig.myAlbumSort field as the detail branch
                    // above, so a choice made here also affects that screen.
                    AppConfig.myAlbumSort = (String) MyAlbumEditFragment.sortKeys.get(position);

                    fragment.pageCount = 1;
                    fragment.loadPage(true);
                } else if (sourceFragment instanceof ShopCategoryProductFragment) {
                    ShopCategoryProductFragment fragment = (ShopCategoryProductFragment) sourceFragment;

                    fragment.binding.sortText.setText((CharSequence) ShopCategoryProductFragment.sortLabels.get(position));
                    AppConfig.getInstance();
                    AppConfig.shopSort = (String) ShopCategoryProductFragment.sortKeys.get(position);

                    fragment.loadProducts(true);
                }
            }
        }
    }

    /**
     * Builds a kind 4 listener. host is tested for PlaylistActivity first, and source is used only
     * when it is not one.
     */
    public OptionClickListener(BottomSheetDialog payload, Activity host, int position, Fragment source) {
        kind = 4;
        this.payload = payload;
        this.host = host;
        this.position = position;
        this.source = source;
    }

    /**
     * Builds a kind 3 listener. source is the list of speeds, indexed directly by position.
     */
    public OptionClickListener(BottomSheetDialog payload, Activity host, ArrayList source, int position) {
        kind = 3;
        this.payload = payload;
        this.host = host;
        this.source = source;
        this.position = position;
    }

    /**
     * Builds a kind 2 listener. host is the language list, and position is one above the index
     * actually read.
     */
    public OptionClickListener(ArrayList host, int position, SubtitleMenu source, BottomSheetDialog payload) {
        kind = 2;
        this.host = host;
        this.position = position;
        this.source = source;
        this.payload = payload;
    }
}
