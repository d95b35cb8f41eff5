/*
 * Shows Calculator items as rows in a RecyclerView, each with its description as a title and its
 * pic loaded by Glide into an image. The host fills the list with addCalculators or empties it
 * with clear. A tap on a row's root layout reaches the optional CalculatorClickListener with that
 * row's Calculator. onCreateViewHolder inflates a row and wraps its ItemTitleBinding in a holder,
 * and onBindViewHolder fills that binding for each position, so all per-item data lives in the
 * list and not in the holders.
 */
package com.valrevex.imech.Application.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.valrevex.imech.Models.ServerModel.Models.Calculator;
import com.valrevex.imech.R;
import com.valrevex.imech.databinding.ItemTitleBinding;
import com.valrevex.imech.urls.ApiUrlBuilder;
import com.valrevex.imech.urls.AttachmentUrl;

import java.util.ArrayList;

public class CalculatorAdapter extends RecyclerView.Adapter<CalculatorAdapter.CalculatorViewHolder> {

    private Activity activity;
    /**
     * Held as passed in, so the caller and this adapter share one list. getItemCount needs it
     * non-null until addCalculators replaces a null list.
     */
    private ArrayList<Calculator> calculators;
    private CalculatorClickListener clickListener;

    public CalculatorAdapter(Activity activity, ArrayList<Calculator> calculators) {
        this.activity = activity;
        this.calculators = calculators;
    }

    @Override
    public int getItemCount() {
        return calculators.size();
    }

    public void addCalculators(ArrayList<Calculator> calculators) {
        if (this.calculators == null) {
            this.calculators = new ArrayList<>();
        }
        if (calculators != null && calculators.size() != 0) {
            for (final Calculator calculator : calculators) {
                this.calculators.add(calculator);
                // Runs after each append with the new item's index. Adding three calculators to two
                // gives notifyItemInserted(2), (3), (4).
                notifyItemInserted(this.calculators.size() - 1);
            }
        }
        // This full refresh runs after the per-item inserts, and it also runs when the input was
        // null or empty.
        notifyDataSetChanged();
    }

    public void clear() {
        calculators.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final CalculatorViewHolder holder, final int position) {
        holder.binding.txtTitle.setText(calculators.get(position).getDescription());
        // A TextView with marquee ellipsizing scrolls only while it is selected.
        holder.binding.txtTitle.setSelected(true);
        String url = AttachmentUrl.buildDownloadUrl(calculators.get(position).getPic());
        url = ApiUrlBuilder.buildUrl(activity, url, "");
        // Glide ties the load to the activity's lifecycle, and asBitmap decodes a still image that
        // is cropped to fill the view.
        Glide.with(activity).asBitmap().load(url).centerCrop().into(holder.binding.img);
        holder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still gets clicks.
                // The item is the one at the position captured when the row was bound.
                if (clickListener != null) {
                    clickListener.onCalculatorClick(calculators.get(position));
                }
            }
        });
    }

    @NonNull
    @Override
    public CalculatorAdapter.CalculatorViewHolder onCreateViewHolder(@NonNull ViewGroup
                                                                             parent, int viewType) {
        ItemTitleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_calc_rcl, parent, false);
        return new CalculatorAdapter.CalculatorViewHolder(binding);
    }

    public void setClickListener(CalculatorClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface CalculatorClickListener {
        void onCalculatorClick(Calculator calculator);
    }

    public class CalculatorViewHolder extends RecyclerView.ViewHolder {
        ItemTitleBinding binding;

        public CalculatorViewHolder(ItemTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
