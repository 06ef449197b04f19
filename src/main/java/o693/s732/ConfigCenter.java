/*
 * Lazily parses one JSON file from the app's assets and keeps it in a static instance shared by
 * GameData, KengSDK and the ad code. The file is opened through the Activity stored in AppUtil, so
 * AppUtil.init must run first. A missing or malformed file throws IllegalStateException and leaves
 * instance null, so the next call tries again.
 */
package o693.s732;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

import o693.u803.AppUtil;
import o693.y700.PlatformConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配置中心：读取一次 assets/kengsdk.json（platforms 广告平台参数，products 计费点，testPay 测试支付）
 */
public class ConfigCenter {

    private static ConfigCenter instance;

    /**
     * Mutable and never copied: tests edit it in place, and every reader sees the change at once.
     */
    public final JSONObject settings;
    public final Plans plans = new Plans();

    private ConfigCenter(JSONObject settings) {
        this.settings = settings;
    }

    public static ConfigCenter getInstance() {
        if (instance == null) {
            // The \A delimiter makes the whole stream a single token; an empty file makes next()
            // throw NoSuchElementException, which is not caught here.
            try (InputStream in = AppUtil.getContext().getAssets().open("kengsdk.json")) {
                instance = new ConfigCenter(new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()));
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("assets/kengsdk.json", e);
            }
        }
        return instance;
    }

    /**
     * Non-static, so it reads the enclosing instance's settings.
     */
    public class Plans {
        /**
         * 平台的广告位参数，配置中没有该平台时返回 null
         */
        public PlatformConfig getPubliceizesPlatformConfig(String name) {
            // Only a missing platform name gives null; the platforms key itself must exist.
            JSONObject values = settings.optJSONObject("platforms").optJSONObject(name);
            return values == null ? null : new PlatformConfig(values);
        }
    }
}
