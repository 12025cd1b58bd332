/*
 * Click handler for the library list screen whose mode picks one of three actions: 0 starts the
 * login screen, 1 opens the sort options dialog, and any other value opens the add-album dialog.
 * Adding needs a logged-in user with stored user info. Without them it falls back to the same
 * login launch that mode 0 uses. Login results come back through the fragment's loginLauncher
 * rather than through this listener.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.fragment.LibraryListFragment;

import components.MyAlbumAddDialog;
import config.AppConfig;
import prefs.PreferenceUtil;

public final class LibraryClickListener implements View.OnClickListener {
    public final int mode; // 0: Login, 1: Sort, otherwise: Add
    public final LibraryListFragment fragment;

    public LibraryClickListener(LibraryListFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Login
                openLogin(fragment);
                return;
            case 1:
                // Sort
                openSortOptions(fragment);
                return;
            default:
                // Add
                openAddAlbumDialog(fragment);
        }
    }

    // Login
    private void openLogin(LibraryListFragment fragment) {
        Intent intent = new Intent(fragment.activity, IntroActivity.class);
        // The fragment's own launcher is used here, so its registered callback receives the login
        // result.
        fragment.loginLauncher.launch(intent);
    }

    // Sort
    private void openSortOptions(LibraryListFragment fragment) {
        // The current choice comes from AppConfig.librarySort. The choices come from the
        // fragment's static key and label arrays.
        fragment.sortDialog.showSortOptions(fragment.activity, fragment,
                LibraryListFragment.sortKeys, LibraryListFragment.sortLabels,
                AppConfig.getInstance().librarySort
        );
    }

    // Add
    private void openAddAlbumDialog(LibraryListFragment fragment) {
        if (PreferenceUtil.isLoggedIn() && PreferenceUtil.hasUserInfo()) {
            // The dialog's arguments carry listCardNo, and its result goes to a
            // LibraryResultCallback bound to this fragment.
            Bundle bundle = new Bundle();
            bundle.putString("listCardNo", "");
            MyAlbumAddDialog myAlbumAddDialog = new MyAlbumAddDialog();
            myAlbumAddDialog.setArguments(bundle);
            myAlbumAddDialog.resultListener = new LibraryResultCallback(fragment);
            // The dialog is shown on the parent fragment manager under the tag myAlbumAddDialog.
            myAlbumAddDialog.show(fragment.getParentFragmentManager(), "myAlbumAddDialog");
        } else {
            // not logged in
            Intent intent = new Intent(fragment.activity, IntroActivity.class);
            fragment.loginLauncher.launch(intent);
        }
    }
}
