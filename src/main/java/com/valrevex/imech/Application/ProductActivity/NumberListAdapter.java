/*
 * Shows a list of TNumbers rows in a RecyclerView, each with its name and an icon that is hidden
 * once the number is purchased, and passes row taps to an OnNumberClickListener. Two lists are
 * kept: numbers is what the rows display, and allNumbers is the snapshot the filter searches,
 * rebuilt by each addNumbers call. The filter narrows numbers in place to names containing the
 * query, so a caller restores the full list with clearNumbers followed by addNumbers.
 */
package com.valrevex.imech.Application.ProductActivity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevex.imech.Models.ServerModel.Models.TNumbers;
import com.valrevex.imech.R;
import com.valrevex.imech.databinding.IconTitleRowBinding;

import java.util.ArrayList;

public class NumberListAdapter extends RecyclerView.Adapter<NumberListAdapter.NumberViewHolder> implements Filterable {

    //ArrayList of all the numbers that should be filtered
    private ArrayList<TNumbers> allNumbers;
    /**
     * Backs the visible rows and is the list given to the constructor, not a copy, so addNumbers
     * and the filter's publishResults change the caller's list too.
     */
    private ArrayList<TNumbers> numbers;
    //ArrayList to add in the list after filtering
    ArrayList<TNumbers> filteredNumbers;
    private Activity activity;
    private OnNumberClickListener listener;

    public NumberListAdapter(Activity activity, ArrayList<TNumbers> numbers) {
        this.activity = activity;
        this.numbers = numbers;
        // Filtering before addNumbers starts from the numbers given here.
        this.allNumbers = numbers == null ? new ArrayList<TNumbers>() : new ArrayList<>(numbers);
    }

    public interface OnNumberClickListener{
        void onNumberClick(TNumbers number);
    }

    public void setOnNumberClickListener(OnNumberClickListener listener) {
        this.listener = listener;
    }

    private Filter numberFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // performFiltering runs on a worker thread and publishResults on the UI thread, so
            // results go into a fresh list rather than into numbers directly.
            filteredNumbers = new ArrayList<>();

            if (charSequence == null || charSequence.length() == 0) {
                filteredNumbers.addAll(allNumbers);
            } else {
                // Trimming, then lowercasing both sides, makes this a case-insensitive substring
                // match; for example the query "  AB " keeps a number named "Tab 3".
                String filterPattern = charSequence.toString().trim();

                // Convert Persian numbers (e.g., ۰۱) to English numbers (e.g., 01) in case of filtering numbers.
                if (filterPattern.matches("\\p{Nd}+(?:\\.\\p{Nd}+)?")) {
                    // Only a query made entirely of digits, with at most one decimal part, is
                    // rewritten, each of the ten listed digit characters becoming its ASCII digit;
                    // a mixed query such as letters plus digits is searched as typed.
                    filterPattern = filterPattern.replace("۰", "0").replace("۱", "1").replace("۲", "2").replace("۳", "3")
                            .replace("۴", "4").replace("۵", "5").replace("۶", "6").replace("۷", "7").replace("۸", "8").replace("۹", "9");
                }

                for (TNumbers number : allNumbers) {
                    if (number.getName().toLowerCase().contains(filterPattern.toLowerCase())) {
                        filteredNumbers.add(number);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filteredNumbers;
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // filterResults.values is filteredNumbers, a separate list, so clearing numbers first
            // does not empty the results being copied in.
            numbers.clear();
            numbers.addAll((ArrayList<TNumbers>) filterResults.values);
            notifyDataSetChanged();
        }
    };

    @Override
    public int getItemCount() {
        return numbers.size();
    }

    @Override
    public Filter getFilter() {
        return numberFilter;
    }

    /**
     * Appends each given number with an insert notification, then rebuilds allNumbers from the
     * whole displayed list so later searches cover it. After clearNumbers this restores the
     * unfiltered list: clear leaves numbers empty, the adds refill it, and the snapshot matches
     * it. Null or empty input adds nothing but still resets the snapshot to the rows currently
     * shown.
     */
    public void addNumbers(ArrayList<TNumbers> numbers) {
        if (this.numbers == null)
            this.numbers = new ArrayList<>();
        if (numbers != null && numbers.size() != 0) {
            for (TNumbers number : numbers) {
                this.numbers.add(number);
                notifyItemInserted(this.numbers.size() - 1);
            }
        }
        allNumbers = new ArrayList<>(this.numbers);
        notifyDataSetChanged();
    }

    /**
     * Empties only the displayed rows; allNumbers keeps its snapshot until the next addNumbers.
     */
    public void clearNumbers() {
        numbers.clear();
        notifyDataSetChanged();
    }

    public class NumberViewHolder extends RecyclerView.ViewHolder {
        IconTitleRowBinding binding;

        public NumberViewHolder(IconTitleRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(final NumberViewHolder holder, final int position) {
        holder.binding.title.setText(numbers.get(position).getName());
        if(numbers.get(position).isPurchased())
            holder.binding.icon.setVisibility(View.GONE);
        else holder.binding.icon.setVisibility(View.VISIBLE);

        // The listener is set again on every bind and reads numbers.get(position) when tapped, so
        // it reports whatever item is at that index in the list at tap time.
        holder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null)
                    listener.onNumberClick(numbers.get(position));
            }
        });
    }

    @Override
    public NumberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IconTitleRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_number_list_rcl, parent, false);
        return new NumberListAdapter.NumberViewHolder(binding);
    }

}
