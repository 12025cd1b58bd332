package app.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.observer.ObserverDispatch;

import adapter.MediaPagerAdapter;

import bindings.PlaylistBinding;

import viewmodel.PlaylistViewModel;

import prefs.PreferenceUtil;

import java.util.ArrayList;

/**
 * Shows playlists in a vertical list fed by the activity-scoped PlaylistViewModel.
 */
public class PlaylistFragment extends BaseFragment {
    public MediaPagerAdapter adapter;
    public PlaylistBinding binding;

    @Override
    public final void B() {
        // binding is cleared here, so any view access after this point throws
        // NullPointerException.
        this.a0 = true;
        this.binding = null;
    }

    @Override
    public final void G() {
        this.a0 = true;
        this.binding.container.requestLayout();
    }

    @Override
    public final View z(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PlaylistBinding playlistBinding = (PlaylistBinding) Z.d_2.b(layoutInflater, 2131558517, viewGroup, false);
        this.binding = playlistBinding;
        return playlistBinding.y;
    }

    @Override
    public final void K(View view, Bundle bundle) {
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(1));
        // The adapter starts with an empty list.
        MediaPagerAdapter mediaPagerAdapter = new MediaPagerAdapter(this.activity, new ArrayList(), this);
        this.adapter = mediaPagerAdapter;
        this.binding.recyclerView.setAdapter(mediaPagerAdapter);
        // -1 and -2 are the Android MATCH_PARENT and WRAP_CONTENT values, giving full width and
        // content height.
        this.binding.recyclerView.setLayoutParams(new d2.N_2(-1, -2));
        // Resolves the activity-scoped PlaylistViewModel under the default provider key.
        d.j hostActivity = O();
        androidx.lifecycle.f0_2 factory = hostActivity.f();
        androidx.lifecycle.c0 store = hostActivity.c();
        v6.p_2 provider = PreferenceUtil.createViewModelProvider(store, "factory", factory, store, hostActivity.d());
        j8.d_2 modelClass = j8.q_2.a(PlaylistViewModel.class);
        String qualifiedName = modelClass.b();
        // The key is the qualified class name under the default prefix, so lookups in the same
        // store share one instance. Local and anonymous classes have no qualified name and are
        // rejected.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        ((PlaylistViewModel) provider.g(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName))).playlists.e(p(), new ObserverDispatch(6, this));
    }
}
