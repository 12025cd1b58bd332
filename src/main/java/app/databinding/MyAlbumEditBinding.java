/*
 * Exposes the views of the my_album_edit layout under a FrameLayout root: a header with back and
 * save controls, a cover area, name and description inputs, a select-all checkbox with its label,
 * sort and add-track controls, a track RecyclerView, a delete control and a progress bar. Creation
 * runs inflate, then bind, then the private constructor, which resolves each id once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;

import io.zenderen.zenderen.R;

/**
 * View binding of layout my_album_edit: its views by id.
 */
public final class MyAlbumEditBinding {
    private final FrameLayout rootView;
    public final AppCompatImageView backButton;
    public final TextView saveButton;
    public final LinearLayout headerLayout;
    /**
     * imageContainer, coverImage and imageButton are found independently by id; the binding
     * records nothing about how they nest, only that each lies somewhere in the tree.
     */
    public final FrameLayout imageContainer;
    public final RoundedImageView coverImage;
    public final TextView imageButton;
    public final EditText nameEdit;
    public final EditText descriptionEdit;
    /**
     * selectAllCheck and selectAllLabel are separate views; the binding holds no link between
     * them.
     */
    public final CheckBox selectAllCheck;
    public final TextView selectAllLabel;
    public final TextView sortText;
    public final TextView addTrackButton;
    public final TextView emptyView;
    public final RecyclerView trackList;
    public final TextView deleteButton;
    public final ProgressBar progressBar;

    /**
     * Each lookup searches the whole subtree and returns the first match, so an id used twice in
     * the layout binds only one of those views.
     */
    private MyAlbumEditBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.backButton = rootView.findViewById(R.id.backButton);
        this.saveButton = rootView.findViewById(R.id.saveButton);
        this.headerLayout = rootView.findViewById(R.id.headerLayout);
        this.imageContainer = rootView.findViewById(R.id.imageContainer);
        this.coverImage = rootView.findViewById(R.id.coverImage);
        this.imageButton = rootView.findViewById(R.id.imageButton);
        this.nameEdit = rootView.findViewById(R.id.nameEdit);
        this.descriptionEdit = rootView.findViewById(R.id.descriptionEdit);
        this.selectAllCheck = rootView.findViewById(R.id.selectAllCheck);
        this.selectAllLabel = rootView.findViewById(R.id.selectAllLabel);
        this.sortText = rootView.findViewById(R.id.sortText);
        this.addTrackButton = rootView.findViewById(R.id.addTrackButton);
        this.emptyView = rootView.findViewById(R.id.emptyView);
        this.trackList = rootView.findViewById(R.id.trackList);
        this.deleteButton = rootView.findViewById(R.id.deleteButton);
        this.progressBar = rootView.findViewById(R.id.progressBar);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static MyAlbumEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MyAlbumEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.my_album_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Casts the given view to FrameLayout before construction; any other root class throws
     * ClassCastException, and no check is made for missing ids.
     */
    public static MyAlbumEditBinding bind(View rootView) {
        return new MyAlbumEditBinding((FrameLayout) rootView);
    }
}
