// Stand-in for the adapter library's base class: binds each item of a list into an item layout.
// M sets the item-click listener, I sets the items and w returns the item at a position.
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter<?> adapter, View view, int position);
    }

    private final int layoutResId;
    private List<T> items = new ArrayList<>();
    private OnItemClickListener listener;

    protected BaseQuickAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    /**
     * The stub passes the bare item view to convert, whereas the library's BaseQuickAdapter passes
     * a BaseViewHolder.
     */
    protected abstract void convert(View itemView, T item);

    public void M(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void I(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public T w(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(this, v, holder.getBindingAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        convert(holder.itemView, items.get(position));
    }
}
