/*
 * Shows TGroup items through TableGroupAdapter in a swipe-to-refresh list. It forwards the
 * adapter's taps and load-more requests, plus swipe refreshes, to a TablesListener under that
 * interface's own method names. onCreateView inflates fragment_tables into binding. onViewCreated
 * then builds the adapter, makes this fragment its listener, sets the RtlGridLayoutManager and
 * registers the refresh handler, in that order. The host responds by pushing pages into addGroups
 * or resetting with clearGroups, choosing between the list and noData with showList or showEmpty,
 * and stopping the spinner with hideRefreshing.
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

import com.valrevex.imech.Application.adapters.TableGroupAdapter;
import com.valrevex.imech.Models.ServerModel.Models.TGroup;
import com.valrevex.imech.R;
import com.valrevex.imech.databinding.SwipeListLayoutBinding;
import com.valrevex.imech.libs.RtlGridLayoutManager;

import java.util.ArrayList;

public class TablesFragment extends Fragment implements TableGroupAdapter.TableGroupListener {


    /**
     * Assigned in onCreateView and read by every view method, and null before then.
     */
    SwipeListLayoutBinding binding;

    private TablesListener listener;
    /**
     * Private here, unlike in the other list fragments, so hosts reach the adapter only through
     * this fragment's methods.
     */
    private TableGroupAdapter adapter;

    public TablesFragment() {
    }

    public static TablesFragment newInstance() {
        TablesFragment fragment = new TablesFragment();
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Works only after onViewCreated has created adapter; before that it is null, as in addGroups
     * and clearGroups.
     */
    public int getGroupCount(){
        return adapter.getItemCount();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tables, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh adapter with an empty list is made on every view creation, so groups held by a
        // previous adapter are not kept.
        adapter = new TableGroupAdapter(getActivity(), new ArrayList<TGroup>());
        adapter.setListener(this);
        RtlGridLayoutManager layoutManager = new RtlGridLayoutManager(getActivity(), 2, true);
        binding.tablesRCL.setLayoutManager(layoutManager);
        binding.tablesRCL.setAdapter(adapter);
        // Registers on binding.swipeRefresh, so binding must already be inflated by onCreateView.
        setupRefresh();
    }

    public void addGroups(ArrayList<TGroup> groups){
        adapter.addGroups(groups);
    }

    public void clearGroups(){
        adapter.clear();
    }


    public void setListener(TablesListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGroupClick(TGroup tGroup) {
        // Taps are forwarded only while a listener is set and are dropped otherwise.
        if (listener!=null){
            listener.onTGroupClick(tGroup);
        }
    }

    /**
     * Toggles the same pair as showList, so exactly one of tablesRCL and noData shows.
     */
    public void showEmpty(){
        binding.tablesRCL.setVisibility(View.GONE);
        binding.noData.setVisibility(View.VISIBLE);
    }

    public void showList(){
        binding.tablesRCL.setVisibility(View.VISIBLE);
        binding.noData.setVisibility(View.GONE);
    }

    /**
     * Stops the refresh spinner. A swipe starts it, and only this call turns it off in this class.
     */
    public void hideRefreshing() {
        binding.swipeRefresh.setRefreshing(false);
    }

    private void setupRefresh(){
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener!=null){
                    listener.onRefreshTGroups();
                }
            }
        });
    }

    @Override
    public void onLoadMore(int groupNumber) {
        if (listener!=null){
            listener.onLoadMoreTGroups(groupNumber);
        }
    }

    /**
     * The names differ from LearningListener's, so one class implementing both can tell the lists'
     * events apart.
     */
    public interface TablesListener {
        void onTGroupClick(TGroup tGroup);
        void onRefreshTGroups();
        void onLoadMoreTGroups(int groupNumber);
    }
}
