/*
 * Runs the whole game-side flow once under Robolectric. It builds an Activity, hands it to AppUtil
 * and registers Recorder as the ad and pay listener. It then drives splash, native and video ads,
 * login and payment, the more-games page, both dialogs and exit. Ad and plug-in work is posted to
 * the paused main looper, so each step advances virtual time and prints what Recorder collected
 * since the previous step.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;

import lib.core.Recorder;
import lib.core.liboppo.NativeAd;
import lib.core.liboppo.StartAd;
import lib.core.liboppo.VideoSDK;
import lib.core.libpayoppo.OppoPay;
import lib.core.libpayoppo.SDKInit;
import o693.a721.MessageDialog;
import o693.a721.WebDialog;
import o693.b760.AlertListener;
import o693.h713.UserData;
import o693.o696.Authenticator;
import o693.u803.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zygame.baseframe.kengsdk.R;
import zygame.core.KengSDKEvents;

/**
 * The game's part, with Robolectric as the Android host: hands its Activity in, calls each plug-in
 * and dialog, and prints what came back. Start it with `mvn test -Dtest=Example`.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    private final Recorder recorder = new Recorder();

    /**
     * Advances the main looper's virtual clock by ms and runs every task due by then. It then
     * prints and clears the calls, so each printed line holds only that step's callbacks.
     */
    private void step(String name, long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        System.out.println(name + ": " + recorder.calls);
        recorder.calls.clear();
    }

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Must come before the plug-ins, since ConfigCenter reads its assets through this
        // Activity.
        AppUtil.init(activity);
        KengSDKEvents.setPayListener(recorder);
        new SDKInit().onInit(null);

        new StartAd().onInit(recorder);
        step("splash", 6000);

        NativeAd nativeAd = new NativeAd();
        nativeAd.onInit(recorder);
        // A zero delay still runs tasks already posted, which is when the native ad's load answer
        // arrives.
        step("native load", 0);
        nativeAd.onShow();
        nativeAd.onClose();
        step("native show, close", 0);

        VideoSDK video = new VideoSDK();
        video.onInit(recorder);
        step("video load", 0);
        video.onShow();
        // AdTest finds the reward right after the show and a reload request 2000 ms later.
        step("video show", 2000);

        OppoPay oppoPay = new OppoPay();
        oppoPay.onInit(null);
        // OppoPayTest finds user data filled by 1700 ms and the age set by 2000 ms.
        step("login", 2000);
        System.out.println("user: " + UserData.userData.nickName + ", age " + Authenticator.age);
        oppoPay.pay(1);
        step("pay", 0);
        oppoPay.onOpenMoreGame();
        System.out.println("more games: " + shadowOf(activity).getNextStartedActivity());

        MessageDialog dialog = MessageDialog.show("标题", "内容", "确定", "取消", new AlertListener() {
            public Boolean onOk(MessageDialog alert) {
                System.out.println("message dialog: onOk");
                return true;
            }

            public Boolean onCannel(MessageDialog alert) {
                System.out.println("message dialog: onCannel");
                return true;
            }
        });
        // The close button is the OK button, so this click reaches onOk.
        dialog.findButtonById(R.id.close).performClick();
        WebDialog web = WebDialog.show("https://example.com/", "公告");
        System.out.println("web dialog: " + shadowOf(web.findWebViewById(R.id.webview)).getLastLoadedUrl());

        // Under Robolectric the process kill is only recorded, so the run goes on to print.
        oppoPay.onExit();
        System.out.println("exit: finishing " + activity.isFinishing());
    }
}
