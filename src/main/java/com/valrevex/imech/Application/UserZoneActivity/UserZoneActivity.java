/*
 * Shows the signed-in user's header and links, and fetches the profile from the server each time
 * the screen resumes. onResume queues a GetProfile request. onDataReceived takes the reply, keeps
 * the person and the shared credit, and fills the header. The person field links the two paths:
 * each link hands it to the next screen once it has arrived.
 */
package com.valrevex.imech.Application.UserZoneActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.valrevex.App;
import com.valrevex.imech.Application.Comment.CommentActivity;
import com.valrevex.imech.Application.Invite.Activity.InviteFriendActivity;
import com.valrevex.imech.Application.Profile.MyProfileActivity;
import com.valrevex.imech.Application.Vip.VipSubscriptionActivity;
import com.valrevex.imech.Application.Wallet.WalletActivity;
import com.valrevex.imech.Models.ServerModel.Functions.PersonModelFunctions;
import com.valrevex.imech.Models.ServerModel.Models.PersonModel;
import com.valrevex.imech.R;
import com.valrevex.imech.databinding.ProfileLayoutBinding;
import com.valrevex.imech.statics.AppConstants;
import com.valrevex.imech.statics.AppUtils;
import com.valrevex.imech.statics.ServerConfig;

import app.net.callback.ListCallback;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Helper.PushMessage;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Helper.SerializePolicy;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.QueryBuilder;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.Response;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.activity.BaseActivity;

import java.util.ArrayList;

/**
 * The user zone: the profile header (name, credit, app version) and the ways to the profile,
 * wallet, premium plans, invite and rating screens.
 */
public class UserZoneActivity extends BaseActivity {
    private ProfileLayoutBinding binding;
    /**
     * Null until the first GetProfile reply. Links tapped before then open their screens without
     * the profile extra.
     */
    private PersonModel person;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_zone);
        binding.versionTV.setText(AppUtils.getAppVersionName(this));
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each link reads person when tapped, not when set up, so it always passes the latest
        // profile received.
        opens(binding.linearContainerProfile, MyProfileActivity.class);
        opens(binding.txtCredit, WalletActivity.class);
        opens(binding.linearContainerOperation, VipSubscriptionActivity.class);
        opens(binding.linearContainerAboutUs, InviteFriendActivity.class);
        opens(binding.img2, CommentActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, not only at creation, so the name and credit refresh after
        // returning from the wallet or profile screens. The query carries no filter.
        App.getSdk().enqueueMessage(new PushMessage().withCode(130).withTarget(new PersonModel().serializeConfig(SerializePolicy.DisableAll)
                .createWebsocketRequest(PersonModelFunctions.GetProfile, getFilterAction(), new QueryBuilder(), ServerConfig.secretKey)));
    }

    private void opens(View view, final Class<?> screen) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserZoneActivity.this, screen);
                if (person != null) intent.putExtra(AppConstants.mainProfileKey, (Parcelable) person);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDataReceived(String data) {
        super.onDataReceived(data);
        new PersonModel().setEventListener(new ListCallback<PersonModel>() {
            @Override
            public void onSuccess(String function, Response response, ArrayList<PersonModel> models) {
                // Replies for other functions, and empty lists, are ignored, and the header and
                // person stay as they were.
                if (!function.equals(PersonModelFunctions.GetProfile.toString()) || models.isEmpty()) return;
                person = models.get(0);
                // userCredit is static state that other screens can read. It is updated before the
                // header text is set.
                AppConstants.userCredit = person.getProfile().getCredit();
                binding.txtProfileName.setText(person.getProfile().getName() + " " + person.getProfile().getFamily());
                // The credit is turned into text and grouped, so 2500000 shows as 2,500,000,
                // followed by the currency word.
                binding.txtCredit.setText(AppUtils.formatThousands(person.getProfile().getCredit() + "") + " ریال");
            }

            @Override
            public void onFailure(String function, Response response, ArrayList<PersonModel> models) {
            }
        }).parseWebSocketResponse(data);
    }
}
