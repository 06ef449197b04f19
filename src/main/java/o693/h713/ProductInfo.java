/*
 * Immutable value built by GameData.PayCodes from one products entry; a missing price, name or
 * desc arrives as NaN or an empty string.
 */
package o693.h713;

/**
 * 计费点：价格（元）、名称、描述
 */
public class ProductInfo {
    private final double price;
    private final String name;
    private final String desc;

    public ProductInfo(double price, String name, String desc) {
        this.price = price;
        this.name = name;
        this.desc = desc;
    }

    public double getPrice() {
        return price;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }
}
