/*
 * Lists the apps that can receive a share as rows, each with the app's icon and label, and reports
 * a tapped row's ResolveInfo to an optional AppClickListener. The constructor asks
 * AppUtils.getShareTargets for the entries once, and no method changes that list afterwards, so
 * the rows stay as they were at construction. Each AppViewHolder looks up its three views by id
 * once, when the row is created, and onBindViewHolder then fills them for each position.
 */
package com.valrevex.imech.Application.share;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevex.imech.R;
import com.valrevex.imech.statics.AppUtils;

import java.util.ArrayList;

public class ShareAppsAdapter extends RecyclerView.Adapter<ShareAppsAdapter.AppViewHolder> {

    private Activity activity;
    private ArrayList<ResolveInfo> apps;
    private PackageManager packageManager;
    private AppClickListener appClickListener;

    public ShareAppsAdapter(Activity activity) {
        this.activity = activity;
        this.packageManager = activity.getPackageManager();
        // getItemCount and onBindViewHolder read this list without a null check.
        apps = AppUtils.getShareTargets(activity);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ShareAppsAdapter.AppViewHolder holder, int position) {
        // Re-reads the PackageManager on each bind. loadIcon and loadLabel resolve the drawable
        // and the text through it.
        packageManager = activity.getPackageManager();
        holder.appIcon.setImageDrawable(apps.get(position).loadIcon(packageManager));
        holder.appName.setText(apps.get(position).loadLabel(packageManager));
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appClickListener!=null){
                    // The ResolveInfo is looked up at click time, using the position captured
                    // during binding.
                    appClickListener.onAppClick(apps.get(position));
                }
            }
        });
    }

    @NonNull
    @Override
    public ShareAppsAdapter.AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShareAppsAdapter.AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_apps_rcl, parent, false));
    }

    public void setAppClickListener(AppClickListener appClickListener) {
        this.appClickListener = appClickListener;
    }

    public interface AppClickListener{
        void onAppClick(ResolveInfo appResolveInfo);
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        TextView appName;
        ImageView appIcon;
        LinearLayout rootView;
        public AppViewHolder(View itemView) {
            super(itemView);
            appName = itemView.findViewById(R.id.appTV);
            appIcon = itemView.findViewById(R.id.appIV);
            rootView = itemView.findViewById(R.id.root_item_apps);
        }
    }
}
