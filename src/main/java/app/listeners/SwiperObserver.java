/*
 * Drives the swipeable content screen of an album from three chained LiveData results, with the
 * mode choosing which one a given instance expects. Mode 1 receives the album, stores it on the
 * fragment and then observes the content list with mode 2. That branch takes the first item as the
 * main content, sorts the rest into playable lists, finds the first PC-view item and then observes
 * the extra contents with mode 0. Mode 0 merges the extras into the list, works out the looping
 * and the start page, and fills the pager items. It also lays out the header, menu bar and pager,
 * and restores the progress of the media that is playing. A null value in any mode shows the
 * server error toast instead.
 */
package app.listeners;

import adapter.MediaPagerAdapter;
import app.observer.ClickListener;

import android.graphics.Point;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.viewpager2.widget.CompositePageTransformer;

import app.util.AlbumMarks;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.util.CommonUtils;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.SwiperFragment;
import io.zenderen.zenderen.models.Album;
import io.zenderen.zenderen.models.ContentItem;
import io.zenderen.zenderen.models.ExtraContent;
import io.zenderen.zenderen.models.NowPlaying;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

/**
 * Each instance is registered for one LiveData source. Later modes depend on fragment fields that
 * earlier modes fill, so the order is album, then contents, then extras.
 */
public final class SwiperObserver implements Observer {
    /**
     * 0 takes the extra contents, 1 the album, and any other value the content list.
     */
    public final int mode;
    public final SwiperFragment fragment;

    public SwiperObserver(SwiperFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SwiperFragment fragment = this.fragment;
        switch (mode) {
            // The value is a list of ExtraContent items; the rest of the work uses the contentList
            // built by the content-list branch.
            case 0:
                ArrayList extraContents = (ArrayList) obj;
                if (extraContents != null) {
                    ArrayList arrayList = fragment.contentList;
                    boolean hasGallery = false;

                    // The scan stops at the first item of type GALLERY; a single match is enough
                    // to change where extras go.
                    Iterator it = arrayList.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            if (((ContentItem) it.next()).type.equals("GALLERY")) {
                                hasGallery = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    // extra items go before the gallery item, if there is one
                    Iterator it2 = extraContents.iterator();
                    while (it2.hasNext()) {
                        ExtraContent extraContent = (ExtraContent) it2.next();
                        // The index is read again for each extra, so with a gallery item each one
                        // lands just before the last element. For example, [A, B, G] with extras X
                        // and Y becomes [A, B, X, G] and then [A, B, X, Y, G]; without a gallery
                        // item they are appended.
                        int insertIndex = arrayList.size();
                        if (hasGallery) {
                            insertIndex--;
                        }
                        ContentItem extraItem = new ContentItem(
                                extraContent.contentId,
                                extraContent.title,
                                extraContent.imageUrl,
                                extraContent.description,
                                extraContent.linkUrl
                        );
                        arrayList.add(insertIndex, extraItem);
                    }

                    // The count includes the merged extras and drives looping, the start page and
                    // the empty view below.
                    fragment.contentCount = arrayList.size();
                    int itemCount = fragment.contentCount;
                    // the pager loops when there are at least 3 items
                    fragment.isLooping = (itemCount >= 3);

                    if (fragment.startIndex == -1) {
                        // start at the last item
                        fragment.currentIndex = itemCount - 1;
                    } else if (fragment.startIndex == 0) {
                        // start at the first item
                        fragment.currentIndex = 0;
                    } else {
                        // look up the start item in the list
                        arrayList.forEach(new StartIndexConsumer(fragment));
                    }

                    // A looping list is copied three times so the pager can start in the middle
                    // copy. For example, 4 items give 12 pager items. Clearing first keeps a
                    // repeated delivery from stacking copies.
                    int duplication = fragment.isLooping ? 3 : 1;
                    fragment.pagerItems.clear();
                    for (int i = 0; i < duplication; i++) {
                        fragment.pagerItems.addAll(arrayList);
                    }

                    // The layout work runs only when the binding, album and main content are all
                    // present; otherwise only the lists and indexes above are updated.
                    if (fragment.binding != null && fragment.album != null && fragment.mainContent != null) {
                        Point size = new Point();
                        fragment.activity.getWindowManager().getDefaultDisplay().getRealSize(size);
                        int height = fragment.binding.viewPager.getHeight();
                        // Narrow screens below 193 dp wide get a fixed padding. Otherwise the
                        // pager height is taken as a percentage of the real screen width. For
                        // example, a height of 1600 on a width of 1080 gives 148, so the factor is
                        // 0.09 and the padding is 144. A ratio up to 124 uses 0.13, and 150 or
                        // more uses 0.06.
                        if (CommonUtils.screenWidthDp(fragment.activity) < 193) {
                            fragment.pagePadding = (int) CommonUtils.p(fragment.activity, 50.0f);
                        } else {
                            int scaleFactor = (height * 100) / size.x;
                            double factor;
                            if (scaleFactor <= 124) factor = 0.13;
                            else factor = scaleFactor < 150 ? 0.09 : 0.06;

                            fragment.pagePadding = (int) (height * factor);
                        }

                        fragment.binding.placeholderView.setVisibility(View.GONE);

                        int imageWidth;
                        int imageHeight;
                        // The narrow-screen check is repeated here to compact the header: tighter
                        // margins and padding, smaller text, a one-line title and a smaller album
                        // image.
                        if (CommonUtils.screenWidthDp(fragment.activity) < 193) {
                            fragment.binding.albumImage.setMaxHeight((int) CommonUtils.p(fragment.activity, 40.0f));
                            CommonUtils.setMargins(fragment.binding.albumImage, (int) CommonUtils.p(fragment.activity, 19.0f), 0, 0, 0);
                            CommonUtils.setMargins(fragment.binding.albumInfoLayout, (int) CommonUtils.p(fragment.activity, 10.0f), 0, 0, 0);
                            CommonUtils.setMargins(fragment.binding.titleLayout, 0, (int) CommonUtils.p(fragment.activity, 5.0f), 0, 0);
                            fragment.binding.headerLayout.setPadding(
                                    (int) CommonUtils.p(fragment.activity, 10.0f),
                                    (int) CommonUtils.p(fragment.activity, 10.0f),
                                    (int) CommonUtils.p(fragment.activity, 10.0f),
                                    (int) CommonUtils.p(fragment.activity, 10.0f)
                            );
                            fragment.binding.categoryText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.0f);
                            fragment.binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
                            fragment.binding.titleText.setMaxLines(1);
                            fragment.binding.artistText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);

                            imageWidth = (int) CommonUtils.p(fragment.activity, 38.0f);
                            imageHeight = (int) CommonUtils.p(fragment.activity, 60.0f);
                        } else {
                            imageWidth = (int) CommonUtils.p(fragment.activity, 55.0f);
                            imageHeight = (int) CommonUtils.p(fragment.activity, 87.0f);
                        }

                        fragment.binding.categoryText.setText(fragment.album.category);
                        fragment.binding.titleText.setText(fragment.album.title);
                        fragment.binding.artistText.setText(fragment.album.artistName);
                        AlbumMarks.show(fragment.album, fragment.binding.logoImage,
                                fragment.binding.subLogoImage, 1);

                        // The album type adjusts the image frame. The "smini" type scales the
                        // height to 80% and sets the width to 1.05 times that new height, so 200
                        // by 130 becomes 160 by 168. The "taglp" type becomes square, "nemocard"
                        // gets a grey border and rounded corners, and other types keep the
                        // defaults.
                        String type = fragment.album.albumType;
                        switch (type) {
                            case "tagtape":
                            case "figure":
                                fragment.binding.albumImage.setBorderColor(fragment.activity.getColor(R.color.transparent));
                                fragment.binding.albumImage.setCornerRadius(0f);
                                fragment.binding.albumImage.setBorderWidth(0f);
                                break;
                            case "smini":
                                imageHeight = (int) (imageHeight * 0.8);
                                imageWidth = (int) (imageHeight * 1.05);
                                fragment.binding.albumImage.setBorderColor(fragment.activity.getColor(R.color.transparent));
                                fragment.binding.albumImage.setCornerRadius(0f);
                                fragment.binding.albumImage.setBorderWidth(0f);
                                fragment.binding.albumImage.setPadding(0, 0, 0, (int) CommonUtils.p(fragment.activity, 10.0f));
                                break;
                            case "taglp":
                                fragment.binding.albumImage.setBorderColor(fragment.activity.getColor(R.color.transparent));
                                fragment.binding.albumImage.setCornerRadius(0f);
                                fragment.binding.albumImage.setBorderWidth(0f);
                                imageWidth = imageHeight;
                                break;
                            case "nemocard":
                                fragment.binding.albumImage.setBorderColor(fragment.activity.getColor(R.color.Gray600));
                                fragment.binding.albumImage.setCornerRadius(CommonUtils.p(fragment.activity, 10.0f));
                                fragment.binding.albumImage.setBorderWidth(CommonUtils.p(fragment.activity, 1.0f));
                                break;
                        }
                        // The image is loaded at the computed size with both the memory cache and
                        // the disk cache turned off, so every delivery fetches it again.
                        Glide.with(fragment)
                                .load(fragment.mainContent.imageUrl)
                                .override(imageWidth, imageHeight)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(fragment.binding.albumImage);

                        // No items at all shows the empty view and leaves the menu bar hidden.
                        if (fragment.contentCount == 0) {
                            fragment.binding.emptyView.setVisibility(View.VISIBLE);
                        } else {
                            fragment.binding.menuBar.setVisibility(View.VISIBLE);
                            // The menu order is fixed. PLAYALL appears only when there is some
                            // playable audio or video, ALBUMINFO always, EMAIL when the album's
                            // flag is "Y", and PCVIEW when a PC-view item was found. For example,
                            // nothing playable, the email flag Y and no PC view give [ALBUMINFO,
                            // EMAIL].
                            ArrayList menus = new ArrayList();
                            if ((fragment.audioItems.size() + fragment.videoItems.size()
                                    + fragment.resumedAudioItems.size()) > 0) {
                                menus.add("PLAYALL");
                            }
                            menus.add("ALBUMINFO");
                            if (fragment.album.useEmail.equals("Y")) {
                                menus.add("EMAIL");
                            }
                            if (fragment.pcViewContentId > 0) {
                                menus.add("PCVIEW");
                            }

                            // Removing the old views first keeps a repeated delivery from doubling
                            // the menu.
                            fragment.binding.menuLayout.removeAllViews();
                            fragment.binding.menuLayout.setOrientation(LinearLayout.HORIZONTAL);

                            // Add menu items
                            for (int menuIndex = 0; menuIndex < menus.size(); menuIndex++) {
                                String menuType = (String) menus.get(menuIndex);

                                // Create a horizontal layout for icon + text
                                LinearLayoutCompat itemWrapper = new LinearLayoutCompat(fragment.activity, null);
                                itemWrapper.setOrientation(LinearLayoutCompat.HORIZONTAL);
                                itemWrapper.setGravity(Gravity.CENTER);
                                // A width of zero with a weight of 1 gives every menu item an
                                // equal share of the bar.
                                itemWrapper.setLayoutParams(new LinearLayoutCompat.LayoutParams(
                                        0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));

                                // Icon
                                AppCompatImageView icon = new AppCompatImageView(fragment.activity, null);
                                icon.setLayoutParams(new LinearLayoutCompat.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                // Every menu type needs an entry in menuIcons and menuLabels,
                                // because a missing key would unbox null and throw.
                                int iconResourceId = (Integer) SwiperFragment.menuIcons.get(menuType);
                                icon.setImageResource(iconResourceId);
                                if (iconResourceId == R.drawable.label_multi_account01) {
                                    CommonUtils.blink(fragment.activity, icon);
                                }

                                // Text
                                TextView label = new TextView(fragment.activity);
                                label.setText((Integer) SwiperFragment.menuLabels.get(menuType));
                                label.setTypeface(ResourcesCompat.getFont(fragment.activity, R.font.notosanskr_medium_02));
                                // Only PLAYALL is drawn in red; every other label is grey.
                                label.setTextColor(fragment.activity.getColor(menuType.equals("PLAYALL") ? R.color.Red500 : R.color.Gray500));
                                label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                                label.setPadding((int) CommonUtils.p(fragment.activity, 4.0f), 0, 0, (int) CommonUtils.p(fragment.activity, 2.0f));

                                itemWrapper.addView(icon);
                                itemWrapper.addView(label);

                                fragment.binding.menuLayout.addView(itemWrapper);

                                // Add divider between items (except after last one)
                                if (menuIndex < menus.size() - 1) {
                                    View divider = new View(fragment.activity);
                                    divider.setBackgroundColor(fragment.activity.getColor(R.color.Gray200));
                                    int dividerWidth = (int) CommonUtils.p(fragment.activity, 1.0f);
                                    divider.setLayoutParams(new LinearLayoutCompat.LayoutParams(dividerWidth, ViewGroup.LayoutParams.MATCH_PARENT));
                                    fragment.binding.menuLayout.addView(divider);
                                }

                                // The listener gets the fragment and the menu type, so one
                                // listener type serves every menu entry.
                                itemWrapper.setOnClickListener(new ClickListener(13, fragment, menuType));
                            }
                        }

                        // While looping, the start page falls in the middle copy. For example, 5
                        // items with currentIndex 2 start on page 7, which leaves a full copy to
                        // swipe into on either side.
                        fragment.startPage = fragment.isLooping ? fragment.contentCount + fragment.currentIndex : fragment.currentIndex;

                        fragment.pagerAdapter = new MediaPagerAdapter(fragment, fragment.pagerItems);
                        fragment.binding.viewPager.setAdapter(fragment.pagerAdapter);
                        // Turning off clipping and padding the pager on both sides lets the
                        // neighbouring pages show at the edges.
                        fragment.binding.viewPager.setClipToPadding(false);
                        fragment.binding.viewPager.setClipChildren(false);
                        fragment.binding.viewPager.setOffscreenPageLimit(3);
                        // The jump to the start page happens without animation, after the adapter
                        // is set so that the page exists.
                        fragment.binding.viewPager.setCurrentItem(fragment.startPage, false);
                        // The pager's first child is its internal RecyclerView; turning off its
                        // overscroll removes the edge effect.
                        fragment.binding.viewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
                        fragment.binding.viewPager.setPadding(fragment.pagePadding, 0, fragment.pagePadding, 0);

                        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
                        compositePageTransformer.addTransformer(new FadeTransformer(0));
                        fragment.binding.viewPager.setPageTransformer(compositePageTransformer);
                        fragment.binding.viewPager.registerOnPageChangeCallback(new PageChangeListener(fragment, 0));

                        // The start page is handed over directly, because the callback registered
                        // above may not fire for the jump already made.
                        fragment.updatePage(fragment.pagerAdapter, fragment.startPage);

                        // Restore the progress of the media that is playing
                        NowPlaying like = fragment.playbackViewModel.getNowPlaying().getValue();
                        if (like != null && like.isPlaying) {
                            int playedPercent;
                            switch (like.type) {
                                case "VIDEO":
                                    // The cast applies to the position alone, and the arithmetic
                                    // divides by the duration as seconds. For example, 30000 ms
                                    // into a 120-second video gives 30000 * 100 / 1000 / 120 = 25
                                    // percent.
                                    playedPercent =
                                            (int) ((ExoPlayer) fragment.playerManager.getPlayer(10003)).getCurrentPosition()
                                                    * 100
                                                    / 1000
                                                    / like.duration;
                                    break;
                                case "STORY":
                                    playedPercent =
                                            (int) ((ExoPlayer) fragment.playerManager.getPlayer(10001)).getCurrentPosition()
                                                    * 100
                                                    / 1000
                                                    / like.duration;
                                    break;
                                default:
                                    // Any other media type reports zero progress.
                                    playedPercent = 0;
                                    break;
                            }
                            fragment.updatePlayProgress(like.id, playedPercent);
                        }

                        // The fragment is told the content is ready only after the pager, menu and
                        // progress are all set.
                        fragment.onContentLoaded();
                    }
                    // This break leaves the outer switch, so the toast below runs only when the
                    // extras value is null.
                    break;
                }
                CommonUtils.showToast(fragment.activity, fragment.getResources().getString(R.string.server_error_message));
                return;

            case 1:
                Album album = (Album) obj;
                if (album != null) {
                    // The album is stored before the content list is requested, because the extras
                    // branch reads its title, type and email flag.
                    fragment.album = album;

                    fragment.binding.albumImage.setOnClickListener(new PlayAllClickListener(fragment, 1));

                    // The list is observed on the view's lifecycle, and its result arrives in the
                    // content-list branch, which then requests the extras.
                    fragment.viewModel.getContentList(fragment.activity, fragment.albumId, "ALL", false)
                            .observe(fragment.getViewLifecycleOwner(), new SwiperObserver(fragment, 2));
                } else {
                    CommonUtils.showToast(fragment.activity, fragment.getResources().getString(R.string.server_error_message));
                }
                return;

            default:
                ArrayList contentItems = (ArrayList) obj;
                if (contentItems != null) {
                    // The first item becomes the main content and is removed from the working
                    // list. This assumes a non-empty list, since get(0) throws on an empty one.
                    fragment.mainContent = (ContentItem) contentItems.get(0);

                    fragment.contentList.clear();
                    fragment.contentList.addAll(contentItems);
                    fragment.contentList.remove(0);

                    // The three lists are cleared so a repeated delivery does not add items twice.
                    fragment.audioItems.clear();
                    fragment.resumedAudioItems.clear();
                    fragment.videoItems.clear();

                    Iterator it = fragment.contentList.iterator();
                    while (it.hasNext()) {
                        ContentItem contentItem = (ContentItem) it.next();

                        // AUDIO items with a media URL are split by whether they have progress.
                        // DVD items go to videos unless the provider is YouTube, in any letter
                        // case. An AUDIO item with an empty URL lands in no list.
                        if (contentItem.type.equals("AUDIO") && !contentItem.hasProgress && !contentItem.mediaUrl.isEmpty()) {
                            fragment.audioItems.add(contentItem);
                        } else if (contentItem.type.equals("AUDIO") && contentItem.hasProgress && !contentItem.mediaUrl.isEmpty()) {
                            fragment.resumedAudioItems.add(contentItem);
                        } else if (contentItem.type.equals("DVD") && !contentItem.provider.toUpperCase(Locale.ROOT).equals("YOUTUBE")) {
                            fragment.videoItems.add(contentItem);
                        }

                        // Only the first PC-view item sets the id and start time, because later
                        // ones see a non-zero id. For example, 40% progress on a 300-second item
                        // starts at 120 seconds.
                        if (contentItem.isPcView) {
                            if (fragment.pcViewContentId == 0) {
                                fragment.pcViewContentId = contentItem.contentId;
                                int startSeconds = contentItem.hasProgress ? contentItem.progressPercent * contentItem.duration / 100 : 0;
                                fragment.pcViewStartTime = CommonUtils.formatSeconds(startSeconds, "HHMMSS");
                            }
                        }
                    }

                    // The extras are requested only after the lists are filled, since mode 0
                    // appends to contentList and counts these lists when it builds the menu.
                    fragment.viewModel.getExtraContents(fragment.albumId)
                            .observe(fragment.getViewLifecycleOwner(), new SwiperObserver(fragment, 0));
                } else {
                    CommonUtils.showToast(fragment.activity, fragment.getResources().getString(R.string.server_error_message));
                }
        }
    }
}
