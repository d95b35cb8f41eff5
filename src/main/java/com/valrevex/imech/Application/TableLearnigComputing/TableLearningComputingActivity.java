/*
 * Shows one table group as two tabbed lists and fills them from the server over the shared
 * WebSocket. onCreate reads the TGroup extra and builds the pager from the two ListPage fragments.
 * It then queues two requests filtered by the group's ID. Replies arrive in onDataReceived, which
 * routes each one by function name to its page. A page can get items before or after its view
 * exists: show stores them either way, and onCreateView replays them.
 */
package com.valrevex.imech.Application.TableLearnigComputing;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevex.App;
import com.valrevex.imech.Application.FragmentTabAdapter;
import com.valrevex.imech.Application.LearningPdf.LearningPdfActivity;
import com.valrevex.imech.Application.ProductActivity.ProductActivity;
import com.valrevex.imech.Models.ServerModel.Functions.IMechFunctions;
import com.valrevex.imech.Models.ServerModel.Models.EInstructions;
import com.valrevex.imech.Models.ServerModel.Models.IMechModel;
import com.valrevex.imech.Models.ServerModel.Models.TGroup;
import com.valrevex.imech.R;
import com.valrevex.imech.databinding.ItemBaseBinding;
import com.valrevex.imech.databinding.LearningListAltBaseBinding;
import com.valrevex.imech.databinding.MainBaseBinding;
import com.valrevex.imech.databinding.ShopItemBaseBinding;
import com.valrevex.imech.databinding.TablesBaseBinding;
import com.valrevex.imech.statics.ServerConfig;

import app.net.callback.ListCallback;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Helper.PushMessage;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Helper.SerializePolicy;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.QueryBuilder;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.Response;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A table group's two tabs: its tables, each opening ProductActivity, and its learning items,
 * each opening LearningPdfActivity. which_frag 1 opens the tables tab, 2 the learning tab.
 */
public class TableLearningComputingActivity extends BaseActivity {
    /**
     * Both pages are created with the activity and kept in fields, so onDataReceived reaches the
     * same instances that the tab adapter holds.
     */
    private final ListPage tablesPage = ListPage.of(R.layout.fragment_table_list);
    private final ListPage learningPage = ListPage.of(R.layout.fragment_learning_list);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainBaseBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_table_learning_computing);
        // The caller must supply the tgroup extra. Without it, group is null and the next line
        // throws.
        TGroup group = getIntent().getParcelableExtra("tgroup");
        binding.headerText.setText(group.getFaName());
        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        FragmentTabAdapter tabs = new FragmentTabAdapter(getSupportFragmentManager());
        // The titles list must keep the same order as the fragments: index 0 is the tables page
        // and index 1 the learning page.
        tabs.addFragments(new ArrayList<>(Arrays.asList(tablesPage, learningPage)), new ArrayList<>(Arrays.asList("جداول", "آموزش")));
        binding.viewPager.setAdapter(tabs);
        // A limit of 2 keeps both pages' views alive while either one is shown, so a reply for the
        // hidden tab still updates a live list.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // which_frag is 1-based. The default 1 gives index 0, the tables tab, and 2 gives index 1.
        binding.viewPager.setCurrentItem(getIntent().getIntExtra("which_frag", 1) - 1);
        // The two requests differ only in function and push code. Replies are told apart later by
        // function name, not by code.
        request(IMechFunctions.getTGroups, group, 121);
        request(IMechFunctions.getEInstructions, group, 135);
    }

    /**
     * Builds a query with one object filter, TGroup whose ID equals the group's ID, and queues it
     * on the app's SDK with the given push code. If the JSON put throws, the exception is printed
     * and the request still goes out without that filter.
     */
    private void request(IMechFunctions function, TGroup group, int code) {
        QueryBuilder query = new QueryBuilder();
        try {
            query.addObjectFilter("TGroup", new JSONObject().put("ID", group.getID()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        App.getSdk().enqueueMessage(new PushMessage().withCode(code).withTarget(new IMechModel().serializeConfig(SerializePolicy.DisableAll)
                .createWebsocketRequest(function, getFilterAction(), query, ServerConfig.secretKey)));
    }

    @Override
    protected void onDataReceived(String data) {
        super.onDataReceived(data);
        // Every incoming message is parsed here, and onSuccess gets the decoded list. Only the
        // first model's list is used.
        new IMechModel().setEventListener(new ListCallback<IMechModel>() {
            @Override
            public void onSuccess(String function, Response response, ArrayList<IMechModel> models) {
                // An empty reply returns early, so the page keeps whatever it already shows.
                if (models.isEmpty()) return;
                // The two checks compare against the enum's toString, so the reply's function name
                // must match exactly. Any other function is ignored.
                if (function.equals(IMechFunctions.getTGroups.toString())) tablesPage.show(models.get(0).getTGroups());
                if (function.equals(IMechFunctions.getEInstructions.toString())) learningPage.show(models.get(0).getEInstructions());
            }

            // Failures are dropped, so a failed request leaves its page on the empty view that
            // show set at creation.
            @Override
            public void onFailure(String function, Response response, ArrayList<IMechModel> models) {
            }
        }).parseWebSocketResponse(data);
    }

    /** One tab: a list of tables or of learning items, with its empty view. */
    public static class ListPage extends Fragment {
        /**
         * Read back from the arguments in onCreateView. Later it decides which row layout the
         * adapter inflates.
         */
        private int layout;
        /**
         * Holds TGroup objects on the tables page and EInstructions on the learning page. It
         * starts empty, so the adapter and the empty view work before any reply.
         */
        private ArrayList<?> items = new ArrayList<>();
        /**
         * Stays null until onCreateView runs. show uses this to tell whether there is a view to
         * refresh.
         */
        private RecyclerView list;
        private View empty;

        /**
         * Passing the layout through arguments rather than a constructor lets the fragment manager
         * recreate the page with the same layout.
         */
        static ListPage of(int layout) {
            ListPage page = new ListPage();
            Bundle arguments = new Bundle();
            arguments.putInt("layout", layout);
            page.setArguments(arguments);
            return page;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            layout = getArguments().getInt("layout");
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, container, false);
            // Only two layouts are used here, so any binding that is not a TablesBaseBinding is
            // cast as the learning binding. A third layout would fail that cast.
            if (binding instanceof TablesBaseBinding) {
                list = ((TablesBaseBinding) binding).tablesList;
                empty = ((TablesBaseBinding) binding).noDataLayout;
                ((TablesBaseBinding) binding).swipeRefresh.setEnabled(false);
            } else {
                list = ((LearningListAltBaseBinding) binding).learningList;
                empty = ((LearningListAltBaseBinding) binding).noDataLayout;
                ((LearningListAltBaseBinding) binding).swipeRefresh.setEnabled(false);
            }
            list.setLayoutManager(new LinearLayoutManager(getActivity()));
            list.setAdapter(new ItemAdapter());
            // Replays items that arrived before the view existed, and sets the empty view for the
            // current count.
            show(items);
            return binding.getRoot();
        }

        /**
         * A null list becomes an empty one, which shows the empty view. The list is replaced
         * rather than copied, and the whole adapter is refreshed. Before the view exists, only the
         * list is stored.
         */
        void show(ArrayList<?> newItems) {
            items = newItems == null ? new ArrayList<>() : newItems;
            if (list == null) return;
            list.getAdapter().notifyDataSetChanged();
            empty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        }

        private class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
            @Override
            public int getItemCount() {
                return items.size();
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // The row layout follows the page: fragment_table_list uses item_tables_list_rcl,
                // and every other page uses item_learning_list_rcl.
                int item = layout == R.layout.fragment_table_list ? R.layout.item_tables_list_rcl : R.layout.item_learning_list_rcl;
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), item, parent, false);
                return new RecyclerView.ViewHolder(binding.getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                final Object item = items.get(position);
                // getBinding returns the binding stored on the row's root when it was inflated in
                // onCreateViewHolder. The cast below therefore has to match the page's row layout.
                ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
                final Intent open;
                // The row type is chosen by the item's class, not by the page. A TGroup gets the
                // shop-item binding and opens ProductActivity; anything else is treated as
                // EInstructions and opens the PDF screen.
                if (item instanceof TGroup) {
                    ((ShopItemBaseBinding) binding).nameText.setText(((TGroup) item).getFaName());
                    open = new Intent(getActivity(), ProductActivity.class).putExtra("tgroup", (Parcelable) item);
                } else {
                    ((ItemBaseBinding) binding).title.setText(((EInstructions) item).getName());
                    ((ItemBaseBinding) binding).shortText.setText(((EInstructions) item).getPreview());
                    open = new Intent(getActivity(), LearningPdfActivity.class).putExtra("e_ins", (Parcelable) item);
                }
                // A new listener is set on every bind, so a recycled row opens the item it now
                // shows, which is captured in open.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(open);
                    }
                });
            }
        }
    }
}
