/*
 * Extends WaresAdapter with an optional header view, held at adapter position 0 while it is set.
 * Every position-based method shifts by one for it. The count grows by one and view type 0 marks
 * the header. Creation wraps the stored view instead of inflating, and binding skips the header
 * and subtracts one before reading data. Insert notifications also add one. On a GridLayoutManager
 * the header spans the full row.
 */
package com.ixsalix.discount.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixsalix.discount.m.WaresModel;
import com.ixsalix.discount.w.ClickViewHolder;

import java.util.List;

public class WaresHeaderAdapter extends WaresAdapter {

    /**
     * A single view instance; every header holder wraps this same view.
     */
    private View headerView;

    public WaresHeaderAdapter(Context context, List<WaresModel> items) {
        super(context, items);
    }

    /**
     * Uses the holder's current adapter position, so with a header, adapter position 3 maps to
     * data index 2.
     */
    private int toDataPosition(RecyclerView.ViewHolder holder) {
        int dataPosition = holder.getAdapterPosition();
        if (headerView != null) {
            dataPosition--;
        }
        return dataPosition;
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header when set, so 10 items give 11.
        if (headerView == null) {
            return items.size();
        } else {
            return items.size() + 1;
        }
    }

    /**
     * 0 marks the header row and is the type createItemViewHolder checks; every other row is 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only a GridLayoutManager gets the span rule, and it must already be set on the
        // RecyclerView when the adapter is attached for this check to see it.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {//控制header单独一行
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The header (type 0) takes getSpanCount() columns, e.g. both columns of a
                    // 2-column grid; each product takes 1.
                    return WaresHeaderAdapter.this.getItemViewType(position) == 0 ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * Sends no change notification. getItemCount and the view types read the new value from the
     * next layout on.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    @Override
    public void bindViewHolder(ClickViewHolder viewHolder, int position) {
        // The header's content is headerView itself, so nothing is bound for it. For other rows,
        // the given position is replaced by the holder's own adapter position minus the header.
        if (getItemViewType(position) != 0) {
            position = toDataPosition(viewHolder);
            bindItem(viewHolder, getItem(position), position);
        }
    }

    @Override
    public void addAll(List<WaresModel> newData) {
        int size;
        if (newData != null && (size = newData.size()) > 0) {
            int dataSize = items.size();
            for (int i = 0; i < size; i++) {
                items.add(newData.get(i));
                // While a header is set, each index is one past the base class's, for the header row at 0.
                notifyItemInserted((headerView != null ? 1 : 0) + dataSize + i);
            }
        }
    }

    @Override
    public ClickViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is produced only while a header is set; the null check makes a type 0 request
        // inflate a normal row otherwise.
        if (headerView != null && viewType == 0) {
            return new ClickViewHolder(headerView, itemViewClickListener);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
            return new ClickViewHolder(v, itemViewClickListener);
        }
    }

}
