package io.zenderen.zenderen.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.observer.ObserverDispatch;
import io.zenderen.zenderen.R;
import repository.PlayerRepository;

/**
 * An album's gallery. Started with the int extra "albumNo"; the loaded gallery opens the gallery
 * fragment (ObserverDispatch kind 2). The statics keep the tab and item shown across the list,
 * grid and detail.
 */
public class GalleryActivity extends AppCompatActivity {
    public static int instanceCount;
    public static int currentPosition;
    public static int selectedTab;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        instanceCount++;
        setContentView(R.layout.activity_gallery);
        if (bundle == null) {
            currentPosition = 0;
            selectedTab = 0;
            PlayerRepository repository = new ViewModelProvider(this).get(PlayerRepository.class);
            repository.getGallery(getIntent().getIntExtra("albumNo", 0)).observe(this, new ObserverDispatch(this, repository));
        }
    }

    @Override
    protected void onDestroy() {
        instanceCount--;
        super.onDestroy();
    }
}
