/*
 * Gives every subclass fragment the same set of activity-scoped objects. onAttach stores the host
 * as activity. onCreate needs that field: it fetches eight view models from the host's
 * ViewModelStore, so fragments of one activity share the same instances, then caches the
 * application, the host's music service and helper objects built on listViewModel. onPause hides
 * the keyboard for the host, and onDestroy disposes any stored RxJava observer. Subclasses that
 * override these methods must call super, or these fields stay null.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.OfflineAlbumListActivity;
import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.common.MusicService;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import app.common.DialogHelper;
import app.common.ViewUtils;
import app.dialogs.SortDialogHelper;
import app.helpers.PlaylistHelper;
import holders.SplashHolder;
import repository.AlbumCallback;
import repository.AlbumRepository;
import app.data.AlbumStore;
import app.viewmodels.CommonViewModel;
import repository.DataRepository;
import repository.PlayerRepository;
import app.viewmodels.PlayerViewModel;
import repository.TrackViewModel;

/**
 * Common base for fragments: onCreate sets up the activity's shared view models, the music service and
 * helper objects.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Built in onCreate from listViewModel; null before onCreate has run.
     */
    public SplashHolder albumViewModelHelper;
    /**
     * Activity-scoped AlbumCallback; AlbumAddTrackFragment reads its trackRepository.
     */
    public AlbumCallback albumViewModel;
    public AlbumStore artistViewModel;
    /**
     * Set only when the host is a MainActivity; null otherwise.
     */
    public MainActivity mainActivity;
    /**
     * Together with offlineAlbumListActivity, holds the same OfflineAlbumListActivity instance
     * when that is the host, and null otherwise.
     */
    public OfflineAlbumListActivity offlineAlbumActivity;
    public OfflineAlbumListActivity offlineAlbumListActivity;
    public AppController appController;
    /**
     * Not assigned in this class; if a subclass stores one, onDestroy disposes it.
     */
    public DisposableSingleObserver disposableObserver;
    public AlbumRepository listViewModel;
    /**
     * Host captured in onAttach; read by onCreate, onPause and by listeners that hold this
     * fragment.
     */
    public Activity activity;
    public PlaylistHelper playlistHelper;
    public PlayerRepository dataViewModel;
    /**
     * Copied from the host in onCreate, so a later change to the host's own field is not seen
     * here. Null for hosts that are neither MainActivity nor OfflineAlbumListActivity.
     */
    public MusicService musicService;
    public TrackViewModel trackViewModel;
    public SortDialogHelper imageHelper;
    public DialogHelper trackHelper;
    public DataRepository viewModel;
    public PlayerViewModel playerViewModel;

    /**
     * The fragment's resources, under the names some listeners call getResources() by.
     */
    public Resources requireResources() {
        // getResources() throws IllegalStateException when the fragment is not attached to a
        // context.
        return getResources();
    }

    /**
     * Same result as requireResources().
     */
    public Resources resources() {
        return getResources();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // disposableObserver is null until something stores one; only then is dispose() called on it
        // here.
        DisposableSingleObserver disposableSingleObserver = this.disposableObserver;
        if (disposableSingleObserver != null) {
            disposableSingleObserver.dispose();
        }
    }

    /**
     * activity is not cleared here, so it keeps referring to the last host after detach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses activity, so onAttach must already have run.
        ViewUtils.hideKeyboard(this.activity);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context hostActivity) {
        super.onAttach(hostActivity);
        // A null context leaves activity at its previous value; a context that is not an Activity
        // throws ClassCastException on this cast.
        if (hostActivity != null) {
            this.activity = (Activity) hostActivity;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Needs activity from onAttach, and it must be a ViewModelStoreOwner or the cast below throws
        // ClassCastException; a null activity fails at getViewModelStore().
        super.onCreate(bundle);
        // Each view model is taken from the activity's store, keyed by its class name.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) activity;
        ViewModelStore store = owner.getViewModelStore();
        // Owners that are also HasDefaultViewModelProviderFactory supply their own factory and extras;
        // others use NewInstanceFactory and CreationExtras.Empty.
        boolean hasDefaults = owner instanceof HasDefaultViewModelProviderFactory;
        // NewInstanceFactory builds a view model through its no-argument constructor; it is the
        // fallback only when the owner has no default factory.
        ViewModelProvider.Factory defaultFactory = ViewModelProvider.NewInstanceFactory.getInstance();
        ViewModelProvider.Factory factory;
        if (hasDefaults) {
            factory = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
        } else {
            factory = defaultFactory;
        }
        CreationExtras extras;
        if (hasDefaults) {
            extras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
        } else {
            extras = CreationExtras.Empty.INSTANCE;
        }
        // get on this provider returns the instance already in the store under the key, or creates
        // and stores one.
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        // Kotlin's qualified name is null for local and anonymous classes, which the check below
        // rejects.
        KClass modelClass = Reflection.getOrCreateKotlinClass(DataRepository.class);
        String className = modelClass.getQualifiedName();
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // This key prefix plus the class name is what ViewModelProvider.get(Class) uses. The
        // instance is therefore shared with any code that asks the same store by class, and it
        // lives as long as the activity's store, across configuration changes.
        this.viewModel = (DataRepository) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), JvmClassMappingKt.getJavaClass(modelClass));
        // Each following block repeats the same lookup against the same owner for another class.
        ViewModelStoreOwner owner2 = (ViewModelStoreOwner) activity;
        ViewModelStore store2 = owner2.getViewModelStore();
        boolean hasDefaults2 = owner2 instanceof HasDefaultViewModelProviderFactory;
        ViewModelProvider.Factory factory2;
        if (hasDefaults2) {
            factory2 = ((HasDefaultViewModelProviderFactory) owner2).getDefaultViewModelProviderFactory();
        } else {
            factory2 = defaultFactory;
        }
        CreationExtras extras2;
        if (hasDefaults2) {
            extras2 = ((HasDefaultViewModelProviderFactory) owner2).getDefaultViewModelCreationExtras();
        } else {
            extras2 = CreationExtras.Empty.INSTANCE;
        }
        ViewModelProvider provider2 = new ViewModelProvider(store2, factory2, extras2);
        KClass modelClass2 = Reflection.getOrCreateKotlinClass(PlayerRepository.class);
        String className2 = modelClass2.getQualifiedName();
        if (className2 == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The PlayerRepository instance from the activity's store.
        this.dataViewModel = (PlayerRepository) provider2.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className2), JvmClassMappingKt.getJavaClass(modelClass2));
        ViewModelStoreOwner owner3 = (ViewModelStoreOwner) activity;
        ViewModelStore store3 = owner3.getViewModelStore();
        boolean hasDefaults3 = owner3 instanceof HasDefaultViewModelProviderFactory;
        ViewModelProvider.Factory factory3;
        if (hasDefaults3) {
            factory3 = ((HasDefaultViewModelProviderFactory) owner3).getDefaultViewModelProviderFactory();
        } else {
            factory3 = defaultFactory;
        }
        CreationExtras extras3;
        if (hasDefaults3) {
            extras3 = ((HasDefaultViewModelProviderFactory) owner3).getDefaultViewModelCreationExtras();
        } else {
            extras3 = CreationExtras.Empty.INSTANCE;
        }
        ViewModelProvider provider3 = new ViewModelProvider(store3, factory3, extras3);
        KClass modelClass3 = Reflection.getOrCreateKotlinClass(AlbumRepository.class);
        String className3 = modelClass3.getQualifiedName();
        if (className3 == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // listViewModel must be set here, before the helpers at the end of onCreate that receive
        // it.
        this.listViewModel = (AlbumRepository) provider3.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className3), JvmClassMappingKt.getJavaClass(modelClass3));
        ViewModelStoreOwner owner4 = (ViewModelStoreOwner) activity;
        ViewModelStore store4 = owner4.getViewModelStore();
        boolean hasDefaults4 = owner4 instanceof HasDefaultViewModelProviderFactory;
        ViewModelProvider.Factory factory4;
        if (hasDefaults4) {
            factory4 = ((HasDefaultViewModelProviderFactory) owner4).getDefaultViewModelProviderFactory();
        } else {
            factory4 = defaultFactory;
        }
        CreationExtras extras4;
        if (hasDefaults4) {
            extras4 = ((HasDefaultViewModelProviderFactory) owner4).getDefaultViewModelCreationExtras();
        } else {
            extras4 = CreationExtras.Empty.INSTANCE;
        }
        ViewModelProvider provider4 = new ViewModelProvider(store4, factory4, extras4);
        KClass modelClass4 = Reflection.getOrCreateKotlinClass(CommonViewModel.class);
        String className4 = modelClass4.getQualifiedName();
        if (className4 == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Fetching CommonViewModel creates it in the activity's store if it is not there yet.
        CommonViewModel commonViewModel = (CommonViewModel) provider4.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className4), JvmClassMappingKt.getJavaClass(modelClass4));
        ViewModelStoreOwner owner5 = (ViewModelStoreOwner) activity;
        ViewModelStore store5 = owner5.getViewModelStore();
        boolean hasDefaults5 = owner5 instanceof HasDefaultViewModelProviderFactory;
        ViewModelProvider.Factory factory5;
        if (hasDefaults5) {
            factory5 = ((HasDefaultViewModelProviderFactory) owner5).getDefaultViewModelProviderFactory();
        } else {
            factory5 = defaultFactory;
        }
        CreationExtras extras5;
        if (hasDefaults5) {
            extras5 = ((HasDefaultViewModelProviderFactory) owner5).getDefaultViewModelCreationExtras();
        } else {
            extras5 = CreationExtras.Empty.INSTANCE;
        }
        ViewModelProvider provider5 = new ViewModelProvider(store5, factory5, extras5);
        KClass modelClass5 = Reflection.getOrCreateKotlinClass(TrackViewModel.class);
        String className5 = modelClass5.getQualifiedName();
        if (className5 == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The TrackViewModel instance shared through the activity's store.
        this.trackViewModel = (TrackViewModel) provider5.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className5), JvmClassMappingKt.getJavaClass(modelClass5));
        ViewModelStoreOwner owner6 = (ViewModelStoreOwner) activity;
        ViewModelStore store6 = owner6.getViewModelStore();
        boolean hasDefaults6 = owner6 instanceof HasDefaultViewModelProviderFactory;
        ViewModelProvider.Factory factory6;
        if (hasDefaults6) {
            factory6 = ((HasDefaultViewModelProviderFactory) owner6).getDefaultViewModelProviderFactory();
        } else {
            factory6 = defaultFactory;
        }
        CreationExtras extras6;
        if (hasDefaults6) {
            extras6 = ((HasDefaultViewModelProviderFactory) owner6).getDefaultViewModelCreationExtras();
        } else {
            extras6 = CreationExtras.Empty.INSTANCE;
        }
        ViewModelProvider provider6 = new ViewModelProvider(store6, factory6, extras6);
        KClass modelClass6 = Reflection.getOrCreateKotlinClass(AlbumCallback.class);
        String className6 = modelClass6.getQualifiedName();
        if (className6 == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The AlbumCallback instance whose trackRepository AlbumAddTrackFragment reads.
        this.albumViewModel = (AlbumCallback) provider6.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className6), JvmClassMappingKt.getJavaClass(modelClass6));
        ViewModelStoreOwner owner7 = (ViewModelStoreOwner) activity;
        ViewModelStore store7 = owner7.getViewModelStore();
        boolean hasDefaults7 = owner7 instanceof HasDefaultViewModelProviderFactory;
        ViewModelProvider.Factory factory7;
        if (hasDefaults7) {
            factory7 = ((HasDefaultViewModelProviderFactory) owner7).getDefaultViewModelProviderFactory();
        } else {
            factory7 = defaultFactory;
        }
        CreationExtras extras7;
        if (hasDefaults7) {
            extras7 = ((HasDefaultViewModelProviderFactory) owner7).getDefaultViewModelCreationExtras();
        } else {
            extras7 = CreationExtras.Empty.INSTANCE;
        }
        ViewModelProvider provider7 = new ViewModelProvider(store7, factory7, extras7);
        KClass modelClass7 = Reflection.getOrCreateKotlinClass(AlbumStore.class);
        String className7 = modelClass7.getQualifiedName();
        if (className7 == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The AlbumStore instance from the same store.
        this.artistViewModel = (AlbumStore) provider7.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className7), JvmClassMappingKt.getJavaClass(modelClass7));
        ViewModelStoreOwner owner8 = (ViewModelStoreOwner) activity;
        ViewModelStore store8 = owner8.getViewModelStore();
        boolean hasDefaults8 = owner8 instanceof HasDefaultViewModelProviderFactory;
        if (hasDefaults8) {
            // Reassigning defaultFactory changes nothing for the earlier blocks. Every block asks
            // the same owner, so hasDefaults is the same each time, and this is the last read of
            // the variable.
            defaultFactory = ((HasDefaultViewModelProviderFactory) owner8).getDefaultViewModelProviderFactory();
        }
        CreationExtras extras8;
        if (hasDefaults8) {
            extras8 = ((HasDefaultViewModelProviderFactory) owner8).getDefaultViewModelCreationExtras();
        } else {
            extras8 = CreationExtras.Empty.INSTANCE;
        }
        ViewModelProvider provider8 = new ViewModelProvider(store8, defaultFactory, extras8);
        KClass modelClass8 = Reflection.getOrCreateKotlinClass(PlayerViewModel.class);
        String className8 = modelClass8.getQualifiedName();
        if (className8 == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        this.playerViewModel = (PlayerViewModel) provider8.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className8), JvmClassMappingKt.getJavaClass(modelClass8));
        // Throws ClassCastException if the application object is not an AppController.
        this.appController = (AppController) this.activity.getApplication();
        Activity current = this.activity;
        // The two checks are independent; a host of neither type leaves musicService, mainActivity
        // and both offline fields null.
        if (current instanceof MainActivity) {
            this.musicService = (this.mainActivity = (MainActivity) current).musicService;
        }
        if (current instanceof OfflineAlbumListActivity) {
            this.musicService = (this.offlineAlbumActivity = (OfflineAlbumListActivity) current).musicService;
            // Both offline fields end up pointing at the same instance.
            this.offlineAlbumListActivity = this.offlineAlbumActivity;
        }
        // These two helpers take listViewModel, so they must stay after its lookup.
        this.albumViewModelHelper = new SplashHolder(14, this.listViewModel);
        this.playlistHelper = new PlaylistHelper(this.listViewModel);
        this.imageHelper = new SortDialogHelper(26);
        this.trackHelper = new DialogHelper(26);
    }
}
