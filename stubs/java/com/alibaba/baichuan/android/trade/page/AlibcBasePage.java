// Stand-in for the shop's trade SDK (not the real one): a page AlibcTrade.show can open.
package com.alibaba.baichuan.android.trade.page;

public abstract class AlibcBasePage {
    public abstract String getUrl();
}
