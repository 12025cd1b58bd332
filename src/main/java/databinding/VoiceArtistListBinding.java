/*
 * Inflates or wraps the voice artist list layout and resolves its header controls, count texts,
 * confirm button and RecyclerView once. Both inflate overloads end in bind, the only caller of the
 * private constructor.
 */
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
 * View binding of layout voice_artist_list: its views by id.
 */
public final class VoiceArtistListBinding {
    private final LinearLayout rootView;
    public final AppCompatImageButton backButton;
    public final TextView titleText;
    public final LinearLayout countRow;
    public final TextView selectedCountText;
    public final TextView totalCountText;
    public final Button confirmButton;
    /**
     * findViewById is generic, so a view that is not a RecyclerView at this id throws
     * ClassCastException on assignment.
     */
    public final RecyclerView recyclerView;

    private VoiceArtistListBinding(View rootView) {
        // Throws ClassCastException unless the root is a LinearLayout.
        this.rootView = (LinearLayout) rootView;
        // Searches cover the root's descendants, and missing ids leave null fields.
        this.backButton = rootView.findViewById(R.id.backButton);
        this.titleText = rootView.findViewById(R.id.titleText);
        this.countRow = rootView.findViewById(R.id.countRow);
        this.selectedCountText = rootView.findViewById(R.id.selectedCountText);
        this.totalCountText = rootView.findViewById(R.id.totalCountText);
        this.confirmButton = rootView.findViewById(R.id.confirmButton);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static VoiceArtistListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VoiceArtistListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is only consulted for layout params. Attaching happens below and needs a non-null
        // parent when requested.
        View root = inflater.inflate(R.layout.voice_artist_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VoiceArtistListBinding bind(View rootView) {
        return new VoiceArtistListBinding(rootView);
    }
}
