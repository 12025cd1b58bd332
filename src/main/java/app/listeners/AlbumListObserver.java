/*
 * Applies album-list results from LiveData to an AlbumListFragment, and kind decides how the value
 * is read: 0 takes a whole AlbumPage, and any other kind takes a list of AlbumSummary. Both paths
 * write into the fragment's shared albums list. A page with data and every non-null summary list
 * then point the fragment's ContentAdapter at that same list, refresh it, and let MainActivity
 * process its launch extras once. A null value in either path shows an error toast and returns
 * before any fragment state changes.
 */
package app.listeners;

import app.util.CommonUtils;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.fragment.AlbumListFragment;
import io.zenderen.zenderen.models.Album;
import io.zenderen.zenderen.models.AlbumPage;
import io.zenderen.zenderen.models.AlbumSummary;

import adapter.ContentAdapter;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class AlbumListObserver implements Observer {
    /**
     * Selects the branch in onChanged and is fixed at construction: 0 reads an AlbumPage, and
     * every other value reads a summary list.
     */
    public final int kind;
    public final AlbumListFragment fragment;

    public AlbumListObserver(AlbumListFragment fragment, int i2) {
        this.kind = i2;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object newValue) {
        AlbumListFragment fragment = this.fragment;
        // Index into the incoming summary list for the merge loop in the default branch.
        int i2 = 0;
        switch (this.kind) {
            case 0:
                AlbumPage page = (AlbumPage) newValue;
                if (page == null) {
                    ArrayList arrayList = AlbumListFragment.cachedAlbums;
                    CommonUtils.showToast(fragment.activity, fragment.getResources().getString(2132018231));
                    return;
                }
                // On success the loading flag drops, and the requested mode becomes the current
                // one before the list is touched.
                fragment.loading = false;
                fragment.currentMode = fragment.requestMode;
                fragment.albumPage = page;
                // requestMode 1 replaces the held albums and any other mode appends the page. For
                // example, 20 held albums plus a 20-album page give 20 in mode 1 and 40 otherwise.
                if (fragment.requestMode == 1) {
                    fragment.albums.clear();
                }
                fragment.albums.addAll(fragment.albumPage.albums);
                // scrollToTop is called only with a replacement, so an appended page does not move
                // the list back to the top.
                if (fragment.requestMode == 1) {
                    fragment.scrollToTop();
                }
                // On page 0 the first album gets highlighted set to TRUE. The null and empty check
                // keeps get(0) from failing when the page brought no albums.
                if (fragment.page == 0) {
                    ArrayList<Album> arrayList2 = fragment.albums;
                    if (arrayList2 != null && !arrayList2.isEmpty()) {
                        ((Album) fragment.albums.get(0)).highlighted = Boolean.TRUE;
                    }
                }
                // With hasData false the empty view is shown and the adapter is not refreshed, so
                // it keeps the items it held before.
                if (!fragment.albumPage.hasData) {
                    fragment.showEmptyView();
                    return;
                } else {
                    ContentAdapter contentAdapter = fragment.contentAdapter;
                    // The adapter receives the fragment's list itself, so later edits to albums
                    // show up at the next notifyDataSetChanged.
                    contentAdapter.items = fragment.albums;
                    contentAdapter.notifyDataSetChanged();
                    // activityHost is cast to MainActivity. deepLinkHandled lets handleExtras run
                    // only on the first load that reaches here, and later loads just set the flag
                    // again.
                    ActivityHost activityHost = fragment.activityHost;
                    if (activityHost != null) {
                        MainActivity mainActivity = (MainActivity) activityHost;
                        if (!mainActivity.deepLinkHandled) {
                            mainActivity.handleExtras(mainActivity.getIntent().getExtras());
                        }
                        mainActivity.deepLinkHandled = true;
                        return;
                    }
                    return;
                }
            default:
                ArrayList<AlbumSummary> albumSummaries = (ArrayList) newValue;
                if (albumSummaries != null) {
                    fragment.loading = false;
                    // Add every summary whose album is not in the list yet
                    while (i2 < albumSummaries.size()) {
                        AlbumSummary summary = albumSummaries.get(i2);
                        ArrayList<Album> arrayList3 = fragment.albums;
                        // Linear search of the held albums for the same albumNo. found is set at
                        // the first match and the scan stops there.
                        boolean found = false;
                        int i3 = 0;
                        while (true) {
                            if (i3 < arrayList3.size()) {
                                if (arrayList3.get(i3).albumNo != summary.albumNo) {
                                    i3++;
                                } else {
                                    found = true;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        // Only unseen albumNo values become new entries. Each one is appended to
                        // the same list the scan reads, so a repeat inside the incoming list is
                        // skipped too. For example, held 5 and 7 with incoming 7, 9, 9 adds a
                        // single album, 9.
                        if (!found) {
                            ArrayList<Album> arrayList4 = fragment.albums;
                            Boolean bool = Boolean.FALSE;
                            int i4 = summary.albumNo;
                            // The new Album copies the summary's display fields and starts with
                            // selected and highlighted both FALSE.
                            Album object = new Album();
                            object.selected = bool;
                            object.albumNo = i4;
                            object.title = summary.title;
                            object.artistName = summary.artistName;
                            object.imageUrl = summary.imageUrl;
                            object.releaseDate = summary.releaseDate;
                            object.type = summary.type;
                            object.highlighted = bool;
                            arrayList4.add(object);
                        }
                        i2++;
                    }
                    // Unlike the page branch, this refresh runs even when the merge added nothing.
                    ContentAdapter contentAdapter2 = fragment.contentAdapter;
                    contentAdapter2.items = fragment.albums;
                    contentAdapter2.notifyDataSetChanged();
                    ActivityHost activityHost2 = fragment.activityHost;
                    if (activityHost2 != null) {
                        MainActivity mainActivity2 = (MainActivity) activityHost2;
                        if (!mainActivity2.deepLinkHandled) {
                            mainActivity2.handleExtras(mainActivity2.getIntent().getExtras());
                        }
                        mainActivity2.deepLinkHandled = true;
                        return;
                    }
                    return;
                }
                ArrayList arrayList5 = AlbumListFragment.cachedAlbums;
                CommonUtils.showToast(fragment.activity, fragment.getResources().getString(2132018231));
                return;
        }
    }
}
