/*
 * Shows the saved picture from the file_path extra. EditActivity.saveBitmap fills that extra with
 * either a content URI string or an absolute file path, and setImageURI accepts both after
 * Uri.parse. Back and home buttons share SaveNavClickListener and are told apart by 0 and 1.
 */
package com.drarador.newyear.picedit.blendpic;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.activity.EdgeToEdge;

import compat.CompatActivity;

import insets.InsetsListener;

import app.picedit.ui.SaveNavClickListener;

import viewcompat.InsetsCompat;

public class SaveActivity extends CompatActivity {

    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_save);
        String pic_uri = getIntent().getStringExtra("file_path");
        // Without the extra, the image view keeps whatever the layout gives it.
        if (pic_uri != null) {
            Uri uri = Uri.parse(pic_uri);
            ImageView andPic = this.findViewById(R.id.pic_image);
            andPic.setImageURI(uri);
        }
        ImageButton backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(new SaveNavClickListener(this, 0));
        ImageButton homeButton = findViewById(R.id.home_button);
        homeButton.setOnClickListener(new SaveNavClickListener(this, 1));
        View root = findViewById(R.id.main);
        InsetsListener insets = new InsetsListener(19);
        InsetsCompat.setOnApplyWindowInsetsListener(root, insets);
    }
}
