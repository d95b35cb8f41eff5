/*
 * A RecyclerView adapter that shows Plan objects as rows inflated from item_vip_list_rcl through
 * PremiumBaseBinding, and passes row taps to an optional OnPlanClickListener. Plans are appended
 * through addPlans, which notifies the view of each new position. onBindViewHolder then fills each
 * row from the plan at that position: its title, its formatted price, a background chosen by type
 * and a validity label chosen by days.
 */
package com.valrevex.imech.Application.Vip;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevex.imech.Models.ServerModel.Models.Plan;
import com.valrevex.imech.R;
import com.valrevex.imech.databinding.PremiumBaseBinding;
import com.valrevex.imech.statics.AppUtils;

import java.util.ArrayList;

public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.PlanViewHolder> {
    /**
     * The constructor stores this reference as given; addPlans replaces a null list with an empty
     * one before appending.
     */
    private ArrayList<Plan> plans;
    private Activity activity;

    public PlanAdapter(Activity activity, ArrayList<Plan> plans) {
        this.activity = activity;
        this.plans = plans;
    }

    /**
     * Optional; while it is null, tapping a row does nothing.
     */
    private OnPlanClickListener listener;

    @Override
    public int getItemCount() {
        return plans.size();
    }

    /**
     * Appends at the end and notifies one inserted position per item, so existing rows keep their
     * places. For example, 3 existing plans plus 2 new ones notify positions 3 and then 4. Null or
     * empty input leaves the list untouched.
     */
    public void addPlans(ArrayList<Plan> plans) {
        if (this.plans == null)
            this.plans = new ArrayList<Plan>();
        if (plans == null || plans.size() == 0) return;
        for (Plan item : plans) {
            this.plans.add(item);
            notifyItemInserted(this.plans.size() - 1);
        }
    }

    @Override
    public void onBindViewHolder(PlanViewHolder holder, int position) {

        holder.binding.titleText.setText(plans.get(position).getTitle());
        holder.binding.priceText.setText(AppUtils.formatThousands(plans.get(position).getPrice() + "") + " ریال");
        // Both branches set a colour because holders are recycled: a gray row could otherwise
        // reappear on a plan of another type.
        if (plans.get(position).getType().equals("SubPlansBatch"))
            holder.binding.fixLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.meloGray));
        else
            holder.binding.fixLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.whiteColor));
        // Zero days shows the icon and a fixed label. Otherwise the icon becomes INVISIBLE, which
        // keeps its layout space, and the label shows the day count.
        if (plans.get(position).getDays() == 0) {
            holder.binding.iconImage.setVisibility(View.VISIBLE);
            holder.binding.expiredText.setText("خریداری نشده");
        } else {

            holder.binding.iconImage.setVisibility(View.INVISIBLE);
            holder.binding.expiredText.setVisibility(View.VISIBLE);
            holder.binding.expiredText.setText(" مدت اعتبار: " + plans.get(position).getDays() + " روز");
        }
        holder.binding.descText.setText(plans.get(position).getDescription());
        // The listener is read at tap time, so a listener set after binding still receives taps.
        // The plan is looked up by the position captured at bind time.
        holder.binding.fixLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onPlanClick(plans.get(position));
                }
            }
        });

    }

    @Override
    public PlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PremiumBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_vip_list_rcl, parent, false);
        return new PlanViewHolder(binding);
    }


    /**
     * Keeps the binding so that onBindViewHolder can reach the row's views directly.
     */
    public class PlanViewHolder extends RecyclerView.ViewHolder {
        PremiumBaseBinding binding;

        public PlanViewHolder(PremiumBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setOnPlanClickListener(OnPlanClickListener listener) {
        this.listener = listener;
    }

    public interface OnPlanClickListener {
        public void onPlanClick(Plan plan);
    }
}
