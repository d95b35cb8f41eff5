/*
 * Queues outgoing push messages for a PushService and decides, for each one, whether to send it
 * now, answer it from cache or hold it until the service can send. Callers hand over the service
 * through attachService, which flushes the queue on a background executor when the web socket is
 * open and otherwise schedules RebindJob, whose only work is a local broadcast of
 * rebindServiceKey. enqueueMessage and the deprecated enqueue methods share two lists:
 * pendingRequests holds waiting messages, and blockedResends drops a repeat of the same key and
 * code inside its time window. When an ApiHelperListener is set, it is told about fallback,
 * blocking and expiry.
 */
package ir.belmeto.imectlibs.BELMETO_ANDROID_SDK.Sdk.Helper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.Trigger;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.CacheItem;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.Request;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.StorageType;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.PushService;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.storage2.ObjectCache;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.storage.NameResolver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

public class ApiHelper {
    /**
     * Action of the local broadcast sent by RebindJob; receivers must listen for this exact
     * string.
     */
    public static String rebindServiceKey = "_need_to_rebind_service_key_";
    /**
     * Held weakly so the helper does not keep the context alive; get() returns null once the
     * context is collected, and the cache lookups and broadcasts then receive that null.
     */
    private WeakReference<Context> contextRef;
    /**
     * Messages held while no open socket exists. attachService sends and clears them, and the
     * enqueue paths drop expired entries and older entries with the same key and code.
     */
    private ArrayList<PushMessage> pendingRequests;
    /**
     * One record per accepted enqueue, keyed by key and code, that makes a repeat within the
     * record's window return early.
     */
    private ArrayList<BlockedResend> blockedResends;
    /**
     * Divided by 1000 for the rebind job, so Trigger.executionWindow receives 5 and 10.
     */
    private long retryDelayMillis = 5000;

    private FirebaseJobDispatcher jobDispatcher;
    private Job rebindJob;
    private Job serviceStartJob;
    /**
     * Optional; every use checks for null, so without a listener the events are simply not
     * reported.
     */
    private ApiHelperListener callback;
    private String logTag = "ApiHelperLogInfo";
    private PushService pushService;

    public PushService getPushService() {
        return pushService;
    }

    /**
     * Always returns true and reads no state.
     */
    public synchronized boolean isReady() {
        return true;
    }

    public ApiHelper(Context context) {
        this.contextRef = new WeakReference<>(context);
        this.pendingRequests = new ArrayList<>();
        this.blockedResends = new ArrayList<>();

        // The dispatcher and rebind job are built once here; scheduleServiceStart later replaces
        // the dispatcher but keeps this job object.
        jobDispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(context));
        // With retryDelayMillis at 5000 the window runs from 5 to 10 seconds;
        // setReplaceCurrent(false) keeps an already scheduled job with the same tag rather than
        // replacing it.
        rebindJob = jobDispatcher.newJobBuilder()
                .setService(RebindJob.class)
                .setTrigger(Trigger.executionWindow((int) (retryDelayMillis / 1000), (int) ((retryDelayMillis / 1000) * 2)))
                .setReplaceCurrent(false)
                .setConstraints(2)
                .setTag("RebindNeedJob")
                .build();

    }

    /**
     * Synchronized like cacheRequest, its only caller, so cache reads on one helper run one at a
     * time.
     */
    private synchronized CacheItem requestData(String place, String key, boolean fileStorage) {
        return ObjectCache.load(place, key, contextRef.get(), fileStorage, false);
    }

    /**
     * Uses the iterator's remove so entries can be dropped during the walk; each expired message
     * is reported through onExpired before removal. Example: a message built at time t with the
     * default 20-second timeout is removed on the first pass at or after t plus 20000 ms.
     */
    private void removeExpired(ArrayList<PushMessage> messages) {
        Iterator<PushMessage> iterator = messages.iterator();
        while (iterator.hasNext()) {
            PushMessage ps = iterator.next();
            if (ps.getExpiresAt() <= System.currentTimeMillis()) {
                if (this.callback != null)
                    this.callback.onExpired(ps.getTarget(), ps.getKey(), ps.getCode());
                iterator.remove();
            }
        }
    }

    /**
     * Cancels every job this dispatcher scheduled, rebind and service start alike, and returns
     * this for chaining.
     */
    private ApiHelper cancelPendingJobs() {
        if (this.jobDispatcher != null) {
            this.jobDispatcher.cancelAll();
        }
        return this;
    }

    public void purgeExpired() {
        removeExpired(pendingRequests);
    }

    /**
     * Order matters: pending jobs are cancelled first, the service is stored, and expired messages
     * and blocks are dropped before the flush so stale entries are not sent.
     */
    public void attachService(final PushService service) {
        cancelPendingJobs();
        this.pushService = service;
        removeExpired(pendingRequests);
        BlockedResend.removeExpired(blockedResends);
        if (this.pushService != null && this.pushService.isWebSocketOpen()) {
            for (final PushMessage m : pendingRequests) {
                if (m != null && m.getTarget() != null) {
                    // Each send runs on AsyncTask's default executor, off the calling thread; the
                    // runnable keeps its own reference to m, so the clear below does not affect
                    // it.
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            // With a response and a storage type, the message goes through
                            // sendOrCache using the response's millis; otherwise sendMessage
                            // is called with 1.
                            if (m.getResponse() != null && m.getStorageType() != null)
                                pushService.sendOrCache(m.getTarget(), m.getResponse().getMillis(), m.getStorageType());
                            else
                                pushService.sendMessage(m.getTarget(), 1);
                        }
                    });
                }
            }
            // Entries with a null target were skipped above and are discarded here without being
            // sent.
            pendingRequests.clear();
        } else {
            // Both events fire, fallback first, whenever the service is null or its socket is
            // closed.
            if (this.callback != null) {
                this.callback.onFallback();
                this.callback.onBlocked();
            }
            // The jobs were cancelled above, so a rebind is scheduled to flush the queue later.
            scheduleRebind();
        }
    }

    /**
     * The block check runs first: a second call with the same key and code inside the first call's
     * priority window returns without sending or queuing. Otherwise a block is recorded even if
     * the message ends up only queued.
     */
    public void enqueueMessage(final PushMessage message) {
        if (BlockedResend.isBlocked(this.blockedResends, message.getKey(), message.getCode())) {
            Log.i(this.logTag, "Resend Blocked Enabled For :  " + message.getCode());
            return;
        } else {
            this.blockedResends.add(new BlockedResend(message.getCode(), message.getKey(), message.getPriority()));
        }
        // With an open socket the message is sent at once and never enters pendingRequests.
        if (this.pushService != null && this.pushService.isWebSocketOpen()) {

            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    if (message.getResponse() != null && message.getStorageType() != null)
                        pushService.sendOrCache(message.getTarget(), message.getResponse().getMillis(), message.getStorageType());
                    else
                        pushService.sendMessage(message.getTarget(), 1);
                }
            });
        } else if (message.getResponse() != null && message.isCancelled() && !cacheRequest(message.getTarget(), message.getResponse().getMillis(), message.getStorageType())) {
            // Reached only when the message has a response, is cancelled, and cacheRequest found
            // no cache item or threw; cacheRequest runs only after the first two checks pass and
            // may broadcast cached data. Here the message is queued without a rebind or pruning.
            this.pendingRequests.add(message);
        } else {
            // Every other closed-socket case reports blocked, schedules the rebind job, then
            // prunes the queue before appending.
            if (this.callback != null) this.callback.onBlocked();
            jobDispatcher.mustSchedule(rebindJob);
            // Expired entries are reported and removed; an unexpired entry with the same key and
            // code is removed silently, so only the newest message for that pair stays. Example: a
            // queue holding key "a", code 7 keeps one entry, the new one, after another "a"/7
            // arrives.
            Iterator<PushMessage> iterator = pendingRequests.iterator();
            while (iterator.hasNext()) {
                PushMessage ps = iterator.next();
                if (ps.getExpiresAt() <= System.currentTimeMillis()) {
                    if (this.callback != null)
                        this.callback.onExpired(ps.getTarget(), ps.getKey(), ps.getCode());
                    iterator.remove();
                } else if (ps.getKey() != null && ps.getKey().equals(message.getKey()) && ps.getCode() == message.getCode()) {
                    iterator.remove();
                }
            }
            this.pendingRequests.add(message);
        }
    }

    /**
     * Same flow as enqueueMessage without a response or cache path: with an open socket it always
     * uses sendMessage with 1, and the queued PushMessage takes priority as its timeout, so its
     * expiry matches its block window.
     */
    @Deprecated
    public void enqueueWithDelay(DelayOption priority, final String key, final int code, final String target) {
        if (BlockedResend.isBlocked(this.blockedResends, key, code)) return;
        this.blockedResends.add(new BlockedResend(code, key, priority));
        if (this.pushService != null && this.pushService.isWebSocketOpen()) {
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    pushService.sendMessage(target, 1);
                }
            });
        } else {
            if (this.callback != null) this.callback.onBlocked();
            jobDispatcher.mustSchedule(rebindJob);
            Iterator<PushMessage> iterator = pendingRequests.iterator();
            while (iterator.hasNext()) {
                PushMessage ps = iterator.next();
                if (ps.getExpiresAt() <= System.currentTimeMillis()) {
                    if (this.callback != null)
                        this.callback.onExpired(ps.getTarget(), ps.getKey(), ps.getCode());
                    iterator.remove();
                } else if (ps.getKey() != null && ps.getKey().equals(key) && ps.getCode() == code) {
                    iterator.remove();
                }
            }
            this.pendingRequests.add(new PushMessage().withTarget(target).withCode(code).withKey(key).withTimeout(priority));
        }
    }

    /**
     * The code is the current time in milliseconds modulo 10000, from 0 to 9999, with an empty
     * key; a clock reading ending in 1234567 gives 4567. The value repeats every 10 seconds, so a
     * later call can land on a code still blocked.
     */
    @Deprecated
    public void sendMessage(final String target) {
        sendWithCode("", (int) (System.currentTimeMillis() % 10000), target);
    }

    /**
     * Routes through enqueueWithDelay with DelayOption.One_Min as both the block window and the
     * queued message's timeout.
     */
    @Deprecated
    public void sendWithCode(String key, final int code, final String target) {
        enqueueWithDelay(DelayOption.One_Min, key, code, target);
    }

    /**
     * Starts a new session: drops the queued requests and the resend blocks of the last one.
     */
    public void resetSession() {
        pendingRequests.clear();
        blockedResends.clear();
    }

    /**
     * Does nothing unless the socket is open; the token is refreshed before the login is sent.
     */
    public void rebindService() {
        if (getPushService() != null && getPushService().isWebSocketOpen()) {
            getPushService().refreshToken();
            getPushService().sendLogin();
        }
    }

    /**
     * Returns true when a cache item exists for the request, even one with a null value, and false
     * for storage types other than FILE and ConstFile or on any exception. data must be non-null,
     * since the character replacement runs before the try.
     */
    public synchronized boolean cacheRequest(String data, long ttl, StorageType storageType) {

        ObjectMapper mapper = new ObjectMapper();

        // normalise Arabic yeh and kaf to their Persian forms
        String farsi = data.replace('\u064a', '\u06cc').replace('\u0643', '\u06a9');
        CacheItem cacheItems = null;
        try {

            // The timestamp is zeroed before hashing so two requests differing only in ts get the
            // same name-based UUID and so the same cache key.
            Request request = mapper.readValue(farsi, Request.class);
            request.setTs(0);
            UUID uid = UUID.nameUUIDFromBytes(mapper.writeValueAsString(request).getBytes());
            String storName = NameResolver.getUuid(this.contextRef.get(), uid.toString());

            // The storage type's name prefixes the resolved name, keeping FILE and ConstFile
            // entries for one request apart; the place is the request's from value joined with its
            // function.
            String name = storageType.toString() + storName;


            // The fileStorage flag passed to the lookup is true only for FILE.
            if (storageType.equals(StorageType.FILE)) {
                cacheItems = requestData(request.getFrom() + request.getFunction(), name, true);
            } else if (storageType.equals(StorageType.ConstFile)) {
                cacheItems = requestData(request.getFrom() + request.getFunction(), name, false);
            }

            // A cached value is delivered as a local broadcast whose action is the item's tag,
            // under the extra "data"; an item with a null value is not broadcast.
            if (cacheItems != null && cacheItems.getValue() != null) {
                Intent intent = new Intent(cacheItems.getTag());
                intent.putExtra("data", cacheItems.getValue());
                LocalBroadcastManager.getInstance(contextRef.get()).sendBroadcast(intent);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        return cacheItems != null;
    }

    /**
     * Returns this for chaining; passing null turns off all listener events.
     */
    public ApiHelper setCallback(ApiHelperListener callback) {
        this.callback = callback;
        return this;
    }

    public void scheduleServiceStart(Context context) {
        // Replaces the dispatcher after calling cancelAll() on the old one, then schedules
        // ServiceStartJob and also starts PushService directly.
        this.jobDispatcher.cancelAll();
        this.jobDispatcher = null;
        this.jobDispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(context));
        // setReplaceCurrent(true) replaces an already scheduled job with the same tag, restarting
        // its 5 to 10 second window.
        serviceStartJob = jobDispatcher.newJobBuilder()
                .setService(ServiceStartJob.class)
                .setTrigger(Trigger.executionWindow(5, 10)).setReplaceCurrent(true)
                .setConstraints(2)
                .setTag("startServiceJob")
                .build();
        jobDispatcher.mustSchedule(serviceStartJob);
        // Any exception from startService is swallowed, so the scheduled job remains the other way
        // the service gets started.
        try {
            context.getApplicationContext().startService(new Intent(context.getApplicationContext(), PushService.class));
        } catch (Exception ignore) {
        }
    }

    /**
     * Schedules the job built in the constructor on the current dispatcher and returns this.
     */
    public ApiHelper scheduleRebind() {
        jobDispatcher.mustSchedule(this.rebindJob);
        return this;
    }
}
