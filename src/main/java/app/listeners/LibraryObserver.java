/*
 * Handles three kinds of LiveData updates for the library list fragment, and kind picks the
 * branch. Kind 0 clears the checked flags on a library album list. Kind 1 appends a page of
 * playlist results, then redraws the list, the count and the empty state. Any other value opens a
 * fetched playlist or shows a toast. Each branch reads and writes the fragment's fields directly,
 * and branches 0 and 1 both push the resulting list into AlbumStore.
 */
package app.listeners;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.util.CommonUtils;
import io.zenderen.zenderen.fragment.LibraryListFragment;

import app.data.AlbumStore;

import java.util.ArrayList;
import java.util.Locale;

public final class LibraryObserver implements Observer {
    public final LibraryListFragment fragment;
    /**
     * Branch selector fixed at construction. 0 and 1 have their own cases; every other value falls
     * to default, which expects a PlaylistInfo.
     */
    public final int kind;

    public LibraryObserver(LibraryListFragment libraryListFragment, int i) {
        this.kind = i;
        this.fragment = libraryListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        LibraryListFragment libraryListFragment = this.fragment;
        switch (this.kind) {
            case 0:
                ArrayList arrayList2 = (ArrayList) obj;
                ArrayList arrayList3 = LibraryListFragment.cachedItems;
                // A null list skips the branch. The scan stops at the first checked album, and if
                // none is checked nothing is stored or refreshed.
                if (arrayList2 != null) {
                    int size = arrayList2.size();
                    int i = 0;
                    while (true) {
                        if (i >= size) {
                            break;
                        } else if (((io.zenderen.zenderen.models.LibraryAlbum) arrayList2.get(i)).checked) {
                            // Once any album is checked, every album is unchecked and copied into
                            // a new list. For three albums with only the second checked, all three
                            // are unchecked before the store update and the refresh.
                            ArrayList arrayList4 = new ArrayList();
                            int size2 = arrayList2.size();
                            for (int i2 = 0; i2 < size2; i2++) {
                                io.zenderen.zenderen.models.LibraryAlbum album = (io.zenderen.zenderen.models.LibraryAlbum) arrayList2.get(i2);
                                album.checked = false;
                                arrayList4.add(album);
                            }
                            AlbumStore.updateItems(arrayList4);
                            libraryListFragment.refreshList(true);
                            break;
                        } else {
                            i++;
                        }
                    }
                }
                break;
            case 1:
                io.zenderen.zenderen.models.PlaylistResult playlistResult = (io.zenderen.zenderen.models.PlaylistResult) obj;
                // Loading ends whatever the result is, and loadedPage records the page this result
                // answers.
                libraryListFragment.isLoading = false;
                libraryListFragment.binding.loadingView.setVisibility(8);
                libraryListFragment.loadedPage = libraryListFragment.currentPage;
                // A null result becomes an empty one with a zero total, so the code below can read
                // it.
                if (playlistResult == null) {
                    libraryListFragment.playlistResult = new io.zenderen.zenderen.models.PlaylistResult(0, null);
                } else {
                    libraryListFragment.playlistResult = playlistResult;
                }
                // Page 1 replaces the accumulated list; later pages are appended to it.
                if (libraryListFragment.currentPage == 1) {
                    libraryListFragment.playlists.clear();
                }
                io.zenderen.zenderen.models.PlaylistResult currentResult = libraryListFragment.playlistResult;
                // addAll on a null collection throws NullPointerException, so missing items are
                // replaced by an empty list first.
                if (currentResult.items == null) {
                    currentResult.items = new ArrayList();
                }
                libraryListFragment.playlists.addAll(libraryListFragment.playlistResult.items);
                // The adapter gets the same list object, not a copy, so later appends reach it on
                // the next notify.
                libraryListFragment.adapter.items = libraryListFragment.playlists;
                libraryListFragment.adapter.notifyDataSetChanged();
                libraryListFragment.albumStore.getClass();
                ArrayList arrayList5 = libraryListFragment.playlists;
                AlbumStore.updateItems(arrayList5);
                TextView textView = libraryListFragment.binding.countText;
                Locale locale = Locale.ROOT;
                // The label shows the reported total, not the number loaded, so a first page of 20
                // out of 45 reads 45 PLAYLIST.
                textView.setText(libraryListFragment.playlistResult.totalCount + " PLAYLIST");
                // With nothing loaded, the list is GONE, the edit button is INVISIBLE but keeps
                // its space, and the empty view shows.
                if (libraryListFragment.playlists.isEmpty()) {
                    libraryListFragment.binding.listView.setVisibility(8);
                    libraryListFragment.binding.editButton.setVisibility(4);
                    libraryListFragment.binding.emptyView.setVisibility(0);
                } else {
                    libraryListFragment.binding.listView.setVisibility(0);
                    libraryListFragment.binding.editButton.setVisibility(0);
                    libraryListFragment.binding.emptyView.setVisibility(8);
                }
                break;
            default:
                io.zenderen.zenderen.models.PlaylistInfo playlistInfo = (io.zenderen.zenderen.models.PlaylistInfo) obj;
                ArrayList arrayList6 = LibraryListFragment.cachedItems;
                // A null playlist shows an error toast; otherwise the playlist is opened with true
                // as the second argument.
                if (playlistInfo == null) {
                    CommonUtils.showToast(libraryListFragment.activity, libraryListFragment.getResources().getString(2132018231));
                    break;
                } else {
                    libraryListFragment.openPlaylist(playlistInfo, true);
                    break;
                }
        }
    }
}
