package app.threads;

import android.content.Intent;

import com.drarador.newyear.picedit.blendpic.EditActivity;
import com.drarador.newyear.picedit.blendpic.MainActivity;
import com.drarador.newyear.picedit.blendpic.SplashActivity;

import java.lang.ref.ReferenceQueue;

import app.ads.AdController;
import app.picedit.ui.ApplyPictureTask;
import engine.ResourceReference;

/**
 * Posted task. Kind 15 leaves the splash for MainActivity, kind 13 shows the reward once the wait
 * for it ends, kind 23 drains the active-resource cache's reference queue.
 */
public final class PostedTask implements Runnable {

    public final Object owner;
    public final int kind;

    public PostedTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 13: {
                // owner is the type-0 task; its owner is the type-1 task that applies the picture.
                ApplyPictureTask rewardTask = (ApplyPictureTask) ((ApplyPictureTask) owner).owner;
                EditActivity activity = (EditActivity) rewardTask.owner;
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }
                AdController.getInstance().showReward(rewardTask);
                break;
            }
            case 15: {
                SplashActivity splash = (SplashActivity) owner;
                splash.startActivity(new Intent(splash, MainActivity.class));
                splash.finish();
                break;
            }
            default: {
                // Blocks on the queue until the executor's thread is interrupted.
                AdController cache = (AdController) owner;
                ReferenceQueue<?> queue = (ReferenceQueue<?>) cache.third;
                try {
                    while (true) {
                        cache.onEntryCollected((ResourceReference) queue.remove());
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
