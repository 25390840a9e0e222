/*
 * Reacts to a tap on a picture cell. A free item is shown at once through the edit activity. A
 * locked item first retries the rewarded-ad load, then opens the ad confirm dialog. That dialog
 * carries a PendingSelection of the activity, position and item, so the choice can be applied
 * after the ad.
 */
package app.picedit.ui;

import android.view.View;

import app.ads.AdController;
import selection.PendingSelection;

import com.drarador.newyear.picedit.blendpic.EditActivity;

public final class PictureClickListener implements View.OnClickListener {

    public final PictureAdapter adapter;
    public final int index;
    public final PictureItem item;

    public PictureClickListener(PictureAdapter adapter, int index, PictureItem item) {
        this.adapter = adapter;
        this.index = index;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ActivityRef ref = this.adapter.host;
        // These getClass calls only force a NullPointerException if the host or its activity is
        // missing.
        ref.getClass();
        ref.activity.getClass();
        PictureItem item = this.item;
        boolean locked = item.requiresAd;
        int position = this.index;
        if (locked) {
            AdController ads = AdController.getInstance();
            ads.retryRewardLoad();
            PendingSelection info = new PendingSelection(ref.activity, position, this.item);
            ConfirmDialog dialog = new ConfirmDialog(0);
            dialog.payload = info;
            EditActivity activity = ref.activity;
            dialog.show(activity.getSupportFragmentManager(), "ADDialog");
        } else {
            ref.activity.showChosenImage(position, item);
        }
    }
}
