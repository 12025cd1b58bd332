package com.google.android.gms.cast.framework;

import android.content.Context;

/**
 * Stand-in for the Google Cast SDK's CastContext: casting drives other devices, which this host has
 * none of, so a plain stand-in with only the members the app calls. No cast device is ever found.
 */
public class CastContext {
    private static CastContext instance;

    public static synchronized CastContext getSharedInstance(Context context) {
        if (instance == null) {
            instance = new CastContext();
        }
        return instance;
    }

    /**
     * CastState.NO_DEVICES_AVAILABLE (1).
     */
    public int getCastState() {
        return 1;
    }
}
