package app.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.click.ClickAction;
import app.databinding.MiniPlayerBinding;
import app.error.ErrorLogger;
import app.observer.ObserverDispatch;
import app.observer.SimpleClickAction;
import app.viewmodel.AlbumViewModel;
import app.worker.BackgroundTask;

import com.google.android.gms.internal.measurement.s1_2;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.OfflineAlbumListActivity;

public class MiniPlayerFragment extends BaseFragment {
    public MiniPlayerBinding binding;
    public final o0.x_2 permissionLauncher = (o0.x_2) N(new g.a_2(4), new ErrorLogger(8));
    public boolean miniPlayerVisible = true;

    @Override
    public final void B() {
        // Listeners such as MiniPlayerPaddingListener check binding for null, so clearing it here
        // stops them from touching destroyed views.
        this.binding = null;
        this.a0 = true;
    }

    @Override
    public final void G() {
        // Both host activities drop their reference to this fragment. Each reference is cleared
        // only if that activity is set.
        this.a0 = true;
        MainActivity mainActivity = this.mainActivity;
        if (mainActivity != null) {
            mainActivity.miniPlayer = null;
        }
        OfflineAlbumListActivity offlineAlbumListActivity = this.offlineAlbumListActivity;
        if (offlineAlbumListActivity != null) {
            offlineAlbumListActivity.miniPlayer = null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        s1_2.W(this.activity, "빈플레이어", "EmptyMiniPlayer");
        this.binding = (MiniPlayerBinding) Z.d_2.b(layoutInflater, R.layout.view_mini_player, viewGroup, false);
        AlbumViewModel albumViewModel = this.albumViewModel;
        albumViewModel.getClass();
        // The view model work starts on its own thread before the currentTrack observer is
        // attached below.
        new Thread(new BackgroundTask(8, albumViewModel)).start();
        // The observer is tied to p(), so updates stop following that owner's lifecycle.
        albumViewModel.currentTrack.e(p(), new ObserverDispatch(10, this));
        this.binding.container.setOnClickListener(new SimpleClickAction(3));
        this.binding.actionButton.setOnClickListener(new ClickAction(14, this));
        return this.binding.y;
    }
}
