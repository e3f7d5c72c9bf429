/*
 * Binds the rows of R.layout.item_mine_menu, each with a MineMenuModel's name and icon resource.
 */
package com.ixsalix.discount.adapter;

import android.content.Context;

import com.ixsalix.discount.R;
import com.ixsalix.discount.m.MineMenuModel;
import com.ixsalix.discount.w.ClickViewHolder;

import java.util.List;

public class MineMenuAdapter extends BaseListAdapter<MineMenuModel, ClickViewHolder> {

    /**
     * Accepts a raw List; elements are cast to MineMenuModel only when a row is bound.
     */
    public MineMenuAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    protected void bindItem(ClickViewHolder holder, MineMenuModel menuModel, int position) {
        holder.getTextView(R.id.menu_name).setText(menuModel.getName());
        holder.getImageView(R.id.menu_icon).setImageResource(menuModel.getIcon());
    }

    @Override
    int getLayoutId() {
        return R.layout.item_mine_menu;
    }

}
