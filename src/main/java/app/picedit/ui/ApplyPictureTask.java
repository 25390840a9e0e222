/*
 * Carries one picture choice (index and item) through the rewarded-ad flow. With type 1 the owner
 * is the edit activity: onDone shows the picture, and onFailed retries the reward load, shows a
 * cancelable waiting dialog and starts a background RewardWaitTask. With type 0 the owner is
 * another ApplyPictureTask whose own owner is the activity. For type 0, onDone posts a PostedTask
 * to the UI thread and onFailed does nothing.
 */
package app.picedit.ui;

import android.app.Dialog;
import android.app.ProgressDialog;

import app.ads.AdController;
import app.threads.PostedTask;
import callback.AdCallback;

import com.drarador.newyear.picedit.blendpic.EditActivity;

import java.util.concurrent.atomic.AtomicInteger;

public final class ApplyPictureTask extends AdCallback {
    public final int type;
    public final Object owner;
    public final int index;
    public final PictureItem picture;

    public ApplyPictureTask(Object owner, int index, PictureItem picture, int type) {
        super(0);
        this.type = type;
        this.owner = owner;
        this.index = index;
        this.picture = picture;
    }

    private final void doNothing() {}

    @Override
    public final void onDone() {
        Object owner = this.owner;
        switch (this.type) {
            case 0: {
                EditActivity activity = (EditActivity) ((ApplyPictureTask) owner).owner;
                // The PostedTask wraps this task so that the next step runs on the activity's UI
                // thread.
                PostedTask uiTask = new PostedTask(this, 13);
                activity.runOnUiThread(uiTask);
                break;
            }
            default: {
                EditActivity activity = (EditActivity) owner;
                activity.showChosenImage(index, picture);
                break;
            }
        }
    }

    @Override
    public final void onFailed() {
        switch (this.type) {
            case 0:
                break;
            default: {
                AdController.getInstance().retryRewardLoad();
                // The same counter goes to both the dismiss listener and the worker thread, and it
                // is the only state they share. AtomicInteger makes its updates visible across the
                // UI and worker threads.
                AtomicInteger counter = new AtomicInteger(0);
                WaitDismissListener dismissListener = new WaitDismissListener(counter, 1);
                EditActivity activity = (EditActivity) this.owner;
                Dialog previous = activity.progressDialog;
                // Any earlier progress dialog is dismissed before the field is replaced, so it is
                // not left on screen with no reference to it.
                if (previous != null) {
                    previous.dismiss();
                }
                (activity.progressDialog = ProgressDialog.show(activity, "", "waiting...", false, true))
                        .setOnDismissListener(dismissListener);
                // The worker gets this task, so it can come back to the same activity and picture
                // once the wait ends.
                RewardWaitTask worker = new RewardWaitTask(this, counter, index, picture, 1);
                new Thread(worker).start();
                break;
            }
        }
    }
}
