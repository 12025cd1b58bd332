/*
 * Handles taps on VoiceBookFragment controls. Branch 0 opens a bottom sheet listing the filter
 * choices, branch 1 opens the artist list dialog, and any other branch loads details for the
 * fragment's voice items. Results from the dialog and from loading go back through a
 * VoiceBookConsumer built with 1 or 2.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.observer.DialogDismissListener;
import app.observer.MemberItemListener;
import app.util.AppUtils;
import app.common.DialogHelper;
import dialogs.MyArtistListDialog;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.VoiceBookFragment;

import java.util.ArrayList;
import java.util.Objects;

public final class VoiceBookClickListener implements View.OnClickListener {
    public final int branch;
    public final VoiceBookFragment fragment;

    public VoiceBookClickListener(VoiceBookFragment voiceBookFragment, int i) {
        this.branch = i;
        this.fragment = voiceBookFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.branch;
        VoiceBookFragment voiceBookFragment = this.fragment;
        switch (i) {
            case 0:
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(voiceBookFragment.activity, R.style.Theme_Zenderen_BottomSheetDialog);
                bottomSheetDialog.setContentView(R.layout.bottom_sheet_voice_book);
                // The sheet is shown before its views are looked up. The title view and back
                // button are used without null checks, so the layout must hold tvVoice0 and
                // btnBack.
                bottomSheetDialog.show();
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) bottomSheetDialog.findViewById(R.id.voiceBookList);
                TextView textView = (TextView) bottomSheetDialog.findViewById(R.id.tvVoice0);
                AppCompatImageButton appCompatImageButton = (AppCompatImageButton) bottomSheetDialog.findViewById(R.id.btnBack);
                textView.setText(voiceBookFragment.getResources().getString(R.string.title_voice_book));
                textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ico_wide_cheer, 0, 0, 0);
                // The loop builds exactly two rows from positions 0 and 1 of FILTER_TYPES and
                // FILTER_LABELS. A row is marked when the fragment's filterType equals that type.
                // Each row's MemberItemListener gets the row position and the sheet.
                for (int position = 0; position < 2; position++) {
                    LinearLayoutCompat optionRow = new LinearLayoutCompat(voiceBookFragment.activity, null);
                    DialogHelper.getInstance();
                    Activity activity = voiceBookFragment.activity;
                    Boolean valueOf = Boolean.valueOf(voiceBookFragment.filterType.equals(VoiceBookFragment.FILTER_TYPES.get(position)));
                    String str = (String) VoiceBookFragment.FILTER_LABELS.get(position);
                    DialogHelper.addChoiceRow(activity, optionRow, valueOf, str);
                    optionRow.setOnClickListener(new MemberItemListener(voiceBookFragment, position, bottomSheetDialog, 4));
                    // requireNonNull throws here if the layout has no voiceBookList.
                    Objects.requireNonNull(linearLayoutCompat);
                    linearLayoutCompat.addView(optionRow);
                }
                // The back button closes the sheet through a DialogDismissListener built with 16.
                appCompatImageButton.setOnClickListener(new DialogDismissListener(16, bottomSheetDialog));
                return;
            case 1:
                MyArtistListDialog artistListDialog = new MyArtistListDialog();
                artistListDialog.show(voiceBookFragment.getChildFragmentManager(), "VoiceMyArtistListDialog");
                // The listener field is assigned right after show. The dialog's results reach the
                // fragment through a VoiceBookConsumer built with 1.
                artistListDialog.listener = new VoiceBookConsumer(voiceBookFragment, 1);
                return;
            default:
                ArrayList voiceItems = voiceBookFragment.voiceItems;
                // An empty voiceItems list does nothing. Otherwise loadVoiceDetails gets the album
                // view model and the list, and hands its result to a VoiceBookConsumer built with
                // 2.
                if (!voiceItems.isEmpty()) {
                    AppUtils.loadVoiceDetails(voiceBookFragment.albumViewModel, voiceItems, new VoiceBookConsumer(voiceBookFragment, 2));
                    return;
                }
                return;
        }
    }
}
