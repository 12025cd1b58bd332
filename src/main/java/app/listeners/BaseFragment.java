package app.listeners;

import android.app.Activity;
import android.os.Bundle;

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
import app.viewmodels.AlbumCallback;
import app.viewmodels.AlbumRepository;
import app.viewmodels.AlbumStore;
import app.viewmodels.CommonViewModel;
import app.viewmodels.DataRepository;
import app.viewmodels.PlayerRepository;
import app.viewmodels.PlayerViewModel;
import app.viewmodels.TrackViewModel;

/**
 * Common base for fragments: y sets up the activity's shared view models, the music service and
 * helper objects.
 */
public abstract class BaseFragment extends o0.F_2 {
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
    public void A() {
        this.a0 = true;
        // disposableObserver is null until something stores one; only then is b() called on it
        // here.
        DisposableSingleObserver disposableSingleObserver = this.disposableObserver;
        if (disposableSingleObserver != null) {
            disposableSingleObserver.b();
        }
    }

    @Override
    public void C() {
        this.a0 = true;
    }

    @Override
    public void F() {
        this.a0 = true;
        // Uses activity, so x must already have run.
        ViewUtils.hideKeyboard(this.activity);
    }

    @Override
    public void G() {
        this.a0 = true;
    }

    @Override
    public void x(i.i_2 hostActivity) {
        super.x(hostActivity);
        // A null host keeps the previous activity instead of clearing it.
        if (hostActivity != null) {
            this.activity = hostActivity;
        }
    }

    @Override
    public void y(Bundle bundle) {
        // Needs activity from x, and it must be a g0_2 or the cast below throws
        // ClassCastException; a null activity fails at f().
        super.y(bundle);
        // Each view model is taken from the activity's store, keyed by its class name.
        androidx.lifecycle.g0_2 owner = (androidx.lifecycle.g0_2) activity;
        androidx.lifecycle.f0_2 store = owner.f();
        // Owners that are also j supply their own factory and extras; others use u0.a_2.a and
        // t0.a_2.b.
        boolean hasDefaults = owner instanceof androidx.lifecycle.j;
        androidx.lifecycle.c0 defaultFactory = u0.a_2.a;
        androidx.lifecycle.c0 factory;
        if (hasDefaults) {
            factory = ((androidx.lifecycle.j) owner).c();
        } else {
            factory = defaultFactory;
        }
        t0.c_2 extras;
        if (hasDefaults) {
            extras = ((androidx.lifecycle.j) owner).d();
        } else {
            extras = t0.a_2.b;
        }
        v6.p_2 provider = new v6.p_2(store, factory, extras);
        j8.d_2 modelClass = j8.q_2.a(DataRepository.class);
        String className = modelClass.b();
        // The name is null for local and anonymous classes, which cannot be keyed; view models
        // fetched earlier in this method stay assigned.
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // For a class named app.viewmodels.DataRepository the key is
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:app.viewmodels.DataRepository", so
        // every fragment asking the same activity with that key gets the same instance.
        this.viewModel = (DataRepository) provider.g(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
        // Same steps as above for PlayerRepository; the eight blocks differ only in class and
        // target field.
        androidx.lifecycle.g0_2 owner2 = (androidx.lifecycle.g0_2) activity;
        androidx.lifecycle.f0_2 store2 = owner2.f();
        boolean hasDefaults2 = owner2 instanceof androidx.lifecycle.j;
        androidx.lifecycle.c0 factory2;
        if (hasDefaults2) {
            factory2 = ((androidx.lifecycle.j) owner2).c();
        } else {
            factory2 = defaultFactory;
        }
        t0.c_2 extras2;
        if (hasDefaults2) {
            extras2 = ((androidx.lifecycle.j) owner2).d();
        } else {
            extras2 = t0.a_2.b;
        }
        v6.p_2 provider2 = new v6.p_2(store2, factory2, extras2);
        j8.d_2 modelClass2 = j8.q_2.a(PlayerRepository.class);
        String className2 = modelClass2.b();
        if (className2 == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        this.dataViewModel = (PlayerRepository) provider2.g(modelClass2, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className2));
        androidx.lifecycle.g0_2 owner3 = (androidx.lifecycle.g0_2) activity;
        androidx.lifecycle.f0_2 store3 = owner3.f();
        boolean hasDefaults3 = owner3 instanceof androidx.lifecycle.j;
        androidx.lifecycle.c0 factory3;
        if (hasDefaults3) {
            factory3 = ((androidx.lifecycle.j) owner3).c();
        } else {
            factory3 = defaultFactory;
        }
        t0.c_2 extras3;
        if (hasDefaults3) {
            extras3 = ((androidx.lifecycle.j) owner3).d();
        } else {
            extras3 = t0.a_2.b;
        }
        v6.p_2 provider3 = new v6.p_2(store3, factory3, extras3);
        j8.d_2 modelClass3 = j8.q_2.a(AlbumRepository.class);
        String className3 = modelClass3.b();
        if (className3 == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        this.listViewModel = (AlbumRepository) provider3.g(modelClass3, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className3));
        androidx.lifecycle.g0_2 owner4 = (androidx.lifecycle.g0_2) activity;
        androidx.lifecycle.f0_2 store4 = owner4.f();
        boolean hasDefaults4 = owner4 instanceof androidx.lifecycle.j;
        androidx.lifecycle.c0 factory4;
        if (hasDefaults4) {
            factory4 = ((androidx.lifecycle.j) owner4).c();
        } else {
            factory4 = defaultFactory;
        }
        t0.c_2 extras4;
        if (hasDefaults4) {
            extras4 = ((androidx.lifecycle.j) owner4).d();
        } else {
            extras4 = t0.a_2.b;
        }
        v6.p_2 provider4 = new v6.p_2(store4, factory4, extras4);
        j8.d_2 modelClass4 = j8.q_2.a(CommonViewModel.class);
        String className4 = modelClass4.b();
        if (className4 == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // CommonViewModel goes into a local; fetching it still creates or reuses it in the
        // activity store.
        CommonViewModel commonViewModel = (CommonViewModel) provider4.g(modelClass4, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className4));
        androidx.lifecycle.g0_2 owner5 = (androidx.lifecycle.g0_2) activity;
        androidx.lifecycle.f0_2 store5 = owner5.f();
        boolean hasDefaults5 = owner5 instanceof androidx.lifecycle.j;
        androidx.lifecycle.c0 factory5;
        if (hasDefaults5) {
            factory5 = ((androidx.lifecycle.j) owner5).c();
        } else {
            factory5 = defaultFactory;
        }
        t0.c_2 extras5;
        if (hasDefaults5) {
            extras5 = ((androidx.lifecycle.j) owner5).d();
        } else {
            extras5 = t0.a_2.b;
        }
        v6.p_2 provider5 = new v6.p_2(store5, factory5, extras5);
        j8.d_2 modelClass5 = j8.q_2.a(TrackViewModel.class);
        String className5 = modelClass5.b();
        if (className5 == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        this.trackViewModel = (TrackViewModel) provider5.g(modelClass5, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className5));
        androidx.lifecycle.g0_2 owner6 = (androidx.lifecycle.g0_2) activity;
        androidx.lifecycle.f0_2 store6 = owner6.f();
        boolean hasDefaults6 = owner6 instanceof androidx.lifecycle.j;
        androidx.lifecycle.c0 factory6;
        if (hasDefaults6) {
            factory6 = ((androidx.lifecycle.j) owner6).c();
        } else {
            factory6 = defaultFactory;
        }
        t0.c_2 extras6;
        if (hasDefaults6) {
            extras6 = ((androidx.lifecycle.j) owner6).d();
        } else {
            extras6 = t0.a_2.b;
        }
        v6.p_2 provider6 = new v6.p_2(store6, factory6, extras6);
        j8.d_2 modelClass6 = j8.q_2.a(AlbumCallback.class);
        String className6 = modelClass6.b();
        if (className6 == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        this.albumViewModel = (AlbumCallback) provider6.g(modelClass6, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className6));
        androidx.lifecycle.g0_2 owner7 = (androidx.lifecycle.g0_2) activity;
        androidx.lifecycle.f0_2 store7 = owner7.f();
        boolean hasDefaults7 = owner7 instanceof androidx.lifecycle.j;
        androidx.lifecycle.c0 factory7;
        if (hasDefaults7) {
            factory7 = ((androidx.lifecycle.j) owner7).c();
        } else {
            factory7 = defaultFactory;
        }
        t0.c_2 extras7;
        if (hasDefaults7) {
            extras7 = ((androidx.lifecycle.j) owner7).d();
        } else {
            extras7 = t0.a_2.b;
        }
        v6.p_2 provider7 = new v6.p_2(store7, factory7, extras7);
        j8.d_2 modelClass7 = j8.q_2.a(AlbumStore.class);
        String className7 = modelClass7.b();
        if (className7 == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        this.artistViewModel = (AlbumStore) provider7.g(modelClass7, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className7));
        androidx.lifecycle.g0_2 owner8 = (androidx.lifecycle.g0_2) activity;
        androidx.lifecycle.f0_2 store8 = owner8.f();
        boolean hasDefaults8 = owner8 instanceof androidx.lifecycle.j;
        // Only here is defaultFactory overwritten; no later step reads it, so the change reaches
        // just this last provider.
        if (hasDefaults8) {
            defaultFactory = ((androidx.lifecycle.j) owner8).c();
        }
        t0.c_2 extras8;
        if (hasDefaults8) {
            extras8 = ((androidx.lifecycle.j) owner8).d();
        } else {
            extras8 = t0.a_2.b;
        }
        v6.p_2 provider8 = new v6.p_2(store8, defaultFactory, extras8);
        j8.d_2 modelClass8 = j8.q_2.a(PlayerViewModel.class);
        String className8 = modelClass8.b();
        if (className8 == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        this.playerViewModel = (PlayerViewModel) provider8.g(modelClass8, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className8));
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
