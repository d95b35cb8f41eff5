/*
 * Base activity that, on creation, marks its window secure, registers a local receiver for its own
 * resolved action, starts and binds PushService, and installs CrashReporter as the default
 * uncaught-exception handler. Subclasses react through the empty hooks onDataReceived,
 * onParseError and onPushServiceConnected/Disconnected, and can refuse binding by overriding
 * canBindService. The bound service is held in a static field, so every instance reads the
 * reference from the latest connection. The parse-error receiver lives only between onResume and
 * onPause, while data receivers and the binding last until onDestroy.
 */
package ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.PushService;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.storage.NameResolver;
import ir.belmeto.imectlibs.BELMETO_StatisticsReport.CrashReporter;

import java.util.ArrayList;

public class BaseActivity extends AppCompatActivity {
    /**
     * Set to false before each new binding and to true once the connection callback fires; the
     * disconnect callback leaves it unchanged.
     */
    private boolean bound = false;
    private BroadcastReceiver parseErrorReceiver;
    private ServiceConnection serviceConnection;
    /**
     * Static, so it is shared by all activities built on this class; a disconnect on any
     * connection clears it for all of them.
     */
    private static PushService pushService;
    /**
     * Holds receivers added by registerFilteredReceiver; it is created in onCreate, so registering
     * before that hits a null list.
     */
    private ArrayList<BroadcastReceiver> receivers;

    protected boolean canBindService() {
        return true;
    }    //method that in override of that you can make your activity bindable or not to push service

    private void handleBroadcast(Context context, Intent intent, String data) {
        onDataReceived(intent.getStringExtra("data"));
    }

    private void registerParseErrorReceiver() {
        parseErrorReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onParseError();
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(parseErrorReceiver, new IntentFilter("ExceptionInParseJson"));
    }

    protected void onParseError() {
    }   //method that you can override that and do whatever you want if we have error in json in our message

    protected Activity getActivity() {
        return this;
    }

    protected void onPushServiceConnected(ComponentName className, IBinder service) {
    }

    protected void onPushServiceDisconnected(ComponentName className) {
    }

    protected void onDataReceived(String data) {
    }

    /**
     * Starts the service first so it keeps running apart from this binding, drops any earlier
     * connection, then binds with a fresh ServiceConnection; an error while unbinding the old one
     * is reported as a warning and does not stop the new bind.
     */
    protected void bindPushService() {
        if (!canBindService())
            return;
        Intent service = PushService.getConnectIntent(this);
        startService(service);
        bound = false;
        if (serviceConnection != null) {
            try {
                unbindService(serviceConnection);
            } catch (Exception ex) {
                new CrashReporter(this).reportWarning(ex);
            }
        }
        serviceConnection = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName className, IBinder service) {
                BaseActivity.this.bound = true;
                // The binder is cast to PushService.LocalBinder, so binding only works when the
                // service hands back that type.
                BaseActivity.pushService = ((PushService.LocalBinder) service).getService();
                BaseActivity.this.onPushServiceConnected(className, service);
            }

            @Override
            public void onServiceDisconnected(ComponentName className) {
                BaseActivity.pushService = null;
                BaseActivity.this.onPushServiceDisconnected(className);
            }
        };
        bindService(PushService.getConnectIntent(getApplicationContext()), serviceConnection, BIND_IMPORTANT);
    }

    protected void registerFilteredReceiver(IntentFilter filter) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String data = intent.getStringExtra("data");
                handleBroadcast(context, intent, data);
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
        receivers.add(receiver);
    }

    protected String getFilterAction() {
        return NameResolver.getName(this, getClass().getName());
    }   //method for using receiver filtering action

    protected PushService getPushService() {
        return pushService;
    }

    /**
     * True only when a service reference is held and its WebSocket reports open; a bound service
     * with a closed socket counts as not bound.
     */
    protected boolean isPushServiceBound() {
        return pushService != null && pushService.isWebSocketOpen();
    }

    /**
     * Errors are swallowed per receiver, so one failure does not stop the rest; the list itself is
     * not cleared.
     */
    public void unregisterReceivers() {
        for (BroadcastReceiver receiver : receivers) {
            try {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
            } catch (Exception ex) {
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //prevent screenshots and showing app content on 'recent apps'
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Must come before registerFilteredReceiver, which adds to this list.
        receivers = new ArrayList<>();
        registerFilteredReceiver(new IntentFilter(getFilterAction()));  //for general data receiving
        bindPushService();
        Thread.setDefaultUncaughtExceptionHandler(new CrashReporter(this));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Throws when nothing was bound, for example when canBindService returned false; the
            // exception is ignored.
            unbindService(serviceConnection);
        } catch (Exception ex) {
        }
        unregisterReceivers();
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(parseErrorReceiver);
        } catch (Exception ex) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerParseErrorReceiver();
    }
}
