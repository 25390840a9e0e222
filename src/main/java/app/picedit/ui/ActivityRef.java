/*
 * Wraps one edit activity so it can travel as a confirm dialog's payload.
 */
package app.picedit.ui;

import com.drarador.newyear.picedit.blendpic.EditActivity;

public final class ActivityRef {
    public final EditActivity activity;

    public ActivityRef(EditActivity activity) {
        this.activity = activity;
    }
}
