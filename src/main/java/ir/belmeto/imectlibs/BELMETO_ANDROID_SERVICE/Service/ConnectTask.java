/*
 * Opens a WebSocket on an AsyncTask background thread and reports to an optional
 * ConnectionListener. onStart fires before connecting. onRetry fires with a retry flag and a delay
 * in milliseconds only when connect throws. onFinished fires on the UI thread after every attempt,
 * whether or not it failed. setListener returns the task, so it can be chained before execute.
 */
package ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service;

import android.os.AsyncTask;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketError;
import com.neovisionaries.ws.client.WebSocketException;

import ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data.DebugLog;

public class ConnectTask extends AsyncTask<WebSocket, Void, Void> {
    private final String tag = "SampleService";
    private ConnectionListener listener;

    @Override
    protected Void doInBackground(WebSocket... webSocketConnections) {
        if (listener != null) listener.onStart();
        // Only the first WebSocket passed to execute is connected.
        WebSocket webSocketConnection = webSocketConnections[0];
        try {
            webSocketConnection.connect();

        } catch (WebSocketException e) {
            e.printStackTrace();
            // retry after 10 s by default; refused or unreachable connections wait 20 s
            // without retry, unresolved hosts wait ten times as long without retry.
            boolean retry = true;
            long timeToRetry = 10000;
            // An unsupported protocol turns retry off but keeps the 10000 ms delay unless a
            // message check below changes it.
            if (e.getError().equals(WebSocketError.UNSUPPORTED_PROTOCOL)) {
                retry = false;
            }
            if (e.getMessage().toLowerCase().contains("refuse") || e.getMessage().toLowerCase().contains("Network is unreachable".toLowerCase())) {
                retry = false;
                timeToRetry = 20000;
            }
            if (e.getMessage().toLowerCase().contains("Host is unresolved".toLowerCase())) {
                // The multiplier applies to whatever delay the checks above left: 10000 becomes
                // 100000, or 20000 becomes 200000 when the message also mentions refuse or
                // unreachable.
                timeToRetry = timeToRetry * 10;
                retry = false;
            }
            DebugLog.log(tag, "Error when Try to connect WebSocket , " + e.getMessage());
            if (listener != null) {
                listener.onRetry(retry, timeToRetry);
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if (listener != null) listener.onFinished();
    }

    public ConnectTask setListener(ConnectionListener listener) {
        this.listener = listener;
        return this;
    }
}
