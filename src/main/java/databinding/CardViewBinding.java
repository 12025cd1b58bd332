/*
 * Holds the views of an inflated card_view layout: a toolbar with back and language controls, a
 * card frame with front and back images, and page and description texts. inflate creates the tree
 * and hands it to bind, which constructs the binding, while bind alone serves a root that was
 * inflated elsewhere. All lookups happen once in the constructor, and the references stay fixed
 * for the binding's lifetime.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import io.zenderen.zenderen.R;

/**
 * View binding of layout card_view: its views by id.
 */
public final class CardViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout toolbar;
    public final AppCompatImageButton backButton;
    public final TextView titleText;
    public final LinearLayout languageButton;
    public final TextView languageText;
    public final FrameLayout cardLayout;
    public final ImageView frontImage;
    public final ImageView backImage;
    public final TextView pageText;
    /**
     * Both fields are TextViews, fullscreenButton included, so its click listener and text are set
     * as on any TextView.
     */
    public final TextView descriptionText, fullscreenButton;

    private CardViewBinding(View rootView) {
        // The cast fails with ClassCastException unless the layout's root is a LinearLayout. Each
        // findViewById result is stored unchecked and is null when the id is absent.
        this.rootView = (LinearLayout) rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.backButton = rootView.findViewById(R.id.backButton);
        this.titleText = rootView.findViewById(R.id.titleText);
        this.languageButton = rootView.findViewById(R.id.languageButton);
        this.languageText = rootView.findViewById(R.id.languageText);
        this.cardLayout = rootView.findViewById(R.id.cardLayout);
        this.frontImage = rootView.findViewById(R.id.frontImage);
        this.backImage = rootView.findViewById(R.id.backImage);
        this.pageText = rootView.findViewById(R.id.pageText);
        this.descriptionText = rootView.findViewById(R.id.descriptionText);
        this.fullscreenButton = rootView.findViewById(R.id.fullscreenButton);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static CardViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false lets the parent supply layout params
        // for the root, while the attach step is left to the check below. A true attachToParent
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.card_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardViewBinding bind(View rootView) {
        return new CardViewBinding(rootView);
    }
}
