/*
 * Application subclass that, when the process is created, initialises the AppsFlyer SDK without a
 * conversion listener and then starts it.
 */
package com.drarador.newyear.picedit.blendpic;

import android.app.Application;

import com.appsflyer.AppsFlyerLib;

public class App extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, this);
        AppsFlyerLib.getInstance().start(this);
    }
}
