/*
 * Hosts a swipe-to-refresh list of Calculator items and relays its events to a ComputingListener.
 * onCreateView inflates the layout into binding. onViewCreated then builds the CalculatorAdapter,
 * attaches it with an RtlGridLayoutManager and registers the refresh handler, so every method that
 * touches adapter or binding needs the view to exist. The host supplies the data: it pushes items
 * with addCalculators or clears them, switches between the list and the no-data view, and stops
 * the spinner with hideRefreshing after a refresh it was asked for.
 */
package com.valrevex.imech.Application.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.fragment.app.Fragment;

import com.valrevex.imech.Application.adapters.CalculatorAdapter;
import com.valrevex.imech.Models.ServerModel.Models.Calculator;
import com.valrevex.imech.R;
import com.valrevex.imech.databinding.SwipeListBinding;
import com.valrevex.imech.libs.RtlGridLayoutManager;

import java.util.ArrayList;

public class ComputingFragment extends Fragment implements CalculatorAdapter.CalculatorClickListener {

    private ComputingListener listener;
    /**
     * Set in onCreateView and null before it.
     */
    SwipeListBinding binding;
    CalculatorAdapter adapter;

    public ComputingFragment() {

    }

    public static ComputingFragment newInstance() {
        ComputingFragment fragment = new ComputingFragment();
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Valid only after onViewCreated has run. adapter is null until the view is created, as it is
     * for addCalculators and clearCalculators.
     */
    public int getCalculatorCount() {
        return adapter.getItemCount();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_computing, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each view creation starts a new adapter with an empty list, so items added before the
        // view was recreated are not carried over.
        adapter = new CalculatorAdapter(getActivity(), new ArrayList<Calculator>());
        adapter.setClickListener(this);
        RtlGridLayoutManager layoutManager = new RtlGridLayoutManager(getActivity(), 2, true);
        binding.calcListRCL.setLayoutManager(layoutManager);
        binding.calcListRCL.setAdapter(adapter);
        // Needs binding from onCreateView, since it registers on binding.swipeRefresh.
        setupRefresh();
    }

    public void addCalculators(ArrayList<Calculator> calculators) {
        adapter.addCalculators(calculators);
    }

    public void clearCalculators() {
        adapter.clear();
    }

    public void setListener(ComputingListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCalculatorClick(Calculator calculator) {
        if (listener != null) {
            listener.onCalculatorClick(calculator);
        }
    }

    /**
     * showEmpty and showList each set both views, so exactly one of the list and noData is visible
     * after either call.
     */
    public void showEmpty() {
        binding.calcListRCL.setVisibility(View.GONE);
        binding.noData.setVisibility(View.VISIBLE);
    }

    public void showList() {
        binding.calcListRCL.setVisibility(View.VISIBLE);
        binding.noData.setVisibility(View.GONE);
    }

    /**
     * The spinner that a swipe starts stays on until this is called.
     */
    public void hideRefreshing() {
        binding.swipeRefresh.setRefreshing(false);
    }

    private void setupRefresh() {
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) {
                    listener.onRefreshCalculators();
                }
            }
        });
    }

    public interface ComputingListener {
        void onCalculatorClick(Calculator calculator);

        void onRefreshCalculators();
    }

}
