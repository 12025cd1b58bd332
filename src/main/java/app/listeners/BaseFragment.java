package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.OfflineAlbumListActivity;
import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.common.MusicService;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import app.common.DialogHelper;
import app.common.ViewUtils;
import app.dialogs.SortDialogHelper;
import app.helpers.PlaylistHelper;
import app.helpers.SplashHolder;
import repository.AlbumCallback;
import repository.AlbumRepository;
import app.data.AlbumStore;
import app.viewmodels.CommonViewModel;
import repository.DataRepository;
import repository.PlayerRepository;
import app.viewmodels.PlayerViewModel;
import repository.TrackViewModel;

/**
 * Common base for fragments: y sets up the activity's shared view models, the music service and
 * helper objects.
 */
public abstract class BaseFragment extends Fragment {
    public SplashHolder albumViewModelHelper;
    public AlbumCallback albumViewModel;
    public AlbumStore artistViewModel;
    public MainActivity mainActivity;
    public OfflineAlbumListActivity offlineAlbumActivity;
    public AppController appController;
    public DisposableSingleObserver disposableObserver;
    public AlbumRepository listViewModel;
    public Activity activity;
    public PlaylistHelper playlistHelper;
    public PlayerRepository dataViewModel;
    public MusicService musicService;
    public TrackViewModel trackViewModel;
    public SortDialogHelper imageHelper;
    public DialogHelper trackHelper;
    public DataRepository viewModel;
    public PlayerViewModel playerViewModel;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // disposableObserver is null until something stores one; only then is b() called on it
        // here.
        DisposableSingleObserver disposableSingleObserver = this.disposableObserver;
        if (disposableSingleObserver != null) {
            disposableSingleObserver.dispose();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses activity, so x must already have run.
        ViewUtils.hideKeyboard(this.activity);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context hostActivity) {
        super.onAttach(hostActivity);
        // A null host keeps the previous activity instead of clearing it.
        if (hostActivity != null) {
            this.activity = (Activity) hostActivity;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Needs activity from x, and it must be a g0_2 or the cast below throws
        // ClassCastException; a null activity fails at f().
        super.onCreate(bundle);
        // Each view model is taken from the activity's store, keyed by its class name.
        // Owners that are also j supply their own factory and extras; others use u0.a_2.a and
        // t0.a_2.b.
        // The name is null for local and anonymous classes, which cannot be keyed; view models
        // fetched earlier in this method stay assigned.
        // For a class named app.viewmodels.DataRepository the key is
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:app.viewmodels.DataRepository", so
        // every fragment asking the same activity with that key gets the same instance.
        this.viewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(DataRepository.class);
        this.dataViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(PlayerRepository.class);
        this.listViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(AlbumRepository.class);
        // CommonViewModel goes into a local; fetching it still creates or reuses it in the
        // activity store.
        CommonViewModel commonViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(CommonViewModel.class);
        this.trackViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(TrackViewModel.class);
        this.albumViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(AlbumCallback.class);
        this.artistViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(AlbumStore.class);
        this.playerViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(PlayerViewModel.class);
        // The application object must be an AppController or this cast throws.
        this.appController = (AppController) this.activity.getApplication();
        Activity current = this.activity;
        // musicService is copied from whichever of the two host types is present; any other host
        // leaves it and both activity fields unchanged.
        if (current instanceof MainActivity) {
            this.musicService = (this.mainActivity = (MainActivity) current).musicService;
        }
        if (current instanceof OfflineAlbumListActivity) {
            this.musicService = (this.offlineAlbumActivity = (OfflineAlbumListActivity) current).musicService;
        }
        // These helpers are built after listViewModel is assigned; moved above it they would
        // receive null.
        this.albumViewModelHelper = new SplashHolder(14, this.listViewModel);
        this.playlistHelper = new PlaylistHelper(this.listViewModel);
        this.imageHelper = new SortDialogHelper(26);
        this.trackHelper = new DialogHelper(26);
    }
}
