/*
 * Lets the user pick one searchable group of a calculator, type numeric parameter values and
 * search for matching product numbers. onCreate reads the calculator from the intent, sets up both
 * adapters and enqueues a searchableGroups request. That reply fills the group list and shows the
 * first group, building one numeric input per searchable parameter, tagged with the parameter's
 * ID. The search button gathers the non-blank inputs by those tags and sends searchByTParam; its
 * reply fills the number adapter and opens a bottom sheet listing the entered values and the
 * results. Tapping a result opens ProductActivity with the found product and the chosen number.
 */
package com.valrevex.imech.Application.Computing;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputType;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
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
import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Helper.SerializePolicy;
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
    /**
     * Searchable parameters of the shown group; each has an EditText in binding.container tagged
     * with its ID.
     */
    private ArrayList<TParamValue> paramValues;
    private GroupAdapter groupAdapter;
    private NumberAdapter paramAdapter;
    private ProgBar progressBar;
    /**
     * Set by showGroup and read by requestSearch for the TGroup filter.
     */
    private TGroup group;
    /**
     * Set by each searchByTParam reply and handed to ProductActivity when a number is tapped.
     */
    private TProduct product;

    /**
     * Looks up each parameter's input by its ID tag, so it depends on showGroup having built those
     * views. With two parameters where only the first holds "25", the result is a one-element
     * array of an object with that parameter's ID and Value "25".
     */
    private JSONArray collectParamValues() {
        JSONArray values = new JSONArray();
        for (int i = 0; i < this.paramValues.size(); i++) {
            EditText editText = this.binding.container.findViewWithTag(this.paramValues.get(i).getID());
            // Text is trimmed first, so input of only spaces counts as empty and is skipped.
            if (!editText.getText().toString().trim().equals("")) {
                JSONObject value = new JSONObject();
                try {
                    value.put("ID", this.paramValues.get(i).getID());
                    value.put("Value", editText.getText().toString().trim());
                    values.put(value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return values;
    }

    /**
     * Each non-blank input becomes a row reading the name without "(mm)", then the value in mm.
     * For the name "d (mm)" and value "20", the row reads "d  = 20 mm ", keeping the space that
     * stood before "(mm)".
     */
    private BottomSheetDialog createBottomSheet() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
        ListFragmentBinding listFragmentBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.bottom_sheet_with_rcl, null, false);
        View rootView = listFragmentBinding.getRoot();
        bottomSheetDialog.setCancelable(true);
        if (bottomSheetDialog.getWindow() != null) {
            // The activity behind stays undimmed while the sheet is open.
            bottomSheetDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        listFragmentBinding.containerLayout.removeAllViews();
        for (int i = 0; i < this.paramValues.size(); i++) {
            View viewInflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_param_in_bottom_sheet_rcl, null);
            TextView textView = viewInflate.findViewById(R.id.txtTitle);
            EditText editText = this.binding.container.findViewWithTag(this.paramValues.get(i).getID());
            if (!editText.getText().toString().trim().equals("")) {
                textView.setText(this.paramValues.get(i).getName().replace("(mm)", "") + " = " + editText.getText().toString().trim() + " mm ");
                listFragmentBinding.containerLayout.addView(viewInflate);
            }
        }
        listFragmentBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // paramAdapter is shared and refilled by the search reply before this method runs, so the
        // sheet shows the latest results.
        listFragmentBinding.recyclerView.setAdapter(this.paramAdapter);
        bottomSheetDialog.setContentView(rootView);
        // The parent view exists only after setContentView, so this must stay after it. 500 dp
        // becomes 1000 px at density 2.0.
        BottomSheetBehavior.from((View) rootView.getParent()).setPeekHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 500.0f, getResources().getDisplayMetrics()));
        return bottomSheetDialog;
    }

    /**
     * Builds the group picker: a full-width dialog with no title that lists groupAdapter, with its
     * search field hidden.
     */
    private Dialog createPopupDialog() {
        Dialog dialog = new Dialog(getActivity());
        dialog.setCancelable(true);
        try {
            if (dialog.getWindow() != null) {
                // Android accepts requestFeature only before content is set, so it must come
                // before setContentView.
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        SearchBaseBinding searchBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.pop_up_with_rcl, null, false);
        dialog.setContentView(searchBaseBinding.getRoot());
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // The window's current attributes are copied so that only width and height change.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        // Full width and content height.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        searchBaseBinding.edtSearch.setVisibility(View.GONE);
        searchBaseBinding.rcl.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        searchBaseBinding.rcl.setAdapter(this.groupAdapter);
        return dialog;
    }

    private void handleSearchResponse(String action, Response response, ArrayList<IMechModel> models) {
        this.progressBar.hide();
        // Groups are appended to the adapter and the first one is shown at once, so the screen
        // opens with that group's inputs.
        if (action.equals(IMechFunctions.searchableGroups.toString()) && models != null && models.size() > 0 && models.get(0).getTGroups() != null && models.get(0).getTGroups().size() > 0) {
            this.groupAdapter.addGroups(models.get(0).getTGroups());
            showGroup(models.get(0).getTGroups().get(0));
        }
        // The old results are cleared before the new ones are added, and a new bottom sheet is
        // built for each search.
        if (action.equals(IMechFunctions.searchByTParam.toString()) && models != null && models.size() > 0 && models.get(0).getTProduct() != null) {
            this.product = models.get(0).getTProduct();
            this.paramAdapter.clearItems();
            this.paramAdapter.addNumbers(this.product.getTNumbers());
            this.bottomSheet = createBottomSheet();
            this.bottomSheet.show();
        }
    }

    private void loadCover(ImageView imageView, String fileID) {
        // The no_image_imech drawable shows until the cover, fetched by file ID, is loaded.
        Glide.with(getActivity()).asBitmap().load(ApiUrlBuilder.buildUrl(getActivity(), AttachmentUrl.buildDownloadUrl(fileID), "")).placeholder(R.drawable.no_image_imech).into(imageView);
    }

    /**
     * Asks for the groups of the calculator received in onCreate, filtered by its ID under
     * "Calculator".
     */
    private void requestCalculatorGroups() {
        this.progressBar.show();
        QueryBuilder queryBuilder = new QueryBuilder();
        JSONObject calculator = new JSONObject();
        try {
            calculator.put("ID", this.calculator.getID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        queryBuilder.addObjectFilter("Calculator", calculator);
        PushMessage pushMessage = new PushMessage();
        pushMessage.withTarget(new IMechModel().serializeConfig(SerializePolicy.DisableAll).createWebsocketRequest(IMechFunctions.searchableGroups, getFilterAction(), queryBuilder, ServerConfig.secretKey));
        pushMessage.withCode(129);
        App.getSdk().enqueueMessage(pushMessage);
    }

    private void requestSearch() {
        this.progressBar.show();
        QueryBuilder queryBuilder = new QueryBuilder();
        JSONObject group = new JSONObject();
        try {
            group.put("ID", this.group.getID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The filter pairs the group ID with the array of entered values; a search with no values
        // is stopped earlier by the computing button.
        queryBuilder.addObjectFilter("TGroup", group);
        queryBuilder.addArrayFilter("Search", collectParamValues());
        PushMessage pushMessage = new PushMessage();
        pushMessage.withTarget(new IMechModel().serializeConfig(SerializePolicy.DisableAll).createWebsocketRequest(IMechFunctions.searchByTParam, getFilterAction(), queryBuilder, ServerConfig.secretKey));
        pushMessage.withCode(131);
        App.getSdk().enqueueMessage(pushMessage);
    }

    private void setClickListeners() {
        this.binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        this.binding.txtNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new picker is built on each tap and stored, so onGroupClick can dismiss it.
                popupDialog = createPopupDialog();
                popupDialog.show();
            }
        });
        this.binding.img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                // An existing MainActivity is brought back and the activities above it are closed.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        this.binding.computingLi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A search needs at least one non-blank value; otherwise a one-button dialog with
                // a fixed message is shown instead.
                if (collectParamValues().length() != 0) {
                    requestSearch();
                } else {
                    AppUtils.createOneButtonDialog(getActivity(), "حداقل یکی از پارامترها باید وارد شود", binding.container).show();
                }
            }
        });
    }

    private void showError(String action, Response response, ArrayList<IMechModel> models) {
        this.progressBar.hide();
        // Failures of getTNumberDetails only hide the progress bar; every other failure shows the
        // first message as a red snackbar.
        if (action.equals(IMechFunctions.getTNumberDetails.toString())) {
            return;
        }
        ArrayList<ResponseMsg> message = response.getMessage();
        AppUtils.showColoredSnackbar(getActivity(), message.get(0).getUmsg(), R.color.redColor, R.color.whiteColor);
    }

    /**
     * Replaces the current group's cover, parameter list and inputs. The parameters come from the
     * group's first product only.
     */
    private void showGroup(TGroup tGroup) {
        this.binding.txtNumber.setText(tGroup.getFaName());
        this.group = tGroup;
        this.paramValues.clear();
        loadCover(this.binding.img, this.group.getCover());
        this.paramValues.addAll(tGroup.getTProducts().get(0).getSearchableParams());
        this.binding.container.removeAllViews();
        for (TParamValue tParamValue : this.paramValues) {
            View viewInflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_searched_param, null);
            TextView textView = viewInflate.findViewById(R.id.paramTitle);
            EditText editText = viewInflate.findViewById(R.id.value);
            // TYPE_CLASS_NUMBER on its own allows digits only, with no sign or decimal point.
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            // This tag is how collectParamValues and createBottomSheet find the input again.
            editText.setTag(tParamValue.getID());
            textView.setText(tParamValue.getName().replace("(mm)", ""));
            this.binding.container.addView(viewInflate);
        }
    }

    @Override
    protected void onDataReceived(String data) {
        super.onDataReceived(data);
        new IMechModel().setEventListener(new ListCallback<IMechModel>() {
            @Override
            public void onFailure(String action, Response response, ArrayList<IMechModel> models) {
                showError(action, response, models);
            }

            @Override
            public void onSuccess(String action, Response response, ArrayList<IMechModel> models) {
                handleSearchResponse(action, response, models);
            }
        }).parseWebSocketResponse(data);
    }

    @Override
    public void onGroupClick(TGroup tGroup) {
        showGroup(tGroup);
        // Group clicks come from the picker list, and the picker is stored when it opens.
        this.popupDialog.dismiss();
    }

    @Override
    public void onNumberClick(TNumbers tNumbers) {
        Intent intent = new Intent(getActivity(), ProductActivity.class);
        // The product from the latest search goes with the tapped number, and from_search is set
        // to true.
        intent.putExtra("product", (Parcelable) this.product);
        intent.putExtra("tNumber", (Parcelable) tNumbers);
        intent.putExtra("from_search", true);
        startActivityForResult(intent, AppConstants.REQUEST_CODE_PROFILE);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = DataBindingUtil.setContentView(getActivity(), R.layout.activity_bearing_search);
        // The title is set only when a "calc" extra is present.
        this.calculator = getIntent().getParcelableExtra("calc");
        if (this.calculator != null) {
            this.binding.txtTitle.setText(this.calculator.getDescription());
        }
        this.progressBar = findViewById(R.id.myProgBar);
        // The adapters and paramValues must exist before the groups reply arrives, because
        // handleSearchResponse and showGroup write into them.
        this.groupAdapter = new GroupAdapter(getActivity(), new ArrayList<>());
        this.groupAdapter.setOnGroupClickListener(this);
        this.paramValues = new ArrayList<>();
        this.paramAdapter = new NumberAdapter(getActivity(), new ArrayList<>());
        this.paramAdapter.setOnNumberClickListener(this);
        setClickListeners();
        // Sent last, after the listeners and adapters are ready for its reply.
        requestCalculatorGroups();
    }
}
