/*
 * Inflates or wraps the voice book layout and resolves its cover, title, button row, three buttons
 * and RecyclerView once so callers use the public fields. inflate builds the tree, bind runs the
 * lookups, and getRoot gives the tree to the caller for display.
 */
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
 * View binding of layout voice_book: its views by id.
 */
public final class VoiceBookBinding {
    private final LinearLayout rootView;
    public final AppCompatImageButton backButton;
    public final ImageView coverImage;
    public final TextView titleText;
    public final LinearLayout buttonRow;
    /**
     * Declared as a Button, so a view of another class at filterText throws ClassCastException on
     * assignment.
     */
    public final Button filterText;
    public final Button artistButton;
    public final Button playButton;
    public final RecyclerView recyclerView;

    private VoiceBookBinding(View rootView) {
        // Throws ClassCastException unless the root is a LinearLayout.
        this.rootView = (LinearLayout) rootView;
        // Each id is searched once across the whole tree, and an absent id leaves its field null.
        this.backButton = rootView.findViewById(R.id.backButton);
        this.coverImage = rootView.findViewById(R.id.coverImage);
        this.titleText = rootView.findViewById(R.id.titleText);
        this.buttonRow = rootView.findViewById(R.id.buttonRow);
        this.filterText = rootView.findViewById(R.id.filterText);
        this.artistButton = rootView.findViewById(R.id.artistButton);
        this.playButton = rootView.findViewById(R.id.playButton);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static VoiceBookBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VoiceBookBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent lends layout params only. Attachment is left to the flag below, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.voice_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VoiceBookBinding bind(View rootView) {
        return new VoiceBookBinding(rootView);
    }
}
