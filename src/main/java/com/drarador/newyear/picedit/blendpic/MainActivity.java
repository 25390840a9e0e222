/*
 * Home screen with buttons for settings, gallery and camera. Gallery and camera results both lead
 * to EditActivity with the picture's URI as a string. The camera path spans several calls: a
 * granted permission (request 200) creates an empty file in the app's Pictures folder and starts
 * the camera (request 100), with cameraImageUri holding the output URI. The result then copies the
 * photo into the shared gallery before editing. The ad SDK is initialised on create. Interstitial
 * and reward loads are retried on resume, and the shared AdController is cleared on destroy.
 */
package com.drarador.newyear.picedit.blendpic;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.content.FileProvider;

import adinit.AdInitListener;

import com.tradplus.ads.open.TradPlusSdk;
import com.tradplus.ads.open.interstitial.TPInterstitial;

import compat.CompatActivity;

import insets.InsetsListener;

import interstitial.InterstitialAdManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.picedit.ui.MainMenuClickListener;

import app.ads.AdController;

import viewcompat.InsetsCompat;

public class MainActivity extends CompatActivity {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Content URI of the file the camera writes to. It is set before the capture starts, restored
     * after recreation, and read when the result arrives.
     */
    public Uri cameraImageUri;

    /**
     * Creates a new empty .jpg in the app's own external Pictures folder. createTempFile inserts
     * random characters after the prefix, e.g. JPEG_1700000000000_123.jpg. If getExternalFilesDir
     * returns null, createTempFile falls back to the default temporary directory.
     */
    public final File createImageFile() throws IOException {
        // Create an image file name
        String imageFileName = "JPEG_" + System.currentTimeMillis() + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",   /* suffix */
                storageDir /* directory */
        );
        return image;
    }

    /**
     * Asks only for the display name. When the cursor is null, empty, or holds a null name, it
     * returns image_ plus the current milliseconds plus .jpg instead.
     */
    public final String getDisplayName(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DISPLAY_NAME};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        String name = null;
        if (cursor != null && cursor.moveToFirst()) {
            name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
        }
        if (cursor != null) {
            cursor.close();
        }
        return name == null ? "image_" + System.currentTimeMillis() + ".jpg" : name;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1 is the gallery pick: the chosen URI is passed to EditActivity as a string.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            Uri imageUri = data.getData();

            Intent loadImage = new Intent(this, EditActivity.class);
            loadImage.putExtra("imageUri", imageUri.toString());
            startActivity(loadImage);
        }

        // Request 100 is the camera result. The photo at cameraImageUri is copied into
        // Pictures/MyAppImages. EditActivity is opened after the catch, so it still opens with the
        // original camera URI even if the copy failed.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            Uri uri = cameraImageUri;
            try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
                // Copy to app's pictures directory
                String fileName = getDisplayName(uri);
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/MyAppImages");

                Uri saveUri = getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        values);

                // A null saveUri means the insert failed. In that case nothing is copied or
                // broadcast, but editing still follows.
                if (saveUri != null) {
                    try {
                        try (OutputStream outputStream = getContentResolver().openOutputStream(saveUri)) {
                            if (inputStream != null && outputStream != null) {
                                // Copies 1024 bytes at a time until read reports the end of the
                                // stream.
                                byte[] buffer = new byte[1024];
                                int bytesRead;
                                while ((bytesRead = inputStream.read(buffer)) > 0) {
                                    outputStream.write(buffer, 0, bytesRead);
                                }
                            }
                        }
                    } finally {

                        if (inputStream != null) {
                            inputStream.close();
                        }
                    }

                    // Notify gallery
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, saveUri);
                    sendBroadcast(mediaScanIntent);
                }


            } catch (IOException e) {
                Log.e("SaveImage", "Error saving image", e);
            }

            Intent loadImage = new Intent(this, EditActivity.class);
            loadImage.putExtra("imageUri", this.cameraImageUri.toString());
            startActivity(loadImage);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera URI first, so a result that arrives after the activity was recreated
        // can still find the file.
        if (savedInstanceState != null) {
            cameraImageUri = savedInstanceState.getParcelable("cameraImageUri");
        }
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_main);
        ImageButton configButton = findViewById(R.id.button_config);
        // The three menu buttons share MainMenuClickListener and are told apart by the codes 0, 1
        // and 2.
        configButton.setOnClickListener(new MainMenuClickListener(this, 0));

        ImageButton galleryButton = findViewById(R.id.button_gallery);
        galleryButton.setOnClickListener(new MainMenuClickListener(this, 1));

        ImageButton cameraButton = findViewById(R.id.button_camera);
        cameraButton.setOnClickListener(new MainMenuClickListener(this, 2));
        // The init listener is registered before initSdk, so it is already in place when
        // initialisation reports back.
        TradPlusSdk.setTradPlusInitListener(new AdInitListener(this, 18));
        TradPlusSdk.initSdk(this, "YOUR_TRADPLUS_APP_ID");
        View root = findViewById(R.id.main);
        InsetsListener insets = new InsetsListener(18);
        InsetsCompat.setOnApplyWindowInsetsListener(root, insets);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app may outlive this activity; onActivityResult needs the URI it writes to.
        outState.putParcelable("cameraImageUri", cameraImageUri);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears every reference the shared AdController holds. EditActivity needs fourth (the
        // banner host) to be set again before it can build its banner.
        AdController adController = AdController.getInstance();
        adController.third = null;
        adController.second = null;
        adController.first = null;
        adController.fourth = null;
    }

    @Override
    public final void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request 200 is the camera permission. Only when the first result is granted is a file
        // created and the capture started as request 100. An empty result array counts as denied.
        if (requestCode == 200) {
            try {
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Intent takePictureIntent =
                            new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                    File imageFile = createImageFile();
                    if (imageFile != null) {
                        cameraImageUri =
                                FileProvider.getUriForFile(this,
                                        "com.drarador.newyear" +
                                                ".picedit.blendpic.fileprovider",
                                        imageFile);

                        // With EXTRA_OUTPUT the camera writes the full photo to that URI.
                        // onActivityResult therefore reads cameraImageUri rather than the returned
                        // intent.
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                cameraImageUri);

                        startActivityForResult(takePictureIntent, 100);
                    }

                } else {
                    Toast.makeText(this,
                            "Camera permission is required",
                            Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // Any failure, such as an IOException from createImageFile or no camera app, is
                // told to the user.
                Toast.makeText(this, "Could not open the camera", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // AdController.second is cast to the interstitial manager. A null value skips the reload.
        InterstitialAdManager adHolder = (InterstitialAdManager) AdController.getInstance().second;
        if (adHolder != null) {
            TPInterstitial adToLoad = adHolder.interstitial;
            if (adToLoad != null && !adToLoad.isReady()) {
                // Removing every pending callback and message on the manager's handler first means
                // no earlier posted work is still queued when this load starts.
                adHolder.handler.removeCallbacksAndMessages(null);
                adToLoad.loadAd();
            }
        }

        // The reward retry runs on every resume, whether or not an interstitial was present.
        AdController.getInstance().retryRewardLoad();

    }
}
