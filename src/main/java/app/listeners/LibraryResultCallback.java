package app.listeners;

import io.zenderen.zenderen.fragment.LibraryListFragment;
import io.zenderen.zenderen.models.MediaDetail;
import io.zenderen.zenderen.models.PlaybackRequest;

import java.util.ArrayList;

/**
 * Handles the result that returns to the library screen.
 */
public final class LibraryResultCallback implements f.b_2
{
    public final LibraryListFragment fragment;

    public LibraryResultCallback(LibraryListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void g(Object param)
    {
        f.a_2 result = (f.a_2)param;
        ArrayList playlist = LibraryListFragment.playlist;

        fragment.mainActivity.hideProgress();
        // The progress indicator is hidden for every result. The rest runs only when the result
        // code equals 5000.
        if(result.t != 5000) return;

        o0.F_2 fragment = ((i.i_2)this.fragment.activity).r().D(2131362263);
        // The fragment in that container refreshes only if it implements RefreshableView.
        if(fragment instanceof RefreshableView) ((RefreshableView)fragment).refresh();

        // The current media is re-posted, wrapped with start position 0, or cleared when there is
        // none.
        MediaDetail data = (MediaDetail)this.fragment.albumViewModel.getCurrentMedia().d();
        if(data != null)
        {
            PlaybackRequest libraryData = new PlaybackRequest(data, 0L, true, false, false);
            this.fragment.listViewModel.setCurrentMedia(libraryData);
        }
        else this.fragment.listViewModel.setCurrentMedia(null);

        this.fragment.binding.loadingView.setVisibility(8);
        this.fragment.loadLibrary(true);
    }
}
