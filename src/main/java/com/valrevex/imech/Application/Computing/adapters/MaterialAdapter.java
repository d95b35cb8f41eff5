/*
 * Shows CMaterial items by name in title-only rows of a RecyclerView and forwards taps to an
 * optional listener. The backing list starts as null and is created by the first addMaterials
 * call, which appends items and reports each insertion at its new index. Binding hides the row
 * icon and applies a bundled font to the row.
 */
package com.valrevex.imech.Application.Computing.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevex.imech.Models.ServerModel.Models.CMaterial;
import com.valrevex.imech.R;
import com.valrevex.imech.databinding.IconTitleRowBinding;
import com.valrevex.imech.statics.FontHelper;

import java.util.ArrayList;

public class MaterialAdapter extends RecyclerView.Adapter<MaterialAdapter.MaterialViewHolder> {
    private Activity activity;
    /**
     * Stays null until addMaterials runs, so addMaterials has to be called before the RecyclerView
     * asks getItemCount.
     */
    private ArrayList<CMaterial> materials;
    private OnMaterialClickListener listener;

    public MaterialAdapter(Activity context) {
        this.activity = context;
    }

    @Override
    public int getItemCount() {
        return materials.size();
    }

    /**
     * Creates the list on first use even for null or empty input, then appends each item; with 2
     * existing and 3 new materials, insertions are reported at 2, 3 and 4.
     */
    public void addMaterials(ArrayList<CMaterial> newitems) {

        if(materials==null)
            materials=new ArrayList<CMaterial>();

        if(newitems==null || newitems.size()==0)
            return;

        for (CMaterial item: newitems) {
            materials.add(item);
            notifyItemInserted(materials.size() - 1);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull MaterialViewHolder holder, int i) {

        holder.binding.title.setText(materials.get(i).getName());
        holder.binding.icon.setVisibility(View.GONE);

        holder.binding.rootLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                // Looks up the material at the position this row was bound with and passes it to
                // the listener, if one is set when the tap happens.
                if(listener!=null)
                    listener.onMaterialClick(materials.get(i));

            }
        });


        Typeface custom_font = Typeface.createFromAsset(activity.getAssets(),  "IRANSansMobile.ttf");
        FontHelper.applyFont(holder.binding.rootLayout , custom_font);


    }

    @NonNull
    @Override
    public MaterialViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        IconTitleRowBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_number_list_rcl, parent, false);

        return new MaterialViewHolder(binding);
    }

    public class MaterialViewHolder extends RecyclerView.ViewHolder{

        IconTitleRowBinding binding;

        public MaterialViewHolder(IconTitleRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    public void setOnMaterialClickListener(OnMaterialClickListener listener) {
        this.listener = listener;
    }


    public interface OnMaterialClickListener {
        public void onMaterialClick(CMaterial cMaterial);
    }

}
