/*
 * Collects the sixteen child views of the my_album_detail layout beneath a FrameLayout root:
 * header controls, a cover image, action text buttons, a track RecyclerView, a selection bar with
 * its own actions and a progress bar. inflate produces the tree and bind wraps it; the constructor
 * searches the tree once per id and stores each result in a public final field. The fields never
 * refresh, so views added to the tree later are not picked up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;

import io.zenderen.zenderen.R;

/**
 * View binding of layout my_album_detail: its views by id.
 */
public final class MyAlbumDetailBinding {
    private final FrameLayout rootView;
    public final AppCompatImageView backButton;
    public final TextView titleText;
    public final AppCompatImageView menuButton;
    /**
     * RoundedImageView comes from the makeramen roundedimageview library; the view with this id
     * must be that class or a subclass, or the assignment throws ClassCastException.
     */
    public final RoundedImageView coverImage;
    public final TextView descriptionText;
    public final TextView playAllButton;
    public final TextView shuffleButton;
    public final TextView selectAllButton;
    public final TextView sortText;
    public final TextView emptyView;
    public final RecyclerView trackList;
    public final LinearLayout selectionBar;
    public final TextView playButton;
    public final TextView queueButton;
    public final TextView addButton;
    public final ProgressBar progressBar;

    /**
     * Every lookup uses findViewById, which returns null for an id absent from this tree, so a
     * field can be null without any error here; callers must allow for that if the layout changes.
     */
    private MyAlbumDetailBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.backButton = rootView.findViewById(R.id.backButton);
        this.titleText = rootView.findViewById(R.id.titleText);
        this.menuButton = rootView.findViewById(R.id.menuButton);
        this.coverImage = rootView.findViewById(R.id.coverImage);
        this.descriptionText = rootView.findViewById(R.id.descriptionText);
        this.playAllButton = rootView.findViewById(R.id.playAllButton);
        this.shuffleButton = rootView.findViewById(R.id.shuffleButton);
        this.selectAllButton = rootView.findViewById(R.id.selectAllButton);
        this.sortText = rootView.findViewById(R.id.sortText);
        this.emptyView = rootView.findViewById(R.id.emptyView);
        this.trackList = rootView.findViewById(R.id.trackList);
        this.selectionBar = rootView.findViewById(R.id.selectionBar);
        this.playButton = rootView.findViewById(R.id.playButton);
        this.queueButton = rootView.findViewById(R.id.queueButton);
        this.addButton = rootView.findViewById(R.id.addButton);
        this.progressBar = rootView.findViewById(R.id.progressBar);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static MyAlbumDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true a null parent throws NullPointerException from addView; with false
     * the returned root is detached and the caller adds it.
     */
    public static MyAlbumDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.my_album_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MyAlbumDetailBinding bind(View rootView) {
        return new MyAlbumDetailBinding((FrameLayout) rootView);
    }
}
