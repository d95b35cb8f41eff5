/*
 * Lists TGroup items as cells showing the names from getFaName and getEnName and an icon loaded by
 * Glide. The host appends pages with addGroups and resets with clear. LearningGroupListener
 * receives taps on a cell's container and a load-more request that onBindViewHolder raises when
 * the second-to-last cell is bound. Together these form paging: binding near the end asks for
 * more, and the host's reply comes back through addGroups, which notifies one insert per item.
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

public class LearningGroupAdapter extends RecyclerView.Adapter<LearningGroupAdapter.LearningGroupViewHolder> {
    private Activity activity;
    /**
     * This is the caller's list, not a copy, and getItemCount needs it non-null.
     */
    private ArrayList<TGroup> groups;
    private LearningGroupListener listener;

    public LearningGroupAdapter(Activity activity, ArrayList<TGroup> groups) {
        this.activity = activity;
        this.groups = groups;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    /**
     * A null list is still replaced by an empty one before the early return. No notification is
     * sent for null or empty input.
     */
    public void addGroups(ArrayList<TGroup> groups) {
        if (this.groups == null) {
            this.groups = new ArrayList<>();
        }
        if (groups == null || groups.size() == 0) {
            return;
        }
        for (final TGroup image : groups) {
            this.groups.add(image);
            // Runs after each append with the new item's index. No full refresh follows, unlike clear().
            notifyItemInserted(this.groups.size() - 1);
        }
    }

    public void clear() {
        this.groups.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final LearningGroupAdapter.LearningGroupViewHolder holder, final int position) {
        holder.binding.text.setText(groups.get(position).getFaName());
        holder.binding.textEn.setText(groups.get(position).getEnName());
        holder.binding.text.setSelected(true);
        holder.binding.textEn.setSelected(true);
        String url = AttachmentUrl.buildDownloadUrl(groups.get(position).getIcon());
        url = ApiUrlBuilder.buildUrl(activity, url, "");
        // The placeholder drawable shows while the icon is loading.
        Glide.with(activity).load(url).placeholder(R.drawable.logo2_256).centerCrop().into(holder.binding.img);
        holder.binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onGroupClick(groups.get(position));
                }
            }
        });
        // Fires when the second-to-last cell is bound. With 10 groups, binding position 8 calls
        // onLoadMore(10), the count already held. A list of one item never triggers it, and
        // rebinding that cell fires it again.
        if (position+2==groups.size()) {
            if (listener!=null){
                listener.onLoadMore(groups.size());
            }
        }
    }

    @NonNull
    @Override
    public LearningGroupAdapter.LearningGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_main_pages_rcl, parent, false);
        return new LearningGroupAdapter.LearningGroupViewHolder(binding);
    }

    public void setListener(LearningGroupListener learningGroupListener) {
        listener = learningGroupListener;
    }

    public interface LearningGroupListener{
        void onGroupClick(TGroup tGroup);
        void onLoadMore(int groupNumber);
    }

    public class LearningGroupViewHolder extends RecyclerView.ViewHolder {

        ImageItemBaseBinding binding;

        public LearningGroupViewHolder(ImageItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
