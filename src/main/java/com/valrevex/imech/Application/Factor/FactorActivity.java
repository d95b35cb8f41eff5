/*
 * Builds an invoice screen for a plan passed in the launching intent. It asks the server for an
 * invoice and the user's profile, then shows the prices and an editable profile form. After the
 * user confirms, it saves the profile and asks for a bank payment link, which it opens in the
 * browser. Requests go out through the App SDK as websocket requests built with the server key,
 * and every reply comes back through onDataReceived, routed by command name. The steps form a
 * chain: getInvoice fills the invoice field, GetProfile fills person, confirming sends SetProfile,
 * its success sends payInvoice with that invoice, and the payInvoice reply carries the bank URL.
 */
package com.valrevex.imech.Application.Factor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.valrevex.App;
import com.valrevex.imech.Models.ServerModel.Functions.IMechFunctions;
import com.valrevex.imech.Models.ServerModel.Functions.PersonModelFunctions;
import com.valrevex.imech.Models.ServerModel.Models.IMechModel;
import com.valrevex.imech.Models.ServerModel.Models.Invoice;
import com.valrevex.imech.Models.ServerModel.Models.PersonModel;
import com.valrevex.imech.Models.ServerModel.Models.Plan;
import com.valrevex.imech.R;

import ir.hamsaa.persiandatepicker.Listener;
import ir.hamsaa.persiandatepicker.PersianDatePickerDialog;
import ir.hamsaa.persiandatepicker.calendar.PersianCalendar;
import com.viksaa.sssplash.lib.Static.ConstFont;
import com.valrevex.imech.databinding.FactorBaseBinding;
import com.valrevex.imech.libs.DateConverter;
import com.valrevex.imech.libs.ProgBar;
import com.valrevex.imech.statics.AppUtils;
import com.valrevex.imech.statics.ServerConfig;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Helper.PushMessage;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Helper.SerializePolicy;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.QueryBuilder;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.Response;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.ResponseMsg;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.TimeSpan;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.activity.BaseActivity;

import app.net.callback.ListCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class FactorActivity extends BaseActivity {

    FactorBaseBinding binding;

    PersianDatePickerDialog datePicker;


    /**
     * Filled by the GetProfile reply; saveProfile does nothing while it is null, so confirming
     * before the profile arrives sends nothing.
     */
    private PersonModel person;
    private ProgBar progBar;

    private Plan plan;
    /**
     * Set only from a getInvoice reply and later wrapped by buildPersonModel for payment. The
     * invoice reply has to arrive before the SetProfile reply for the payment request to carry an
     * invoice.
     */
    private Invoice invoice;





    /**
     * Goes through enqueueMessage tagged with code 133, unlike the direct sendMessage calls used
     * for saving and paying. It carries only the ID of the plan read in onCreate, and
     * onIMechResponse handles the reply.
     */
    private void requestInvoice() {

        progBar.show();

        QueryBuilder queryBuilder = new QueryBuilder();


        PushMessage pushMessage = new PushMessage();

        pushMessage.withTarget(this.buildInvoiceModel().createWebsocketRequest(IMechFunctions.getInvoice, getFilterAction(), queryBuilder, ServerConfig.secretKey));
        pushMessage.withCode(133);
        App.getSdk().enqueueMessage(pushMessage);

    }

    /**
     * Called from onPersonResponse once SetProfile succeeds; the payInvoice reply, which holds the
     * bank URL, is handled there as well.
     */
    private  void requestPayment(PersonModel model) {


        progBar.show();

        QueryBuilder queryBuilder = new QueryBuilder();

        App.getSdk().sendMessage(model.createWebsocketRequest(PersonModelFunctions.payInvoice, getFilterAction(), queryBuilder, ServerConfig.secretKey));


    }


    /**
     * The picker writes its choice into txtBD as a short date string, which saveProfile later
     * converts; the other callbacks are left empty.
     */
    @SuppressLint("ResourceAsColor")
    private void setupDatePicker()
    {
        //init datepicker
        datePicker = new PersianDatePickerDialog(this)
                .setPositiveButtonString("تایید")
                .setNegativeButton("لغو")
                .setTodayButton("")
                .setTodayButtonVisible(true)
                .setShowInBottomSheet(false)
                .setMaxYear(-1)
                .setMinYear(1300)
                .setTypeFace(ConstFont.typeface(getActivity()))
                .setActionTextColor(R.color.blackColor)
                .setListener(new Listener() {


                    @Override
                    public void onDateSelected(PersianCalendar date) {
                        binding.txtBD.setText(date.getShortDateString());
                    }

                    @Override
                    public void onDismissed() {

                    }

                    @Override
                    public void onDateChanged(PersianCalendar date, String s) {

                    }


                });


    }

    /**
     * Wraps a fresh Invoice that holds only the plan ID, which is all the getInvoice request
     * carries.
     */
    private IMechModel buildInvoiceModel() {
        IMechModel model = new IMechModel();
        Invoice invoice = new Invoice();

        invoice.setPlanID(plan.getID());
        model.setInvoice(invoice);

        return model;
    }

    /**
     * Uses the invoice stored from the getInvoice reply, not a new one, so payment refers to the
     * invoice the user was shown.
     */
    private PersonModel buildPersonModel() {
        PersonModel model = new PersonModel();

        model.setInvoice(invoice);


        return model;
    }


    /**
     * The total shows the discounted price, and the discount is the difference between the two
     * prices. A price of 1000000 with disPrice 800000 shows 800000 as the total and 200000 as the
     * discount, each through formatThousands with the currency suffix.
     */
    private void showInvoice(Invoice invoice) {


        binding.txtTotalPrice.setText(AppUtils.formatThousands(invoice.getDisPrice() + "") + " ریال");
        int disCount = invoice.getPrice() - invoice.getDisPrice();
        binding.txtDisCount.setText(AppUtils.formatThousands(disCount + "") + " ریال");
        binding.txtItem.setText(plan.getTitle());
        binding.txtSerial.setText(invoice.getSerial());
        binding.factorPrice.setText(AppUtils.formatThousands(invoice.getPrice() + "") + " ریال");


    }



    @Override
    protected boolean canBindService() {
        return false;
    }


    /**
     * Sent as an empty PersonModel with serialization disabled, so only the command identifies the
     * request. It is tagged code 134, keyed by the filter action and given a one-week
     * file-response span.
     */
    private  void requestProfile() {
        progBar.show();

        PushMessage pushMessage = new PushMessage();
        pushMessage.withTarget(
                new PersonModel()
                        .serializeConfig(SerializePolicy.DisableAll)
                        .createWebsocketRequest(PersonModelFunctions.GetProfile, getFilterAction(), new QueryBuilder(), ServerConfig.secretKey));
        pushMessage.withKey(getFilterAction());
        pushMessage.withCode(134);
        pushMessage.withFileResponse(TimeSpan.ONE_WEEK);
        App.getSdk().enqueueMessage(pushMessage);


    }

    /**
     * Copies the trimmed form fields into the loaded profile and then sends it; nothing happens
     * while person is null.
     */
    private  void saveProfile() {



        if (person != null) {

            person.getProfile().setMobile(binding.txtMobile.getText().toString().trim());
            person.getProfile().setName(binding.txtName.getText().toString().trim());
            person.getProfile().setFamily(binding.txtFamily.getText().toString().trim());
            person.getProfile().setNationalCode(binding.txtNC.getText().toString().trim());


            // The picked date text is converted to epoch millis and rewritten as yyyy-MM-dd with
            // Locale.US, so the digits stay ASCII. If the conversion throws, the error is only
            // printed, the previous birth date is kept, and the save still goes ahead.
            if (!binding.txtBD.getText().toString().equals("")) {

                try {
                    DateConverter converter = new DateConverter();
                    Long time = converter.toMillis(binding.txtBD.getText().toString());
                    Date date = new Date(time);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    String birthDate = simpleDateFormat.format(date);
                    person.getProfile().setBirthDate(birthDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {

                // An empty birth date field stores this fixed string instead of a date.
                person.getProfile().setBirthDate("\u0640\u0640\u0640");
            }

            sendProfile();

        }
    }


    private void onIMechResponse(String command, Response response, ArrayList<IMechModel> data) {


        progBar.hide();



        // Only a getInvoice reply whose first item has a non-null invoice is used; other IMech
        // replies just hide the progress bar.
        if (command.equals(IMechFunctions.getInvoice.toString()) && data != null && data.size()>0 && data.get(0).getInvoice() != null ) {
            invoice = data.get(0).getInvoice();
            showInvoice(data.get(0).getInvoice());



        }

    }


    private void onIMechError(String command, Response message, ArrayList<IMechModel> data) {
        progBar.hide();

        // Expects the error to carry at least one message.
        AppUtils.showColoredSnackbar(getActivity(), message.getMessage().get(0).getUmsg(), R.color.redColor, R.color.whiteColor);

    }


    private void onPersonResponse(String command, Response response, ArrayList<PersonModel> data) {

        progBar.hide();

        // A GetProfile reply fills the form only when it has data. A SetProfile success starts
        // payment without looking at its data.
        if (command.equals(PersonModelFunctions.GetProfile.toString())) {

            if (data != null && data.size() > 0) {

                person = data.get(0);
                showProfile();

            }

        } else if (command.equals(PersonModelFunctions.SetProfile.toString())) {

            requestPayment(buildPersonModel());

        }

        // The bank URL from the first returned person is opened with ACTION_VIEW; a null or empty
        // URL shows an error snackbar instead.
        if (command.equals(PersonModelFunctions.payInvoice.toString()) && data != null && data.size() > 0) {

            String url = data.get(0).getBank();

            if (url != null && !url.equals("")) {

                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(browserIntent);

            } else {
                AppUtils.showColoredSnackbar(getActivity(), "درگاه بانک پاسخ نمیدهد", R.color.redColor, R.color.whiteColor);
            }


        }




    }

    private void onPersonError(String command, Response message, ArrayList<PersonModel> data) {

        progBar.hide();

        // Expects the error to carry at least one message.
        AppUtils.showColoredSnackbar(getActivity(), message.getMessage().get(0).getUmsg(), R.color.textGray, R.color.whiteColor);
    }




    /**
     * Fields that come back non-empty are disabled, so stored values cannot be edited here; the
     * birth date field is not disabled and stays tappable through the picker.
     */
    private void showProfile() {



        if (person != null) {


            binding.txtMobile.setText(person.getProfile().getMobile());
            binding.txtName.setText(person.getProfile().getName());
            binding.txtFamily.setText(person.getProfile().getFamily());
            binding.txtNC.setText(person.getProfile().getNationalCode());
            binding.txtBD.setText(AppUtils.formatDate(person.getProfile().getBirthDate()));

            if (!binding.txtMobile.getText().toString().equals("")) {
                binding.txtMobile.setEnabled(false);

            }
            if (!binding.txtName.getText().toString().equals("")) {
                binding.txtName.setEnabled(false);

            }

            if (!binding.txtFamily.getText().toString().equals("")) {
                binding.txtFamily.setEnabled(false);

            }

            if (!binding.txtNC.getText().toString().equals("")) {
                binding.txtNC.setEnabled(false);

            }


        }
    }


    /**
     * Uses person without a null check, relying on the guard in saveProfile, its only caller here.
     */
    private  void sendProfile() {



        progBar.show();

        QueryBuilder queryBuilder = new QueryBuilder();

        App.getSdk().sendMessage(person.createWebsocketRequest(PersonModelFunctions.SetProfile, getFilterAction(), queryBuilder, ServerConfig.secretKey));


    }

    /**
     * Every payload is handed to a PersonModel parser and then to an IMechModel parser; the
     * handlers behind them act by command name.
     */
    @Override
    protected void onDataReceived(String data) {
        super.onDataReceived(data);

        new PersonModel().setEventListener(new ListCallback<PersonModel>() {
            @Override
            public void onSuccess(String command, Response successMessage, ArrayList<PersonModel> data) {
                onPersonResponse(command, successMessage, data);
            }

            @Override
            public void onFailure(String command, Response errorMessage, ArrayList<PersonModel> data) {
                onPersonError(command, errorMessage, data);
            }
        }).parseWebSocketResponse(data);

        new IMechModel().setEventListener(new ListCallback<IMechModel>() {
            @Override
            public void onSuccess(String command, Response successMessage, ArrayList<IMechModel> data) {
                onIMechResponse(command, successMessage, data);
            }

            @Override
            public void onFailure(String command, Response errorMessage, ArrayList<IMechModel> data) {
                onIMechError(command, errorMessage, data);
            }
        }).parseWebSocketResponse(data);



    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(getActivity(), R.layout.activity_factor);
        progBar = findViewById(R.id.myProgBar);


        // The plan has to be present in the intent, since requestInvoice reads its ID right away.
        plan = getIntent().getParcelableExtra("plan");


        // Both requests go out before the date picker and click listeners are set up; their
        // replies arrive later through onDataReceived.
        requestInvoice();


        requestProfile();

        setupDatePicker();


        setupClickListeners();


    }


    private void setupClickListeners() {



        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        binding.txtBD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePicker.show();
            }
        });



        // The checks run in order: mobile present, valid Iranian mobile, name, family. The first
        // check that fails shows its snackbar and stops. National code and birth date are not
        // checked before saving.
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String mobileNumber = binding.txtMobile.getText().toString().trim();
                String name = binding.txtName.getText().toString().trim();
                String family = binding.txtFamily.getText().toString().trim();
                String birthDate = binding.txtBD.getText().toString().trim();

                if (!mobileNumber.equals("")) {

                    if (AppUtils.isValidIranMobile(mobileNumber)) {

                        if (!name.equals("")) {

                            if (!family.equals("")) {

                                AppUtils.hideKeyboard(getActivity());

                                saveProfile();

                            } else {
                                AppUtils.showColoredSnackbar(getActivity(), "نام خانوادگی خود را وارد کنید!", R.color.colorPrimary, R.color.whiteColor);
                            }

                        } else {
                            AppUtils.showColoredSnackbar(getActivity(), "نام خود را وارد کنید!", R.color.colorPrimary, R.color.whiteColor);
                        }

                    } else {

                        AppUtils.showColoredSnackbar(getActivity(), "شماره همراه صحیح نیست!", R.color.colorPrimary, R.color.whiteColor);
                    }

                } else {
                    AppUtils.showColoredSnackbar(getActivity(), "شماره همراه خود را وارد کنید!", R.color.colorPrimary, R.color.whiteColor);
                }


            }
        });

    }

}
