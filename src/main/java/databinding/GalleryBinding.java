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
 * View binding of layout gallery, as the view binding generator writes it.
 */
public final class GalleryBinding {
    private final LinearLayout rootView;

    public final LinearLayout header;
    public final AppCompatImageView actionButton;
    public final AppCompatImageView listToggle;
    public final AppCompatImageView gridToggle;
    public final TabLayout tabLayout;
    public final RecyclerView listRecycler;
    public final RecyclerView gridRecycler;

    private GalleryBinding(LinearLayout rootView, LinearLayout header, AppCompatImageView actionButton, AppCompatImageView listToggle, AppCompatImageView gridToggle, TabLayout tabLayout, RecyclerView listRecycler, RecyclerView gridRecycler) {
        this.rootView = rootView;
        this.header = header;
        this.actionButton = actionButton;
        this.listToggle = listToggle;
        this.gridToggle = gridToggle;
        this.tabLayout = tabLayout;
        this.listRecycler = listRecycler;
        this.gridRecycler = gridRecycler;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static GalleryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GalleryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GalleryBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.header;
            LinearLayout header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            id = R.id.actionButton;
            AppCompatImageView actionButton = rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.listToggle;
            AppCompatImageView listToggle = rootView.findViewById(id);
            if (listToggle == null) {
                break missingId;
            }
            id = R.id.gridToggle;
            AppCompatImageView gridToggle = rootView.findViewById(id);
            if (gridToggle == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.listRecycler;
            RecyclerView listRecycler = rootView.findViewById(id);
            if (listRecycler == null) {
                break missingId;
            }
            id = R.id.gridRecycler;
            RecyclerView gridRecycler = rootView.findViewById(id);
            if (gridRecycler == null) {
                break missingId;
            }
            return new GalleryBinding((LinearLayout) rootView, header, actionButton, listToggle, gridToggle, tabLayout, listRecycler, gridRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
