// Stand-in for the shop's trade SDK (not the real one): affiliate parameters (the app passes null).
package com.alibaba.baichuan.android.trade.model;

public class AlibcTaokeParams {
}
