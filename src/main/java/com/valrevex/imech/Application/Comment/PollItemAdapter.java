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
import java.util.Iterator;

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
        void setRating(float f);
    }

    /**
     * When z (voted) is true, every bound rating bar is made read-only.
     */
    public PollItemAdapter(boolean z, ArrayList<PollItem> arrayList) {
        this.voted = z;
        this.items = arrayList;
    }

    /**
     * A null list is replaced with an empty one even when there is nothing to add. A null or empty
     * argument then changes nothing else. Each appended item is reported at its own index.
     */
    public void addItems(ArrayList<PollItem> arrayList) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        if (arrayList == null || arrayList.size() == 0) {
            return;
        }
        Iterator<PollItem> it = arrayList.iterator();
        while (it.hasNext()) {
            this.items.add(it.next());
            notifyItemInserted(this.items.size() - 1);
        }
    }

    /**
     * Plain mean of all rates, for example 3, 4 and 5 give 12 / 3 = 4.0. With no items it is 0 /
     * 0, which is NaN for float.
     */
    public float getAverageRate() {
        float sum = 0.0f;
        Iterator<PollItem> it = this.items.iterator();
        while (it.hasNext()) {
            sum += it.next().getRate();
        }
        return sum / this.items.size();
    }

    /**
     * Returns the adapter's own list. Changes made through it affect what is shown.
     */
    public ArrayList<PollItem> getItems() {
        return this.items;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(final PollItemViewHolder pollItemViewHolder, final int i) {
        pollItemViewHolder.binding.btn.setText(this.items.get(i).getTitle());
        // A recycled holder still has the listener of its old position, which must not hear this rate.
        pollItemViewHolder.binding.ratingBar.setOnRatingBarChangeListener(null);
        pollItemViewHolder.binding.ratingBar.setRating(this.items.get(i).getRate());
        if (this.voted) {
            pollItemViewHolder.binding.ratingBar.setIsIndicator(true);
        }
        pollItemViewHolder.binding.ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override // android.widget.RatingBar.OnRatingBarChangeListener
            public void onRatingChanged(RatingBar ratingBar, float f, boolean z) {
                PollItemAdapter.this.items.get(i).setRate(f);
                if (PollItemAdapter.this.listener != null) {
                    PollItemAdapter.this.listener.setRating(PollItemAdapter.this.getAverageRate());
                }
            }
        });
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public PollItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RatingBinding ratingBinding = (RatingBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_rating_bar, viewGroup, false);
        return new PollItemViewHolder(ratingBinding);
    }

    /**
     * Sets one value on every item. A null list is ignored. Rebinding sets the item bars from
     * code before their listeners are attached, so nothing is reported back.
     */
    public void setAllRates(float f) {
        ArrayList<PollItem> arrayList = this.items;
        if (arrayList != null) {
            Iterator<PollItem> it = arrayList.iterator();
            while (it.hasNext()) {
                it.next().setRate(f);
                notifyDataSetChanged();
            }
        }
    }

    public void setListener(RatingChangeListener ratingChangeListener) {
        this.listener = ratingChangeListener;
    }
}
