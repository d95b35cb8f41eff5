package com.valrevex.imech.Application.Comment;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevex.imech.Models.ServerModel.Models.PollItem;
import com.valrevex.imech.R;
import com.valrevex.imech.databinding.RatingBinding;

import java.util.ArrayList;

public class PollItemAdapter extends RecyclerView.Adapter<PollItemAdapter.PollItemViewHolder> {
    ArrayList<PollItem> items;
    private RatingChangeListener listener;
    private boolean voted;

    public class PollItemViewHolder extends RecyclerView.ViewHolder {
        RatingBinding binding;

        public PollItemViewHolder(RatingBinding ratingBinding) {
            super(ratingBinding.getRoot());
            this.binding = ratingBinding;
        }
    }

    public interface RatingChangeListener {
        void setRating(float rating);
    }

    /**
     * When voted is true, every bound rating bar is made read-only.
     */
    public PollItemAdapter(boolean voted, ArrayList<PollItem> items) {
        this.voted = voted;
        this.items = items;
    }

    /**
     * A null list is replaced with an empty one even when there is nothing to add. A null or empty
     * argument then changes nothing else. Each appended item is reported at its own index.
     */
    public void addItems(ArrayList<PollItem> newItems) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        if (newItems == null || newItems.size() == 0) {
            return;
        }
        for (PollItem item : newItems) {
            this.items.add(item);
            notifyItemInserted(this.items.size() - 1);
        }
    }

    /**
     * Plain mean of all rates, for example 3, 4 and 5 give 12 / 3 = 4.0. With no items it is 0 /
     * 0, which is NaN for float.
     */
    public float getAverageRate() {
        float sum = 0.0f;
        for (PollItem item : this.items) {
            sum += item.getRate();
        }
        return sum / this.items.size();
    }

    /**
     * Returns the adapter's own list. Changes made through it affect what is shown.
     */
    public ArrayList<PollItem> getItems() {
        return this.items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(final PollItemViewHolder holder, final int position) {
        holder.binding.btn.setText(this.items.get(position).getTitle());
        // A recycled holder still has the listener of its old position, which must not hear this rate.
        holder.binding.ratingBar.setOnRatingBarChangeListener(null);
        holder.binding.ratingBar.setRating(this.items.get(position).getRate());
        if (this.voted) {
            holder.binding.ratingBar.setIsIndicator(true);
        }
        holder.binding.ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                items.get(position).setRate(rating);
                if (listener != null) {
                    listener.setRating(getAverageRate());
                }
            }
        });
    }

    @Override
    public PollItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RatingBinding ratingBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_rating_bar, parent, false);
        return new PollItemViewHolder(ratingBinding);
    }

    /**
     * Sets one value on every item. A null list is ignored. Rebinding sets the item bars from
     * code before their listeners are attached, so nothing is reported back.
     */
    public void setAllRates(float rate) {
        if (this.items != null) {
            for (PollItem item : this.items) {
                item.setRate(rate);
                notifyDataSetChanged();
            }
        }
    }

    public void setListener(RatingChangeListener ratingChangeListener) {
        this.listener = ratingChangeListener;
    }
}
