/*
 * One adapter whose kind, fixed at construction, decides the layout, the binding and the tap
 * action. Kind 0 reads its pages from the swiper fragment's own list rather than items. It posts
 * runnables back into that fragment to reveal pages and rotate their images. Kinds 1 to 3 use
 * list_row and the adapter's items. Kind 2 reads a name and category number through a Gson JSON
 * tree, so any item class with those fields works.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.PlaylistFragment;
import app.listeners.SwiperLoadRunnable;
import app.listeners.SwiperRefreshRunnable;
import app.util.AppUtils;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

import core.AppInstance;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.CardViewActivity;
import io.zenderen.zenderen.activity.GalleryActivity;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.WebviewActivity;
import io.zenderen.zenderen.fragment.SwiperFragment;
import io.zenderen.zenderen.models.Album;
import io.zenderen.zenderen.models.MediaItem;

import java.util.ArrayList;
import java.util.List;

import repository.ApiRepository;

/**
 * One adapter for four lists, picked by kind: 0 the swiper's card pages, 1 an album's media items,
 * 2 the inquiry categories (a tap starts a new inquiry), 3 a member's albums. A tap on an album
 * opens it, on a media item plays it (the gallery's and extras' rows open the gallery and the link);
 * a tap on a swiper page starts playback there.
 */
public final class MediaPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int kind;
    /**
     * Starts empty for the one-argument constructor; the list constructors store the caller's list
     * itself.
     */
    public ArrayList items = new ArrayList();
    public final SwiperFragment swiperFragment;
    /**
     * Set only by the album-items constructor; the default branch of the binding needs it to play.
     */
    private PlaylistFragment playlistFragment;

    public MediaPagerAdapter(int kind) {
        this.kind = kind;
        this.swiperFragment = null;
    }

    public MediaPagerAdapter(Activity activity, ArrayList items, PlaylistFragment fragment) {
        this.kind = 1;
        this.items = items;
        this.playlistFragment = fragment;
        this.swiperFragment = null;
    }

    public MediaPagerAdapter(SwiperFragment fragment, ArrayList items) {
        this.kind = 0;
        this.items = items;
        this.swiperFragment = fragment;
    }

    @Override
    public int getItemCount() {
        // For kind 0 the count is the larger of items and the swiper's list, while binding reads
        // only the swiper's list; with 3 items and 5 swiper pages there are 5 pages. A null items
        // list gives 0 for every kind.
        return items == null ? 0 : Math.max(items.size(), kind == 0 ? swiperFragment.items.size() : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kind 0 inflates media_page; every other kind list_row.
        View view = LayoutInflater.from(parent.getContext()).inflate(kind == 0 ? R.layout.media_page : R.layout.list_row, parent, false);
        if (kind == 2) {
            // Categories have no image, so the image view is hidden once, when the holder is made.
            view.findViewById(R.id.rowImage).setVisibility(View.GONE);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        // Kind 0 never reads items here.
        Object item = kind == 0 ? null : items.get(position);
        switch (kind) {
            case 0: {
                MediaItem page = swiperFragment.items.get(position);
                ImageView image = view.findViewById(R.id.pageImage);
                // With several images, imageIndex picks one wrapped by the count: index 5 of 3
                // images shows images.get(2).
                String url = page.images.isEmpty() ? page.imageUrl : page.images.get(page.imageIndex % page.images.size());
                Glide.with(view).load(url).placeholder(R.drawable.placeholder_cover).into(image);
                // A page not yet shown starts fully transparent.
                image.setAlpha(page.isShown ? 1f : 0f);
                ((TextView) view.findViewById(R.id.pageTitle)).setText(page.title);
                // A page appears shortly after it is bound, and a page of several images turns
                // to the next one every few seconds.
                if (!page.isShown) {
                    // Mode 0 runs after 300 ms for a page not yet shown, mode 1 after 3 s for a
                    // shown page with more than one image; a shown single-image page posts
                    // nothing.
                    view.postDelayed(new SwiperLoadRunnable(swiperFragment, position, this, 0), 300L);
                } else if (page.images.size() > 1) {
                    view.postDelayed(new SwiperLoadRunnable(swiperFragment, position, this, 1), 3000L);
                }
                // A card page opens the card, the gallery page the gallery, an extra page its link;
                // other pages play.
                Class<?> screen = page.type.equals("CARD") ? CardViewActivity.class
                        : page.type.equals("GALLERY") ? GalleryActivity.class : null;
                view.setOnClickListener(v -> {
                    // A non-empty linkUrl wins over the page type, so a card page with a link
                    // opens the link.
                    if (!page.linkUrl.isEmpty()) openLink(v.getContext(), page);
                    else if (screen == null) new SwiperRefreshRunnable(swiperFragment, page.no, true).run();
                    else swiperFragment.startActivity(new Intent(v.getContext(), screen).putExtra("cardNo", page.no).putExtra("albumNo", page.albumNo));
                });
                return;
            }
            case 2: {
                // Missing fields give an empty name and category number 0.
                JsonObject category = ApiRepository.gson.toJsonTree(item).getAsJsonObject();
                ((TextView) view.findViewById(R.id.rowTitle)).setText(category.has("name") ? category.get("name").getAsString() : "");
                view.setOnClickListener(v -> {
                    Bundle args = new Bundle();
                    args.putInt("master_no", 0);
                    args.putInt("category_no", category.has("categoryNo") ? category.get("categoryNo").getAsInt() : 0);
                    // The detail screen gets master_no 0 and the chosen category number through
                    // the app's navigator.
                    AppInstance.getNavigator().navigate(R.id.inquiryDetailFragment, args);
                });
                return;
            }
            case 3: {
                Album album = (Album) item;
                bindRow(view, album.imageUrl, album.title, album.artistName);
                // openAlbum finds the MainActivity behind the view's context.
                view.setOnClickListener(v -> openAlbum(v.getContext(), album.albumNo, album.title));
                return;
            }
            default: {
                MediaItem media = (MediaItem) item;
                // The subtitle is the artist, or the date when the artist is empty.
                bindRow(view, media.imageUrl, media.title, media.artist.isEmpty() ? media.date : media.artist);
                // the gallery row opens the gallery, an extra row its link; other rows play
                view.setOnClickListener(v -> {
                    // The gallery type is checked before the link; only a non-gallery item without
                    // a link plays, as a one-item list, and that needs playlistFragment from the
                    // album-items constructor.
                    if (media.type.equals("GALLERY")) v.getContext().startActivity(new Intent(v.getContext(), GalleryActivity.class).putExtra("albumNo", media.albumNo));
                    else if (!media.linkUrl.isEmpty()) openLink(v.getContext(), media);
                    else AppUtils.playTrackList(v.getContext(), playlistFragment.albumViewModel, playlistFragment.listViewModel, new ArrayList<>(List.of(media)), "", 0, true);
                });
            }
        }
    }

    private static void bindRow(View view, String imageUrl, String title, String subtitle) {
        Glide.with(view).load(imageUrl).placeholder(R.drawable.placeholder_cover).into((ImageView) view.findViewById(R.id.rowImage));
        ((TextView) view.findViewById(R.id.rowTitle)).setText(title);
        ((TextView) view.findViewById(R.id.rowSubtitle)).setText(subtitle);
    }

    private static void openLink(Context context, MediaItem item) {
        // show_close is passed as true to the web view screen.
        context.startActivity(new Intent(context, WebviewActivity.class).putExtra("url", item.linkUrl).putExtra("title", item.title).putExtra("show_close", true));
    }

    private static void openAlbum(Context context, int albumNo, String title) {
        // A view's context may wrap the activity, so base contexts are followed until a
        // MainActivity or a non-wrapper is reached.
        while (context instanceof ContextWrapper && !(context instanceof MainActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // When no MainActivity is found the tap does nothing.
        if (context instanceof MainActivity) {
            ((MainActivity) context).openAlbum(albumNo, title);
        }
    }
}
