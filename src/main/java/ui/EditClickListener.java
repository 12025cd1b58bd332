package ui;

import android.view.View;

import io.zenderen.zenderen.fragment.MyAlbumEditFragment;
import io.zenderen.zenderen.models.MediaItem;

/**
 * Select-all of the my album editor: kind 0 is its label, which toggles the check box; kind 1 the
 * check box. Every track takes the check box's state.
 */
public final class EditClickListener implements View.OnClickListener {
    public final MyAlbumEditFragment fragment;
    public final int kind;

    public EditClickListener(MyAlbumEditFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            fragment.binding.selectAllCheck.toggle();
        }
        boolean checked = fragment.binding.selectAllCheck.isChecked();
        for (Object track : fragment.tracks) {
            ((MediaItem) track).selected = checked;
        }
        fragment.adapter.notifyDataSetChanged();
    }
}
