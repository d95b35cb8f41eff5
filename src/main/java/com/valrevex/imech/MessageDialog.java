/*
 * Builds and shows a one- or two-button message dialog in chained-setter style. Each setter stores
 * a value and returns this, and show reads them all. Every show call inflates a new layout and
 * creates a new Dialog, so one builder can show several dialogs with its current settings.
 */
package com.valrevex.imech;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.valrevex.imech.databinding.DialogBaseBinding;

/**
 * A message with a confirm button, and a cancel button when two are asked for (pop_up_login).
 */
public class MessageDialog {
    public enum ButtonType {one_button, two_button}

    public enum DialogIconType {info, error}

    public interface DialogListener {
        void onConfirm();

        /**
         * Does nothing by default, so one-button callers only need to implement onConfirm.
         */
        default void onCancel() {
        }
    }

    private final Activity activity;
    /**
     * Defaults: two buttons, info colour, empty message, cancelable, and no listener.
     */
    private ButtonType buttonType = ButtonType.two_button;
    private DialogIconType iconType = DialogIconType.info;
    private String message = "";
    private boolean cancelable = true;
    private DialogListener listener;

    public MessageDialog(Activity activity) {
        this.activity = activity;
    }

    public MessageDialog setButtonType(ButtonType buttonType) {
        this.buttonType = buttonType;
        return this;
    }

    public MessageDialog setIconType(DialogIconType iconType) {
        this.iconType = iconType;
        return this;
    }

    public MessageDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public MessageDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public MessageDialog setDialogListener(DialogListener listener) {
        this.listener = listener;
        return this;
    }

    public Dialog show() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.pop_up_login, null, false);
        dialog.setContentView(binding.getRoot());
        // Cancelling with Back or an outside tap closes the dialog without calling either listener
        // method.
        dialog.setCancelable(cancelable);
        binding.txtTitle.setText(message);
        // The icon type only picks the message colour: error gives red and info gives black.
        binding.txtTitle.setTextColor(activity.getResources().getColor(iconType == DialogIconType.error ? R.color.redColor : R.color.blackColor));
        binding.btnYes.setText("تایید");
        binding.btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons dismiss the dialog before the listener runs. With no listener set,
                // a tap only closes it.
                dialog.dismiss();
                if (listener != null) listener.onConfirm();
            }
        });
        binding.btnNo.setText("انصراف");
        // In one-button mode the cancel button is GONE, so onCancel can only come from a
        // two-button dialog.
        binding.btnNo.setVisibility(buttonType == ButtonType.one_button ? View.GONE : View.VISIBLE);
        binding.btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) listener.onCancel();
            }
        });
        dialog.show();
        return dialog;
    }
}
