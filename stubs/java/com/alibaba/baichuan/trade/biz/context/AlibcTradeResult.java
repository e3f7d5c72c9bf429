// Stand-in for the shop's trade SDK (not the real one): what AlibcTrade.show reports.
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
    public String url;

    public AlibcTradeResult() {
    }

    public AlibcTradeResult(String url) {
        this.url = url;
    }
}
