/*
 * Shows a list of Plan items as title-and-description rows in a RecyclerView and reports taps
 * through an optional listener. The adapter keeps the list it was given. addPlans appends to that
 * list with one insertion notice per item, and clearPlans empties it with a full refresh. Each
 * bound row is styled by the plan's tag, and the activity supplies the drawables and colors.
 */
package com.valrevex.imech.Application.ProductActivity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevex.imech.Models.ServerModel.Models.Plan;
import com.valrevex.imech.R;
import com.valrevex.imech.databinding.TitleDescBinding;

import java.util.ArrayList;

public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.PlanViewHolder> {





    public interface OnPlanClickListener{
        void onPlanClick(Plan plan);
    }

    /**
     * Stays null until setOnPlanClickListener is called, and row taps are ignored while it is
     * null.
     */
    private OnPlanClickListener listener;

    private Activity activity;
    private ArrayList<Plan> plans;

    public PlanAdapter(Activity context, ArrayList<Plan> list) {
        this.activity = context;
        this.plans = list;
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    /**
     * Appends in order and reports each insertion at the new last index, so a list of 3 plus 2 new
     * plans signals position 3 and then position 4. A null or empty argument changes nothing.
     */
    public void addPlans(ArrayList<Plan> newPlans){
        if(plans == null)
            plans = new ArrayList<>();

        if(newPlans != null && newPlans.size() != 0){
            for(Plan plan : newPlans){
                plans.add(plan);
                notifyItemInserted(plans.size() - 1);
            }
        }
    }

    /**
     * Empties the held list in place and asks the RecyclerView to rebind everything, because no
     * individual removals are reported.
     */
    public void clearPlans(){
        plans.clear();
        notifyDataSetChanged();
    }



    @Override
    public void onBindViewHolder(PlanViewHolder holder, int position) {

        holder.binding.txtTitle.setText(plans.get(position).getTitle());
        holder.binding.txtDesc.setText(plans.get(position).getDescription());

        // Rows are recycled, so both branches set the background and both text colors; otherwise a
        // row would keep the styling of the plan it showed before. Only the tag FullPackage gets
        // the primary selected background.
        if(plans.get(position).getTag().equals("FullPackage")){
            holder.binding.containerLayout.setBackground(ContextCompat.getDrawable(activity,R.drawable.button_bg_selected_color_primary));
            holder.binding.txtTitle.setTextColor(ContextCompat.getColor(activity,R.color.textGray));
            holder.binding.txtDesc.setTextColor(ContextCompat.getColor(activity,R.color.darkGray));
        }else{
            holder.binding.containerLayout.setBackground(ContextCompat.getDrawable(activity,R.drawable.button_bg_unselected_gray));
            holder.binding.txtTitle.setTextColor(ContextCompat.getColor(activity,R.color.whiteColor));
            holder.binding.txtDesc.setTextColor(ContextCompat.getColor(activity,R.color.meloGray));
        }

        holder.binding.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(listener != null){
                    listener.onPlanClick(plans.get(position));
                }

            }
        });

    }

    @Override
    public PlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToParent is false because the RecyclerView adds the row view itself.
        TitleDescBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.item_plans_rcll,parent,false);

        return new PlanViewHolder(binding);
    }

    public class PlanViewHolder extends RecyclerView.ViewHolder {

        TitleDescBinding binding;

        public PlanViewHolder(TitleDescBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

        }
    }


    public void setOnPlanClickListener(OnPlanClickListener listener){
        this.listener = listener;
    }



}
