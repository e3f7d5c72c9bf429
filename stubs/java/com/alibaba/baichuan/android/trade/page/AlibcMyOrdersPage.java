// Stand-in for the shop's trade SDK (not the real one): the orders page, at a neutral stand-in url.
package com.alibaba.baichuan.android.trade.page;

public class AlibcMyOrdersPage extends AlibcBasePage {
    private static final String BASE_URL = "https://trade.example/orders";
    private final int status;
    private final boolean allOrder;

    public AlibcMyOrdersPage(int status, boolean allOrder) {
        this.status = status;
        this.allOrder = allOrder;
    }

    @Override
    public String getUrl() {
        return BASE_URL + "?status=" + status + "&allOrder=" + allOrder;
    }
}
