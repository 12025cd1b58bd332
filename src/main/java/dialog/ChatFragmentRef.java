/*
 * A bottom sheet that lists the member's my albums page by page from the activity-scoped
 * DataRepository and sends the stored media ids to whichever album is tapped. newInstance packs
 * the excluded id and media ids into arguments, and onCreate reads them. onCreateView wires the
 * list and loads page 1, and scrolling to the end loads the next page while more remain. Album
 * calls go through call, which observes on the main thread and passes the reply to onReply.
 */
package dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import adapter.ChatListAdapter;
import app.databinding.MyAlbumListBinding;
import app.observer.ObserverDispatch;
import app.util.AppUtils;
import config.ApiConstants;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.PagedResult;
import io.zenderen.zenderen.models.ResultEntry;
import network.ApiResponse;
import prefs.PreferenceUtil;
import repository.ApiRepository;
import repository.DataRepository;

import java.util.ArrayList;

/**
 * The "add to my album" list: pages through the member's my albums, leaving out the album the
 * tracks come from (excludedId), and adds the media ids to the album tapped.
 */
public class ChatFragmentRef extends BottomSheetDialogFragment {
    /**
     * Holds views only between onCreateView and onDestroyView. load uses it, so load must not run
     * outside that span.
     */
    public MyAlbumListBinding binding;
    /**
     * Set true when load starts. While it is true, the scroll listener requests no further page.
     */
    public boolean loading;
    public int loadedPage;
    /**
     * Records the page load last asked for, while the scroll listener asks for loadedPage + 1.
     */
    public int requestedPage = 1;
    public PagedResult result;
    /**
     * Passed to the adapter and compared with result.totalCount to decide whether more pages
     * remain.
     */
    public final ArrayList entries = new ArrayList();
    public int excludedId;
    public String mediaIds = "";
    public ChatListAdapter adapter;
    public DataRepository viewModel;

    /**
     * The values travel in the fragment arguments so they are restored when the framework
     * recreates the fragment.
     */
    public static ChatFragmentRef newInstance(int excludedId, String mediaIds) {
        ChatFragmentRef dialog = new ChatFragmentRef();
        Bundle args = new Bundle();
        args.putInt("excludedId", excludedId);
        args.putString("mediaIds", mediaIds);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        excludedId = requireArguments().getInt("excludedId");
        // A missing mediaIds argument falls back to an empty string.
        mediaIds = requireArguments().getString("mediaIds", "");
        // Scoped to the activity, so every fragment using that activity's provider gets the same
        // DataRepository instance.
        viewModel = new ViewModelProvider(requireActivity()).get(DataRepository.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = MyAlbumListBinding.inflate(inflater, container, false);
        adapter = new ChatListAdapter(entries, this::addToAlbum);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // Loads more only when no load is running, a result has arrived, fewer entries
                // than totalCount are held, and the list cannot scroll further down. For example,
                // with totalCount 45 and 20 entries at the bottom, this requests loadedPage + 1.
                if (!loading && result != null && entries.size() < result.totalCount && !view.canScrollVertically(1)) load(loadedPage + 1);
            }
        });
        binding.closeButton.setOnClickListener(v -> dismiss());
        // The first page is requested as soon as the view exists.
        load(1);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Drops the view references because the fragment can outlive its view.
        binding = null;
        super.onDestroyView();
    }

    public void load(int page) {
        loading = true;
        requestedPage = page;
        binding.progressBar.setVisibility(View.VISIBLE);
        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed. Results go to ObserverDispatch.
        viewModel.getMyAlbums(page).observe(getViewLifecycleOwner(), new ObserverDispatch(4, this));
    }

    /**
     * Adds the media ids to the tapped album; the server's message is shown and the list closes.
     */
    public void addToAlbum(ResultEntry entry) {
        // dismissAllowingStateLoss is the success action, so the sheet closes even if its state
        // has already been saved.
        call(requireContext(), ApiRepository.getInstance().service.addToMyAlbum(ApiRepository.APP, ApiRepository.OS, ApiRepository.VERSION, ApiConstants.lang,
                ApiConstants.carrier, ApiConstants.mcc, ApiConstants.getConnection(), PreferenceUtil.getToken(), entry.id, mediaIds), this::dismissAllowingStateLoss);
    }

    /**
     * The my-album calls' reply: 00 runs onSuccess after the server's message, 05 asks to log in
     * again, anything else shows the message.
     */
    public static void onReply(Context context, ApiResponse response, Runnable onSuccess) {
        // Code 05 opens the session-expired dialog and returns, with no toast and no success
        // action.
        if (response != null && AppUtils.isSuccessCode05(response)) {
            AppUtils.showSessionExpiredDialog(context);
            return;
        }
        // A null response stands for a failed request and shows the generic server error.
        String message = response == null ? context.getString(R.string.err_serve) : response.getMessage();
        if (message != null && !message.isEmpty()) Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        // onSuccess runs after the toast, and only for a non-null response that
        // ApiRepository.isSuccess accepts.
        if (response != null && ApiRepository.isSuccess(response) && onSuccess != null) onSuccess.run();
    }

    /**
     * Runs a my-album call and hands its reply to onReply.
     */
    public static void call(Context context, Single<ApiResponse> request, Runnable onSuccess) {
        // Results are observed on the main thread so toasts and dialogs run there. An error is
        // passed on as a null response with no success action, so it produces only the error
        // toast.
        request.observeOn(AndroidSchedulers.mainThread()).subscribe(response -> onReply(context, response, onSuccess), error -> onReply(context, null, null));
    }
}
