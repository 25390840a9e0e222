// Stand-in for the ad SDK's splash manager: offline, holds the click's context, sender, listener, view and VAST config.
package com.tp.adx.sdk;

import android.content.Context;

import splash.SplashAdListener;
import splash.SplashView;
import tracking.EventSender;
import vast.VastVideoConfig;

public class InnerSplashMgr {
    public Context context;
    public EventSender eventSender;
    public SplashAdListener adListener;
    public SplashView splashView;
    public VastVideoConfig vastVideoConfig;

    // The splash view's listener: it leads back to its manager.
    public static class SplashListener {
        public final InnerSplashMgr manager;

        public SplashListener(InnerSplashMgr manager) {
            this.manager = manager;
        }
    }
}
