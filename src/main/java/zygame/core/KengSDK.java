/*
 * Eager singleton; isTestPay reads testPay from ConfigCenter on every call and is false when the
 * key is missing.
 */
package zygame.core;

import o693.s732.ConfigCenter;

/**
 * SDK 入口
 */
public class KengSDK {

    private static final KengSDK instance = new KengSDK();

    public static KengSDK getInstance() {
        return instance;
    }

    /**
     * 测试支付模式，来自配置中心的 testPay
     */
    public boolean isTestPay() {
        return ConfigCenter.getInstance().settings.optBoolean("testPay");
    }
}
