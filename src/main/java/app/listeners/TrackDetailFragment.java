/*
 * Shows an album's details and its track list, built by hand as views inside the binding's
 * trackList. Album details and tracks arrive separately from the activity-scoped AlbumViewModel
 * through two AlbumObserver instances. bindTracks does nothing until the view, the album and the
 * track list are all present, and each call rebuilds the list from scratch. Items typed GALLERY or
 * BANNER are skipped. Date headers are added where the play date changes, and separators go
 * between tracks only.
 */
package app.listeners;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import app.util.AppUtils;

import app.util.CommonUtils;

import databinding.TrackDetailBinding;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.Album;
import io.zenderen.zenderen.models.MediaItem;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import viewmodel.AlbumViewModel;

public class TrackDetailFragment extends BaseFragment {
    public Album detail;
    public ArrayList<MediaItem> tracks;
    public TrackDetailBinding binding;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding makes a later bindTracks call return early once the view is gone.
        binding = null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The ViewModel is taken from the activity, so this fragment reads the same album data as
        // other screens of that activity.
        AlbumViewModel model = new ViewModelProvider(requireActivity()).get(AlbumViewModel.class);

        model.albumDetail.observe(getViewLifecycleOwner(), new AlbumObserver(this, 0));

        model.albumTracks.observe(getViewLifecycleOwner(), new AlbumObserver(this, 1));
    }

    public final void bindTracks() {
        // Called as the data arrives, it returns until all three are set, so the order in which
        // album and tracks arrive does not matter.
        if(binding == null || detail == null || tracks == null) return;

        ArrayList<MediaItem> tracks = this.tracks;
        final float tsize_date = 12;
        final float tsize_track = 12;
        final float tsize_title = 14;
        final float tsize_subtitle = 11;

        final int align = Gravity.CENTER_VERTICAL;

        // Clearing first means repeated calls replace the rows instead of adding to them.
        binding.trackList.removeAllViews();

        // 앨범 제목
        binding.titleText.setText(detail.title);

        // 앨범 종류
        binding.typeText.setText(detail.type != null && detail.type.equals("audio_drama") ? R.string.audio_drama : R.string.album);

        // 가수 정보
        binding.artistText.setText(detail.artist);

        // 앨범 발매일
        binding.releaseDateText.setText(detail.releaseDate.substring(0, 10));

        // Line breaks are removed and the text trimmed, so a description of only whitespace hides
        // the divider and label. The track branch below sets the divider's visibility again, so
        // its final state follows the track list.
        if(detail.description.replaceAll("\r\n", "").trim().isEmpty()) {
            binding.divider.setVisibility(View.GONE);
            binding.descriptionLabel.setVisibility(View.GONE);
        } else {
            binding.descriptionText.setText(detail.description);
        }

        LinearLayout.LayoutParams paramsW = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsW.gravity = align;

        LinearLayout.LayoutParams paramsM = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsM.gravity = align;

        // Counted first so the loop below knows which track is last and adds no separator after
        // it.
        int trackCount = 0;  // BANNER, GALLERY 제외한 트랙 갯수

        if (tracks.isEmpty()) {
            binding.trackListLabel.setVisibility(View.GONE);
            binding.trackList.setVisibility(View.GONE);
            binding.divider.setVisibility(View.GONE);
        } else {
            binding.trackListLabel.setVisibility(View.VISIBLE);
            binding.trackList.setVisibility(View.VISIBLE);
            binding.divider.setVisibility(View.VISIBLE);

            for (final MediaItem data : tracks) {
                if (!data.type.equals("GALLERY") && !data.type.equals("BANNER")) {
                    trackCount++;
                }
            }

            // 앨범 곡 리스트
            int trackNum = 0;  // 지금까지 추가한 트랙 갯수 (BANNER, GALLERY 제외)
            for (int i = 0; i < tracks.size(); i++) {
                MediaItem trackInfo = tracks.get(i);

                // BANNER, GALLERY 제외
                if (!trackInfo.type.equals("GALLERY") && !trackInfo.type.equals("BANNER")) {
                    boolean isAddedPlaydate = false;
                    // The first item gets a header whenever its play date is not blank.
                    if (i == 0 && trackInfo.playDate != null && !trackInfo.playDate.trim().isEmpty()) isAddedPlaydate = true;
                    // Later items are compared with the item just before them in the list, which
                    // may be a BANNER or GALLERY. Example: dates A, A, B put headers before items
                    // 0 and 2.
                    if (i > 0 && trackInfo.playDate != null && tracks.get(i - 1).playDate != null && !trackInfo.playDate.trim().isEmpty() && !trackInfo.playDate.equals(tracks.get(i - 1).playDate)) {
                        isAddedPlaydate = true;
                    }

                    if (isAddedPlaydate) {
                        TextView textView = new TextView(activity);
                        textView.setText(trackInfo.playDate);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tsize_date);
                        textView.setIncludeFontPadding(false);
                        textView.setLayoutParams(paramsW);
                        textView.setTextColor(activity.getColor(R.color.textColorH));
                        textView.setTypeface(ResourcesCompat.getFont(activity, R.font.lato_regular));
                        textView.setPadding(0, (int) CommonUtils.p(activity, 5f), 0, (int) CommonUtils.p(activity, 15f));
                        binding.trackList.addView(textView);
                    }

                    androidx.appcompat.widget.LinearLayoutCompat itemLayout = new androidx.appcompat.widget.LinearLayoutCompat(activity);
                    itemLayout.setOrientation(androidx.appcompat.widget.LinearLayoutCompat.HORIZONTAL);

                    TextView tv_track_number = new TextView(activity);
                    // Locale.ROOT keeps ASCII digits on every device; 3 shows as 03 and 12 as 12.
                    tv_track_number.setText(String.format(Locale.ROOT, "%02d", trackInfo.trackNumber));
                    tv_track_number.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tsize_track);
                    tv_track_number.setIncludeFontPadding(false);
                    tv_track_number.setLayoutParams(paramsW);
                    tv_track_number.setTextColor(activity.getColor(R.color.textColorC));
                    tv_track_number.setTypeface(ResourcesCompat.getFont(activity, R.font.lato_light_italic));
                    tv_track_number.setPadding(0, (int) CommonUtils.p(activity, 3f), (int) CommonUtils.p(activity, 10f), 0);
                    itemLayout.addView(tv_track_number);

                    androidx.appcompat.widget.LinearLayoutCompat itemLayout2 = new androidx.appcompat.widget.LinearLayoutCompat(activity);
                    itemLayout2.setOrientation(androidx.appcompat.widget.LinearLayoutCompat.VERTICAL);

                    TextView tv_subject = new TextView(activity);
                    tv_subject.setIncludeFontPadding(false);
                    tv_subject.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tsize_title);
                    tv_subject.setLayoutParams(paramsM);
                    tv_subject.setTypeface(ResourcesCompat.getFont(activity, R.font.lato_italic));
                    tv_subject.setTextColor(activity.getColor(R.color.textColorF));
                    tv_subject.setPadding(0, 0, 0, (int) CommonUtils.p(activity, 3f));
                    // The title is set by AppUtils.setTextWithIconSpans, which also receives the
                    // explicit flag, the explicit badge drawable and the title option.
                    AppUtils.setTextWithIconSpans(activity, trackInfo.title, tv_subject, trackInfo.explicitFlag, R.drawable.explicit_bage, false, 0, trackInfo.titleOption);
                    itemLayout2.addView(tv_subject);

                    for (int i2 = 0; i2 < trackInfo.artists.size(); i2++) {

                        // Each artist map must have ARTIST_TYPE_TEXT; a missing role throws here.
                        String artistRole = trackInfo.artists.get(i2).get("ARTIST_TYPE_TEXT");
                        Objects.requireNonNull(artistRole);
                        int roleLen = artistRole.length();
                        SpannableString ss = new SpannableString(trackInfo.artists.get(i2).get("ARTIST_TYPE_TEXT") + "   " + trackInfo.artists.get(i2).get("ARTIST_NAME"));
                        // The text is role, three spaces, then name, with only the role in bold.
                        // Example: Vocal followed by a name bolds characters 0 to 5.
                        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, roleLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        TextView tv_player = new TextView(activity);
                        tv_player.setText(ss);
                        tv_player.setIncludeFontPadding(false);
                        tv_player.setTypeface(ResourcesCompat.getFont(activity, R.font.lato_light_italic));
                        tv_player.setTextColor(activity.getColor(R.color.textColorF));
                        tv_player.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tsize_subtitle);
                        itemLayout2.addView(tv_player);
                    }

                    itemLayout.addView(itemLayout2);

                    binding.trackList.addView(itemLayout);

                    trackNum++;
                    // Separators go only between counted tracks. Example: with 3 tracks they
                    // follow the first and second, but not the third. Each one is a 15-unit
                    // spacer, a 1-unit line and another 15-unit spacer.
                    if (trackNum < trackCount) {
                        View viewSeperator1 = new View(activity);
                        viewSeperator1.setLayoutParams(new LinearLayout.LayoutParams((int) LinearLayout.LayoutParams.MATCH_PARENT, (int) CommonUtils.p(activity, 15f)));
                        viewSeperator1.setBackgroundColor(activity.getColor(R.color.bkG));
                        binding.trackList.addView(viewSeperator1);

                        // 앨범 곡 구분선
                        View viewSeperator2 = new View(activity);
                        viewSeperator2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) CommonUtils.p(activity, 1f)));
                        viewSeperator2.setBackgroundColor(activity.getColor(R.color.textColorA));
                        binding.trackList.addView(viewSeperator2);

                        View viewSeperator3 = new View(activity);
                        viewSeperator3.setLayoutParams(new LinearLayout.LayoutParams((int) LinearLayout.LayoutParams.MATCH_PARENT, (int) CommonUtils.p(activity, 15f)));
                        viewSeperator3.setBackgroundColor(activity.getColor(R.color.bkG));
                        binding.trackList.addView(viewSeperator3);
                    }
                }
            }
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated without attaching to the container, and its root is returned as
        // the fragment's view.
        binding = TrackDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
}
