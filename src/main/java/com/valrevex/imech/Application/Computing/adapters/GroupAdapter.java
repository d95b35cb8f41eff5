/*
 * Shows a list of TGroup items as title-only rows in a RecyclerView and passes taps to an optional
 * listener. The list is handed in at construction and can grow through addGroups, which reports
 * one insertion per item. onBindViewHolder reads that same list by position, so the list and the
 * insert notifications have to stay in step. Binding hides the row icon and applies a bundled font
 * to each row.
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

import com.valrevex.imech.Models.ServerModel.Models.TGroup;
import com.valrevex.imech.R;
import com.valrevex.imech.databinding.IconTitleRowBinding;
import com.valrevex.imech.statics.FontHelper;

import java.util.ArrayList;

public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.GroupViewHolder> {
    private Activity activity;
    private ArrayList<TGroup> groups;
    private OnGroupClickListener listener;

    public GroupAdapter(Activity context, ArrayList<TGroup> parents) {
        this.activity = context;
        // The given list is stored as is, not copied, so changes made to it elsewhere reach the
        // screen only after a notify call.
        this.groups=parents;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    /**
     * Appends each item and reports its new index: with 3 groups already present and 2 new ones,
     * insertions are reported at 3 and then 4. Null or empty input leaves the list as it was,
     * apart from creating it when it was null.
     */
    public void addGroups(ArrayList<TGroup> newitems) {

        if(groups==null)
            groups=new ArrayList<TGroup>();

        if(newitems==null || newitems.size()==0)
            return;

        for (TGroup item: newitems) {
            groups.add(item);
            notifyItemInserted(groups.size() - 1);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int i) {

        holder.binding.title.setText(groups.get(i).getFaName());
        holder.binding.icon.setVisibility(View.GONE);

        // The listener is read at tap time, so one set after binding still gets the tap; with no
        // listener set, taps do nothing.
        holder.binding.rootLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                if(listener!=null)
                    listener.onGroupClick(groups.get(i));

            }
        });


        Typeface custom_font = Typeface.createFromAsset(activity.getAssets(),  "IRANSansMobile.ttf");
        FontHelper.applyFont(holder.binding.rootLayout , custom_font);


    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        IconTitleRowBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_number_list_rcl, parent, false);

        return new GroupViewHolder(binding);
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder{

        IconTitleRowBinding binding;

        public GroupViewHolder(IconTitleRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    public void setOnGroupClickListener(OnGroupClickListener listener) {
        this.listener = listener;
    }


    public interface OnGroupClickListener {
        public void onGroupClick(TGroup tGroup);
    }

}
