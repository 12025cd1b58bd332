package core;

import android.view.View;

/**
 * An on/off state shown on a target view once the feature is enabled (e.g. the chapter list).
 */
public final class FeatureToggle {
    public boolean enabled;
    public View target;
    public boolean state;

    public void apply(boolean state) {
        this.state = state;
        if (enabled && target != null) target.setVisibility(state ? View.VISIBLE : View.GONE);
    }
}
