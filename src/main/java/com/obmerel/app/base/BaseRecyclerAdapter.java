package com.obmerel.app.base;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over its own copy of a list of T, with an item click listener and an observer of the
 * item count.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    protected OnItemClickListener<T> onItemClickListener;
    private List<T> datas = new ArrayList<>();
    private OnContentObserver contentObserver;
    private LayoutInflater inflater;

    public BaseRecyclerAdapter(Context context, List<T> datas) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // A null list starts the adapter empty.
        if (datas != null) {
            this.datas.addAll(datas);
        }
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    /**
     * Null for a position past the data, such as a trailing placeholder cell.
     */
    public T getItem(int position) {
        return position < datas.size() ? datas.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void notifyDataSetChanged(List<T> list) {
        notifyDataSetChanged(list, true);
    }

    /**
     * @param isRefresh true replaces the data with list, false appends list to it
     */
    public void notifyDataSetChanged(List<T> list, boolean isRefresh) {
        // Copied first, so passing the adapter's own list back in is safe.
        List<T> items = list == null ? new ArrayList<>() : new ArrayList<>(list);
        if (isRefresh) {
            datas = items;
        } else {
            datas.addAll(items);
        }
        notifyDataSetChanged();
        if (contentObserver != null) {
            contentObserver.onChanged(getItemCount());
        }
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The observer hears the current count at once and again after each notifyDataSetChanged(list).
     */
    public void setContentObserver(OnContentObserver contentObserver) {
        this.contentObserver = contentObserver;
        contentObserver.onChanged(getItemCount());
    }

    public interface OnItemClickListener<T> {
        void onClick(int position, T item);
    }

    public interface OnContentObserver {
        void onChanged(int count);
    }
}
