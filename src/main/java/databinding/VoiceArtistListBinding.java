package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import io.zenderen.zenderen.R;

/**
 * View binding of layout voice_artist_list, as the view binding generator writes it.
 */
public final class VoiceArtistListBinding {
    private final LinearLayout rootView;
    public final AppCompatImageButton backButton;
    public final TextView titleText;
    public final LinearLayout countRow;
    public final TextView selectedCountText;
    public final TextView totalCountText;
    public final Button confirmButton;
    public final RecyclerView recyclerView;

    private VoiceArtistListBinding(LinearLayout rootView, AppCompatImageButton backButton, TextView titleText, LinearLayout countRow, TextView selectedCountText, TextView totalCountText, Button confirmButton, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.countRow = countRow;
        this.selectedCountText = selectedCountText;
        this.totalCountText = totalCountText;
        this.confirmButton = confirmButton;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static VoiceArtistListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VoiceArtistListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.voice_artist_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VoiceArtistListBinding bind(View rootView) {
        int id;
        missingId: {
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
            id = R.id.countRow;
            LinearLayout countRow = rootView.findViewById(id);
            if (countRow == null) {
                break missingId;
            }
            id = R.id.selectedCountText;
            TextView selectedCountText = rootView.findViewById(id);
            if (selectedCountText == null) {
                break missingId;
            }
            id = R.id.totalCountText;
            TextView totalCountText = rootView.findViewById(id);
            if (totalCountText == null) {
                break missingId;
            }
            id = R.id.confirmButton;
            Button confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            return new VoiceArtistListBinding((LinearLayout) rootView, backButton, titleText, countRow, selectedCountText, totalCountText, confirmButton, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
