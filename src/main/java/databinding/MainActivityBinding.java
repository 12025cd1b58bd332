/*
 * Binds the main activity layout. Its FrameLayout root holds a header, the FragmentContainerView
 * used as the navigation host, a mini player container, a player frame, a playlist panel with its
 * list, and a progress bar. inflate or bind builds the binding, and each view is looked up once
 * with no null check.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import io.zenderen.zenderen.R;

/**
 * View binding of layout main_activity: its views by id.
 */
public final class MainActivityBinding {
    private final FrameLayout rootView;
    public final FrameLayout mainHeader;
    public final FragmentContainerView mainNavHost;
    public final FrameLayout miniPlayerContainer;
    public final FrameLayout frameLayoutPlayer;
    public final LinearLayout playlistPanel;
    public final RecyclerView playlistPanelList;
    public final ProgressBar mainProgress;

    private MainActivityBinding(View rootView) {
        // The root must be a FrameLayout here, unlike the LinearLayout roots of most other
        // bindings.
        this.rootView = (FrameLayout) rootView;
        this.mainHeader = rootView.findViewById(R.id.mainHeader);
        this.mainNavHost = rootView.findViewById(R.id.mainNavHost);
        this.miniPlayerContainer = rootView.findViewById(R.id.miniPlayerContainer);
        // The field name frameLayoutPlayer differs from the id frameLayout_player, so renaming the
        // id requires updating this lookup.
        this.frameLayoutPlayer = rootView.findViewById(R.id.frameLayout_player);
        this.playlistPanel = rootView.findViewById(R.id.playlistPanel);
        this.playlistPanelList = rootView.findViewById(R.id.playlistPanelList);
        this.mainProgress = rootView.findViewById(R.id.mainProgress);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static MainActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added to parent only if attachToParent is true,
        // which then needs a non-null parent.
        View root = inflater.inflate(R.layout.main_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainActivityBinding bind(View rootView) {
        return new MainActivityBinding(rootView);
    }
}
