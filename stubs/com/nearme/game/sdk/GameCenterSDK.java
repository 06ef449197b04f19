/*
 * Stand-in for the OPPO game center SDK, a sign-in and billing service (not served by any
 * registry here). Login succeeds with a token and ssoid made here. The verified-info check answers
 * `age`, or fails with `unverifiedCode` (1012 guest, 1013 real name) when a test or the example
 * sets it. doSinglePay answers unpaid; only a test's own call sets `payAnswer` (0 paid, 1004 cancel).
 */
package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.nearme.game.sdk.common.model.biz.ReqUserInfoParam;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Random;
import java.util.UUID;

public class GameCenterSDK {
    public static String age = "18";
    public static int unverifiedCode;
    public static int payAnswer = -1;
    /** The PayInfo of the last doSinglePay. */
    public static PayInfo lastPayInfo;

    private static GameCenterSDK instance;
    private final Context context;
    private String token;
    private String ssoid;

    private GameCenterSDK(Context context) {
        this.context = context;
    }

    public static void init(String appSecret, Context context) {
        instance = new GameCenterSDK(context);
    }

    public static GameCenterSDK getInstance() {
        return instance;
    }

    public void doLogin(Context context, ApiCallback callback) {
        token = UUID.randomUUID().toString();
        ssoid = String.valueOf(100000000 + new Random().nextInt(900000000));
        callback.onSuccess("login success");
    }

    public void doGetTokenAndSsoid(ApiCallback callback) {
        if (token == null) {
            callback.onFailure("not logged in", -1);
        } else {
            callback.onSuccess(json("token", token, "ssoid", ssoid));
        }
    }

    public void doGetUserInfo(ReqUserInfoParam param, ApiCallback callback) {
        if (token == null || !token.equals(param.token)) {
            callback.onFailure("token is not valid", -1);
        } else {
            callback.onSuccess(json("ssoid", ssoid, "userName", "player" + ssoid.substring(5)));
        }
    }

    public void doGetVerifiedInfo(ApiCallback callback) {
        if (unverifiedCode != 0) {
            callback.onFailure("not verified", unverifiedCode);
        } else {
            callback.onSuccess(age);
        }
    }

    public void doSinglePay(Context context, PayInfo payInfo, SinglePayCallback callback) {
        lastPayInfo = payInfo;
        if (payInfo == null) {
            callback.onFailure("no pay info", -1);
        } else if (payAnswer == 0) {
            callback.onSuccess("paid " + payInfo.order);
        } else {
            callback.onFailure(payAnswer == 1004 ? "cancelled" : "unpaid", payAnswer);
        }
    }

    public void onExit(Activity activity, GameExitCallback callback) {
        callback.exitGame();
    }

    public void jumpLeisureSubject() {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("gamecenter://leisure")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private static String json(String k1, String v1, String k2, String v2) {
        try {
            return new JSONObject().put(k1, v1).put(k2, v2).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
