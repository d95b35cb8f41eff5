/*
 * Lists TGroup items as grid cells with both names from the model and an icon that Glide fetches
 * as a bitmap, with a placeholder. Items arrive through addGroups and are removed by clear. Taps
 * on a cell's container and a load-more signal go out through TableGroupListener. onBindViewHolder
 * raises the load-more signal when the cell before last is bound, carrying the current item count,
 * so the host can append the next page with addGroups.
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

import com.valrevex.imech.Models.ServerModel.Models.TGroup;
import com.valrevex.imech.R;
import com.valrevex.imech.databinding.ImageItemBaseBinding;
import com.valrevex.imech.urls.ApiUrlBuilder;
import com.valrevex.imech.urls.AttachmentUrl;

import java.util.ArrayList;

public class TableGroupAdapter extends RecyclerView.Adapter<TableGroupAdapter.TableGroupViewHolder> {
    private Activity activity;
    /**
     * Shared with the caller rather than copied, and getItemCount requires it non-null.
     */
    private ArrayList<TGroup> groups;
    private TableGroupListener listener;

    public TableGroupAdapter(Activity activity, ArrayList<TGroup> groups) {
        this.activity = activity;
        this.groups = groups;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public void addGroups(ArrayList<TGroup> groups) {
        if (this.groups == null) {
            this.groups = new ArrayList<>();
        }
        // Returns without notifying for null or empty input, after any null list has been replaced
        // by an empty one.
        if (groups == null || groups.size() == 0) {
            return;
        }
        for (final TGroup image : groups) {
            this.groups.add(image);
            // Runs after each single append with the new item's index. No notifyDataSetChanged
            // follows.
            notifyItemInserted(this.groups.size() - 1);
        }
    }

    public void clear() {
        this.groups.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final TableGroupAdapter.TableGroupViewHolder holder, final int position) {
        holder.binding.text.setText(groups.get(position).getFaName());
        holder.binding.textEn.setText(groups.get(position).getEnName());
        holder.binding.text.setSelected(true);
        holder.binding.textEn.setSelected(true);
        // The icon goes through AttachmentUrl and then through ApiUrlBuilder with an empty third
        // argument before Glide loads it.
        String url = AttachmentUrl.buildDownloadUrl(groups.get(position).getIcon());
        url = ApiUrlBuilder.buildUrl(activity, url, "");
        Glide.with(activity).asBitmap().load(url).placeholder(R.drawable.logo2_256).centerCrop().into(holder.binding.img);
        holder.binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    // Uses the position captured at bind time and the listener present at click
                    // time.
                    listener.onGroupClick(groups.get(position));
                }
            }
        });
        // With 6 groups this fires while binding position 4, passing 6. With fewer than 2 groups
        // it never fires, and each rebind of that cell repeats the call.
        if (position+2==groups.size()) {
            if (listener!=null){
                listener.onLoadMore(groups.size());
            }
        }
    }

    @NonNull
    @Override
    public TableGroupAdapter.TableGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_main_pages_rcl, parent, false);
        return new TableGroupAdapter.TableGroupViewHolder(binding);
    }

    public void setListener(TableGroupListener tableGroupListener) {
        listener = tableGroupListener;
    }

    public interface TableGroupListener{
        void onGroupClick(TGroup tGroup);
        void onLoadMore(int groupNumber);
    }

    public class TableGroupViewHolder extends RecyclerView.ViewHolder {

        ImageItemBaseBinding binding;

        public TableGroupViewHolder(ImageItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
