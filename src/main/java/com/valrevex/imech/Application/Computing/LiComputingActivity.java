/*
 * Works out a length Li in inches with the open-belt length formula, from two diameters and a
 * centre distance entered in millimetres. Computing is gated by a purchase flag on the Calculator
 * passed in the starting intent. For a purchased calculator, the compute button runs
 * validateInputs and then createResultSheet, which parses the fields through calculateLi.
 * Otherwise requestPremiumPlans asks the server for plans with the calculator's tag. The reply
 * comes through onDataReceived to onPlansReceived or onRequestError, and a plan picked from the
 * plans sheet opens FactorActivity. cutSize, set from the section dialog, feeds every later
 * calculation.
 */
package com.valrevex.imech.Application.Computing;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.net.callback.ListCallback;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valrevex.App;
import com.valrevex.imech.Application.Factor.FactorActivity;
import com.valrevex.imech.Application.Main.Activity.MainActivity;
import com.valrevex.imech.Application.ProductActivity.PlanAdapter;
import com.valrevex.imech.Models.ServerModel.Functions.IMechFunctions;
import com.valrevex.imech.Models.ServerModel.Models.Calculator;
import com.valrevex.imech.Models.ServerModel.Models.IMechModel;
import com.valrevex.imech.Models.ServerModel.Models.Plan;
import com.valrevex.imech.R;
import com.valrevex.imech.databinding.ComputingBinding;
import com.valrevex.imech.databinding.DetailBaseBinding;
import com.valrevex.imech.databinding.RecyclerViewBinding;
import com.valrevex.imech.databinding.ThreeTextBinding;
import com.valrevex.imech.libs.ProgBar;
import com.valrevex.imech.statics.AppConstants;
import com.valrevex.imech.statics.AppUtils;
import com.valrevex.imech.statics.ServerConfig;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Helper.PushMessage;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Helper.SerializePolicy;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.QueryBuilder;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.Response;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.ResponseMsg;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.activity.BaseActivity;

import java.util.ArrayList;

public class LiComputingActivity extends BaseActivity implements PlanAdapter.OnPlanClickListener {
    /**
     * Activity layout binding. createCutDialog declares a local of the same name, so its listeners
     * reach this one through LiComputingActivity.this.
     */
    ComputingBinding binding;
    private ProgBar progBar;
    private Calculator calculator;
    /**
     * Offset subtracted from both diameters in calculateLi. The section dialog sets it to 8, 11 or
     * 14 for its A, B and C choices, and 8 is also the value before any choice is made.
     */
    private int cutSize = 8;
    /**
     * The last parsed input values. Every calculateLi call overwrites them, and nothing else reads
     * them.
     */
    private int d1Value = 0;
    private int d2Value = 0;
    private int cValue = 0;
    private PlanAdapter planAdapter;
    /**
     * Most recent plans sheet, replaced by a new dialog on each plans reply.
     */
    private BottomSheetDialog bottomSheet;

    /**
     * Builds a fresh result sheet on each compute press. The Li line calls calculateLi, so a
     * NumberFormatException from parsing leaves this method, before the sheet is shown, and
     * reaches the compute button's catch.
     */
    private BottomSheetDialog createResultSheet() {
        BottomSheetDialog bottomSheet = new BottomSheetDialog(getActivity());
        DetailBaseBinding sheetBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.bottom_sheet_li, null, false);
        View sheetView = sheetBinding.getRoot();
        bottomSheet.setCancelable(true);
        if (bottomSheet.getWindow() != null) {
            bottomSheet.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        bottomSheet.setContentView(sheetView);
        sheetBinding.txtC.setText("C = " + getCText() + " mm ");
        sheetBinding.txtD1.setText("D1 = " + getD1Text() + " mm ");
        sheetBinding.txtD2.setText("D2 = " + getD2Text() + " mm ");
        sheetBinding.txtLi.setText("Li = " + calculateLi() + " inch ");
        // The sheet view has a parent only after setContentView, so this must come after it. 500
        // dp is converted to pixels for the display density, for example 1000 px at density 2.0.
        BottomSheetBehavior.from((View) sheetView.getParent()).setPeekHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 500, getResources().getDisplayMetrics()));

        return bottomSheet;
    }

    /**
     * The fields must hold whole numbers. Integer.parseInt throws on text such as "12.5" or a number
     * too large for an int, which the compute button reports as an input error, since
     * validateInputs rejects only empty fields. This also overwrites d1Value, d2Value and cValue.
     */
    private String calculateLi() {
        d2Value = Integer.parseInt(getD2Text());
        d1Value = Integer.parseInt(getD1Text());
        cValue = Integer.parseInt(getCText());
        // Length from centre distance C and the diameters reduced by the section offset, converted from mm to inch
        double res = cValue * 2 + (((d2Value - cutSize) + (d1Value - cutSize)) / 2.0 * 3.14) + (Math.pow(((d2Value - cutSize) - (d1Value - cutSize)), 2) / (cValue * 4));
        // Example with section A (cutSize 8), D1 = 50, D2 = 100 and C = 100: 200 + (92 + 42) / 2 ×
        // 3.14 = 410.38, plus (92 − 42)² / 400 = 6.25, gives 416.63 mm, and 416.63 / 25.4 ≈ 16.40
        // inch. cutSize cancels in the squared term, so swapping D1 and D2 gives the same result.
        // A C of 0 divides a double by zero, which yields Infinity or NaN instead of throwing.
        return AppUtils.formatTwoDecimals(res / 25.4);
    }

    /**
     * Asks the server for up to 20 plans whose Tag equals premTag. The progress bar shown here is
     * hidden only when a reply comes back, in onPlansReceived or onRequestError.
     */
    private void requestPremiumPlans(String premTag) {
        progBar.show();
        QueryBuilder queryBuilder = new QueryBuilder();
        queryBuilder.setLimit(20);
        queryBuilder.addStringFilter("Tag", premTag);
        PushMessage push = new PushMessage();
        push.withTarget(new IMechModel().serializeConfig(SerializePolicy.DisableAll)
                .createWebsocketRequest(
                        IMechFunctions.getPremiumPlans,
                        getFilterAction(),
                        queryBuilder,
                        ServerConfig.secretKey
                )
        );

        push.withCode(128);
        App.getSdk().enqueueMessage(push);
    }

    private void setupClickListeners() {
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.txtNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createCutDialog().show();
            }
        });
        binding.img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FLAG_ACTIVITY_CLEAR_TOP returns to an existing MainActivity in the task and
                // finishes the activities above it, instead of stacking a new one.
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        binding.computingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Purchase state comes from the Calculator given at start. A calculator that is
                // not purchased never computes and fetches plans instead. Whitespace-only input
                // passes validateInputs but fails parseInt, which ends in the catch below.
                if (calculator.isPurchased()) {
                    if (validateInputs()) {
                        try {
                            createResultSheet().show();
                        } catch (NumberFormatException e) {
                            AppUtils.createOneButtonDialog(getActivity(), "خطا در پارامترهای ورودی", binding.nested).show();
                        }
                    }
                } else {
                    requestPremiumPlans(calculator.getTag());
                }

            }
        });

    }

    /**
     * Assumes the response carries at least one message. An empty list throws here.
     */
    private void onRequestError(String action, Response response, ArrayList<IMechModel> models) {
        progBar.hide();
        ResponseMsg responseMsg = response.getMessage().get(0);
        AppUtils.showColoredSnackbar(getActivity(), responseMsg.getUmsg(), R.color.redColor, R.color.whiteColor);
    }

    private void onPlansReceived(String action, Response response, ArrayList<IMechModel> models) {
        progBar.hide();
        // Every successful reply arrives here, so replies for other actions are ignored. Only the
        // first model's plan list is used. The adapter is cleared first, so a second request
        // replaces the plans instead of appending them. A missing or empty list just hides the
        // progress bar.
        if (action.equals(IMechFunctions.getPremiumPlans.toString())) {
            if (models != null && models.size() > 0 && models.get(0).getPlans() != null && models.get(0).getPlans().size() > 0) {
                planAdapter.clearPlans();
                planAdapter.addPlans(models.get(0).getPlans());
                bottomSheet = createPlansSheet();
                bottomSheet.show();
            }
        }
    }

    private String getCText() {
        return binding.CValue.getText().toString();
    }

    private String getD1Text() {
        return binding.D1Value.getText().toString();
    }

    private String getD2Text() {
        return binding.D2Value.getText().toString();
    }

    /**
     * Every plans sheet shares the single planAdapter filled by onPlansReceived. A row click
     * reaches onPlanClick through the listener set in onCreate.
     */
    private BottomSheetDialog createPlansSheet() {
        BottomSheetDialog bottomSheet = new BottomSheetDialog(getActivity());
        RecyclerViewBinding sheetBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.bottom_sheet_with_rcl_ii, null, false);
        View sheetView = sheetBinding.getRoot();
        bottomSheet.setCancelable(true);
        if (bottomSheet.getWindow() != null) {
            bottomSheet.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        sheetBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        sheetBinding.recyclerView.setAdapter(planAdapter);
        bottomSheet.setContentView(sheetView);
        BottomSheetBehavior.from((View) sheetView.getParent()).setPeekHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 500, getResources().getDisplayMetrics()));

        return bottomSheet;
    }

    /**
     * Offers sections A, B and C. Each choice sets the label and the cutSize used by the next
     * calculation, and an already open result sheet is not recomputed.
     */
    private Dialog createCutDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setCancelable(true);

        // requestFeature has to run before setContentView, since Android throws once content has
        // been set.
        try {
            if (dialog.getWindow() != null)
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // This local binding shadows the field, hence LiComputingActivity.this.binding in the
        // listeners below.
        ThreeTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.pop_up_li_computing, null, false);
        dialog.setContentView(binding.getRoot());
        binding.ch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiComputingActivity.this.binding.txtNumber.setText("مقطع A");
                cutSize = 8;
                dialog.dismiss();
            }
        });

        binding.cost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiComputingActivity.this.binding.txtNumber.setText("مقطع B");
                cutSize = 11;
                dialog.dismiss();
            }
        });

        binding.fix662.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiComputingActivity.this.binding.txtNumber.setText("مقطع C");
                cutSize = 14;
                dialog.dismiss();
            }
        });

        // Copying the current attributes keeps the window's other settings, while the width is
        // widened to the screen and the height fits the content.
        WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
        windowParams.copyFrom(dialog.getWindow().getAttributes());
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.getWindow().setAttributes(windowParams);

        return dialog;
    }

    /**
     * Checks D1, D2 and C in that order and reports only the first empty one. Text is not trimmed,
     * so a single space counts as filled.
     */
    private boolean validateInputs() {
        if (getD1Text().equals("")) {
            AppUtils.createOneButtonDialog(getActivity(), "پارامتر ورودی  D1 را وارد نمایید", binding.D1Value).show();
            return false;
        }
        if (getD2Text().equals("")) {
            AppUtils.createOneButtonDialog(getActivity(), "پارامتر ورودی  D2 را وارد نمایید", binding.D2Value).show();
            return false;
        }
        if (getCText().equals("")) {
            AppUtils.createOneButtonDialog(getActivity(), "پارامتر ورودی  C را وارد نمایید", binding.CValue).show();
            return false;
        }
        return true;
    }


    @Override
    protected void onDataReceived(String receivedText) {
        super.onDataReceived(receivedText);

        // Each incoming text is parsed by a fresh IMechModel. The listener splits success from
        // failure, and the handlers then filter by action.
        new IMechModel().setEventListener(new ListCallback<IMechModel>() {
            @Override
            public void onSuccess(String action, Response response, ArrayList<IMechModel> objects) {
                onPlansReceived(action, response, objects);
            }

            @Override
            public void onFailure(String action, Response response, ArrayList<IMechModel> objects) {
                onRequestError(action, response, objects);
            }
        }).parseWebSocketResponse(receivedText);
    }

    @Override
    public void onPlanClick(Plan plan) {
        // The cast picks the Parcelable overload of putExtra. FactorActivity reads the plan under
        // the key "plan" and is started for a result with REQUEST_CODE_PROFILE.
        Intent intent = new Intent(getActivity(), FactorActivity.class);
        intent.putExtra("plan", (Parcelable) plan);
        startActivityForResult(intent, AppConstants.REQUEST_CODE_PROFILE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(getActivity(), R.layout.activity_li_computing);
        // Read once here. This Calculator supplies the purchase flag and the tag that the compute
        // button uses.
        calculator = getIntent().getParcelableExtra("calc");
        progBar = findViewById(R.id.myProgBar);
        // The adapter starts empty and must exist before any plans reply arrives, since
        // onPlansReceived fills it.
        planAdapter = new PlanAdapter(getActivity(), new ArrayList<>());
        planAdapter.setOnPlanClickListener(this);
        setupClickListeners();
    }
}
