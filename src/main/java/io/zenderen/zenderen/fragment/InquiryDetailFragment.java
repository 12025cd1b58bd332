package io.zenderen.zenderen.fragment;

import prefs.PreferenceUtil;

import app.observer.ActionClickListener;
import listeners.DismissClickListener;
import app.observer.InputTextWatcher;

import E8.A_2;
import E8.B_2;
import E8.w_2;

import adapters.FragmentHolder;

import config.ApiConstants;
import config.AppConfig;

import J2.f_2;

import bindings.InquiryDetailBinding;

import app.listeners.BaseFragment;
import ui.DetailClickListener;
import ui.FragmentCallback;
import ui.MovableAdapter;
import ui.ReloadListener;
import ui.SendObserver;

import core.ApiCallback;
import core.AppInstance;

import handlers.OnBackPressedHandler;

import api.ApiService;

import repository.ApiRepository;

import logging.Logger;

import R.H_2;

import Z.d_2;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.session.u_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.D_2;
import androidx.lifecycle.G_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import c5.b_2;

import com.google.android.gms.internal.measurement.s1_2;

import g.a_2;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.models.InquiryMessage;
import io.zenderen.zenderen.models.NavigationEvent;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import o0.x_2;

/**
 * One inquiry thread. A master_no of 0 or absent means a new inquiry: isMaster is set, the
 * category list loads, and the input area is shown at once. A positive master_no loads the
 * existing thread.
 */
public class InquiryDetailFragment extends BaseFragment implements OnBackPressedHandler {

    public InquiryDetailBinding binding;

    public FragmentHolder attachAdapter;
    public int masterNo, categoryNo;
    public boolean isMaster, isSending = false;
    public String initialInquiry;
    public ArrayList<InquiryMessage> items = new ArrayList<>();
    public final ArrayList<Uri> pendingUris = new ArrayList<>();

    public AppController appController2;

    public final x_2 imageLauncher = (x_2) N(new a_2(0), new FragmentCallback(this, 0));

    public final x_2 fileLauncher = (x_2) N(new a_2(4), new FragmentCallback(this, 1));

    @Override
    public final void B() {
        a0 = true;
        binding = null;
        // Back presses stop being routed here once the view is released.
        mainActivity.backPressedHandler = null;
    }

    @Override
    public final void G() {
        a0 = true;
        mainActivity.backPressedHandler = this;
    }

    @Override
    public final void C() {
        a0 = true;
        // Passing null undoes the listener registered on the decor view in K.
        H_2.m(O().getWindow().getDecorView(), null);
    }

    @Override
    public final View z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        s1_2.W(activity, "1:1문의_문의상세", "InquiryDetail");
        // With no arguments the method returns null before anything is read or inflated. Absent
        // keys make getInt return 0, which selects the new-inquiry path.
        if(A == null) return null;
        masterNo = A.getInt("master_no");
        categoryNo = A.getInt("category_no");
        initialInquiry = A.getString("init_inquiry");
        isMaster = masterNo == 0;

        appController2 = (AppController) this.activity.getApplication();

        binding = (InquiryDetailBinding) d_2.b(inflater, 2131558531, container, false);
        return binding.y;
    }

    @Override
    public final void K(View view, Bundle savedInstanceState) {
        binding.messageList.setLayoutManager(new LinearLayoutManager(1));
        binding.inputText.addTextChangedListener(new InputTextWatcher(this, binding.inputText, 1));

        // screen width minus the doubled sizes of four dimensions
        int typeWidth = s1_2.x(activity);
        float imgWidth = o().getDimension(R.dimen.img_full_size) * 2.0F;
        float closeSize = o().getDimension(R.dimen.close_icon_m_size) * 2.0F;
        float padding = o().getDimension(2131165486) * 2.0F;
        float margin = o().getDimension(2131165494) * 2.0F;
        // The float sum is truncated once, after adding. Example: screen 1080, dimensions 40, 24,
        // 16 and 8 give 2 * 88 = 176, so width = 904.
        int width = typeWidth - (int) (imgWidth + closeSize + padding + margin);

        H_2.m(activity.getWindow().getDecorView(), new FragmentCallback(this, 2));

        if(masterNo > 0){
            String token = PreferenceUtil.getToken();
            ApiRepository repository = viewModel.apiRepository;
            G_2 detail = new G_2();
            ((ApiService) repository.apiService).getInquiryDetail(token, masterNo).s(new u_2(repository, activity, detail, 10));
            detail.e(p(), new MovableAdapter(this, width, 0));
        } else {
            String token = PreferenceUtil.getToken();
            ApiRepository repository = viewModel.apiRepository;
            D_2 categories = new G_2();
            ((ApiService) repository.apiService).getInquiryCategories(token).s(new ApiCallback(activity, categories, 4, false));
            categories.e(p(), new MovableAdapter(this, width, 1));
            binding.statusLayout.setVisibility(View.GONE);
            binding.inputLayout.setVisibility(View.VISIBLE);
        }

        binding.sendButton.setOnClickListener(new DetailClickListener(this, 0));

        binding.imageButton.setOnClickListener(new DetailClickListener(this, 1));
        binding.fileButton.setOnClickListener(new DetailClickListener(this, 2));
    }

    /**
     * A request carries either trimmed text or attachments, never both. attachAdapter is
     * dereferenced at once, so it must be set before this runs.
     */
    public final void sendInquiry(boolean isImageList, List imgOrVideoList, B_2 mProgressListener) {
        isSending = true;
        attachAdapter.setReloadListener(new ReloadListener(0, this));
        String inputText = Objects.requireNonNull(binding.inputText.getText()).toString().trim();

        u_2 requestDTO = new u_2(1, (byte) 0);
        requestDTO.L(w_2.f);
        requestDTO.l("app", "A2O");
        requestDTO.l("os", "a");
        requestDTO.l("version", "1.0.3");
        requestDTO.l("lang", ApiConstants.lang);
        requestDTO.l("carrier", ApiConstants.carrier);
        requestDTO.l("mcc", ApiConstants.mcc);
        requestDTO.l("connection", s1_2.u());
        requestDTO.l("private", AppConfig.getInstance().getPrivateFlag());
        requestDTO.l("os_version", "Android " + Build.VERSION.RELEASE);
        // Exactly one of master_no (reply to a thread) or category_no (new inquiry) is sent.
        if(masterNo > 0) requestDTO.l("master_no", String.valueOf(masterNo));
        else requestDTO.l("category_no", String.valueOf(categoryNo));

        if(isImageList) {
            // A LOADING placeholder row is appended before the upload starts.
            InquiryMessage a = new InquiryMessage(); a.type = "LOADING";
            items.add(a);
            attachAdapter.a.e(items.size(), 1);

            // With a progress listener, only the first entry's path is attached and the rest of
            // the list is ignored.
            if(mProgressListener != null) {
                requestDTO.o("attach[]", ((Uri) imgOrVideoList.get(0)).getPath(), mProgressListener);
            } else {
                for (int i = 0; i < imgOrVideoList.size(); i++) {

                    try {
                        // the file helper throws IOException without declaring it
                        if (false) {
                            throw (IOException) null;
                        }
                        File file = s1_2.B(activity, (Uri) imgOrVideoList.get(i));
                        // with several files, a video is set aside instead of attached
                        if(s1_2.S(file.getName()) && imgOrVideoList.size() >= 2) {
                            // Clearing before adding keeps at most one pending uri. With several
                            // videos, only the last one remains.
                            pendingUris.clear();
                            pendingUris.add((Uri) imgOrVideoList.get(i));
                            continue;
                        }

                        requestDTO.o("attach[]", file.getName(), new A_2(f_2.L("multipart/form-data"), file, 0));
                    } catch (IOException e) {
                        Logger.log(Objects.requireNonNull(e.getMessage()));
                    }
                }
            }
        } else requestDTO.l("text", inputText);

        // The response is handled on the Android main thread, where SendObserver can touch the
        // views.
        w_2 body = requestDTO.p();
        ((ApiService) viewModel.apiRepository.apiService).postInquiry(body)
                .d(Schedulers.b)
                .b(AndroidSchedulers.mainThread())
                .subscribe(new SendObserver(this, isImageList, 0));
    }

    @Override
    public final void onBackPressed() {
        // For an existing thread, the navigator's d() is called once, and a second time when
        // isMaster is set. The event is posted first, only if an initial inquiry was passed.
        if(masterNo > 0){
            if(initialInquiry != null && !initialInquiry.isEmpty())
                listViewModel.postEvent(new NavigationEvent(true));
            AppInstance.getInstance().getNavigator().d();
            if(isMaster)
                AppInstance.getInstance().getNavigator().d();
        } else {
            // A new inquiry is not left directly; a confirmation dialog is shown instead.
            b_2 builder = new b_2(activity);
            builder.a.f = o().getString(R.string.inquiry_exit_title);
            builder.h(o().getString(R.string.done), new ActionClickListener(2, this));
            builder.f(activity.getResources().getString(R.string.cancel), new DismissClickListener(1));
            builder.d();
        }
    }
}
