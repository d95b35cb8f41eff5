/*
 * Drives a phone-based sign-in screen. The user enters a mobile number and confirms it in a
 * dialog, then types a five-digit code. Unless the verify reply has isCM set, the user also
 * confirms a national code, and only then are the saved credentials used to open StartActivity.
 * Each step fills one shared LoginModel, turns it into a push message and queues it on the app
 * SDK. Replies arrive as strings in onDataReceived, are parsed into LoginModel lists and are
 * routed by function name to handleResponse or handleRequestError. A three-minute CountDownTimer
 * drives the resend label, network and VPN banners plus a local broadcast receiver drive the
 * status icon, and an AppUpdater can switch server URLs or ask for storage permission before an
 * update.
 */
package com.valrevex.imech.Application.StarterActivities;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valrevex.App;
import com.valrevex.imech.R;
import com.valrevex.imech.databinding.DialogBaseBinding;
import com.valrevex.imech.databinding.FormBinding;
import com.valrevex.imech.libs.AppUpdater;
import com.valrevex.imech.statics.AppConstants;
import com.valrevex.imech.statics.AppUtils;
import com.valrevex.imech.statics.PermissionActivity;
import com.valrevex.imech.statics.ServerConfig;

import app.net.callback.ListCallback;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Helper.PushMessage;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Helper.SerializePolicy;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.QueryBuilder;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.Response;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.storage2.AppPreferences;
import ir.belmeto.imectlibs.BELMETO_APP_MODELS.LoginModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class NewLoginActivity extends PermissionActivity {

    /**
     * Request code shared by the storage-permission request in onUpdateConfirmed and the check in
     * onPermissionGranted; only a grant carrying this code opens the update dialog.
     */
    private static int permissionRequestCode = 34324;
    FormBinding binding;
    /**
     * One model is shared across all steps. It stays null until buildLoginModel runs from the
     * phone dialog or the resend label, so the verify button and the national-code dialog, which
     * use it directly, depend on a sign-up having been sent first. Verify and login replies add
     * ACK, token and national code to this same object.
     */
    LoginModel loginModel;
    /**
     * Developer-mode tap tracking: lastTapTime holds the previous tap's time in ms and tapCount
     * counts quick taps after it; see the linearContainer5 click listener.
     */
    private boolean developerMode = false;
    private long lastTapTime = 0;
    private int tapCount = 0;
    private AppUpdater updateChecker;
    /**
     * Created in createTimer, which onCreate must call before anything starts or cancels it
     * (setCodeSentState, handleResponse, onDestroy).
     */
    private CountDownTimer resendTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is set first because every later setup call reads its views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_login);
        setupClickListeners();
        showDeviceInfo();
        checkConnectionAndRetry();
        createTimer();

        // The update checker's callbacks either ask for storage permission, close this screen, or
        // restart the app against a new server.
        updateChecker = new AppUpdater(getActivity())
                .setFileNamePrefix("teb_net_V")
                .setDescription("app.example")
                .setListener(new AppUpdater.UpdateListener() {
                    @Override
                    public void onUpdateConfirmed(int version) {
                        // The grant comes back through onPermissionGranted with this same code,
                        // which then shows the update dialog; a denial does nothing.
                        requestPermissionsWithCheck(new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                permissionRequestCode);
                    }

                    @Override
                    public void onUpdateDenied() {
                        // Declining the update closes the login screen.
                        finish();
                    }

                    @Override
                    public void onServerChanged(int version, String webSocketUrl, String imageServerUrl) {
                        // Both URLs are written to the UserInfo preferences before the restart
                        // below, so they are already stored when StartActivity starts.
                        getActivity().getSharedPreferences("UserInfo", MODE_PRIVATE).edit().putString("webSocketUrl", webSocketUrl).apply();
                        getActivity().getSharedPreferences("UserInfo", MODE_PRIVATE).edit().putString("ImageServerUrl", imageServerUrl).apply();
                        Intent intent = new Intent(getActivity(), StartActivity.class);
                        // The web socket is reset and the success snackbar shown only while the
                        // push service is bound; otherwise only the stored URLs change before the
                        // restart.
                        if (isPushServiceBound()) {
                            getPushService().resetWebSocket();
                            AppUtils.showStatusSnackbar(getActivity(),
                                    "سرور با موفقیت تغییر یافت",
                                    AppConstants.StatusType.success);
                        }
                        // These flags clear the existing task, so the app restarts from
                        // StartActivity with no animation and no recents entry.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NO_ANIMATION
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made in registerReceivers, and stops the resend countdown.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(connectionReceiver);
        // Cancelled without a null check, relying on createTimer having run in onCreate.
        resendTimer.cancel();
        if (updateChecker != null) {
            updateChecker.unregisterReceiver();
        }
    }

    /**
     * Splits millis into whole minutes and leftover seconds: for 125000 ms, toMinutes gives 2 and
     * toSeconds gives 125, so the seconds part is 125 - 120 = 5. Locale.US keeps the numbers as
     * ASCII digits.
     */
    private String formatRemainingTime(long millis) {
        return String.format(Locale.US,
                "%d دقیقه و %d ثانیه",
                TimeUnit.MILLISECONDS.toMinutes(millis),
                TimeUnit.MILLISECONDS.toSeconds(millis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
        );
    }


    // Handle button click events
    private void setupClickListeners() {
        // Next only validates the phone and opens the confirmation dialog; the sign-up request
        // itself is sent from that dialog's yes button.
        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validatePhoneInput()) createPhoneDialog().show();
            }
        });
        // Submits the entered code: the code field and button are locked until a reply, the code
        // is copied into the shared loginModel and a Verify request is queued.
        binding.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateVerifyCodeInput()) {
                    setVerifyCodeEnabled(false);
                    loginModel.setVerifyCode(getVerifyCode());
                    sendVerifyRequest(loginModel);
                }
            }
        });
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateNationalCodeInput()) {
                    final Dialog dialog = createNationalCodeDialog();
                    dialog.show();
                }
            }
        });
        // txtLabel3 is shown as the resend link once the countdown ends; it clears the code field
        // and sends SignUp again with whatever phone number is in the field now.
        binding.txtLabel3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setVerifyCodeText("");
                sendSignUpRequest(buildLoginModel());
            }
        });
        // Both retry banners run the same connection check.
        findViewById(R.id.btnCheckNet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkConnectionAndRetry();
            }
        });
        findViewById(R.id.btnCheckVPN).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkConnectionAndRetry();
            }
        });
        // Developer mode needs ten taps in a row, each within 300 ms of the one before. The first
        // tap only records its time and sets tapCount to 0; since lastTapTime starts at 0, the
        // very first tap always lands in the else branch. Each quick tap after it adds one, so the
        // ninth increment sets developerMode, and any slower tap resets the count and turns
        // developer mode off.
        binding.linearContainer5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentTime = Calendar.getInstance().getTimeInMillis();
                if (currentTime - 300 < lastTapTime) {
                    lastTapTime = currentTime;
                    tapCount++;
                    if (tapCount >= 9) {
                        developerMode = true;
                        Views.CustomToast.makeText(getActivity(), "Hi Developer !", 0, 0).show();
                    }
                } else {
                    lastTapTime = currentTime;
                    tapCount = 0;
                    developerMode = false;
                }
            }
        });
        // A long press opens the server settings dialog only while developer mode is on; returning
        // false leaves the event unconsumed, so the click listener may still run afterwards.
        binding.linearContainer5.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (developerMode) {
                    AppUtils.showServerSettingsDialog(getActivity());
                }
                return false;
            }
        });
    }

    // Validation methods
    private boolean validateNationalCodeInput() {
        // The empty check comes first, so the validity check only ever sees non-empty trimmed
        // text; each failure shows its own one-button dialog and returns false, so the caller
        // skips its action.
        if (getNationalCode().equals("")) {
            AppUtils.createOneButtonDialog(getActivity(),
                    "کد ملی خود را وارد کنید!",
                    binding.constraintContainer).show();
            return false;
        } else if (!isNationalCodeValid()) {
            AppUtils.createOneButtonDialog(getActivity(),
                    "کد ملی صحیح نیست!",
                    binding.constraintContainer).show();
            return false;
        }
        return true;
    }

    /**
     * Returns true only for a non-empty number that AppUtils.isValidIranMobile accepts.
     */
    private boolean validatePhoneInput() {
        if (getPhoneNumber().equals("")) {
            AppUtils.createOneButtonDialog(getActivity(),
                    "شماره تلفن همراه خود را وارد کنید!",
                    binding.mainContainerTop).show();
            return false;
        } else if (!isPhoneValid()) {
            AppUtils.createOneButtonDialog(getActivity(),
                    "شماره تلفن همراه صحیح نیست!",
                    binding.mainContainerTop).show();
            return false;
        }
        return true;
    }

    /**
     * Returns true only for a non-empty code of the exact required length.
     */
    private boolean validateVerifyCodeInput() {
        if (getVerifyCode().equals("")) {
            AppUtils.createOneButtonDialog(getActivity(),
                    "کد تاییدیه را وارد کنید!",
                    binding.mainContainerbottom).show();
            return false;
        } else if (!isVerifyCodeLengthValid()) {
            AppUtils.createOneButtonDialog(getActivity(),
                    "طول کد تاییدیه کمتر از حد مجاز است!",
                    binding.mainContainerbottom).show();
            return false;
        }
        return true;
    }

    // Input field validation methods
    private boolean isPhoneValid() {
        return AppUtils.isValidIranMobile(getPhoneNumber());
    }

    private boolean isNationalCodeValid() {
        return AppUtils.isValidNationalCode(getActivity(), getNationalCode());
    }

    /**
     * Accepts exactly five characters after trimming, so a longer code fails as well as a shorter
     * one.
     */
    private boolean isVerifyCodeLengthValid() {
        return getVerifyCode().length() == 5;
    }

    // Input field getter methods
    private String getPhoneNumber() {
        // All three getters trim, so input made only of spaces counts as empty for the validators.
        return binding.txtValue1.getText().toString().trim();
    }

    private String getNationalCode() {
        return binding.txtValue2.getText().toString().trim();
    }

    private String getVerifyCode() {
        return binding.txtValue3.getText().toString().trim();
    }

    // UI state management methods
    private void setRequestCodeEnabled(boolean enabled) {
        // The progress bar is shared by all three set...Enabled helpers: disabling any group shows
        // it and enabling any group hides it.
        binding.btnNext.setEnabled(enabled);
        binding.txtValue1.setEnabled(enabled);
        if (enabled) {
            binding.btnNext.setText("دریافت کد");
            binding.progressBar.setVisibility(View.GONE);
        } else {
            binding.btnNext.setText("در حال دریافت کد ...");
            binding.progressBar.setVisibility(View.VISIBLE);
        }
    }

    private void setNationalCodeEnabled(boolean enabled) {
        binding.btnSave.setEnabled(enabled);
        binding.txtValue2.setEnabled(enabled);
        if (enabled) {
            binding.btnSave.setText("ثبت کد ملی و ورود");
            binding.progressBar.setVisibility(View.GONE);
        } else {
            binding.btnSave.setText("در حال ارسال کد ملی...");
            binding.progressBar.setVisibility(View.VISIBLE);
        }
    }

    private void setVerifyCodeEnabled(boolean enabled) {
        binding.cancelBtn.setEnabled(enabled);
        binding.txtValue3.setEnabled(enabled);
        if (enabled) {
            binding.cancelBtn.setText("ارسال کد تاییدیه");
            binding.progressBar.setVisibility(View.GONE);
        } else {
            binding.cancelBtn.setText("در حال ارسال کد تاییدیه...");
            binding.progressBar.setVisibility(View.VISIBLE);
        }
    }

    // Update UI elements
    private void updateConnectionIcon(boolean isConnected) {
        // Green when connected, red otherwise; called from the delayed check in
        // checkConnectionAndRetry and from connectionReceiver.
        if (isConnected) {
            binding.firstImage.setImageResource(R.drawable.circular_green);
        } else {
            binding.firstImage.setImageResource(R.drawable.circular_red);
        }
    }

    private void showDeviceInfo() {
        binding.txtLabel5.setText(AppUtils.getAppVersionName(getActivity()));
        AppUtils.hideView(getActivity(), binding.txtLabel2);
        binding.txtLabel2.setVisibility(View.GONE);
    }

    private void setResendText(final String time) {
        binding.txtLabel4.setText(time);
    }

    private void setVerifyCodeText(final String value) {
        binding.txtValue3.setText(value);
    }

    /**
     * Passing true switches to code entry. The phone section is hidden, the code section shown and
     * the countdown label replaces the resend link, and the timer restarts from its full three
     * minutes. Passing false, as the timer's onFinish does, brings back the resend link, stops the
     * timer and disables the code field, leaving the code section visible.
     */
    private void setCodeSentState(boolean isEnabled) {
        binding.txtValue3.setEnabled(isEnabled);
        binding.cancelBtn.setEnabled(isEnabled);
        if (isEnabled) {
            binding.linearContainer2.setVisibility(View.GONE);
            binding.relativeMain.setVisibility(View.VISIBLE);
            binding.txtLabel3.setVisibility(View.GONE);
            binding.txtLabel4.setVisibility(View.VISIBLE);
            binding.txtLabel1.setText("در انتظار ورود کد تاییدیه...");
            binding.txtLabel1.setTextColor(getResources().getColor(R.color.textGray));
            binding.txtLabel4.setText("۶۰ ثانیه");
            binding.txtLabel4.setTextColor(getResources().getColor(R.color.textGray));
            // Cancelling before start clears any pending ticks, so a repeated sign-up reply
            // restarts the countdown from the full duration.
            resendTimer.cancel();
            resendTimer.start();
            return;
        }
        binding.txtLabel3.setVisibility(View.VISIBLE);
        binding.txtLabel4.setVisibility(View.GONE);
        binding.txtLabel1.setText("کد تاییدیه وارد نشد...");
        binding.txtLabel1.setTextColor(getResources().getColor(R.color.redColor));
        binding.txtLabel4.setText("دریافت مجدد");
        binding.txtLabel4.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        resendTimer.cancel();
    }

    // Network and connection handling
    private boolean checkConnectionAndRetry() {
        // Returns false at the first blocker. With no network the offline banner shows, and the
        // VPN check, receiver registration and icon update are all skipped. With a VPN active the
        // VPN banner shows instead.
        if (!AppUtils.isNetworkAvailable(getActivity())) {
            binding.linearContainer3.setVisibility(View.VISIBLE);
            return false;
        } else if (binding.linearContainer3.getVisibility() == View.VISIBLE) {
            // A banner left visible by an earlier failure slides down by the screen height over
            // 500 ms; onAnimationEnd hides it and resets translationY so the next show appears in
            // its normal place.
            binding.linearContainer3.animate()
                    .translationY(AppUtils.getScreenHeight(getActivity()))
                    .setDuration(500)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            binding.linearContainer3.setVisibility(View.GONE);
                            binding.linearContainer3.setTranslationY(0f); // Reset position
                        }
                    });
        }
        if (AppUtils.isVpnActive(getActivity())) {
            binding.linearContainer4.setVisibility(View.VISIBLE);
            return false;
        } else if (binding.linearContainer4.getVisibility() == View.VISIBLE) {
            binding.linearContainer4.animate()
                    .translationY(AppUtils.getScreenHeight(getActivity()))
                    .setDuration(500)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            binding.linearContainer4.setVisibility(View.GONE);
                            binding.linearContainer4.setTranslationY(0f); // Reset position
                        }
                    });
        }
        // Receivers are registered only after both checks pass, and isNetworkReady is read 1500 ms
        // later, so the icon reflects the socket state at that moment rather than at the call.
        registerReceivers();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                updateConnectionIcon(isNetworkReady());
            }
        }, 1500);
        return true;
    }

    private boolean isNetworkReady() {
        // Ready means a push service exists, its web socket is open and the network is up; a null
        // service short-circuits before isWebSocketOpen is called.
        return getPushService() != null && getPushService().isWebSocketOpen() && AppUtils.isNetworkAvailable(getActivity());
    }

    // Timer methods
    private void createTimer() {
        // 180000 ms with 1000 ms ticks: the resend label counts down through formatRemainingTime
        // for three minutes, then onFinish swaps in the resend link via setCodeSentState(false).
        resendTimer = new CountDownTimer(180000, 1000) {
            @Override
            public void onTick(long millis) {
                setResendText(formatRemainingTime(millis));
            }

            @Override
            public void onFinish() {
                setCodeSentState(false);
            }
        };
    }

    // Dialog methods
    private Dialog createPhoneDialog() {
        final Dialog dialog = new Dialog(getActivity());
        try {
            // FEATURE_NO_TITLE must be requested before setContentView, which is why this comes
            // first.
            if (dialog.getWindow() != null)
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Not cancelable, so the dialog closes only through its yes or no buttons.
        dialog.setCancelable(false);
        DialogBaseBinding dialogBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getActivity()),
                R.layout.pop_up_login,
                null,
                false
        );

        dialog.setContentView(dialogBinding.getRoot());
        // The width is set to MATCH_PARENT here, then overridden by the setLayout call at the end
        // to 95% of the display width.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);

        String dialogString = "آیا شماره " + getPhoneNumber() + " را تایید میکنید؟";
        dialogBinding.txtTitle.setTextSize(14);
        // The colored range is given by the fixed offsets 10 and 21 rather than computed from
        // where the number sits in the prompt.
        dialogBinding.txtTitle.setText(
                AppUtils.colorSpan(
                        dialogString,
                        10, 21,
                        getResources().getColor(R.color.colorPrimaryDark)
                ),
                TextView.BufferType.SPANNABLE
        );

        dialogBinding.btnYes.setText("بله تایید میکنم");
        dialogBinding.btnNo.setText("خیر ویرایش میکنم");
        // Yes locks the phone field and button, builds or updates the shared loginModel from the
        // current phone number and queues SignUp; the reply's setCodeSentState(true) then moves
        // the screen on to code entry.
        dialogBinding.btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setRequestCodeEnabled(false);
                sendSignUpRequest(buildLoginModel());
            }
        });
        dialogBinding.btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_linear));
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        // For a 1080-pixel-wide display the dialog is (int)(1080 * 0.95) = 1026 pixels wide, with
        // its height following its content.
        dialog.getWindow().setLayout((int) (width * 0.95), ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * Built the same way as createPhoneDialog, but the prompt shows the national code and its yes
     * button sends the login step instead of sign-up.
     */
    private Dialog createNationalCodeDialog() {
        final Dialog dialog = new Dialog(getActivity());
        try {
            // FEATURE_NO_TITLE has to be requested before content is set.
            if (dialog.getWindow() != null)
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        dialog.setCancelable(false);
        DialogBaseBinding dialogBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getActivity()),
                R.layout.pop_up_login,
                null,
                false
        );

        dialog.setContentView(dialogBinding.getRoot());
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);

        String dialogString = "آیا کد ملی " + getNationalCode() + " را تایید میکنید؟";
        dialogBinding.txtTitle.setTextSize(14);
        // Offsets 11 and 21 here, since the text before the national code differs from the phone
        // prompt.
        dialogBinding.txtTitle.setText(
                AppUtils.colorSpan(
                        dialogString,
                        11, 21,
                        getResources().getColor(R.color.colorPrimaryDark)
                ),
                TextView.BufferType.SPANNABLE
        );

        dialogBinding.btnYes.setText("بله تایید میکنم");
        dialogBinding.btnNo.setText("خیر ویرایش میکنم");
        // Yes copies the national code into the shared loginModel, which the Verify reply has
        // already filled with ACK and token, and queues Login.
        dialogBinding.btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setNationalCodeEnabled(false);
                loginModel.setNC(getNationalCode());
                sendLoginRequest(loginModel);
            }
        });
        dialogBinding.btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_linear));
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        dialog.getWindow().setLayout((int) (width * 0.95), ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    // Request handling
    private LoginModel buildLoginModel() {
        // Reuses one model across steps, so the ACK, token and national code added later travel
        // with the same mobile number; OS and platform are fixed values.
        if (loginModel == null) loginModel = new LoginModel();
        loginModel.setMobile(getPhoneNumber());
        loginModel.setOS("Android");
        loginModel.setPlatform("App");
        return loginModel;
    }

    private void handleResponse(String funcName, Response response, ArrayList<LoginModel> arrayList) {
        // The progress bar is hidden for every reply, including a Verify reply with an empty or
        // null list, which otherwise changes nothing.
        binding.progressBar.setVisibility(View.GONE);
        if (funcName.equals(LoginModel.LoginFunction.SignUp.toString())) {
            setCodeSentState(true);
        } else if (funcName.equals(LoginModel.LoginFunction.Verify.toString()) && arrayList != null && arrayList.size() > 0) {
            resendTimer.cancel();
            loginModel.setACK(arrayList.get(0).getACK());
            loginModel.setToken(AppPreferences.getToken(getActivity()));
            // When isCM is set on the reply, the national-code step is skipped: NC is cleared, the
            // SDK session reset and Login sent at once. Otherwise the code section is replaced by
            // linearContainer1 for national-code entry.
            if (arrayList.get(0).isCM()) {
                loginModel.setNC("");
                App.getSdk().resetSession();
                sendLoginRequest(loginModel);
            } else {
                binding.relativeMain.setVisibility(View.GONE);
                binding.linearContainer1.setVisibility(View.VISIBLE);
            }
        } else if (funcName.equals(LoginModel.LoginFunction.Login.toString())) {
            try {
                // ACK and mobile are saved before StartActivity is launched; the new-task and
                // clear-task flags together with finish() remove this screen from the back stack.
                // Any exception is only printed, leaving the user on this screen.
                AppPreferences.setAck(getActivity(), loginModel.getACK());
                AppPreferences.setMobile(getActivity(), loginModel.getMobile());
                Intent intent = new Intent(getActivity(), StartActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Whatever step failed, all three input groups are re-enabled, which also hides the progress
     * bar. The first server message's user text is shown in a red snackbar, so the response must
     * carry at least one message.
     */
    private void handleRequestError(String funcName, Response response, ArrayList<LoginModel> arrayList) {
        setRequestCodeEnabled(true);
        setVerifyCodeEnabled(true);
        setNationalCodeEnabled(true);
        AppUtils.showColoredSnackbar(getActivity(),
                response.getMessage().get(0).getUmsg(),
                R.color.redColor,
                R.color.whiteColor).show();
    }

    /**
     * Each request follows the same pattern. The shared model is serialized with AllowAll into a
     * websocket request for one LoginFunction, keyed by getFilterAction, tagged with its own code
     * (140 sign-up, 141 verify, 142 login) and queued on the SDK.
     */
    private void sendSignUpRequest(LoginModel loginModel) {
        PushMessage pushMessage = new PushMessage();
        pushMessage.withTarget(loginModel
                .serializeConfig(SerializePolicy.AllowAll)
                .createWebsocketRequest(LoginModel.LoginFunction.SignUp,
                        getFilterAction(),
                        new QueryBuilder(),
                        ServerConfig.secretKey));
        pushMessage.withKey(getFilterAction());
        pushMessage.withCode(140);
        App.getSdk().enqueueMessage(pushMessage);
    }

    public void sendVerifyRequest(LoginModel loginModel) {
        PushMessage pushMessage = new PushMessage();
        pushMessage.withTarget(loginModel
                .serializeConfig(SerializePolicy.AllowAll)
                .createWebsocketRequest(LoginModel.LoginFunction.Verify,
                        getFilterAction(),
                        new QueryBuilder(),
                        ServerConfig.secretKey));
        pushMessage.withKey(getFilterAction());
        pushMessage.withCode(141);
        App.getSdk().enqueueMessage(pushMessage);
    }

    private void sendLoginRequest(LoginModel loginModel) {
        PushMessage pushMessage = new PushMessage();
        pushMessage.withTarget(loginModel
                .serializeConfig(SerializePolicy.AllowAll)
                .createWebsocketRequest(LoginModel.LoginFunction.Login,
                        getFilterAction(),
                        new QueryBuilder(),
                        ServerConfig.secretKey));
        pushMessage.withKey(getFilterAction());
        pushMessage.withCode(142);
        App.getSdk().enqueueMessage(pushMessage);
    }

    @Override
    protected void onDataReceived(String value) {
        // Every incoming string is parsed by a throwaway LoginModel; its callback passes the
        // function name and item list to handleResponse or handleRequestError, which choose the
        // step from funcName.
        super.onDataReceived(value);

        new LoginModel().setEventListener(new ListCallback<LoginModel>() {

            @Override
            public void onSuccess(String funcName, Response response, ArrayList<LoginModel> arrayList) {
                handleResponse(funcName, response, arrayList);
            }

            @Override
            public void onFailure(String funcName, Response response, ArrayList<LoginModel> arrayList) {
                handleRequestError(funcName, response, arrayList);
            }
        }).parseAsync(value, getActivity());
    }

    @Override
    protected boolean canBindService() {
        return true;
    }

    @Override
    public void onPermissionDenied(int code) {
    }

    @Override
    public void onPermissionGranted(int code) {
        // Only the update flow's code is handled; the update checker then shows its inform dialog,
        // while a denial is ignored and the dialog never appears.
        if (code == permissionRequestCode) {
            updateChecker.createInformDialog().show();
        }
    }

    // Broadcast receivers
    public void registerReceivers() {
        // One receiver listens for both actions, and onDestroy removes it with a single unregister
        // call.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(connectionReceiver,
                new IntentFilter("_Hpec_WebSocketEvent_Action")
        );
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(connectionReceiver,
                new IntentFilter("_Hpec_Unauthorized")
        );
    }

    // Broadcast receivers for connection state
    BroadcastReceiver connectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as 0, so only an explicit 1 shows the green icon; any other
            // value, and any broadcast without the extra, shows red.
            int wssAction = intent.getIntExtra("_Hpec_WebSocketEvent_", 0);
            boolean isConnected = wssAction == 1;
            updateConnectionIcon(isConnected);
        }
    };
}
