/*
 * Turns touches on an ImageView into edits of EditActivity's shared drawMatrix and applies it as
 * the view's image matrix. Each gesture first copies drawMatrix into savedMatrix and records a
 * start point, or a finger distance and midpoint. Each move rebuilds drawMatrix from savedMatrix,
 * so offset and scale are measured from the gesture start rather than added up event by event. The
 * mode field carries the active gesture between events.
 */
package app.picedit.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.drarador.newyear.picedit.blendpic.EditActivity;

/**
 * Touch listener of the overlay (kind 2): one finger drags it, two fingers pinch-zoom it about
 * their mid point. The matrices and points live in the activity's public fields.
 */
public final class OverlayTouchListener implements View.OnTouchListener {
    public final EditActivity activity;
    public final int kind;
    /** 0 none, 1 drag, 2 zoom. */
    public int mode;

    public OverlayTouchListener(EditActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        EditActivity a = this.activity;
        ImageView view = (ImageView) v;
        // setImageMatrix only has an effect while the scale type is MATRIX.
        view.setScaleType(ImageView.ScaleType.MATRIX);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                a.savedMatrix.set(a.drawMatrix);
                a.startPoint.set(event.getX(), event.getY());
                mode = 1;
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                a.oldDistance = EditActivity.spacing(event);
                // Fingers closer than 10 px give no usable scale base.
                if (a.oldDistance > 10f) {
                    a.savedMatrix.set(a.drawMatrix);
                    a.midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    mode = 2;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP: {
                // After either finger lifts, moves are ignored until a fresh ACTION_DOWN starts a
                // new drag.
                mode = 0;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (mode == 1) {
                    a.drawMatrix.set(a.savedMatrix);
                    a.drawMatrix.postTranslate(event.getX() - a.startPoint.x, event.getY() - a.startPoint.y);
                } else if (mode == 2) {
                    // Example: fingers 20 px apart at the start and 40 px apart now give a scale
                    // of 2.
                    float scale = EditActivity.spacing(event) / a.oldDistance;
                    a.drawMatrix.set(a.savedMatrix);
                    a.drawMatrix.postScale(scale, scale, a.midPoint.x, a.midPoint.y);
                }
                break;
            }
        }
        view.setImageMatrix(a.drawMatrix);
        // Returning true consumes the event, so the later MOVE and UP events keep arriving here.
        return true;
    }
}
