/*
 * Runs without a connection, showing the downloaded albums in the content area and swapping in one
 * album's detail.
 */
package io.zenderen.zenderen.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.MiniPlayerFragment;
import io.zenderen.zenderen.common.MusicService;
import io.zenderen.zenderen.fragment.OfflineAlbumDetailFragment;
import io.zenderen.zenderen.fragment.OfflineAlbumListFragment;
import io.zenderen.zenderen.models.Album;

/**
 * The app without a connection: the downloaded albums and their detail.
 */
public class OfflineAlbumListActivity extends AppCompatActivity {
    public MusicService musicService;
    public MiniPlayerFragment miniPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a first creation; after recreation the fragment manager restores whichever
        // fragment was showing.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new OfflineAlbumListFragment()).commit();
        }
    }

    public void openAlbum(Album album) {
        // Kept on the back stack, so back returns to the list.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, OfflineAlbumDetailFragment.newInstance(album))
                .addToBackStack(null).commit();
    }
}
