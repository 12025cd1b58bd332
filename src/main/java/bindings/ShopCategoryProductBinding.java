/*
 * Inflates or wraps the shop_category_product layout and keeps its root with a sort row, its text,
 * a RecyclerView and an empty TextView found by id.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import io.zenderen.zenderen.R;

/**
 * View binding of layout shop_category_product: its views by id.
 */
public final class ShopCategoryProductBinding {
    private final View rootView;
    /**
     * Typed as LinearLayout, so the view with id sortButton must be one.
     */
    public final LinearLayout sortButton;
    public final TextView sortText;
    public final RecyclerView recyclerView;
    public final TextView emptyView;

    /**
     * Any root type is accepted; an absent id leaves its field null.
     */
    private ShopCategoryProductBinding(View rootView) {
        this.rootView = rootView;
        this.sortButton = rootView.findViewById(R.id.sortButton);
        this.sortText = rootView.findViewById(R.id.sortText);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.emptyView = rootView.findViewById(R.id.emptyView);
    }

    public View getRoot() {
        return rootView;
    }

    public static ShopCategoryProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ShopCategoryProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; addView attaches when attachToParent is true.
        View root = inflater.inflate(R.layout.shop_category_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each call builds a new binding and repeats the lookups.
     */
    public static ShopCategoryProductBinding bind(View rootView) {
        return new ShopCategoryProductBinding(rootView);
    }
}
