/*
 * Lists TNumbers by name in divider rows of a RecyclerView and passes tapped entries to an
 * optional listener. The list comes from the constructor, grows through addNumbers and is emptied
 * by clearItems. Both of those methods end with notifyDataSetChanged, so the RecyclerView rereads
 * the whole list afterwards. Rows here get no font or icon handling.
 */
package com.valrevex.imech.Application.Computing.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevex.imech.Models.ServerModel.Models.TNumbers;
import com.valrevex.imech.R;
import com.valrevex.imech.databinding.DividerRowBaseBinding;

import java.util.ArrayList;

public class NumberAdapter extends RecyclerView.Adapter<NumberAdapter.NumberViewHolder> {
    private Activity activity;
    private ArrayList<TNumbers> numbers;
    private OnNumberClickListener listener;

    public NumberAdapter(Activity context, ArrayList<TNumbers> numbers) {
        this.activity = context;
        this.numbers=numbers;
    }

    @Override
    public int getItemCount() {
        return numbers.size();
    }

    /**
     * Each appended item is reported at its new index, and notifyDataSetChanged then runs even
     * when nothing was added. A call with null or an empty list therefore still rebinds every
     * visible row.
     */
    public void addNumbers(ArrayList<TNumbers> newitems) {

        if(numbers==null)
            numbers=new ArrayList<TNumbers>();

        if(newitems!=null && newitems.size()!=0) {
            for (TNumbers item: newitems) {
                numbers.add(item);
                notifyItemInserted(numbers.size() - 1);

            }
        }
        notifyDataSetChanged();

    }

    /**
     * Empties the list object the adapter was given, so a caller holding that list sees it cleared
     * too. This needs a non-null list, which holds once addNumbers has run or a non-null list was
     * passed in.
     */
    public void clearItems()
    {
        numbers.clear();
        notifyDataSetChanged();
    }



    @Override
    public void onBindViewHolder(@NonNull NumberViewHolder holder, int i) {

        holder.binding.titleText.setText(numbers.get(i).getName());

        // The listener is looked up at tap time and gets the number at the bound position; with no
        // listener set, the tap is ignored.
        holder.binding.rootLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                if(listener!=null)
                    listener.onNumberClick(numbers.get(i));

            }
        });


    }

    @NonNull
    @Override
    public NumberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DividerRowBaseBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_searched_rcl, parent, false);

        return new NumberViewHolder(binding);
    }

    public class NumberViewHolder extends RecyclerView.ViewHolder{

        DividerRowBaseBinding binding;

        public NumberViewHolder(DividerRowBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    public void setOnNumberClickListener(OnNumberClickListener listener) {
        this.listener = listener;
    }


    public interface OnNumberClickListener {
        public void onNumberClick(TNumbers tNumbers);
    }

}
