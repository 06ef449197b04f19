/*
 * A random UUID with its dashes removed, giving 32 hex characters.
 */
package o693.s732;

import java.util.UUID;

/**
 * 订单号：每次调用生成一个新的
 */
public class OrderUtil {
    public static String getOrderID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
