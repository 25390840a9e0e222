/*
 * Robolectric tests of the app's screens: splash timing, the settings list and its links, gallery
 * and camera entry into the editor, the editor's pack tabs, overlay choice, opacity, touch
 * gestures and exit prompt, and the saved-image screen. Before each test, a kind-18 ActivityAction
 * is placed in AdController's fourth slot; after each test, the singleton is cleared. Helpers
 * advance the main looper by simulated time, start an activity with one string extra, and read the
 * class of the next started activity.
 */
package app;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.*;
import android.graphics.*;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.*;
import android.widget.*;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdController;
import app.picedit.ui.*;
import callbacks.ActivityAction;
import com.drarador.newyear.picedit.blendpic.*;

import java.io.*;
import java.time.Duration;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Before
    public void bannerHost() {
        // Most tests start screens without going through MainActivity, so this fills the
        // banner-host slot that MainActivity's ad setup would otherwise fill.
        AdController.getInstance().fourth = new ActivityAction(Robolectric.setupActivity(Activity.class), 18);
    }

    @After
    public void reset() {
        AdController.instance = null;
    }

    static void idle(long ms) {
        // Advances the main looper by ms of simulated time and runs each task that becomes due.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static <T extends Activity> T start(Class<T> c, String key, String value) {
        // setup drives create, start and resume, so the activity has read its extra and built its
        // views before the test touches it.
        return Robolectric.buildActivity(c, new Intent().putExtra(key, value)).setup().get();
    }

    static String next(Activity a) {
        // getNextStartedActivity removes the intent it returns, so each call reports the next
        // later start.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    static View cell(EditActivity e, int i) {
        // Only works for laid-out positions, because findViewHolderForAdapterPosition returns null
        // for any other position.
        return e.recyclerView.findViewHolderForAdapterPosition(i).itemView;
    }

    static Uri png() throws Exception {
        // Writes a real 40 by 20 PNG into the cache dir and returns its file URI, so image loading
        // has decodable data.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(f);
    }

    @Test
    public void splashOpensMainAfter1500ms() {
        SplashActivity s = Robolectric.buildActivity(SplashActivity.class).create().get();
        // Nothing has started at 1499 ms; the next millisecond runs the kind-15 PostedTask, which
        // opens MainActivity and finishes the splash.
        idle(1499);
        assertNull(shadowOf(s).peekNextStartedActivity());
        idle(1);
        assertEquals(MainActivity.class.getName(), next(s));
        assertTrue(s.isFinishing());
    }

    @Test
    public void settingsRowsLinksAndBack() {
        MainActivity m = Robolectric.setupActivity(MainActivity.class);
        m.findViewById(R.id.button_config).performClick();
        assertEquals(ConfigActivity.class.getName(), next(m));
        // Robolectric only records the started intent, so the test sets up ConfigActivity itself.
        ConfigActivity c = Robolectric.setupActivity(ConfigActivity.class);
        String url = "https://docs.example/document/first/pub";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "b";
        browser.activityInfo.name = "b.B";
        // A browser is registered for the first row's link only, so that ACTION_VIEW resolves
        // while the other link has no handler.
        shadowOf(c.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
        RecyclerView rv = c.findViewById(R.id.recyclerview);
        // Lets the list bind its rows before they are looked up by position.
        idle(20);
        // Expected title and right-hand text for each of the three rows, in order.
        String[][] rows = {{"Privacy Policy", ""}, {"Terms of Service", ""}, {"App version", "2.0.0"}};
        for (int i = 0; i < 3; i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(rows[i][0], ((TextView) row.findViewById(R.id.title_text)).getText().toString());
            assertEquals(rows[i][1], ((TextView) row.findViewById(R.id.rightTextView)).getText().toString());
            row.performClick();
        }
        // Row 1 has no browser, row 2 no link: only row 0 starts.
        Intent view = shadowOf(c).getNextStartedActivity();
        assertEquals(url, view.getDataString());
        // Nothing is left after the one view intent, so the other two clicks started nothing.
        assertNull(shadowOf(c).getNextStartedActivity());
        c.findViewById(R.id.back_button).performClick();
        assertTrue(c.isFinishing());
    }

    @Test
    public void galleryPickOpensEditor() {
        MainActivity m = Robolectric.setupActivity(MainActivity.class);
        m.findViewById(R.id.button_gallery).performClick();
        IntentForResult pick = shadowOf(m).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        assertEquals(1, pick.requestCode);
        // Returning RESULT_OK with a content URI simulates the user's pick; the editor is then
        // started with that URI as the imageUri string extra.
        shadowOf(m).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://g/1")));
        Intent edit = shadowOf(m).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("content://g/1", edit.getStringExtra("imageUri"));
    }

    @Test
    public void cameraAsksPermissionThenCaptures() {
        org.robolectric.android.controller.ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity m = c.get();
        m.findViewById(R.id.button_camera).performClick();
        // The camera button first requests the CAMERA permission with request code 200.
        assertEquals(200, shadowOf(m).getLastRequestedPermission().requestCode);
        String[] perm = {"android.permission.CAMERA"};
        // No camera app: the user is told and the app goes on.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        m.onRequestPermissionsResult(200, perm, new int[]{0});
        assertEquals("Could not open the camera", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        // -1 is PERMISSION_DENIED and 0 is PERMISSION_GRANTED.
        m.onRequestPermissionsResult(200, perm, new int[]{-1});
        assertEquals("Camera permission is required", ShadowToast.getTextOfLatestToast());
        m.onRequestPermissionsResult(200, perm, new int[]{0});
        // With checking off, a grant starts ACTION_IMAGE_CAPTURE for request code 100, writing to
        // an output URI under the app's FileProvider authority.
        IntentForResult capture = shadowOf(m).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(100, capture.requestCode);
        Uri out = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.drarador.newyear.picedit.blendpic.fileprovider", out.getAuthority());
        // Recreated while the camera app is in front, the activity still knows the capture's URI.
        m = c.recreate().get();
        // The result data is null because the capture goes to EXTRA_OUTPUT, so the editor must be
        // given the stored output URI.
        m.onActivityResult(100, Activity.RESULT_OK, null);
        assertEquals(out.toString(), shadowOf(m).getNextStartedActivity().getStringExtra("imageUri"));
    }

    @Test
    public void editorShowsPickedPhotoOnly() throws Exception {
        EditActivity e = start(EditActivity.class, "imageUri", png().toString());
        ImageView below = e.findViewById(R.id.below_pic);
        // Decoding finishes off the main thread, so the test alternates simulated looper time with
        // real sleeps, for at most 200 rounds.
        for (int i = 0; i < 200 && below.getDrawable() == null; i++) {
            idle(20);
            Thread.sleep(10);
        }
        assertNotNull(below.getDrawable());
        // Without an imageUri extra, the bottom image stays empty.
        EditActivity empty = Robolectric.setupActivity(EditActivity.class);
        assertNull(((ImageView) empty.findViewById(R.id.below_pic)).getDrawable());
    }

    @Test
    public void tabsSwitchPacksHighlightOnOwnPack() {
        EditActivity e = Robolectric.setupActivity(EditActivity.class);
        // The third tab switches the adapter to pack3 and gives its radio button the selected
        // background.
        e.findViewById(R.id.radioButton3).performClick();
        idle(20);
        assertSame(PicturePresets.pack3, e.adapter.items);
        assertSame(e.getDrawable(R.drawable.radiobutton_selected).getConstantState(),
                e.radioButtons[2].getBackground().getConstantState());
        assertEquals(8, e.recyclerView.getChildCount());
        assertEquals(View.VISIBLE, cell(e, 2).findViewById(R.id.itemIcon).getVisibility());
        // Selection is kept per pack: after cell 1 is picked in pack3, pack1 shows none (-1), and
        // returning to pack3 restores index 1.
        cell(e, 1).findViewById(R.id.itemImage).performClick();
        e.findViewById(R.id.radioButton1).performClick();
        assertEquals(-1, e.adapter.selectedIndex);
        e.findViewById(R.id.radioButton3).performClick();
        assertEquals(1, e.adapter.selectedIndex);
    }

    @Test
    public void freeOverlayIsShownAndHighlighted() {
        EditActivity e = Robolectric.setupActivity(EditActivity.class);
        cell(e, 4).findViewById(R.id.itemImage).performClick();
        idle(20);
        assertNotNull(e.chosenImage.getDrawable());
        // Picking position 4 of the initial pack leaves extras as {0, 4}, and the cell's selected
        // state is the highlight.
        assertArrayEquals(new int[]{0, 4}, e.adapter.extras);
        assertTrue(cell(e, 4).isSelected());
    }

    @Test
    public void seekBarSetsOverlayOpacity() {
        EditActivity e = Robolectric.setupActivity(EditActivity.class);
        ((SeekBar) e.findViewById(R.id.seekbar_op)).setProgress(75);
        // Progress 75 gives alpha 0.75, so alpha is the progress divided by 100 here.
        assertEquals(0.75f, e.chosenImage.getAlpha(), 1e-6);
    }

    /**
     * Builds a MotionEvent with one pointer for each x, y pair; pointer ids run 0, 1, and so on in
     * order, and the down and event times are 0.
     */
    static MotionEvent touch(int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] p = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] c = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            p[i] = new MotionEvent.PointerProperties();
            p[i].id = i;
            c[i] = new MotionEvent.PointerCoords();
            c[i].x = xy[2 * i];
            c[i].y = xy[2 * i + 1];
        }
        // The trailing arguments set metaState, buttonState, x and y precision 1, deviceId,
        // edgeFlags, source and flags.
        return MotionEvent.obtain(0, 0, action, n, p, c, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void dragMovesAndPinchZoomsOverlay() {
        EditActivity e = Robolectric.setupActivity(EditActivity.class);
        // Shows the first overlay of pack1 so the overlay view has a drawable for the gestures to
        // move.
        e.showChosenImage(0, (PictureItem) PicturePresets.pack1.get(0));
        ImageView v = e.chosenImage;
        v.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        // Dragging from (10, 10) to (30, 50) translates by (20, 40) from the saved matrix.
        v.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 30, 50));
        float[] m = new float[9];
        v.getImageMatrix().getValues(m);
        assertEquals(20f, m[Matrix.MTRANS_X], 1e-3);
        assertEquals(40f, m[Matrix.MTRANS_Y], 1e-3);
        // Pointer index 1 is packed into the action; fingers at x 0 and x 20 give a start distance
        // of 20, above the 10 px floor, and a midpoint of (10, 0).
        v.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 0, 20, 0));
        // The second finger moves to x 40: a distance of 40 over the start distance of 20 gives
        // scale 2.
        v.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 0, 40, 0));
        v.getImageMatrix().getValues(m);
        assertEquals(2f, m[Matrix.MSCALE_X], 1e-3);
        // Scaled about the mid point (10, 0): x' = 2x - 10.
        assertEquals(30f, m[Matrix.MTRANS_X], 1e-3);
    }

    @Test
    public void exitPromptBackDismisses() {
        EditActivity e = Robolectric.setupActivity(EditActivity.class);
        for (int i = 0; i < 2; i++) {
            // The back button on the first pass and system back on the second both open the same
            // ExitDialog.
            if (i == 0) e.findViewById(R.id.back_button).performClick(); else e.onBackPressed();
            idle(20);
            DialogFragment d = (DialogFragment) e.getSupportFragmentManager().findFragmentByTag("ExitDialog");
            View v = d.requireView();
            assertEquals("Photo has not been saved yet,  do you want to Exit?",
                    ((TextView) v.findViewById(R.id.tvContent)).getText().toString());
            // back_textview is the stay choice: it removes the dialog, and the editor keeps
            // running.
            v.findViewById(R.id.back_textview).performClick();
            idle(20);
            assertNull(e.getSupportFragmentManager().findFragmentByTag("ExitDialog"));
        }
        assertFalse(e.isFinishing());
    }

    @Test
    public void savedScreenShowsImageAndNavigates() throws Exception {
        // SaveActivity takes a plain file path in file_path, not a URI string.
        SaveActivity s = start(SaveActivity.class, "file_path", png().getPath());
        assertNotNull(((ImageView) s.findViewById(R.id.pic_image)).getDrawable());
        s.findViewById(R.id.home_button).performClick();
        Intent home = shadowOf(s).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // NEW_TASK together with CLEAR_TASK makes home replace the whole task with a fresh
        // MainActivity.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        s.findViewById(R.id.back_button).performClick();
        // The back button only finishes the save screen.
        assertTrue(s.isFinishing());
    }
}
