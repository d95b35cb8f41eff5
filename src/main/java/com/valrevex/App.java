/*
 * Sets up process-wide state when the application starts. It keeps a weak reference to the
 * application context and one shared ApiHelper, fills AppPreferences with ServerConfig values when
 * they are unset, and binds to PushService. This state lives in static fields, and the static
 * methods call contextRef.get() with no null check, so onCreate must run before any of them.
 * rebindService does the binding: it schedules the service start, drops any previous
 * ServiceConnection, binds a new one and has the sdk schedule its next rebind. It runs once from
 * onCreate, again on each local broadcast for ApiHelper.rebindServiceKey, and from
 * SdkCallback.onBlocked when the sdk reports ready.
 */
package com.valrevex;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;

import com.valrevex.imech.statics.ServerConfig;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Helper.ApiHelper;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Helper.ApiHelperListener;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.PushService;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.storage2.AppPreferences;
import ir.belmeto.imectlibs.BELMETO_StatisticsReport.CrashReporter;

import vendor.core.startup.StartupInitializer;
import vendor.session.SessionTracker;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class App extends Application {
    private interface ReconnectTask {
        void run();
    }

    /**
     * Set in onCreate. The static methods and callbacks below read it through get() with no null
     * check.
     */
    private static WeakReference<Context> contextRef;
    private static volatile ApiHelper sdk;

    private static volatile ServiceConnection serviceConnection;
    private static volatile BroadcastReceiver rebindReceiver;

    /**
     * Handles ApiHelper events. onBlocked may run the reconnect task, onExpired is passed on as a
     * local broadcast, and onFallback does nothing.
     */
    private static class SdkCallback implements ApiHelperListener {
        private final ReconnectTask callback;

        SdkCallback(ReconnectTask callback) {
            this.callback = callback;
        }

        @Override
        public void onFallback() {

        }
        /**
         * Both the purge and the reconnect are skipped when sdk is null or isReady() is false.
         */
        @Override
        public void onBlocked() {
            try {
                if (sdk != null && sdk.isReady()) {
                    sdk.purgeExpired();
                    if (callback != null) {
                        callback.run();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExpired(String msg, String id, int crypt) {
            // The event is broadcast inside this process with the ApiHelper class name as the
            // action. id goes under "From", msg under "req" and the int crypt under "id".
            Intent intent = new Intent(ApiHelper.class.getName());
            intent.putExtra("From", id);
            intent.putExtra("req", msg);
            intent.putExtra("id", crypt);
            LocalBroadcastManager.getInstance(contextRef.get()).sendBroadcast(intent);
        }
    }

    /**
     * The steps run in a fixed order. The start is scheduled, the old connection is unbound, a new
     * one is bound, and only then does the sdk field schedule the next rebind.
     */
    protected static void rebindService() throws Exception {
        try{
            getSdk().scheduleServiceStart(contextRef.get());
        }catch (IllegalStateException e){
            // ignored
        }
        // If unbinding fails, the failure is reported as a warning and the field keeps its value
        // until it is overwritten just below.
        if (serviceConnection != null){
            try {
                contextRef.get().unbindService(serviceConnection);
                Log.w("RebindJobTag", "Connection Unbind in App");
                serviceConnection = null;
            }catch (Exception e){
                new CrashReporter(contextRef.get()).reportWarning(e);
            }
        }
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, final IBinder binder) {
                if (sdk != null) {
                    // new Handler() uses the current thread's Looper. ServiceConnection callbacks
                    // arrive on the main thread, so the attach runs there 2000 ms later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sdk.attachService(((PushService.LocalBinder) binder).getService());
                            Log.w("RebindJobTag", "Connected");

                        }
                    }, 2000);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                if (sdk != null) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sdk.attachService(null);
                            Log.w("RebindJobTag", "DisConnected");
                        }
                    }, 2000);
                }
            }
        };
        // No BIND_AUTO_CREATE flag is passed, so binding alone does not create the service.
        // onServiceConnected fires once the service is running.
        contextRef.get().bindService(PushService.getConnectIntent(contextRef.get().
                        getApplicationContext()), serviceConnection, Context.BIND_IMPORTANT
        );
        // Reads the field directly rather than through getSdk, so it needs the assignment made in
        // onCreate.
        sdk.scheduleRebind();
    }

    /**
     * Returns the shared instance when it is set. Otherwise it builds a new ApiHelper with the
     * same reconnect callback but does not store it, so each such call gets a different instance.
     */
    public static ApiHelper getSdk() {
        return sdk == null ? new ApiHelper(contextRef.get()).setCallback(new SdkCallback(new ReconnectTask() {
            @Override
            public void run() {
                try {
                    rebindService();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        })) : sdk;
    }


    private void registerNotifications() {
        AppPreferences.setNotificationReplyTo("ytq.ir.NotificationService");
        AppPreferences.saveNotificationActions(this, new HashMap<>());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first, because rebindService and the SdkCallback methods read contextRef.
        App.contextRef = new WeakReference<>(this);
        StartupInitializer.init(this);
        // Assigned before the first rebindService call, since that call ends with
        // sdk.scheduleRebind().
        App.sdk = new ApiHelper(this).setCallback(new SdkCallback(new ReconnectTask() {
            @Override
            public void run() {
                try {
                    rebindService();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));
        // An empty stored WebSocket URL leads to full initialization with ServerConfig.wsUrl.
        // Otherwise the stored URL is kept and only the package name and key are passed.
        if (AppPreferences.getWebSocketUrl(this).equals(""))
            AppPreferences.initialize(this, "com.valrevex.imech", ServerConfig.wsUrl, ServerConfig.secretKey);
        else
            AppPreferences.initializeForApp(this, "com.valrevex.imech", ServerConfig.secretKey);
        if (AppPreferences.getImageServerUrl(this).equals(""))
            AppPreferences.setImageServerUrl(this, ServerConfig.imageServerUrl);

        registerNotifications();
        try {
            rebindService();
        } catch (Exception e) {
            e.printStackTrace();
        }
        rebindReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    rebindService();
                    Log.w("RebindJobTag", "Rebind Receiver in App");
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.w("RebindJobTag", "Error to binding Service in App");
                }
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(rebindReceiver, new IntentFilter(ApiHelper.rebindServiceKey));
        SessionTracker.start(this);
    }

    @Override
    public void onTerminate()
    {
        super.onTerminate();
        SessionTracker.stop();
    }
}
