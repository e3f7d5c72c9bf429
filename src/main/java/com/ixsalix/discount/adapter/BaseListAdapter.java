/*
 * Generic RecyclerView adapter that keeps a list of T, inflates one layout per row from the
 * subclass's getLayoutId and hands binding to bindItem. onCreateViewHolder and onBindViewHolder
 * route through the overridable createItemViewHolder and bindViewHolder, which is how
 * WaresHeaderAdapter adds a header row. Listeners sit in fields that subclasses read while
 * creating or binding rows.
 */
package com.ixsalix.discount.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixsalix.discount.w.ClickViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for single-layout lists. H is only cast to, never created: createItemViewHolder builds a plain
 * ClickViewHolder, so a subclass with another H must override it.
 */
public abstract class BaseListAdapter<T, H extends ClickViewHolder> extends RecyclerView.Adapter {

    protected final Context context;
    /**
     * Read only in createItemViewHolder, so it has to be set before rows are created. Holders
     * built earlier keep whatever listener they were given, which may be null.
     */
    protected OnItemViewClickListener itemViewClickListener = null;
    /**
     * Never called in this class; subclasses decide when to fire it, as WaresAdapter does.
     */
    protected OnItemBindListener itemBindListener;
    protected List<T> items;

    /**
     * A non-null list is kept by reference, not copied, so later changes the caller makes to it
     * show up without any notify call. A null list becomes an empty ArrayList.
     */
    public BaseListAdapter(Context context, List<T> items) {
        if (items != null) {
            this.items = items;
        } else {
            this.items = new ArrayList<>();
        }
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (items != null && items.size() > 0) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindViewHolder((ClickViewHolder) viewHolder, i);
    }

    public void setOnItemViewClickListener(OnItemViewClickListener itemViewClickListener) {
        this.itemViewClickListener = itemViewClickListener;
    }

    public void setOnItemBindListener(OnItemBindListener itemBindListener) {
        this.itemBindListener = itemBindListener;
    }

    public void bindViewHolder(ClickViewHolder viewHolder, int position) {
        // The cast to H is unchecked because of erasure, so a holder of the wrong class fails only
        // where bindItem uses it.
        bindItem((H) viewHolder, getItem(position), position);
    }

    protected abstract void bindItem(H holder, T t, int position);

    /**
     * Appends in order, with one insert notification per item. Example: with 3 items and 2 new
     * ones, rows 3 and 4 are reported. Null or empty input changes nothing.
     */
    public void addAll(List<T> newData) {
        int size;
        if (newData != null && (size = newData.size()) > 0) {
            int dataSize = items.size();
            for (int i = 0; i < size; i++) {
                items.add(newData.get(i));
                notifyItemInserted(dataSize + i);
            }
        }
    }

    /**
     * Package-private, so concrete adapters must live in this package.
     */
    abstract int getLayoutId();

    public ClickViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return new ClickViewHolder(v, itemViewClickListener);
    }

    /**
     * A position at or past the end gives null instead of throwing.
     */
    public T getItem(int position) {
        return position >= items.size() ? null : items.get(position);
    }

    public List<T> getItems() {
        return items;
    }

    public interface OnItemBindListener {
        void onItemBind(int position);
    }

    public interface OnItemViewClickListener {
        void onItemViewClick(View view, int position);
    }

}
