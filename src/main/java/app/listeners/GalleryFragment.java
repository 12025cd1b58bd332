/*
 * Lists gallery items in a vertical list and in a two-column staggered grid, with an optional tab
 * row that filters by category. onCreateView reads the gallery data from the repository's shared
 * live data, falls back to empty lists, and builds the tabs. It then fills filteredItems and hands
 * that same list to both adapters, so refiltering it changes what both show. position picks which
 * of the two lists is visible, and updateViewMode applies it to the views, the toggle icons and
 * the touch listener. onViewCreated adds layout listeners to both lists and lets the window draw a
 * transparent status bar.
 */
package app.listeners;

import adapters.GalleryAdapter;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.TransitionInflater;

import animations.GalleryItemAnimator;

import app.observer.TabSelectedListener;

import app.util.CommonUtils;
import com.google.android.material.tabs.TabLayout;

import repository.PlayerRepository;

import databinding.GalleryBinding;

import io.zenderen.zenderen.activity.GalleryActivity;
import io.zenderen.zenderen.models.GalleryData;
import io.zenderen.zenderen.models.GalleryItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import widgets.GalleryTouchListener;
import widgets.SpacingDecoration;

public class GalleryFragment extends BaseFragment {
    /**
     * Adapter for the list, built with mode 1; gridAdapter uses mode 0, and both run over
     * filteredItems.
     */
    public GalleryAdapter adapter;
    public GalleryBinding binding;
    public GalleryData galleryData;
    public GalleryAdapter gridAdapter;
    /**
     * Shared backing list of both adapters; filterItems clears and refills it in place rather than
     * replacing it.
     */
    public final ArrayList filteredItems = new ArrayList();
    /**
     * A view mode, not a list index: 0 shows the list and 1 the grid. It is read from the
     * "position" argument in onCreate.
     */
    public int position;
    /**
     * A single touch listener that updateViewMode moves to whichever list is hidden.
     */
    public final GalleryTouchListener scrollListener = new GalleryTouchListener();

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        this.binding.listRecycler.addOnLayoutChangeListener(new GalleryLayoutListener(this, 0));
        this.binding.gridRecycler.addOnLayoutChangeListener(new GalleryLayoutListener(this, 1));
        // Integer.MIN_VALUE is the window flag that lets the app draw the system bar backgrounds,
        // which setStatusBarColor needs in order to take effect; color 0 makes the bar
        // transparent.
        this.activity.getWindow().addFlags(Integer.MIN_VALUE);
        this.activity.getWindow().setStatusBarColor(0);
    }

    /**
     * Refills filteredItems for a tab: index 0 copies all items, and any other index keeps the
     * items whose category equals the text of the tab currently selected in the layout. The index
     * itself is used only for the zero check. With no data or no item list, the filtered list is
     * left as it was. No adapter is notified here.
     */
    public final void filterItems(int tabIndex) {
        GalleryData data = this.galleryData;
        if (data != null) {
            ArrayList arrayList = data.items;
            if (arrayList != null) {
                ArrayList arrayList2 = this.filteredItems;
                arrayList2.clear();
                if (tabIndex == 0) {
                    arrayList2.addAll(arrayList);
                    return;
                }
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    GalleryItem item = (GalleryItem) it.next();
                    String str = item.category;
                    TabLayout tabLayout = this.binding.tabLayout;
                    // The selected tab is looked up again for each item, and a missing tab or
                    // missing tab text throws.
                    TabLayout.Tab selectedTab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
                    Objects.requireNonNull(selectedTab);
                    CharSequence charSequence = selectedTab.getText();
                    Objects.requireNonNull(charSequence);
                    // The match is exact and case-sensitive: category "Live" is kept under tab
                    // "Live" but not under "live".
                    if (str.contentEquals(charSequence)) {
                        arrayList2.add(item);
                    }
                }
            }
        }
    }

    public final void updateViewMode() {
        int mode = this.position;
        GalleryTouchListener listener = this.scrollListener;
        if (mode == 0) {
            // Visibility 0 and 8 are VISIBLE and GONE. The touch listener goes on the hidden grid
            // and comes off the visible list.
            this.binding.listRecycler.setVisibility(0);
            this.binding.gridRecycler.setVisibility(8);
            this.binding.listToggle.setImageResource(2131232012);
            this.binding.gridToggle.setImageResource(2131232017);
            this.binding.gridRecycler.addOnItemTouchListener(listener);
            this.binding.listRecycler.removeOnItemTouchListener(listener);
            return;
        }
        // Any mode other than 0 or 1 changes nothing.
        if (mode != 1) {
            return;
        }
        this.binding.listRecycler.setVisibility(8);
        this.binding.gridRecycler.setVisibility(0);
        this.binding.listToggle.setImageResource(2131232011);
        this.binding.gridToggle.setImageResource(2131232018);
        this.binding.listRecycler.addOnItemTouchListener(listener);
        this.binding.gridRecycler.removeOnItemTouchListener(listener);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle bundle2 = getArguments();
        if (bundle2 == null) {
            return;
        }
        // A missing key reads as 0, so the list view is the default.
        this.position = bundle2.getInt("position");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.dataViewModel.getClass();
        // The shared live data is created on first use, so getValue below can run; it returns null
        // until something sets gallery data.
        if (PlayerRepository.galleryData == null) {
            PlayerRepository.galleryData = new MutableLiveData();
        }
        GalleryData data = (GalleryData) PlayerRepository.galleryData.getValue();
        this.galleryData = data;
        if (data == null) {
            // With no data set, the fragment uses a fresh instance built from two empty lists.
            this.galleryData = new GalleryData(new ArrayList(), new ArrayList());
        }
        GalleryBinding galleryBinding = GalleryBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = galleryBinding;
        galleryBinding.header.setPadding(0, CommonUtils.statusBarHeight(this.activity), 0, 0);
        // Runs before the adapters exist and touches only visibility, icons and touch listeners.
        updateViewMode();
        // Tabs appear only when there are categories. The first tab is the all-items tab, so tab i
        // + 1 holds category i; categories [A, B] give tabs all, A, B.
        if (!this.galleryData.categories.isEmpty()) {
            this.binding.tabLayout.setVisibility(0);
            TabLayout tabLayout = this.binding.tabLayout;
            TabLayout.Tab allTab = tabLayout.newTab();
            allTab.setText(resources().getString(2132017530));
            tabLayout.addTab(allTab);
            for (int i = 0; i < this.galleryData.categories.size(); i++) {
                TabLayout tabBar = this.binding.tabLayout;
                TabLayout.Tab categoryTab = tabBar.newTab();
                categoryTab.setText((CharSequence) this.galleryData.categories.get(i));
                tabBar.addTab(categoryTab);
            }
            // The saved tab is selected before the listener is added, so restoring it does not
            // fire the listener.
            this.binding.tabLayout.getTabAt(GalleryActivity.selectedTab).select();
            this.binding.tabLayout.addOnTabSelectedListener(new TabSelectedListener(4, this));
            // The tab layout's first child is its strip of tab views. Show-dividers mode 2 draws
            // only between tabs, using a 1 by 1 drawable with 50 px padding.
            LinearLayout linearLayout = (LinearLayout) this.binding.tabLayout.getChildAt(0);
            linearLayout.setShowDividers(2);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(this.activity.getColor(2131099819));
            gradientDrawable.setSize(1, 1);
            linearLayout.setDividerPadding(50);
            linearLayout.setDividerDrawable(gradientDrawable);
        }
        // Runs once the tabs exist and the selected one is chosen, as filterItems reads its text.
        filterItems(GalleryActivity.selectedTab);
        GalleryAdapter listAdapter = new GalleryAdapter(this.filteredItems, this, 1);
        this.adapter = listAdapter;
        this.binding.listRecycler.setLayoutManager(new LinearLayoutManager(this.activity, RecyclerView.VERTICAL, false));
        this.binding.listRecycler.setAdapter(this.adapter);
        this.gridAdapter = new GalleryAdapter(this.filteredItems, this, 0);
        // use a two-column grid
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        this.binding.gridRecycler.setLayoutManager(manager);
        this.binding.gridRecycler.setItemAnimator(new GalleryItemAnimator());
        RecyclerView recyclerView = this.binding.gridRecycler;
        int spacing = (int) CommonUtils.p(this.activity, 6.0f);
        SpacingDecoration decoration = new SpacingDecoration();
        decoration.spacing = spacing;
        recyclerView.addItemDecoration(decoration);
        this.binding.gridRecycler.setAdapter(this.gridAdapter);
        setExitTransition(TransitionInflater.from(requireContext()).inflateTransition(2132213760));
        setExitSharedElementCallback(new GalleryTransitionCallback(this, 1));
        postponeEnterTransition();
        // The two toggles and the action button share one listener class, told apart by modes 0, 1
        // and 2.
        this.binding.listToggle.setOnClickListener(new GalleryClickListener(this, 0));
        this.binding.gridToggle.setOnClickListener(new GalleryClickListener(this, 1));
        this.binding.actionButton.setOnClickListener(new GalleryClickListener(this, 2));
        return this.binding.getRoot();
    }
}
