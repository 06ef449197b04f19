/*
 * Static real-name state: authenticate stores an age and clears guest, while authenticateGuest
 * resets the age to -1 and sets guest.
 */
package o693.o696;

/**
 * 实名认证结果：已实名玩家的年龄，或以游客身份游戏
 */
public class Authenticator {
    /** 已实名玩家的年龄，未认证时为 -1 */
    public static int age = -1;
    public static boolean guest;

    public static void authenticate(int playerAge, String name, String idCard) {
        age = playerAge;
        guest = false;
    }

    public static void authenticateGuest() {
        age = -1;
        guest = true;
    }
}
