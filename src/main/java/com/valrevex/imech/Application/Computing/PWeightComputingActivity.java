/*
 * Has the server compute a weight in kilograms from a chosen shape, a material and the shape's
 * dimension values. onCreate requests materials and shapes over the websocket. Their replies pass
 * through onDataReceived to onResponseReceived, fill the two adapters and select the first item of
 * each. selectShape then builds one input row per shape parameter and tags each EditText with the
 * parameter ID. The compute button checks that every field is filled, builds the request from the
 * current shape, material and values, and sends calPWeight; a positive result opens a sheet with
 * the entered values, the weight and the shape picture. params and the tagged rows must stay in
 * step, since all field lookups use findViewWithTag.
 */
package com.valrevex.imech.Application.Computing;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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

import app.net.callback.ListCallback;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valrevex.App;
import com.valrevex.imech.Application.Computing.adapters.MaterialAdapter;
import com.valrevex.imech.Application.Computing.adapters.ShapeAdapter;
import com.valrevex.imech.Application.Main.Activity.MainActivity;
import com.valrevex.imech.Models.ServerModel.Functions.IMechFunctions;
import com.valrevex.imech.Models.ServerModel.Models.CMaterial;
import com.valrevex.imech.Models.ServerModel.Models.CShapes;
import com.valrevex.imech.Models.ServerModel.Models.IMechModel;
import com.valrevex.imech.Models.ServerModel.Models.TParamValue;
import com.valrevex.imech.R;
import com.valrevex.imech.databinding.MatPicItemBinding;
import com.valrevex.imech.databinding.ProductDetailBaseBinding;
import com.valrevex.imech.databinding.SearchBaseBinding;
import com.valrevex.imech.libs.ProgBar;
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

import java.util.ArrayList;

public class PWeightComputingActivity extends BaseActivity implements ShapeAdapter.OnShapeClickListener, MaterialAdapter.OnMaterialClickListener {
    ProductDetailBaseBinding binding;
    ProgBar progBar;

    /**
     * shapeDialog and materialDialog are kept so the select methods can close them after a pick.
     * Each stays null until its dialog is first opened and is replaced on every later open.
     */
    private Dialog shapeDialog;
    private Dialog materialDialog;

    private ShapeAdapter shapeAdapter;
    private MaterialAdapter materialAdapter;
    /**
     * Parameters of the selected shape, replaced in place by selectShape. Each entry's ID is the
     * tag of one EditText in binding.container.
     */
    private ArrayList<TParamValue> params;
    /**
     * Current selections. Both stay null until the first material and shape replies arrive, and a
     * null shape blocks computing.
     */
    private CMaterial material;
    private CShapes shape;
    private BottomSheetDialog resultSheet;

    /**
     * Sends the model as buildShapeModel made it, with an empty query and without the
     * serializeConfig call that the list requests apply. The progress bar is hidden when a reply
     * comes back through onDataReceived.
     */
    private void sendPWeightRequest(IMechModel imechModel) {
        progBar.show();
        QueryBuilder queryBuilder = new QueryBuilder();
        PushMessage push = new PushMessage();
        push.withTarget(imechModel
                .createWebsocketRequest(
                        IMechFunctions.calPWeight,
                        getFilterAction(),
                        queryBuilder,
                        ServerConfig.secretKey
                )
        );

        push.withCode(138);
        App.getSdk().enqueueMessage(push);
    }

    /**
     * Reads the EditTexts again when the reply arrives, so the sheet lists the fields as they are
     * at that moment and skips blank ones. For a parameter named "Width(mm)" holding "20" the row
     * reads "Width = 20 mm "; "(mm)" is stripped so the unit appears only once.
     */
    private BottomSheetDialog createProfileSheet(String res, CShapes shape) {
        BottomSheetDialog bottomSheet = new BottomSheetDialog(getActivity());
        MatPicItemBinding sheetBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.bottom_sheet_profile, null, false);
        View sheetView = sheetBinding.getRoot();
        bottomSheet.setCancelable(true);
        if (bottomSheet.getWindow() != null) {
            bottomSheet.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // Removes any rows already in the layout, so only the rows added below appear.
        sheetBinding.containerLayout.removeAllViews();

        for (int i = 0; i < params.size(); i++) {
            View mView = LayoutInflater.from(getActivity()).inflate(R.layout.item_param_in_bottom_sheet_rcl, null);
            TextView txtTitle = mView.findViewById(R.id.txtTitle);
            txtTitle.setSelected(true);
            // Expects a row with this ID, which holds because selectShape rebuilds the rows
            // together with params.
            EditText editText = binding.container.findViewWithTag(params.get(i).getID());
            if (!editText.getText().toString().trim().equals("")) {
                txtTitle.setText(params.get(i).getName().replace("(mm)", "") + " = " + editText.getText().toString().trim() + " mm ");
                sheetBinding.containerLayout.addView(mView);
            }
        }
        sheetBinding.txtLi.setText(res + " KG ");
        loadImage(sheetBinding.matPic, shape.getPic());
        bottomSheet.setContentView(sheetView);
        BottomSheetBehavior.from((View) sheetView.getParent()).setPeekHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 500, getResources().getDisplayMetrics()));
        return bottomSheet;
    }

    /**
     * Empty fields are skipped, so the list can be shorter than params. A value that does not parse
     * as a double, such as a lone ".", throws NumberFormatException, which the compute button
     * reports as an input error.
     */
    private ArrayList<TParamValue> collectParamValues() {
        ArrayList<TParamValue> cParams = new ArrayList<>();
        for (int i = 0; i < params.size(); i++) {
            EditText editText = binding.container.findViewWithTag(params.get(i).getID());
            if (!editText.getText().toString().trim().equals("")) {
                TParamValue cParamValue = new TParamValue();
                cParamValue.setID(params.get(i).getID());
                cParamValue.setName(params.get(i).getName());
                cParamValue.setValue(Double.parseDouble(editText.getText().toString().trim()));
                cParams.add(cParamValue);
            }
        }
        return cParams;
    }

    /**
     * Puts only the shape ID into a new CShapes, together with the selected material and the
     * filled parameter values. The material is still null if no materials reply has arrived. A
     * NumberFormatException from collectParamValues can leave this method before anything is sent.
     */
    private IMechModel buildShapeModel() {
        IMechModel model = new IMechModel();
        CShapes cShapes = new CShapes();
        cShapes.setCMaterial(material);
        cShapes.setID(shape.getID());
        cShapes.setCShapeParams(collectParamValues());
        model.setCShape(cShapes);
        return model;
    }

    /**
     * Requests the full material list with an empty query. onResponseReceived selects the first
     * material in the reply.
     */
    private void requestMaterials() {
        progBar.show();
        QueryBuilder queryBuilder = new QueryBuilder();
        PushMessage push = new PushMessage();
        push.withTarget(new IMechModel().serializeConfig(SerializePolicy.DisableAll)
                .createWebsocketRequest(
                        IMechFunctions.getCMaterials,
                        getFilterAction(),
                        queryBuilder,
                        ServerConfig.secretKey
                )
        );

        push.withCode(136);
        App.getSdk().enqueueMessage(push);
    }

    /**
     * Requests the full shape list. Its reply selects the first shape, which builds the input
     * rows.
     */
    private void requestShapes() {
        progBar.show();
        QueryBuilder queryBuilder = new QueryBuilder();
        PushMessage push = new PushMessage();
        push.withTarget(new IMechModel().serializeConfig(SerializePolicy.DisableAll)
                .createWebsocketRequest(
                        IMechFunctions.getCShapes,
                        getFilterAction(),
                        queryBuilder,
                        ServerConfig.secretKey
                )
        );

        push.withCode(137);
        App.getSdk().enqueueMessage(push);
    }

    private void setupClickListeners() {
        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.numberText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap and stored in the field, so selectShape can
                // dismiss it.
                shapeDialog = createShapeDialog();
                shapeDialog.show();
            }
        });
        binding.materialText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog = createMaterialDialog();
                materialDialog.show();
            }
        });
        binding.secondaryImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        binding.computingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation must come before buildShapeModel, since collectParamValues would
                // otherwise send a partial parameter list. Nothing is sent before a shape has arrived.
                if (shape != null && validateParams()) {
                    try {
                        sendPWeightRequest(buildShapeModel());
                    } catch (NumberFormatException e) {
                        AppUtils.createOneButtonDialog(getActivity(), "خطا در پارامترهای ورودی", binding.container).show();
                    }
                }
            }
        });

    }

    /**
     * Stores the material sent with the next calculation and shows its name. The input rows are
     * neither cleared nor rebuilt.
     */
    private void selectMaterial(CMaterial material) {
        binding.materialText.setText(material.getName());
        this.material = material;
        // The first material is selected automatically before the dialog was ever opened
        if (materialDialog != null) {
            materialDialog.dismiss();
        }
    }

    private void onRequestError(String action, Response response, ArrayList<IMechModel> models) {
        progBar.hide();
        // Failures of getTNumberDetails are not shown. All other failures show the first response
        // message.
        if (!action.equals(IMechFunctions.getTNumberDetails.toString())) {
            ResponseMsg responseMsg = response.getMessage().get(0);
            AppUtils.showColoredSnackbar(getActivity(), responseMsg.getUmsg(), R.color.redColor, R.color.whiteColor);
        }
    }

    /**
     * The three action checks are independent, and each one ignores a missing or empty list. For
     * shapes and materials the whole list goes into the adapter and its first item is selected.
     * For calPWeight a positive result is formatted to three decimals. A result of 0 or less shows
     * the input-error dialog, and a reply without a shape shows nothing.
     */
    private void onResponseReceived(String action, Response response, ArrayList<IMechModel> models) {
        progBar.hide();
        if (action.equals(IMechFunctions.getCShapes.toString())) {
            if (models != null && models.size() > 0 && models.get(0).getCShapes() != null && models.get(0).getCShapes().size() > 0) {
                shapeAdapter.addShapes(models.get(0).getCShapes());
                selectShape(models.get(0).getCShapes().get(0));
            }
        }

        if (action.equals(IMechFunctions.getCMaterials.toString())) {
            if (models != null && models.size() > 0 && models.get(0).getCMaterials() != null && models.get(0).getCMaterials().size() > 0) {
                materialAdapter.addMaterials(models.get(0).getCMaterials());
                selectMaterial(models.get(0).getCMaterials().get(0));
            }
        }


        if (action.equals(IMechFunctions.calPWeight.toString())) {
            if (models != null && models.size() > 0 && models.get(0).getCShape() != null) {
                if (models.get(0).getCShape().getCalculatedResult() > 0) {
                    // The picture comes from the shape field as it is when the reply arrives.
                    resultSheet = createProfileSheet(AppUtils.formatThreeDecimals(models.get(0).getCShape().getCalculatedResult()), shape);
                    resultSheet.show();
                } else {
                    AppUtils.createOneButtonDialog(getActivity(), "خطا در پارامترهای ورودی", binding.container).show();
                }

            }
        }
    }

    /**
     * Replaces params with the new shape's parameters and rebuilds the input rows, so values typed
     * for the previous shape are lost. Each EditText is tagged with its parameter ID, which is how
     * collectParamValues, validateParams and createProfileSheet find it again. If two parameters
     * shared an ID, every lookup would reach the first matching row.
     */
    private void selectShape(CShapes cShapes) {
        binding.numberText.setText(cShapes.getName());
        this.shape = cShapes;
        // The screen shows the shape's cover image, while the result sheet uses its pic.
        loadImage(binding.image, this.shape.getCover());
        params.clear();
        params.addAll(this.shape.getCShapeParams());
        binding.container.removeAllViews();

        for (TParamValue item : params) {
            View mView = LayoutInflater.from(getActivity()).inflate(R.layout.item_searched_param, null);
            TextView mTitle = mView.findViewById(R.id.paramTitle);
            EditText editText = mView.findViewById(R.id.value);
            editText.setTag(item.getID());
            mTitle.setText(item.getName().replace("(mm)", ""));
            binding.container.addView(mView);
        }
        // The first shape is selected automatically before the dialog was ever opened
        if (shapeDialog != null) {
            shapeDialog.dismiss();
        }
    }

    /**
     * Hides the search field and lists the shared materialAdapter. A pick reaches selectMaterial
     * through onMaterialClick, which dismisses this dialog.
     */
    private Dialog createMaterialDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setCancelable(true);

        try {
            // requestFeature must come before setContentView.
            if (dialog.getWindow() != null)
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        SearchBaseBinding searchBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.pop_up_with_rcl, null, false);
        dialog.setContentView(searchBinding.getRoot());

        WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
        windowParams.copyFrom(dialog.getWindow().getAttributes());
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.getWindow().setAttributes(windowParams);
        searchBinding.edtSearch.setVisibility(View.GONE);
        searchBinding.rcl.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        searchBinding.rcl.setAdapter(materialAdapter);

        return dialog;
    }

    /**
     * Same layout as the material dialog but lists shapeAdapter, whose picks go through
     * onShapeClick to selectShape.
     */
    private Dialog createShapeDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setCancelable(true);

        try {
            if (dialog.getWindow() != null)
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        SearchBaseBinding searchBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.pop_up_with_rcl, null, false);
        dialog.setContentView(searchBinding.getRoot());

        WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
        windowParams.copyFrom(dialog.getWindow().getAttributes());
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.getWindow().setAttributes(windowParams);
        searchBinding.edtSearch.setVisibility(View.GONE);
        searchBinding.rcl.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        searchBinding.rcl.setAdapter(shapeAdapter);

        return dialog;
    }

    /**
     * Turns the attachment address into a download URL and loads it as a bitmap, showing
     * no_image_imech while it loads.
     */
    private void loadImage(ImageView imageView, String address) {
        String url = ApiUrlBuilder.buildUrl(getActivity(), AttachmentUrl
                .buildDownloadUrl(address), "");
        Glide
                .with(getActivity())
                .asBitmap()
                .load(url)
                .placeholder(R.drawable.no_image_imech)
                .into(imageView);
    }

    /**
     * Values are trimmed, so whitespace-only fields count as empty. The first blank field shows
     * one dialog and stops the check. Passing here means collectParamValues keeps every parameter,
     * though a value such as "." still fails to parse.
     */
    private boolean validateParams() {
        for (int i = 0; i < params.size(); i++) {
            EditText editText = binding.container.findViewWithTag(params.get(i).getID());
            if (editText.getText().toString().trim().equals("")) {
                AppUtils.createOneButtonDialog(getActivity(), "مقادیر را کامل وارد نمایید!", binding.container).show();
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onDataReceived(String receivedText) {
        super.onDataReceived(receivedText);
        // Each incoming text is parsed by a fresh IMechModel. Success replies go to
        // onResponseReceived and failures to onRequestError, and both check the action.
        new IMechModel().setEventListener(new ListCallback<IMechModel>() {
            @Override
            public void onSuccess(String action, Response response, ArrayList<IMechModel> objects) {
                onResponseReceived(action, response, objects);
            }

            @Override
            public void onFailure(String action, Response response, ArrayList<IMechModel> objects) {
                onRequestError(action, response, objects);
            }
        }).parseWebSocketResponse(receivedText);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(getActivity(), R.layout.activity_p_weight_computing);
        progBar = findViewById(R.id.myProgBar);
        // The adapters and params must exist before the requests go out, because the replies fill
        // the adapters and selectShape writes into params. The two requests are independent, so
        // either reply may arrive first.
        shapeAdapter = new ShapeAdapter(getActivity());
        params = new ArrayList<>();
        materialAdapter = new MaterialAdapter(getActivity());
        shapeAdapter.setOnShapeClickListener(this);
        materialAdapter.setOnMaterialClickListener(this);
        requestMaterials();
        requestShapes();
        setupClickListeners();
    }

    @Override
    public void onShapeClick(CShapes cShapes) {
        selectShape(cShapes);
    }

    @Override
    public void onMaterialClick(CMaterial cMaterial) {
        selectMaterial(cMaterial);
    }
}
