/*
 * Observer that refreshes the voice player's sheet each time a non-null album is emitted. It reads
 * the nickname and image file from the shared VoicePlayerFragment state and stamps the current
 * date.
 */
package app.listeners;

import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.AlbumResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Fills the voice player's "my" sheet while an album is open: the member's name, the card image
 * and today's date; the sheet unregisters it when it closes.
 */
public final class DownloadTask implements Observer<AlbumResponse> {
    public final VoicePlayerFragment fragment;
    public final Context context;
    public final RoundedImageView profileImage;
    public final TextView startFirst;
    public final TextView startSecond;
    public final TextView startThird;
    public final TextView profileName;
    public final TextView presetDate;

    public DownloadTask(VoicePlayerFragment fragment, Context context, RoundedImageView profileImage, TextView startFirst, TextView startSecond, TextView startThird, TextView profileName, TextView presetDate) {
        this.fragment = fragment;
        this.context = context;
        this.profileImage = profileImage;
        this.startFirst = startFirst;
        this.startSecond = startSecond;
        this.startThird = startThird;
        this.profileName = profileName;
        this.presetDate = presetDate;
    }

    @Override
    public void onChanged(AlbumResponse album) {
        // A null album leaves every view unchanged, so clearing the value does not blank the
        // sheet.
        if (album == null) {
            return;
        }
        // Without userInfo, the name keeps its earlier text, but the image and date are still set.
        if (fragment.userInfo != null) {
            profileName.setText(fragment.userInfo.nickname);
        }
        // placeholder_cover is shown until fragment.imageFile finishes loading into the rounded
        // view.
        Glide.with(context).load(fragment.imageFile).placeholder(R.drawable.placeholder_cover).into(profileImage);
        // Locale.ROOT fixes the digits and separators whatever the device locale, giving a
        // four-digit year and two-digit month and day joined by dots.
        presetDate.setText(new SimpleDateFormat("yyyy.MM.dd", Locale.ROOT).format(new Date()));
    }
}
