/*
 * Handles clicks on the user's album detail screen with one instance per button, and actionType
 * picks the action. Cases 0 and 5 collect the selected songs and pass them to
 * AppUtils.dispatchTrackLists with the last flag true or false. Case 6 joins the selected media
 * ids and opens MyAlbumListDialog, and cases 3 and 4 reload the list through
 * loadSortedSongs(false) or loadSortedSongs(true). Case 7 opens the sort dialog, case 2 builds the
 * album menu bottom sheet, and case 1 and the default case both toggle select-all. Cases 0, 5 and
 * 6 clear the selection afterwards, even when nothing was selected.
 */
package app.listeners;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import config.AppConfig;

import app.dialog.MyAlbumListDialog;
import app.dialogs.SortDialogHelper;
import app.observer.ClickListener;
import app.observer.DialogDismissListener;
import app.util.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import app.util.CommonUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.makeramen.roundedimageview.RoundedImageView;


import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.MyAlbumDetailFragment;
import io.zenderen.zenderen.models.Album;
import io.zenderen.zenderen.models.MediaItem;

import java.util.ArrayList;
import java.util.Iterator;

public final class MyAlbumDetailClickListener implements View.OnClickListener {
    public final int actionType;
    public final MyAlbumDetailFragment fragment;

    public MyAlbumDetailClickListener(MyAlbumDetailFragment myAlbumDetailFragment, int actionType) {
        this.actionType = actionType;
        this.fragment = myAlbumDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The fragment is read once before the switch because every case acts on it.
        MyAlbumDetailFragment myAlbumDetailFragment = this.fragment;
        switch (this.actionType) {
            case 0:
                ArrayList arrayList = MyAlbumDetailFragment.albumKeys;
                myAlbumDetailFragment.getClass();
                ArrayList arrayList2 = new ArrayList();
                // Iteration follows songList order, so the dispatched list keeps the order in
                // which the songs are shown.
                Iterator it = myAlbumDetailFragment.songList.iterator();
                while (it.hasNext()) {
                    MediaItem mediaItem = (MediaItem) it.next();
                    if (mediaItem.selected) {
                        arrayList2.add(mediaItem);
                    }
                }
                // With no selection nothing is dispatched, but clearSelection still runs below.
                if (!arrayList2.isEmpty()) {
                    // Case 5 makes this same call with the last argument false instead of true.
                    AppUtils.dispatchTrackLists(myAlbumDetailFragment.activity, myAlbumDetailFragment.albumViewModel, myAlbumDetailFragment.listViewModel, arrayList2, "", true);
                }
                myAlbumDetailFragment.clearSelection();
                return;
            case 1:
                ArrayList arrayList3 = MyAlbumDetailFragment.albumKeys;
                myAlbumDetailFragment.toggleSelectAll();
                return;
            case 2:
                ArrayList arrayList4 = MyAlbumDetailFragment.albumKeys;
                Activity activity = myAlbumDetailFragment.activity;
                Album album = myAlbumDetailFragment.album;
                // Each view lookup below is null-checked, so a layout without one of these ids
                // only skips that part of the sheet.
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, R.style.bottom_dialog_style);
                bottomSheetDialog.setContentView(R.layout.view_album_menu_dialog);
                bottomSheetDialog.show();
                AppCompatImageButton appCompatImageButton = (AppCompatImageButton) bottomSheetDialog.findViewById(R.id.imgClose);
                if (appCompatImageButton != null) {
                    // The close button dismisses this sheet.
                    appCompatImageButton.setOnClickListener(new DialogDismissListener(9, bottomSheetDialog));
                }
                TextView textView = (TextView) bottomSheetDialog.findViewById(R.id.tvArtist);
                TextView albumNameView = (TextView) bottomSheetDialog.findViewById(R.id.tvAlbumName);
                RoundedImageView roundedImageView = (RoundedImageView) bottomSheetDialog.findViewById(R.id.imgAlbum);
                ConstraintLayout constraintLayout = (ConstraintLayout) bottomSheetDialog.findViewById(R.id.imgAlbumLayout);
                RelativeLayout relativeLayout = (RelativeLayout) bottomSheetDialog.findViewById(R.id.sMyAlbumDel);
                RelativeLayout detailRow = (RelativeLayout) bottomSheetDialog.findViewById(R.id.sMyAlbumDetail);
                // Artwork is set only when both the image view and its frame layout are found.
                if (roundedImageView != null && constraintLayout != null) {
                    String str = album.thumbnailUrl;
                    // An empty thumbnailUrl switches to the icon style: the rounded background is
                    // tinted with the album's backgroundColor, the image is padded by
                    // CommonUtils.p(5) on each side, and the icon is loaded at CommonUtils.p(32)
                    // square.
                    if (str.isEmpty()) {
                        GradientDrawable gradientDrawable = (GradientDrawable) myAlbumDetailFragment.activity.getDrawable(R.drawable.bg_thumb_rounded_8);
                        if (gradientDrawable != null) {
                            // mutate() gives this drawable its own state, so tinting it does not
                            // change other drawables loaded from the same resource.
                            GradientDrawable tintedBackground = (GradientDrawable) gradientDrawable.mutate();
                            // Color.parseColor throws IllegalArgumentException if backgroundColor
                            // is not a color string that it accepts.
                            tintedBackground.setColor(Color.parseColor(album.backgroundColor));
                            constraintLayout.setBackground(tintedBackground);
                        }
                        roundedImageView.setPadding((int) CommonUtils.p(myAlbumDetailFragment.activity, 5.0f), (int) CommonUtils.p(myAlbumDetailFragment.activity, 5.0f), (int) CommonUtils.p(myAlbumDetailFragment.activity, 5.0f), (int) CommonUtils.p(myAlbumDetailFragment.activity, 5.0f));
                        // DiskCacheStrategy.NONE skips Glide's disk cache, and the placeholder
                        // shows until the load finishes.
                        Glide.with(myAlbumDetailFragment).load(album.iconUrl).apply(new RequestOptions().override((int) CommonUtils.p(myAlbumDetailFragment.activity, 32.0f), (int) CommonUtils.p(myAlbumDetailFragment.activity, 32.0f))).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.layer_album_artist_empty_background).into(roundedImageView);
                    } else {
                        // A thumbnail is center-cropped, then given rounded corners of radius
                        // CommonUtils.p(7), and sized to CommonUtils.p(50) by CommonUtils.p(79).
                        Glide.with(myAlbumDetailFragment).load(album.thumbnailUrl).apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) CommonUtils.p(myAlbumDetailFragment.activity, 7.0f))))).apply(new RequestOptions().override((int) CommonUtils.p(myAlbumDetailFragment.activity, 50.0f), (int) CommonUtils.p(myAlbumDetailFragment.activity, 79.0f))).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.layer_album_artist_empty_background).into(roundedImageView);
                    }
                }
                if (textView != null) {
                    textView.setText(album.artistName);
                    // The artist name wraps to at most two lines, with an ellipsis at the end when
                    // it is longer.
                    textView.setMaxLines(2);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                }
                if (albumNameView != null) {
                    albumNameView.setText(album.title);
                    // The value 0 is View.VISIBLE.
                    albumNameView.setVisibility(0);
                }
                if (relativeLayout != null) {
                    // The delete row gets the sheet and the album, while the detail row below gets
                    // the fragment and the sheet.
                    relativeLayout.setOnClickListener(new ClickListener(10, bottomSheetDialog, album));
                }
                if (detailRow != null) {
                    detailRow.setOnClickListener(new ClickListener(11, myAlbumDetailFragment, bottomSheetDialog));
                }
                return;
            case 3:
                ArrayList arrayList5 = MyAlbumDetailFragment.albumKeys;
                // Cases 3 and 4 differ only in the flag passed to loadSortedSongs.
                myAlbumDetailFragment.loadSortedSongs(false);
                return;
            case 4:
                ArrayList arrayList6 = MyAlbumDetailFragment.albumKeys;
                myAlbumDetailFragment.loadSortedSongs(true);
                return;
            case 5:
                ArrayList arrayList7 = MyAlbumDetailFragment.albumKeys;
                myAlbumDetailFragment.getClass();
                ArrayList arrayList8 = new ArrayList();
                Iterator it2 = myAlbumDetailFragment.songList.iterator();
                while (it2.hasNext()) {
                    MediaItem mediaItem2 = (MediaItem) it2.next();
                    if (mediaItem2.selected) {
                        arrayList8.add(mediaItem2);
                    }
                }
                if (!arrayList8.isEmpty()) {
                    AppUtils.dispatchTrackLists(myAlbumDetailFragment.activity, myAlbumDetailFragment.albumViewModel, myAlbumDetailFragment.listViewModel, arrayList8, "", false);
                }
                myAlbumDetailFragment.clearSelection();
                return;
            case 6:
                ArrayList arrayList9 = MyAlbumDetailFragment.albumKeys;
                ArrayList arrayList10 = new ArrayList();
                Iterator it3 = myAlbumDetailFragment.songList.iterator();
                while (it3.hasNext()) {
                    MediaItem mediaItem3 = (MediaItem) it3.next();
                    if (mediaItem3.selected) {
                        // Only the mediaId of each selected item is collected here; for example,
                        // selected ids 4 and 9 join to "4,9".
                        arrayList10.add(Integer.valueOf(mediaItem3.mediaId));
                    }
                }
                if (!arrayList10.isEmpty()) {
                    String join = TextUtils.join(",", arrayList10);
                    // The dialog gets the current albumNo and the joined ids, and it is shown
                    // through the child fragment manager under the tag "myAlbumListDialog".
                    MyAlbumListDialog.newInstance(myAlbumDetailFragment.albumNo, join).show(myAlbumDetailFragment.getChildFragmentManager(), "myAlbumListDialog");
                }
                myAlbumDetailFragment.clearSelection();
                return;
            case 7:
                ArrayList arrayList11 = MyAlbumDetailFragment.albumKeys;
                SortDialogHelper sortDialogHelper = myAlbumDetailFragment.imageHelper;
                Activity activity2 = myAlbumDetailFragment.activity;
                ArrayList arrayList12 = MyAlbumDetailFragment.albumKeys;
                ArrayList arrayList13 = MyAlbumDetailFragment.albumLabels;
                AppConfig.getInstance().getClass();
                // The stored myAlbumSort value is passed as the current choice, together with the
                // matching key and label lists.
                String currentSort = AppConfig.myAlbumSort;
                sortDialogHelper.getClass();
                SortDialogHelper.show(activity2, myAlbumDetailFragment, arrayList12, arrayList13, currentSort);
                return;
            default:
                ArrayList arrayList14 = MyAlbumDetailFragment.albumKeys;
                // The default case matches case 1, so any actionType not listed toggles
                // select-all.
                myAlbumDetailFragment.toggleSelectAll();
                return;
        }
    }
}
