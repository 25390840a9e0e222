/*
 * Opens an external viewer for the first two settings rows. Position 0 and position 1 each map to
 * a fixed document address, which is sent as a VIEW intent through the host's config activity.
 * Taps on other positions do nothing.
 */
package app.picedit.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.drarador.newyear.picedit.blendpic.ConfigActivity;

import settings.ConfigHost;

public final class ConfigLinkClickListener implements View.OnClickListener {
    public final ConfigAdapter adapter;
    public final int position;

    public ConfigLinkClickListener(ConfigAdapter adapter, int position, ConfigItem item) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ConfigHost host = this.adapter.host;
        // getClass only forces a NullPointerException if the adapter has no host.
        host.getClass();
        int pos = this.position;
        if (pos == 0 || pos == 1) {
            String url;
            if (pos == 0) {
                url = "https://docs.example/document/first/pub";
            } else {
                url = "https://docs.example/document/second/pub";
            }
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            Context ctx = (ConfigActivity) host.activity;
            // resolveActivity returns null when no installed app can handle the intent, so the tap
            // is dropped instead of throwing ActivityNotFoundException.
            if (intent.resolveActivity(ctx.getPackageManager()) != null) {
                ctx.startActivity(intent);
            }
        }
    }
}
