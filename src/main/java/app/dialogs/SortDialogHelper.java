package app.dialogs;

import android.app.Activity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import app.common.DialogHelper;
import app.listeners.HostFragment;
import app.listeners.OptionClickListener;
import app.observer.DialogDismissListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import core.AppInstance;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.VoiceTrack;

import java.util.ArrayList;

/**
 * The sort sheet of the album, library and my album lists, and the side menu of the main screen.
 */
public final class SortDialogHelper {
    public final int kind;

    public SortDialogHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Opens the main screen's menu: My page, whose entries lead to the member's screens.
     */
    public void openMenu(AppCompatActivity activity) {
        AppInstance.getNavigator().navigate(R.id.myPageFragment);
    }

    public void showSortOptions(Activity activity, Fragment fragment, ArrayList keys, ArrayList labels, String current) {
        showSortDialog(activity, fragment, keys, labels, current);
    }

    public void showSortDialog(Activity activity, Fragment fragment, ArrayList keys, ArrayList labels, String current) {
        show(activity, fragment, keys, labels, current);
    }

    /**
     * One row per label; the row of the current key is checked, and a tap re-sorts the fragment's
     * list through OptionClickListener.
     */
    public static void show(Activity activity, Fragment fragment, ArrayList keys, ArrayList labels, String current) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        dialog.setContentView(R.layout.sheet_option_list);
        ((TextView) dialog.findViewById(R.id.optionTitle)).setText(R.string.label_sort);
        dialog.findViewById(R.id.optionClose).setOnClickListener(new DialogDismissListener(26, dialog));
        LinearLayoutCompat list = dialog.findViewById(R.id.optionList);
        for (int i = 0; i < labels.size(); i++) {
            LinearLayoutCompat row = new LinearLayoutCompat(activity, null);
            DialogHelper.addChoiceRow(activity, row, String.valueOf(keys.get(i)).equals(current), String.valueOf(labels.get(i)));
            row.setOnClickListener(new OptionClickListener(dialog, activity, i, fragment));
            list.addView(row);
        }
        dialog.show();
    }

    /**
     * The options for the host's selection: one row per selected card, labelled with its name and
     * keyed by its id; the selection key is checked.
     */
    public static void showOptions(Activity activity, HostFragment host, Object selectionKey) {
        ArrayList keys = new ArrayList(), labels = new ArrayList();
        for (Object item : host.selectedItems) {
            VoiceTrack track = (VoiceTrack) item;
            keys.add(String.valueOf(track.id));
            labels.add(track.displayName.isEmpty() ? track.name : track.displayName);
        }
        show(activity, host, keys, labels, String.valueOf(selectionKey));
    }
}
