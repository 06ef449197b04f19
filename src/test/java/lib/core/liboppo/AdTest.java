/*
 * Checks StartAd, NativeAd and VideoSDK against the stub OPPO ad SDK, using the paused main looper
 * as a clock so delays can be asserted to the millisecond. Every test shares ConfigCenter's
 * settings. setUp saves a copy of the oppo platform entry, tests replace that entry to force
 * failures, and restoreSettings puts the copy back. Besides Recorder's calls, the tests observe
 * the views added to the Activity's content frame.
 */
package lib.core.liboppo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import lib.core.Recorder;
import o693.s732.ConfigCenter;
import o693.u803.AppUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdTest {
    private final Recorder recorder = new Recorder();
    private Activity activity;
    /**
     * This is the live platforms object inside the cached settings, so the code under test sees
     * edits to it at once.
     */
    private JSONObject platforms;
    private JSONObject oppo;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtil.init(activity);
        platforms = ConfigCenter.getInstance().settings.getJSONObject("platforms");
        // The entry is copied through its text, so the saved version stays apart from whatever
        // later replaces or removes the live one.
        oppo = new JSONObject(platforms.getJSONObject("oppo").toString());
    }

    @After
    public void restoreSettings() throws Exception {
        // ConfigCenter keeps its settings in a static instance, so an edited or removed entry
        // could otherwise reach later tests.
        platforms.put("oppo", oppo);
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private ViewGroup content() {
        // Ads add their views to this frame; the tests take its last child as the newest view.
        return activity.findViewById(android.R.id.content);
    }

    private void setPosition(String key, String value) throws Exception {
        // Each call starts again from the saved entry, so only one key differs at a time; here it
        // is used to blank an id.
        platforms.put("oppo", new JSONObject(oppo.toString()).put(key, value));
    }

    @Test
    public void splashShowsTwoSecondsAfterInitAndCloses() {
        new StartAd().onInit(recorder);
        // Nothing at 1900 ms and a show at 2000 ms pin the splash delay to exactly two seconds
        // after onInit.
        idle(1900);
        assertEquals(Collections.emptyList(), recorder.calls);
        idle(100);
        assertEquals(Arrays.asList("show"), recorder.calls);
        // The splash is the newest content view; one click on it is expected to record a click and
        // two closes.
        content().getChildAt(content().getChildCount() - 1).performClick();
        assertEquals(Arrays.asList("show", "click", "close", "close"), recorder.calls);
    }

    @Test
    public void landscapeSplashTakesStartH_POS_ID() throws Exception {
        // With the portrait id blank, a successful show proves that landscape reads another
        // position id.
        setPosition("Start_POS_ID", "");
        RuntimeEnvironment.setQualifiers("+land");
        // A new landscape Activity is built and handed to AppUtil, since getIsLandScape reads the
        // orientation of the stored Activity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtil.init(activity);
        new StartAd().onInit(recorder);
        idle(2000);
        assertEquals(Arrays.asList("show"), recorder.calls);
        // With no click, the landscape splash closes on its own within 3000 ms of showing.
        idle(3000);
        assertEquals(Arrays.asList("show", "close"), recorder.calls);
    }

    @Test
    public void splashInitFailureIsAClose() throws Exception {
        // An empty app id makes the stub MobAdManager report onFailed, which StartAd passes on as
        // close rather than as an error.
        setPosition("OPPO_APPID", "");
        new StartAd().onInit(recorder);
        idle(3000);
        assertEquals(Arrays.asList("close"), recorder.calls);
    }

    @Test
    public void noOppoConfigIsAnError() {
        new StartAd().onInit(recorder);
        platforms.remove("oppo");
        new StartAd().onInit(recorder);
        new NativeAd().onInit(recorder);
        VideoSDK video = new VideoSDK();
        video.onInit(recorder);
        video.onShow();
        idle(5000);
        // Five 404s and nothing else are expected across the two splashes, the native load, and
        // the video init and show, with no request or show recorded.
        assertEquals(Collections.nCopies(5, "error 404"), recorder.calls);
    }

    @Test
    public void failedRequestsReachOnError() throws Exception {
        setPosition("Start_POS_ID", "");
        new StartAd().onInit(recorder);
        idle(2000);
        // Blanking only this key also restores Start_POS_ID, since setPosition copies from the
        // saved entry.
        setPosition("S_POS_ID", "");
        NativeAd nativeAd = new NativeAd();
        nativeAd.onInit(recorder);
        idle(0);
        assertFalse(nativeAd.isLoaded());
        setPosition("VIDEOAD_ID", "");
        new VideoSDK().onInit(recorder);
        idle(0);
        // The splash fails as 404 with no request, while native and video each record a request
        // and then the stub's -1 failure.
        assertEquals(Arrays.asList("error 404", "request", "error -1", "request", "error -1"), recorder.calls);
    }

    @Test
    public void nativeAdLoadsShowsAndReportsClickAndClose() {
        NativeAd nativeAd = new NativeAd();
        nativeAd.onInit(recorder);
        FrameLayout container = (FrameLayout) content().getChildAt(content().getChildCount() - 1);
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, container.getLayoutParams().width);
        // The height is heightPixels / 2.6, truncated; for example, 800 px gives 307.
        assertEquals((int) (activity.getResources().getDisplayMetrics().heightPixels / 2.6), container.getLayoutParams().height);
        // isLoaded stays false until idle(0) delivers the stub's posted answer.
        assertFalse(nativeAd.isLoaded());
        idle(0);
        assertTrue(nativeAd.isLoaded());
        nativeAd.onShow();
        // The stub's ad view is the container's first child, and that view's own first child is
        // the close button.
        ViewGroup adView = (ViewGroup) container.getChildAt(0);
        adView.performClick();
        adView.getChildAt(0).performClick();
        assertEquals(Arrays.asList("request", "show", "click", "close"), recorder.calls);
    }

    @Test
    public void nativeAdOnCloseHidesAndReloadsOnlyAfterAShow() {
        NativeAd nativeAd = new NativeAd();
        nativeAd.onInit(recorder);
        FrameLayout container = (FrameLayout) content().getChildAt(content().getChildCount() - 1);
        idle(0);
        // onClose before any show leaves the container visible and records nothing.
        nativeAd.onClose();
        assertEquals(View.VISIBLE, container.getVisibility());
        nativeAd.onShow();
        // After a show, onClose hides the container, removes the ad view and starts a new load,
        // whose request is recorded on idle(0).
        nativeAd.onClose();
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());
        assertFalse(nativeAd.isLoaded());
        idle(0);
        assertTrue(nativeAd.isLoaded());
        assertEquals(Arrays.asList("request", "show", "request"), recorder.calls);
        nativeAd.onDestroy();
    }

    @Test
    public void videoRewardsThenReloadsTwoSecondsLater() {
        VideoSDK video = new VideoSDK();
        video.onInit(recorder);
        idle(0);
        assertTrue(video.isLoaded());
        video.onShow();
        // The reward arrives on the same idle as the show, and isLoaded drops to false until the
        // reload.
        idle(0);
        assertEquals(Arrays.asList("request", "show", "reward"), recorder.calls);
        assertFalse(video.isLoaded());
        // Still three calls at 1900 ms and the reload's request at 2000 ms, so the reload waits
        // exactly two seconds after onShow.
        idle(1900);
        assertEquals(3, recorder.calls.size());
        idle(100);
        assertTrue(video.isLoaded());
        assertEquals(Arrays.asList("request", "show", "reward", "request"), recorder.calls);
    }

    @Test
    public void videoShowBeforeReadyLoadsAgain() {
        VideoSDK video = new VideoSDK();
        video.onInit(recorder);
        // onShow before the load answer arrives starts a second load instead of showing: two
        // requests and no show.
        video.onShow();
        idle(0);
        assertTrue(video.isLoaded());
        assertEquals(Arrays.asList("request", "request"), recorder.calls);
    }
}
