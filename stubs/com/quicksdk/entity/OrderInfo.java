// Stand-in for QuickSDK (sign-in and billing aggregator, not served by any registry): the order
// that a game pays. It keeps what each setter is given, in order, for the stand-in's log.
package com.quicksdk.entity;

import java.util.LinkedHashMap;
import java.util.Map;

public class OrderInfo {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void setGoodsDesc(String goodsDesc) { values.put("goodsDesc", goodsDesc); }
    public void setCpOrderID(String cpOrderID) { values.put("cpOrderID", cpOrderID); }
    public void setGoodsName(String goodsName) { values.put("goodsName", goodsName); }
    public void setCount(int count) { values.put("count", count); }
    public void setAmount(double amount) { values.put("amount", amount); }
    public void setPrice(double price) { values.put("price", price); }
    public void setGoodsID(String goodsID) { values.put("goodsID", goodsID); }
    public void setExtrasParams(String extrasParams) { values.put("extrasParams", extrasParams); }
    public void setCallbackUrl(String callbackUrl) { values.put("callbackUrl", callbackUrl); }

    public String getCpOrderID() { return (String) values.get("cpOrderID"); }
    public String getExtrasParams() { return (String) values.get("extrasParams"); }

    @Override
    public String toString() {
        return values.toString();
    }
}
