/*
 * Shows the user's inquiries in two groups, open and closed, with a loading view and a bold info
 * message. onCreateView reads the cached inquiries for the configured email from the local DAO.
 * onViewCreated requests page 1 from the API, and InquiryListCallback receives the database and
 * the email along with the LiveData that InquiryListObserver watches. Five flags (showList,
 * hasOpen, hasClosed, isLoading, isRefreshing) decide what updateBanner and updateVisibility show,
 * and both methods must be called again after a flag changes.
 */
package io.zenderen.zenderen.fragment;

import prefs.PreferenceUtil;

import results.ResultCallback;

import io.zenderen.zenderen.database.InquiryDao;

import bindings.InquiryBinding;

import network.ApiService;

import repository.ApiRepository;

import callbacks.InquiryListCallback;

import config.AppConfig;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.MutableLiveData;

import app.listeners.BaseFragment;
import ui.InquiryClickListener;
import ui.InquiryListObserver;
import listeners.SimpleClickListener;

import app.util.CommonUtils;

import io.zenderen.zenderen.R;

import java.util.List;

public class InquiryFragment extends BaseFragment {

    public InquiryBinding binding;
    /**
     * Read once from the "master_no" argument. If no argument is present, it keeps its current
     * value.
     */
    public int masterNo = 0;
    /**
     * isLoading starts true and nothing here clears it. isRefreshing is cleared once the request
     * has started.
     */
    public boolean showList = true, hasOpen = false, hasClosed = false, isLoading = true, isRefreshing = true;

    /**
     * Registered in onViewCreated, and its results go to ResultCallback with index 26.
     */
    public ActivityResultLauncher launcher;
    public MutableLiveData liveInquiries;
    /**
     * Filled from the DAO by email in onCreateView, before the network result arrives.
     */
    public List inquiries;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CommonUtils.logScreen(activity, "1:1문의", "Inquiry");
        InquiryDao dao = appController.database.inquiryDao();
        String email = AppConfig.getInstance().getEmail();
        inquiries = dao.getInquiriesByEmail(email);
        binding = InquiryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        if(getArguments() != null) {
            masterNo = getArguments().getInt("master_no");
            // Clearing the arguments stops a later view creation from reading master_no again.
            setArguments(null);
        }

        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(26, this));
        binding.noticeLayout.setVisibility(View.GONE);
        showList = true;
        // isLoading is still true here, so this call hides every list and button.
        updateVisibility();

        // the text between { and } is set in bold
        String getText = getResources().getString(R.string.inquiry_info_message);
        // Example: "ab{cd}ef" gives start 2 and end 5. Once both braces are removed the text is
        // "abcdef", and the span from 2 to 4 (end exclusive) covers "cd". The -1 makes up for the
        // removed "{".
        int indexOfBracketStart = getText.indexOf("{");
        int indexOfBracketEnd = getText.indexOf("}");
        SpannableString str = new SpannableString(getText.replace("{", ""));
        str = new SpannableString(str.toString().replace("}", ""));
        // The string must contain both braces, { before }, or setSpan throws. Only the first { and
        // the first } set the offsets, but every brace is removed.
        str.setSpan(new StyleSpan(Typeface.BOLD), indexOfBracketStart, indexOfBracketEnd - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.infoText.setText(str);
        binding.loadingView.setVisibility(View.VISIBLE);

        String email = AppConfig.getInstance().getEmail();
        String token = PreferenceUtil.getToken();
        ApiRepository repository = viewModel.apiRepository;
        MutableLiveData inquiryData = new MutableLiveData();
        ((ApiService) repository.apiService).getInquiries(token, 1).subscribe(new InquiryListCallback(repository, activity, appController.database, email, inquiryData));
        inquiryData.observe(getViewLifecycleOwner(), new InquiryListObserver(this, 0));

        isRefreshing = false;
        // With isLoading still true, the loading view stays visible and every list stays hidden
        // until that flag is cleared and these methods run again.
        updateBanner();
        updateVisibility();

        // Both write buttons share the same SimpleClickListener mode 4.
        binding.writeButton.setOnClickListener(new SimpleClickListener(4));
        binding.emptyWriteButton.setOnClickListener(new SimpleClickListener(4));
        binding.faqButton.setOnClickListener(new SimpleClickListener(5));

        binding.oldInquiryButton.setOnClickListener(new InquiryClickListener(this, 0));
        // The old-inquiry button and the switch button use the same listener class, in modes 0 and
        // 1.
        binding.switchButton.setOnClickListener(new InquiryClickListener(this, 1));
    }

    public final void updateBanner() {
        // The loading view shows while either flag is set.
        binding.loadingView.setVisibility(isLoading || isRefreshing ? View.VISIBLE : View.GONE);
    }

    /**
     * While either flag is set, every list, placeholder and button is hidden. Otherwise showList
     * picks one group and hides the other. In that group, hasOpen or hasClosed chooses between
     * the list and its empty view.
     */
    public final void updateVisibility() {
        if(isLoading || isRefreshing) {
            binding.inquiryList.setVisibility(View.GONE);
            binding.emptyInquiryView.setVisibility(View.GONE);
            binding.writeButton.setVisibility(View.GONE);
            binding.oldInquiryList.setVisibility(View.GONE);
            binding.emptyOldInquiryView.setVisibility(View.GONE);
            binding.oldInquiryButton.setVisibility(View.GONE);
            return;
        }
        if(showList) {
            binding.inquiryList.setVisibility(hasOpen ? View.VISIBLE : View.GONE);
            binding.emptyInquiryView.setVisibility(hasOpen ? View.GONE : View.VISIBLE);
            binding.writeButton.setVisibility(hasOpen ? View.VISIBLE : View.GONE);
            binding.oldInquiryList.setVisibility(View.GONE);
            binding.emptyOldInquiryView.setVisibility(View.GONE);
            binding.oldInquiryButton.setVisibility(View.GONE);
        } else {
            binding.inquiryList.setVisibility(View.GONE);
            binding.emptyInquiryView.setVisibility(View.GONE);
            binding.writeButton.setVisibility(View.GONE);
            binding.oldInquiryList.setVisibility(hasClosed ? View.VISIBLE : View.GONE);
            binding.emptyOldInquiryView.setVisibility(hasClosed ? View.GONE : View.VISIBLE);
            binding.oldInquiryButton.setVisibility(hasClosed ? View.VISIBLE : View.GONE);
        }
    }
}
