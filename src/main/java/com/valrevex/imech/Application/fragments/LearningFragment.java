/*
 * Hosts the swipe-to-refresh list of TGroup items backed by LearningGroupAdapter and renames the
 * adapter's events for a LearningListener. onGroupClick becomes onEGroupClick, onLoadMore becomes
 * onLoadMoreEGroups, and a swipe becomes onRefreshEGroups. Views are inflated in onCreateView,
 * while onViewCreated creates the adapter, sets this fragment as its listener and wires the
 * refresh handler. The host calls addGroups in answer to load-more or refresh requests, and
 * clearGroups, showEmpty, showList and hideRefreshing control what is shown.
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

import com.valrevex.imech.Application.adapters.LearningGroupAdapter;
import com.valrevex.imech.Models.ServerModel.Models.TGroup;
import com.valrevex.imech.R;
import com.valrevex.imech.databinding.LearningListBaseBinding;
import com.valrevex.imech.libs.RtlGridLayoutManager;

import java.util.ArrayList;

public class LearningFragment extends Fragment implements LearningGroupAdapter.LearningGroupListener {

    /**
     * Null until onCreateView inflates fragment_learning.
     */
    LearningListBaseBinding binding;
    LearningGroupAdapter adapter;
    private LearningListener listener;

    public LearningFragment() {
    }

    public static LearningFragment newInstance() {
        LearningFragment fragment = new LearningFragment();
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Valid only after onViewCreated. adapter stays null until the view exists, and addGroups and
     * clearGroups share that precondition.
     */
    public int getGroupCount() {
        return adapter.getItemCount();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_learning, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A recreated view gets a fresh adapter with an empty list, dropping the groups added to
        // the earlier one.
        adapter = new LearningGroupAdapter(getActivity(), new ArrayList<TGroup>());
        adapter.setListener(this);
        RtlGridLayoutManager layoutManager = new RtlGridLayoutManager(getActivity(), 2, true);
        binding.learningList.setLayoutManager(layoutManager);
        binding.learningList.setAdapter(adapter);
        // Uses binding.swipeRefresh, so it must follow inflation in onCreateView.
        setupRefresh();
    }

    public void addGroups(ArrayList<TGroup> groups) {
        adapter.addGroups(groups);
    }

    public void clearGroups() {
        adapter.clear();
    }

    public void setListener(LearningListener listener) {
        this.listener = listener;
    }

    /**
     * Sets both views, so only one of learningList and noDataLayout is visible.
     */
    public void showEmpty() {
        binding.learningList.setVisibility(View.GONE);
        binding.noDataLayout.setVisibility(View.VISIBLE);
    }

    public void showList() {
        binding.learningList.setVisibility(View.VISIBLE);
        binding.noDataLayout.setVisibility(View.GONE);
    }

    /**
     * Ends the spinner that a swipe started, and nothing else in this class stops it.
     */
    public void hideRefreshing() {
        binding.swipeRefresh.setRefreshing(false);
    }

    private void setupRefresh() {
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) {
                    listener.onRefreshEGroups();
                }
            }
        });
    }

    @Override
    public void onGroupClick(TGroup tGroup) {
        if (listener!=null){
            listener.onEGroupClick(tGroup);
        }
    }

    /**
     * Passes on the item count the adapter reported when its second-to-last cell was bound, for
     * example 20 for a list of 20.
     */
    @Override
    public void onLoadMore(int groupNumber) {
        if (listener != null) {
            listener.onLoadMoreEGroups(groupNumber);
        }
    }

    /**
     * All three methods are called only when a listener is set, because each caller checks for
     * null first.
     */
    public interface LearningListener {
        void onEGroupClick(TGroup tGroup);
        void onLoadMoreEGroups(int groupNumber);
        void onRefreshEGroups();
    }

}
