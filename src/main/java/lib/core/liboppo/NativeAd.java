/*
 * Places a native template ad in a strip at the bottom of the current activity and reports its
 * request, show, click, close and error events to the listener given to onInit. onInit resets the
 * state and calls onLoad. onLoad builds a container sized from the screen, adds it to the
 * activity, reads the ad slot from the platform config and starts an SDK request. The SDK
 * callbacks keep the first returned ad view, which onShow attaches and renders at most once per
 * load. onClose hides and empties the container and, if an ad was showing, loads the next one, so
 * loads and shows alternate.
 */
package lib.core.liboppo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.heytap.msp.mobad.api.ad.NativeTempletAd;
import com.heytap.msp.mobad.api.listener.INativeTempletAdListener;
import com.heytap.msp.mobad.api.params.INativeTempletAdView;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.NativeAdSize;

import java.util.List;

import o693.b760.AdListener;
import o693.d779.BaseNativeAd;
import o693.o757.AdPlatform;
import o693.s732.ConfigCenter;
import o693.u803.AppUtil;
import o693.u803.AdLog;
import o693.y700.PlatformConfig;

/**
 * oppo 原生广告
 */
public class NativeAd extends BaseNativeAd implements AdPlatform {

    //原生广告
    private INativeTempletAdView mINativeTempletAdView;//原生模板接口
    /**
     * Replaced on every onLoad; the previous instance is destroyed first, and onDestroy releases
     * the current one.
     */
    private NativeTempletAd mNativeTempletAd;//oppo模板接口


    //广告桥接
    private AdListener mAdListener;

    /**
     * Rebuilt on each load from the screen size converted to dp, because the SDK takes its size in
     * dp while the container uses pixels.
     */
    private NativeAdSize nativeAdSize;//oppo模板Size参数

    /**
     * onLoad detaches the container from the previous load before making a new one, so at most one
     * is attached to the activity.
     */
    private FrameLayout mNativeContainer; //展示广告的容器View
    /**
     * The view of the first ad in the latest successful response; it stays set after a later
     * failure, which is why isLoaded also checks isAdLoaded.
     */
    private View adView;

    /**
     * Set when onShow attaches adView and cleared in onInit and onClose; it keeps the same view
     * from being added twice.
     */
    private Boolean isShowing;
    /**
     * isAdLoaded becomes true only in onAdSuccess, once a response has
     * arrived. onAdFailed and onClose set it back to false.
     */
    private Boolean isAdLoaded;

    /**
     * 必须实现，实现参数初始化
     */
    @Override
    public void onInit(AdListener listener) {
        mAdListener = listener;
        isShowing = false;//是否正在展示
        // Clearing the SDK object here means the onLoad below has nothing to destroy, but
        // mNativeContainer is kept, so a repeated onInit still detaches the old container.
        mNativeTempletAd = null;//清空
        adView = null;//清空
        isAdLoaded = false;
        AdLog.log("oppo原生广告开始初始化");
        onLoad();
    }

    /**
     * 必须实现，实现广告请求
     */
    @Override
    public void onLoad() {
        AdLog.log("oppo原生广告开始加载");
        // The size is read in pixels and converted to dp further down for the SDK request.
        WindowManager wm = (WindowManager) AppUtil.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;//输出当前屏幕宽度
        int height = dm.heightPixels;//输出当前屏幕高度
        // Example: a 1080 x 2340 screen gives a logged height of 2340 / 2.6 = 900 pixels.
        AdLog.log("输出当前屏幕宽度：" + width + "，输出当前屏幕高度：" + height + "，输出转化后的高度：" + (int) (height / 2.6));
        // getParent is cast without a null check, so the old container is expected to still be
        // attached to a view.
        if (mNativeContainer != null) {
            ((ViewGroup) mNativeContainer.getParent()).removeView(mNativeContainer);
        }
        mNativeContainer = new FrameLayout(AppUtil.getContext());//创首广告内容容器
        // Full screen width, and a height of screen height / 2.6 truncated to an int (2340 gives
        // 900).
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, (int) (height / 2.6));
        params.gravity = Gravity.CENTER | Gravity.BOTTOM;
        // AppUtil.getContext() must return an Activity here, otherwise the cast throws a
        // ClassCastException.
        Activity activity = (Activity) AppUtil.getContext();
        activity.addContentView(mNativeContainer, params);//将广告容器加入到 屏幕的 底部

        // The container is added before the config is checked. With no config it stays empty, no
        // request is made and the listener hears an error.
        PlatformConfig config = ConfigCenter.getInstance().plans.getPubliceizesPlatformConfig("oppo");
        if (config == null) {
            AdLog.error("无法读取后台广告位参数配置");
            mAdListener.onError(404, "无法读取后台广告位参数配置");
            return;
        }
        AdLog.log("输出请求广告宽度：" + AppUtil.px2dip(AppUtil.getContext(), width) + "，输出请求广告高度：" + AppUtil.px2dip(AppUtil.getContext(), (int) (height / 2.6)));

        AdLog.log("oppo原生广告当前广告位：" + config.getValue("S_POS_ID"));
        nativeAdSize = new NativeAdSize.Builder()
                .setWidthInDp(AppUtil.px2dip(AppUtil.getContext(), width))
                .setHeightInDp(AppUtil.px2dip(AppUtil.getContext(), (int) (height / 2.6)))
                .build();
        // The previous request is released before the field is overwritten.
        if (mNativeTempletAd != null) {
            mNativeTempletAd.destroyAd();
        }
        // These callbacks only update fields and forward events; showing is left to onShow, which
        // reads the fields set in onAdSuccess.
        mNativeTempletAd = new NativeTempletAd(AppUtil.getContext(), config.getValue("S_POS_ID"), nativeAdSize, new INativeTempletAdListener() {
            @Override
            public void onRenderSuccess(INativeTempletAdView view) {
                AdLog.log("oppo原生广告渲染成功");
            }

            @Override
            public void onRenderFailed(NativeAdError error,
                                       INativeTempletAdView view) {
                AdLog.log("oppo原生广告渲染失败，输出失败原因：" + error.getMsg() + "，输出错误代码：" + error.getCode());
            }

            @Override
            public void onAdSuccess(List<INativeTempletAdView> iNativeTempletAdViewList) {
                AdLog.log("oppo原生广告请求成功");
                isAdLoaded = true;
                // The ad view from an earlier response is destroyed before it is replaced.
                if (mINativeTempletAdView != null) {
                    mINativeTempletAdView.destroy();//销毁
                }

                // Makes the container visible again after onClose set it to GONE.
                if (mNativeContainer.getVisibility() != View.VISIBLE) {
                    mNativeContainer.setVisibility(View.VISIBLE);
                }
                // Removes stale children so that the addView in onShow leaves exactly one.
                if (mNativeContainer.getChildCount() > 0) {
                    mNativeContainer.removeAllViews();
                }
                // Only the first ad is used, and an empty list would make get(0) throw.
                mINativeTempletAdView = iNativeTempletAdViewList.get(0);
                adView = mINativeTempletAdView.getAdView();
            }

            @Override
            public void onAdShow(INativeTempletAdView view) {
                AdLog.log("oppo原生广告曝光");
                mAdListener.onShow();
            }

            @Override
            public void onAdFailed(NativeAdError error) {
                AdLog.log("oppo原生广告请求失败，输出错误代码：" + error.getCode() + "，输出错误原因：" + error.getMsg());
                // adView is left as it is, but isLoaded now returns false until the next success.
                isAdLoaded = false;
                mAdListener.onError(error.getCode(), error.getMsg());
            }

            @Override
            public void onAdClose(INativeTempletAdView view) {
                // The container is not cleared here; emptying it and reloading happen only when
                // onClose on this class is called.
                AdLog.log("oppo原生广告关闭");
                mAdListener.onClose();
            }

            @Override
            public void onAdClick(INativeTempletAdView view) {
                AdLog.log("oppo原生广告点击");
                mAdListener.onClick();
            }

        });
        // The request is reported to the listener just before loadAd starts it.
        mAdListener.onDataResuest();
        mNativeTempletAd.loadAd();
    }

    /**
     * 必须实现，是否广告加载完成
     */
    @Override
    public Boolean isLoaded() {
        // Both checks are needed: adView may still hold a view from an earlier success while
        // isAdLoaded is false after a later failure or a close.
        return adView != null && isAdLoaded;
    }

    /**
     * 必须实现，开始展示广告
     */
    @Override
    public void onShow() {
        AdLog.log("oppo原生广告开始展示");
        // The container is made visible even when nothing is loaded, in which case it shows empty.
        mNativeContainer.setVisibility(View.VISIBLE);
        // Without isShowing, a second call would add adView again while it already has a parent,
        // and addView throws for that.
        if (isLoaded() && !isShowing) {
            isShowing = true;
            mNativeContainer.addView(adView);
            // Rendering happens only after the view is attached to the container.
            mINativeTempletAdView.render();
        }
    }

    /**
     * 必须实现，主动关闭广告
     */
    @Override
    public void onClose() {
        AdLog.log("oppo原生广告-主动关闭");
        // When the container has no child, nothing happens, not even a reload.
        if (null != mNativeContainer && mNativeContainer.getChildCount() > 0) {
            mNativeContainer.setVisibility(View.GONE);
            mNativeContainer.removeAllViews();
            if (isShowing) {
                isShowing = false;//关闭后重新加载新广告
                isAdLoaded = false;
                // The reload detaches this container and builds a new one.
                onLoad();
            }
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
        // Releases the SDK objects only; the container stays attached and the flags are not reset.
        if (mINativeTempletAdView != null) {
            mINativeTempletAdView.destroy();//销毁
        }
        if (mNativeTempletAd != null) {
            mNativeTempletAd.destroyAd();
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
