/*
 * Screen that blends a picture with an overlay. The base picture is loaded from the imageUri extra
 * into below_pic, and the overlay is picked from four preset packs shown in a four-column grid.
 * The tab buttons and showChosenImage share selection state in the adapter: extras holds {tab,
 * index} of the last pick, so switching tabs restores the highlight only on the tab where it was
 * made. Touch, long-click and seek-bar listeners receive this activity and can reach its public
 * fields. Saving writes a JPEG and opens SaveActivity with its location. Back opens a confirm
 * dialog instead of leaving.
 */
package com.drarador.newyear.picedit.blendpic;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.GlideEntry;
import com.bumptech.glide.ImageRequestBuilder;
import com.bumptech.glide.RequestManagerHolder;
import com.bumptech.glide.util.Preconditions;
import com.tradplus.ads.open.banner.TPBanner;

import compat.CompatActivity;

import insets.InsetsListener;

import app.ads.AdController;
import ads.BannerAdListener;

import callbacks.ActivityAction;

import executors.ExecutorHolder;

import request.LoadOptions;

import targets.ImageTarget;

import transform.CenterCropTransformation;
import transform.CenterInsideTransformation;
import transform.DownsampleStrategies;
import transform.FitCenterTransformation;

import app.picedit.ui.ActivityRef;
import app.picedit.ui.AlphaSeekListener;
import app.picedit.ui.ConfirmDialog;
import app.picedit.ui.ConsumeLongClickListener;
import app.picedit.ui.ExitClickListener;
import app.picedit.ui.ModeClickListener;
import app.picedit.ui.OverlayTouchListener;
import app.picedit.ui.PictureAdapter;
import app.picedit.ui.PictureItem;
import app.picedit.ui.PicturePresets;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import viewcompat.InsetsCompat;

public class EditActivity extends CompatActivity {

    public static final int DEFAULT_FLAG = 0;
    public PictureAdapter adapter;
    public ImageView chosenImage;
    public int selectedTab = 0;
    /**
     * The overlay's transform is kept in two matrices: the current one and a copy. Both are final,
     * so callers change their values with set or post calls instead of replacing them.
     */
    public final Matrix drawMatrix = new Matrix();
    public final Matrix savedMatrix = new Matrix();
    public final PointF startPoint = new PointF();
    public PointF midPoint = new PointF();
    public float oldDistance = 1f;
    public ProgressDialog progressDialog = null;
    public RecyclerView recyclerView;
    public RadioButton firstRadioButton;
    public RadioButton secondRadioButton;
    public RadioButton thirdRadioButton;
    public RadioButton fourthRadioButton;
    /**
     * The tab buttons are indexed by tab number, 0 to 3. selectTab and the ModeClickListener codes
     * depend on this order.
     */
    public RadioButton[] radioButtons;

    /**
     * Computes the straight-line distance between the first two pointers of an event. The event
     * must carry at least two pointers, or getX(1) throws. Example: pointers at (0,0) and (3,4)
     * give sqrt(16 + 9) = 5.
     */
    public static float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float)Math.sqrt(y * y + x * x);
    }

    /**
     * Marks pos as selected and records the pick in extras. extras[0] gets adapter.count, which
     * selectTab sets to the current tab, and extras[1] gets pos. Example: picking item 5 on tab 2
     * stores {2, 5}. The item's drawable is then shown in the overlay view.
     */
    public final void showChosenImage(int pos, PictureItem item) {
        PictureAdapter adapter = this.adapter;
        adapter.selectedIndex = pos;
        int[] extras = adapter.extras;
        extras[1] = pos;
        extras[0] = adapter.count;
        adapter.notifyDataSetChanged();
        // The view is looked up again by id. It is the same view that onCreate stores in
        // chosenImage.
        ImageView imageView = findViewById(R.id.chosen_Image);
        imageView.setImageResource(item.resourceId);
    }

    /**
     * Writes bmp as a JPEG at quality 100. The file is named merged_image_ plus the current
     * milliseconds, e.g. merged_image_1700000000000.jpg. SaveActivity is then opened with the
     * location under the file_path extra.
     */
    public final void saveBitmap(Bitmap bmp) {
        String fileName = "merged_image_" + System.currentTimeMillis() + ".jpg";
        // From Android 10 (Q) on, the image is inserted through MediaStore under Pictures, and
        // SaveActivity receives the content URI as a string. On earlier versions the file goes
        // straight into the public Pictures folder and SaveActivity receives its absolute path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = this.getContentResolver();
            ContentValues values = new ContentValues();
            values.put("_display_name", fileName);
            values.put("mime_type", "image/jpeg");
            values.put("relative_path", Environment.DIRECTORY_PICTURES);
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try (OutputStream stream = resolver.openOutputStream(uri)) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                // SaveActivity starts only after compress returns, inside the try block, so a
                // write that throws never opens it.
                Intent intent = new Intent(this, SaveActivity.class);
                intent.putExtra("file_path", uri.toString());
                this.startActivity(intent);
            } catch (IOException e) {
                e.printStackTrace();
                // A failed save leaves no empty entry in the gallery, and the user is told.
                resolver.delete(uri, null, null);
                Toast.makeText(this, "Could not save the picture", Toast.LENGTH_SHORT).show();
            }
        } else {
            File pictureDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File file = new File(pictureDir, fileName);
            try (FileOutputStream stream = new FileOutputStream(file)) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                // Before Q, a media-scanner broadcast for the new file makes it show up in the
                // gallery.
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intent.setData(Uri.fromFile(file));
                this.sendBroadcast(intent);
                intent = new Intent(this, SaveActivity.class);
                intent.putExtra("file_path", file.getAbsolutePath());
                this.startActivity(intent);
            } catch (IOException e) {
                e.printStackTrace();
                // Removes the partly written file so a failed save leaves nothing in Pictures.
                file.delete();
                Toast.makeText(this, "Could not save the picture", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Switches the grid to one of four packs. Tabs 0, 1 and 2 map to pack1, pack2 and pack3. Any
     * other value, including a negative one, falls through to pack4.
     */
    public final void selectTab(int tab) {
        List list = tab == 0 ? PicturePresets.pack1 : (tab == 1 ? PicturePresets.pack2 : (tab == 2 ? PicturePresets.pack3 : PicturePresets.pack4));
        // For a tab outside 0 to 3 no case matches. The button backgrounds then stay as they were,
        // while pack4 is still shown.
        switch (tab) {
            case 0: {
                radioButtons[0].setBackgroundResource(R.drawable.radiobutton_selected);
                radioButtons[1].setBackgroundResource(R.drawable.radiobutton_unselected);
                radioButtons[2].setBackgroundResource(R.drawable.radiobutton_unselected);
                radioButtons[3].setBackgroundResource(R.drawable.radiobutton_unselected);
                break;
            }
            case 1: {
                radioButtons[0].setBackgroundResource(R.drawable.radiobutton_unselected);
                radioButtons[1].setBackgroundResource(R.drawable.radiobutton_selected);
                radioButtons[2].setBackgroundResource(R.drawable.radiobutton_unselected);
                radioButtons[3].setBackgroundResource(R.drawable.radiobutton_unselected);
                break;
            }
            case 2: {
                radioButtons[0].setBackgroundResource(R.drawable.radiobutton_unselected);
                radioButtons[1].setBackgroundResource(R.drawable.radiobutton_unselected);
                radioButtons[2].setBackgroundResource(R.drawable.radiobutton_selected);
                radioButtons[3].setBackgroundResource(R.drawable.radiobutton_unselected);
                break;
            }
            case 3: {
                radioButtons[0].setBackgroundResource(R.drawable.radiobutton_unselected);
                radioButtons[1].setBackgroundResource(R.drawable.radiobutton_unselected);
                radioButtons[2].setBackgroundResource(R.drawable.radiobutton_unselected);
                radioButtons[3].setBackgroundResource(R.drawable.radiobutton_selected);
                break;
            }
        }

        PictureAdapter adapt = this.adapter;
        adapt.items = list;
        // count holds the current tab number. showChosenImage copies it into extras[0] when an
        // item is picked.
        adapt.count = tab;
        int[] extras = adapt.extras;
        // Restores the highlight only on the tab where the last pick was made. Example: with
        // extras {2, 5}, returning to tab 2 selects item 5, while tab 0 shows -1, i.e. nothing. At
        // first extras is {-1, -1}, so no tab matches.
        adapt.selectedIndex = extras[0] == tab ? extras[1] : -1;
        adapt.notifyDataSetChanged();
    }

    /**
     * Back does not finish the activity here. It shows a ConfirmDialog built with 1, tagged
     * ExitDialog, and carrying a reference to this activity.
     */
    @Override
    public final void onBackPressed() {
        ActivityRef ar = new ActivityRef(this);
        ConfirmDialog confirmDialog = new ConfirmDialog(1);
        confirmDialog.payload = ar;
        confirmDialog.show(this.getSupportFragmentManager(), "ExitDialog");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        this.setContentView(R.layout.activity_edit);
        Uri receivedImageUri = null;
        // The extra is a URI string. MainActivity sets it from the gallery pick or the camera
        // file. Without it the base picture stays empty, but the rest of the screen is still
        // built.
        String pic_uri = this.getIntent().getStringExtra("imageUri");
        if (pic_uri != null) {
            receivedImageUri = Uri.parse(pic_uri);
            ImageView belowPic = this.findViewById(R.id.below_pic);
            RequestManagerHolder requestManager = GlideEntry.get(this).requestManagerRetriever.retrieve(this);
            // Builds a Drawable request for this activity's request manager. Setting model and
            // isModelSet directly gives the builder its source URI.
            ImageRequestBuilder requestBuilder = new ImageRequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context);
            requestBuilder.model = receivedImageUri;
            requestBuilder.isModelSet = true;
            // Loading into a view must happen on the main thread. onCreate runs there, so this
            // check passes on the normal path.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalArgumentException("You must call this method on the main thread");
            }
            Preconditions.checkNotNull(belowPic);
            LoadOptions requestOptions;
            // Unless flag 2048 is already set on the builder, the view's scale type picks a
            // downsample strategy and transformation. These are applied to a clone, so the builder
            // itself stays unchanged. CENTER_CROP uses center-crop. FIT_START and FIT_END share
            // fit-center. FIT_XY uses center-inside. Other types, or a null scale type, use the
            // builder as is.
            if (!LoadOptions.isFlagSet(requestBuilder.flags, 2048) && belowPic.getScaleType() != null) {
                switch (belowPic.getScaleType()) {
                    case CENTER_CROP:
                        requestOptions = requestBuilder.clone().optionalTransform(DownsampleStrategies.centerOutside, new CenterCropTransformation());
                        break;
                    case CENTER_INSIDE:
                        requestOptions = requestBuilder.clone().optionalTransform(DownsampleStrategies.centerInside, new CenterInsideTransformation());
                        requestOptions.scaleOnly = true;
                        break;
                    case FIT_CENTER:
                    case FIT_START:
                    case FIT_END:
                        requestOptions = requestBuilder.clone().optionalTransform(DownsampleStrategies.fitCenter, new FitCenterTransformation());
                        requestOptions.scaleOnly = true;
                        break;
                    case FIT_XY:
                        requestOptions = requestBuilder.clone().optionalTransform(DownsampleStrategies.centerInside, new CenterInsideTransformation());
                        requestOptions.scaleOnly = true;
                        break;
                    default:
                        requestOptions = requestBuilder;
                        break;
                }
            } else {
                requestOptions = requestBuilder;
            }
            Class<Bitmap> bitmapClass = Bitmap.class;
            Class transcodeClass = requestBuilder.transcodeClass;
            ImageTarget target;
            // The builder was created for Drawable.class, so the Drawable branch (target kind 1)
            // is the one taken here. The Bitmap branch covers transcode classes changed elsewhere,
            // and the exception covers anything else.
            if (bitmapClass.equals(transcodeClass)) {
                target = new ImageTarget(belowPic, 0);
            } else {
                if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                    throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                            + ", try .as*(Class).transcode(ResourceTranscoder)");
                }
                target = new ImageTarget(belowPic, 1);
            }
            // The finished result is delivered through the main-thread executor, so the target
            // updates the view on the UI thread.
            requestBuilder.into(target, requestOptions, ExecutorHolder.mainThreadExecutor);
        }
        this.recyclerView = this.findViewById(R.id.picRV);

        // The grid has four columns. It starts on pack1 with no selection (-1) and extras {-1,
        // -1}, meaning nothing has been picked yet.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);

        List<PictureItem> pics = PicturePresets.pack1;
        int[] exArr = new int[]{-1, -1};
        PictureAdapter adapt = new PictureAdapter();
        adapt.selectedIndex = -1;
        adapt.items = pics;
        adapt.extras = exArr;
        this.adapter = adapt;
        // The adapter gets a reference to this activity as host, so a tapped item can be reported
        // back to it.
        adapt.host = new ActivityRef(this);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(adapter);

        this.firstRadioButton = findViewById(R.id.radioButton1);
        this.secondRadioButton = findViewById(R.id.radioButton2);
        this.thirdRadioButton = findViewById(R.id.radioButton3);
        this.fourthRadioButton = findViewById(R.id.radioButton4);

        this.radioButtons = new RadioButton[4];
        radioButtons[0] = this.firstRadioButton;
        radioButtons[1] = this.secondRadioButton;
        radioButtons[2] = this.thirdRadioButton;
        radioButtons[3] = this.fourthRadioButton;
        // Each tab button tells its ModeClickListener its own index, matching the order in
        // radioButtons.
        radioButtons[0].setOnClickListener(new ModeClickListener(this, 0));
        radioButtons[1].setOnClickListener(new ModeClickListener(this, 1));
        radioButtons[2].setOnClickListener(new ModeClickListener(this, 2));
        radioButtons[3].setOnClickListener(new ModeClickListener(this, 3));

        SeekBar seekBar = this.findViewById(R.id.seekbar_op);
        seekBar.setOnSeekBarChangeListener(new AlphaSeekListener(this));
        this.chosenImage = this.findViewById(R.id.chosen_Image);
        chosenImage.setOnLongClickListener(new ConsumeLongClickListener());
        chosenImage.setOnTouchListener(new OverlayTouchListener(this, 2));

        FrameLayout bannerContainer = findViewById(R.id.edit_banner_fl);
        // The banner is built on the activity held by AdController.fourth, which must be a live
        // ActivityAction here. MainActivity.onDestroy sets it to null.
        ActivityAction bannerHost = (ActivityAction) AdController.getInstance().fourth;
        // The banner is built on the activity held by that ActivityAction, not on this one, but is
        // then added to this screen's container.
        TPBanner tpBanner = new TPBanner((Activity) bannerHost.activity);
        tpBanner.setAdListener(new BannerAdListener());
        tpBanner.loadAd("YOUR_TRADPLUS_BANNER_UNIT_ID");
        bannerContainer.addView(tpBanner);

        ImageButton exitButton = this.findViewById(R.id.back_button);
        // The back and save buttons share ExitClickListener and are told apart by the codes 0 and
        // 1.
        exitButton.setOnClickListener(new ExitClickListener(this, 0));

        ImageButton saveButton = this.findViewById(R.id.save_button);
        saveButton.setOnClickListener(new ExitClickListener(this, 1));

        View mainView = this.findViewById(R.id.main);

        InsetsListener insetsListener = new InsetsListener(17);
        InsetsCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);
    }
}
