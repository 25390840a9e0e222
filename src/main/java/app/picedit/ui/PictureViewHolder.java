/*
 * Grid cell holder. PictureAdapter fills its container, image and lock icon views right after
 * creating it, then resizes the container on every bind.
 */
package app.picedit.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class PictureViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout container;
    public ImageView image;
    public ImageView icon;

    public PictureViewHolder(View view) {
        super(view);
    }
}
