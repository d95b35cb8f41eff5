/*
 * Runs the main screen, which has three list tabs (calculators, eGroups, tGroups) in a swipeable
 * pager kept in step with a bottom navigation bar. It also loads the user profile and sets up an
 * app-updater dialog. Each list is requested by queuing a websocket PushMessage through
 * App.getSdk() with a page size of 20 and a start index. Replies arrive later as raw text in
 * onDataReceived, which gives the same text to a PersonModel parser and to an IMechModel parser.
 * Their callbacks route by action name to the profile and list handlers, which fill the fragments,
 * show empty states or open the plan sheet.
 */
package com.valrevex.imech.Application.Main.Activity;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.Fragment;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valrevex.App;
import com.valrevex.imech.Application.Computing.BearingSearchActivity;
import com.valrevex.imech.Application.Computing.LiComputingActivity;
import com.valrevex.imech.Application.Computing.PWeightComputingActivity;
import com.valrevex.imech.Application.Factor.FactorActivity;
import com.valrevex.imech.Application.ProductActivity.PlanAdapter;
import com.valrevex.imech.Application.StarterActivities.StartActivity;
import com.valrevex.imech.Application.TableLearnigComputing.TableLearningComputingActivity;
import com.valrevex.imech.Application.UserZoneActivity.UserZoneActivity;
import com.valrevex.imech.Application.adapters.PagerFragmentAdapter;
import com.valrevex.imech.Application.fragments.ComputingFragment;
import com.valrevex.imech.Application.fragments.LearningFragment;
import com.valrevex.imech.Application.fragments.TablesFragment;
import com.valrevex.imech.Models.ServerModel.Functions.IMechFunctions;
import com.valrevex.imech.Models.ServerModel.Functions.PersonModelFunctions;
import com.valrevex.imech.Models.ServerModel.Models.Calculator;
import com.valrevex.imech.Models.ServerModel.Models.IMechModel;
import com.valrevex.imech.Models.ServerModel.Models.PersonModel;
import com.valrevex.imech.Models.ServerModel.Models.Plan;
import com.valrevex.imech.Models.ServerModel.Models.TGroup;
import com.valrevex.imech.R;
import com.viksaa.sssplash.lib.Static.ConstFont;
import com.valrevex.imech.databinding.MainActivityBinding;
import com.valrevex.imech.databinding.RecyclerViewBinding;
import com.valrevex.imech.libs.AppUpdater;
import com.valrevex.imech.libs.ProgBar;
import com.valrevex.imech.statics.AppConstants;
import com.valrevex.imech.statics.AppUtils;
import com.valrevex.imech.statics.PermissionActivity;
import com.valrevex.imech.statics.ServerConfig;

import app.net.callback.ListCallback;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Helper.PushMessage;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Helper.SerializePolicy;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.QueryBuilder;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.Response;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.ResponseMsg;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.TimeSpan;

import java.util.ArrayList;

/**
 * Acts as the single listener for the plan adapter and all three tab fragments, so refresh,
 * load-more and item clicks from any tab come back here.
 */
public class MainActivity extends PermissionActivity implements PlanAdapter.OnPlanClickListener, TablesFragment.TablesListener, LearningFragment.LearningListener, ComputingFragment.ComputingListener {
    /**
     * Assigned in onCreate, and every view is reached through it, so nothing that touches a view
     * may run before onCreate.
     */
    MainActivityBinding binding;
    /**
     * Holds the fragments in the order calculators, eGroups, tGroups, and pager positions and
     * bottom-navigation indexes both follow this order.
     */
    private ArrayList<Fragment> fragments;
    private PagerFragmentAdapter pagerAdapter;
    /**
     * Created in onCreate and used again in onPermissionGranted to show the update dialog once
     * storage access is granted.
     */
    private AppUpdater appInitializer;
    /**
     * Holds the last websocket event: true only when the event extra was exactly 1.
     */
    private boolean webSocketConnected;
    /**
     * Set from the first model of a GetProfile reply.
     */
    private PersonModel person;
    private LearningFragment eGroupsFragment;
    private ComputingFragment calculatorsFragment;
    private TablesFragment tGroupsFragment;
    /**
     * Shown when each request starts and hidden by each reply or failure, with no count of pending
     * requests, so the first of several replies hides it.
     */
    private ProgBar progBar;
    /**
     * Shared by every plan sheet; each premium-plans reply clears it and fills it again.
     */
    private PlanAdapter planAdapter;
    private BottomSheetDialog planSheet;

    /**
     * Registered in onCreate for the local "sendAction" broadcast and unregistered in onDestroy.
     */
    private BroadcastReceiver notifyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getStringExtra("notifyAction");
        }
    };
    private ArrayList<AHBottomNavigationItem> bottomNavItems = new ArrayList<>();


    /**
     * The event extra defaults to 0, so a missing extra counts as disconnected; for example 1
     * gives true, while 2 or no extra gives false.
     */
    BroadcastReceiver webSocketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getIntExtra("_Hpec_WebSocketEvent_", 0) == 1) {
                webSocketConnected = true;

            } else {
                webSocketConnected = false;
            }
        }
    };
    /**
     * Requests one page of up to 20 calculators starting at start; refresh passes 0. The reply
     * comes back through onDataReceived and is matched by the getCalculators action name, not by
     * code 126.
     */
    private void loadCalculators(int start) {
        progBar.show();
        QueryBuilder qb = new QueryBuilder();
        qb.setLimit(20);
        qb.setIndex(start);
        PushMessage pm = new PushMessage();
        pm.withTarget(new IMechModel().serializeConfig(SerializePolicy.DisableAll)
                .createWebsocketRequest(IMechFunctions.getCalculators, getFilterAction(), qb, ServerConfig.defaultOptions));
        pm.withCode(126);
        pm.withFileResponse(TimeSpan.ONE_WEEK);
        App.getSdk().enqueueMessage(pm);
    }

    /**
     * Same request shape as loadCalculators for eGroups with code 123; start comes from the
     * fragment's lastPosition on load-more or is 0 on refresh.
     */
    private void loadEGroups(int start) {
        progBar.show();
        QueryBuilder qb = new QueryBuilder();
        qb.setLimit(20);
        qb.setIndex(start);
        PushMessage pm = new PushMessage();
        pm.withTarget(new IMechModel().serializeConfig(SerializePolicy.DisableAll)
                .createWebsocketRequest(IMechFunctions.getEGroups, getFilterAction(), qb, ServerConfig.defaultOptions));
        pm.withCode(123);
        pm.withFileResponse(TimeSpan.ONE_WEEK);
        App.getSdk().enqueueMessage(pm);
    }

    /**
     * Unlike the list loaders, this sends an empty QueryBuilder with no limit or index, keys the
     * message by the filter action and sets no file response.
     */
    private void loadProfile() {
        progBar.show();
        PushMessage pm = new PushMessage();
        pm.withTarget(new PersonModel().serializeConfig(SerializePolicy.DisableAll)
                .createWebsocketRequest(PersonModelFunctions.GetProfile, getFilterAction(), new QueryBuilder(), ServerConfig.defaultOptions));
        pm.withKey(getFilterAction());
        pm.withCode(130);
        App.getSdk().enqueueMessage(pm);
    }

    /**
     * Requests a page of up to 20 tGroups with code 121; start is passed to setIndex unchanged.
     */
    private void loadTGroups(int start) {
        progBar.show();
        QueryBuilder qb = new QueryBuilder();
        qb.setLimit(20);
        qb.setIndex(start);
        PushMessage pm = new PushMessage();
        pm.withTarget(new IMechModel().serializeConfig(SerializePolicy.DisableAll)
                .createWebsocketRequest(IMechFunctions.getTGroups, getFilterAction(), qb, ServerConfig.defaultOptions));
        pm.withCode(121);
        pm.withFileResponse(TimeSpan.ONE_WEEK);
        App.getSdk().enqueueMessage(pm);
    }

    /**
     * Uses LocalBroadcastManager, so only in-process broadcasts with the "sendAction" action reach
     * the receiver.
     */
    private void registerNotifyReceiver() {
        LocalBroadcastManager.getInstance(this).registerReceiver(notifyReceiver, new IntentFilter("sendAction"));
    }

    /**
     * Builds the pager and the bottom bar and wires each to drive the other. Fragments must be
     * added to the list before the adapter is built, and the listeners must be set before any
     * reply can reach the fragments.
     */
    private void setupTabs() {
        // The list is created only when it is still null.
        if (fragments == null) fragments = new ArrayList<>();
        calculatorsFragment = ComputingFragment.newInstance();
        eGroupsFragment = LearningFragment.newInstance();
        tGroupsFragment = TablesFragment.newInstance();
        tGroupsFragment.setListener(this);
        eGroupsFragment.setListener(this);
        calculatorsFragment.setListener(this);
        fragments.add(calculatorsFragment);
        fragments.add(eGroupsFragment);
        fragments.add(tGroupsFragment);
        pagerAdapter = new PagerFragmentAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setPagingEnabled(true);
        binding.viewPager.setAdapter(pagerAdapter);
        // With three fragments, 3 - 1 = 2, so the screen opens on the tGroups tab.
        binding.viewPager.setCurrentItem((fragments.size() - 1));
        // A limit equal to the page count (3) keeps every page alive, so each fragment keeps its
        // view while another tab is shown.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        // bind bottom navigation
        AHBottomNavigationItem tab1 = new AHBottomNavigationItem("محاسبه گر", R.drawable.ruler128g);
        AHBottomNavigationItem tab2 = new AHBottomNavigationItem("آموزش", R.drawable.file128g);
        AHBottomNavigationItem tab3 = new AHBottomNavigationItem("جداول", R.drawable.menu128g);
        binding.bottomNavigation.setAccentColor(getResources().getColor(R.color.colorPrimaryDark));
        bottomNavItems = new ArrayList<>();
        bottomNavItems.add(tab1);
        bottomNavItems.add(tab2);
        bottomNavItems.add(tab3);
        binding.bottomNavigation.addItems(bottomNavItems);
        binding.bottomNavigation.setInactiveColor(ContextCompat.getColor(getActivity(), R.color.darkGray));
        binding.bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        binding.bottomNavigation.setTitleTypeface(ConstFont.typeface(getActivity()));
        // Uses the same index 2 as the pager so both start on the same tab.
        binding.bottomNavigation.setCurrentItem((fragments.size() - 1));
        // Passes the tapped index straight to the pager and returns true so the bar accepts the
        // selection.
        binding.bottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                binding.viewPager.setCurrentItem(position);
                return true;
            }
        });
        // Syncs in the other direction: a swipe to a page selects the tab with the same index.
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageSelected(int arg0) {
                binding.bottomNavigation.setCurrentItem(arg0);
            }
        });
    }

    /**
     * A tap opens UserZoneActivity with no extras.
     */
    private void setupUserZoneButton() {
        binding.imgUserZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent account = new Intent(getActivity(), UserZoneActivity.class);
                startActivity(account);
            }
        });
    }

    /**
     * Serves as the failure callback for every IMechModel action, not just eGroups. It reads only
     * the first message, so a failure reply is expected to carry at least one, and shows that
     * message's user text in a red snackbar.
     */
    private void onEGroupsError( String action, Response resp,
                                ArrayList<IMechModel> models) {
        progBar.hide();
        ResponseMsg msg = resp.getMessage().get(0);
        AppUtils.showColoredSnackbar(getActivity(), msg.getUmsg(), R.color.redColor, R.color.whiteColor);
    }
    private void onProfileError( String action, Response resp,
                                ArrayList<PersonModel> models) {
        progBar.hide();
        ResponseMsg msg = resp.getMessage().get(0);
        AppUtils.showColoredSnackbar(getActivity(), msg.getUmsg(), R.color.redColor, R.color.whiteColor);
    }


    /**
     * Stores the profile both in the person field and in the static AppConstants userId and
     * userCredit, which are shared across the whole process.
     */
    private void onProfileLoaded( String action, Response resp,
                                 ArrayList<PersonModel> models) {
        progBar.hide();
        // The profile parser sees every incoming message, so the action check lets only GetProfile
        // replies through.
        if (action.equals(PersonModelFunctions.GetProfile.toString())) {
            if (models != null && models.size() > 0) {

                person = models.get(0);
                AppConstants.userId = models.get(0).getProfile().getID();
                AppConstants.userCredit = models.get(0).getProfile().getCredit();
            }
        }
    }

    /**
     * Each block below is a separate if on the action name, so a reply affects only the tab or
     * sheet whose action it names. Rows are appended with addGroups or addCalculators, so
     * load-more pages add up, and refresh clears the fragment before it requests page 0.
     */
    private void onModelResponse( String action, Response resp,
                                 ArrayList<IMechModel> models) {

        progBar.hide();
        if (action.equals(IMechFunctions.getTGroups.toString())) {
            // hideRefreshing runs on every response for this tab, including an empty one, so a
            // pull-to-refresh or load-more spinner never stays on.
            tGroupsFragment.hideRefreshing();
            // A reply counts as data only when there is a first model and its tGroups list is
            // non-null and non-empty.
            if (models != null && models.size() > 0 && models.get(0).getTGroups() != null && models.get(0).getTGroups().size() > 0) {
                tGroupsFragment.showList();
                tGroupsFragment.addGroups(models.get(0).getTGroups());
            } else {
                // An empty page shows the empty state only if the fragment holds nothing; for
                // example, a second page that returns no rows while 20 are shown keeps those 20 on
                // screen.
                if (tGroupsFragment.getGroupCount() == 0) {
                    tGroupsFragment.showEmpty();
                } else tGroupsFragment.showList();
            }
        }
        if (action.equals(IMechFunctions.getEGroups.toString())) {
            eGroupsFragment.hideRefreshing();
            if (models != null && models.size() > 0 && models.get(0).getEGroups() != null && models.get(0).getEGroups().size() > 0) {
                eGroupsFragment.showList();
                eGroupsFragment.addGroups(models.get(0).getEGroups());
            } else {
                if (eGroupsFragment.getGroupCount() == 0) {
                    eGroupsFragment.showEmpty();
                } else eGroupsFragment.showList();
            }
        }
        if (action.equals(IMechFunctions.getCalculators.toString())) {
            calculatorsFragment.hideRefreshing();
            if (models != null && models.size() > 0 && models.get(0).getCalculators() != null && models.get(0).getCalculators().size() > 0) {
                calculatorsFragment.showList();
                calculatorsFragment.addCalculators(models.get(0).getCalculators());
            } else {
                if (calculatorsFragment.getCalculatorCount() == 0) {
                    calculatorsFragment.showEmpty();
                } else calculatorsFragment.showList();
            }
        }
        // Plans have no progress or empty state here: an empty or missing list leaves the current
        // sheet alone, and a non-empty one replaces the adapter rows and opens a new sheet.
        if (action.equals(IMechFunctions.getPremiumPlans.toString())) {
            if (models != null && models.size() > 0 && models.get(0).getPlans() != null && models.get(0).getPlans().size() > 0) {
                planAdapter.clearPlans();
                planAdapter.addPlans(models.get(0).getPlans());
                planSheet = createPlanSheet();
                planSheet.show();
            }
        }
    }

    /**
     * Builds a new cancelable sheet whose RecyclerView uses the shared planAdapter. Clearing
     * FLAG_DIM_BEHIND leaves the screen behind undimmed.
     */
    private BottomSheetDialog createPlanSheet() {
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        RecyclerViewBinding sheetBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.bottom_sheet_with_rcl_ii, null, false);
        View view = sheetBinding.getRoot();
        dialog.setCancelable(true);
        if (dialog.getWindow() != null) {
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        sheetBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        sheetBinding.recyclerView.setAdapter(planAdapter);
        dialog.setContentView(view);
        // Converts 500 dp to pixels for the current screen; for example, a density of 2.0 gives
        // 1000 px.
        int pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 500, getResources().getDisplayMetrics());
        // The view has a parent only after setContentView, which is why that call comes first. The
        // parent is the container whose behavior sets the peek height.
        BottomSheetBehavior.from((View) view.getParent()).setPeekHeight(pixels);
        return dialog;
    }

    @Override
    protected boolean canBindService() {
        return false;
    }

    /**
     * Calls the base class first, then gives the same raw text to both parsers. The action checks
     * in the handlers decide which handler reacts to a given message.
     */
    @Override
    protected void onDataReceived(String data) {
        super.onDataReceived(data);
        new PersonModel().setEventListener(new ListCallback<PersonModel>() {
            @Override
            public void onSuccess(String action, Response response, ArrayList<PersonModel> models) {
                onProfileLoaded(action, response, models);
            }

            @Override
            public void onFailure(String action, Response response, ArrayList<PersonModel> models) {
                onProfileError(action, response, models);
            }
        }).parseWebSocketResponse(data);
        new IMechModel().setEventListener(new ListCallback<IMechModel>() {
            @Override
            public void onSuccess(String action, Response response, ArrayList<IMechModel> models) {
                onModelResponse(action, response, models);
            }

            @Override
            public void onFailure(String action, Response response, ArrayList<IMechModel> models) {
                onEGroupsError(action, response, models);
            }
        }).parseWebSocketResponse(data);
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        if (requestCode == AppConstants.REQUEST_CODE_MAIN) {

        }
    }

    /**
     * Only the update-download request is handled; other request codes are ignored.
     */
    @Override
    public void onPermissionGranted(int requestCode) {
        // storage permission granted for the update download
        if (requestCode == 3652) {
            appInitializer.createInformDialog().show();
        }
    }
    /**
     * The cast requires Plan to be Parcelable. FactorActivity is started for a result under
     * REQUEST_CODE_PAYMENT.
     */
    @Override
    public void onPlanClick(Plan plan) {
        Intent purchase = new Intent(getActivity(), FactorActivity.class);
        purchase.putExtra("plan", (Parcelable) plan);
        startActivityForResult(purchase, AppConstants.REQUEST_CODE_PAYMENT);
    }

    /**
     * Clears the list before reloading from 0, because the reply appends rows and would otherwise
     * stack them on top of the old ones.
     */
    @Override
    public void onRefreshCalculators() {
        calculatorsFragment.clearCalculators();
        loadCalculators(0);
    }

    /**
     * Passes the fragment's lastPosition through unchanged as the start index of the next page.
     */
    @Override
    public void onLoadMoreTGroups(int lastPosition) {
        loadTGroups(lastPosition);
    }

    @Override
    public void onLoadMoreEGroups(int lastPosition) {
        loadEGroups(lastPosition);
    }
    @Override
    public void onRefreshTGroups() {
        tGroupsFragment.clearGroups();
        loadTGroups(0);
    }
    @Override
    public void onRefreshEGroups() {
        eGroupsFragment.clearGroups();
        loadEGroups(0);
    }
    /**
     * Only a group with children opens the detail screen; a childless group gets an info snackbar
     * instead.
     */
    @Override
    public void onTGroupClick(TGroup group) {
        if (group.getChildCount() > 0) {
            Intent lCalculate = new Intent(getActivity(), TableLearningComputingActivity.class);
            lCalculate.putExtra("tgroup", (Parcelable) group);
            // which_frag is 1 here and 2 in onEGroupClick. Both clicks open the same activity
            // with the same group.
            lCalculate.putExtra("which_frag",1);
            startActivity(lCalculate);
        } else AppUtils.showStatusSnackbar(getActivity(), "به زودی....", AppConstants.StatusType.info).show();
    }
    /**
     * Unlike onTGroupClick, this opens the screen without checking the child count.
     */
    @Override
    public void onEGroupClick(TGroup group) {
        Intent lCalculate = new Intent(getActivity(), TableLearningComputingActivity.class);
        lCalculate.putExtra("tgroup", (Parcelable) group);
        lCalculate.putExtra("which_frag",2);
        startActivity(lCalculate);
    }
    /**
     * Dispatches on the exact, case-sensitive kind string, so getKind() must not be null.
     * "Materials" opens its screen with no extra, and any other kind gets an info snackbar.
     */
    @Override
    public void onCalculatorClick(Calculator cfg) {
        Intent calculator;
        if (cfg.getKind().equals("Static_Li")) {
            calculator = new Intent(getActivity(), LiComputingActivity.class);
            calculator.putExtra("calc", (Parcelable) cfg);
            startActivity(calculator);
        } else if (cfg.getKind().equals("SearchableTGroup")) {
            calculator = new Intent(getActivity(), BearingSearchActivity.class);
            calculator.putExtra("calc", (Parcelable) cfg);
            startActivity(calculator);
        } else if (cfg.getKind().equals("Materials")) {
            calculator = new Intent(getActivity(), PWeightComputingActivity.class);
            startActivity(calculator);
        } else {
            AppUtils.showStatusSnackbar(getActivity(), "به زودی", AppConstants.StatusType.info).show();
        }
    }

    /**
     * Order matters here: the binding comes before progBar and setupTabs, which use views; the
     * fragments exist before any load, because replies call into them. The three list loads run
     * last, each starting at index 0.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(getActivity(), R.layout.activity_main);
        progBar = findViewById(R.id.myProgBar);
        registerNotifyReceiver();
        setupTabs();
        loadProfile();
        // Starts empty and is filled by a premium-plans reply; this activity handles its clicks.
        planAdapter = new PlanAdapter(getActivity(), new ArrayList<>());
        planAdapter.setOnPlanClickListener(this);
        // Sets up the updater's callbacks: confirming asks for storage access, declining closes
        // the screen, and a server change saves the new URLs and restarts from StartActivity.
        appInitializer = new AppUpdater(getActivity())
                .setFileNamePrefix("iMech_V")
                .setDescription("vendor.example")
                .setListener(new AppUpdater.UpdateListener() {
                    @Override
                    public void onUpdateConfirmed(int version) {
                        // The request code 3652 must match the check in onPermissionGranted.
                        requestPermissionsWithCheck(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3652);
                    }

                    @Override
                    public void onUpdateDenied() {
                        // Declining the update closes this activity.
                        finish();
                    }

                    @Override
                    public void onServerChanged(int version, String mainServer, String fileServer) {
                        // Both URLs are stored under "UserInfo" before the restart, so the restarted
                        // flow reads the new servers.
                        getActivity().getSharedPreferences("UserInfo", MODE_PRIVATE).edit().putString("webSocketUrl", mainServer).apply();
                        getActivity().getSharedPreferences("UserInfo", MODE_PRIVATE).edit().putString("ImageServerUrl",fileServer).apply();
                        // These flags clear the current task, so StartActivity becomes the only
                        // activity left and starts with the saved server URLs.
                        Intent main = new Intent(getActivity(), StartActivity.class);
                        // The websocket is reset only when the push service is bound.
                        if (isPushServiceBound()){
                           getPushService().resetWebSocket();
                            AppUtils.showStatusSnackbar(getActivity(), "سرور با موفقیت تغییر یافت", AppConstants.StatusType.success);
                        }
                        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NO_ANIMATION
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(main);
                    }

                });
       setupUserZoneButton();
        loadTGroups(0);
        loadEGroups(0);
        loadCalculators(0);
    }

    /**
     * Unregistering pairs with registerNotifyReceiver, so the activity stops getting local
     * broadcasts after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both receivers are unregistered from the same LocalBroadcastManager instance that
        // registerNotifyReceiver uses.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notifyReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(webSocketReceiver);
    }

}
