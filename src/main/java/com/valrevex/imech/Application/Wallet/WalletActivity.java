/*
 * A wallet top-up screen. It shows the shared credit balance and lets the user choose an amount
 * with preset buttons, by typing, or with ±10000 steps. On confirm it sends an AddCredit request
 * carrying that amount and opens the returned bank URL in a browser. The amount field keeps the
 * presets and steps in sync: each of them writes into the edit text, which fires the text
 * watchers, and the watchers re-parse amount and highlight the matching preset. Opened with
 * fromFactor, the screen prefills mustPay instead of taking the profile extra.
 */
package com.valrevex.imech.Application.Wallet;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.net.callback.ListCallback;

import com.valrevex.App;
import com.valrevex.imech.Models.ServerModel.Functions.PersonModelFunctions;
import com.valrevex.imech.Models.ServerModel.Models.PersonModel;
import com.valrevex.imech.R;
import com.valrevex.imech.databinding.PriceLayoutBaseBinding;
import com.valrevex.imech.libs.ProgBar;
import com.valrevex.imech.statics.AppConstants;
import com.valrevex.imech.statics.AppUtils;
import com.valrevex.imech.statics.ServerConfig;
import com.valrevex.imech.statics.ThousandSeparatorWatcher;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.QueryBuilder;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.Response;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.activity.BaseActivity;

import java.util.ArrayList;

public class WalletActivity extends BaseActivity {



    PriceLayoutBaseBinding binding;
    ProgBar progBar;
    /**
     * Read from the "fromFactor" extra, defaulting to false; onCreate uses it to choose between
     * the profile extra and a prefilled amount.
     */
    private boolean fromFactor;
    /**
     * The "mustPay" extra, defaulting to 0. It is used only to prefill the field when fromFactor
     * is true.
     */
    private int mustPay;

    /**
     * The profile handed over from the user zone. From the invoice screen none comes, and a new
     * model carries the amount.
     */
    private PersonModel person = new PersonModel();
    /**
     * Mirrors the numeric value in the edit field. The text watcher rewrites it on every change,
     * so the plus and minus steps start from what is displayed.
     */
    private int amount=0;


    /**
     * Reads AppConstants.userCredit at call time and formats it with thousands separators and a
     * currency suffix.
     */
    private void showBalance(){
        binding.txtMyCredit.setText(AppUtils.formatThousands(AppConstants.userCredit+"")+" ریال");
    }

    private void setupListeners(){





        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: an empty field shows a dialog, then a value under 1000
                // after removing ASCII commas shows another. For example, "1,500" becomes 1500 and
                // passes.
                if (binding.edtOtherPrice.getText().toString().equals("")) {

                    AppUtils.createOneButtonDialog(getActivity(), getString(R.string.pleaseEnterChargeValue), binding.edtOtherPrice).show();

                } else if (Integer.parseInt(binding.edtOtherPrice.getText().toString().replace(",", "")) < 1000) {
                    AppUtils.createOneButtonDialog(getActivity(),getString(R.string.amountMustBeOver1000),binding.edtOtherPrice).show();
                } else {


                    // Strip separators and convert Persian digits to ASCII
                    String price =binding.edtOtherPrice.getText().toString().replace("٬","").replace(",","")
                            .replace("۹","9").replace("۸","8")
                            .replace("۷","7").replace("۶", "6")
                            .replace("۵", "5").replace("۴", "4")
                            .replace("۳", "3").replace("۲", "2")
                            .replace("۱", "1").replace("۰", "0");

                    // The amount rides on the person model, which requestCredit serializes as the
                    // request.
                    person.setAmount(Integer.valueOf(price));
                    requestCredit(person);

                }
            }
        });


        // Two watchers are attached. The second removes commas before parsing, so a displayed
        // "200,000" yields 200000 and highlights the 200 button.
        binding.edtOtherPrice.addTextChangedListener(new ThousandSeparatorWatcher(binding.edtOtherPrice));
        binding.edtOtherPrice.addTextChangedListener(new TextWatcher(){
            public void afterTextChanged(Editable s) {

            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after){}
            public void onTextChanged(CharSequence s, int start, int before, int count){


                String amountText = binding.edtOtherPrice.getText().toString().replace(",", "");

                if (!amountText.equals(""))
                    amount = Integer.parseInt(amountText);
                else
                    amount = 0;

                // All presets are cleared first and only an exact match is re-highlighted; for
                // example, 150000 leaves none highlighted.
                resetAmountButtons();
                // Highlight the preset button matching the typed amount
                if (amount == 100000) {
                    binding.price100.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.green_selected_text_view));
                    binding.price100.setTextColor(ContextCompat.getColor(getActivity(), R.color.whiteColor));

                } else if (amount == 200000) {
                    binding.price200.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.green_selected_text_view));
                    binding.price200.setTextColor(ContextCompat.getColor(getActivity(), R.color.whiteColor));

                } else if (amount == 500000) {
                    binding.price500.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.green_selected_text_view));
                    binding.price500.setTextColor(ContextCompat.getColor(getActivity(), R.color.whiteColor));
                }


            }

        });


        binding.imgPlusPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // setText fires the watcher, which re-parses the field and updates the highlight.
                // For example, 200000 becomes 210000 and the 200 button loses its highlight.
                amount += 10000;

                binding.edtOtherPrice.setText(amount+"");

            }
        });

        binding.imgMinusPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The amount never goes below zero. Below 10000 it resets to 0, clears the field
                // and restores the hint; for example, 5000 gives an empty field.
                if(amount >= 10000){
                    amount -= 10000;
                    binding.edtOtherPrice.setText(amount+"");

                }
                else {
                    amount = 0;
                    binding.edtOtherPrice.setText("");
                    binding.edtOtherPrice.setHint("مبالغ دیگر");
                }

            }
        });




        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });

        // Each preset resets the buttons, highlights itself, sets amount and writes it into the
        // field. The watcher then re-derives the same highlight from the text.
        binding.price200.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                resetAmountButtons();



                binding.price200.setBackground( ContextCompat.getDrawable(getActivity(), R.drawable.green_selected_text_view));
                binding.price200.setTextColor(ContextCompat.getColor(getActivity(), R.color.whiteColor));

                amount = 200000;

                binding.edtOtherPrice.setText(amount+"");

            }
        });




        binding.price500.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                resetAmountButtons();


                binding.price500.setBackground( ContextCompat.getDrawable(getActivity(), R.drawable.green_selected_text_view));
                binding.price500.setTextColor(ContextCompat.getColor(getActivity(), R.color.whiteColor));

                amount = 500000;

                binding.edtOtherPrice.setText(amount+"");

            }
        });



        binding.price100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                resetAmountButtons();




                binding.price100.setBackground( ContextCompat.getDrawable(getActivity(), R.drawable.green_selected_text_view));
                binding.price100.setTextColor(ContextCompat.getColor(getActivity(), R.color.whiteColor));

                amount = 100000;

                binding.edtOtherPrice.setText(amount+"");

            }
        });







    }







    /**
     * Shows the first server message, so that message list must not be empty.
     */
    private void onCreditError(String action, Response response, ArrayList<PersonModel> models) {
        progBar.hide();
        AppUtils.showColoredSnackbar(getActivity(), response.getMessage().get(0).getUmsg(), R.color.redColor, R.color.whiteColor);

    }

    private void onCreditResponse(String action, Response response, ArrayList<PersonModel> models) {
        progBar.hide();

        // Only AddCredit replies are handled. The first model's bank field is the gateway URL; a
        // null or empty value shows a snackbar instead of opening anything.
        if (action.equals(PersonModelFunctions.AddCredit.toString()))
            if (models != null && models.size() > 0) {

                String path = models.get(0).getBank();

                if (path != null && !path.equals("")) {


                    // Open the bank payment gateway in the browser
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(path)));


                } else {
                       AppUtils.showColoredSnackbar(getActivity(), "درگاه بانک پاسخ نمیدهد", R.color.redColor, R.color.whiteColor);

                }

            }

    }




    /**
     * Sends with an empty QueryBuilder; the progress bar shown here is hidden by either response
     * handler.
     */
    private void requestCredit(PersonModel person) {

        progBar.show();

        App.getSdk().sendMessage(person.createWebsocketRequest(PersonModelFunctions.AddCredit,getFilterAction(),new QueryBuilder(), ServerConfig.secretKey));

    }



    @Override
    protected void onDataReceived(String data) {
        super.onDataReceived(data);
        // A fresh PersonModel parses each incoming frame and routes it to the success or error
        // handler.
        new PersonModel().setEventListener(new ListCallback<PersonModel>() {

            @Override
            public void onSuccess(String action, Response response, ArrayList<PersonModel> models) {
                onCreditResponse(action, response, models);
            }

            @Override
            public void onFailure(String action, Response response, ArrayList<PersonModel> models) {
                onCreditError(action, response, models);

            }
        }).parseWebSocketResponse(data);
    }




    /**
     * Puts all three preset buttons back into the unselected drawable and text colour.
     */
    void resetAmountButtons() {
        binding.price100.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.edittext_selected));
        binding.price200.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.edittext_selected));
        binding.price500.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.edittext_selected));

        binding.price500.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark));
        binding.price100.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark));
        binding.price200.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark));
    }



    @Override
    protected boolean canBindService() {
        return false;
    }
    @Override
    public void onBackPressed() {

        // Sets REQUEST_CODE_THIRD as the result on every back press, before super finishes the
        // activity.
        setResult(AppConstants.REQUEST_CODE_THIRD);

        super.onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(getActivity(), R.layout.activity_wallet);

        fromFactor = getIntent().getBooleanExtra("fromFactor",false);
        mustPay = getIntent().getIntExtra("mustPay",0);
        progBar = findViewById(R.id.myProgBar);
        showBalance();
        setupListeners();


        // This runs after setupListeners, so prefilling mustPay fires the watchers and sets amount
        // too. Outside the invoice flow, person is replaced by the profile extra under
        // mainProfileKey.
        if(! fromFactor)
        person = getIntent().getParcelableExtra(AppConstants.mainProfileKey);
        else
            binding.edtOtherPrice.setText(mustPay+"");



    }





}
