// Stand-in for the ad SDK's splash manager: offline, holds the click's context, sender, listener, view and VAST config.
package com.tp.adx.sdk;

import android.content.Context;

import splash.SplashAdListener;
import splash.SplashView;
import tracking.EventSender;
import vast.VastVideoConfig;

public class InnerSplashMgr {
    public Context o;
    public EventSender n;
    public SplashAdListener e;
    public SplashView l;
    public VastVideoConfig config;

    public VastVideoConfig d() {
        return config;
    }

    // The splash view's listener; static, so the field below is the only this$0.
    public static class c {
        public final InnerSplashMgr this$0;

        public c(InnerSplashMgr mgr) {
            this$0 = mgr;
        }
    }
}
