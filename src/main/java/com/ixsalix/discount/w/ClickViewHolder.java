/*
 * Holds one RecyclerView row, caches its child views by id, and reports taps on the row, with its
 * current adapter position, to a listener.
 */
package com.ixsalix.discount.w;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixsalix.discount.adapter.BaseListAdapter;

public class ClickViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private BaseListAdapter.OnItemViewClickListener listener;
    private SparseArray<View> views;
    /**
     * Constructor
     *
     * @param itemView The {@link View} being hosted in this ViewHolder
     */
    public ClickViewHolder(View itemView, BaseListAdapter.OnItemViewClickListener listener) {
        super(itemView);
        itemView.setOnClickListener(this);
        this.listener=listener;
        views=new SparseArray<>();
    }
    public TextView getTextView(int id){
        return findView(id);
    }
    public ImageView getImageView(int id){
        return findView(id);
    }
    public View getView(int id){
        return findView(id);
    }
    /**
     * Searches the row's tree once per id and then reuses the cached view. A missing id caches
     * null and is searched again, and the unchecked cast fails at the caller if the type is wrong.
     */
    protected <T extends View> T findView(int id){
        View view= views.get(id);
        if(view==null){
            view=itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }
    @Override
    public void onClick(View v) {
        if(listener!=null){
            // The position is read at click time, so it can be RecyclerView.NO_POSITION while the
            // row is being removed.
            listener.onItemViewClick(v, getAdapterPosition());
        }
    }
}
