package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import io.zenderen.zenderen.R;

/**
 * View binding of layout view_mini_player, as the view binding generator writes it.
 */
public final class MiniPlayerBinding {
    private final FrameLayout rootView;

    public final LinearLayout container;
    public final AppCompatImageView playerIcon;
    public final AppCompatImageView actionButton;

    private MiniPlayerBinding(FrameLayout rootView, LinearLayout container, AppCompatImageView playerIcon, AppCompatImageView actionButton) {
        this.rootView = rootView;
        this.container = container;
        this.playerIcon = playerIcon;
        this.actionButton = actionButton;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static MiniPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MiniPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_mini_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MiniPlayerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.container;
            LinearLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }
            id = R.id.playerIcon;
            AppCompatImageView playerIcon = rootView.findViewById(id);
            if (playerIcon == null) {
                break missingId;
            }
            id = R.id.actionButton;
            AppCompatImageView actionButton = rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }
            return new MiniPlayerBinding((FrameLayout) rootView, container, playerIcon, actionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
