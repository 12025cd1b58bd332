/*
 * Wraps the inquiry_category layout, whose root is itself the RecyclerView, so the root and
 * categoryList are the same object and no child lookup is made.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import io.zenderen.zenderen.R;

/**
 * View binding of layout inquiry_category: its views by id.
 */
public final class InquiryCategoryBinding {
    private final RecyclerView rootView;

    public final RecyclerView categoryList;

    private InquiryCategoryBinding(RecyclerView rootView, RecyclerView categoryList) {
        this.rootView = rootView;
        this.categoryList = categoryList;
    }

    public RecyclerView getRoot() {
        return rootView;
    }

    public static InquiryCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InquiryCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent gives layout params only; adding happens below when attachToParent is true.
        View root = inflater.inflate(R.layout.inquiry_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InquiryCategoryBinding bind(View rootView) {
        // Casts the root directly; a root of any other type throws ClassCastException here.
        RecyclerView categoryList = (RecyclerView) rootView;
        return new InquiryCategoryBinding((RecyclerView) rootView, categoryList);
    }
}
