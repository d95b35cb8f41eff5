/*
 * Keeps one WebSocket open to the server URL stored in AppPreferences, sends JSON requests over it
 * and rebroadcasts each answer in-process under the intent action named by its reply_to field.
 * Control enters through onStartCommand, whose actions come from the static intent helpers and
 * lead to connect, login, shutdown or restart checks. A lost connection, an idle socket or missing
 * network stops the service, which is brought back by AlarmManager alarms or Firebase
 * JobDispatcher jobs. Outgoing messages wait in pendingMessages until the server accepts the
 * login, and sendOrCache can answer from a memory or file cache keyed by a hash of the request.
 * Shared state is guarded by the instance lock because the socket listener callbacks run on the
 * library's threads.
 */
package ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.neovisionaries.ws.client.WebSocketState;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.Trigger;
import com.valrevex.imech.Notify.NotificationHelper;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.CacheItem;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.DebugLog;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.GetterNamingStrategy;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.NotificationModel;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.QueryBuilder;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.Request;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.Response;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.StorageType;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Jobs.PingService;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Jobs.PushServiceRestartJob;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.storage.MessageStore;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.storage.NameResolver;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.storage2.AppPreferences;
import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.storage2.ObjectCache;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.storage2.UsageStats;
import ir.belmeto.imectlibs.BELMETO_APP_MODELS.LoginModel;

import java.io.IOException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class PushService extends Service {

    private static final String TAG = PushService.class.getCanonicalName();
    /**
     * Set true on every start command and false on shutdown, destroy or task removal; being
     * static, it reflects whichever instance changed it last.
     */
    public static boolean isRunning;
    private Handler handler = new Handler();
    /**
     * Held in one field so that handler.removeCallbacks in resetWebSocket and onDestroy cancels
     * the same ping that ping() posted.
     */
    private Runnable runnable = this::ping;
    private final int sendLimit = 500;
    /**
     * Counts answers with status 1003. Values 0 to 5 pass the check, so the first six such answers
     * each call refreshToken and the seventh clears the session; nothing in this class resets it.
     */
    private int restartAttempts = 0;
    /**
     * Time of the last received text frame, or of a login with an empty ACK. ping() treats more
     * than 30 seconds without activity as a dead connection; it starts at 0, so a ping before any
     * activity restarts the service.
     */
    private long lastActivityTime = 0;
    private boolean tokenPending = false;
    private boolean pendingReconnect = false;
    private final long defaultDelay = 10000;
    /**
     * Reset to defaultDelay on disconnect and capped at 25000 by its setter; in this class it is
     * read only for the ping log line.
     */
    private long pingInterval = 10000;
    private Job pingJob;
    private Job restartJob;
    private Job stopRestartJob;
    private FirebaseJobDispatcher pingDispatcher;
    private FirebaseJobDispatcher restartDispatcher;
    private FirebaseJobDispatcher stopDispatcher;
    private WebSocket webSocket;
    /**
     * Messages held until the socket is open and the login has been accepted; onTextMessage sends
     * and clears them under the instance lock.
     */
    private ArrayList<String> pendingMessages = new ArrayList<>();
    private String pingJobTag = "BelmetoPingJoTask";
    private String restartJobTag = "BelmetoRestartJoTask";
    /**
     * Requests sent by sendOrCache, waiting for or holding their answers. Memory items stay until
     * findMemoryMessage finds them expired; file-backed items leave once their answer is saved.
     */
    private ArrayList<CacheItem> cachedMessages = new ArrayList<>();
    private boolean networkAvailable = false;
    /**
     * connecting and closing stop connect() from opening a second socket while one is being opened
     * or shut; onDisconnected clears both.
     */
    private boolean connecting = false;
    private boolean closing = false;
    /**
     * Read from shared preferences on each start command; when true the frame callbacks dump
     * payloads to DebugLog.
     */
    private boolean loggingEnabled = false;
    /**
     * Nulled in onDestroy and recreated on the next start command.
     */
    private IBinder binder = new LocalBinder();

    /**
     * Lets a client bound in the same process call the service's public methods directly.
     */
    public class LocalBinder extends Binder {
        public PushService getService() {
            return PushService.this;
        }
    }

    /**
     * Connection timeout in milliseconds, passed to WebSocketFactory.createSocket.
     */
    private final int connectTimeout = 10000;
    /**
     * True once the server has accepted a login with status 200, or once a token refresh or an
     * ACK-less login has been issued. While it is false, sendMessage queues non-ping messages and
     * starts a login.
     */
    private boolean loginSent = false;
    /**
     * Delay in milliseconds between a successful connect and the identity alarm.
     */
    private final long alarmDelay = 200;

    /**
     * Opens a socket only when the network is up and no socket exists or is being opened or
     * closed; in every other case it does nothing. The connect itself is handed to ConnectTask,
     * whose listener turns a failure into a service restart.
     */
    private synchronized void connect() {

        /* Check connectivity */
        updateNetworkState();

        // Without network any socket is closed and the service stops; nothing here schedules a
        // restart, and onDestroy schedules the stop-restart job.
        if (!isNetworkAvailable()) {
            if (!hasNoWebSocket()) closeWebSocket(1001);
            Log.i(TAG, "No Network Detected");
            stopSelf();
            return;
        }

        /* Connect to WebSocket address */
        if (hasNoWebSocket() && !isWebSocketActive() && !isConnecting() && !isClosing()) {
            try {
                String webSocketUrl = AppPreferences.getWebSocketUrl(this);

                WebSocketFactory factory = new WebSocketFactory();
                // Only the socket object is created here; the connection is made when ConnectTask
                // runs it below.
                setWebSocket(factory.createSocket(webSocketUrl, connectTimeout));
                // Extensions are cleared first so that permessage-deflate is the only one offered
                // in the handshake.
                getWebSocket().clearExtensions();
                // A connection that ends without a close frame is then treated as closed rather
                // than as an error.
                getWebSocket().setMissingCloseFrameAllowed(true);
                getWebSocket().addExtension("permessage-deflate");

                getWebSocket().addListener(new WebSocketAdapter() {

                    @Override
                    public void onConnected(WebSocket webSocket, Map<String, List<String>> headers) throws Exception {
                        // Arms an alarm that delivers ACTION_IdentityConfirmation to
                        // onStartCommand 200 ms later, where the token is refreshed and the login
                        // sent.
                        scheduleIdentityAlarm();
                        logEvent(1, "WebSocket is Open " + "\n" + "Headers :\n" + headers + "\n" + "  Extensions :\n" + getWebSocket().getAgreedExtensions());
                        // Local listeners get event code 1 on this action when the socket opens
                        // and code 2 when it closes.
                        Intent intent = new Intent("_Hpec_WebSocketEvent_Action");
                        intent.putExtra("_Hpec_WebSocketEvent_", 1);
                        LocalBroadcastManager.getInstance(PushService.this).sendBroadcast(intent);
                    }

                    @Override
                    public void onFrameUnsent(WebSocket webSocket, WebSocketFrame message) throws Exception {
                        // Unsent frames are only logged here; they are not queued again.
                        if (loggingEnabled) {
                            try {
                                DebugLog.logError("BelmetoService_Error", "--------------------------- UnSentMessageFound ------------------\n\n");
                                JSONObject json = new JSONObject(message.getPayloadText());
                                DebugLog.logError("BelmetoService_Error", json.toString(3));
                                DebugLog.logError("BelmetoService_Error", "\n\n--------------------------------------------");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onMessageError(WebSocket webSocket, WebSocketException exception, List<WebSocketFrame> message) throws Exception {
                        if (loggingEnabled) {
                            DebugLog.logError("BelmetoService_Error", "-------- MessageSentError : " + exception.getMessage() + "\n\n");
                        }
                    }

                    @Override
                    public void onFrameSent(WebSocket webSocket, WebSocketFrame message) throws Exception {
                        if (loggingEnabled) {
                            try {
                                DebugLog.log(TAG, String.format("--------------------- Send  %1$s byte ----------------\n\n", message.getPayloadLength()));
                                DebugLog.log(TAG, new JSONObject(message.getPayloadText()).toString(1));
                                DebugLog.log(TAG, "\n\n------------------------------------");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // The payload length of every sent frame is added to the session usage
                        // stats and the current time is stored through setLimit, with the stats
                        // read and saved back on each frame.
                        UsageStats usageStats = AppPreferences.getSessionUsage(PushService.this);
                        usageStats.addBytes(message.getPayloadLength());
                        usageStats.setLimit(System.currentTimeMillis());
                        AppPreferences.saveSessionUsage(PushService.this, usageStats);
                    }

                    @Override
                    public void onSendingHandshake(WebSocket webSocket, String frame, List<String[]> extensions) throws Exception {
                    }

                    @Override
                    public void onTextMessage(WebSocket webSocket, String frame) throws Exception {
                        // Any text frame counts as activity for the 30 second idle check in
                        // ping().
                        setLastActivityTime(System.currentTimeMillis());

                        // A string value that is just the word null, in any of these cases, becomes
                        // empty. JSON null values and longer strings are left as they are.
                        frame = frame.replace("\"Null\"", "\"\"");
                        frame = frame.replace("\"null\"", "\"\"");
                        frame = frame.replace("\"NULL\"", "\"\"");

                        // normalise Arabic yeh and kaf to their Persian forms and flatten line breaks
                        char[] letter = frame.toCharArray();
                        // String.replace swaps every occurrence, so the first matching character
                        // already converts the whole frame; turning newlines into spaces keeps the
                        // broadcast frame on one line.
                        for (int i = 0; i < letter.length; i++) {
                            if (letter[i] == 'ي') {
                                frame = frame.replace('ي', 'ی');
                            } else if (letter[i] == 'ك') {
                                frame = frame.replace('ك', 'ک');
                            } else if (letter[i] == '\n') {
                                frame = frame.replace('\n', ' ');
                            }
                        }

                        // If parsing fails, response stays a default Response,
                        // ExceptionInParseJson is broadcast, and the rest of the method still runs
                        // with the default fields.
                        ObjectMapper mapper = new ObjectMapper();
                        Response response = new Response();
                        try {
                            response = mapper.readValue(frame, Response.class);
                            // Each parsed answer is stored in MessageStore before it is broadcast.
                            dispatchResponse(response);
                        } catch (IOException e) {
                            e.printStackTrace();
                            LocalBroadcastManager.getInstance(PushService.this).sendBroadcast(new Intent("ExceptionInParseJson"));
                        }
                        // Removes the cache marker, so listeners get the frame without its --UUID=
                        // suffix; extractReferenceUuid also starts the cache update for this
                        // answer in the background.
                        String cleanFrame = frame.replace("--UUID=" + extractReferenceUuid(response, frame), "");

                        // The reply_to field is the broadcast action, so a caller listens on the
                        // name it put in its request's reply target. Cached answers from
                        // sendOrCache use the same data extra.
                        Intent intent = new Intent(response.getReply_to());
                        intent.putExtra("data", cleanFrame);
                        LocalBroadcastManager.getInstance(PushService.this).sendBroadcast(intent);

                        // refreshToken sends the login again with reply target tokenReceiverKey,
                        // so its answer returns through handleLoginResponse.
                        if (response.getStatus() == 1003) {
                            if (restartAttempts++ <= 5)
                                refreshToken();
                            else
                                MessageHelper.clearSession(PushService.this);
                        }

                        // A 401 ends the session and tells the app through a local broadcast
                        // carrying the code.
                        if (response.getStatus() == 401) {
                            MessageHelper.clearSession(PushService.this);

                            Intent unauthorized = new Intent("_Hpec_Unauthorized");
                            unauthorized.putExtra("_Hpec_Unauthorized", 401);
                            LocalBroadcastManager.getInstance(PushService.this).sendBroadcast(unauthorized);
                        }

                        // handle login
                        if (response.getReply_to().equals(AppPreferences.getLoginReplyTo())) {
                            // Answers to refreshToken, whose reply target was stored in
                            // AppPreferences, carry the new token.
                            handleLoginResponse(cleanFrame);
                        }

                        // answer from push service
                        if (response.getReply_to().equals(PushService.class.getName())) {
                            // The class name is the reply target of sendLogin and ping, so their
                            // answers decide loginSent. Any status but 200 sets it false, so later
                            // sends are queued and trigger a new login.
                            loginSent = response.getStatus() == 200;
                            if (loginSent) {
                                // sendMessage adds to the queue under the same lock.
                                synchronized (PushService.this) {
                                    // Queued messages go out in the order they were added once the
                                    // login is accepted; if the socket is null they are skipped,
                                    // and the queue is cleared either way.
                                    for (String message : pendingMessages) {
                                        if (getWebSocket() != null) {
                                            getWebSocket().sendText(message);
                                        }
                                    }
                                    pendingMessages.clear();
                                }
                            }
                        }

                        // handle notifications
                        if (response.getReply_to().equals(AppPreferences.getNotificationReplyTo())) {
                            // One notification is shown for each parsed item.
                            handleNotificationsResponse(cleanFrame);
                        }
                    }

                    @Override
                    public void onDisconnected(WebSocket webSocket, WebSocketFrame closeFrame, WebSocketFrame remoteFrame, boolean byRemote) throws Exception {
                        // Clears the flags so a later connect() can open a new socket.
                        // resetWebSocket then stops the service and arms a restart alarm 1000 ms
                        // out, and that alarm's intent has no action, so it reaches connect().
                        setClosing(false);
                        setConnecting(false);
                        setPingInterval(defaultDelay);
                        setWebSocket(null);
                        resetWebSocket();
                        logEvent(2, "Websocket Closed :\n Close Frame :\n" + (closeFrame == null ? "No Close Frame Received" : closeFrame.getPayloadText()));
                        Intent intent = new Intent("_Hpec_WebSocketEvent_Action");
                        intent.putExtra("_Hpec_WebSocketEvent_", 2);
                        LocalBroadcastManager.getInstance(PushService.this).sendBroadcast(intent);
                    }

                    @Override
                    public void onError(WebSocket webSocket, WebSocketException exception) throws Exception {
                        Log.w(TAG, "Error  Occurred: " + exception.getMessage());
                    }

                    @Override
                    public void onFrame(WebSocket webSocket, WebSocketFrame message) throws Exception {
                        // When logging is on and the frame is not JSON, it returns early and the
                        // bytes are not counted.
                        if (loggingEnabled) {
                            try {
                                DebugLog.log(TAG, String.format("--------------------- Received %1$s byte ---------------\n\n", message.getPayloadLength()));
                                JSONObject resp = new JSONObject(message.getPayloadText());
                                DebugLog.log(TAG, resp.toString(1));
                                DebugLog.log(TAG, "\n\n---------------------------------------------");
                            } catch (Exception e) {
                                DebugLog.log(TAG, String.format("--------------------- Received %1$s byte ---------------\n\n", message.getPayloadLength()));
                                DebugLog.log(TAG, message.getPayloadText());
                                DebugLog.log(TAG, "\n\n---------------------------------------------");
                                return;
                            }
                        }
                        // The payload lengths of received frames go to the refresh usage stats,
                        // with the current time stored through setThreshold.
                        UsageStats usageStats = AppPreferences.getRefreshUsage(PushService.this);
                        usageStats.addBytes(message.getPayloadLength());
                        usageStats.setThreshold(System.currentTimeMillis());
                        AppPreferences.saveRefreshUsage(PushService.this, usageStats);
                    }
                });

                // ConnectTask receives the socket created above; its listener sets connecting when
                // it starts and closing when it finishes.
                new ConnectTask().setListener(new ConnectionListener() {
                    @Override
                    public void onStart() {
                        setConnecting(true);
                    }

                    @Override
                    public void onFinished() {
                        setClosing(true);
                    }

                    @Override
                    public void onRetry(boolean isNetworkAvailable, long delay) {
                        // With network, resetConnectionState clears the flags and the socket, and
                        // resetWebSocket restarts the service in 1000 ms; without network, the
                        // delay given by the task is used for the restart alarm.
                        if (isNetworkAvailable) {
                            resetConnectionState();
                        } else {
                            scheduleRestartAlarm(delay);
                            stopSelf();
                        }
                    }
                }).execute(webSocket);
            } catch (IOException | NullPointerException e) {
                // A failure to create the socket is only printed, and the service keeps running
                // without a socket until the next start command.
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the cache id from the answer's reference, or null if there is none, and in the
     * background hands the frame without its marker to every cached item with that id. Example: a
     * reference ending in --UUID=Mab-12 yields Mab-12, and the item with id Mab-12 receives the
     * frame with --UUID=Mab-12 removed.
     */
    private String extractReferenceUuid(Response response, String frame) {
        String uuid = extractUuid(response.getReference());
        if (uuid.equals(""))
            uuid = null;
        // Copies for the Runnable, which needs effectively final values.
        String finalUuid = uuid;
        String finalInFrame = frame.replace("--UUID=" + uuid, "");
        if (uuid != null)
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    // hand the answer to the matching cached request; file-backed ones are dropped once saved.
                    // The list is changed under the same lock as its other readers and writers.
                    synchronized (PushService.this) {
                        Iterator<CacheItem> iterator = cachedMessages.iterator();
                        while (iterator.hasNext()) {
                            CacheItem item = iterator.next();
                            if (item.getId().equals(finalUuid)) {
                                item.setValue(finalInFrame);
                                // Memory items keep the value in the list for findMemoryMessage.
                                // File items are written through ObjectCache under reply_to plus
                                // function and leave the list only if that save succeeds, so after
                                // a failed save the next answer with the same id tries again.
                                if (item.getStorage().equals(StorageType.FILE) || item.getStorage().equals(StorageType.ConstFile)) {
                                    boolean save = ObjectCache.save(response.getReply_to() + response.getFunction(), item, getBaseContext());

                                    if (!save)
                                        continue;

                                    iterator.remove();
                                }
                            }
                        }
                    }
                }
            });


        return uuid;
    }

    /**
     * Only sets closing and asks the library to disconnect; the socket field is cleared later in
     * onDisconnected. A missing socket reads as CLOSED, so the method then does nothing.
     */
    private synchronized void closeWebSocket(int closeCode) {
        if (this.getReadyState() != WebSocketState.CLOSED) {
            setClosing(true);
            webSocket.disconnect(closeCode);
        }
    }

    /**
     * Opens the store for each answer, first deleting entries older than the 30000 threshold given
     * to deleteOlderThan, then inserting this answer's object, function, reply target and
     * reference.
     */
    private void dispatchResponse(Response response) {
        MessageStore store = new MessageStore(this);
        store.open();
        store.deleteOlderThan(30000);
        store.insertMessage(response.getObject(), response.getFunction(), response.getReply_to(), response.getReference());
        store.close();
    }

    /**
     * sendOrCache passes persistent as true for FILE and false for ConstFile; whether the socket
     * is open right now is passed to ObjectCache.load as well.
     */
    private synchronized CacheItem getCachedMessage(String tag, String uuid, boolean persistent) {
        return ObjectCache.load(tag, uuid, getBaseContext(), persistent, isWebSocketOpen());
    }

    /**
     * Returns the first unexpired item with this id and removes each expired item it passes on the
     * way. The scan stops at the match, so expired items after it stay. Example: with A expired, B
     * matching and live, and C expired, A is removed, B is returned and C is kept.
     */
    private synchronized CacheItem findMemoryMessage(String key) {
        long currentTime = System.currentTimeMillis();
        if (cachedMessages != null && cachedMessages.size() > 0) {
            Iterator<CacheItem> iterator = cachedMessages.iterator();
            while (iterator.hasNext()) {
                CacheItem item = iterator.next();
                if (item.getId().equals(key)) {
                    if (currentTime > item.getExpiresAt()) {
                        iterator.remove();
                    } else {
                        return item;
                    }
                } else {
                    if (currentTime > item.getExpiresAt()) {
                        iterator.remove();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Takes the last match of --UUID= followed by M or F and any letters, digits, commas and
     * hyphens, then strips the prefix; with no match it returns an empty string. Example: the
     * reference abc--UUID=Mx-9 gives Mx-9.
     */
    private String extractUuid(String reference) {
        Pattern pattern = Pattern.compile("--UUID=[MF][a-z,0-9,A-Z,-]*");
        Matcher matcher = pattern.matcher(reference);
        String uuid = "";
        while (matcher.find()) {
            uuid = matcher.group(0);
        }
        uuid = uuid.replace("--UUID=", "");
        return uuid;
    }

    /**
     * Treats a missing socket as CLOSED so that callers can compare states without a null check.
     */
    private WebSocketState getReadyState() {
        if (hasNoWebSocket())
            return WebSocketState.CLOSED;
        return webSocket.getState();
    }

    private synchronized long getPingInterval() {
        return this.pingInterval;
    }

    private synchronized WebSocket getWebSocket() {
        return this.webSocket;
    }

    /**
     * Each helper builds an explicit intent for this service, and its action picks a branch in
     * onStartCommand.
     */
    public static Intent getConnectIntent(Context context) {
        Intent intent = new Intent(context, PushService.class);
        intent.setAction("ACTION_CONNECT");
        return intent;
    }

    /**
     * Sent by the identity alarm; its branch refreshes the token and then sends the login.
     */
    public static Intent getIdentityIntent(Context context) {
        Intent intent = new Intent(context, PushService.class);
        intent.setAction("ACTION_IdentityConfirmation");
        return intent;
    }

    private synchronized boolean isNetworkAvailable() {
        return networkAvailable;
    }

    private synchronized boolean isConnecting() {
        return connecting;
    }

    private synchronized boolean isClosing() {
        return closing;
    }

    private boolean hasNoWebSocket() {
        return webSocket == null;
    }

    /**
     * Reads the login answer's result as a list of LoginModel; if parsing fails or the result is
     * missing, the list stays empty.
     */
    private void handleLoginResponse(String frame) {
        Response response = MessageHelper.parseResponse(frame);
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.setPropertyNamingStrategy(new GetterNamingStrategy());
        objectMapper.enable(SerializationFeature.INDENT_OUTPUT);
        ArrayList<LoginModel> users = new ArrayList<>();
        try {
            users = objectMapper.readValue(response.getResult().toString(), objectMapper.getTypeFactory().constructCollectionType(List.class, LoginModel.class));
        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
        }

        // The token of the first returned user is stored. An answer with no user stores nothing.
        if (users.isEmpty()) return;
        String token = users.get(0).getCookie().getToken();
        AppPreferences.setToken(this, token);
    }

    /**
     * Parses the same way as handleLoginResponse but into NotificationModel; a failed parse shows
     * nothing.
     */
    private void handleNotificationsResponse(String frame) {
        Response response = MessageHelper.parseResponse(frame);
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.setPropertyNamingStrategy(new GetterNamingStrategy());
        objectMapper.enable(SerializationFeature.INDENT_OUTPUT);
        ArrayList<NotificationModel> notifications = new ArrayList<>();
        try {
            notifications = objectMapper.readValue(response.getResult().toString(), objectMapper.getTypeFactory().constructCollectionType(List.class, NotificationModel.class));
        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
        }

        handleNotifications(notifications, this);

    }

    private void handleNotifications(ArrayList<NotificationModel> notifications, Context context) {
        for (NotificationModel notification : notifications) NotificationHelper.show(notification, context);
    }



    /**
     * The ping branch does nothing beyond the connect() that every action except
     * RE_CREATE_WEBSOCKET runs.
     */
    public static Intent getPingIntent(Context context) {
        Intent intent = new Intent(context, PushService.class);
        intent.setAction("ACTION_PING");
        return intent;
    }

    /**
     * The only action that skips connect(); it resets the socket only when none is active.
     */
    public static Intent getRecreateIntent(Context context) {
        Intent intent = new Intent(context, PushService.class);
        intent.setAction("RE_CREATE_WEBSOCKET");
        return intent;
    }

    /**
     * Schedules the restart job again, building it first if needed.
     */
    public static Intent getRestartCheckIntent(Context context) {
        Intent intent = new Intent(context, PushService.class);
        intent.setAction("restartCheckIntent");
        return intent;
    }

    /**
     * Runs PushServiceRestartJob 15 to 30 seconds after scheduling; setReplaceCurrent(false)
     * leaves a job already scheduled under this tag in place.
     */
    private void buildRestartJob() {
        restartJob = restartDispatcher.newJobBuilder()
                .setService(PushServiceRestartJob.class)
                .setTrigger(Trigger.executionWindow(15, 30))
                .setReplaceCurrent(false)
                .setTag(restartJobTag)
                .build();
    }

    /**
     * The same job under its own tag, restartJobTag plus 2, so it does not clash with the restart
     * job, with constraint value 2 added; onDestroy schedules it.
     */
    private void buildStopRestartJob() {
        stopRestartJob = stopDispatcher.newJobBuilder()
                .setService(PushServiceRestartJob.class)
                .setTrigger(Trigger.executionWindow(15, 30))
                .setReplaceCurrent(false)
                .setConstraints(2)
                .setTag(restartJobTag + "2")
                .build();
    }

    /**
     * Runs PingService 10 to 20 seconds out; ping() uses it below Android O.
     */
    private void buildPingJob() {
        pingJob = pingDispatcher.newJobBuilder()
                .setService(PingService.class)
                .setTrigger(Trigger.executionWindow(10, 20))
                .setReplaceCurrent(false)
                .setTag(pingJobTag)
                .build();
    }

    /**
     * Uses request code 5252 and no flags; the alarm fires 200 ms from now in wall-clock time and
     * wakes the device.
     */
    private void scheduleIdentityAlarm() {
        AlarmManager manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        PendingIntent intent = PendingIntent.getService(this, 5252, PushService.getIdentityIntent(getApplicationContext()), 0);
        if (intent != null && manager != null)
            manager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + alarmDelay, intent);
    }

    /**
     * Guarded by the instance lock, like every other access to cachedMessages.
     */
    private synchronized void addCachedMessage(CacheItem value) {
        if (cachedMessages != null) {
            cachedMessages.add(value);
        }
    }

    /**
     * If neither mobile nor Wi-Fi is CONNECTED or DISCONNECTED, for example
     * while connecting, the previous value is kept. A connected active network always sets it
     * true.
     */
    private void updateNetworkState() {
        ConnectivityManager connectivityManager = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE));
        if (connectivityManager != null) {
            // A device without a mobile or Wi-Fi radio has no info for that type, and no state.
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo.State mobileState = mobile == null ? null : mobile.getState();
            NetworkInfo.State wifiState = wifi == null ? null : wifi.getState();
            if (mobileState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTED) {
                setNetworkAvailable(true);
            } else if (mobileState == NetworkInfo.State.DISCONNECTED || wifiState == NetworkInfo.State.DISCONNECTED) {
                setNetworkAvailable(false);
            }
            // The active-network check runs last, so it overrides a DISCONNECTED result from the
            // per-type checks. Example: Wi-Fi DISCONNECTED, no mobile info and a connected active
            // network first set false, then true.
            if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
                setNetworkAvailable(true);
            }
        }
    }

    /**
     * Closes any socket, clears isRunning and stops this start id, after connect() has already run
     * as it does for every action except RE_CREATE_WEBSOCKET.
     */
    public static Intent getShutDownIntent(Context context) {
        Intent intent = new Intent(context, PushService.class);
        intent.setAction("ACTION_SHUT_DOWN");
        return intent;
    }

    /**
     * Counts only the OPEN state.
     */
    public synchronized boolean isWebSocketOpen() {
        return !hasNoWebSocket() && getReadyState() == WebSocketState.OPEN;
    }

    /**
     * Any state but CLOSED counts here, including CREATED, CONNECTING and CLOSING.
     */
    public synchronized boolean isWebSocketActive() {
        return !hasNoWebSocket() && getReadyState() != WebSocketState.CLOSED;
    }

    /**
     * Clears loginSent so the next session must log in again, closes and drops the socket, cancels
     * handler pings, stops the service and arms a restart alarm 1000 ms out. That alarm starts the
     * service without an action, so it reconnects.
     */
    public synchronized void resetWebSocket() {
        loginSent = false;

        if (!hasNoWebSocket()) closeWebSocket(1001);
        webSocket = null;

        try {
            handler.removeCallbacks(runnable);
        } catch (Exception e) {
        }

        Log.i(TAG, "reSetWebSocketWithSameProperties: ");
        stopSelf();
        scheduleRestartAlarm(1000);
    }

    /**
     * Sends a login with reply target tokenReceiverKey, so onTextMessage routes the answer to
     * handleLoginResponse, which saves the new token. loginSent is set true whether or not the
     * text goes out, and the text is sent only when the socket is OPEN.
     */
    public synchronized void refreshToken() {
        tokenPending = false;

        LoginModel model = new LoginModel();

        AppPreferences.setLoginReplyTo("tokenReceiverKey");

        model.setPlatform("App");
        model.setOS("Android");
        model.setApp("Customer");
        // The device is identified by its Android ID.
        model.setDeviceTag(Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID));
        model.setToken(AppPreferences.getToken(this));

        String fcmToken = AppPreferences.getFcmToken(this);
        if (!fcmToken.isEmpty())
            model.setFCMToken(fcmToken);
        String loginString = model.refreshCookie(this, AppPreferences.getLoginReplyTo(), new QueryBuilder(), this, AppPreferences.getAppKey(this));

        loginSent = true;
        if (getReadyState() == WebSocketState.OPEN) {
            getWebSocket().sendText(loginString);
        }
    }

    /**
     * Clears both flags and the socket before resetWebSocket, so the restarted service can connect
     * again.
     */
    public synchronized void resetConnectionState() {
        setConnecting(false);
        setClosing(false);
        webSocket = null;
        resetWebSocket();
    }

    /**
     * Example: with lastActivityTime at 0, the 30 second check passes, so the service stops and
     * restarts in 5 s; after recent text frames it pings instead. Below Android O the next round
     * is the Firebase ping job 10 to 20 s out, and from O on it is this runnable posted 15 s later
     * on the handler.
     */
    public synchronized void ping() {
        if (System.currentTimeMillis() - (30 * 1000) > lastActivityTime) {
            scheduleRestartAlarm(5 * 1000);
            stopSelf();
        } else {
            if (isWebSocketOpen()) {
                // The LoginModel and ping words let sendMessage recognise this as a ping and send
                // it before login; its reply target is this class, so the answer updates
                // loginSent.
                sendMessage(MessageHelper.buildMessage("LoginModel", "ping", "BreadBandarAndroid",
                        this.getClass().getName(), new JSONObject(), AppPreferences.getAppKey(this)), 1);
                DebugLog.log(TAG, String.format("Last Ping Success ,next Ping Time :  %1$s , Ping Again ....", getPingInterval()));
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                pingDispatcher.mustSchedule(pingJob);
            } else {
                handler.postDelayed(runnable, 15000);
            }
        }
    }

    public synchronized void scheduleReconnect() {
        scheduleRestartAlarm(1000);
    }

    /**
     * Uses request code 1 with FLAG_ONE_SHOT. The intent has no action, so the restarted service
     * runs connect(). ELAPSED_REALTIME does not wake the device, unlike the identity alarm.
     */
    public synchronized void scheduleRestartAlarm(long millis) {
        Intent restartService = new Intent(getApplicationContext(),
                this.getClass());
        restartService.setPackage(getPackageName());
        PendingIntent restartServicePI = PendingIntent.getService(
                getApplicationContext(), 1, restartService,
                PendingIntent.FLAG_ONE_SHOT);

        AlarmManager alarmService = ((AlarmManager) getApplicationContext()
                .getSystemService(Context.ALARM_SERVICE));

        if (alarmService != null) {
            alarmService.set(AlarmManager.ELAPSED_REALTIME,
                    SystemClock.elapsedRealtime() + millis, restartServicePI);
        }
    }

    /**
     * With an empty ACK no login is sent: the session is taken as logged in and the activity time
     * is refreshed. Otherwise the login goes out only when the socket is OPEN, and its answer sets
     * loginSent in onTextMessage.
     */
    public synchronized void sendLogin() {
        tokenPending = false;

        LoginModel model = new LoginModel();

        model.setACK(AppPreferences.getACK(this));
        model.setPlatform("App");
        model.setOS("Android");
        model.setApp("Customer");
        model.setToken(AppPreferences.getToken(this));


        String fcmToken = AppPreferences.getFcmToken(this);
        if (!fcmToken.isEmpty())
            model.setFCMToken(fcmToken);
        String loginString = model.sendLogin(this, this.getClass().getName(), new QueryBuilder(), this, AppPreferences.getAppKey(this));

        if (model.getACK().equals("")) {
            loginSent = true;
            setLastActivityTime(System.currentTimeMillis());
        } else if (getReadyState() == WebSocketState.OPEN) {
            getWebSocket().sendText(loginString);
        }
    }

    /**
     * Drops null messages and any message that does not parse as a Request. Example: with an open
     * socket and no login, a request is queued and both sendLogin and refreshToken run, while a
     * ping goes out at once; with no open socket, each message is queued.
     */
    public synchronized void sendMessage(String message, int priority) {

        if (message == null) {
            return;
        }

        ObjectMapper objectMapper = new ObjectMapper();
        char[] letter = message.toCharArray();
        for (int i = 0; i < letter.length; i++) {
            if (letter[i] == 'ي') {
                message = message.replace('ي', 'ی');
            } else if (letter[i] == 'ك') {
                message = message.replace('ك', 'ک');
            }
        }

        try {
            objectMapper.readValue(message, Request.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        if (isWebSocketOpen()) {
            if (getReadyState() == WebSocketState.OPEN) {
                // The check ignores case and matches anywhere in the text, so any message
                // containing both words skips the login gate.
                boolean ping = false;
                if (message.toLowerCase().contains("ping") && message.toLowerCase().contains("loginmodel"))
                    ping = true;

                if (!loginSent && !ping) {
                    pendingMessages.add(message);
                    sendLogin();
                    refreshToken();
                } else {
                    getWebSocket().sendText(message);
                }
            }
        } else {
            pendingMessages.add(message);
        }

    }

    /**
     * Answers from the cache when possible; otherwise it sends the request with its cache id
     * attached and registers a CacheItem to receive the answer.
     */
    public synchronized void sendOrCache(String message, long expiration, StorageType storage) {

        ObjectMapper objectMapper = new ObjectMapper();

        char[] letter = message.toCharArray();
        for (int i = 0; i < letter.length; i++) {
            if (letter[i] == 'ي') {
                message = message.replace('ي', 'ی');
            } else if (letter[i] == 'ك') {
                message = message.replace('ك', 'ک');
            }
        }

        try {
            Request request = objectMapper.readValue(message, Request.class);
            long time = request.getTs();
            // set request timestamp 0 to prevent different Uuid s;
            request.setTs(0L);
            // The id is a name-based UUID of the request JSON with ts zeroed, passed through
            // NameResolver.getUuid. Identical requests therefore share a cacheId, which is
            // prefixed with the storage type.
            String uuid = NameResolver.getUuid(this, UUID.nameUUIDFromBytes(objectMapper.writeValueAsString(request).getBytes()).toString());
            String cacheId = storage.toString() + uuid;

            CacheItem result = null;
            if (storage.equals(StorageType.FILE)) {
                result = getCachedMessage(request.getFrom() + request.getFunction(), cacheId, true);
            } else if (storage.equals(StorageType.MEMORY)) {
                result = findMemoryMessage(cacheId);
            } else if (storage.equals(StorageType.ConstFile)) {
                result = getCachedMessage(request.getFrom() + request.getFunction(), cacheId, false);
            }

            // A hit is broadcast on the item's tag with the same data extra used for live answers,
            // and an item without a value counts as a miss. Storage types other than the three
            // above never find a hit.
            if (result != null && result.getValue() != null) {
                Intent intent = new Intent(result.getTag());
                intent.putExtra("data", result.getValue());
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            } else {
                // The original timestamp is restored for the request that is sent. The id is
                // appended to its reference so that extractReferenceUuid can match the answer to
                // this CacheItem.
                request.setTs(time);
                request.appendToReference(cacheId);
                String fullMessage = objectMapper.writeValueAsString(request);
                addCachedMessage(new CacheItem(cacheId, expiration, storage, request.getFrom()));
                sendMessage(fullMessage, 5);
            }
        } catch (Exception e) {
            // Any failure, including a parse error, is printed and nothing is sent.
            e.printStackTrace();
        }


    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Builds the three dispatchers and the ping and restart jobs before any start command can use
     * them, asks JobScheduleReceiver to fetch notifications, and schedules the restart job right
     * away.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        this.pingDispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(this));
        this.restartDispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(this));
        this.stopDispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(this));

        sendFetchNotificationsBroadcast();

        buildPingJob();
        buildRestartJob();
        restartDispatcher.mustSchedule(restartJob);
    }

    private void sendFetchNotificationsBroadcast() {
        Intent intent = new Intent();
        intent.setAction("fetchNotifications.belmeto");
        intent.setClass(this, JobScheduleReceiver.class);
        sendBroadcast(intent);
    }

    private void logEvent(int id, String content) {
    }

    @Override
    public void onDestroy() {
        // Closes the socket only if it is OPEN, and schedules the separate stop-restart job,
        // building it on first use.
        isRunning = false;

        binder = null;
        // A ping posted on the handler would otherwise keep running for the destroyed service.
        handler.removeCallbacks(runnable);

        if (!hasNoWebSocket() && getReadyState() == WebSocketState.OPEN)
            closeWebSocket(1001);
        if (stopRestartJob == null) buildStopRestartJob();
        stopDispatcher.mustSchedule(stopRestartJob);

        super.onDestroy();
    }


    /**
     * Reads the logging switch on every start. A null intent, as after a sticky restart, is
     * treated as having no action. Each action except RE_CREATE_WEBSOCKET first runs connect(),
     * which does nothing while a socket exists, and then runs its own branch.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        SharedPreferences sharedPreferences = getSharedPreferences("LogcatSP", MODE_PRIVATE);
        loggingEnabled = sharedPreferences.getBoolean("LGST", false);
        if (intent == null) intent = new Intent();

        updateNetworkState();

        if (binder == null) binder = new LocalBinder();

        isRunning = true;

        if (intent.getAction() == null) {
            connect();
        } else if (!intent.getAction().equals("RE_CREATE_WEBSOCKET")) {
            connect();
        }

        if ("ACTION_CONNECT".equals(intent.getAction())) {
            isRunning = true;
        } else if ("ACTION_SHUT_DOWN".equals(intent.getAction())) {
            if (!hasNoWebSocket())
                closeWebSocket(1001);

            isRunning = false;

            stopSelf(startId);
        } else if ("RE_CREATE_WEBSOCKET".equals(intent.getAction())) {
            // Resets only when no socket is active; resetWebSocket stops the service and restarts
            // it 1000 ms later.
            if (!isWebSocketActive()) resetWebSocket();
        } else if ("ACTION_IdentityConfirmation".equals(intent.getAction())) {
            // The token refresh comes first, then the login; each goes out only if the socket is
            // OPEN.
            refreshToken();
            sendLogin();
        } else if ("SEEN_NOTIFICATION".equals(intent.getAction())) {
            // The seen notice is sent like any other message, so it is queued while not logged in.
            sendMessage(intent.getStringExtra("SEEN_NOTI"), 1);
        } else if ("ACTION_RESETWEBSOCKET".equals(intent.getAction())) {
            if (!isWebSocketActive()) resetWebSocket();
        } else if ("ACTION_PING".equals(intent.getAction())) {
            // nothing more to do for a ping request
        } else if ("restartCheckIntent".equals(intent.getAction())) {
            if (restartJob == null)
                buildRestartJob();
            if (restartDispatcher != null)
                restartDispatcher.mustSchedule(restartJob);
        }

        // START_STICKY asks the system to recreate the service after it is killed, passing a null
        // intent.
        return START_STICKY;
    }

    /**
     * A restart alarm 5 s out is armed only on API 20 and lower.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        isRunning = false;
        try {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
                scheduleRestartAlarm(5000);
                DebugLog.log(TAG, "Restart Service After 5 Sec " + this.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Caps the interval at 25000: 40000 becomes 25000, while 10000 is kept.
     */
    private synchronized void setPingInterval(long pingInterval) {
        this.pingInterval = pingInterval;
        if (pingInterval > 25000)
            this.pingInterval = 25000;
    }

    private synchronized void setConnecting(boolean connecting) {
        this.connecting = connecting;
    }

    private synchronized void setClosing(boolean closing) {
        this.closing = closing;
    }

    private synchronized void setLastActivityTime(long lastActivityTime) {
        this.lastActivityTime = lastActivityTime;
    }

    private synchronized void setWebSocket(WebSocket webSocket) {
        this.webSocket = webSocket;
    }

    private synchronized void setNetworkAvailable(boolean networkAvailable) {
        this.networkAvailable = networkAvailable;
    }
}
