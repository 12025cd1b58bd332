package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import io.zenderen.zenderen.R;

/**
 * View binding of layout voice_book, as the view binding generator writes it.
 */
public final class VoiceBookBinding {
    private final LinearLayout rootView;
    public final AppCompatImageButton backButton;
    public final ImageView coverImage;
    public final TextView titleText;
    public final LinearLayout buttonRow;
    public final Button filterText;
    public final Button artistButton;
    public final Button playButton;
    public final RecyclerView recyclerView;

    private VoiceBookBinding(LinearLayout rootView, AppCompatImageButton backButton, ImageView coverImage, TextView titleText, LinearLayout buttonRow, Button filterText, Button artistButton, Button playButton, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.buttonRow = buttonRow;
        this.filterText = filterText;
        this.artistButton = artistButton;
        this.playButton = playButton;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static VoiceBookBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VoiceBookBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.voice_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VoiceBookBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.backButton;
            AppCompatImageButton backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.coverImage;
            ImageView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.buttonRow;
            LinearLayout buttonRow = rootView.findViewById(id);
            if (buttonRow == null) {
                break missingId;
            }
            id = R.id.filterText;
            Button filterText = rootView.findViewById(id);
            if (filterText == null) {
                break missingId;
            }
            id = R.id.artistButton;
            Button artistButton = rootView.findViewById(id);
            if (artistButton == null) {
                break missingId;
            }
            id = R.id.playButton;
            Button playButton = rootView.findViewById(id);
            if (playButton == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            return new VoiceBookBinding((LinearLayout) rootView, backButton, coverImage, titleText, buttonRow, filterText, artistButton, playButton, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
