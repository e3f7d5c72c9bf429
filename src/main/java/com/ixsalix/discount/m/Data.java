package com.ixsalix.discount.m;

/**
 * JsonRootBean 的数据部分；目前没有用到的字段。
 */
public class Data {
}
