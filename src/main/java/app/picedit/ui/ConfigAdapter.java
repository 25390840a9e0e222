package app.picedit.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarador.newyear.picedit.blendpic.R;

import java.util.ArrayList;

import settings.ConfigHost;

/**
 * Lists ConfigItem rows with a title and a right-side detail. Both items and host must be set
 * before the list is shown.
 */
public final class ConfigAdapter extends RecyclerView.Adapter {

    public ArrayList items;
    public ConfigHost host;

    @Override
    public final int getItemCount() {
        // getItemCount throws if items is still null.
        ArrayList list = this.items;
        int size = list.size();
        return size;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ConfigViewHolder holder = (ConfigViewHolder) viewHolder;
        ArrayList arr = this.items;
        Object first = arr.get(position);
        String title = ((ConfigItem) first).title;
        TextView titleView = holder.titleText;
        titleView.setText(title);
        Object second = arr.get(position);
        String detail = ((ConfigItem) second).detail;
        TextView rightView = holder.rightText;
        rightView.setText(detail);
        ConfigItem item = (ConfigItem) arr.get(position);
        View itemView = holder.itemView;
        // A new listener on each bind captures the bound position, so recycled rows react for
        // their current position.
        View.OnClickListener aLinkClickListener = new ConfigLinkClickListener(this, position, item);
        itemView.setOnClickListener(aLinkClickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_config, parent, false);
        ConfigViewHolder vh = new ConfigViewHolder(view);
        vh.titleText = (TextView) view.findViewById(R.id.title_text);
        vh.rightText = (TextView) view.findViewById(R.id.rightTextView);
        return vh;
    }
}
