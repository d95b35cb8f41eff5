/*
 * Checks for a newer app version as soon as it is constructed, and turns the result into an update
 * prompt or a server-address notice for the host. An UpdateAppHandler callback stores the update
 * URL and version in fields and shows the update dialog, whose buttons report the user's choice
 * through UpdateListener. A receiver registered in the constructor reacts to DownloadManager
 * completion for the tracked download id. A one-second poller reads that download's status and
 * launches the package installer once it succeeds. The owner must call unregisterReceiver when
 * done with the object.
 */
package com.valrevex.imech.libs;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.valrevex.imech.Models.UpdateAppHandler;
import com.valrevex.imech.R;
import com.valrevex.imech.statics.AppUtils;

import com.loopj.android.http.AsyncHttpClient;

import java.io.File;

public class AppUpdater {

    /**
     * Context for receiver registration, dialogs, resources and install intents, held for the
     * whole life of this object.
     */
    private Activity activity;
    private AsyncHttpClient updateChecker;
    private DownloadCompleteReceiver downloadReceiver;
    private IntentFilter downloadFilter;
    private DownloadManager downloadManager;
    /**
     * Download being tracked, matched against completion broadcasts and used as the query filter
     * while polling.
     */
    private long downloadId;
    private File downloadedFile;
    /**
     * Written by pollDownloadStatus and read by progressPoller to stop reposting; volatile so a
     * write is visible to whichever thread reads it next.
     */
    private volatile boolean downloadFinished;
    private Handler handler;
    private String updateUrl = "";
    private String fileName;
    private String fileNamePrefix = "app_V";
    private String description = "description";

    /**
     * Set by the update callbacks and read only when a dialog button is clicked, so clicks report
     * the latest value.
     */
    private int latestVersion;

    public AppUpdater(Activity activity) {
        this.activity = activity;
        this.updateChecker = new AsyncHttpClient();
        downloadFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        downloadReceiver = new DownloadCompleteReceiver();
        // Registration happens here, so every instance needs a matching unregisterReceiver call
        // before the activity is destroyed, or the receiver leaks.
        activity.registerReceiver(downloadReceiver,downloadFilter);
        // The check starts inside the constructor, so callbacks can arrive before setListener
        // runs; that is why each listener use is null-checked.
        checkForUpdate();
    }

    private void checkForUpdate() {
        UpdateAppHandler appHandler = new UpdateAppHandler();
        appHandler.setOnAppUpdateNeeded(new UpdateAppHandler.OnAppUpdateNeeded() {
            @Override
            public void onImportantUpdateNeeded(String url, String needToUpdateVersion) {
                updateUrl = url;
                // Integer.valueOf throws NumberFormatException if the version text is not a plain
                // integer.
                latestVersion = Integer.valueOf(needToUpdateVersion);
                createUpdateDialog().show();
            }

            @Override
            public void onSendWebVersion(int webVersion) {
                latestVersion = webVersion;
            }

            @Override
            public void onUpdateNeeded(String url, String updateVersion) {
                updateUrl = url;
                // The dialog is shown before latestVersion is set, which is harmless because the
                // buttons read the field only when clicked.
                createUpdateDialog().show();
                latestVersion = Integer.valueOf(updateVersion);
            }

            @Override
            public void onUrlChanged(String webSocketUrl, String imageServerUrl) {
                if (listener != null) {
                    listener.onServerChanged(latestVersion, webSocketUrl, imageServerUrl);

                }
            }
        });
        appHandler.checkIfUpdateNeeded(updateChecker,activity);
    }

    // Polls the download status every second until the download has stopped.
    private Runnable progressPoller = new Runnable() {
        @Override
        public void run() {
            // Once a paused, failed or successful status sets the flag, returning without
            // reposting ends the polling loop.
            if(downloadFinished)
                return;
            pollDownloadStatus();
            // Reposting itself with a 1000 ms delay gives the one-second cycle on the handler's
            // thread.
            handler.postDelayed(this, 1000);
        }
    };

    private class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast is sent for every DownloadManager download on the device, so only the
            // tracked id is acted on; -1 is returned if the extra is absent.
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if(downloadId != AppUpdater.this.downloadId)
                return;

            Views.CustomToast.makeText(activity,activity.getResources().getString(R.string.DownloadTheNewVersionIsDonePleaseInstall), 1, 0).show();
        }
    }

    private void pollDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        // No row exists when the id is unknown or was removed; the flag stays false, so the poller
        // keeps asking.
        if(!cursor.moveToFirst())
            return;
        int statusColumnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
        int status = cursor.getInt(statusColumnIndex);

        // Pending and running statuses match no case, leaving the flag false so polling continues.
        switch(status) {
            case DownloadManager.STATUS_PAUSED:
                downloadFinished = true;
                break;
            case DownloadManager.STATUS_FAILED:{
                downloadFinished = true;

                break;
            }
            case DownloadManager.STATUS_SUCCESSFUL:
                downloadFinished = true;
                // The file is expected in the Download folder of primary external storage under
                // fileName, so this must match where the download was saved.
                downloadedFile = new File(Environment
                        .getExternalStorageDirectory() + "/Download", fileName);
                installApk(downloadedFile);
                break;
        }
    }
    private void installApk(File savedFile) {
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
            Uri apkURI =
                    FileProvider.getUriForFile(activity, "com.valrevex.imech.provider", savedFile);
            Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
            intent.setData(apkURI);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
        }
        else {
            Uri uri = Uri.fromFile(savedFile);
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(uri, "application/vnd.android.package-archive");
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(install);
        }


    }
    private Dialog createUpdateDialog() {
        final Dialog dialog = new Dialog(activity);
        dialog.setCancelable(true);
        try {
            // requestFeature must run before setContentView on the next steps, which is why it
            // comes first.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
        dialog.setContentView(R.layout.pop_up_update_app);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow()
                .getAttributes());
        // This width is later replaced by the setLayout call at the end of the method.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow()
                .setAttributes(lp);


        NumberProgressBar loader = dialog.findViewById(R.id.updateAPPProgressView);
        Button confirm = dialog.findViewById(R.id.confirm_popUp_Update_bt);
        Button deny = dialog.findViewById(R.id.deny_popUpS_Update_bt);
        Button cancel = dialog.findViewById(R.id.cancelUpdateBT);
        LinearLayout needUpdate = dialog.findViewById(R.id.needUpdateLL);
        LinearLayout updating = dialog.findViewById(R.id.updateProgressBar);


        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed whether or not a listener is set.
                if(listener != null)
                    listener.onUpdateConfirmed(latestVersion);


                dialog.dismiss();
            }
        });
        deny.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null)
                    listener.onUpdateDenied();

                dialog.dismiss();
            }
        });


        Drawable d = activity.getResources().getDrawable(R.drawable.rounded_linear);
        dialog.getWindow().setBackgroundDrawable(d);

        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;

        // Width is 95% of the display, e.g. 1080 px gives (int) 1026.0 = 1026 px.
        dialog.getWindow().setLayout((int) (width * 0.95), WindowManager.LayoutParams.WRAP_CONTENT);
        return dialog;
    }


    /**
     * Built the same way as the update dialog, but its only button opens updateUrl in another app.
     */
    public Dialog createInformDialog() {
        final Dialog dialog = new Dialog(activity);
        try {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
        dialog.setContentView(R.layout.popup_inform);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow()
                .getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow()
                .setAttributes(lp);


        Button confirm =  dialog.findViewById(R.id.confirm_noBread_bt);
        TextView textView = dialog.findViewById(R.id.textViewDailog);
        textView.setText(R.string.pleaseInstallAppAfterDownloadCompleted);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is opened only if an update callback supplied one. Otherwise updateUrl
                // is still the initial empty string.
                if(updateUrl!=null && !updateUrl.equals(""))
                AppUtils.openUrl(activity,updateUrl);
                dialog.dismiss();
            }
        });

        Drawable d = activity.getResources().getDrawable(R.drawable.rounded_linear);
        dialog.getWindow().setBackgroundDrawable(d);

        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;

        dialog.getWindow().setLayout((int) (width * 0.95), WindowManager.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * A second call throws IllegalArgumentException, because the receiver is no longer registered.
     */
    public void unregisterReceiver() {
        if (downloadReceiver != null)
            activity.unregisterReceiver(downloadReceiver);

    }

    /**
     * Setters return this so calls can be chained after the constructor.
     */
    public AppUpdater setDescription(String description) {
        this.description = description;
        return this;
    }

    public AppUpdater setFileNamePrefix(String fileNamePrefix) {
        this.fileNamePrefix = fileNamePrefix;
        return this;
    }

    public UpdateListener listener;

    public AppUpdater setListener(UpdateListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Implemented by the host to hear the user's choice in the update dialog and server address
     * changes reported by the update check.
     */
    public interface UpdateListener {
        void onUpdateConfirmed(int version);
        void onUpdateDenied();
        void onServerChanged(int version, String webSocketUrl, String imageServerUrl);

    }

}
