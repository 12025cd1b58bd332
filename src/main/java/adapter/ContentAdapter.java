/*
 * Shows one of four kinds of rows in a RecyclerView, chosen once by adapterType: album cards or
 * album items, tracks, reorderable tracks, or songs under section headers. onCreateViewHolder
 * inflates the binding for the current mode and gives each holder the shared items list, the Glide
 * RequestManager, and the source and listener objects cast to the types that mode needs.
 * onBindViewHolder casts the holder back and fills its views from the item at the holder's adapter
 * position. For the album list, getItemViewType and onCreateViewHolder must agree on
 * AppConfig.layoutMode to pick the card or the item layout. In the reorderable mode a touch
 * listener on each row's drag handle works with onItemMove, which swaps entries in the shared
 * list.
 */
package adapter;

import app.databinding.AlbumCardBinding;
import app.databinding.AlbumItem2Binding;
import app.databinding.HeaderItemBinding;
import app.databinding.ReorderItemBinding;
import app.databinding.TrackItemBinding;

import prefs.PreferenceUtil;
import app.playback.PlaybackHideTask;
import config.AppConfig;
import app.util.AlbumMarks;
import repository.AlbumCallback;
import repository.AlbumRepository;
import app.listeners.ReorderCallback;
import app.listeners.ReorderRepository;
import app.listeners.TrackListCallback;
import app.listeners.TrackRepository;
import app.observer.ClickListener;
import app.observer.FadeOutListener;
import app.util.AppUtils;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import app.util.CommonUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import io.zenderen.zenderen.database.AppDatabase;
import io.zenderen.zenderen.fragment.AlbumListFragment;
import io.zenderen.zenderen.models.Album;
import io.zenderen.zenderen.models.MediaItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Objects;

/**
 * The class overrides onItemMove from MovableAdapter, so callers that hold only a MovableAdapter
 * can reorder rows. Every other method switches on adapterType, and any value other than 0, 1 or 2
 * takes the song-list branches.
 */
public final class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MovableAdapter {
    // 0: album list, 1: track list, 2: reorderable track list, otherwise: song list
    public final int adapterType;
    /**
     * extra is a Context for the album list, an Album for the song list, and a TrackItemBinding
     * after onCreateViewHolder runs for the track list. Each use casts it to the type its adapterType expects.
     */
    public Object extra;
    /**
     * The same list instance is handed to every view holder in onCreateViewHolder, and holders index it by
     * adapter position. Changes made through this field, such as the swap in onItemMove, are seen
     * by all existing holders.
     */
    public ArrayList items;
    /**
     * Image loader used by every bind. The album and song constructors build it with
     * Glide.with(fragment), which ties pending loads to that fragment's lifecycle. The third
     * constructor takes whatever manager the caller passes.
     */
    public final RequestManager glide;
    /**
     * Data access object for the current mode: an AppDatabase for the album list, an
     * AlbumRepository for songs, and the object cast to TrackRepository or ReorderRepository for
     * types 1 and 2. The cast happens in onCreateViewHolder, so a wrong type fails with
     * ClassCastException when the first row is created, not at construction.
     */
    public final Object source;
    /**
     * Callback target cast in onCreateViewHolder: AlbumListFragment for albums, AlbumCallback for
     * songs, TrackListCallback or ReorderCallback for types 1 and 2.
     */
    public final Object listener;

    /**
     * Both positions must be valid indexes into items, or Collections.swap throws
     * IndexOutOfBoundsException. The list is changed before notifyItemMoved is called with the same positions.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        Collections.swap(this.items, fromPosition, toPosition);
        // Collections.swap exchanges the two entries and does not shift the ones between them. In
        // [A,B,C,D], moving 0 to 3 gives [D,B,C,A]. This matches a drag that reports one step at a
        // time: moving 2 to 3 gives [A,B,D,C]. notifyItemMoved lets the RecyclerView move the row
        // views instead of rebinding everything.
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public final int getItemCount() {
        // All four branches do the same thing. A null items list counts as zero rows, so an
        // adapter built with null shows an empty list instead of throwing.
        switch (this.adapterType) {
            case 0: {
                ArrayList list = this.items;
                if (list != null) {
                    return list.size();
                }
                return 0;
            }
            case 1: {
                ArrayList list = this.items;
                if (list != null) {
                    return list.size();
                }
                return 0;
            }
            case 2: {
                ArrayList list = this.items;
                if (list != null) {
                    return list.size();
                }
                return 0;
            }
            default: {
                ArrayList list = this.items;
                if (list != null) {
                    return list.size();
                }
                return 0;
            }
        }
    }

    /**
     * Only the album list has more than one view type: layoutMode 0 gives type 0 (card layout) and
     * any other value gives type 1 (item layout), matching the choice in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        switch (this.adapterType) {
            case 0:
                AppConfig.getInstance().getClass();
                // layoutMode is read as a static field on every call, so a change to it affects
                // only rows created after the change. Rows already built keep the binding they
                // were inflated with.
                if (AppConfig.layoutMode == 0) {
                    return 0;
                }
                return 1;
            default:
                // The default RecyclerView.Adapter implementation returns 0. Track, reorder and
                // song modes therefore get one view type, and onCreateViewHolder ignores viewType
                // for them.
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every image load in every mode skips Glide's disk cache. Each bind fetches the image
        // again unless Glide's memory cache still holds it.
        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.NONE;
        switch (this.adapterType) {
            case 0: {
                // This cast holds because onCreateViewHolder builds only AlbumListViewHolder while
                // adapterType is 0.
                AlbumListViewHolder albumViewHolder = (AlbumListViewHolder) holder;
                int adapterPosition = albumViewHolder.getAdapterPosition();
                // The holder's own adapter position is used, not the position argument. It is -1
                // while the holder has no position yet, and then nothing is bound.
                if (adapterPosition != -1) {
                    ArrayList albums = albumViewHolder.items;
                    // Guards against the shared list having shrunk since the row was laid out.
                    // Without it, albums.get would throw IndexOutOfBoundsException.
                    if (adapterPosition < albums.size()) {
                        Album album = (Album) albums.get(adapterPosition);
                        RequestManager glideManager = albumViewHolder.glideManager;
                        Context context = albumViewHolder.context;
                        if (album != null) {
                            // A missing type counts as a nemocard, as the controls' visibility does.
                            if (album.type == null) album.type = "nemocard";
                            AlbumCardBinding albumCardBinding = albumViewHolder.cardBinding;
                            if (albumCardBinding != null) {
                                // Top padding is 20 when the screen density is above 2.0 and 5
                                // otherwise, both passed through CommonUtils.dpToPx; a density of exactly 2.0
                                // gets 5.
                                int paddingTop = (int) CommonUtils.dpToPx(context, context.getResources().getDisplayMetrics().density > 2.0f ? 20.0f : 5.0f);
                                // Only the last album gets 150dp of bottom padding; every other
                                // album gets 0. With 5 albums, index 4 gets 150 and indexes 0 to 3
                                // get 0.
                                int paddingBottom = (int) CommonUtils.dpToPx(context, adapterPosition == albums.size() - 1 ? 150.0f : 0.0f);
                                albumCardBinding.cardLayout.setPadding(0, paddingTop, 0, paddingBottom);
                                boolean isEmpty = albums.isEmpty();
                                View divider = albumCardBinding.divider;
                                // The list cannot be empty here because an album was just read
                                // from it. The divider is therefore first reset to VISIBLE, which
                                // a recycled holder needs, and the rules below may hide it again.
                                if (!isEmpty) {
                                    divider.setVisibility(0);
                                }
                                int nextPosition = adapterPosition + 1;
                                int size = albums.size();
                                Boolean visible = album.visible;
                                // When there is a next album, the divider stays visible only if
                                // this album is visible and not a nemocard, and the next album is
                                // visible and not a nemocard. For a tagtape followed by a
                                // nemocard, the divider is hidden.
                                if (nextPosition < size) {
                                    Album nextAlbum = (Album) albums.get(nextPosition);
                                    String albumType = album.type;
                                    // The divider is shown only between two visible albums that are not nemocards
                                    if ((albumType == null || !albumType.equals("nemocard")) && visible) {
                                        String nextType = nextAlbum.type;
                                        if (nextType != null && nextType.equals("nemocard") || !nextAlbum.visible) {
                                            divider.setVisibility(8);
                                        }
                                    } else {
                                        divider.setVisibility(8);
                                    }
                                } else if (adapterPosition == albums.size() - 1) {
                                    divider.setVisibility(8);
                                }
                                int status = album.status;
                                View placeholder = albumCardBinding.placeholder;
                                View panelLeft = albumCardBinding.panelLeft;
                                View panelRight = albumCardBinding.panelRight;
                                View cover = albumCardBinding.cover;
                                // A status of -100 replaces the cover with the placeholder and
                                // makes the cover unclickable. The image, controls and texts below
                                // are skipped for that album, but the panel visibility at the end
                                // of this block still applies.
                                if (status == -100) {
                                    cover.setClickable(false);
                                    cover.setVisibility(8);
                                    placeholder.setVisibility(0);
                                } else {
                                    cover.setClickable(true);
                                    cover.setVisibility(0);
                                    placeholder.setVisibility(8);
                                    String albumType = album.type;
                                    AppCompatImageView coverImage = albumCardBinding.coverImage;
                                    AppCompatImageView nemoCardImage = albumCardBinding.nemoCardImage;
                                    // Each type loads into one of two image views and hides the
                                    // other. The override sizes come from dimension resources.
                                    // tagtape uses a height of 0.64 times the width resource, so a
                                    // width of 300px gives a height of 192px after the int cast.
                                    // An unrecognized type loads nothing and leaves both image
                                    // views as they were.
                                    if (albumType != null) {
                                        switch (albumType) {
                                            case "tagtape":
                                                glideManager.load(album.imageUrl).override((int) context.getResources().getDimension(2131165291), (int) (context.getResources().getDimension(2131165291) * 0.64d)).placeholder(2131231845).diskCacheStrategy(cacheStrategy).into(coverImage);
                                                nemoCardImage.setVisibility(8);
                                                coverImage.setVisibility(0);
                                                break;
                                            case "figure":
                                            case "taglp":
                                                glideManager.load(album.imageUrl).override((int) context.getResources().getDimension(2131165291), (int) context.getResources().getDimension(2131165291)).placeholder(2131231845).diskCacheStrategy(cacheStrategy).into(coverImage);
                                                nemoCardImage.setVisibility(8);
                                                coverImage.setVisibility(0);
                                                break;
                                            case "smini":
                                                glideManager.load(album.imageUrl).override((int) context.getResources().getDimension(2131165295), (int) context.getResources().getDimension(2131165294)).placeholder(2131231845).diskCacheStrategy(cacheStrategy).into(coverImage);
                                                nemoCardImage.setVisibility(8);
                                                coverImage.setVisibility(0);
                                                break;
                                            case "nemocard":
                                                // The nemocard image alone gets 33dp rounded
                                                // corners, and it goes into nemoCardImage instead of
                                                // coverImage.
                                                glideManager.load(album.imageUrl).override((int) context.getResources().getDimension(2131165291), (int) context.getResources().getDimension(2131165290)).transform(new RoundedCorners((int) CommonUtils.dpToPx(nemoCardImage.getContext(), 33.0f))).placeholder(2131231845).diskCacheStrategy(cacheStrategy).into(nemoCardImage);
                                                nemoCardImage.setVisibility(0);
                                                coverImage.setVisibility(8);
                                                break;
                                            default:
                                                break;
                                        }
                                    } else {
                                        glideManager.load(album.imageUrl).override((int) context.getResources().getDimension(2131165291), (int) context.getResources().getDimension(2131165290)).transform(new RoundedCorners((int) CommonUtils.dpToPx(nemoCardImage.getContext(), 33.0f))).placeholder(2131231845).diskCacheStrategy(cacheStrategy).into(nemoCardImage);
                                        nemoCardImage.setVisibility(0);
                                        coverImage.setVisibility(8);
                                    }
                                    // Auto-unboxing the Boolean throws NullPointerException if
                                    // album.visible is null. The divider check above already
                                    // unboxes it for every album except the last.
                                    boolean isVisible = visible;
                                    View controls = albumCardBinding.controls;
                                    if (isVisible) {
                                        boolean expanded = album.expanded;
                                        AppCompatImageButton playButton = albumCardBinding.playButton;
                                        AppCompatImageButton downloadButton = albumCardBinding.downloadButton;
                                        AppDatabase appDatabase = albumViewHolder.database;
                                        // The expanded state decides how the controls are shown.
                                        // For nemocards it runs fade-in animations. For other
                                        // types it only recomputes the download state and the
                                        // buttons.
                                        if (expanded) {
                                            if ("nemocard".equals(album.type)) {
                                                YoYo.with(Techniques.FadeIn).duration(300L).pivot(Float.MAX_VALUE, Float.MAX_VALUE).interpolate(new AccelerateDecelerateInterpolator()).playOn(controls);
                                                String cardType = album.type;
                                                // Inside this branch the type is nemocard, so this
                                                // expression always evaluates to VISIBLE.
                                                controls.setVisibility(cardType != null && !cardType.equals("nemocard") ? 8 : 0);
                                                panelRight.setVisibility(0);
                                                panelLeft.setVisibility(0);
                                                if (album.downloaded) {
                                                    downloadButton.setVisibility(4);
                                                }
                                                // INVISIBLE keeps the button's layout space while
                                                // hiding it. The FadeInListener on the right panel
                                                // receives the holder and the album so it can act
                                                // when that fade finishes.
                                                playButton.setVisibility(4);
                                                YoYo.with(Techniques.FadeIn).duration(300L).pivot(Float.MAX_VALUE, Float.MAX_VALUE).interpolate(new AccelerateDecelerateInterpolator()).withListener(new FadeInListener(0, albumViewHolder, album)).playOn(panelRight);
                                                YoYo.with(Techniques.FadeIn).duration(300L).pivot(Float.MAX_VALUE, Float.MAX_VALUE).interpolate(new AccelerateDecelerateInterpolator()).playOn(panelLeft);
                                            } else {
                                                boolean downloaded;
                                                // An album counts as downloaded when it has progress
                                                // text or when the download DAO has a record for the
                                                // current user's number and this albumNo. The query
                                                // runs on every bind of an expanded or collapsed
                                                // visible album.
                                                if (album.progressText != null || appDatabase.downloadDao().findByAlbumId(PreferenceUtil.getUserNo(), album.albumNo) != null) {
                                                    downloaded = true;
                                                } else {
                                                    downloaded = false;
                                                }
                                                // The result is stored on the album before
                                                // updateButtons reads album.downloaded, so the
                                                // buttons reflect this bind's query.
                                                album.downloaded = downloaded;
                                                if (downloaded) {
                                                    downloadButton.setVisibility(4);
                                                }
                                                albumViewHolder.updateButtons(album.expanded, album.downloaded);
                                            }
                                        } else {
                                            // Collapsed albums recompute the same downloaded flag
                                            // and refresh the buttons right away.
                                            album.downloaded = album.progressText != null || appDatabase.downloadDao().findByAlbumId(PreferenceUtil.getUserNo(), album.albumNo) != null;
                                            albumViewHolder.updateButtons(album.expanded, album.downloaded);
                                            if ("nemocard".equals(album.type)) {
                                                PlaybackHideTask playbackHideTask = albumViewHolder.hideTask;
                                                if (playbackHideTask != null) {
                                                    // Removes a pending hide task from the holder's
                                                    // handler before the controls fade out, so that the
                                                    // task does not run later against this recycled row.
                                                    albumViewHolder.handler.removeCallbacks(playbackHideTask);
                                                }
                                                YoYo.with(Techniques.FadeOut).duration(100L).pivot(Float.MAX_VALUE, Float.MAX_VALUE).interpolate(new AccelerateDecelerateInterpolator()).withListener(new FadeOutListener(2, albumViewHolder)).playOn(controls);
                                            }
                                        }
                                        // String.valueOf turns a null type into "null", which
                                        // matches no case. A switch on a null String would instead
                                        // throw NullPointerException.
                                        String cardStyle = String.valueOf(album.type);
                                        TextView subtitleView = albumCardBinding.subtitleView;
                                        TextView labelView = albumCardBinding.labelView;
                                        TextView titleView = albumCardBinding.titleView;
                                        TextView progressTextView = albumCardBinding.progressTextView;
                                        switch (cardStyle) {
                                            case "nemocard":
                                                // Nemocard styling uses white label and title text
                                                // (-1 is opaque white), a background resource on the
                                                // cover, its own icon set, and download padding that
                                                // is 5dp on the right and 15dp elsewhere.
                                                CommonUtils.setMargins(panelRight, (int) context.getResources().getDimension(2131165297), (int) context.getResources().getDimension(2131165303), (int) context.getResources().getDimension(2131165297), 0);
                                                CommonUtils.setMargins(panelLeft, (int) context.getResources().getDimension(2131165297), 0, (int) context.getResources().getDimension(2131165297), (int) context.getResources().getDimension(2131165296));
                                                labelView.setTextColor(-1);
                                                titleView.setTextColor(-1);
                                                subtitleView.setTextColor(context.getColor(2131100617));
                                                progressTextView.setTextColor(context.getColor(2131100617));
                                                cover.setBackgroundResource(2131230865);
                                                downloadButton.setImageResource(2131230977);
                                                playButton.setImageResource(2131231470);
                                                downloadButton.setPadding((int) CommonUtils.dpToPx(context, 15.0f), (int) CommonUtils.dpToPx(context, 15.0f), (int) CommonUtils.dpToPx(context, 5.0f), (int) CommonUtils.dpToPx(context, 15.0f));
                                                playButton.setPadding(0, 0, 0, 0);
                                                break;
                                            // smini, figure and taglp share one style. tagtape
                                            // differs from them only in the bottom margin resource
                                            // of the left panel. Any other value leaves the
                                            // previous row's styling in place.
                                            case "smini":
                                            case "figure":
                                            case "taglp":
                                                CommonUtils.setMargins(panelRight, 0, 0, 0, 0);
                                                CommonUtils.setMargins(panelLeft, (int) context.getResources().getDimension(2131165298), 0, (int) context.getResources().getDimension(2131165299), (int) context.getResources().getDimension(2131165296));
                                                labelView.setTextColor(context.getColor(2131099833));
                                                titleView.setTextColor(context.getColor(2131099833));
                                                subtitleView.setTextColor(context.getColor(2131099807));
                                                progressTextView.setTextColor(context.getColor(2131099807));
                                                cover.setBackground(null);
                                                downloadButton.setImageResource(2131230976);
                                                playButton.setImageResource(2131231469);
                                                downloadButton.setPadding((int) CommonUtils.dpToPx(context, 15.0f), (int) CommonUtils.dpToPx(context, 15.0f), (int) CommonUtils.dpToPx(context, 15.0f), (int) CommonUtils.dpToPx(context, 15.0f));
                                                playButton.setPadding(0, 0, (int) CommonUtils.dpToPx(context, 5.0f), 0);
                                                break;
                                            case "tagtape":
                                                CommonUtils.setMargins(panelRight, 0, 0, 0, 0);
                                                CommonUtils.setMargins(panelLeft, (int) context.getResources().getDimension(2131165298), 0, (int) context.getResources().getDimension(2131165299), (int) context.getResources().getDimension(2131165300));
                                                labelView.setTextColor(context.getColor(2131099833));
                                                titleView.setTextColor(context.getColor(2131099833));
                                                subtitleView.setTextColor(context.getColor(2131099807));
                                                progressTextView.setTextColor(context.getColor(2131099807));
                                                cover.setBackground(null);
                                                downloadButton.setImageResource(2131230976);
                                                playButton.setImageResource(2131231469);
                                                downloadButton.setPadding((int) CommonUtils.dpToPx(context, 15.0f), (int) CommonUtils.dpToPx(context, 15.0f), (int) CommonUtils.dpToPx(context, 15.0f), (int) CommonUtils.dpToPx(context, 15.0f));
                                                playButton.setPadding(0, 0, (int) CommonUtils.dpToPx(context, 5.0f), 0);
                                                break;
                                            default:
                                                break;
                                        }
                                        String category = album.category;
                                        // A null category leaves the type icon from the previous
                                        // bind. A non-null category that is not ticket, video or
                                        // audio_drama gets the fallback icon.
                                        if (category != null) {
                                            AppCompatImageView typeIcon = albumCardBinding.typeIcon;
                                            switch (category) {
                                                case "ticket":
                                                    typeIcon.setImageResource(2131231421);
                                                    break;
                                                case "video":
                                                    typeIcon.setImageResource(2131231422);
                                                    break;
                                                case "audio_drama":
                                                    typeIcon.setImageResource(2131231420);
                                                    break;
                                                default:
                                                    typeIcon.setImageResource(2131231411);
                                                    break;
                                            }
                                        }
                                        String label = album.label;
                                        if (label != null) {
                                            // Locale.ROOT keeps the upper-casing independent of
                                            // the device language. For example, a Turkish locale
                                            // would otherwise turn "i" into a dotted capital I.
                                            labelView.setText(label.toUpperCase(Locale.ROOT));
                                        }
                                        String title = album.title;
                                        if (title != null) {
                                            titleView.setText(title);
                                        }
                                        // 2 is View.TEXT_ALIGNMENT_TEXT_START. It is set on every
                                        // bind, so a recycled title never keeps another alignment.
                                        titleView.setTextAlignment(2);
                                        String subtitle = album.subtitle;
                                        if (subtitle != null) {
                                            subtitleView.setText(subtitle);
                                        }
                                        String progressText = album.progressText;
                                        ProgressBar progressBar = albumCardBinding.progressBar;
                                        // The progress bar and its text appear only when
                                        // progressText is non-null and non-empty. An empty string
                                        // hides both, just as null does.
                                        if (progressText != null && !progressText.equals("")) {
                                            progressTextView.setText(album.progressText);
                                            progressBar.setProgress(album.progress);
                                            progressTextView.setVisibility(0);
                                            progressBar.setVisibility(0);
                                        } else {
                                            progressTextView.setVisibility(8);
                                            progressBar.setVisibility(8);
                                        }
                                        // Nemocards pass mode 2 and all other types pass mode 3
                                        // when AlbumMarks.show places the marks on the right and
                                        // left icons.
                                        int iconMode = !"nemocard".equals(album.type) ? 3 : 2;
                                        AlbumMarks.show(album, albumCardBinding.iconRight, albumCardBinding.iconLeft, iconMode);
                                    } else {
                                        // A hidden album shows no controls. Its panels become
                                        // INVISIBLE just below, so they still take up layout
                                        // space.
                                        controls.setVisibility(8);
                                    }
                                }
                                // This runs for every album, including the status -100 placeholder
                                // case. Panels use INVISIBLE rather than GONE, so card height does
                                // not change with visibility.
                                panelRight.setVisibility(visible.booleanValue() ? 0 : 4);
                                panelLeft.setVisibility(visible.booleanValue() ? 0 : 4);
                            }
                        }
                        // The holder carries either a card binding or an item binding depending on
                        // the view type from getItemViewType. Only the block whose binding is non-null does
                        // anything.
                        if (album != null) {
                            AlbumItem2Binding albumItemBinding = albumViewHolder.itemBinding;
                            if (albumItemBinding != null) {
                                // Only the row at adapter position 0 gets 30dp of top padding. All
                                // other rows get none.
                                int paddingTop = (int) CommonUtils.dpToPx(context, albumViewHolder.getAdapterPosition() == 0 ? 30.0f : 0.0f);
                                albumItemBinding.container.setPadding(0, paddingTop, 0, 0);
                                Boolean visible = album.visible;
                                boolean isVisible = visible;
                                AppCompatImageView topIcon = albumItemBinding.topIcon;
                                AppCompatImageView bottomIcon = albumItemBinding.bottomIcon;
                                TextView titleView = albumItemBinding.titleView;
                                TextView labelView = albumItemBinding.labelView;
                                TextView subtitleView = albumItemBinding.subtitleView;
                                RoundedImageView roundedImageView = albumItemBinding.coverImage;
                                if (isVisible) {
                                    glideManager.load(album.imageUrl).diskCacheStrategy(cacheStrategy).placeholder(2131231845).into(roundedImageView);
                                    labelView.setText(album.label != null ? album.label.toUpperCase(Locale.ROOT) : "");
                                    titleView.setText(album.title);
                                    String subtitle = album.subtitle;
                                    // When releaseDate is non-empty, the subtitle gets a grey
                                    // slash and the first ten characters of the date, rendered by
                                    // Html.fromHtml. For subtitle "Live" the markup is "Live <font
                                    // color=\"#C4C4C4\">/</font> " followed by those ten
                                    // characters. releaseDate must therefore be non-null, and if
                                    // non-empty it must have at least ten characters, or substring
                                    // throws.
                                    subtitleView.setText(Html.fromHtml(!album.releaseDate.equals("")
                                            ? subtitle + " <font color=\"#C4C4C4\">/</font> " + album.releaseDate.substring(0, 10)
                                            : subtitle));
                                    subtitleView.setVisibility(0);
                                    AlbumMarks.show(album, bottomIcon, topIcon, 1);
                                    // Nemocard covers get a 1dp border and 10dp corners. Other
                                    // types reset both to 0 so that a recycled view does not keep
                                    // nemocard styling.
                                    if ("nemocard".equals(album.type)) {
                                        roundedImageView.setBorderColor(context.getColor(2131099823));
                                        roundedImageView.setCornerRadius(CommonUtils.dpToPx(context, 10.0f));
                                        roundedImageView.setBorderWidth(CommonUtils.dpToPx(context, 1.0f));
                                    } else {
                                        roundedImageView.setBorderColor(context.getColor(2131100586));
                                        roundedImageView.setCornerRadius(0.0f);
                                        roundedImageView.setBorderWidth(0.0f);
                                    }
                                } else {
                                    // A hidden album shows its image with 10dp rounded corners and
                                    // its description in the title view. Each two-character
                                    // backslash-n sequence in the description is replaced by the
                                    // system line separator.
                                    glideManager.load(album.imageUrl).diskCacheStrategy(cacheStrategy).transform(new RoundedCorners((int) CommonUtils.dpToPx(context, 10.0f))).placeholder(2131231845).into(roundedImageView);
                                    String description = album.description;
                                    if (description != null) {
                                        String lineSeparator = System.getProperty("line.separator");
                                        Objects.requireNonNull(lineSeparator);
                                        titleView.setText(description.replace("\\n", lineSeparator));
                                    }
                                    bottomIcon.setVisibility(8);
                                    topIcon.setVisibility(8);
                                }
                                // In the item layout, label, subtitle and footer are removed with
                                // GONE when the album is not visible, so the row collapses to
                                // image and title.
                                labelView.setVisibility(visible.booleanValue() ? 0 : 8);
                                subtitleView.setVisibility(visible.booleanValue() ? 0 : 8);
                                albumItemBinding.footer.setVisibility(visible.booleanValue() ? 0 : 8);
                            }
                        }
                    }
                }
                return;
            }
            case 1: {
                TrackViewHolder trackViewHolder = (TrackViewHolder) holder;
                int adapterPosition = trackViewHolder.getAdapterPosition();
                ArrayList tracks = trackViewHolder.items;
                // This checks only the upper bound. The item is read again through
                // getAdapterPosition, which gives the same value as the position checked here.
                if (adapterPosition < tracks.size()) {
                    MediaItem mediaItem = (MediaItem) tracks.get(trackViewHolder.getAdapterPosition());
                    String title = mediaItem.title;
                    TrackItemBinding binding = trackViewHolder.binding;
                    TextView titleView = binding.titleView;
                    boolean adult = mediaItem.adult;
                    boolean playable = mediaItem.playable;
                    // The title is drawn with icon spans controlled by the adult and playable
                    // flags. Each flag comes with its own drawable resource.
                    AppUtils.setTextWithIconSpans(trackViewHolder.context, title, titleView, adult, 2131231604, playable, 2131231550, false);
                    String artist = mediaItem.artist;
                    binding.artistView.setText(artist);
                    String duration = CommonUtils.formatSeconds(mediaItem.duration, "MSS");
                    binding.durationView.setText(duration);
                    boolean selected = mediaItem.selected;
                    CompoundButton checkBox = binding.checkBox;
                    checkBox.setChecked(selected);
                    // A new CheckedChangeListener of mode 0 is attached on every bind, so the
                    // listener always refers to this holder. It is attached after setChecked.
                    checkBox.setOnCheckedChangeListener(new CheckedChangeListener(0, trackViewHolder));
                    // The holder's own selection styling is updated from the item's selected flag
                    // on each bind.
                    trackViewHolder.updateSelection(mediaItem.selected);
                    String mediaType = mediaItem.mediaType;
                    AppCompatImageView typeIcon = binding.typeIcon;
                    RoundedImageView coverImage = binding.coverImage;
                    RequestManager glideManager = trackViewHolder.glideManager;
                    Context context = trackViewHolder.context;
                    // DVD items get a square 55dp cover with a fixed icon. AUDIO items get a 55 by
                    // 87dp cover and an icon that depends on isActive. Any other media type loads
                    // no image and leaves the icon unchanged. A null mediaType throws
                    // NullPointerException here.
                    if (!mediaType.equals("DVD")) {
                        if (mediaType.equals("AUDIO")) {
                            glideManager.load(mediaItem.imageUrl).apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) CommonUtils.dpToPx(context, 7.0f))))).apply(new RequestOptions().override((int) CommonUtils.dpToPx(context, 55.0f), (int) CommonUtils.dpToPx(context, 87.0f))).diskCacheStrategy(cacheStrategy).placeholder(2131231845).into(coverImage);
                            typeIcon.setImageResource(mediaItem.isActive ? 2131231478 : 2131231476);
                        }
                    } else {
                        glideManager.load(mediaItem.imageUrl).apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) CommonUtils.dpToPx(context, 7.0f))))).apply(new RequestOptions().override((int) CommonUtils.dpToPx(context, 55.0f), (int) CommonUtils.dpToPx(context, 55.0f))).diskCacheStrategy(cacheStrategy).placeholder(2131231845).into(coverImage);
                        typeIcon.setImageResource(2131231479);
                    }
                }
                return;
            }
            case 2: {
                ReorderViewHolder reorderViewHolder = (ReorderViewHolder) holder;
                int adapterPosition = reorderViewHolder.getAdapterPosition();
                ArrayList tracks = reorderViewHolder.items;
                int size = tracks.size();
                ReorderItemBinding binding = reorderViewHolder.binding;
                if (adapterPosition < size) {
                    MediaItem mediaItem = (MediaItem) tracks.get(reorderViewHolder.getAdapterPosition());
                    // A click listener of mode 3 on the checkbox carries the holder and the item
                    // bound now. It is replaced on each bind, so it always refers to the current
                    // item.
                    binding.checkBox.setOnClickListener(new ClickListener(3, reorderViewHolder, mediaItem));
                    String title = mediaItem.title;
                    boolean adult = mediaItem.adult;
                    boolean playable = mediaItem.playable;
                    TextView titleView = binding.titleView;
                    AppUtils.setTextWithIconSpans(reorderViewHolder.context, title, titleView, adult, 2131231604, playable, 2131231550, false);
                    String artist = mediaItem.artist;
                    binding.artistView.setText(artist);
                    boolean selected = mediaItem.selected;
                    CompoundButton checkBox = binding.checkBox;
                    checkBox.setChecked(selected);
                    checkBox.setOnCheckedChangeListener(new CheckedChangeListener(1, reorderViewHolder));
                    String mediaType = mediaItem.mediaType;
                    AppCompatImageView typeIcon = binding.typeIcon;
                    RoundedImageView coverImage = binding.coverImage;
                    RequestManager glideManager = reorderViewHolder.glideManager;
                    Context context = reorderViewHolder.context;
                    // The cover and icon rules are the same as in the track list: DVD is square,
                    // AUDIO is 55 by 87dp, and other types load nothing.
                    if (!mediaType.equals("DVD")) {
                        if (mediaType.equals("AUDIO")) {
                            glideManager.load(mediaItem.imageUrl).apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) CommonUtils.dpToPx(context, 7.0f))))).apply(new RequestOptions().override((int) CommonUtils.dpToPx(context, 55.0f), (int) CommonUtils.dpToPx(context, 87.0f))).diskCacheStrategy(cacheStrategy).placeholder(2131231845).into(coverImage);
                            typeIcon.setImageResource(mediaItem.isActive ? 2131231478 : 2131231476);
                        }
                    } else {
                        glideManager.load(mediaItem.imageUrl).apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) CommonUtils.dpToPx(context, 7.0f))))).apply(new RequestOptions().override((int) CommonUtils.dpToPx(context, 55.0f), (int) CommonUtils.dpToPx(context, 55.0f))).diskCacheStrategy(cacheStrategy).placeholder(2131231845).into(coverImage);
                        typeIcon.setImageResource(2131231479);
                    }
                }
                // The drag handle's touch listener gets this adapter and the holder. It is
                // attached even when the position check above failed and no item was bound.
                binding.dragHandle.setOnTouchListener(new DragTouchListener(this, reorderViewHolder, 0));
                return;
            }
            default: {
                SongViewHolder songViewHolder = (SongViewHolder) holder;
                int adapterPosition = songViewHolder.getAdapterPosition();
                ArrayList songs = songViewHolder.items;
                // Unlike the other modes, the song list has no position check before reading the
                // item.
                MediaItem mediaItem = (MediaItem) songs.get(adapterPosition);
                HeaderItemBinding binding = songViewHolder.binding;
                binding.artistView.setVisibility(0);
                String sectionTitle = mediaItem.sectionTitle;
                binding.sectionTitle.setText(sectionTitle);
                int currentPosition = songViewHolder.getAdapterPosition();
                View divider = binding.divider;
                // A divider starts each new section
                if (currentPosition > 0) {
                    divider.setVisibility(mediaItem.sectionTitle != null && ((MediaItem) songs.get(songViewHolder.getAdapterPosition() - 1)).sectionTitle != null
                            && !mediaItem.sectionTitle.equals(((MediaItem) songs.get(songViewHolder.getAdapterPosition() - 1)).sectionTitle) ? 0 : 8);
                } else if (songViewHolder.getAdapterPosition() == 0) {
                    String firstSectionTitle = mediaItem.sectionTitle;
                    // The first row shows a divider when its section title is non-null and not
                    // empty.
                    divider.setVisibility(firstSectionTitle != null && !firstSectionTitle.isEmpty() ? 0 : 8);
                }
                // The shown title is built by AppUtils.numberedTitle from the item's group and
                // title.
                String title = AppUtils.numberedTitle(mediaItem.group, mediaItem.title);
                boolean adult = mediaItem.adult;
                // The playable icon span is turned off here. Playability is shown by the separate
                // playableIcon below instead.
                AppUtils.setTextWithIconSpans(songViewHolder.context, title, binding.titleView, adult, 2131231604, false, 0, false);
                String artist = mediaItem.artist;
                TextView artistView = binding.artistView;
                artistView.setText(artist);
                String duration = CommonUtils.formatSeconds(mediaItem.duration, "MSS");
                binding.durationView.setText(duration);
                String imageUrl = mediaItem.imageUrl;
                Context context = songViewHolder.context;
                songViewHolder.glideManager.load(imageUrl).apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) CommonUtils.dpToPx(context, 7.0f))))).apply(new RequestOptions().override((int) CommonUtils.dpToPx(context, 55.0f), (int) CommonUtils.dpToPx(context, 87.0f))).diskCacheStrategy(cacheStrategy).placeholder(2131231845).into(binding.coverImage);
                int typeIconResource = mediaItem.isActive ? 2131231478 : 2131231476;
                binding.typeIcon.setImageResource(typeIconResource);
                // The playable icon is VISIBLE only for playable items and GONE otherwise.
                // extraIcon is always GONE in this mode.
                int playableVisibility = mediaItem.playable ? 0 : 8;
                binding.playableIcon.setVisibility(playableVisibility);
                binding.extraIcon.setVisibility(8);
                // Title and artist colors are set on every bind, so recycled headers never keep
                // colors from another use.
                int color = context.getColor(2131099833);
                binding.titleView.setTextColor(color);
                artistView.setTextColor(context.getColor(2131099805));
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.adapterType) {
            case 0: {
                // The album list inflates with the Context stored in extra by the album
                // constructor, not with the parent's context.
                LayoutInflater inflater = LayoutInflater.from((Context) this.extra);
                AlbumListViewHolder albumViewHolder;
                // View type 0 comes from getItemViewType when layoutMode is 0 and selects the card layout.
                // Every other view type uses the item layout.
                if (viewType == 0) {
                    AlbumCardBinding albumCardBinding = AlbumCardBinding.inflate(inflater, viewGroup, false);
                    View root = albumCardBinding.getRoot();
                    albumViewHolder = new AlbumListViewHolder(root, (AppDatabase) this.source, this.glide, this.items, albumCardBinding, (AlbumListFragment) this.listener);
                } else {
                    AlbumItem2Binding albumItemBinding = AlbumItem2Binding.inflate(inflater, viewGroup, false);
                    View root = albumItemBinding.getRoot();
                    albumViewHolder = new AlbumListViewHolder(root, (AppDatabase) this.source, this.glide, this.items, albumItemBinding, (AlbumListFragment) this.listener);
                }
                return albumViewHolder;
            }
            case 1: {
                // extra is replaced by the binding of the most recently created track row, so it
                // refers to one row at a time.
                this.extra = TrackItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                TrackItemBinding trackItemBinding = (TrackItemBinding) this.extra;
                View root = trackItemBinding.getRoot();
                ArrayList list = this.items;
                RequestManager glideManager = this.glide;
                TrackRepository trackRepository = (TrackRepository) this.source;
                TrackListCallback trackListCallback = (TrackListCallback) this.listener;
                // The holder gets the shared list and the source and listener cast for the track
                // list. A wrong source or listener type throws ClassCastException here.
                return new TrackViewHolder(root, glideManager, list, trackItemBinding, trackRepository, trackListCallback);
            }
            case 2: {
                ReorderItemBinding reorderItemBinding = ReorderItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                View root = reorderItemBinding.getRoot();
                ArrayList list = this.items;
                RequestManager glideManager = this.glide;
                ReorderRepository reorderRepository = (ReorderRepository) this.source;
                ReorderCallback reorderCallback = (ReorderCallback) this.listener;
                // The reorder holder gets the same shared list that onItemMove swaps, so bound
                // rows see the new order.
                return new ReorderViewHolder(root, glideManager, list, reorderItemBinding, reorderRepository, reorderCallback);
            }
            default: {
                HeaderItemBinding headerItemBinding = HeaderItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                View root = headerItemBinding.getRoot();
                // Every song holder receives the Album stored in extra, together with the
                // repository and callback given to the song constructor.
                return new SongViewHolder(root, this.glide, this.items, headerItemBinding, (Album) this.extra, (AlbumRepository) this.source, (AlbumCallback) this.listener);
            }
        }
    }

    /**
     * The image loader is tied to the fragment passed in. extra holds the context used for
     * inflation in onCreateViewHolder.
     */
    public ContentAdapter(Context context, AppDatabase appDatabase, ArrayList items, AlbumListFragment albumListFragment) {
        // The album-list mode keeps the Context in extra for inflation, and the AppDatabase in
        // source for the download lookups done during binding.
        this.adapterType = 0;
        this.extra = context;
        this.source = appDatabase;
        this.items = items;
        this.glide = Glide.with(albumListFragment);
        this.listener = albumListFragment;
    }

    public ContentAdapter(Context context, ArrayList items, Fragment fragment, Album album, AlbumRepository albumRepository, AlbumCallback albumCallback) {
        // Type 3 is not 0, 1 or 2, so every switch sends this adapter to its song-list branch.
        this.adapterType = 3;
        this.items = items;
        this.glide = Glide.with(fragment);
        this.extra = album;
        this.source = albumRepository;
        this.listener = albumCallback;
    }

    /**
     * For types 1 and 2, onCreateViewHolder casts source to TrackRepository or ReorderRepository and listener to
     * TrackListCallback or ReorderCallback, so the objects passed must have those types despite
     * the Runnable parameter. extra stays null and context is not stored.
     */
    public ContentAdapter(Context context, ArrayList items, RequestManager glide, Runnable source, Object listener, int adapterType) {
        // The caller's adapterType decides the mode. It must match the actual types of source and
        // listener, because they are cast only when holders are created.
        this.adapterType = adapterType;
        this.items = items;
        this.glide = glide;
        this.source = source;
        this.listener = listener;
    }
}
