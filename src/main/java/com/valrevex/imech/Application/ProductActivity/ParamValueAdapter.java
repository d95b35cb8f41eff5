/*
 * Lists TParamValue entries as rows with a title holding the value's name and a line joining its
 * label, val and one unit symbol shared by all rows. Values are appended through addValues and
 * removed with clearValues, and onBindViewHolder reads unitSymbol at bind time, so rows use
 * whatever symbol was set before they were drawn.
 */
package com.valrevex.imech.Application.ProductActivity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevex.imech.Models.ServerModel.Models.TParamValue;
import com.valrevex.imech.R;
import com.valrevex.imech.databinding.ValueRowBinding;

import java.util.ArrayList;

public class ParamValueAdapter extends RecyclerView.Adapter<ParamValueAdapter.ParamValueViewHolder> {

    ArrayList<TParamValue> values;
    private Activity activity;
    /**
     * Not taken from TParamValue; the same symbol is appended to every row until setUnitSymbol
     * replaces it.
     */
    private String unitSymbol;

    public ParamValueAdapter(ArrayList<TParamValue> values, Activity activity) {
        this.values = values;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    /**
     * Appends to the adapter's own list. Null or empty input adds nothing, and notifyItemInserted
     * is called after each item with its index.
     */
    public void addValues(ArrayList<TParamValue> values) {
        if (this.values == null)
            this.values = new ArrayList<>();
        if (values == null || values.size() == 0)
            return;
        for (TParamValue value : values) {
            this.values.add(value);
            notifyItemInserted(this.values.size() - 1);
        }
    }
    /**
     * Clears the list in place and redraws every row at once, since no per-item removal
     * notifications are sent.
     */
    public void clearValues() {
        values.clear();
        notifyDataSetChanged();
    }

    public class ParamValueViewHolder extends RecyclerView.ViewHolder {
        ValueRowBinding binding;

        public ParamValueViewHolder(ValueRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(final ParamValueViewHolder holder, final int position) {
        holder.binding.title.setText(values.get(position).getName() + " : ");
        // For a label "Max", val 12 and symbol "kg" the text reads "Max   12 kg", with three
        // spaces after the label and one before the symbol.
        holder.binding.value.setText(values.get(position).getLabel() + "   " + values.get(position).getVal() + " " + unitSymbol);
    }

    @Override
    public ParamValueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ValueRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_number_detail, parent, false);
        return new ParamValueViewHolder(binding);
    }

    public void setUnitSymbol(String symbol) {
        unitSymbol = symbol;
    }

}
