/*
 * Single static slot for the logged-in player, null until init stores one.
 */
package o693.h713;

/**
 * 登录后的玩家数据
 */
public class UserData {
    public static UserData userData;

    public String openid;
    public String nickName;
    public String sex;

    public static void init(UserData data) {
        userData = data;
    }
}
