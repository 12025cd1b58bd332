/*
 * Handles clicks on the album list screen. Mode 0 opens the image helper's menu, and any other
 * mode opens the sort dialog, but only when the album summary reports at least one album.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.config.PreferenceStore;
import app.util.CommonUtils;
import io.zenderen.zenderen.fragment.AlbumListFragment;
import prefs.PreferenceUtil;

public final class AlbumSortClickListener implements View.OnClickListener {

    public final AlbumListFragment fragment;

    public final int mode;

    public AlbumSortClickListener(AlbumListFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0 -> fragment.imageHelper.openMenu((AppCompatActivity) fragment.activity);
            default -> {
                // A null albumSummary or a count of 0 falls through to the toast instead of the
                // dialog, so there is never a sort dialog with nothing to sort.
                if (fragment.albumSummary != null && fragment.albumSummary.count > 0) {
                    CommonUtils.logEvent(fragment.activity, "앨범목록", "정렬변경");
                    PreferenceUtil.ensureLoaded();
                    // The preselected choice comes from ALBUM_SORT_METHOD, which defaults to
                    // "regist" when nothing is stored. The fragment is passed along with the
                    // activity and both static sort lists.
                    fragment.imageHelper.showSortDialog(
                            fragment.activity, fragment,
                            AlbumListFragment.sortKeys,
                            AlbumListFragment.sortLabels,
                            PreferenceStore.prefs.getString("ALBUM_SORT_METHOD", "regist")
                    );
                } else {
                    CommonUtils.showToast(fragment.activity, fragment.getResources().getString(2132017186));
                }
            }
        }
    }
}
