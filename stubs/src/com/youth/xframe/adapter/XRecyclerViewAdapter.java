// Stand-in for the XFrame library's XRecyclerViewAdapter: one row layout per item of a list, filled
// by bindData. Gives the RecyclerView a vertical list layout if it has none.
package com.youth.xframe.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Rows come from dataLists by position; setDataLists swaps the list with a full refresh, while
 * remove deletes the first equal item in place and notifies only that row.
 */
public abstract class XRecyclerViewAdapter<T> extends RecyclerView.Adapter<XViewHolder> {
    protected List<T> dataLists;
    private final int layoutId;

    public XRecyclerViewAdapter(RecyclerView recyclerView, List<T> dataLists, int layoutId) {
        this.dataLists = dataLists;
        this.layoutId = layoutId;
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
    }

    protected abstract void bindData(XViewHolder holder, T data, int position);

    @NonNull
    @Override
    public XViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new XViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull XViewHolder holder, int position) {
        bindData(holder, dataLists.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataLists == null ? 0 : dataLists.size();
    }

    public T getItem(int position) {
        return dataLists.get(position);
    }

    public void setDataLists(List<T> dataLists) {
        this.dataLists = dataLists;
        notifyDataSetChanged();
    }

    public void remove(T data) {
        int position = dataLists.indexOf(data);
        if (position >= 0) {
            dataLists.remove(position);
            notifyItemRemoved(position);
        }
    }
}
