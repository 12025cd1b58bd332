/*
 * Shows an empty mini player. onCreateView logs a screen view, inflates MiniPlayerBinding and
 * starts a background thread with a BackgroundTask on the album view model. It then observes that
 * model's currentTrack against the view lifecycle and wires click handlers on the container and
 * the action button. onResume clears the miniPlayer reference on whichever host activity is set,
 * MainActivity or OfflineAlbumListActivity. onDestroyView nulls binding, and animator listeners
 * check for that null before touching views.
 */
package app.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.click.ClickAction;
import app.databinding.MiniPlayerBinding;
import app.error.ErrorLogger;
import app.observer.ObserverDispatch;
import app.observer.SimpleClickAction;
import repository.AlbumCallback;
import app.worker.BackgroundTask;

import app.util.CommonUtils;

import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.OfflineAlbumListActivity;

public class MiniPlayerFragment extends BaseFragment {
    public MiniPlayerBinding binding;
    /**
     * Registration happens in a field initializer, during construction, which is before the
     * fragment reaches STARTED as registerForActivityResult requires.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ErrorLogger(8));
    public boolean miniPlayerVisible = true;

    @Override
    public final void onDestroyView() {
        // MiniPlayerPaddingListener checks for this null and drops animation frames that arrive
        // after the view is gone.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        MainActivity mainActivity = this.mainActivity;
        // Either host reference may be null; each one that is set has its miniPlayer cleared.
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
        CommonUtils.logScreen(this.activity, "빈플레이어", "EmptyMiniPlayer");
        this.binding = MiniPlayerBinding.inflate(layoutInflater, viewGroup, false);
        AlbumCallback albumViewModel = this.albumViewModel;
        albumViewModel.getClass();
        // A new Thread is started on every view creation, so the task runs off the main thread
        // each time the view is rebuilt.
        new Thread(new BackgroundTask(8, albumViewModel)).start();
        // The observer is tied to getViewLifecycleOwner(), so updates stop with the view.
        albumViewModel.currentTrack.observe(getViewLifecycleOwner(), new ObserverDispatch(10, this));
        this.binding.container.setOnClickListener(new SimpleClickAction(3));
        this.binding.actionButton.setOnClickListener(new ClickAction(14, this));
        return this.binding.getRoot();
    }
}
