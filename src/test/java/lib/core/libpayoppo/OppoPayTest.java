/*
 * Tests OppoPay's login, real-name check, payment, exit and more-games page against the stub
 * GameCenterSDK, whose static fields choose each answer. unverifiedCode sets the real-name result,
 * payAnswer sets the pay result, and lastPayInfo holds the last order sent. setUp resets these and
 * the other statics the tests touch, then calls onInit, which starts the login. The tests then
 * advance the paused main looper to step through it.
 */
package lib.core.libpayoppo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.util.Log;
import android.widget.Button;

import com.nearme.game.sdk.GameCenterSDK;

import java.time.Duration;
import java.util.Arrays;

import lib.core.Recorder;
import o693.h713.UserData;
import o693.o696.Authenticator;
import o693.s732.ConfigCenter;
import o693.s732.ServerConfig;
import o693.u803.AppUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import zygame.baseframe.kengsdk.R;
import zygame.core.KengSDKEvents;

@RunWith(RobolectricTestRunner.class)
public class OppoPayTest {
    private final Recorder recorder = new Recorder();
    private final OppoPay oppoPay = new OppoPay();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtil.init(activity);
        KengSDKEvents.setPayListener(recorder);
        // These fields are static, so each is reset here to give every test the same start before
        // onInit reads them.
        UserData.userData = null;
        Authenticator.age = -1;
        Authenticator.guest = false;
        GameCenterSDK.unverifiedCode = 0;
        GameCenterSDK.payAnswer = -1;
        GameCenterSDK.lastPayInfo = null;
        // Only cancelTestPayAndUnknownProduct turns test pay on; removing the key makes isTestPay
        // false again.
        ConfigCenter.getInstance().settings.remove("testPay");
        // Robolectric records process kills instead of killing; clearing the record makes
        // wasKilled reflect this test alone.
        ShadowProcess.clearKilledProcesses();
        oppoPay.onInit(null);
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void loginFillsUserDataThenAuthenticates() {
        // User data is expected by 1700 ms, with the age still -1, and age 18 only by 2000 ms, so
        // authentication follows login.
        idle(1500);
        idle(200);
        assertTrue(UserData.userData.openid.matches("\\d{9}"));
        assertTrue(UserData.userData.nickName.startsWith("player"));
        assertEquals("2", UserData.userData.sex);
        assertEquals(-1, Authenticator.age);
        idle(300);
        assertEquals(18, Authenticator.age);
        assertFalse(Authenticator.guest);
    }

    @Test
    public void payWhenLoggedInPaysThePriceInFen() {
        idle(2000);
        // An answer of 0 makes the payment succeed, reported at once as pay true 1.
        GameCenterSDK.payAnswer = 0;
        oppoPay.pay(1);
        assertEquals(Arrays.asList("pay true 1"), recorder.calls);
        // Product 1 is expected as 10 fen, named 100金币, with a callback URL of ServerConfig.API
        // plus a fixed path.
        assertEquals(10, GameCenterSDK.lastPayInfo.amount);
        assertEquals("100金币", GameCenterSDK.lastPayInfo.productName);
        assertEquals(ServerConfig.API + "api/order/oppo_keng-app-key", GameCenterSDK.lastPayInfo.callbackUrl);
    }

    @Test
    public void payBeforeLoginPaysAfterTheCheckAndUnpaidIsAnError() {
        // Before login the order waits. At 500 ms it goes out with the default answer -1, and both
        // a failed pay and an error naming the product id are reported.
        oppoPay.pay(2);
        assertEquals(0, recorder.calls.size());
        idle(500);
        assertEquals(Arrays.asList("pay false 2", "payError -1 支付失败，当前计费点：2"), recorder.calls);
        // Product 2 is sent as 600 here, but as 6 when testPay is on.
        assertEquals(600, GameCenterSDK.lastPayInfo.amount);
    }

    @Test
    public void cancelTestPayAndUnknownProduct() throws Exception {
        idle(2000);
        // An answer of 1004 is reported as a cancel, with its own code and message.
        GameCenterSDK.payAnswer = 1004;
        ConfigCenter.getInstance().settings.put("testPay", true);
        oppoPay.pay(2);
        assertEquals(6, GameCenterSDK.lastPayInfo.amount);
        // An unknown id leaves no order info, logs an error under GameLog and reports a failure
        // with code -1.
        oppoPay.pay(99);
        assertNull(GameCenterSDK.lastPayInfo);
        assertTrue(ShadowLog.getLogsForTag("GameLog").stream().anyMatch(l -> l.type == Log.ERROR));
        assertEquals(Arrays.asList("pay false 2", "payError 1004 取消支付，当前计费点：2", "pay false 99", "payError -1 支付失败，当前计费点：99"), recorder.calls);
    }

    @Test
    public void unverifiedGuestPlaysAsGuest() {
        // A real-name result of 1012 leads to guest play.
        GameCenterSDK.unverifiedCode = 1012;
        idle(2000);
        assertTrue(Authenticator.guest);
    }

    @Test
    public void unverifiedRealNameAsksAgainOrCloses() {
        GameCenterSDK.unverifiedCode = 1013;
        idle(2000);
        // A result of 1013 brings up a dialog whose close button offers to go to real-name
        // verification.
        Button again = ShadowDialog.getLatestDialog().findViewById(R.id.close);
        assertEquals("前往实名认证", again.getText().toString());
        // With the code reset, the retry succeeds and sets the age to 18.
        GameCenterSDK.unverifiedCode = 0;
        again.performClick();
        assertEquals(18, Authenticator.age);

        GameCenterSDK.unverifiedCode = 1013;
        // A second 1013 answered with the cancel button closes the app: the Activity finishes and
        // the process kill is recorded.
        oppoPay.doGetVerifiedInfo();
        ShadowDialog.getLatestDialog().findViewById(R.id.cannel).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void exitClosesTheApp() {
        // onExit returns true, finishes the Activity and kills the process.
        assertTrue(oppoPay.onExit());
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void moreGamesOpensTheLeisurePage() {
        // The page opens through an ACTION_VIEW intent, which Robolectric records instead of
        // starting.
        oppoPay.onOpenMoreGame();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
