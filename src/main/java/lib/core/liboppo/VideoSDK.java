/*
 * Requests a rewarded video through a new SDK object on every onLoad and reports play start,
 * errors and the reward to the video listener given to onInit. onInit stores that listener and
 * starts the first load. onShow plays the video when isLoaded is true, and otherwise destroys the
 * current object and loads again. After a reward, the current ad is destroyed and the next one
 * loaded after 2000 ms, so the instance holds one ad at a time.
 */
package lib.core.liboppo;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

import o693.b760.VideoAdListener;
import o693.d779.BaseVideoAd;
import o693.o757.AdPlatform;
import o693.s732.ConfigCenter;
import o693.u803.AppUtil;
import o693.u803.AdLog;
import o693.y700.PlatformConfig;

/**
 * oppo视频广告
 */
public class VideoSDK extends BaseVideoAd implements AdPlatform {


    /**
     * onLoad overwrites this field; the reward path and onShow destroy the previous instance
     * before they call onLoad.
     */
    private RewardVideoAd mRewardVideoAd;//激励视频接口
    private RewardVideoAdParams rewardVideoAdParams;

    //广告桥接
    private VideoAdListener mAdListener;


    /**
     * 必须实现，实现参数初始化
     */
    @Override
    public void onInit(VideoAdListener listener) {
        // The listener must be stored before onLoad, because each path in onLoad reports to it.
        mAdListener = listener;
        AdLog.log("oppo视频广告开始初始化");
        onLoad();
    }

    /**
     * 必须实现，广告是否加载完成
     */
    @Override
    public Boolean isLoaded() {
        // Not loaded while no load has created mRewardVideoAd, as when the config was missing.
        return mRewardVideoAd != null && mRewardVideoAd.isReady();
    }

    /**
     * 必须实现，实现广告请求
     */
    @Override
    public void onLoad() {
        AdLog.log("oppo视频广告开始加载");
        PlatformConfig config = ConfigCenter.getInstance().plans.getPubliceizesPlatformConfig("oppo");
        if (config == null) {
            AdLog.error("无法读取后台广告位参数配置");
            mAdListener.onError(404, "无法读取后台广告位参数配置");
            return;
        }
        // The callbacks use the config captured here to add the slot id to play-error messages.
        mRewardVideoAd = new RewardVideoAd(AppUtil.getContext(), config.getValue("VIDEOAD_ID"), new IRewardVideoAdListener() {
            @Override
            public void onVideoPlayStart() {
                AdLog.log("oppo视频--开始播放");
                // The show is reported when playback starts, not when the request succeeds.
                mAdListener.onShow();
            }

            @Override
            public void onVideoPlayError(String msg) {
                AdLog.log("oppo视频--播放错误，错误原因：" + msg);
                // Play errors always use code 404.
                mAdListener.onError(404, msg + "，当前广告参数：" + config.getValue("VIDEOAD_ID"));
            }

            @Override
            public void onVideoPlayComplete() {
            }

            @Override
            public void onVideoPlayClose(long playTime) {
                // Closing during playback is only logged, and the listener is not told.
                AdLog.log("oppo视频--播放过程中被关闭");
            }

            @Override
            public void onLandingPageOpen() {
            }

            @Override
            public void onLandingPageClose() {

            }

            @Override
            public void onAdSuccess() {
                // Success is only logged; readiness is checked by polling isLoaded instead.
                AdLog.log("oppo视频--请求成功");

            }

            @Override
            public void onAdFailed(String msg) {
            }

            @Override
            public void onAdClick(long playTime) {
                AdLog.log("oppo视频--点击");
            }

            @Override
            public void onReward(Object... objects) {
                AdLog.log("oppo视频--播放成功，发放奖励");
                ((Activity) AppUtil.getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAdListener.onReward();

                        //发放奖励 2秒后，销毁当前广告并加载下一个广告
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mRewardVideoAd.destroyAd();
                                onLoad();
                            }
                        }, 2000);
                    }
                });


            }

            // Request failures reach the listener only through this (int, String) overload, with
            // the SDK's own code.
            @Override
            public void onAdFailed(int errCode, String msg) {
                AdLog.log("oppo视频广告请求失败，错误代码：" + errCode + "，失败原因：" + msg);
                mAdListener.onError(errCode, msg);
            }
        });

        // Fetch timeout of 3000 ms.
        rewardVideoAdParams = new RewardVideoAdParams.Builder()
                .setFetchTimeout(3000)
                .build();
        mRewardVideoAd.loadAd(rewardVideoAdParams);
        // Unlike the native ad, the request is reported after loadAd has been called.
        mAdListener.onDataResuest();
    }

    /**
     * 必须实现，启动广告展示
     */
    @Override
    public void onShow() {
        AdLog.log("oppo视频广告开始展示");
        // If no ad is ready, this releases it and requests a new one instead of showing, so the
        // caller must call onShow again later.
        if (isLoaded()) {
            // Plays the video that is already loaded; the events that follow arrive through the
            // listener set in onLoad.
            mRewardVideoAd.showAd();
        } else {
            if (mRewardVideoAd != null) {
                mRewardVideoAd.destroyAd();
            }
            onLoad();
        }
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
        AdLog.log("oppo视频广告销毁");
        // Releases the ad but keeps the field, so isLoaded still asks the destroyed instance.
        if (mRewardVideoAd != null) {
            mRewardVideoAd.destroyAd();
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
