/*
 * Shows a splash ad at start-up. It first initializes the ad SDK with the app id from the platform
 * config. If init succeeds, then after 2000 ms it builds a landscape or portrait splash for the
 * current orientation, and the splash reports show, click, dismiss and failure to the listener
 * given to onInit. The config is read once before init and again inside the delayed task, and if
 * either read finds nothing, error 404 is reported. Constructing the splash object is the only
 * request made in this class, and onDestroy releases whichever splash exists.
 */
package lib.core.liboppo;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;

import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.LandSplashAd;
import com.heytap.msp.mobad.api.ad.SplashAd;
import com.heytap.msp.mobad.api.listener.IInitListener;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

import o693.b760.AdListener;
import o693.d779.BaseSplashAd;
import o693.o757.AdPlatform;
import o693.s732.ConfigCenter;
import o693.u803.AppUtil;
import o693.u803.AdLog;
import o693.y700.PlatformConfig;

/**
 * oppo 开屏广告
 */
public class StartAd extends BaseSplashAd implements AdPlatform {

    /**
     * Init options for the SDK, with debug turned off.
     */
    private InitParams initParams;
    /**
     * Set only by the portrait branch; the landscape branch builds a local variable of the same
     * name instead.
     */
    private SplashAdParams splashAdParams;
    private SplashAd mSplashAd;//竖版接口
    private LandSplashAd mLandSplashAd;//横版接口

    /**
     * 必须实现，实现参数初始化
     */
    @Override
    public void onInit(AdListener listener) {
        // Checking the config before SDK init means that a missing app id stops here with error
        // 404 and init is never called.
        PlatformConfig config = ConfigCenter.getInstance().plans.getPubliceizesPlatformConfig("oppo");
        if (config == null) {
            AdLog.error("无法读取后台广告位参数配置");
            listener.onError(404, "无法读取后台广告位参数配置");
            return;
        }
        AdLog.log("oppo广告开始初始化：" + config.getValue("OPPO_APPID"));


        initParams = new InitParams.Builder().setDebug(false).build();
        // The application context is cast to Application for the SDK, and the result arrives
        // through the listener below.
        MobAdManager.getInstance().init((Application) AppUtil.getContext().getApplicationContext(), config.getValue("OPPO_APPID"), initParams, new IInitListener() {
            @Override
            public void onSuccess() {
                AdLog.log("oppo广告开始初始化成功");
                // new Handler() binds to the looper of the thread running onSuccess, so that
                // thread must have one; the splash is created 2000 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AdLog.log("oppo开屏广告开始初始化");
                        // The config is looked up again when the delayed task runs, and a missing
                        // config at that point is reported as 404 as well.
                        PlatformConfig config = ConfigCenter.getInstance().plans.getPubliceizesPlatformConfig("oppo");
                        if (config == null) {
                            AdLog.error("无法读取后台广告位参数配置");
                            listener.onError(404, "无法读取后台广告位参数配置");
                            return;
                        }
                        // The orientation decides both the slot key (StartH_POS_ID or
                        // Start_POS_ID) and the splash class, and both branches use a 5000 ms
                        // fetch timeout.
                        if (AppUtil.getIsLandScape()) {
                            AdLog.log("Oppo横版普通开屏广告开始初始化");
                            SplashAdParams splashAdParams = new SplashAdParams.Builder().setFetchTimeout(5000).setTitle("示例游戏").setDesc("让更多人得到快乐").build();
                            // The context is cast to Activity, and the listener and params are
                            // passed to the constructor together with the slot id.
                            mLandSplashAd = new LandSplashAd((Activity) AppUtil.getContext(), config.getValue("StartH_POS_ID"), new ISplashAdListener() {
                                @Override
                                public void onAdShow() {
                                    AdLog.log("oppo横版开屏广告展示");
                                    listener.onShow();
                                }

                                // Only this String overload forwards a failure, always as code 404
                                // with the slot id appended, for example "message，当前广告参数：<slot>".
                                @Override
                                public void onAdFailed(String message) {
                                    AdLog.log("oppo横版开屏广告展示失败，失败原因：" + message);
                                    listener.onError(404, message + "，当前广告参数：" + config.getValue("StartH_POS_ID"));

                                }

                                @Override
                                public void onAdFailed(int errCode, String msg) {
                                }

                                @Override
                                public void onAdClick() {
                                    AdLog.log("oppo横版开屏广告点击");
                                    listener.onClick();
                                }

                                @Override
                                public void onAdDismissed() {
                                    AdLog.log("oppo横版开屏广告关闭");
                                    listener.onClose();
                                }
                            }, splashAdParams);
                        } else {
                            splashAdParams = new SplashAdParams.Builder()
                                    //广告拉取超时时间设置
                                    .setFetchTimeout(5000)
                                    //应用标题
                                    .setTitle("示例游戏")
                                    //应用描述
                                    .setDesc("让更多人得到快乐")
                                    .build();

                            mSplashAd = new SplashAd((Activity) AppUtil.getContext(), config.getValue("Start_POS_ID"), new ISplashAdListener() {
                                @Override
                                public void onAdShow() {
                                    AdLog.log("oppo竖版开屏广告展示");
                                    listener.onShow();
                                }

                                @Override
                                public void onAdFailed(String message) {
                                    AdLog.log("oppo竖版开屏广告展示失败，失败原因：" + message);
                                    listener.onError(404, message + "，当前广告参数：" + config.getValue("Start_POS_ID"));

                                }

                                @Override
                                public void onAdFailed(int errCode, String msg) {
                                }

                                // In portrait a click is reported as a click followed by a close,
                                // while in landscape it is reported only as a click.
                                @Override
                                public void onAdClick() {
                                    AdLog.log("oppo竖版开屏广告点击");
                                    listener.onClick();
                                    listener.onClose();
                                }

                                @Override
                                public void onAdDismissed() {
                                    AdLog.log("oppo竖版开屏广告关闭");
                                    listener.onClose();
                                }
                            }, splashAdParams);
                        }

                    }
                }, 2000);

            }

            @Override
            public void onFailed(String msg) {
                AdLog.log("oppo广告开始初始化失败，失败原因：" + msg);
                // A failed SDK init is reported through onClose, not onError, and no splash is
                // created.
                listener.onClose();
            }
        });


    }


    /**
     * 必须实现，Activity生命周期事件
     */
    @Override
    public void onStart() {

    }

    /**
     * 必须实现，Activity生命周期事件
     */
    @Override
    public void onResume() {

    }

    /**
     * 必须实现，Activity生命周期事件
     */
    @Override
    public void onPause() {

    }

    /**
     * 必须实现，Activity生命周期事件
     */
    @Override
    public void onStop() {

    }

    /**
     * 必须实现，Activity生命周期事件
     */
    @Override
    public void onDestroy() {
        // This releases the portrait and the landscape splash.
        if (mSplashAd != null) {
            mSplashAd.destroyAd();
        }
        if (mLandSplashAd != null) {
            mLandSplashAd.destroyAd();
        }
    }

    /**
     * 必须实现，Activity生命周期事件
     */
    @Override
    public void onRestart() {

    }

    /**
     * 必须实现，Activity生命周期事件
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * 必须实现，Activity生命周期事件
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    /**
     * 必须实现，Activity生命周期事件
     */
    @Override
    public void onNewIntent(Intent intent) {
    }


}
