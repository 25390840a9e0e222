/*
 * Shows picture items in square cells, four per row, marking the selected position and showing a
 * lock icon on items that need an ad. Each bind attaches a PictureClickListener holding the
 * position and item; that listener reaches the edit activity through host. The caller sets items,
 * host and selectedIndex as plain public fields.
 */
package app.picedit.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarador.newyear.picedit.blendpic.R;

import java.util.List;

public final class PictureAdapter extends RecyclerView.Adapter {

    public List items;
    public int[] extras;
    public int selectedIndex;
    public ActivityRef host;
    public int count;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PictureViewHolder vh = (PictureViewHolder) holder;
        // four cells per row
        int cellSize = (vh.container.getContext().getResources().getDisplayMetrics().widthPixels - 16) / 4;
        View layout = vh.container;
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        // Width and height share one value so each cell stays square. For example, a
        // 1080-pixel-wide screen gives (1080 - 16) / 4 = 266 pixels per side, and integer division
        // drops any remainder.
        params.width = cellSize;
        params.height = cellSize;
        layout.setLayoutParams(params);
        List list = this.items;
        PictureItem item = (PictureItem) list.get(position);
        int resourceId = item.resourceId;
        ImageView img = vh.image;
        img.setImageResource(resourceId);
        // Only the row equal to selectedIndex is marked; an index of -1 or past the end marks
        // none.
        layout.setSelected(position == this.selectedIndex);
        boolean requiresAd = item.requiresAd;
        ImageView locked = vh.icon;
        if (requiresAd) {
            // Only ad-locked items show the lock icon.
            locked.setVisibility(View.VISIBLE);
        } else {
            locked.setVisibility(View.GONE);
        }
        // A new listener is made on every bind, so a recycled cell always carries its current
        // position and item.
        View.OnClickListener aPictureClickListener = new PictureClickListener(this, position, item);
        img.setOnClickListener(aPictureClickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout, parent, false);
        PictureViewHolder vh = new PictureViewHolder(view);
        vh.container = view.findViewById(R.id.Rl);
        vh.image = view.findViewById(R.id.itemImage);
        vh.icon = view.findViewById(R.id.itemIcon);
        return vh;
    }
}
