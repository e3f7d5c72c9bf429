// Stand-in for the shop's trade SDK (not the real one): the cart page, at a neutral stand-in url.
package com.alibaba.baichuan.android.trade.page;

public class AlibcMyCartsPage extends AlibcBasePage {
    private static final String URL = "https://trade.example/cart";

    @Override
    public String getUrl() {
        return URL;
    }
}
