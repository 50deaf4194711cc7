/*
 * Shows a list of strings in a grid or list, loading each one as an image with Glide, and adds one
 * extra placeholder row after them while fewer than four strings are held. getItemCount adds that
 * extra row, and getItemViewType decides which position is the placeholder. onCreateViewHolder
 * then inflates the matching layout, and onBindViewHolder loads images only into image rows.
 * Clicks on either kind of row go to the shared onItemClickListener from BaseRecyclerAdapter.
 */
package com.obmerel.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.obmerel.app.R;
import com.obmerel.app.base.BaseRecyclerAdapter;
import com.obmerel.app.databinding.ItemFeedImgBinding;
import com.obmerel.app.databinding.ItemFeedPlacholderBinding;
import com.bumptech.glide.Glide;

import java.util.List;

public class FeedImageAdapter extends BaseRecyclerAdapter<String> {

    /**
     * View-type ids returned by getItemViewType and checked in onCreateViewHolder; they only need
     * to differ from each other.
     */
    private final int placeHolder = 0;
    private final int itemImg = 1;

    public FeedImageAdapter(Context context, List<String> datas) {
        super(context, datas);
    }

    @Override
    public int getItemCount() {
        // Adds one row for the placeholder when the data holds fewer than four strings. For
        // example, 2 strings give 3 rows and 4 strings give 4 rows.
        return super.getItemCount() < 4 ? super.getItemCount() + 1 : super.getItemCount();
    }

    public boolean isImage(int position) {
        return getItemViewType(position) == itemImg;
    }

    @Override
    public int getItemViewType(int position) {
        // With exactly four strings no extra row exists, so every position is an image.
        if (super.getItemCount() == 4) return itemImg;
        // Otherwise the last position is the added row. For example, 2 strings give a count of 3,
        // so position 2 is the placeholder and positions 0 and 1 are images.
        return position == (getItemCount() - 1) ? placeHolder : itemImg;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == placeHolder) {
            return new ViewPlaceHolder(
                    getInflater().inflate(R.layout.item_feed_placholder, parent, false));
        } else {
            return new ViewHolder(
                    getInflater().inflate(R.layout.item_feed_img, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isImage(position)) {
            // The cast is only reached for image rows; a ViewPlaceHolder would fail it.
            ViewHolder viewHolder = (ViewHolder) holder;
            Glide.with(context).load(getItem(position)).into(viewHolder.binding.image);
        }

        // The listener is set on placeholder rows as well, and it captures the position bound
        // here.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(position, getItem(position));
            }
        });
    }

    static class ViewPlaceHolder extends RecyclerView.ViewHolder {
        public ItemFeedPlacholderBinding binding;

        ViewPlaceHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ItemFeedImgBinding binding;

        ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
