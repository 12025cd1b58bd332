/*
 * Shows one card's front or back image with a choice of language. onCreate wires the buttons and
 * asks PlayerRepository for the card whose number comes in the "cardNo" extra (0 when absent); the
 * loaded result goes to ObserverDispatch. updatePager and updateControls then turn showingBack,
 * localizedNames and card into what is visible. The full-screen button forwards this screen's
 * extras, so the player opens the same card.
 */
package io.zenderen.zenderen.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.observer.ObserverDispatch;
import app.util.AppUtils;
import config.ApiConstants;
import databinding.CardViewBinding;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.MediaItem;
import repository.PlayerRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * A photo card, front and back. Started with the int extra "cardNo"; the loaded card is shown by
 * ObserverDispatch kind 0. Tapping the card turns it; the language button steps through the
 * card's languages; the full-screen button plays it.
 */
public class CardViewActivity extends AppCompatActivity {
    /**
     * Raised in onCreate and lowered in onDestroy, so it counts the instances alive now.
     */
    public static int instanceCount;
    public CardViewBinding binding;
    public MediaItem card;
    public ArrayList<String> localizedNames = new ArrayList<>();
    public String languageCode = ApiConstants.languageCode;
    public Transformation<Bitmap> imageTransformation = new RoundedCorners(24);
    /**
     * False shows the front; each tap on the card flips it, and updatePager shows the matching
     * image and label.
     */
    public boolean showingBack;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        instanceCount++;
        binding = CardViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> finish());
        binding.fullscreenButton.setOnClickListener(v -> startActivity(new Intent(this, FullscreenAudioPlayerActivity.class).putExtras(getIntent())));
        binding.cardLayout.setOnClickListener(v -> {
            showingBack = !showingBack;
            updatePager();
        });
        binding.languageButton.setOnClickListener(v -> {
            // Finds the current language in localizedNames and steps one on, wrapping at the end:
            // with three names and the current one at index 2, (2 + 1) % 3 gives 0. A language not
            // in the list gives index -1, so the first name comes next. The button is shown only
            // when there are two or more names (updateControls).
            int next = (localizedNames.indexOf(AppUtils.sortLocalizedNames(new ArrayList<>(List.of(languageCode))).get(0)) + 1) % localizedNames.size();
            languageCode = AppUtils.languageDisplayName(localizedNames.get(next));
            binding.languageText.setText(AppUtils.languageShortName(languageCode));
        });
        PlayerRepository repository = new ViewModelProvider(this).get(PlayerRepository.class);
        repository.getCard(getIntent().getIntExtra("cardNo", 0)).observe(this, new ObserverDispatch(0, this));
    }

    public void updatePager() {
        binding.frontImage.setVisibility(showingBack ? View.GONE : View.VISIBLE);
        binding.backImage.setVisibility(showingBack ? View.VISIBLE : View.GONE);
        binding.pageText.setText(showingBack ? getString(R.string.label_card_back) : getString(R.string.label_card_front));
    }

    public void updateControls() {
        binding.languageButton.setVisibility(localizedNames.size() > 1 ? View.VISIBLE : View.GONE);
        // The description stays hidden until a card is set, and for a card whose description is
        // empty.
        binding.descriptionText.setVisibility(card == null || card.description.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        instanceCount--;
        super.onDestroy();
    }
}
