/*
 * Plain holder for one charge's details, all kept as strings and null until set.
 * LTBaseDataCollector keeps a single shared instance, so each new order overwrites the last one's
 * fields, and any number parsing happens wherever they are read.
 */
package com.zenmelin.sdk.base.bean;

/**
 * The order that the game charges.
 */
public class LTChargeInfo {
    private String orderId;//订单号
    /**
     * Held as text in fen, so a price of 6.00 yuan is "600".
     */
    private String combinePrice;//价格（分）
    private String propCount;//数量
    private String propName;//商品名称
    private String propDes;//商品描述
    private String propId;//商品ID

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCombinePrice() {
        return combinePrice;
    }

    public void setCombinePrice(String combinePrice) {
        this.combinePrice = combinePrice;
    }

    public String getPropCount() {
        return propCount;
    }

    public void setPropCount(String propCount) {
        this.propCount = propCount;
    }

    public String getPropName() {
        return propName;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }

    public String getPropDes() {
        return propDes;
    }

    public void setPropDes(String propDes) {
        this.propDes = propDes;
    }

    public String getPropId() {
        return propId;
    }

    public void setPropId(String propId) {
        this.propId = propId;
    }
}
