/*
 * Binds home-screen grid cells from R.layout.item_home_grid, each showing a HomeMenuModel's name
 * and icon.
 */
package com.ixsalix.discount.adapter;

import android.content.Context;

import com.ixsalix.discount.R;
import com.ixsalix.discount.m.HomeMenuModel;
import com.ixsalix.discount.w.ClickViewHolder;

import java.util.List;

public class HomeMenuAdapter extends BaseListAdapter<HomeMenuModel, ClickViewHolder> {

    public HomeMenuAdapter(Context context, List<HomeMenuModel> items) {
        super(context, items);
    }

    @Override
    protected void bindItem(ClickViewHolder holder, HomeMenuModel model, int position) {
        holder.getTextView(R.id.grid_name).setText(model.getName());
        // getIcon is used as a drawable resource id, so it has to hold a valid resource reference.
        holder.getImageView(R.id.grid_icon).setImageResource(model.getIcon());
    }

    @Override
    int getLayoutId() {
        return R.layout.item_home_grid;
    }
}
