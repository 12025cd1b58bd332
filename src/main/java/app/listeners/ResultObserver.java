/*
 * LiveData observer whose kind picks one of two handlers, with owner, first and second holding
 * what each needs. Kind 0 takes an AlbumDetailFragment, the fragment's media list and an Album. It
 * merges the album summaries it receives into that list, then publishes the album and a copy of
 * the list to the view model. It also updates the first tab's count and creates the pager adapter
 * once. Any other kind takes an Activity and two runnables. On a profile it runs the first if
 * terms are agreed, or else shows a terms dialog built with both runnables.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import app.util.CommonUtils;
import com.google.android.material.tabs.TabLayout;

import dialog.CommonDialog;
import dialog.TermsAnswer;
import io.zenderen.zenderen.fragment.AlbumDetailFragment;

import java.util.ArrayList;
import java.util.Objects;

public final class ResultObserver implements Observer
{
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;

    public ResultObserver(Object owner, Object first, Object second, int kind)
    {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onChanged(Object value)
    {
        switch(this.kind)
        {
        default:
        {
            io.zenderen.zenderen.models.ProfileInfo profileData = (io.zenderen.zenderen.models.ProfileInfo)value;
            if(profileData != null)
            {
                // A null profile does nothing.
                Runnable runnable = (Runnable)this.first;
                if(!profileData.isAgreed)
                {
                    Activity activity = (Activity)this.owner;
                    Runnable onDecline = (Runnable)this.second;
                    TermsAnswer action = new TermsAnswer(runnable, onDecline, 3, false);

                    Dialog dialog = new CommonDialog(3, activity, action);
                    // Not cancelable, so back press or an outside touch cannot dismiss it without
                    // an answer.
                    dialog.setCancelable(false);
                    dialog.show();
                }
                else runnable.run();
            }
            break;
        }
        case 0:
        {
            ArrayList<io.zenderen.zenderen.models.AlbumSummary> homepageAlbum = (ArrayList<io.zenderen.zenderen.models.AlbumSummary>)value;
            AlbumDetailFragment fragment = (AlbumDetailFragment)this.owner;
            if(homepageAlbum != null)
            {
                ArrayList<io.zenderen.zenderen.models.MediaItem> dataList = (ArrayList<io.zenderen.zenderen.models.MediaItem>)this.first;
                io.zenderen.zenderen.models.Album album = (io.zenderen.zenderen.models.Album)this.second;

                // Becomes true if any entry has type GALLERY, whatever its position.
                boolean lastItem = false;
                for(io.zenderen.zenderen.models.MediaItem data: dataList)
                {
                    if(data.type.equals("GALLERY"))
                    {
                        lastItem = true;
                        break;
                    }
                }

                // new entries go before a trailing gallery entry, if there is one
                for(io.zenderen.zenderen.models.AlbumSummary datas: homepageAlbum)
                {
                    // Size is read again on each pass, so summaries keep their order. From [A, B,
                    // G] with GALLERY present, X and Y give [A, B, X, G] and then [A, B, X, Y, G].
                    int position = dataList.size();
                    int id = datas.id, albumNo = datas.albumNo;
                    String date = datas.date, title = datas.title, imageUrl = datas.imageUrl, type = datas.type;

                    if(lastItem) position--;
                    io.zenderen.zenderen.models.MediaItem dataItem = new io.zenderen.zenderen.models.MediaItem(albumNo, date, imageUrl, title, type);
                    dataItem.linkUrl = datas.linkUrl;
                    dataList.add(position, dataItem);
                }

                // Then the first entry is dropped, giving [B, X, Y, G] in the example; the list
                // needs at least one entry here.
                dataList.remove(0);

                // With no binding the view is gone; the shared list has already changed, but
                // nothing is published.
                if(fragment.binding != null)
                {
                    fragment.albumViewModel.album.setValue(album);

                    // A new list is published, so the value held by the view model is a different
                    // instance from the list this observer changes.
                    dataList = new ArrayList<>(dataList);
                    fragment.albumViewModel.mediaItems.setValue(dataList);

                    TabLayout.Tab albumTab = fragment.binding.tabLayout.getTabAt(0);
                    Objects.requireNonNull(albumTab);
                    // The tab label gets the count appended in parentheses, for example " (4)".
                    albumTab.setText(fragment.getResources().getString(2132017187) + " (" + dataList.size() + ")");

                    // The adapter is built only on the first emission with a binding; later
                    // emissions keep it.
                    if(fragment.pagerAdapter == null)
                    {
                        AppCompatActivity ui = (AppCompatActivity)fragment.activity;
                        fragment.pagerAdapter = new adapter.AlbumDetailPagerAdapter(ui.getSupportFragmentManager(), fragment.getLifecycle(), 0);

                        fragment.pagerAdapter.trackFragment = new TrackDetailFragment();
                        fragment.pagerAdapter.playlistFragment = new PlaylistFragment();

                        fragment.binding.viewPager.setAdapter(fragment.pagerAdapter);
                    }
                }
            }
            else
            {
                // A null album list only shows a toast.
                CommonUtils.showToast(fragment.activity, fragment.getResources().getString(2132018231));
            }
        }
        break;
        }
    }
}
