package app.observer;

import holders.SplashHolder;

/**
 * The splash screen's automatic log-in in progress; holder's owner is the SplashActivity.
 */
public final class SplashLoginFlow {
    public final SplashHolder holder;

    public SplashLoginFlow(SplashHolder holder) {
        this.holder = holder;
    }
}
