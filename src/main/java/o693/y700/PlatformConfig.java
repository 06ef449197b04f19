/*
 * Read-only view over one platform's JSON; getValue gives an empty string for a missing key.
 */
package o693.y700;

import org.json.JSONObject;

/**
 * 一个广告平台的参数
 */
public class PlatformConfig {
    private final JSONObject values;

    public PlatformConfig(JSONObject values) {
        this.values = values;
    }

    public String getValue(String key) {
        return values.optString(key);
    }
}
