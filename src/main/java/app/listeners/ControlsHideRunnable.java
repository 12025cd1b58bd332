/*
 * Runs one of three delayed UI actions on a video player fragment, chosen by the mode fixed at
 * construction. Mode 0 hides the rewind overlay and zeroes its tap count, mode 1 does the same for
 * the forward overlay, and any other mode enables the player's controller and toggles it.
 * PlayerClickListener posts modes 0 and 1 one second after a seek tap.
 */
package app.listeners;

import io.zenderen.zenderen.fragment.PlayerVideoFragment;

public final class ControlsHideRunnable implements Runnable
{
    public final int mode;
    public final PlayerVideoFragment fragment;

    public ControlsHideRunnable(PlayerVideoFragment fragment, int mode)
    {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run()
    {
        PlayerVideoFragment fragment;
        switch(this.mode)
        {
        default:
        {
            fragment = this.fragment;
            fragment.binding.playerView.setUseController(true);
            // A fully visible controller is hidden; a partly visible or hidden one is shown.
            if(fragment.binding.playerView.isControllerFullyVisible()) fragment.binding.playerView.hideController();
            else fragment.binding.playerView.showController();
            break;
        }
        case 0:
        {
            fragment = this.fragment;
            // 8 is View.GONE. Zeroing rewindCount makes the next rewind tap label start again at
            // 10 (count 1 × 10).
            fragment.binding.rewindLayout.setVisibility(8);
            fragment.rewindCount = 0;
            break;
        }
        case 1:
        {
            fragment = this.fragment;
            fragment.binding.forwardLayout.setVisibility(8);
            fragment.forwardCount = 0;
            break;
        }
        }
    }
}
