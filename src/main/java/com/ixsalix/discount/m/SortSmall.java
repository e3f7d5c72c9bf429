/*
 * Comparator that orders FreeModel items by ascending id.
 */
package com.ixsalix.discount.m;

import java.util.Comparator;

public class SortSmall implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        // Any element that is not a FreeModel fails these casts with ClassCastException.
        FreeModel d1 = (FreeModel)lhs;
        // The id difference gives the order. Example: ids 3 and 7 give -4, so id 3 sorts first.
        FreeModel d2 = (FreeModel)rhs;
        //按照id从小到大排序
        return d1.getId()-d2.getId();
    }
}
