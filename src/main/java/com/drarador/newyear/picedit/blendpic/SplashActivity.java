/*
 * Splash screen that shows its layout and, 1500 ms later, runs a PostedTask built with this
 * activity and code 15. The task is posted on a Handler tied to the main thread's looper.
 */
package com.drarador.newyear.picedit.blendpic;

import android.os.Bundle;
import android.os.Handler;

import androidx.activity.EdgeToEdge;

import app.threads.PostedTask;

import compat.CompatActivity;

public class SplashActivity extends CompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_splash);
        (new Handler()).postDelayed(new PostedTask(this, 15), 1500L);
    }
}
