package ui;

import android.view.View;

import io.zenderen.zenderen.fragment.MyAlbumEditFragment;

/**
 * The my album editor's name (kind 0) and description (kind 1): leaving the field keeps the text
 * in the album being edited.
 */
public final class EditFocusListener implements View.OnFocusChangeListener {
    public final MyAlbumEditFragment fragment;
    public final int kind;

    public EditFocusListener(MyAlbumEditFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus || fragment.album == null) {
            return;
        }
        if (kind == 0) {
            fragment.album.name = fragment.album.title = fragment.binding.nameEdit.getText().toString().trim();
        } else {
            fragment.album.description = fragment.binding.descriptionEdit.getText().toString().trim();
        }
    }
}
