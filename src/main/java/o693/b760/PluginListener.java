package o693.b760;

/**
 * 支付插件回调，由游戏传入
 */
public interface PluginListener {
}
