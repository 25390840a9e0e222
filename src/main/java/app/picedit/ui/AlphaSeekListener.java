/*
 * Maps a seek bar's progress onto the opacity of the chosen image view, so dragging fades that
 * image in and out; touch start and stop are ignored.
 */
package app.picedit.ui;

import android.view.View;
import android.widget.SeekBar;

import com.drarador.newyear.picedit.blendpic.EditActivity;
import com.drarador.newyear.picedit.blendpic.R;

public final class AlphaSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final EditActivity activity;

    public AlphaSeekListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        View chosen = activity.findViewById(R.id.chosen_Image);
        // Progress 40 becomes alpha 0.4. The division by 100 maps a 0 to 100 bar onto the full 0
        // to 1 alpha range.
        float val = progress / 100f;
        chosen.setAlpha(val);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
