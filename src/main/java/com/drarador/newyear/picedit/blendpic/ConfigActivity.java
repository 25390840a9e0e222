/*
 * Screen that lists three fixed rows (privacy policy, terms of service and app version) in a
 * vertical RecyclerView, with a back button and edge-to-edge inset handling. All rows are built in
 * onCreate. The adapter is filled through its public fields rather than a constructor.
 */
package com.drarador.newyear.picedit.blendpic;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.activity.EdgeToEdge;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import compat.CompatActivity;

import callbacks.ActivityAction;

import insets.InsetsListener;

import app.picedit.ui.ConfigAdapter;
import app.picedit.ui.ConfigItem;
import app.picedit.ui.FinishClickListener;
import app.picedit.ui.SpacingDecoration;

import java.util.ArrayList;

import viewcompat.InsetsCompat;

public class ConfigActivity extends CompatActivity {

    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge is enabled before the layout is set. The insets listener attached at the
        // end then lets the root view respond to the system bars.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_config);
        ImageButton backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(new FinishClickListener(this, 7));
        RecyclerView rv = findViewById(R.id.recyclerview);
        rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv.addItemDecoration(new SpacingDecoration());
        ArrayList<ConfigItem> items = new ArrayList<ConfigItem>();
        // The first two rows have an empty second value. Only the version row has text there.
        items.add(new ConfigItem("Privacy Policy", ""));
        items.add(new ConfigItem("Terms of Service", ""));
        items.add(new ConfigItem("App version", "2.0.0"));
        ConfigAdapter adapter = new ConfigAdapter();
        // items and host are assigned before setAdapter. RecyclerView binds rows only after it has
        // an adapter, so the first layout already sees the full list.
        adapter.items = items;
        adapter.host = new ActivityAction(this, 16);
        rv.setAdapter(adapter);
        View root = findViewById(R.id.main);
        InsetsListener insets = new InsetsListener(16);
        InsetsCompat.setOnApplyWindowInsetsListener(root, insets);
    }
}
