/*
 * Routes clicks by kind to screen actions. The two Object fields carry kind-specific values that
 * are cast on use: a holder and an item, a sheet and an album, a fragment and a sheet, a fragment
 * and a menu binding, or a swiper fragment and a menu key. Any kind not matched by a case is
 * treated as the swiper menu. The delete case finds the shown screen through currentFragment and
 * asks for confirmation only on the my album detail screen. The PC view key starts a network
 * request whose result goes to a swiper observer.
 */
package app.observer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import adapter.AlbumViewHolder;
import adapter.ReorderViewHolder;
import app.databinding.PlayerMenuBinding;
import app.common.DialogHelper;
import app.listeners.SwiperDialogClickListener;
import app.listeners.SwiperSingleObserver;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import config.AppConfig;
import core.AppInstance;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.OfflineAlbumListActivity;
import io.zenderen.zenderen.fragment.MyAlbumDetailFragment;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;
import io.zenderen.zenderen.fragment.SwiperFragment;
import io.zenderen.zenderen.models.Album;
import io.zenderen.zenderen.models.MediaItem;

import java.util.ArrayList;

import config.ApiConstants;
import prefs.PreferenceUtil;
import repository.ApiRepository;

/**
 * Clicks of several screens, picked by kind: 3 a check box of the reorderable list, 4 an offline
 * album row, 10 and 11 the delete and edit rows of a my album's sheet, 12 the sleep timer's off
 * button, 13 an entry of the swiper's menu (PLAYALL opens the sheet of SwiperDialogClickListener).
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The meaning of first and second depends on kind. A mismatched pair throws ClassCastException
     * when clicked.
     */
    public final Object first;
    public final Object second;

    public ClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3: {
                ((MediaItem) second).selected = ((CompoundButton) view).isChecked();
                ReorderViewHolder holder = (ReorderViewHolder) first;
                // The item already holds the new checked state, so the callback sees it. A holder
                // without a callback only updates the item.
                if (holder.callback != null) {
                    holder.callback.onSelectionChanged();
                }
                return;
            }
            case 4: {
                AlbumViewHolder holder = (AlbumViewHolder) first;
                int position = holder.getAdapterPosition();
                // getAdapterPosition gives -1 when the holder is not bound to a position. Skipping
                // that case avoids get(-1) on the album list.
                if (position != -1) {
                    ((OfflineAlbumListActivity) holder.context).openAlbum((Album) ((ArrayList) second).get(position));
                }
                return;
            }
            case 10: {
                BottomSheetDialog dialog = (BottomSheetDialog) first;
                // The sheet closes first. Its context is still used afterwards to find the screen
                // behind it.
                dialog.dismiss();
                Fragment fragment = currentFragment(dialog.getContext());
                // instanceof is false for a null result or any other screen, so nothing further
                // happens then.
                if (fragment instanceof MyAlbumDetailFragment) {
                    // The confirm button hands the fragment to ActionClickListener kind 7. Cancel
                    // has no listener and only closes the alert.
                    new AlertDialog.Builder(fragment.requireContext())
                            .setMessage(fragment.getString(R.string.my_album_delete_confirm, ((Album) second).title))
                            .setPositiveButton(R.string.alert_confirm, new ActionClickListener(7, fragment))
                            .setNegativeButton(R.string.alert_cancel, null)
                            .show();
                }
                return;
            }
            case 11: {
                MyAlbumDetailFragment fragment = (MyAlbumDetailFragment) first;
                ((BottomSheetDialog) second).dismiss();
                Bundle args = new Bundle();
                // The edit screen receives the album id under the "albumId" key.
                args.putInt("albumId", fragment.albumId);
                AppInstance.getNavigator().navigate(R.id.myAlbumEditFragment, args);
                return;
            }
            case 12: {
                PlayerVideoFragment fragment = (PlayerVideoFragment) first;
                // The timer seconds are zeroed before cancelSleepTimer runs with the menu binding.
                fragment.appController.sleepTimerSeconds = 0;
                fragment.cancelSleepTimer((PlayerMenuBinding) second);
                return;
            }
            default: {
                SwiperFragment fragment = (SwiperFragment) first;
                // Switching on a null key throws NullPointerException.
                switch ((String) second) {
                    case "PLAYALL": {
                        // The first sheet: the album's audio and its size; its row asks again when there is audio or video.
                        BottomSheetDialog sheet = new BottomSheetDialog(fragment.activity, R.style.BottomSheetDialog);
                        sheet.setContentView(R.layout.sheet_option_list);
                        ((TextView) sheet.findViewById(R.id.optionTitle)).setText(R.string.label_play_all);
                        sheet.findViewById(R.id.optionClose).setOnClickListener(new DialogDismissListener(26, sheet));
                        LinearLayoutCompat row = new LinearLayoutCompat(fragment.activity, null);
                        // formatShortFileSize turns the audio byte count into a short
                        // locale-formatted size, such as about "1.5 MB" for 1,500,000 bytes.
                        DialogHelper.addChoiceRow(fragment.activity, row, false, fragment.getString(R.string.label_play_all_size, Formatter.formatShortFileSize(fragment.activity, fragment.audioSize)));
                        // The flag is computed once, when the sheet opens. For example, audioSize
                        // 0 with an empty video list gives false.
                        row.setOnClickListener(new SwiperDialogClickListener(fragment, fragment.audioSize > 0 || !fragment.videoList.isEmpty(), sheet, fragment.activity, fragment.album));
                        ((LinearLayoutCompat) sheet.findViewById(R.id.optionList)).addView(row);
                        sheet.show();
                        return;
                    }
                    case "ALBUMINFO": {
                        Bundle args = new Bundle();
                        // The album detail screen gets the album number under "album_no".
                        args.putInt("album_no", fragment.album.albumNo);
                        AppInstance.getNavigator().navigate(R.id.albumDetailFragment, args);
                        return;
                    }
                    case "EMAIL": {
                        Bundle args = new Bundle();
                        args.putString("email", AppConfig.getInstance().getEmail());
                        // The inquiry screen always gets an empty phone and an empty broken link.
                        args.putString("phone", "");
                        args.putString("broken_link", "");
                        AppInstance.getNavigator().navigate(R.id.inquiryOldFragment, args);
                        return;
                    }
                    // Any key other than PLAYALL, ALBUMINFO and EMAIL reaches this branch. The
                    // returned disposable replaces the one the fragment held before.
                    default:
                        // PCVIEW: the code to enter on the PC comes back to SwiperSingleObserver 0.
                        fragment.disposableObserver = ApiRepository.getInstance().service.requestPcViewCode(ApiRepository.APP, ApiRepository.OS, ApiRepository.VERSION,
                                        ApiConstants.lang, ApiConstants.carrier, ApiConstants.mcc, ApiConstants.getConnection(), PreferenceUtil.getToken(), fragment.pcViewContentId)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(new SwiperSingleObserver(fragment, 0));
                }
            }
        }
    }

    /**
     * The screen now shown in the activity's navigation host.
     */
    static Fragment currentFragment(Context context) {
        // This unwraps wrappers such as a dialog's themed context until an Activity is reached. A
        // chain ending in a non-Activity makes the cast below throw.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // The activity's primary navigation fragment is the navigation host. The host's own
        // primary child is the screen on display.
        Fragment host = ((FragmentActivity) context).getSupportFragmentManager().getPrimaryNavigationFragment();
        // Without a host this returns null, and callers then do nothing.
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
