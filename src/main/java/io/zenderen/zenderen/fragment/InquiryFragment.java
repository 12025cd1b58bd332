package io.zenderen.zenderen.fragment;

import prefs.PreferenceUtil;

import results.ResultCallback;

import data.ArtistQuery;
import data.InquiryDao;

import bindings.InquiryBinding;

import api.ApiService;

import repository.ApiRepository;

import callbacks.InquiryListCallback;

import config.AppConfig;

import Z.d_2;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.G_2;

import app.listeners.BaseFragment;
import ui.InquiryClickListener;
import ui.InquiryListObserver;
import listeners.SimpleClickListener;

import com.google.android.gms.internal.measurement.s1_2;

import g.a_2;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.database.AppDatabase_Impl;

import java.util.List;

import o0.x_2;

/**
 * Lists inquiries, switching between the current list and the old list with showList.
 */
public class InquiryFragment extends BaseFragment {

    public InquiryBinding binding;
    public int masterNo = 0;
    public boolean showList = true, isAnswered = false, isClosed = false, isLoading = true, isRefreshing = true;

    public x_2 launcher;
    public G_2 liveInquiries;
    public List inquiries;

    @Override
    public final void B() {
        a0 = true;
        binding = null;
    }

    @Override
    public final void G() {
        a0 = true;
    }

    @Override
    public final View z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        s1_2.W(activity, "1:1문의", "Inquiry");
        InquiryDao dao = appController.database.inquiryDao();
        String email = AppConfig.getInstance().getEmail();
        // inquiries is filled from the app database for the stored email before the binding
        // exists.
        inquiries = (List) A2.G_2.w((AppDatabase_Impl) dao.database, true, false, new ArtistQuery(email, 0));
        binding = (InquiryBinding) d_2.b(inflater, 2131558529, container, false);
        return binding.y;
    }

    @Override
    public final void K(View view, Bundle savedInstanceState) {
        // Without arguments masterNo stays 0.
        if(A != null) {
            masterNo = A.getInt("master_no");
            S(null);
        }

        launcher = (x_2) N(new a_2(4), new ResultCallback(26, this));
        binding.noticeLayout.setVisibility(View.GONE);
        showList = true;
        updateVisibility();

        // the text between { and } is set in bold
        String getText = o().getString(R.string.inquiry_info_message);
        int indexOfBracketStart = getText.indexOf("{");
        int indexOfBracketEnd = getText.indexOf("}");
        SpannableString str = new SpannableString(getText.replace("{", ""));
        str = new SpannableString(str.toString().replace("}", ""));
        // The string must contain both braces, with { not at index 0. Otherwise the start offset
        // is negative and setSpan throws. Only the first { and the first } set the offsets, but
        // every brace is removed.
        str.setSpan(new StyleSpan(Typeface.BOLD), indexOfBracketStart - 1, indexOfBracketEnd - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.infoText.setText(str);
        binding.loadingView.setVisibility(View.VISIBLE);

        String email = AppConfig.getInstance().getEmail();
        String token = PreferenceUtil.getToken();
        ApiRepository repository = viewModel.apiRepository;
        G_2 inquiryData = new G_2();
        ((ApiService) repository.apiService).getInquiries(token, 1).s(new InquiryListCallback(repository, activity, appController.database, email, inquiryData));
        inquiryData.e(p(), new InquiryListObserver(this, 0));

        // Cleared right after the request starts, so from here on only isLoading holds back the
        // lists.
        isRefreshing = false;
        updateBanner();
        updateVisibility();

        binding.writeButton.setOnClickListener(new SimpleClickListener(4));
        binding.faqButton.setOnClickListener(new SimpleClickListener(5));

        binding.oldInquiryButton.setOnClickListener(new InquiryClickListener(this, 0));
        binding.switchButton.setOnClickListener(new InquiryClickListener(this, 1));
    }

    /**
     * The loading view stays visible while either isLoading or isRefreshing is true.
     */
    public final void updateBanner() {
        binding.loadingView.setVisibility(isLoading || isRefreshing ? View.VISIBLE : View.GONE);
    }

    /**
     * While either flag is set, every list, placeholder and button is hidden. Otherwise showList
     * picks one group and hides the other. In that group, isAnswered or isClosed chooses between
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
            binding.inquiryList.setVisibility(isAnswered ? View.VISIBLE : View.GONE);
            binding.emptyInquiryView.setVisibility(isAnswered ? View.GONE : View.VISIBLE);
            binding.writeButton.setVisibility(isAnswered ? View.VISIBLE : View.GONE);
            binding.oldInquiryList.setVisibility(View.GONE);
            binding.emptyOldInquiryView.setVisibility(View.GONE);
            binding.oldInquiryButton.setVisibility(View.GONE);
        } else {
            binding.inquiryList.setVisibility(View.GONE);
            binding.emptyInquiryView.setVisibility(View.GONE);
            binding.writeButton.setVisibility(View.GONE);
            binding.oldInquiryList.setVisibility(isClosed ? View.VISIBLE : View.GONE);
            binding.emptyOldInquiryView.setVisibility(isClosed ? View.GONE : View.VISIBLE);
            binding.oldInquiryButton.setVisibility(isClosed ? View.VISIBLE : View.GONE);
        }
    }
}
