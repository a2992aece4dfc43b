/*
 * Read-only entry of the payment method list; iconIdName is a resource name to be resolved at
 * runtime, not a resource id.
 */
package cn.welverex.commom.entity;

/**
 * 一种支付方式，读自 assets/payment_method.json。id 就是支付类型（10 微信, 20 支付宝）。
 */
public class PaymentMethod {

    private int id;
    private String name;
    private String iconIdName; // mipmap 名称

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIconIdName() {
        return iconIdName;
    }
}
