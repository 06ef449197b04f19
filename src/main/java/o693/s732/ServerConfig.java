/*
 * A mutable static base URL; OppoPayTest expects pay callback URLs to begin with it.
 */
package o693.s732;

/**
 * 游戏服务器地址（支付回调等）；这里指向本机
 */
public class ServerConfig {
    public static String API = "http://localhost:8080/";
}
