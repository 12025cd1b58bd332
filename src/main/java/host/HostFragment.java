package host;

import android.content.Context;

import app.listeners.BaseFragment;

/**
 * A screen that hosts a media list adapter; the adapter takes its context from here.
 */
public abstract class HostFragment extends BaseFragment {
    public Context getHostContext() {
        return requireContext();
    }
}
