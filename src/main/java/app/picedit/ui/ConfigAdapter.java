/*
 * Binds the settings list. Each row shows an item's title and detail and gets a click listener
 * carrying its position. The two text views are looked up once, when the holder is created, so
 * binding only sets text. Callers must fill items and host before the list is shown, because
 * getItemCount reads items directly.
 */
package app.picedit.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drarador.newyear.picedit.blendpic.R;

import java.util.ArrayList;

import settings.ConfigHost;

public final class ConfigAdapter extends RecyclerView.Adapter {

    public ArrayList items;
    public ConfigHost host;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ConfigViewHolder holder = (ConfigViewHolder) viewHolder;
        ConfigItem item = (ConfigItem) items.get(position);
        holder.titleText.setText(item.title);
        holder.rightText.setText(item.detail);
        // A fresh listener is made on every bind, so a recycled row always reports the position it
        // now shows.
        holder.itemView.setOnClickListener(new ConfigLinkClickListener(this, position, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_config, parent, false);
        ConfigViewHolder vh = new ConfigViewHolder(view);
        vh.titleText = view.findViewById(R.id.title_text);
        vh.rightText = view.findViewById(R.id.rightTextView);
        return vh;
    }
}
