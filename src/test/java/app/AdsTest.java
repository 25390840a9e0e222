/*
 * Robolectric tests of the ad flow through the shared AdController singleton: slots filled when
 * MainActivity starts and cleared when it is destroyed, reward-gated overlays in the editor with
 * and without a ready ad, the interstitial before save and exit, the cap on interstitial retries,
 * and reloading on resume. Helpers start MainActivity first so the SDK init callback fills the
 * slots, then open EditActivity. All timing is driven by advancing the main looper's simulated
 * clock.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdController;
import app.ads.RewardHolder;
import app.picedit.ui.ActionTask;
import callback.AdCallback;
import callbacks.ActivityAction;
import com.appsflyer.AppsFlyerLib;
import com.drarador.newyear.picedit.blendpic.EditActivity;
import com.drarador.newyear.picedit.blendpic.MainActivity;
import com.drarador.newyear.picedit.blendpic.R;
import com.drarador.newyear.picedit.blendpic.SaveActivity;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.open.banner.TPBanner;
import interstitial.InterstitialAdManager;

import java.io.InputStream;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Ads and attribution, through the activities' own joins. Ad loads end 1 s after they start. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @After
    public void reset() {
        // Clearing the singleton keeps slots and callbacks set up by one test's activities from
        // carrying into the next test.
        AdController.instance = null;
    }

    private static void idle(long ms) {
        // Runs main-looper tasks that become due within ms of simulated time; this is how the 1 s
        // loads and the retry delays are made to finish.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private static InterstitialAdManager inter() {
        return (InterstitialAdManager) AdController.getInstance().second;
    }

    private static RewardHolder reward() {
        return (RewardHolder) AdController.getInstance().first;
    }

    /**
     * With loaded set to true, one simulated second passes after MainActivity setup so both ads
     * are ready before the editor opens; with false, the reward is still loading.
     */
    private static EditActivity editor(boolean loaded) {
        Robolectric.buildActivity(MainActivity.class).setup();
        if (loaded) idle(1000);
        return Robolectric.buildActivity(EditActivity.class).setup().get();
    }

    private static void clickLockedCellThenYes(EditActivity e) {
        RecyclerView rv = e.findViewById(R.id.picRV);
        // Adapter position 3 of the initial pack is the ad-locked cell; clicking it posts the
        // dialog tagged ADDialog.
        rv.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.itemImage).performClick();
        // Running the posted fragment transaction is what lets the dialog be found by its tag.
        idle(0);
        DialogFragment d = (DialogFragment) e.getSupportFragmentManager().findFragmentByTag("ADDialog");
        // back_textview is the accepting choice here, which starts the reward flow.
        d.getDialog().findViewById(R.id.back_textview).performClick();
    }

    @Test
    public void appStartsAttribution() {
        // Application start alone, before any activity exists, has already started attribution
        // with the configured dev key.
        assertTrue(AppsFlyerLib.getInstance().started);
        assertEquals("YOUR_APPSFLYER_DEV_KEY", AppsFlyerLib.getInstance().devKey);
    }

    @Test
    public void mainFillsSlotsLoadsBothAdsAndDestroyClearsThem() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        AdController ads = AdController.getInstance();
        assertSame(c.get(), ads.getActivity());
        assertSame(c.get(), ((ActivityAction) ads.fourth).activity);
        assertFalse(reward().reward.isReady());
        // After one simulated second, both loads started by the init callback have completed.
        idle(1000);
        assertTrue(reward().reward.isReady());
        assertTrue(inter().interstitial.isReady());
        // Destroy must null every slot so the controller keeps no reference to the finished
        // activity.
        c.pause().stop().destroy();
        assertNull(ads.first);
        assertNull(ads.second);
        assertNull(ads.third);
        assertNull(ads.fourth);
    }

    @Test
    public void lockedOverlayCostsOneReadyReward() {
        EditActivity e = editor(true);
        clickLockedCellThenYes(e);
        // One ad is shown and its reward sets the overlay; no second reward is waited for.
        assertNull(e.progressDialog);
        // Showing the ad consumed the loaded reward, so isReady is false again.
        assertFalse(reward().reward.isReady());
        assertNotNull(((ImageView) e.findViewById(R.id.chosen_Image)).getDrawable());
        // extras[1] holds the position that was clicked.
        assertEquals(3, e.adapter.extras[1]);
    }

    @Test
    public void lockedOverlayShownAfterWaitForReward() throws Exception {
        EditActivity e = editor(false);
        ImageView chosen = e.findViewById(R.id.chosen_Image);
        clickLockedCellThenYes(e);
        // With no ready reward, the editor shows its wait dialog instead of the ad.
        assertTrue(e.progressDialog.isShowing());
        assertNull(chosen.getDrawable());
        idle(1000);
        // The wait runs on a worker thread that polls every 100 ms, so the test sleeps in real
        // time and drains posted main-thread work until the overlay appears, for at most about 5
        // s.
        for (int i = 0; i < 100 && chosen.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle(0);
        }
        assertNotNull(chosen.getDrawable());
        assertFalse(e.progressDialog.isShowing());
        assertFalse(reward().reward.isReady());
    }

    @Test
    public void dismissingTheWaitShowsNoReward() throws Exception {
        EditActivity e = editor(false);
        clickLockedCellThenYes(e);
        // Cancelling dismisses the dialog, which bumps the shared counter, so the waiting worker
        // returns without showing the ad.
        e.progressDialog.cancel();
        idle(0);
        idle(1000);
        Thread.sleep(300);
        idle(0);
        // The reward finished loading and stays ready because nothing showed it.
        assertTrue(reward().reward.isReady());
        assertNull(((ImageView) e.findViewById(R.id.chosen_Image)).getDrawable());
    }

    @Test
    public void saveShowsReadyInterstitialOrSavesAtOnce() throws Exception {
        EditActivity e = editor(false);
        ((ImageView) e.findViewById(R.id.below_pic)).setImageBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        idle(0);
        // Before any ad has loaded, save goes ahead at once: no interstitial callback is stored
        // and SaveActivity starts directly.
        e.findViewById(R.id.save_button).performClick();
        assertNull(inter().callback);
        assertEquals(SaveActivity.class.getName(), shadowOf(e).getNextStartedActivity().getComponent().getClassName());
        idle(1000);
        e.findViewById(R.id.save_button).performClick();
        // Once the interstitial is ready, save stores an ActionTask as its callback and still
        // reaches SaveActivity.
        assertTrue(inter().callback instanceof ActionTask);
        Intent saved = shadowOf(e).getNextStartedActivity();
        Uri uri = Uri.parse(saved.getStringExtra("file_path"));
        // Reading a byte proves the file at file_path was really written.
        try (InputStream in = e.getContentResolver().openInputStream(uri)) {
            assertTrue(in.read() >= 0);
        }
    }

    @Test
    public void exitShowsInterstitialThenFinishes() {
        EditActivity e = editor(true);
        e.findViewById(R.id.back_button).performClick();
        idle(0);
        DialogFragment d = (DialogFragment) e.getSupportFragmentManager().findFragmentByTag("ExitDialog");
        // exit_textview confirms leaving; the interstitial gets an ActionTask callback and the
        // editor finishes.
        d.getDialog().findViewById(R.id.exit_textview).performClick();
        assertTrue(inter().callback instanceof ActionTask);
        assertTrue(e.isFinishing());
    }

    @Test
    public void bannerPlaceholderInEditor() {
        EditActivity e = editor(false);
        TPBanner banner = (TPBanner) ((FrameLayout) e.findViewById(R.id.edit_banner_fl)).getChildAt(0);
        // The banner's first child is a TextView reading Ad, which shows the banner was added to
        // edit_banner_fl.
        assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText().toString());
    }

    @Test
    public void failedInterstitialRetriesAtMostThreeTimes() {
        Robolectric.buildActivity(MainActivity.class).setup();
        idle(1000);
        InterstitialAdManager m = inter();
        // Four failed loads in a row leave retryCount capped at 3.
        for (int i = 0; i < 4; i++) m.interstitial.listener.onAdFailed(new TPAdError("no fill"));
        assertEquals(3, m.retryCount);
        // The first retry loads at +5 s; its load ends 1 s later and resets the count.
        idle(5999);
        assertEquals(3, m.retryCount);
        idle(1);
        assertEquals(0, m.retryCount);
    }

    @Test
    public void resumeReloadsBothAdsAndDropsPendingRetries() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        idle(1000);
        AdController.getInstance().showReward(new AdCallback(0) {
            @Override
            public void onDone() {
            }
        });
        AdController.getInstance().showInterstitial(null);
        // This failure schedules a delayed retry on the main looper.
        inter().interstitial.listener.onAdFailed(new TPAdError("no fill"));
        // Resume has to reload both ads and also remove that pending retry.
        c.pause().resume();
        idle(1000);
        assertTrue(reward().reward.isReady());
        assertTrue(inter().interstitial.isReady());
        // A next-task time of zero means nothing is left queued on the main looper, so the retry
        // was dropped.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
