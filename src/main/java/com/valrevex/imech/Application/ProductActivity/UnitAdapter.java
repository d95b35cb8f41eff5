/*
 * Shows Unit items as one-line rows displaying each unit's symbol and passes a tapped unit to an
 * optional listener. The list passed to the constructor is kept and read directly, and the row
 * layout's icon is hidden on every bind.
 */
package com.valrevex.imech.Application.ProductActivity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevex.imech.Models.ServerModel.Models.Unit;
import com.valrevex.imech.R;
import com.valrevex.imech.databinding.IconTitleRowBinding;

import java.util.ArrayList;

public class UnitAdapter extends RecyclerView.Adapter<UnitAdapter.UnitViewHolder> {





    public interface OnUnitClickListener{
        void onUnitClick(Unit unit);
    }

    /**
     * Null until setOnUnitClickListener is called, and taps are ignored in the meantime.
     */
    private OnUnitClickListener listener;

    private Activity activity;
    private ArrayList<Unit> units;

    public UnitAdapter(Activity context, ArrayList<Unit> list) {
        this.activity = context;
        this.units = list;
    }

    @Override
    public int getItemCount() {
        return units.size();
    }


    @Override
    public void onBindViewHolder(UnitViewHolder holder, int position) {

        holder.binding.title.setText(units.get(position).getSymbol());
        // The row layout has an icon slot that units do not use, so it is hidden each time a
        // holder is bound.
        holder.binding.icon.setVisibility(View.GONE);

        holder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(listener != null){
                    listener.onUnitClick(units.get(position));
                }

            }
        });

    }

    @Override
    public UnitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated with attachToParent false because the RecyclerView attaches holder
        // views itself.
        IconTitleRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.item_number_list_rcl,parent,false);

        return new UnitViewHolder(binding);
    }

    public class UnitViewHolder extends RecyclerView.ViewHolder {

        IconTitleRowBinding binding;

        public UnitViewHolder(IconTitleRowBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

        }
    }


    public void setOnUnitClickListener(OnUnitClickListener listener){
        this.listener = listener;
    }



}
