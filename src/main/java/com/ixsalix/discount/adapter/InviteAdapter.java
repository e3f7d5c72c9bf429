/*
 * Binds invite list rows from R.layout.item_invite_list: a 1-based row number, then the invited
 * name and time from each InviteModel.
 */
package com.ixsalix.discount.adapter;

import android.content.Context;

import com.ixsalix.discount.R;
import com.ixsalix.discount.m.InviteModel;
import com.ixsalix.discount.w.ClickViewHolder;

import java.util.List;

public class InviteAdapter extends BaseListAdapter<InviteModel, ClickViewHolder> {

    /**
     * Takes a raw List, so element types are not checked here; each element is cast to InviteModel
     * only when its row is bound.
     */
    public InviteAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    protected void bindItem(ClickViewHolder holder, InviteModel inviteModel, int position) {
        // Numbers start at 1, so position 0 shows "1".
        holder.getTextView(R.id.id).setText("" + (position + 1));
        holder.getTextView(R.id.name).setText(inviteModel.getBeInvite());
        holder.getTextView(R.id.date).setText(inviteModel.getTime());
    }

    @Override
    int getLayoutId() {
        return R.layout.item_invite_list;
    }

}
