/*
 * Shows the learning PDF for an instruction passed in the intent, or, when it is not purchased, a
 * preview with premium plans to buy. On the purchased path, onCreate asks for storage permissions,
 * and onPermissionGranted either decrypts a cached file straight into the viewer or downloads it
 * with PRDownloader and decrypts it when the download completes. On the unpurchased path,
 * requestPremiumPlans queues a websocket message through the app SDK. Replies come back through
 * onDataReceived and are routed to onPlansLoaded or onPlansError, which fill planAdapter or show
 * the error. Picking a plan opens FactorActivity. The key parts, file name, directory and file
 * fields are set in onCreate and onPermissionGranted and read later by the download callback.
 */
package com.valrevex.imech.Application.LearningPdf;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.downloader.Listeners;
import com.downloader.PRDownloader;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.valrevex.App;
import com.valrevex.imech.Application.Factor.FactorActivity;
import com.valrevex.imech.Application.Main.Activity.MainActivity;
import com.valrevex.imech.Application.ProductActivity.PlanAdapter;
import com.valrevex.imech.BindingHelper;
import com.valrevex.imech.MessageDialog;
import com.valrevex.imech.Models.ServerModel.Functions.IMechFunctions;
import com.valrevex.imech.Models.ServerModel.Models.EInstructions;
import com.valrevex.imech.Models.ServerModel.Models.IMechModel;
import com.valrevex.imech.Models.ServerModel.Models.Plan;
import com.valrevex.imech.R;
import com.valrevex.imech.crypto.AesFileDecryptor;
import com.valrevex.imech.databinding.PdfViewBinding;
import com.valrevex.imech.statics.AppConstants;
import com.valrevex.imech.statics.AppUtils;
import com.valrevex.imech.statics.PermissionActivity;
import com.valrevex.imech.statics.ServerConfig;
import com.valrevex.imech.statics.StoragePaths;
import com.valrevex.imech.urls.ApiUrlBuilder;
import com.valrevex.imech.urls.AttachmentUrl;

import app.net.callback.ListCallback;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Helper.PushMessage;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Helper.SerializePolicy;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.QueryBuilder;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.Response;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;

public class LearningPdfActivity extends PermissionActivity implements PlanAdapter.OnPlanClickListener {

    PdfViewBinding binding;
    private EInstructions instructions;
    private String downloadUrl;
    private String fileName;
    /**
     * First part of the decryption key; it is joined with cryptoKeySuffix at every decryption.
     */
    private String cryptoKeyBase;
    private String cryptoKeySuffix;
    /**
     * Target file; the download callback rebuilds it from storageDir and fileName.
     */
    private File pdfFile;
    private PlanAdapter planAdapter;
    /**
     * Empty until onPermissionGranted picks the public Downloads folder on Android 11 and above,
     * or StoragePaths.pdfsDir below that.
     */
    String storageDir="";

    /**
     * Shows progress and queues a plan request filtered on Tag and limited to 20 results. The
     * reply arrives later through onDataReceived, and both of its handlers hide the progress bar
     * again.
     */
    private void requestPremiumPlans(String tags) {
        binding.progressBar.setVisibility(View.VISIBLE);
        QueryBuilder queryBuilder = new QueryBuilder();
        queryBuilder.setLimit(20);
        queryBuilder.addStringFilter("Tag", tags);
        PushMessage pushMessage = new PushMessage();
        // The request is built with all serialize options disabled, the base class filter action
        // and ServerConfig.secretKey.
        pushMessage.withTarget(new IMechModel().serializeConfig(SerializePolicy.DisableAll).createWebsocketRequest(IMechFunctions.getPremiumPlans, getFilterAction(), queryBuilder, ServerConfig.secretKey));
        pushMessage.withCode(122);
        App.getSdk().enqueueMessage(pushMessage);
    }

    private void bindClickListeners() {
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing MainActivity
                // in the task instead of stacking a new one on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    private void onPlansError(String requestType, Response response, ArrayList<IMechModel> models) {
        binding.progressBar.setVisibility(View.GONE);
        // Shows the first server message, so the response must carry at least one message or
        // get(0) throws.
        AppUtils.showColoredSnackbar(getActivity(), response.getMessage().get(0).getUmsg(), R.color.redColor, R.color.whiteColor);
    }

    /**
     * The progress bar is hidden for every reply. Only getPremiumPlans replies add plans; other
     * request types on the same socket are ignored.
     */
    private void onPlansLoaded(String requestType, Response response, ArrayList<IMechModel> models) {
        binding.progressBar.setVisibility(View.GONE);
        if (requestType.equals(IMechFunctions.getPremiumPlans.toString())) {
            // Guards against a null or empty model list and against null or empty plans. Only the
            // first model's plans are used, and they are appended to what the adapter already
            // holds.
            if (models != null && models.size() > 0 && models.get(0).getPlans() != null && models.get(0).getPlans().size() > 0) {
                planAdapter.addPlans(models.get(0).getPlans());
            }
        }
    }

    /**
     * Each socket message is parsed by a fresh IMechModel whose listener sends success to
     * onPlansLoaded and failure to onPlansError. The base class handling runs first.
     */
    @Override
    protected void onDataReceived(String message) {
        super.onDataReceived(message);
        new IMechModel().setEventListener(new ListCallback<IMechModel>() {
            @Override
            public void onSuccess(String requestType, Response response, ArrayList<IMechModel> list) {
                onPlansLoaded(requestType, response, list);
            }

            @Override
            public void onFailure(String requestType, Response response, ArrayList<IMechModel> list) {
                onPlansError(requestType, response, list);
            }
        }).parseWebSocketResponse(message);
    }

    @Override
    protected boolean canBindService() {
        return false;
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        // A non-cancelable, one-button error dialog. Confirming closes the activity, since the PDF
        // cannot be stored or read without storage access.
        new MessageDialog(getActivity())
                .setCancelable(false)
                .setButtonType(MessageDialog.ButtonType.one_button)
                .setIconType(MessageDialog.DialogIconType.error)
                .setMessage("دسترسی به کارت حافظه وجود ندارد!")
                .setDialogListener(new MessageDialog.DialogListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        BindingHelper.prepare(this);
                    }
                })
                .show();
    }

    /**
     * Runs once storage access is granted; the request code is not checked.
     */
    @Override
    public void onPermissionGranted(int requestCode) {

        // The name comes from the file ID, so each instruction caches its own file and later
        // visits reuse it.
        fileName = instructions.getFileID() + ".pdf";
        File customDir = new File(StoragePaths.pdfsDir);
        // pdfsDir is created on every version, though it is the storage directory only below
        // Android 11.
        AppUtils.ensureDirectory(customDir);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator;
        }
        else {
            storageDir = StoragePaths.pdfsDir;
        }

        // Built on every call but used only when the file has to be downloaded.
        downloadUrl = ApiUrlBuilder.buildUrl(getActivity(), AttachmentUrl.buildDownloadUrl(instructions.getFileID()),"");
        pdfFile = new File(storageDir, fileName);

        // A file of at least 5 KB counts as already downloaded
        if (pdfFile.exists() && pdfFile.length() / 1024 >= 5) {
            // Integer division: a 5119-byte file gives 4 and triggers a fresh download, while 5120
            // bytes gives 5 and is decrypted.
            try {
                // The whole file is decrypted in memory and handed to the viewer as bytes, so the
                // copy on disk stays encrypted.
                binding.pdfView.fromBytes(AesFileDecryptor.decryptFile(cryptoKeyBase + cryptoKeySuffix, pdfFile))
                        .enableSwipe(true)
                        .onRender(new OnRenderListener() {
                            @Override
                            public void onInitiallyRendered(int count, float width, float height) {
                                // Fitting waits for the first render, when page sizes are known.
                                binding.pdfView.fitToWidth();
                            }
                        })
                        .load();

            } catch (GeneralSecurityException | IOException e) {
                e.printStackTrace();
                // The unreadable file is dropped, so the next visit downloads it again.
                pdfFile.delete();
                AppUtils.showColoredSnackbar(getActivity(), "فایل باز نشد، دوباره تلاش کنید", R.color.redColor, R.color.whiteColor);
            }
        } else {
            // Downloads into storageDir under fileName, the same path the cache check looked at,
            // and shows progress on start or resume.
            PRDownloader.download(downloadUrl, storageDir, fileName).build().setOnStartOrResumeListener(new Listeners.OnStartOrResumeListener() {
                @Override
                public void onStartOrResume() {
                    binding.progressBar.setVisibility(View.VISIBLE);
                }
            }).setOnPauseListener(new Listeners.OnPauseListener() {
                @Override
                public void onPause() {

                }
            }).setOnCancelListener(new Listeners.OnCancelListener() {
                @Override
                public void onCancel() {
                }
            }).setOnProgressListener(new Listeners.OnProgressListener() {
                @Override
                public void onProgress(Listeners.Progress progress) {

                }
            }).start(new Listeners.OnDownloadListener() {
                @Override
                public void onDownloadComplete() {
                    binding.progressBar.setVisibility(View.GONE);
                    // Rebuilds the same path that the download just wrote to.
                    pdfFile = new File(storageDir, fileName);
                    try {
                        // Same decryption as the cached branch. On failure the file is deleted, so
                        // the next visit downloads it again.
                        binding.pdfView.fromBytes(AesFileDecryptor.decryptFile(cryptoKeyBase + cryptoKeySuffix, pdfFile))
                                .enableSwipe(true)
                                .onRender(new OnRenderListener() {
                                    @Override
                                    public void onInitiallyRendered(int count, float width, float height) {
                                        binding.pdfView.fitToWidth();
                                    }
                                })
                                .load();

                    } catch (GeneralSecurityException | IOException e) {
                        e.printStackTrace();
                        pdfFile.delete();
                        AppUtils.showColoredSnackbar(getActivity(), "فایل باز نشد، دوباره تلاش کنید", R.color.redColor, R.color.whiteColor);
                    }
                }

                @Override
                public void onError(Listeners.Error error) {
                    binding.progressBar.setVisibility(View.GONE);
                    // The toast shows only whether the failure was a connection error, as the text
                    // true or false.
                    Toast.makeText(getActivity(), "" + error.isConnectionError(), Toast.LENGTH_SHORT).show();

                }
            });
        }
    }

    @Override
    public void onPlanClick(Plan plan) {
        Intent purchase = new Intent(getActivity(), FactorActivity.class);
        // Plan is cast to Parcelable, so it must implement it or the cast throws
        // ClassCastException.
        purchase.putExtra("plan", (Parcelable) plan);
        startActivityForResult(purchase, AppConstants.REQUEST_CODE_PROFILE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(getActivity(), R.layout.activity_learning_pdf);

        // The instruction must be passed under "e_ins". If it is null, the getTag call below
        // throws.
        instructions = getIntent().getParcelableExtra("e_ins");
        // Decryption key: shared secret plus the first 8 characters of the tag
        cryptoKeyBase = AppConstants.secretKey;
        // The tag needs at least 8 characters, or substring throws
        // StringIndexOutOfBoundsException.
        cryptoKeySuffix = instructions.getTag().substring(0, 8);
        // Purchase state alone decides between the readable PDF and the VIP preview with plans.
        if(instructions.isPurchased()) {
            binding.linearVip.setVisibility(View.GONE);
            binding.pdfView.setVisibility(View.VISIBLE);
            // Asks for read and write storage under request code 3652; the outcome is handled by
            // onPermissionGranted or onPermissionDenied.
            super.requestPermissionsWithCheck(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3652);
        }
        else {
            binding.linearVip.setVisibility(View.VISIBLE);
            binding.pdfView.setVisibility(View.GONE);
            requestPremiumPlans(instructions.getTag());
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        // The adapter starts empty, and onPlansLoaded appends plans to it.
        planAdapter = new PlanAdapter(getActivity(), new ArrayList<Plan>());
        planAdapter.setOnPlanClickListener(this);
        binding.txtHeader.setText(instructions.getName());
        binding.preview.setText(instructions.getPreview());
        binding.plans.setAdapter(planAdapter);
        binding.plans.setLayoutManager(layoutManager);

        bindClickListeners();
    }
}
