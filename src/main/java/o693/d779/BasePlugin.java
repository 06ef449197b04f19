/*
 * OppoPay implements this; in OppoPayTest its onExit closes the app and returns true.
 */
package o693.d779;

import o693.b760.PluginListener;

/**
 * 登录支付插件基类
 */
public abstract class BasePlugin {
    public abstract void onInit(PluginListener listener);

    public abstract void pay(int id);

    public abstract Boolean onExit();

    public abstract Boolean onLogin();

    public abstract Boolean onOpenMoreGame();
}
