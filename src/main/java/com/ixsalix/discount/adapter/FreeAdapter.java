/*
 * Binds FreeModel rows from R.layout.item_free: a Fresco-loaded icon, the trimmed name, and the
 * integral value followed by a fixed suffix.
 */
package com.ixsalix.discount.adapter;

import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsalix.discount.MyAPP;
import com.ixsalix.discount.R;
import com.ixsalix.discount.m.FreeModel;
import com.ixsalix.discount.w.ClickViewHolder;

import java.util.List;

public class FreeAdapter extends BaseListAdapter<FreeModel, ClickViewHolder> {

    public FreeAdapter(Context context, List<FreeModel> items) {
        super(context, items);
    }

    @Override
    protected void bindItem(ClickViewHolder holder, FreeModel freeModel, int position) {
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.getView(R.id.freeIcon);
        simpleDraweeView.setController(MyAPP.loadImage(simpleDraweeView, freeModel.getIconUrl()));
        // Leading and trailing whitespace is removed from the name before display.
        holder.getTextView(R.id.freeName).setText(freeModel.getName().trim());
        // String concatenation turns the integral into text, so 50 shows as "50积分".
        holder.getTextView(R.id.freeIntegral).setText(freeModel.getIntegral() + "积分");
    }

    @Override
    int getLayoutId() {
        return R.layout.item_free;
    }
}
