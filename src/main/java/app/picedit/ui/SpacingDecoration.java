/*
 * Adds a 40-pixel gap below every list item. The super call resets the offsets to zero first, so
 * only the bottom offset is set.
 */
package app.picedit.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = 40;
    }
}
