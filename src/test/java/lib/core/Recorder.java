/*
 * Implements the ad, video and pay listener interfaces in one object and appends a short string to
 * calls for each callback, in arrival order, so tests compare whole sequences. onShow, onError and
 * onDataResuest serve both ad interfaces, so a native show and a video show both record show.
 */
package lib.core;

import java.util.ArrayList;
import java.util.List;

import o693.b760.AdListener;
import o693.b760.VideoAdListener;
import zygame.core.KengSDKEvents;

/**
 * The game's listeners: each callback is kept in calls, in order.
 */
public class Recorder implements AdListener, VideoAdListener, KengSDKEvents.PayListener {
    public final List<String> calls = new ArrayList<>();

    public void onShow() {
        calls.add("show");
    }

    /**
     * Only the code is kept, so error messages never reach the comparisons.
     */
    public void onError(int code, String msg) {
        calls.add("error " + code);
    }

    public void onClose() {
        calls.add("close");
    }

    public void onClick() {
        calls.add("click");
    }

    public void onDataResuest() {
        calls.add("request");
    }

    public void onReward() {
        calls.add("reward");
    }

    public void onPostPay(boolean success, int id) {
        calls.add("pay " + success + " " + id);
    }

    /**
     * Unlike onError, the message is kept, so tests can check its text.
     */
    public void onPostError(int code, String msg) {
        calls.add("payError " + code + " " + msg);
    }
}
