/*
 * Shows a poll whose items the user rates, with a free-text comment, and sends the answers over
 * the app's websocket SDK. onCreate enqueues a getPollItems request, and every reply comes back
 * through onDataReceived, which sends successes to handlePollResponse and failures to showError by
 * action name. The top rating bar and the per-item bars feed each other: a user change on the top
 * bar sets every item, and an item change pushes the average back through setRating. Submit stays
 * inert until a poll has been received; its answerPoll reply opens a dialog whose confirm button
 * closes the activity.
 */
package com.valrevex.imech.Application.Comment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valrevex.App;
import com.valrevex.imech.BindingHelper;
import com.valrevex.imech.MessageDialog;
import com.valrevex.imech.R;
import com.valrevex.imech.Models.ServerModel.Functions.IMechFunctions;
import com.valrevex.imech.Models.ServerModel.Models.IMechModel;
import com.valrevex.imech.Models.ServerModel.Models.Poll;
import com.valrevex.imech.databinding.RatingFormBinding;
import com.valrevex.imech.libs.ProgBar;
import com.valrevex.imech.statics.AppUtils;
import com.valrevex.imech.statics.ServerConfig;

import app.net.callback.ListCallback;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Helper.PushMessage;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Helper.SerializePolicy;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.QueryBuilder;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.Response;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.ResponseMsg;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.activity.BaseActivity;

import java.util.ArrayList;

public class CommentActivity extends BaseActivity implements PollItemAdapter.RatingChangeListener {
    PollItemAdapter adapter;
    RatingFormBinding binding;
    ProgBar progressBar;
    private Poll poll;
    /**
     * Written only by socketReceiver, true while the last broadcast carried the connected value.
     */
    private boolean socketConnected;
    /**
     * Taken from the received poll and given to the adapter, which makes every item bar read-only
     * when it is true.
     */
    private boolean voted;

    /**
     * this.poll and this.adapter are set only once the getPollItems response has been handled, so
     * submit does nothing until a poll has arrived. The items are the adapter's live list, with
     * whatever rates the user has set.
     */
    private IMechModel createPollModel() {
        IMechModel iMechModel = new IMechModel();
        Poll poll = new Poll();
        poll.setID(this.poll.getID());
        poll.setPollItems(this.adapter.getItems());
        poll.setComment(readComment());
        iMechModel.setPoll(poll);
        return iMechModel;
    }

    private String readComment() {
        // An empty field is sent as an empty comment; nothing here requires text.
        return this.binding.input.getText().toString();
    }

    private void requestPollItems() {
        this.progressBar.show();
        QueryBuilder queryBuilder = new QueryBuilder();
        PushMessage pushMessage = new PushMessage();
        // The request carries an empty QueryBuilder and the filter action, so the reply can be
        // routed back to this activity's onDataReceived.
        pushMessage.withTarget(new IMechModel().serializeConfig(SerializePolicy.DisableAll).createWebsocketRequest(IMechFunctions.getPollItems, getFilterAction(), queryBuilder, ServerConfig.secretKey));
        pushMessage.withKey(getFilterAction());
        pushMessage.withCode(124);
        // Queued rather than sent; the result is not returned here but arrives later as a
        // websocket reply.
        App.getSdk().enqueueMessage(pushMessage);
    }

    private void setClickListeners() {
        this.binding.photoIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Only user-driven changes (fromUser) are spread to every item. The average pushed back from the
        // adapter through setRating is a programmatic change, so it updates this bar without being
        // spread again.
        this.binding.rtbPoint.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                binding.myExpandableLayout.expand();
                // Before the poll items arrive there is no adapter to spread the value to.
                if (fromUser && adapter != null) {
                    adapter.setAllRates(rating);
                }
            }
        });
        this.binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (poll == null) return;
                submitPoll(createPollModel());
            }
        });
    }

    private void showError(String action, Response response, ArrayList<IMechModel> models) {
        this.progressBar.hide();
        ArrayList<ResponseMsg> message = response.getMessage();
        // Only the first message's user text is shown, in a red snackbar; action and models are
        // not used.
        AppUtils.showColoredSnackbar(getActivity(), message.get(0).getUmsg(), R.color.redColor, R.color.whiteColor);
    }

    /**
     * Unlike the item request, this goes through sendMessage with SerializePolicy.AllowAll.
     */
    private void submitPoll(IMechModel iMechModel) {
        this.progressBar.show();
        App.getSdk().sendMessage(iMechModel.serializeConfig(SerializePolicy.AllowAll).createWebsocketRequest(IMechFunctions.answerPoll, getFilterAction(), new QueryBuilder(), ServerConfig.secretKey));
    }

    @Override
    protected boolean canBindService() {
        return false;
    }

    private void handlePollResponse(String action, Response response, ArrayList<IMechModel> models) {
        this.progressBar.hide();
        // Actions are matched by the enum's string form, so each reply takes at most one of the
        // two branches.
        if (action.equals(IMechFunctions.getPollItems.toString())) {
            // An empty or poll-less reply leaves poll and adapter null, so the submit button keeps
            // doing nothing.
            if (models == null || models.size() <= 0 || models.get(0).getPoll() == null) {
                return;
            }
            this.voted = models.get(0).getPoll().isVoted();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            // The adapter starts empty and the listener is set before items are added, so each
            // insert is announced and later item changes report their average.
            this.adapter = new PollItemAdapter(this.voted, new ArrayList<>());
            this.adapter.setListener(this);
            this.binding.rvTask.setLayoutManager(linearLayoutManager);
            this.binding.rvTask.setAdapter(this.adapter);
            this.adapter.addItems(models.get(0).getPoll().getPollItems());
            // Assigned last; from here on the submit button builds and sends the answer.
            this.poll = models.get(0).getPoll();
            return;
        }
        // A successful answerPoll shows a one-button dialog with a fixed message.
        if (action.equals(IMechFunctions.answerPoll.toString())) {
            new MessageDialog(getActivity()).setButtonType(MessageDialog.ButtonType.one_button)
                    .setMessage("با موفقیت ثبت شد!")
                    .setDialogListener(new MessageDialog.DialogListener() {
                @Override
                public void onCancel() {
                    BindingHelper.prepare(this);
                }

                @Override
                public void onConfirm() {
                    // Confirming closes this screen; cancelling leaves it open.
                    finish();
                }
            }).show();
        }
    }

    @Override
    protected void onDataReceived(String data) {
        super.onDataReceived(data);
        // A fresh IMechModel parses the raw text and calls exactly one of the two callbacks.
        new IMechModel().setEventListener(new ListCallback<IMechModel>() {
            @Override
            public void onFailure(String action, Response response, ArrayList<IMechModel> models) {
                showError(action, response, models);
            }

            @Override
            public void onSuccess(String action, Response response, ArrayList<IMechModel> models) {
                handlePollResponse(action, response, models);
            }
        }).parseWebSocketResponse(data);
    }

    public void registerSocketReceiver() {
        // Hears local broadcasts with this action; it is registered in onCreate and removed in
        // onDestroy.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.socketReceiver, new IntentFilter("_Hpec_WebSocketEvent_Action"));
    }

    @Override
    public void setRating(float rating) {
        this.binding.rtbPoint.setRating(rating);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so the receiver does not outlive the activity.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.socketReceiver);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding and progress bar must exist before the next calls, since requestPollItems
        // shows the progress bar and setClickListeners uses the binding.
        this.binding = DataBindingUtil.setContentView(getActivity(), R.layout.activity_comment);
        this.progressBar = findViewById(R.id.myProgBar);
        registerSocketReceiver();
        requestPollItems();
        setClickListeners();
    }

    BroadcastReceiver socketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as 0, so any value other than 1 counts as disconnected.
            if (intent.getIntExtra("_Hpec_WebSocketEvent_", 0) == 1) {
                socketConnected = true;
            } else {
                socketConnected = false;
            }
        }
    };
}
