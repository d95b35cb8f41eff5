package com.valrevex.imech.Application.Computing;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valrevex.App;
import com.valrevex.imech.Application.Computing.adapters.GroupAdapter;
import com.valrevex.imech.Application.Computing.adapters.NumberAdapter;
import com.valrevex.imech.Application.Main.Activity.MainActivity;
import com.valrevex.imech.Application.ProductActivity.ProductActivity;
import com.valrevex.imech.Models.ServerModel.Functions.IMechFunctions;
import com.valrevex.imech.Models.ServerModel.Models.Calculator;
import com.valrevex.imech.Models.ServerModel.Models.IMechModel;
import com.valrevex.imech.Models.ServerModel.Models.TGroup;
import com.valrevex.imech.Models.ServerModel.Models.TNumbers;
import com.valrevex.imech.Models.ServerModel.Models.TParamValue;
import com.valrevex.imech.Models.ServerModel.Models.TProduct;
import com.valrevex.imech.R;
import com.valrevex.imech.databinding.ListFragmentBinding;
import com.valrevex.imech.databinding.PhotoDetailBinding;
import com.valrevex.imech.databinding.SearchBaseBinding;
import com.valrevex.imech.libs.ProgBar;
import com.valrevex.imech.statics.AppConstants;
import com.valrevex.imech.statics.AppUtils;
import com.valrevex.imech.statics.ServerConfig;
import com.valrevex.imech.urls.ApiUrlBuilder;
import com.valrevex.imech.urls.AttachmentUrl;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Helper.PushMessage;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Helper.ResendPolicy;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.QueryBuilder;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.Response;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.ResponseMsg;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.activity.BaseActivity;

import app.net.callback.ListCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BearingSearchActivity extends BaseActivity implements GroupAdapter.OnGroupClickListener, NumberAdapter.OnNumberClickListener {
    PhotoDetailBinding binding;
    private Calculator calculator;
    private BottomSheetDialog bottomSheet;
    private Dialog popupDialog;
    private ArrayList<TParamValue> paramValues;
    private GroupAdapter groupAdapter;
    private NumberAdapter paramAdapter;
    private ProgBar progressBar;
    private TGroup group;
    private TProduct product;

    /**
     * EditTexts are found by a tag equal to the parameter ID, which showGroup sets as an Integer.
     * paramValues and the container views must therefore stay in step, or findViewWithTag returns
     * null. Blank fields are skipped and values are trimmed. For example, fields "" and " 25 "
     * give [{"ID":<second id>,"Value":"25"}].
     */
    private JSONArray collectParamValues() {
        JSONArray jSONArray = new JSONArray();
        for (int i = 0; i < this.paramValues.size(); i++) {
            EditText editText = (EditText) this.binding.container.findViewWithTag(this.paramValues.get(i).getID());
            if (!editText.getText().toString().trim().equals("")) {
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("ID", this.paramValues.get(i).getID());
                    jSONObject.put("Value", editText.getText().toString().trim());
                    jSONArray.put(jSONObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return jSONArray;
    }

    private BottomSheetDialog createBottomSheet() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
        ListFragmentBinding listFragmentBinding = (ListFragmentBinding) DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.bottom_sheet_with_rcl, null, false);
        View rootView = listFragmentBinding.getRoot();
        bottomSheetDialog.setCancelable(true);
        if (bottomSheetDialog.getWindow() != null) {
            bottomSheetDialog.getWindow().clearFlags(2);
        }
        // One summary row is added for each non-blank field. "(mm)" is stripped from the name and
        // " mm " is appended. For example, "Bore (mm)" with 30 gives "Bore  = 30 mm ".
        listFragmentBinding.containerLayout.removeAllViews();
        for (int i = 0; i < this.paramValues.size(); i++) {
            View viewInflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_param_in_bottom_sheet_rcl, (ViewGroup) null);
            TextView textView = (TextView) viewInflate.findViewById(R.id.txtTitle);
            EditText editText = (EditText) this.binding.container.findViewWithTag(this.paramValues.get(i).getID());
            if (!editText.getText().toString().trim().equals("")) {
                textView.setText(this.paramValues.get(i).getName().replace("(mm)", "") + " = " + editText.getText().toString().trim() + " mm ");
                listFragmentBinding.containerLayout.addView(viewInflate);
            }
        }
        listFragmentBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
        listFragmentBinding.recyclerView.setAdapter(this.paramAdapter);
        bottomSheetDialog.setContentView(rootView);
        // The parent view exists only after setContentView, so this must stay after it. Unit 1 is
        // TypedValue.COMPLEX_UNIT_DIP, so 500 dp becomes 1000 px at density 2.0.
        BottomSheetBehavior.from((View) rootView.getParent()).setPeekHeight((int) TypedValue.applyDimension(1, 500.0f, getResources().getDisplayMetrics()));
        return bottomSheetDialog;
    }

    /**
     * A new dialog is built on each click, but every one reuses the same groupAdapter.
     */
    private Dialog createPopupDialog() {
        Dialog dialog = new Dialog(getActivity());
        dialog.setCancelable(true);
        try {
            if (dialog.getWindow() != null) {
                // requestFeature must be called before setContentView, or the window rejects it.
                dialog.getWindow().requestFeature(1);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        SearchBaseBinding searchBaseBinding = (SearchBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.pop_up_with_rcl, null, false);
        dialog.setContentView(searchBaseBinding.getRoot());
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        // -1 and -2 are the match-parent and wrap-content layout values: full width and content
        // height.
        layoutParams.width = -1;
        layoutParams.height = -2;
        dialog.getWindow().setAttributes(layoutParams);
        searchBaseBinding.edtSearch.setVisibility(8);
        searchBaseBinding.rcl.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
        searchBaseBinding.rcl.setAdapter(this.groupAdapter);
        return dialog;
    }

    /**
     * The two checks are independent and both are keyed on the function name. The first group in a
     * groups reply is shown right away, so the form is never empty after loading.
     */
    private void handleSearchResponse(String str, Response response, ArrayList<IMechModel> arrayList) {
        this.progressBar.hide();
        if (str.equals(IMechFunctions.searchableGroups.toString()) && arrayList != null && arrayList.size() > 0 && arrayList.get(0).getTGroups() != null && arrayList.get(0).getTGroups().size() > 0) {
            this.groupAdapter.addGroups(arrayList.get(0).getTGroups());
            showGroup(arrayList.get(0).getTGroups().get(0));
        }
        if (str.equals(IMechFunctions.searchByTParam.toString()) && arrayList != null && arrayList.size() > 0 && arrayList.get(0).getTProduct() != null) {
            this.product = arrayList.get(0).getTProduct();
            // Results are cleared before adding, so each search shows only its own numbers. The
            // sheet is rebuilt every time to pick up the current field values.
            this.paramAdapter.clearItems();
            this.paramAdapter.addNumbers(this.product.getTNumbers());
            BottomSheetDialog createdBottomSheet = createBottomSheet();
            this.bottomSheet = createdBottomSheet;
            createdBottomSheet.show();
        }
    }

    private void loadCover(ImageView imageView, String str) {
        Glide.with(getActivity()).asBitmap().load(ApiUrlBuilder.buildUrl(getActivity(), AttachmentUrl.buildDownloadUrl(str), "")).placeholder(R.drawable.no_image_imech).into(imageView);
    }

    /**
     * Reads this.calculator without a null check, so the "calc" extra must be present. Unlike
     * CommentActivity, no key is set on the message.
     */
    private void requestCalculatorGroups() {
        this.progressBar.show();
        QueryBuilder queryBuilder = new QueryBuilder();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("ID", this.calculator.getID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        queryBuilder.addObjectFilter("Calculator", jSONObject);
        PushMessage pushMessage = new PushMessage();
        pushMessage.withTarget(new IMechModel().serializeConfig(ResendPolicy.DisableAll).createWebsocketRequest(IMechFunctions.searchableGroups, getFilterAction(), queryBuilder, ServerConfig.secretKey));
        pushMessage.withCode(129);
        App.getSdk().enqueueMessage(pushMessage);
    }

    /**
     * this.group must already be set by showGroup. The "Search" array holds only the non-blank
     * fields.
     */
    private void requestSearch() {
        this.progressBar.show();
        QueryBuilder queryBuilder = new QueryBuilder();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("ID", this.group.getID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        queryBuilder.addObjectFilter("TGroup", jSONObject);
        queryBuilder.addArrayFilter("Search", collectParamValues());
        PushMessage pushMessage = new PushMessage();
        pushMessage.withTarget(new IMechModel().serializeConfig(ResendPolicy.DisableAll).createWebsocketRequest(IMechFunctions.searchByTParam, getFilterAction(), queryBuilder, ServerConfig.secretKey));
        pushMessage.withCode(131);
        App.getSdk().enqueueMessage(pushMessage);
    }

    private void setClickListeners() {
        this.binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                BearingSearchActivity.this.onBackPressed();
            }
        });
        this.binding.txtNumber.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                BearingSearchActivity bearingSearchActivity = BearingSearchActivity.this;
                bearingSearchActivity.popupDialog = bearingSearchActivity.createPopupDialog();
                BearingSearchActivity.this.popupDialog.show();
            }
        });
        this.binding.img2.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                Intent intent = new Intent(BearingSearchActivity.this.getActivity(), (Class<?>) MainActivity.class);
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP (0x04000000). An existing
                // MainActivity is brought back and the activities above it are closed.
                intent.addFlags(67108864);
                BearingSearchActivity.this.startActivity(intent);
            }
        });
        this.binding.computingLi.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // A search needs at least one non-blank field. The values are collected again
                // inside requestSearch.
                if (BearingSearchActivity.this.collectParamValues().length() != 0) {
                    BearingSearchActivity.this.requestSearch();
                } else {
                    AppUtils.createOneButtonDialog(BearingSearchActivity.this.getActivity(), "\u062d\u062f\u0627\u0642\u0644 \u06cc\u06a9\u06cc \u0627\u0632 \u067e\u0627\u0631\u0627\u0645\u062a\u0631\u0647\u0627 \u0628\u0627\u06cc\u062f \u0648\u0627\u0631\u062f \u0634\u0648\u062f", BearingSearchActivity.this.binding.container).show();
                }
            }
        });
    }

    private void showError(String str, Response response, ArrayList<IMechModel> arrayList) {
        this.progressBar.hide();
        // Failures of getTNumberDetails only hide the progress bar. Other failures show the first
        // server message, which must exist.
        if (str.equals(IMechFunctions.getTNumberDetails.toString())) {
            return;
        }
        ArrayList<ResponseMsg> message = response.getMessage();
        AppUtils.showColoredSnackbar(getActivity(), message.get(0).getUmsg(), R.color.redColor, R.color.whiteColor);
    }

    /**
     * Searchable parameters come from the first product only, so the group must have at least one
     * product. Both paramValues and the container are cleared first, so tags and parameters match
     * one to one.
     */
    private void showGroup(TGroup tGroup) {
        this.binding.txtNumber.setText(tGroup.getFaName());
        this.group = tGroup;
        this.paramValues.clear();
        loadCover(this.binding.img, this.group.getCover());
        this.paramValues.addAll(tGroup.getTProducts().get(0).getSearchableParams());
        this.binding.container.removeAllViews();
        for (TParamValue tParamValue : this.paramValues) {
            View viewInflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_searched_param, (ViewGroup) null);
            TextView textView = (TextView) viewInflate.findViewById(R.id.paramTitle);
            EditText editText = (EditText) viewInflate.findViewById(R.id.value);
            // Input type 2 is InputType.TYPE_CLASS_NUMBER on its own, which allows digits only,
            // with no sign or decimal point.
            editText.setInputType(2);
            editText.setTag(Integer.valueOf(tParamValue.getID()));
            textView.setText(tParamValue.getName().replace("(mm)", ""));
            this.binding.container.addView(viewInflate);
        }
    }

    @Override // ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.activity.BaseActivity
    protected void onDataReceived(String str) {
        super.onDataReceived(str);
        new IMechModel().setEventListener(new ListCallback<IMechModel>() {
            @Override // app.net.callback.ListCallback
            public void onFailure(String str2, Response response, ArrayList<IMechModel> arrayList) {
                BearingSearchActivity.this.showError(str2, response, arrayList);
            }

            @Override // app.net.callback.ListCallback
            public void onSuccess(String str2, Response response, ArrayList<IMechModel> arrayList) {
                BearingSearchActivity.this.handleSearchResponse(str2, response, arrayList);
            }
        }).parseWebSocketResponse(str);
    }

    @Override // com.valrevex.imech.Application.Computing.adapters.GroupAdapter.OnGroupClickListener
    public void onGroupClick(TGroup tGroup) {
        showGroup(tGroup);
        this.popupDialog.dismiss();
    }

    @Override // com.valrevex.imech.Application.Computing.adapters.NumberAdapter.OnNumberClickListener
    public void onNumberClick(TNumbers tNumbers) {
        Intent intent = new Intent(getActivity(), (Class<?>) ProductActivity.class);
        // Sends the product from the latest search together with the chosen number.
        intent.putExtra("product", (Parcelable) this.product);
        intent.putExtra("tNumber", (Parcelable) tNumbers);
        intent.putExtra("from_search", true);
        startActivityForResult(intent, AppConstants.REQUEST_CODE_PROFILE);
    }

    @Override // ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.activity.BaseActivity, android.app.Activity
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = (PhotoDetailBinding) DataBindingUtil.setContentView(getActivity(), R.layout.activity_bearing_search);
        Calculator calculator = (Calculator) getIntent().getParcelableExtra("calc");
        this.calculator = calculator;
        if (calculator != null) {
            this.binding.txtTitle.setText(calculator.getDescription());
        }
        this.progressBar = (ProgBar) findViewById(R.id.myProgBar);
        // The adapters and paramValues are created before requestCalculatorGroups, because its
        // response handler fills them.
        GroupAdapter groupAdapter = new GroupAdapter(getActivity(), new ArrayList());
        this.groupAdapter = groupAdapter;
        groupAdapter.setOnGroupClickListener(this);
        this.paramValues = new ArrayList<>();
        NumberAdapter numberAdapter = new NumberAdapter(getActivity(), new ArrayList());
        this.paramAdapter = numberAdapter;
        numberAdapter.setOnNumberClickListener(this);
        setClickListeners();
        requestCalculatorGroups();
    }
}
