package com.valrevex.imech.Application.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import b.k.a.d_2;

import com.valrevex.imech.Application.main.adapters.CalculatorAdapter;
import com.valrevex.imech.Models.ServerModel.Models.Calculator;
import com.valrevex.imech.R;
import com.valrevex.imech.databinding.SwipeListBinding;
import com.valrevex.imech.libs.RtlGridLayoutManager;

import java.util.ArrayList;

/**
 * Two-column calculator list with pull-to-refresh and an empty view. Clicks and refreshes are
 * passed to ComputingListener.
 */
public class ComputingFragment extends d_2 implements CalculatorAdapter.CalculatorClickListener {

    private ComputingListener listener;
    SwipeListBinding binding;
    CalculatorAdapter adapter;

    public ComputingFragment() {

    }

    public static ComputingFragment newInstance() {
        ComputingFragment fragment = new ComputingFragment();
        Bundle arguments = new Bundle();
        fragment.f1(arguments);
        return fragment;
    }

    /**
     * Valid only after B0 has run. adapter is null until the view is created, as it is for
     * addCalculators and clearCalculators.
     */
    public int getCalculatorCount() {
        return adapter.getItemCount();
    }

    @Override
    public void d0(Bundle savedInstanceState) {
        super.d0(savedInstanceState);
        r();
    }

    @Override
    public View h0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_computing, container, false);
        return binding.getRoot();
    }

    @Override
    public void B0(View view, @Nullable Bundle savedInstanceState) {
        super.B0(view, savedInstanceState);
        // A new, empty adapter is made each time the view is created, so calculators added to an
        // earlier view are not kept.
        adapter = new CalculatorAdapter(m(), new ArrayList<Calculator>());
        adapter.setClickListener(this);
        RtlGridLayoutManager layoutManager = new RtlGridLayoutManager(m(), 2, true);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // Needs binding from h0, since it registers on binding.swipeRefresh.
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
     * showEmpty and showList switch the same two views, so exactly one of list and empty layout is
     * visible.
     */
    public void showEmpty() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.linearLayout.setVisibility(View.VISIBLE);
    }

    public void showList() {
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.linearLayout.setVisibility(View.GONE);
    }

    /**
     * The spinner started by a swipe stays until this is called.
     */
    public void hideRefreshing() {
        binding.swipeRefresh.setRefreshing(false);
    }

    private void setupRefresh() {
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With no listener set, a swipe does nothing but leave the spinner showing until
                // hideRefreshing.
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        });
    }

    public interface ComputingListener {
        void onCalculatorClick(Calculator calculator);

        void onRefresh();
    }

}
