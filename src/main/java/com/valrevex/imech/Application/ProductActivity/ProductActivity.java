/*
 * Shows one product and its numbers, either a product loaded for a group passed in the intent or a
 * product and number passed directly from a search. Requests go out as websocket messages through
 * the app SDK, and every reply comes back through onDataReceived, which routes it by function name
 * to handleResponse or showResponseError. handleResponse chains the steps: the product reply
 * starts paged number requests, the final page selects the first number, and that number's
 * purchase state decides whether its parameter details or purchase plans are requested. Number and
 * unit picks return through the adapter listener callbacks this class implements.
 */
package com.valrevex.imech.Application.ProductActivity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.net.callback.ListCallback;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valrevex.App;
import com.valrevex.imech.Application.Factor.FactorActivity;
import com.valrevex.imech.Application.Main.Activity.MainActivity;
import com.valrevex.imech.Models.ServerModel.Functions.IMechFunctions;
import com.valrevex.imech.Models.ServerModel.Models.IMechModel;
import com.valrevex.imech.Models.ServerModel.Models.Plan;
import com.valrevex.imech.Models.ServerModel.Models.TGroup;
import com.valrevex.imech.Models.ServerModel.Models.TNumbers;
import com.valrevex.imech.Models.ServerModel.Models.TParamValue;
import com.valrevex.imech.Models.ServerModel.Models.TProduct;
import com.valrevex.imech.Models.ServerModel.Models.Unit;
import com.bumptech.glide.Glide;
import com.valrevex.imech.R;
import com.valrevex.imech.urls.ApiUrlBuilder;
import com.valrevex.imech.urls.AttachmentUrl;
import com.valrevex.imech.databinding.CancelSheetBinding;
import com.valrevex.imech.databinding.PlansBaseBinding;
import com.valrevex.imech.databinding.SearchBaseBinding;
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

import org.json.JSONException;
import org.json.JSONObject;

public class ProductActivity extends BaseActivity
        implements PlanAdapter.OnPlanClickListener, NumberListAdapter.OnNumberClickListener, UnitAdapter.OnUnitClickListener {

    PlansBaseBinding binding;
    private TGroup group;
    private ProgBar progressBar;
    private Dialog numbersDialog, unitDialog;
    private BottomSheetDialog unitSheet;
    private NumberListAdapter numberAdapter;
    private ParamValueAdapter paramAdapter;
    private PlanAdapter planAdapter;
    private UnitAdapter unitAdapter;
    private TProduct product;
    private TNumbers selectedNumber;
    private boolean fromSearch;
    private ArrayList<TParamValue> paramValues;
    private ArrayList<TNumbers> numbers;
    private TextView unitTextView;
    /**
     * currentUnit follows the pick made in the unit list, while selectedUnit changes only when the
     * unit sheet's confirm button is pressed; in the group flow both start as the product's unit.
     */
    private Unit currentUnit, selectedUnit;

    /**
     * Running total of numbers received so far, used as the start index of the next page request.
     */
    private int loadedNumberCount = 0;

    /**
     * Falls back to the fixed text "Number" when the child label is null or empty. The icon URL is
     * built from the product's icon attachment, and Glide shows the placeholder until it loads and
     * skips the in-memory cache.
     */
    private void showProductHeader(TProduct product) {
        if (product.getChildLabel() != null && !product.getChildLabel().equals(""))
            binding.childLabel.setText(product.getChildLabel());
        else binding.childLabel.setText("Number");
        String url = ApiUrlBuilder.buildUrl(getActivity(), AttachmentUrl.buildDownloadUrl(product.getIcon()), "");
        Glide.with(getActivity())
                .load(url)
                .placeholder(R.drawable.logo2_256)
                .skipMemoryCache(true)
                .dontAnimate()
                .into(binding.image);
    }

    /**
     * Asks for up to 50 premium plans filtered by a number's tag; the reply is handled in the
     * getPremiumPlans branch of handleResponse.
     */
    private void requestPlansByTag(String tag) {
        progressBar.show(); //shows progressBar
        QueryBuilder query = new QueryBuilder();
        query.setLimit(50);
        query.addStringFilter("Tag", tag);
        PushMessage message = new PushMessage();
        message.withTarget(new IMechModel().serializeConfig(SerializePolicy.DisableAll)
                .createWebsocketRequest(IMechFunctions.getPremiumPlans, getFilterAction(), query, ServerConfig.secretKey));
        message.withCode(128);
        App.getSdk().enqueueMessage(message);
    }

    /**
     * Requests one page of up to 50 numbers of the current product starting at skipIndex;
     * handleResponse calls this again with the running count until a page comes back empty.
     */
    private void requestNumbers(int skipIndex) {
        progressBar.show(); //shows progressBar
        QueryBuilder query = new QueryBuilder();
        query.setLimit(50);
        query.setIndex(skipIndex);
        JSONObject product = new JSONObject();
        try {
            product.put("ID", this.product.getID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        query.addObjectFilter("TProduct", product);
        PushMessage message = new PushMessage();
        message.withTarget(new IMechModel().serializeConfig(SerializePolicy.DisableAll)
                .createWebsocketRequest(IMechFunctions.getTNumbers, getFilterAction(), query, ServerConfig.secretKey));
        message.withCode(127);
        App.getSdk().enqueueMessage(message);
    }

    /**
     * Asks for the parameter values of one number; the reply fills the detail list, and a failure
     * of this request shows no snackbar.
     */
    private void requestNumberDetails(TNumbers number) {
        progressBar.show(); //shows progressBar
        QueryBuilder query = new QueryBuilder();
        query.setLimit(50);
        JSONObject tNumber = new JSONObject();
        try {
            tNumber.put("ID", number.getID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        query.addObjectFilter("TNumber", tNumber);
        PushMessage message = new PushMessage();
        message.withTarget(new IMechModel().serializeConfig(SerializePolicy.DisableAll)
                .createWebsocketRequest(IMechFunctions.getTNumberDetails, getFilterAction(), query, ServerConfig.secretKey));
        message.withCode(132);
        App.getSdk().enqueueMessage(message);
    }

    /**
     * First request of the group flow: loads the products of the intent's group, of which
     * handleResponse uses only the first.
     */
    private void requestProducts() {
        progressBar.show(); //shows progressBar
        QueryBuilder query = new QueryBuilder();
        JSONObject group = new JSONObject();
        try {
            group.put("ID", this.group.getID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        query.addObjectFilter("TGroup", group);
        PushMessage message = new PushMessage();
        message.withTarget(new IMechModel().serializeConfig(SerializePolicy.DisableAll)
                .createWebsocketRequest(IMechFunctions.getTProducts, getFilterAction(), query, ServerConfig.secretKey));
        message.withCode(125);
        App.getSdk().enqueueMessage(message);
    }

    private void setClickListeners() {
        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // A new dialog is built on each tap, but all of them share numberAdapter, so the loaded
        // list and any filtered state carry over between openings.
        binding.numberText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                numbersDialog = createNumberDialog();
                numbersDialog.show();
            }
        });

        // Rebuilding the sheet also points unitTextView at the new sheet's text view, so
        // onUnitClick updates the one on screen.
        binding.unitImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unitSheet = createUnitSheet();
                unitSheet.show();
            }
        });

        binding.secondaryImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing MainActivity
                // in this task, this one included, instead of stacking another copy on top.
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

    }

    private void showResponseError(String function, Response response, ArrayList<IMechModel> responses) {
        progressBar.hide(); //hides progressBar
        // A failed detail request only hides the progress bar; any other failed function shows the
        // first server message in a red snackbar.
        if (!function.equals(IMechFunctions.getTNumberDetails.toString())) {
            AppUtils.showColoredSnackbar(getActivity(),
                    response.getMessage().get(0).getUmsg(),
                    R.color.redColor, R.color.whiteColor);
        }
    }

    /**
     * Every request shows the progress bar, so each reply hides it first; a branch that chains
     * another request shows it again. Each branch checks that the reply holds a non-empty list
     * before using it.
     */
    private void handleResponse(String function, Response response, ArrayList<IMechModel> responses) {
        progressBar.hide(); //hides progressBar
        if (function.equals(IMechFunctions.getTProducts.toString())) {
            if (responses != null && responses.size() > 0 && responses.get(0).getTProducts() != null
                    && responses.get(0).getTProducts().size() > 0) {
                // Only the first product is used; both units start at its unit, then number
                // loading begins at index 0.
                this.product = responses.get(0).getTProducts().get(0);
                showProductHeader(product);
                currentUnit = product.getUnit();
                selectedUnit = product.getUnit();
                requestNumbers(0);
            }
        }
        // Paging loop: a non-empty page is appended to numbers and the next page is requested at
        // the new count. For 120 numbers, pages of 50, 50 and 20 arrive for indexes 0, 50 and 100,
        // then the request at 120 returns nothing and the else branch runs, handing the whole list
        // to the adapter at once.
        if (function.equals(IMechFunctions.getTNumbers.toString())) {
            if (responses != null && responses.size() > 0 && responses.get(0).getTNumbers() != null
                    && responses.get(0).getTNumbers().size() > 0) {
                numbers.addAll(responses.get(0).getTNumbers());
                loadedNumberCount += responses.get(0).getTNumbers().size();
                requestNumbers(loadedNumberCount);
            }else if(numbers.size() > 0){
                numberAdapter.addNumbers(numbers);
                this.selectedNumber = numbers.get(0);
                binding.numberText.setText(selectedNumber.getName());

                // Leaves titleText visible with the product name only when every number is
                // purchased: each purchased number sets it visible, and the first unpurchased one
                // hides it and ends the loop.
                for(TNumbers tNumbers: numbers){
                    if(!tNumbers.isPurchased()){
                        binding.titleText.setVisibility(View.INVISIBLE);
                        break;
                    }else{
                        binding.titleText.setVisibility(View.VISIBLE);
                        binding.titleText.setText(product.getFaName());
                    }
                }

                // The first number decides the view: if purchased, its detail list is shown and
                // its values fetched; otherwise the plan area is shown and plans for its tag are
                // requested.
                if(selectedNumber.isPurchased()) {
                    requestNumberDetails(selectedNumber);
                    binding.vipLayout.setVisibility(View.GONE);
                    binding.numberDetailList.setVisibility(View.VISIBLE);
                    binding.unitImage.setVisibility(View.GONE);
                }else{
                    binding.vipLayout.setVisibility(View.VISIBLE);
                    binding.numberDetailList.setVisibility(View.GONE);
                    binding.unitImage.setVisibility(View.GONE);

                    requestPlansByTag(selectedNumber.getTag());
                }
            }
        }
        if (function.equals(IMechFunctions.getTNumberDetails.toString())) {
            if (responses != null && responses.size() > 0 && responses.get(0).getTNumber() != null
                    && responses.get(0).getTNumber().getTParamValues() != null
                    && responses.get(0).getTNumber().getTParamValues().size() > 0) {
                // The unit symbol comes from the product attached to the reply's number and is set
                // before the rows are added, so they bind with it.
                paramAdapter.setUnitSymbol(responses.get(0).getTNumber().getTProduct().getUnitSymbol());
                // paramValues is emptied in onNumberClick before a new detail request, so it holds
                // only this reply's values when passed to the adapter.
                paramValues.addAll(responses.get(0).getTNumber().getTParamValues());
                paramAdapter.addValues(paramValues);
            }
        }
        if (function.equals(IMechFunctions.getPremiumPlans.toString())) {
            if (responses != null && responses.size() > 0 && responses.get(0).getPlans() != null
                    && responses.get(0).getPlans().size() > 0) {
                planAdapter.addPlans(responses.get(0).getPlans());
            }
        }
    }

    /**
     * Builds a searchable number picker over numberAdapter. The title feature is requested before
     * setContentView, as Android requires, and the window attributes are copied and changed so the
     * dialog spans the screen width and wraps its content height.
     */
    private Dialog createNumberDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setCancelable(true);
        try {
            if (dialog.getWindow() != null)
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        final SearchBaseBinding searchBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                R.layout.pop_up_with_rcl, null, false);
        dialog.setContentView(searchBinding.getRoot());

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);

        searchBinding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            // Empty search text restores the full loaded list through clearNumbers then
            // addNumbers, which also resets the adapter's search snapshot; any other text runs the
            // adapter's asynchronous filter.
            @Override
            public void onTextChanged(CharSequence stringInput, int start, int before, int count) {
                String s = searchBinding.edtSearch.getText().toString();
                if (s.equals("")) {
                    numberAdapter.clearNumbers();
                    numberAdapter.addNumbers(numbers);
                } else {
                    numberAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable charSequence) {
            }
        });
        searchBinding.rcl.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        searchBinding.rcl.setAdapter(numberAdapter);

        return dialog;
    }

    /**
     * Same window setup as the number dialog but with no search listener; the pick arrives in
     * onUnitClick.
     */
    private Dialog createUnitDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setCancelable(true);
        try {
            if (dialog.getWindow() != null)
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        final SearchBaseBinding searchBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                R.layout.pop_up_with_rcl, null, false);
        dialog.setContentView(searchBinding.getRoot());

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);

        searchBinding.rcl.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        searchBinding.rcl.setAdapter(unitAdapter);

        return dialog;
    }

    /**
     * Tapping the unit text opens the unit dialog, whose pick updates currentUnit and this text;
     * confirm copies currentUnit into selectedUnit, while cancel only dismisses. currentUnit must
     * be set before this runs, since its symbol is read here.
     */
    private BottomSheetDialog createUnitSheet() {
        final BottomSheetDialog sheet = new BottomSheetDialog(getActivity());
        final CancelSheetBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.bottom_sheet_units, null, false);
        View view = binding.getRoot();
        sheet.setCancelable(true);
        if (sheet.getWindow() != null)
            sheet.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        this.unitTextView = binding.txtUnit;
        binding.txtUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unitDialog = createUnitDialog();
                unitDialog.show();
            }
        });
        binding.txtUnit.setText(currentUnit.getSymbol());

        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sheet.dismiss();
            }
        });

        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedUnit = currentUnit;
                sheet.dismiss();
            }
        });

        sheet.setContentView(view);
        // The peek height is 500 dp converted to pixels for the screen density, e.g. 1000 px at
        // density 2.0. The behavior is taken from the content view's parent, which exists only
        // after setContentView, so that call has to come first.
        BottomSheetBehavior.from((View) view.getParent()).
                setPeekHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 500, this.getResources().getDisplayMetrics()));

        return sheet;
    }


    @Override
    protected boolean canBindService() {
        return false;
    }

    @Override
    protected void onDataReceived(String messageData) {
        // Each message is parsed by a fresh IMechModel, whose callback splits replies into success
        // and failure and passes along the function name used for routing.
        super.onDataReceived(messageData);
        new IMechModel().setEventListener(new ListCallback<IMechModel>() {
            @Override
            public void onSuccess(String function, Response response, ArrayList<IMechModel> arrayList) {
                handleResponse(function, response, arrayList);
            }

            @Override
            public void onFailure(String function, Response response, ArrayList<IMechModel> arrayList) {
                showResponseError(function, response, arrayList);
            }
        }).parseWebSocketResponse(messageData);
    }

    @Override
    public void onPlanClick(Plan plan) {
        Intent intent = new Intent(getActivity(), FactorActivity.class);
        // The plan goes to FactorActivity as a Parcelable extra, and the activity is started for a
        // result with REQUEST_CODE_PROFILE.
        intent.putExtra("plan", (Parcelable) plan);
        startActivityForResult(intent, AppConstants.REQUEST_CODE_PROFILE);
    }

    /**
     * Called from the number dialog's list. Both branches refill the adapter from the full numbers
     * list so an active search is dropped, and clear the old details or plans before requesting
     * new ones. The final dismiss relies on numbersDialog having been created by the tap that
     * opened the dialog.
     */
    @Override
    public void onNumberClick(TNumbers number) {
        if (number.isPurchased()) {
            binding.vipLayout.setVisibility(View.GONE);
            binding.numberDetailList.setVisibility(View.VISIBLE);
            binding.unitImage.setVisibility(View.GONE);

            this.selectedNumber = number;
            binding.numberText.setText(selectedNumber.getName());
            paramAdapter.clearValues();
            numberAdapter.clearNumbers();
            numberAdapter.addNumbers(numbers);

            paramValues.clear();

            requestNumberDetails(number);

        } else {
            binding.vipLayout.setVisibility(View.VISIBLE);
            binding.numberDetailList.setVisibility(View.GONE);
            binding.unitImage.setVisibility(View.GONE);
            this.selectedNumber = number;
            binding.numberText.setText(selectedNumber.getName());
            numberAdapter.clearNumbers();
            numberAdapter.addNumbers(numbers);
            planAdapter.clearPlans();
            requestPlansByTag(number.getTag());
        }
        numbersDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(getActivity(), R.layout.activity_product);
        this.progressBar = findViewById(R.id.myProgBar);

        // From search, the product and number arrive as extras and no group is set; otherwise a
        // group arrives and its name goes into the header.
        this.fromSearch = getIntent().getBooleanExtra("from_search", false);

        if(!fromSearch) {
            this.group = getIntent().getParcelableExtra("tgroup");
            binding.headerText.setText(group.getFaName());
        }else{
            this.product = getIntent().getParcelableExtra("product");
            this.selectedNumber = getIntent().getParcelableExtra("tNumber");
        }

        this.paramValues = new ArrayList<>();
        numbers = new ArrayList<>();
        // The adapters start empty; numbers, paramValues and the plan list are filled later from
        // server replies.
        numberAdapter = new NumberListAdapter(getActivity(), new ArrayList<TNumbers>());
        unitAdapter = new UnitAdapter(getActivity(), AppUtils.getUnits());
        unitAdapter.setOnUnitClickListener(this);
        paramAdapter = new ParamValueAdapter(new ArrayList<TParamValue>(), getActivity());
        // A one-column grid lays the parameter rows out as a single vertical list.
        GridLayoutManager paramLayoutManager = new GridLayoutManager(getActivity(), 1);
        binding.numberDetailList.setLayoutManager(paramLayoutManager);
        binding.numberDetailList.setAdapter(paramAdapter);

        numberAdapter.setOnNumberClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        planAdapter = new PlanAdapter(getActivity(), new ArrayList<Plan>());
        planAdapter.setOnPlanClickListener(this);
        binding.plansList.setAdapter(planAdapter);
        binding.plansList.setLayoutManager(linearLayoutManager);

        // In search mode the number picker is disabled and the product request and paging are
        // skipped; the given number goes straight to the same details-or-plans choice that
        // handleResponse makes in the group flow.
        if(!fromSearch){
            requestProducts();
            binding.numberText.setEnabled(true);
        }else{
            showProductHeader(product);
            binding.numberText.setEnabled(false);
            binding.numberText.setText(selectedNumber.getName());
            if(selectedNumber.isPurchased()) {
                requestNumberDetails(selectedNumber);
                binding.vipLayout.setVisibility(View.GONE);
                binding.numberDetailList.setVisibility(View.VISIBLE);
                binding.unitImage.setVisibility(View.GONE);
            }else{
                binding.vipLayout.setVisibility(View.VISIBLE);
                binding.numberDetailList.setVisibility(View.GONE);
                binding.unitImage.setVisibility(View.GONE);

                requestPlansByTag(selectedNumber.getTag());
            }
        }

        setClickListeners();
    }

    /**
     * Updates only currentUnit and the sheet's text; selectedUnit waits for confirm. unitTextView
     * and unitDialog are assigned when the sheet and its dialog are opened, so this relies on both
     * having been created first.
     */
    @Override
    public void onUnitClick(Unit unit) {
        this.currentUnit = unit;
        unitTextView.setText(currentUnit.getSymbol());
        unitDialog.dismiss();
    }
}
