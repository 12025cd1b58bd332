/*
 * Shows one inquiry thread, or a blank new inquiry when master_no is 0, and sends text or
 * attachments as multipart posts. onCreateView reads the arguments. onViewCreated computes an item
 * width, loads either the thread detail or the category list into a LiveData, and wires the send,
 * image and file buttons. sendInquiry builds a form of app and device fields, the token and either
 * the thread number or the category number, then adds text or files. It posts the form on the io
 * scheduler and handles the reply on the main thread. A decor-view insets listener stays in place
 * until onDetach.
 */
package io.zenderen.zenderen.fragment;

import prefs.PreferenceUtil;

import app.observer.ActionClickListener;
import listeners.DismissClickListener;
import app.observer.InputTextWatcher;

import adapters.InquiryAdapter;

import config.ApiConstants;

import bindings.InquiryDetailBinding;

import app.listeners.BaseFragment;
import ui.DetailClickListener;
import ui.FragmentCallback;
import ui.InquiryDetailObserver;
import ui.ReloadListener;
import ui.SendObserver;

import core.ApiCallback;
import core.AppInstance;

import handlers.OnBackPressedHandler;

import network.ApiService;

import repository.ApiRepository;

import logging.Logger;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import app.observer.InquiryThreadObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.CommonUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.InquiryMessage;
import io.zenderen.zenderen.models.NavigationEvent;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class InquiryDetailFragment extends BaseFragment implements OnBackPressedHandler {

    /**
     * Only valid between onCreateView and onDestroyView.
     */
    public InquiryDetailBinding binding;

    /**
     * sendInquiry calls this with no null check, so it must be assigned before any send.
     */
    public InquiryAdapter attachAdapter;
    /**
     * masterNo comes from "master_no" and is 0 when that key is absent, which marks a new inquiry.
     * categoryNo is sent only in that case.
     */
    public int masterNo, categoryNo;
    /**
     * isSending is set to true at the start of every sendInquiry call.
     */
    public boolean isMaster, isSending = false;
    public String initialInquiry;
    public ArrayList<InquiryMessage> items = new ArrayList<>();
    /**
     * Holds at most one video Uri set aside by sendInquiry, because the list is cleared before
     * each add.
     */
    public final ArrayList<Uri> pendingUris = new ArrayList<>();

    /**
     * Both launchers are registered in field initializers, during construction, which the Activity
     * Result API requires before the fragment is started. The multiple-content result goes to
     * FragmentCallback with index 0.
     */
    public final ActivityResultLauncher imageLauncher = registerForActivityResult(new ActivityResultContracts.GetMultipleContents(), new FragmentCallback(this, 0));

    public final ActivityResultLauncher fileLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FragmentCallback(this, 1));

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
        mainActivity.backPressedHandler = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        mainActivity.backPressedHandler = this;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Passing null undoes the listener registered on the decor view in onViewCreated.
        ViewCompat.setOnApplyWindowInsetsListener(requireActivity().getWindow().getDecorView(), null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CommonUtils.logScreen(activity, "1:1문의_문의상세", "InquiryDetail");
        // Returning null creates no view, so the framework never calls onViewCreated and binding
        // stays null.
        if(getArguments() == null) return null;
        masterNo = getArguments().getInt("master_no");
        categoryNo = getArguments().getInt("category_no");
        initialInquiry = getArguments().getString("init_inquiry");
        // Set only here, so it keeps recording whether the fragment opened with no thread number.
        isMaster = masterNo == 0;

        binding = InquiryDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        binding.messageList.setLayoutManager(new LinearLayoutManager(activity));
        // A single watcher on the message input, with mode 1.
        binding.inputText.addTextChangedListener(new InputTextWatcher(this, binding.inputText, 1));

        // screen width minus the doubled sizes of four dimensions
        int typeWidth = CommonUtils.screenWidthPx(activity);
        float imgWidth = getResources().getDimension(R.dimen.img_full_size) * 2.0F;
        float closeSize = getResources().getDimension(R.dimen.close_icon_m_size) * 2.0F;
        float padding = getResources().getDimension(2131165486) * 2.0F;
        float margin = getResources().getDimension(2131165494) * 2.0F;
        // The doubled dimensions are summed as floats and truncated once. Example: on a 1080 px
        // screen, doubled sizes adding up to 300.6 give 1080 - 300 = 780.
        int width = typeWidth - (int) (imgWidth + closeSize + padding + margin);

        // Registered on the activity's decor view, so it outlives this fragment's view until
        // onDetach.
        ViewCompat.setOnApplyWindowInsetsListener(activity.getWindow().getDecorView(), new FragmentCallback(this, 2));

        if(masterNo > 0){
            String token = PreferenceUtil.getToken();
            ApiRepository repository = viewModel.apiRepository;
            MutableLiveData detail = new MutableLiveData();
            // InquiryThreadObserver fills detail from the thread response, and the observer below
            // renders it with the computed width in mode 0.
            repository.apiService.getInquiryDetail(token, masterNo).subscribe(new InquiryThreadObserver(repository, activity, detail, 10));
            detail.observe(getViewLifecycleOwner(), new InquiryDetailObserver(this, width, 0));
        } else {
            String token = PreferenceUtil.getToken();
            ApiRepository repository = viewModel.apiRepository;
            LiveData categories = new MutableLiveData();
            repository.apiService.getInquiryCategories(token).subscribe(new ApiCallback(activity, categories, 4, false));
            // For a new inquiry the same observer class runs in mode 1 on the category list, and
            // the input row is shown at once.
            categories.observe(getViewLifecycleOwner(), new InquiryDetailObserver(this, width, 1));
            binding.statusLayout.setVisibility(View.GONE);
            binding.inputLayout.setVisibility(View.VISIBLE);
        }

        binding.sendButton.setOnClickListener(new DetailClickListener(this, 0));

        binding.imageButton.setOnClickListener(new DetailClickListener(this, 1));
        binding.fileButton.setOnClickListener(new DetailClickListener(this, 2));
    }

    /**
     * isImageList picks attachments over text. A non-null progressBody is sent as the only
     * attachment, named after the first Uri's last path segment, so the list must then have at
     * least one item. Otherwise each Uri is copied to the cache and attached.
     */
    public final void sendInquiry(boolean isImageList, List imgOrVideoList, RequestBody progressBody) {
        isSending = true;
        // The adapter's reload listener is replaced before each post.
        attachAdapter.setReloadListener(new ReloadListener(0, this));
        // The input is read and trimmed on every call but sent only when isImageList is false. A
        // null editable throws here.
        String inputText = Objects.requireNonNull(binding.inputText.getText()).toString().trim();

        MultipartBody.Builder requestDTO = new MultipartBody.Builder();
        requestDTO.setType(MultipartBody.FORM);
        requestDTO.addFormDataPart("app", "A2O");
        requestDTO.addFormDataPart("os", "a");
        requestDTO.addFormDataPart("version", "1.0.3");
        requestDTO.addFormDataPart("lang", ApiConstants.lang);
        requestDTO.addFormDataPart("carrier", ApiConstants.carrier);
        requestDTO.addFormDataPart("mcc", ApiConstants.mcc);
        requestDTO.addFormDataPart("connection", CommonUtils.getConnection());
        // The stored login token is sent under the "private" key.
        requestDTO.addFormDataPart("private", PreferenceUtil.getToken());
        requestDTO.addFormDataPart("os_version", "Android " + Build.VERSION.RELEASE);
        // Exactly one of master_no and category_no is sent, depending on whether a thread exists.
        if(masterNo > 0) requestDTO.addFormDataPart("master_no", String.valueOf(masterNo));
        else requestDTO.addFormDataPart("category_no", String.valueOf(categoryNo));

        if(isImageList) {
            // A LOADING placeholder is appended to items while the attachments upload.
            InquiryMessage a = new InquiryMessage(); a.type = "LOADING";
            items.add(a);
            attachAdapter.notifyItemInserted(items.size());

            if(progressBody != null) {
                requestDTO.addFormDataPart("attach[]", ((Uri) imgOrVideoList.get(0)).getLastPathSegment(), progressBody);
            } else {
                for (int i = 0; i < imgOrVideoList.size(); i++) {

                    try {
                        // copyToCache can throw IOException. The catch is per item, so a failed
                        // copy drops only that file.
                        File file = CommonUtils.copyToCache(activity, (Uri) imgOrVideoList.get(i));
                        // with several files, a video is set aside instead of attached
                        if(CommonUtils.isVideoFile(file.getName()) && imgOrVideoList.size() >= 2) {
                            // Example: for [image, video, image], two files are attached and the
                            // video Uri stays in pendingUris. A single video in a one-item list is
                            // attached normally.
                            pendingUris.clear();
                            pendingUris.add((Uri) imgOrVideoList.get(i));
                            continue;
                        }

                        // Every file goes under the same "attach[]" key, with media type
                        // multipart/form-data.
                        requestDTO.addFormDataPart("attach[]", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
                    } catch (IOException e) {
                        // If the exception has no message, requireNonNull throws
                        // NullPointerException out of sendInquiry.
                        Logger.log(Objects.requireNonNull(e.getMessage()));
                    }
                }
            }
        } else requestDTO.addFormDataPart("text", inputText);

        // SendObserver receives isImageList, so the reply is handled according to the kind of
        // send.
        MultipartBody body = requestDTO.build();
        ((ApiService) viewModel.apiRepository.apiService).postInquiry(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SendObserver(this, isImageList, 0));
    }

    @Override
    public final void onBackPressed() {
        // For an existing thread, popBackStack() is called once, and a second time when
        // isMaster is set. The event is posted first, only if an initial inquiry was passed.
        if(masterNo > 0){
            if(initialInquiry != null && !initialInquiry.isEmpty())
                listViewModel.postEvent(new NavigationEvent(true));
            AppInstance.getInstance().getNavigator().popBackStack();
            if(isMaster)
                AppInstance.getInstance().getNavigator().popBackStack();
        } else {
            // For a new inquiry, leaving needs confirmation. The positive button runs
            // ActionClickListener mode 2, and the negative button only dismisses the dialog.
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
            builder.setMessage(getResources().getString(R.string.inquiry_exit_title));
            builder.setPositiveButton(getResources().getString(R.string.alert_confirm), new ActionClickListener(2, this));
            builder.setNegativeButton(activity.getResources().getString(R.string.alert_cancel), new DismissClickListener(1));
            builder.show();
        }
    }
}
