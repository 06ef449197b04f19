/*
 * One static slot for the game's pay listener: setting it again replaces it, and _getPayListener
 * returns null before any set.
 */
package zygame.core;

/**
 * SDK 事件：游戏在这里注册支付回调
 */
public class KengSDKEvents {

    public interface PayListener {
        void onPostPay(boolean success, int id);

        void onPostError(int code, String msg);
    }

    private static PayListener payListener;

    public static void setPayListener(PayListener listener) {
        payListener = listener;
    }

    public static PayListener _getPayListener() {
        return payListener;
    }
}
