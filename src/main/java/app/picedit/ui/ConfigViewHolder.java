/*
 * Row holder for the settings list; ConfigAdapter fills its two text views right after creating
 * it.
 */
package app.picedit.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ConfigViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView rightText;

    public ConfigViewHolder(View view) {
        super(view);
    }
}
