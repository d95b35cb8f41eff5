/*
 * Lets the user view and edit their profile. The form is first filled from a PersonModel passed in
 * the launching intent. Saving checks the fields, copies them into that model and sends a
 * SetProfile request. Server replies arrive as JSON through onDataReceived, are parsed into
 * PersonModel lists and routed by action name, so a successful save triggers a GetProfile fetch
 * whose result refills the form. The progress bar is shown when a request goes out and hidden on
 * the matching reply or on failure, and leaving by the back arrow or the system back key returns
 * the current model to the caller.
 */
package com.valrevex.imech.Application.Profile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.valrevex.App;
import com.valrevex.imech.Models.ServerModel.Functions.PersonModelFunctions;
import com.valrevex.imech.Models.ServerModel.Models.PersonModel;
import com.valrevex.imech.R;

import ir.hamsaa.persiandatepicker.Listener;
import ir.hamsaa.persiandatepicker.PersianDatePickerDialog;
import ir.hamsaa.persiandatepicker.calendar.PersianCalendar;
import com.viksaa.sssplash.lib.Static.ConstFont;
import com.valrevex.imech.databinding.ProfileBinding;
import com.valrevex.imech.libs.DateConverter;
import com.valrevex.imech.libs.ProgBar;
import com.valrevex.imech.statics.AppConstants;
import com.valrevex.imech.statics.AppUtils;
import com.valrevex.imech.statics.ServerConfig;

import app.net.callback.ListCallback;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Helper.PushMessage;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Helper.SerializePolicy;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.QueryBuilder;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.Response;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.TimeSpan;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.activity.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class MyProfileActivity extends BaseActivity {

    ProfileBinding binding;

    /**
     * Null when the launching intent has no profile extra, in which case populateForm and
     * applyFormToProfile do nothing. It is replaced by the first person in each non-empty
     * GetProfile reply.
     */
    private PersonModel person;

    private ProgBar progBar;

    PersianDatePickerDialog  datePicker;

    // return the current profile to the caller and close
    private void finishWithResult() {
        Intent intent = new Intent();
        // The result code is REQUEST_CODE_THIRD, so the caller must match on that value to read
        // the MY_PRF extra. The returned model holds whatever was last loaded or applied from the
        // form.
        intent.putExtra("MY_PRF", (Parcelable) person);
        setResult(AppConstants.REQUEST_CODE_THIRD, intent);
        finish();
    }

    @SuppressLint("ResourceAsColor")
    private void setupDatePicker() {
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
                    public void onDateChanged(PersianCalendar initialValue, String date) {

                    }

                    @Override
                    public void onDateSelected(PersianCalendar date) {
                        // The picked date is stored only as its short display text, and
                        // applyFormToProfile parses that text again when saving.
                        binding.txtBD.setText(date.getShortDateString());
                    }

                    @Override
                    public void onDismissed() {

                    }
                });
    }


    private void fetchProfile() {
        progBar.show();


        PushMessage pushMessage = new PushMessage();
        // The request carries the GetProfile function and this screen's filter action. It is
        // queued on the SDK, whereas sendProfileUpdate sends its request at once;
        // onRequestSucceeded handles the GetProfile reply.
        pushMessage.withTarget(new PersonModel().serializeConfig(SerializePolicy.DisableAll).createWebsocketRequest(PersonModelFunctions.GetProfile, getFilterAction(), new QueryBuilder(), ServerConfig.secretKey));
        pushMessage.withKey(getFilterAction());
        pushMessage.withCode(139);
        pushMessage.withFileResponse(TimeSpan.ONE_WEEK);
        App.getSdk().enqueueMessage(pushMessage);

    }

    private void applyFormToProfile() {
        if (person != null) {

            // Form values are trimmed before being written into the model, matching the checks the
            // save button already ran on the same fields.
            person.getProfile().setMobile(binding.txtMobile.getText().toString().trim());
            person.getProfile().setName(binding.txtName.getText().toString().trim());
            person.getProfile().setFamily(binding.txtFamily.getText().toString().trim());

            if (!binding.txtBD.getText().toString().equals("")) {

                try {

                    // The picker text is converted to milliseconds and reformatted as yyyy-MM-dd
                    // with Locale.US, so the digits stay ASCII whatever the device locale. If
                    // conversion throws, the old birth date is kept and the update is still sent.
                    DateConverter converter = new DateConverter();
                    Long time = converter.toMillis(binding.txtBD.getText().toString());
                    Date date = new Date(time);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    person.getProfile().setBirthDate(dateFormat.format(date));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                // An empty date field stores this fixed placeholder instead of leaving the
                // previous birth date in place.
                person.getProfile().setBirthDate("\u0640\u0640\u0640");
            }

            sendProfileUpdate();
        }
    }

    private void setClickListeners() {
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishWithResult();
            }
        });

        binding.txtBD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePicker.show();
            }
        });

        binding.imgEditPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The edit icon only forwards to the image view's own click handling.
                binding.img.performClick();
            }
        });

        binding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String mobile = binding.txtMobile.getText().toString().trim();
                String name = binding.txtName.getText().toString().trim();
                String family = binding.txtFamily.getText().toString().trim();
                binding.txtBD.getText().toString().trim();

                // Checks run in order: mobile present, mobile valid per
                // AppUtils.isValidIranMobile, name present, family present. The first failure
                // shows its own snackbar and nothing is sent, and the birth date is not checked.
                if (!mobile.equals("")) {
                    if (AppUtils.isValidIranMobile(mobile)) {


                        if (!name.equals("")) {

                            if (!family.equals("")) {

                                AppUtils.hideKeyboard(getActivity());
                                applyFormToProfile();
                            } else

                                AppUtils.showColoredSnackbar(getActivity(), "نام خانوادگی خود را وارد کنید!", R.color.colorPrimary, R.color.whiteColor);

                        } else
                            AppUtils.showColoredSnackbar(getActivity(), "نام خود را وارد کنید!", R.color.colorPrimary, R.color.whiteColor);

                    } else
                        AppUtils.showColoredSnackbar(getActivity(), "شماره همراه صحیح نیست!", R.color.colorPrimary, R.color.whiteColor);
                } else

                    AppUtils.showColoredSnackbar(getActivity(), "شماره همراه خود را وارد کنید!", R.color.colorPrimary, R.color.whiteColor);
            }
        });
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected boolean canBindService() {
        return true;
    }

    @Override
    protected void onDataReceived(String jsonData) {
        // A new PersonModel is used only as a parser; its callback splits the reply into success
        // or failure and passes the function name as caller.
        super.onDataReceived(jsonData);
        new PersonModel()

                .setEventListener(new ListCallback<PersonModel>() {
                    @Override
                    public void onSuccess(String caller, Response response, ArrayList<PersonModel> list) {
                        onRequestSucceeded(caller, response, list);
                    }

                    @Override
                    public void onFailure(String caller, Response response, ArrayList<PersonModel> list) {
                        onRequestFailed(caller, response, list);
                    }
                })

                .parseWebSocketResponse(jsonData);
    }


    private void onRequestFailed(String action, Response response, ArrayList<PersonModel> list) {
        progBar.hide();
        // Only the user text of the first server message is shown.
        AppUtils.showColoredSnackbar(getActivity(), response.getMessage().get(0).getUmsg(), R.color.colorPrimary, R.color.whiteColor);
    }

    private void onRequestSucceeded(String action, Response response, ArrayList<PersonModel> list) {

        // action names the function this reply answers. Replies for other functions are ignored.
        if (action.equals(PersonModelFunctions.GetProfile.toString())) {


            // The form and progress bar change only when at least one person came back, and the
            // first one becomes the current model.
            if (list != null && list.size() > 0) {
                progBar.hide();
                person = list.get(0);
                populateForm();
            }
        } else if (action.equals(PersonModelFunctions.SetProfile.toString())) {
            progBar.hide();
            AppUtils.showColoredSnackbar(getActivity(), "تغییرات ثبت شد", R.color.colorPrimary, R.color.whiteColor);
            // After a save the profile is fetched again, so the form shows the values as the
            // server stored them.
            fetchProfile();
        }
    }

    private void populateForm() {

        if (person != null) {
            binding.txtMobile.setText(person.getProfile().getMobile());
            binding.txtName.setText(person.getProfile().getName());
            binding.txtFamily.setText(person.getProfile().getFamily());
            binding.txtNC.setText(person.getProfile().getNationalCode());
            // The stored birth date is shown through AppUtils.formatDate rather than as raw text.
            binding.txtBD.setText(AppUtils.formatDate(person.getProfile().getBirthDate()));
        }
    }


    private void sendProfileUpdate() {


        progBar.show();
        // The current model itself is serialized as the SetProfile request, and the only caller
        // reaches this with a non-null person.
        App.getSdk().sendMessage(person.createWebsocketRequest(PersonModelFunctions.SetProfile, getFilterAction(), new QueryBuilder(), ServerConfig.secretKey));

    }


    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the listeners and populateForm touch its views. progBar is
        // needed only once a request is sent, so it is looked up last.
        binding = DataBindingUtil.setContentView(getActivity(), R.layout.activity_my_profile);


        person = getIntent().getParcelableExtra(AppConstants.mainProfileKey);

        setClickListeners();

        populateForm();

        setupDatePicker();

        progBar = findViewById(R.id.myProgBar);

    }
}
