/*
 * Routes the main screen's three menu actions: 0 opens the config screen, 1 launches an image
 * picker with request code 1, and any other action starts the camera. The camera path first checks
 * the CAMERA permission. It then asks MainActivity for a file, exposes that file through a
 * FileProvider and stores the URI on the activity before it launches capture with request code
 * 100.
 */
package app.picedit.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.drarador.newyear.picedit.blendpic.ConfigActivity;
import com.drarador.newyear.picedit.blendpic.MainActivity;

import java.io.File;

public final class MainMenuClickListener implements View.OnClickListener {

    public final int action;
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                Intent intent = new Intent(activity, ConfigActivity.class);
                activity.startActivity(intent);
                break;
            }
            case 1: {
                MainActivity target = activity;
                target.getClass();
                Intent picker = new Intent("android.intent.action.PICK");
                picker.setType("image/*");
                target.startActivityForResult(picker, 1);
                break;
            }
            default: {
                MainActivity mainActivity = activity;
                mainActivity.getClass();
                try {
                    int perm = ContextCompat.checkSelfPermission(mainActivity, android.Manifest.permission.CAMERA);
                    // Anything but PERMISSION_GRANTED means no permission yet. It requests CAMERA
                    // with code 200 and stops, so the user has to tap again after granting.
                    if (perm != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(mainActivity, new String[]{android.Manifest.permission.CAMERA}, 200);
                        break;
                    }
                    Intent capture = new Intent("android.media.action.IMAGE_CAPTURE");
                    File photoFile = mainActivity.createImageFile();
                    // A null file skips the capture without any message.
                    if (photoFile != null) {
                        // The authority string must match a provider declared for this app, or
                        // getUriForFile throws.
                        Uri photoURI = FileProvider.getUriForFile(mainActivity, "com.drarador.newyear.picedit.blendpic.fileprovider", photoFile);
                        // The URI is kept on the activity because the capture app writes the photo
                        // to the location passed as the "output" extra instead of returning it.
                        mainActivity.cameraImageUri = photoURI;
                        capture.putExtra("output", photoURI);
                        mainActivity.startActivityForResult(capture, 100);
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                break;
            }
        }
    }
}
