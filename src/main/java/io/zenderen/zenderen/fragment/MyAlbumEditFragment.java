/*
 * Edits one my album whose id comes from the arguments. Pages of tracks come from the view model
 * and go to an ObserverDispatch tagged 19. The fragment is the adapter's drag and selection
 * callback, so a drag starts the ItemTouchHelper and each check updates the select-all box.
 * Reordering and deleting change only the local tracks list and set modified. save then sends the
 * name, the text and the ids in the list's current order in one updateMyAlbum call, with a
 * callback that pops the screen. The image changes separately: a shot or picked picture is copied
 * to the cache and uploaded at once.
 */
package io.zenderen.zenderen.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import adapter.ContentAdapter;
import app.data.AlbumStore;
import app.databinding.MyAlbumEditBinding;
import app.dialogs.SortDialogHelper;
import app.listeners.AlbumEditObserver;
import app.listeners.BaseFragment;
import app.listeners.GlideImageListener;
import app.listeners.ReorderCallback;
import app.listeners.ReorderRepository;
import app.observer.ActionClickListener;
import app.observer.ObserverDispatch;
import config.ApiConstants;
import config.AppConfig;
import core.AppInstance;
import dialog.ChatFragmentRef;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.MyAlbumAddTrackActivity;
import io.zenderen.zenderen.models.Album;
import io.zenderen.zenderen.models.AlbumInfo;
import io.zenderen.zenderen.models.MediaItem;
import io.zenderen.zenderen.models.MyAlbumDetail;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import prefs.PreferenceUtil;
import repository.ApiRepository;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Edits a my album: its name, text and image, and its tracks (drag to reorder, check to delete,
 * add from the member's tracks). Save sends it all in the shown order.
 */
public class MyAlbumEditFragment extends BaseFragment implements ReorderRepository, ReorderCallback {
    public static ArrayList pendingTracks = new ArrayList();
    public static ArrayList imageList = new ArrayList();
    /**
     * Sort keys paired by index with sortLabels, which onCreate fills from string resources.
     */
    public static ArrayList sortKeys = new ArrayList(Arrays.asList("regist", "title"));
    public static ArrayList sortLabels = new ArrayList();
    public MyAlbumEditBinding binding;
    public AlbumStore albumStore;
    public int albumId;
    public boolean loading;
    public boolean modified;
    public int loadedPage;
    public int requestedPage = 1;
    public int pageCount = 1;
    public MyAlbumDetail detail;
    public Album album = new Album();
    /**
     * Raw list shared with the ContentAdapter; each element is cast to MediaItem when read.
     */
    public final ArrayList tracks = new ArrayList();
    public ContentAdapter adapter;
    public ItemTouchHelper touchHelper;
    public final AlbumInfo albumInfo = new AlbumInfo();
    public DisposableSingleObserver disposable;
    /**
     * The launchers are registered as field initializers, so they exist before the fragment
     * starts, as registerForActivityResult requires. Each result path checks for a usable result
     * before acting.
     */
    public final ActivityResultLauncher cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && result.getData().getData() != null) uploadImage(result.getData().getData());
    });
    public final ActivityResultLauncher galleryLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
        if (uri != null) uploadImage(uri);
    });
    /**
     * Returning from the add screen with RESULT_OK requests page 1 again, so the tracks added
     * there are fetched.
     */
    public final ActivityResultLauncher addTrackLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) loadPage(true);
    });

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        albumId = requireArguments().getInt("albumId");
        // albumInfo carries the album number for the image handling; bindHeader fills its image
        // fields once the album is loaded.
        albumInfo.albumNo = albumId;
        albumStore = artistViewModel;
        sortLabels = new ArrayList(Arrays.asList(getString(R.string.sort_latest), getString(R.string.sort_title)));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = MyAlbumEditBinding.inflate(inflater, container, false);
        // The fragment is passed twice, as the ReorderRepository and the ReorderCallback that the
        // adapter calls back.
        adapter = new ContentAdapter(activity, tracks, Glide.with(this), this, this, 2);
        binding.trackList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.trackList.setAdapter(adapter);
        // Drags go only up and down. The swipe directions are 0, so swiping is off and onSwiped
        // does nothing.
        touchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView view, @NonNull RecyclerView.ViewHolder from, @NonNull RecyclerView.ViewHolder to) {
                // The adapter moves the row itself; modified records that the order now differs
                // from what was loaded.
                adapter.onItemMove(from.getAdapterPosition(), to.getAdapterPosition());
                modified = true;
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder holder, int direction) {
            }
        });
        touchHelper.attachToRecyclerView(binding.trackList);
        binding.backButton.setOnClickListener(v -> AppInstance.getNavigator().popBackStack());
        binding.saveButton.setOnClickListener(v -> save());
        binding.deleteButton.setOnClickListener(v -> deleteChecked());
        binding.addTrackButton.setOnClickListener(v -> addTrackLauncher.launch(new Intent(activity, MyAlbumAddTrackActivity.class).putExtra("albumId", albumId)));
        binding.sortText.setOnClickListener(v -> SortDialogHelper.show(activity, this, sortKeys, sortLabels, AppConfig.myAlbumSort));
        // The three items (camera, gallery and delete) go by their position to an
        // ActionClickListener tagged 8 with this fragment.
        binding.imageButton.setOnClickListener(v -> new AlertDialog.Builder(activity).setTitle(R.string.album_image_title)
                .setItems(new String[]{getString(R.string.profile_image_camera), getString(R.string.profile_image_gallery), getString(R.string.profile_image_delete)},
                        new ActionClickListener(8, this)).show());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // An unknown sort key gives -1 from indexOf, which Math.max turns into the first label.
        binding.sortText.setText((CharSequence) sortLabels.get(Math.max(0, sortKeys.indexOf(AppConfig.myAlbumSort))));
        loadPage(true);
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    /**
     * Loads a page of the album's tracks; reset starts again at page 1 (ObserverDispatch 19 shows
     * it).
     */
    public void loadPage(boolean reset) {
        if (reset) pageCount = 1;
        requestedPage = pageCount;
        loading = true;
        binding.progressBar.setVisibility(View.VISIBLE);
        viewModel.getMyAlbumDetail(albumId, requestedPage).observe(getViewLifecycleOwner(), new ObserverDispatch(19, this));
    }

    /**
     * Takes the album's image and colour from the loaded album.
     */
    public void bindHeader() {
        albumInfo.image = album.thumbnailUrl;
        // An empty icon URL falls back to the full image as the default picture.
        albumInfo.defaultImage = album.iconUrl.isEmpty() ? album.imageUrl : album.iconUrl;
        albumInfo.backgroundColor = album.backgroundColor;
        updateView();
    }

    /**
     * Shows the album's own image, or its default image on its colour.
     */
    public void updateView() {
        if (binding == null) return;
        // mutate() gives this view its own drawable state, so changing its colour does not affect
        // other users of the same resource.
        GradientDrawable background = (GradientDrawable) activity.getDrawable(R.drawable.bg_thumb_rounded_8).mutate();
        try {
            // backgroundColor is parsed as a colour string such as #RRGGBB; a value parseColor
            // rejects with IllegalArgumentException falls back to black.
            background.setColor(Color.parseColor(albumInfo.backgroundColor));
        } catch (IllegalArgumentException e) {
            background.setColor(Color.BLACK);
        }
        binding.imageContainer.setBackground(background);
        // own is true when the album has its own image. The GlideImageListener gets 0 in that
        // case, or 1 for the default picture.
        boolean own = !albumInfo.image.isEmpty();
        Glide.with(this).load(own ? albumInfo.image : albumInfo.defaultImage).listener(new GlideImageListener(this, own ? 0 : 1))
                .placeholder(R.drawable.layer_album_artist_empty_background).into(binding.coverImage);
    }

    private void deleteChecked() {
        // An Iterator lets checked rows be removed during the loop without a
        // ConcurrentModificationException.
        Iterator iterator = tracks.iterator();
        while (iterator.hasNext()) {
            if (((MediaItem) iterator.next()).selected) {
                iterator.remove();
                modified = true;
            }
        }
        // No checked rows remain after deletion, so the select-all box is cleared.
        binding.selectAllCheck.setChecked(false);
        adapter.notifyDataSetChanged();
        binding.emptyView.setVisibility(tracks.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder holder) {
        touchHelper.startDrag(holder);
    }

    @Override
    public void onSelectionChanged() {
        // Starts false for an empty list, so the box is not ticked when there are no tracks.
        // Otherwise it stays true only if every track is checked.
        boolean all = !tracks.isEmpty();
        for (Object track : tracks) all &= ((MediaItem) track).selected;
        binding.selectAllCheck.setChecked(all);
    }

    @Override
    public void run() {
        save();
    }

    private void save() {
        String title = binding.nameEdit.getText().toString().trim();
        ArrayList<Integer> ids = new ArrayList<>();
        // Ids are taken in the list's current order, so drags made here set the order sent; ids 5,
        // 2 and 9 become "5,2,9".
        for (Object track : tracks) ids.add(((MediaItem) track).id);
        // The request carries the app and device fields from ApiRepository and ApiConstants plus
        // the session token. The lambda passed to ChatFragmentRef.call pops back to the previous
        // screen.
        ChatFragmentRef.call(activity, ApiRepository.getInstance().service.updateMyAlbum(ApiRepository.APP, ApiRepository.OS, ApiRepository.VERSION, ApiConstants.lang,
                ApiConstants.carrier, ApiConstants.mcc, ApiConstants.getConnection(), PreferenceUtil.getToken(), albumId, title,
                binding.descriptionEdit.getText().toString().trim(), TextUtils.join(",", ids)), () -> AppInstance.getNavigator().popBackStack());
    }

    /**
     * Sends a picked or shot image as the album's image (AlbumEditObserver 0 shows it).
     */
    public void uploadImage(Uri uri) {
        // The cache file name is fixed, so each upload overwrites the previous copy.
        File file = new File(activity.getCacheDir(), "album_image.jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies 8 KB at a time until read returns -1. A null stream from the resolver writes
            // nothing and leaves an empty file.
            for (int n; in != null && (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (IOException e) {
            // If reading or writing fails, ChatFragmentRef.onReply is called with nulls and
            // nothing is uploaded.
            ChatFragmentRef.onReply(activity, null, null);
            return;
        }
        // The form repeats the app and device fields and the token, adds album_id, and attaches
        // the cached file as the image part under its file name.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("os", ApiRepository.OS).addFormDataPart("version", ApiRepository.VERSION).addFormDataPart("lang", ApiConstants.lang)
                .addFormDataPart("carrier", ApiConstants.carrier).addFormDataPart("mcc", ApiConstants.mcc).addFormDataPart("connection", ApiConstants.getConnection())
                .addFormDataPart("private", PreferenceUtil.getToken()).addFormDataPart("album_id", String.valueOf(albumId))
                .addFormDataPart("image", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file)).build();
        AlbumEditObserver observer = new AlbumEditObserver(this, 0);
        // The upload runs on the io scheduler, and its result is delivered on the main thread to
        // the AlbumEditObserver tagged 0.
        ApiRepository.getInstance().service.uploadAlbumImage(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        // The observer is kept in disposable, the handle to this subscription.
        disposable = observer;
    }
}
