/*
 * Binds keyword rows from R.layout.item_search_recycler, showing each KeywordModel's name, and can
 * also pick one keyword at random.
 */
package com.ixsalix.discount.adapter;

import android.content.Context;

import com.ixsalix.discount.R;
import com.ixsalix.discount.m.KeywordModel;
import com.ixsalix.discount.w.ClickViewHolder;

import java.util.List;
import java.util.Random;

public class KeywordAdapter extends BaseListAdapter<KeywordModel, ClickViewHolder> {

    public KeywordAdapter(Context context, List<KeywordModel> items) {
        super(context, items);
    }

    @Override
    protected void bindItem(ClickViewHolder holder, KeywordModel model, int position) {
        holder.getTextView(R.id.search_recycler_text).setText(model.getName());
    }

    @Override
    int getLayoutId() {
        return R.layout.item_search_recycler;
    }

    /**
     * Needs at least one item, because Random.nextInt throws IllegalArgumentException for a bound
     * of 0. With 5 items the index runs 0 to 4, each equally likely.
     */
    public String randomKeyword() {
        Random random = new Random();
        int index = random.nextInt(getItems().size());
        return getItems().get(index).getName();
    }

}
