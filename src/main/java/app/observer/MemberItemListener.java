/*
 * Handles a click on one row of a choice sheet. The row's index picks an entry from the owner
 * fragment's list, the choice is stored on the fragment, and the sheet is dismissed. The fragment
 * then rechecks its inputs or redraws its voices. The roles of first and second swap with kind:
 * for kind 2, first is the dialog and second the row index; for every other kind, first is the
 * index and second the dialog.
 */
package app.observer;

import android.app.Dialog;
import android.view.View;

import io.zenderen.zenderen.fragment.JoinFragment01;
import io.zenderen.zenderen.fragment.MemberInfoFragment;
import io.zenderen.zenderen.fragment.VoiceBookFragment;
import io.zenderen.zenderen.models.MemberEntry;

/**
 * A row of a choice sheet: kind 2 picks the member in sign-up, 3 the member type in member info,
 * 4 the voice book's filter. The sheet closes after the choice.
 */
public final class MemberItemListener implements View.OnClickListener {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final int kind;

    public MemberItemListener(Object owner, Object first, Object second, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                JoinFragment01 fragment = (JoinFragment01) owner;
                // The same entry is read twice: its value goes into the profile, and its label is
                // shown in the select field.
                fragment.profileInfo.memberId = ((MemberEntry) fragment.memberEntries.get((Integer) second)).getValue();
                fragment.binding.memberSelect.setText(((MemberEntry) fragment.memberEntries.get((Integer) second)).getLabel());
                ((Dialog) first).dismiss();
                // checkInputs runs after memberId is set, so it sees the new choice.
                fragment.checkInputs();
                return;
            }
            case 3: {
                MemberInfoFragment fragment = (MemberInfoFragment) owner;
                fragment.member.memberType = ((MemberEntry) fragment.pendingItems.get((Integer) first)).getValue();
                ((Dialog) second).dismiss();
                fragment.checkInputs();
                return;
            }
            // Every kind other than 2 and 3 takes this branch, not only 4.
            default: {
                VoiceBookFragment fragment = (VoiceBookFragment) owner;
                fragment.filterType = (String) VoiceBookFragment.FILTER_TYPES.get((Integer) first);
                ((Dialog) second).dismiss();
                // filterType is set before showVoices, so the list is drawn with the new filter.
                fragment.showVoices();
            }
        }
    }
}
