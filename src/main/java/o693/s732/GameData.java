/*
 * Static singleton whose PayCodes looks up a price point by numeric id in ConfigCenter's products
 * object, building a new ProductInfo on each call.
 */
package o693.s732;

import o693.h713.ProductInfo;

import org.json.JSONObject;

/**
 * 游戏数据：计费点来自配置中心的 products
 */
public class GameData {

    private static final GameData instance = new GameData();

    public final PayCodes payCodes = new PayCodes();

    public static GameData getInstance() {
        return instance;
    }

    public static class PayCodes {
        /**
         * 计费点信息，没有该计费点时返回 null
         */
        public ProductInfo getProductData(int id) {
            // The id becomes the JSON key, for example 2 becomes "2"; products itself must exist.
            JSONObject p = ConfigCenter.getInstance().settings.optJSONObject("products").optJSONObject(String.valueOf(id));
            return p == null ? null : new ProductInfo(p.optDouble("price"), p.optString("name"), p.optString("desc"));
        }
    }
}
