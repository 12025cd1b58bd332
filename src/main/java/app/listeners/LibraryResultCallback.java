/*
 * Handles the result of an activity started from the library list. Progress is hidden for every
 * result, but only result code 5000 goes on. It refreshes the fragment in the container if that
 * fragment implements RefreshableView, hands the album's current media (or null) to the list view
 * model as a playback request, and reloads the library.
 */
package app.listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import io.zenderen.zenderen.fragment.LibraryListFragment;
import io.zenderen.zenderen.models.MediaDetail;
import io.zenderen.zenderen.models.PlaybackRequest;

import java.util.ArrayList;

public final class LibraryResultCallback implements ActivityResultCallback<ActivityResult>
{
    public final LibraryListFragment fragment;

    public LibraryResultCallback(LibraryListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result)
    {
        ArrayList playlist = LibraryListFragment.playlist;

        fragment.mainActivity.hideProgress();
        // Progress is hidden before this check, so it is cleared for other result codes too.
        if(result.getResultCode() != 5000) return;

        Fragment fragment = ((AppCompatActivity)this.fragment.activity).getSupportFragmentManager().findFragmentById(2131362263);
        if(fragment instanceof RefreshableView) ((RefreshableView)fragment).refresh();

        MediaDetail data = (MediaDetail)this.fragment.albumViewModel.getCurrentMedia().getValue();
        if(data != null)
        {
            PlaybackRequest libraryData = new PlaybackRequest(data, 0L, true, false, false);
            this.fragment.listViewModel.setCurrentMedia(libraryData);
        }
        else this.fragment.listViewModel.setCurrentMedia(null);

        this.fragment.binding.loadingView.setVisibility(8);
        // The loading view is hidden first, then the library is reloaded with the flag true.
        this.fragment.loadLibrary(true);
    }
}
