/*
 * Shows the premium plans, loading them page by page before displaying any. onCreate requests the
 * page at index 0, and each socket frame that arrives through onDataReceived is parsed and routed
 * to onPlansResponse or onPlansError. A non-empty page is added to plans and triggers a request at
 * the next offset. The first empty page ends the loop: the plan tagged FullPackage is moved into
 * the header card, and the rest are sorted by order and given to the adapter once. Tapping an
 * unpurchased plan, in the list or in the header, opens FactorActivity with that plan as the
 * "plan" extra.
 */
package com.valrevex.imech.Application.Vip;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.net.callback.ListCallback;

import com.valrevex.App;
import com.valrevex.imech.Application.Factor.FactorActivity;
import com.valrevex.imech.MessageDialog;
import com.valrevex.imech.Models.ServerModel.Functions.IMechFunctions;
import com.valrevex.imech.Models.ServerModel.Models.IMechModel;
import com.valrevex.imech.Models.ServerModel.Models.Plan;
import com.valrevex.imech.R;
import com.valrevex.imech.databinding.PlanListLayoutBinding;
import com.valrevex.imech.libs.ProgBar;
import com.valrevex.imech.statics.AppConstants;
import com.valrevex.imech.statics.AppUtils;
import com.valrevex.imech.statics.ServerConfig;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Helper.PushMessage;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Helper.SerializePolicy;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.QueryBuilder;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.Response;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class VipSubscriptionActivity extends BaseActivity implements PlanAdapter.OnPlanClickListener {
    PlanListLayoutBinding binding;
    ProgBar progBar;

    private PlanAdapter adapter;
    /**
     * The offset of the next page, equal to the total size of all non-empty pages so far. For
     * example, pages of 20 and 7 plans make the next request use index 27.
     */
    private int loadedCount = 0;
    /**
     * Collects every page. It reaches the adapter only after an empty page arrives, so the list
     * stays blank until loading ends.
     */
    private ArrayList<Plan> plans;
    /**
     * Stays null when no plan is tagged FullPackage. A tap on the header card then falls through
     * to the already-purchased snackbar.
     */
    private Plan fullPackagePlan;

    /**
     * A null plan leaves the header card's visibility and texts as they are.
     */
    private void bindPlan(Plan plan) {
        if (plan != null) {
            binding.rel2.setVisibility(View.VISIBLE);
            binding.txtDesc.setText(plan.getDescription());
            if (plan.isPurchased()) {
                binding.txtTitle.setText(plan.getTitle() + " (خریداری شده) ");
            } else {
                binding.txtTitle.setText(plan.getTitle());
            }
            binding.txtPrice.setText(AppUtils.formatThousands(plan.getPrice() + "") + " ریال");
        }
    }

    /**
     * Asks for up to 20 plans starting at index and sends the request as a push with code 120. The
     * reply arrives later through onDataReceived, whose handlers hide the progress bar shown here.
     */
    private void requestPlans(int index) {
        progBar.show();
        QueryBuilder queryBuilder = new QueryBuilder();
        queryBuilder.setLimit(20);
        queryBuilder.setIndex(index);
        PushMessage push = new PushMessage();
        push.withTarget(new IMechModel().serializeConfig(SerializePolicy.DisableAll).createWebsocketRequest(IMechFunctions.getPremiumPlans, getFilterAction(), queryBuilder, ServerConfig.secretKey));
        push.withCode(120);
        App.getSdk().enqueueMessage(push);
    }

    private void setupListeners() {
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.rel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fullPackagePlan != null && !fullPackagePlan.isPurchased()) {
                    Intent purchase = new Intent(getActivity(), FactorActivity.class);
                    purchase.putExtra("plan", (Parcelable) fullPackagePlan);
                    startActivityForResult(purchase, AppConstants.REQUEST_CODE_PROFILE);
                } else {
                    AppUtils.showColoredSnackbar(getActivity(), "خریداری شده است", R.color.redColor, R.color.whiteColor);
                }
            }
        });
    }

    /**
     * The action is not checked here. The snackbar shows the first server message, so that message
     * list must not be empty.
     */
    private void onPlansError(String action, Response response, ArrayList<IMechModel> models) {
        progBar.hide();
        AppUtils.showColoredSnackbar(getActivity(), response.getMessage().get(0).getUmsg(), R.color.redColor, R.color.whiteColor);

    }

    private void onPlansResponse(String action, Response response, ArrayList<IMechModel> models) {
        progBar.hide();
        // Replies for any other action only hide the progress bar.
        if (action.equals(IMechFunctions.getPremiumPlans.toString()))
            // Keep requesting pages until the server returns an empty one
            if (models != null && models.size() > 0 && models.get(0).getPlans() != null && models.get(0).getPlans().size() > 0) {
                loadedCount += models.get(0).getPlans().size();
                plans.addAll(models.get(0).getPlans());
                requestPlans(loadedCount);
            } else {
                if (plans.size() > 0) {

                    // The loop breaks right after remove, so iteration never continues over the
                    // changed list. Only the first FullPackage plan is taken; any later ones stay
                    // in the list. getTag must be non-null for every plan checked.
                    for (Plan plan : plans) {
                        if (plan.getTag().equals("FullPackage")) {
                            fullPackagePlan = plan;
                            plans.remove(plan);
                            break;
                        }
                    }
                    bindPlan(fullPackagePlan);
                    // Orders are compared as numbers: order 2 comes before order 10.
                    Collections.sort(plans, new Comparator<Plan>() {
                        @Override
                        public int compare(Plan plan, Plan t1) {
                            return Integer.compare(plan.getOrder(), t1.getOrder());
                        }
                    });
                    // The adapter was built around its own empty list, so the sorted plans are
                    // copied into it rather than shared.
                    adapter.addPlans(plans);
                } else {
                    // Shown only when even the first page is empty. Confirming it closes the
                    // screen.
                    new MessageDialog(getActivity())
                            .setButtonType(MessageDialog.ButtonType.one_button)
                            .setMessage("طرحی برای عضویت ویژه وجود ندارد!").setDialogListener(new MessageDialog.DialogListener() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    }).show();
                }
            }

    }

    @Override
    protected void onDataReceived(String data) {
        super.onDataReceived(data);
        // A fresh IMechModel parses each incoming frame and calls one of the two handlers below.
        new IMechModel().setEventListener(new ListCallback<IMechModel>() {

            @Override
            public void onSuccess(String action, Response response, ArrayList<IMechModel> models) {
                onPlansResponse(action, response, models);
            }

            @Override
            public void onFailure(String action, Response response, ArrayList<IMechModel> models) {
                onPlansError(action, response, models);
            }
        }).parseWebSocketResponse(data);

    }

    /**
     * Applies the same purchase check as the header card: purchased plans only get a snackbar.
     */
    @Override
    public void onPlanClick(Plan plan) {
        if (!plan.isPurchased()) {
            Intent purchase = new Intent(getActivity(), FactorActivity.class);
            purchase.putExtra("plan", (Parcelable) plan);
            startActivityForResult(purchase, AppConstants.REQUEST_CODE_PROFILE);
        } else {
            AppUtils.showColoredSnackbar(getActivity(), "خریداری شده است", R.color.redColor, R.color.whiteColor).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(getActivity(), R.layout.activity_vip_subscription);

        progBar = findViewById(R.id.myProgBar);
        plans = new ArrayList<>();
        adapter = new PlanAdapter(getActivity(), new ArrayList<Plan>());
        adapter.setOnPlanClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.planRcl.setLayoutManager(layoutManager);
        binding.planRcl.setAdapter(adapter);
        // loadedCount is still 0 here, so this asks for the first page.
        requestPlans(loadedCount);
        setupListeners();
    }

    @Override
    protected boolean canBindService() {
        return false;
    }

}
