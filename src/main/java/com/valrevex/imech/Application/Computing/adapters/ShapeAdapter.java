/*
 * Shows CShapes in drawer-style rows, each with the shape name and a picture loaded over the
 * network, and passes taps to an optional listener. The backing list is created by the first
 * addShapes call, which appends items and reports each insertion. During binding the picture field
 * becomes a download URL through AttachmentUrl and ApiUrlBuilder. Glide then loads that URL as a
 * bitmap, center-cropped into the row icon.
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


import com.valrevex.imech.Models.ServerModel.Models.CShapes;
import com.bumptech.glide.Glide;
import com.valrevex.imech.R;
import com.valrevex.imech.databinding.DrawerItemBinding;
import com.valrevex.imech.statics.FontHelper;
import com.valrevex.imech.urls.ApiUrlBuilder;
import com.valrevex.imech.urls.AttachmentUrl;

import java.util.ArrayList;

public class ShapeAdapter extends RecyclerView.Adapter<ShapeAdapter.ShapeViewHolder> {
    private Activity activity;
    /**
     * Null until addShapes is first called, so getItemCount depends on that call having happened.
     */
    private ArrayList<CShapes> shapes;
    private OnShapeClickListener listener;

    public ShapeAdapter(Activity context) {
        this.activity = context;
    }

    @Override
    public int getItemCount() {
        return shapes.size();
    }

    /**
     * Null or empty input only makes sure the list exists. Otherwise each shape is appended and
     * reported at its new index, for example indices 0 and 1 for two shapes added to an empty
     * list.
     */
    public void addShapes(ArrayList<CShapes> newitems) {

        if(shapes==null)
            shapes=new ArrayList<CShapes>();

        if(newitems==null || newitems.size()==0)
            return;

        for (CShapes cshape: newitems) {
            shapes.add(cshape);
            notifyItemInserted(shapes.size() - 1);
            
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ShapeViewHolder holder, int i) {
        
        holder.binding.titleDrawer.setText(shapes.get(i).getName());

        String url = ApiUrlBuilder.buildUrl(activity, AttachmentUrl.buildDownloadUrl(shapes.get(i).getPic()), "");

        // Glide ties the request to the activity, so loading follows the activity's lifecycle;
        // centerCrop fills the icon view and trims the overflow.
        Glide.with(activity).asBitmap().load(url).centerCrop().into(holder.binding.iconDrawer);

        holder.binding.rootLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                if(listener!=null)
                    listener.onShapeClick(shapes.get(i));

            }
        });


        Typeface custom_font = Typeface.createFromAsset(activity.getAssets(),  "IRANSansMobile.ttf");
        FontHelper.applyFont(holder.binding.rootLayout , custom_font);


    }

    @NonNull
    @Override
    public ShapeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DrawerItemBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), 
                        R.layout.item_material_list_rcl, parent, false);

        return new ShapeViewHolder(binding);
    }

    public class ShapeViewHolder extends RecyclerView.ViewHolder{

        DrawerItemBinding binding;

        public ShapeViewHolder( DrawerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    public void setOnShapeClickListener(OnShapeClickListener listener) {
        this.listener = listener;
    }


    public interface OnShapeClickListener {
        public void onShapeClick(CShapes cShape);
    }

}
