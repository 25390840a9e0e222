/*
 * Runs the follow-up step of an ad call, picking the work by type and casting target to match.
 * Type 0 takes a confirm dialog whose payload is a pending picture choice and asks for a rewarded
 * ad that applies the picture afterwards. Type 1 takes the exit-click listener and saves a cropped
 * snapshot of the edit area. Any other type finishes the given edit activity. A failure repeats
 * onDone for type 0 and goes to AdCallback for other types.
 */
package app.picedit.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.drarador.newyear.picedit.blendpic.EditActivity;
import com.drarador.newyear.picedit.blendpic.R;

import app.ads.AdController;
import callback.AdCallback;
import selection.PendingSelection;

public final class ActionTask extends AdCallback {

    public final int type;
    public final Object target;

    public ActionTask(Object target, int type) {
        super(0);
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onDone() {
        Object t = this.target;
        switch (this.type) {
            case 0: {
                ConfirmDialog dialog = (ConfirmDialog) t;
                // PictureClickListener sets this payload before it shows the ad dialog.
                PendingSelection payload = (PendingSelection) dialog.payload;
                // A dialog with no pending selection does nothing.
                if (payload != null) {
                    EditActivity activity = payload.owner;
                    activity.getClass();
                    int index = payload.index;
                    PictureItem item = payload.item;
                    AdController ads = AdController.getInstance();
                    // With type 1, ApplyPictureTask shows the chosen picture once this reward call
                    // completes.
                    ApplyPictureTask task = new ApplyPictureTask(activity, index, item, 1);
                    ads.showReward(task);
                }
                break;
            }
            case 1: {
                ExitClickListener listener = (ExitClickListener) t;
                EditActivity activity = listener.activity;
                View layout = activity.findViewById(R.id.fl);
                // The cache is enabled only long enough to copy it. createBitmap makes that copy
                // because disabling the cache releases the cached bitmap.
                layout.setDrawingCacheEnabled(true);
                Bitmap snapshot = Bitmap.createBitmap(layout.getDrawingCache());
                layout.setDrawingCacheEnabled(false);
                ImageView below = activity.findViewById(R.id.below_pic);
                Drawable drawable = below.getDrawable();
                int iw = drawable.getIntrinsicWidth();
                int ih = drawable.getIntrinsicHeight();
                int vw = below.getWidth();
                int vh = below.getHeight();
                // crop the snapshot to the area the fitted image occupies
                float scale = Math.min((float) vw / iw, (float) vh / ih);
                int dw = Math.round(iw * scale);
                int dh = Math.round(ih * scale);
                int left = (vw - dw) / 2;
                int top = (vh - dh) / 2;
                try {
                    // The offsets come from the below_pic view but are applied to the snapshot of
                    // the fl layout, so both must share origin and size for the crop to land on
                    // the picture.
                    Bitmap saved = Bitmap.createBitmap(snapshot, left, top, dw, dh);
                    activity.saveBitmap(saved);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                break;
            }
            default: {
                // Type 2 comes from the exit dialog and closes the editing screen after the
                // interstitial.
                EditActivity activity = (EditActivity) t;
                activity.finish();
                break;
            }
        }
    }

    @Override
    public void onFailed() {
        switch (this.type) {
            case 0: {
                // For type 0 a failure takes the same path as success, so the reward step is still
                // attempted.
                onDone();
                return;
            }
            default: {
                super.onFailed();
                return;
            }
        }
    }
}
