/* Stand-in for the fusion SDK's order (the host program can't be had here); the amount is in fen. */
package com.oblelio.fusionsdk.entity;

public class FsOrderInfo {
    private final String fsBillNo;
    private final String goodsId;
    private final String goodsName;
    private final long payMoneyLong;

    public FsOrderInfo(String fsBillNo, String goodsId, String goodsName, long payMoneyLong) {
        this.fsBillNo = fsBillNo;
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.payMoneyLong = payMoneyLong;
    }

    public String getFsBillNo() {
        return fsBillNo;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public long getPayMoneyLong() {
        return payMoneyLong;
    }
}
