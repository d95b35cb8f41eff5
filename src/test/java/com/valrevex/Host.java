/*
 * Stands in for the Android system inside Robolectric tests. A test calls step, runUntil or tap,
 * and each round feeds queued service starts to real service instances, fires alarms that are due
 * and advances the main looper. PushService gets special handling: one live ServiceController is
 * held in push and recreated after the service stops itself, and bound connections are told of
 * each new binder or of its loss. install must run before the app's own startup, and end clears
 * everything at teardown.
 */
package com.valrevex;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.PushService;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.storage2.AppPreferences;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * Does for the app what Android does and Robolectric leaves out: binds PushService to its live
 * instance, destroys it when it stops itself and creates a new one on the next start, runs every
 * service that is started, fires alarms when they fall due, and ends the app when the test ends.
 */
public class Host {
    /**
     * Set once by install; every shadow lookup below goes through it.
     */
    static Application app;
    /**
     * The running PushService, or null between its self-stop and the next start that creates
     * another.
     */
    static ServiceController<PushService> push;
    /**
     * Increases with every start of any service, so each startCommand gets a new id.
     */
    private static int startId;

    static void install(Application application) {
        app = application;
        // As on Android, unbinding does not report the service as disconnected.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        // Connected at once, so a bind made before a restart is never handed the old instance.
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true);
        // A PushService exists before the app binds, so the first bind is served at once.
        create();
    }

    /**
     * As Android ends the app's process: its PushService is destroyed, which closes an open socket,
     * and what it started or set to run later is dropped, so no test's app talks into the next.
     */
    static void end() {
        // Null when PushService had stopped and no start came since.
        if (push != null) push.destroy();
        push = null;
        // Queued starts are discarded so they cannot run in a later test's step.
        shadowOf(app).clearStartedServices();
        ((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).cancelAll();
    }

    /** Android creates a new PushService when one is started and none runs; the bindings reach it. */
    private static void create() {
        // Only created here; run calls startCommand when a start intent arrives.
        push = Robolectric.buildService(PushService.class).create();
        // The binder comes from this instance, so connections always receive the live service's
        // binder.
        IBinder binder = push.get().onBind(null);
        // Lifts the block that destroyIfStopped puts on binding the connect action, so bindService
        // for it succeeds again.
        shadowOf(InstrumentationRegistry.getInstrumentation()).getUnbindableActions().remove(PushService.getConnectIntent(app).getAction());
        // Later bindService calls for PushService receive this component name and binder.
        shadowOf(app).setComponentNameAndServiceForBindService(name(), binder);
        // Iterates over a copy because a callback may bind or unbind and change the list. Existing
        // connections learn of the new binder.
        for (ServiceConnection connection : new ArrayList<>(shadowOf(app).getBoundServiceConnections())) connection.onServiceConnected(name(), binder);
    }

    /**
     * The app binds without BIND_AUTO_CREATE, so a PushService that stopped itself is destroyed and
     * its bindings are told; a bind waits until the next start creates a new one.
     */
    private static void destroyIfStopped() {
        // Does nothing unless the current instance called stopSelf.
        if (push == null || !shadowOf(push.get()).isStoppedBySelf()) return;
        push.destroy();
        push = null;
        // From here on, binding the connect action fails until create runs.
        shadowOf(InstrumentationRegistry.getInstrumentation()).getUnbindableActions().add(PushService.getConnectIntent(app).getAction());
        // Again a copy, since onServiceDisconnected may change the bound connections.
        for (ServiceConnection connection : new ArrayList<>(shadowOf(app).getBoundServiceConnections())) connection.onServiceDisconnected(name());
    }

    private static ComponentName name() {
        return new ComponentName(app, PushService.class);
    }

    /** Clicks the view as a finger would: only a view that is shown and has a size can be touched. */
    public static void tap(View view) {
        // One step first, so views laid out by pending main-looper work have their size.
        step();
        // The AssertionError fails the test and names the view.
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) throw new AssertionError("a finger can't touch " + view);
        view.performClick();
    }

    /** Waits until App's helper holds PushService with its socket open and logged in. */
    public static void awaitConnected() throws InterruptedException {
        // All three must hold at once: the helper holds a PushService, its socket is open, and a
        // login token is stored; the wait gives up after 20 s.
        if (!runUntil(() -> App.getSdk().getPushService() != null && App.getSdk().getPushService().isWebSocketOpen()
                && !AppPreferences.getToken(app).isEmpty(), 20000)) {
            throw new AssertionError("the app did not connect to the backend");
        }
    }

    /** Runs the main looper, started services and due alarms until done() or the timeout. */
    public static boolean runUntil(BooleanSupplier done, long timeoutMillis) throws InterruptedException {
        // The deadline is in wall time. The 20 ms sleep between rounds gives real time to work
        // done off the main looper.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            step();
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        // One last check after the deadline, so a condition met during the final sleep still
        // counts.
        return done.getAsBoolean();
    }

    /**
     * One round: started services (a PushService that stopped itself destroyed first), due alarms,
     * then 20 ms of the main looper's clock.
     */
    public static void step() {
        Intent intent;
        // Checked before and after each start. A PushService that stopped itself, in the previous
        // round or in the start just run, is gone before the next start, which then creates a
        // fresh one.
        destroyIfStopped();
        // Loops until the queue is empty, including starts made by the services just run.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            run(intent);
            destroyIfStopped();
        }
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            // RTC alarms compare against wall time and the others against SystemClock, which moves
            // with Robolectric's looper clock. For example, an elapsed-time alarm at 5000 fires on
            // the first step where elapsedRealtime is at least 5000.
            boolean wallClock = alarm.type == AlarmManager.RTC || alarm.type == AlarmManager.RTC_WAKEUP;
            long now = wallClock ? System.currentTimeMillis() : SystemClock.elapsedRealtime();
            if (alarm.triggerAtTime <= now) alarms.fireAlarm(alarm);
        }
        // Advances the paused main-looper clock by 20 ms and runs anything due in that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    @SuppressWarnings("unchecked")
    private static void run(Intent intent) {
        // Intents without a component are skipped.
        if (intent.getComponent() == null) return;
        if (intent.getComponent().getClassName().equals(PushService.class.getName())) {
            // Starting a stopped PushService first creates a new one, which also reconnects the
            // waiting bindings.
            if (push == null) create();
            // Further starts reach the one live instance, as a running service receives them.
            push.withIntent(intent).startCommand(0, ++startId);
            return;
        }
        try {
            // Any other service gets a new instance for each start, built from the class name,
            // created and started once.
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(type, intent).create().startCommand(0, ++startId);
        } catch (ClassNotFoundException e) {
            // A component that names an unknown class is a setup error, so it fails loudly.
            throw new IllegalStateException(e);
        }
    }
}
