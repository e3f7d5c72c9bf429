// Stand-in for the shop's trade SDK (not the real one): how AlibcTrade.show opens a page.
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {
    public final OpenType openType;
    public final boolean backUrlOnly;

    public AlibcShowParams(OpenType openType, boolean backUrlOnly) {
        this.openType = openType;
        this.backUrlOnly = backUrlOnly;
    }
}
