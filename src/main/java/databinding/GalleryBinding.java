/*
 * Binds the gallery layout: a header with an action button and list and grid toggles, a tab row,
 * and two RecyclerViews, one for each display mode. inflate and bind both end in the private
 * constructor, which looks up each view once. Switching between listRecycler and gridRecycler and
 * keeping the toggles in step is left to the owner.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import io.zenderen.zenderen.R;

/**
 * View binding of layout gallery: its views by id.
 */
public final class GalleryBinding {
    private final LinearLayout rootView;

    public final LinearLayout header;
    public final AppCompatImageView actionButton;
    public final AppCompatImageView listToggle;
    public final AppCompatImageView gridToggle;
    public final TabLayout tabLayout;
    /**
     * These are two independent RecyclerViews, and the binding sets no adapter or layout manager
     * on either.
     */
    public final RecyclerView listRecycler;
    public final RecyclerView gridRecycler;

    private GalleryBinding(View rootView) {
        // A LinearLayout root is required. Ids missing from the layout leave their fields null.
        this.rootView = (LinearLayout) rootView;
        this.header = rootView.findViewById(R.id.header);
        this.actionButton = rootView.findViewById(R.id.actionButton);
        this.listToggle = rootView.findViewById(R.id.listToggle);
        this.gridToggle = rootView.findViewById(R.id.gridToggle);
        this.tabLayout = rootView.findViewById(R.id.tabLayout);
        this.listRecycler = rootView.findViewById(R.id.listRecycler);
        this.gridRecycler = rootView.findViewById(R.id.gridRecycler);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static GalleryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GalleryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added only if attachToParent is true, which then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GalleryBinding bind(View rootView) {
        return new GalleryBinding(rootView);
    }
}
