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
 * View binding of layout card_view, as the view binding generator writes it.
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
    public final TextView descriptionText;

    private CardViewBinding(LinearLayout rootView, LinearLayout toolbar, AppCompatImageButton backButton, TextView titleText, LinearLayout languageButton, TextView languageText, FrameLayout cardLayout, ImageView frontImage, ImageView backImage, TextView pageText, TextView descriptionText) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.backButton = backButton;
        this.titleText = titleText;
        this.languageButton = languageButton;
        this.languageText = languageText;
        this.cardLayout = cardLayout;
        this.frontImage = frontImage;
        this.backImage = backImage;
        this.pageText = pageText;
        this.descriptionText = descriptionText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static CardViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardViewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            LinearLayout toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.backButton;
            AppCompatImageButton backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.languageButton;
            LinearLayout languageButton = rootView.findViewById(id);
            if (languageButton == null) {
                break missingId;
            }
            id = R.id.languageText;
            TextView languageText = rootView.findViewById(id);
            if (languageText == null) {
                break missingId;
            }
            id = R.id.cardLayout;
            FrameLayout cardLayout = rootView.findViewById(id);
            if (cardLayout == null) {
                break missingId;
            }
            id = R.id.frontImage;
            ImageView frontImage = rootView.findViewById(id);
            if (frontImage == null) {
                break missingId;
            }
            id = R.id.backImage;
            ImageView backImage = rootView.findViewById(id);
            if (backImage == null) {
                break missingId;
            }
            id = R.id.pageText;
            TextView pageText = rootView.findViewById(id);
            if (pageText == null) {
                break missingId;
            }
            id = R.id.descriptionText;
            TextView descriptionText = rootView.findViewById(id);
            if (descriptionText == null) {
                break missingId;
            }
            return new CardViewBinding((LinearLayout) rootView, toolbar, backButton, titleText, languageButton, languageText, cardLayout, frontImage, backImage, pageText, descriptionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
