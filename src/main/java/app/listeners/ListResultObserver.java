/*
 * Drives the two-step load of AlbumAddTrackFragment's list, with kind picking the step. Kind 0
 * gets the user's stored track rows, joins a value mapped from each row into a comma list, asks
 * dataViewModel.getTracks for the full tracks and observes that result with a kind 1 instance. Any
 * other kind builds the TrackSelectAdapter over the result and shows or hides the empty view. At
 * either step a null list only shows an unknown-error toast and leaves the list unset.
 */
package app.listeners;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.TrackSelectAdapter;
import app.callbacks.ActionCallback;
import app.observer.MapperFunction;

import app.util.CommonUtils;
import io.zenderen.zenderen.R;

import java.util.ArrayList;
import java.util.stream.Collectors;

public final class ListResultObserver implements Observer {
    public final int kind;
    public final AlbumAddTrackFragment owner;

    public ListResultObserver(AlbumAddTrackFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        ArrayList arrayList = (ArrayList) obj;
        switch (kind) {
            case 0:
                AlbumAddTrackFragment albumAddTrackFragment = owner;
                if (arrayList == null) {
                    CommonUtils.showToast(albumAddTrackFragment.activity, albumAddTrackFragment.getResources().getString(R.string.unknown_error));
                } else if (!arrayList.isEmpty()) {
                    // Three rows mapping to "a", "b" and "c" give "a,b,c", with no spaces.
                    String str = (String) arrayList.stream().map(new MapperFunction(2)).collect(Collectors.joining(","));
                    // Observed on the view lifecycle, so it is dropped when the view is destroyed.
                    // A new observer is added each time the kind 0 value changes.
                    albumAddTrackFragment.dataViewModel.getTracks(albumAddTrackFragment.activity, str).observe(albumAddTrackFragment.getViewLifecycleOwner(), new ListResultObserver(albumAddTrackFragment, 1));
                } else {
                    albumAddTrackFragment.binding.emptyView.setVisibility(0);
                }
                return;
            default:
                AlbumAddTrackFragment albumAddTrackFragment2 = owner;
                if (arrayList == null) {
                    CommonUtils.showToast(albumAddTrackFragment2.activity, albumAddTrackFragment2.getResources().getString(R.string.unknown_error));
                } else {
                    // A new adapter is made for each result, always with the fragment's
                    // selectedIds, so selections carry over.
                    albumAddTrackFragment2.adapter = new TrackSelectAdapter(albumAddTrackFragment2.getActivity(), arrayList, albumAddTrackFragment2.selectedIds, new ActionCallback(29, albumAddTrackFragment2));
                    albumAddTrackFragment2.binding.trackRecyclerView.setLayoutManager(new LinearLayoutManager(albumAddTrackFragment2.getActivity()));
                    albumAddTrackFragment2.binding.trackRecyclerView.setAdapter(albumAddTrackFragment2.adapter);
                    // 0 shows the empty view and 8 (GONE) hides it, so an empty result still gets
                    // an attached, empty list.
                    albumAddTrackFragment2.binding.emptyView.setVisibility(arrayList.isEmpty() ? 0 : 8);
                }
                return;
        }
    }
}
