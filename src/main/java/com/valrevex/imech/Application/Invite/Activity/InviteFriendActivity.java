/*
 * Lets the user invite friends by sharing a fixed download message through an app they pick from a
 * three-column grid. onCreate binds the layout, stores the download link in apkUrl and registers
 * this activity as the click listener of ShareAppsAdapter. onAppClick then builds the message
 * around that link and passes it, with the chosen app, to AppUtils.shareTextVia.
 */
package com.valrevex.imech.Application.Invite.Activity;

import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevex.imech.R;
import com.valrevex.imech.databinding.ListBaseBinding;
import com.valrevex.imech.statics.AppUtils;
import com.valrevex.imech.Application.share.ShareAppsAdapter;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.activity.BaseActivity;

public class InviteFriendActivity extends BaseActivity implements ShareAppsAdapter.AppClickListener {

    private ListBaseBinding binding;
    private String apkUrl;
    private ShareAppsAdapter adapter;
    private ResolveInfo shareInfo;

    private void bindCloseListener() {
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back image closes this screen and returns to the caller.
                finish();
            }
        });
    }

    @Override
    protected boolean canBindService() {
        return false;
    }

    @Override
    public void onAppClick(ResolveInfo appInfo) {
        // The message ends with apkUrl, which onCreate sets before the adapter can deliver any
        // click.
        String msg = "سلام دوست من،\n" +
                "با استفاده از نرم افزار IMech می تونی اطلاعات دقیق قطعات رو داشته باشی\n\n" +
                "دانلود IMech\n\n"+apkUrl;
        // The chosen app is kept in shareInfo and is also the target handed to the share helper.
        shareInfo = appInfo;
        AppUtils.shareTextVia(getActivity(), msg, shareInfo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invite_friend);
        bindCloseListener();
        apkUrl = "http://app-downloads.example/download/app.apk";
        adapter= new ShareAppsAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        adapter.setAppClickListener(this);
        // Three columns, scrolling vertically, with items laid out in normal order.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
    }
}
