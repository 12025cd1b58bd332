/*
 * Lists the products of a shop category page by page. The view reads category_no, attaches a
 * MediaPagerAdapter of kind 3 whose items are this fragment's products list, shows the label of
 * the current AppConfig.shopSort and loads page 1. loadProducts fetches one page through
 * ApiRepository.load, clearing the list first on a reset and appending otherwise, then refreshes
 * the adapter and the empty view. The sort button opens SortDialogHelper with the shared key and
 * label lists and the current sort.
 */
package io.zenderen.zenderen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;

import adapter.MediaPagerAdapter;
import app.dialogs.SortDialogHelper;
import app.listeners.BaseFragment;
import bindings.ShopCategoryProductBinding;
import app.util.CommonUtils;
import config.AppConfig;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.Album;
import repository.ApiRepository;

/**
 * The products of a shop category ("category_no") in the sort of AppConfig.shopSort.
 */
public class ShopCategoryProductFragment extends BaseFragment {
    /**
     * Parallel to sortLabels: the key at index i names the sort whose label sits at index i.
     */
    public static final ArrayList sortKeys = new ArrayList<>(Arrays.asList("regist", "title", "release"));
    /**
     * Filled from string resources on the first onCreateView and then shared by every instance, so
     * the labels keep the language in effect at that first fill.
     */
    public static final ArrayList sortLabels = new ArrayList();
    public ShopCategoryProductBinding binding;
    public int categoryNo, page;
    public ArrayList<Album> products = new ArrayList<>();
    public MediaPagerAdapter adapter;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CommonUtils.logScreen(activity, "상품목록", "ShopCategoryProduct");
        if (sortLabels.isEmpty()) {
            sortLabels.addAll(Arrays.asList(getString(R.string.sort_regist), getString(R.string.sort_title), getString(R.string.sort_release)));
        }
        binding = ShopCategoryProductBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Missing arguments give category 0, and a Bundle without the key also gives 0.
        categoryNo = getArguments() == null ? 0 : getArguments().getInt("category_no");
        adapter = new MediaPagerAdapter(3);
        // The adapter shares this list, so changes to products show once the adapter is notified.
        adapter.items = products;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);
        // An unknown sort key makes indexOf return -1, which max turns into 0, so the first label,
        // the one for "regist", is shown.
        binding.sortText.setText((CharSequence) sortLabels.get(Math.max(0, sortKeys.indexOf(AppConfig.shopSort))));
        binding.sortButton.setOnClickListener(v -> SortDialogHelper.show(activity, this, sortKeys, sortLabels, AppConfig.shopSort));
        loadProducts(true);
    }

    /**
     * reset reloads from the first page; otherwise the next page is appended.
     */
    public final void loadProducts(boolean reset) {
        // Page numbers start at 1: a reset goes to 1 and each later call adds one (1, 2, 3, ...).
        // The number advances before the response arrives.
        page = reset ? 1 : page + 1;
        ApiRepository.<ArrayList<Album>>load(viewModel.disposables, viewModel.apiRepository.service.getShopProducts(categoryNo, AppConfig.shopSort, page),
                new TypeToken<ArrayList<Album>>() {}.getType()).observe(getViewLifecycleOwner(), list -> {
            // The list is cleared in the callback rather than before the request, so the old rows
            // stay visible until the new page arrives.
            if (reset) {
                products.clear();
            }
            // A null result adds nothing but still refreshes the adapter and the empty view.
            if (list != null) {
                products.addAll(list);
            }
            adapter.notifyDataSetChanged();
            binding.emptyView.setVisibility(products.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }
}
