/*
 * Requests arrive as text frames in onMessage, which hands them to handle. handle records each
 * request, builds a reply envelope with status 200 and an empty result, and looks up the handler
 * registered under object.function by the constructor's register calls, answering 404 when none
 * matches. Every outgoing frame passes through dropNulls and is followed by flush. startDefault
 * adds an HTTP server that routes /config/app/ and /bank/pay, sends every other path to
 * Attachments, then blocks until onStart sets listening. shutdown closes connections before
 * stopping the server.
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.WebSocketImpl;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's backend, which these machines cannot have: a WebSocket server on
 * loopback that speaks the app's JSON protocol (request envelope in, reply envelope out, reply_to
 * and reference echoed, the text null never written). It serves its answers from data.json beside
 * this file and keeps what the app changes in memory.
 */
public class Backend extends WebSocketServer {
    public static final int PORT = 8765;
    public static final int HTTP_PORT = 8766;
    static final ObjectMapper JSON = new ObjectMapper();

    interface Function {
        /** Fills reply (status, message, result) from the request's data. */
        void answer(Backend backend, Session session, JsonNode data, ObjectNode reply) throws Exception;
    }

    /** One connection's state: the user it logged in as. */
    static class Session {
        JsonNode user;
    }

    private final Map<String, Function> functions = new ConcurrentHashMap<>();
    final ObjectNode db;
    /** Every request received, oldest first: what a tester reads to see what the app sent. */
    public final List<JsonNode> received = new ArrayList<>();
    /** Tags of what has been paid for. Nothing pays here: only a test's own call adds a tag. */
    private final Set<String> purchased = ConcurrentHashMap.newKeySet();
    private HttpServer http;
    /** Invoices made by getInvoice, by ID. */
    final Map<Integer, JsonNode> invoices = new ConcurrentHashMap<>();
    /** Poll answers, by the ACK of the user who voted. */
    public final Map<String, JsonNode> votes = new ConcurrentHashMap<>();

    public Backend(int port, File dataFile) throws IOException {
        super(new InetSocketAddress("127.0.0.1", port));
        setReuseAddr(true);
        db = (ObjectNode) JSON.readTree(dataFile);
        LoginFunctions.register(this);
        PersonFunctions.register(this);
        IMechFunctions.register(this);
        IMechFunctions.registerEngineering(this);
        IMechFunctions.registerAccount(this);
        PersonFunctions.registerAccount(this);
    }

    /**
     * Starts a backend on PORT, and its HTTP side (the app config) on HTTP_PORT, with
     * stubs/backend/standin/data.json, and waits until it listens.
     */
    public static Backend startDefault() throws Exception {
        Backend backend = new Backend(PORT, new File("stubs/backend/standin/data.json"));
        backend.http = HttpServer.create(new InetSocketAddress("127.0.0.1", HTTP_PORT), 0);
        backend.http.createContext("/config/app/", exchange -> {
            byte[] body = JSON.writeValueAsBytes(backend.db.path("Config"));
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        backend.http.createContext("/", exchange -> Attachments.serve(backend, exchange));
        backend.http.createContext("/bank/pay", exchange -> {
            byte[] body = ("<html><body>Payment page for " + exchange.getRequestURI().getQuery()
                    + ". This stand-in takes no payment.</body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        backend.http.start();
        backend.start();
        synchronized (backend) {
            while (!backend.listening) backend.wait(5000);
        }
        return backend;
    }

    private boolean listening;

    /**
     * Stops both sides. As a real server does, it first closes every connection (going away) and
     * waits up to a second until they report closed, then stops; a socket still open is cut.
     */
    public void shutdown() throws InterruptedException {
        if (http != null) http.stop(0);
        List<WebSocket> open = new ArrayList<>(getConnections());
        for (WebSocket conn : open) {
            conn.close(CloseFrame.GOING_AWAY);
            flush(conn);
        }
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end && open.stream().anyMatch(conn -> !conn.isClosed())) Thread.sleep(10);
        stop(1000);
        for (WebSocket conn : open) if (!conn.isClosed()) conn.closeConnection(CloseFrame.ABNORMAL_CLOSE, "backend stopped");
    }

    /**
     * Java-WebSocket's selector thread, when it finishes a write, sets the connection back to
     * reading only, and can do so just after another thread queued a frame: that frame would wait
     * for some later write. So after a send, writing is asked for again until the frame is out.
     */
    private void flush(WebSocket conn) throws InterruptedException {
        WebSocketImpl impl = (WebSocketImpl) conn;
        while (!impl.outQueue.isEmpty() && !impl.isClosed()) {
            onWriteDemand(impl);
            Thread.sleep(1);
        }
    }

    /** The verification code last sent to this number, as the log shows it. */
    public String verificationCode(String mobile) {
        return LoginFunctions.codeFor(mobile);
    }

    /** The app config the HTTP side serves; a test may change it. */
    public JsonNode config() {
        return db.path("Config");
    }

    /** The plain PDF that the file server sends, encrypted, for this learning item's file. */
    public byte[] attachment(String fileId) {
        for (JsonNode item : db.path("EInstructions")) if (item.path("FileID").asText().equals(fileId)) return Attachments.pdf(item);
        return null;
    }

    /**
     * A test's own call: sends this notification (ID, Title, ShortText, Text, Action) to every
     * connected app, at the address the app reads notifications from.
     */
    public void sendNotification(JsonNode notification) throws Exception {
        ObjectNode frame = JSON.createObjectNode();
        frame.put("reply_to", "ytq.ir.NotificationService");
        frame.put("reference", "");
        frame.put("object", "NotificationModel");
        frame.put("function", "notify");
        frame.put("status", 200);
        frame.put("ts", System.currentTimeMillis() / 1000);
        frame.set("message", JSON.createArrayNode().add(message("")));
        frame.set("result", JSON.createArrayNode().add(notification));
        String text = JSON.writeValueAsString(dropNulls(frame));
        for (WebSocket conn : getConnections()) {
            if (!conn.isOpen()) continue;
            conn.send(text);
            flush(conn);
        }
    }

    /** A test's own call: marks the item with this tag as paid for. */
    public void markPurchased(String tag) {
        purchased.add(tag);
    }

    /** The stand-in's own payment page for an amount: it shows the amount and takes no payment. */
    String paymentPage(String reference, int amount) {
        return "http://127.0.0.1:" + HTTP_PORT + "/bank/pay?ref=" + reference + "&amount=" + amount;
    }

    /** Makes every item unpaid again. */
    public void clearPurchases() {
        purchased.clear();
    }

    boolean isPurchased(String tag) {
        return purchased.contains(tag);
    }

    /** Sets Purchased on each item from the paid-for tags. */
    ArrayNode withPurchase(ArrayNode items) {
        for (JsonNode item : items) ((ObjectNode) item).put("Purchased", purchased.contains(item.path("Tag").asText()));
        return items;
    }

    void register(String object, String function, Function handler) {
        functions.put(object + "." + function, handler);
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    @Override
    public void onStart() {
        synchronized (this) {
            listening = true;
            notifyAll();
        }
        log("listening on " + getAddress());
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        conn.setAttachment(new Session());
        log("client connected " + conn.getRemoteSocketAddress());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        log("client closed " + code);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        log("error " + ex);
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        try {
            conn.send(handle(conn.<Session>getAttachment(), text));
            flush(conn);
        } catch (Exception e) {
            log("bad request " + e);
        }
    }

    /** Answers one request frame with one reply frame. */
    String handle(Session session, String text) throws Exception {
        JsonNode request = JSON.readTree(text);
        synchronized (received) {
            received.add(request);
        }
        String object = request.path("object").asText("");
        String function = request.path("function").asText("");
        log("<- " + object + "." + function + " from " + request.path("from").asText(""));
        ObjectNode reply = JSON.createObjectNode();
        reply.put("reply_to", request.path("from").asText(""));
        reply.put("reference", request.path("reference").asText(""));
        reply.put("object", object);
        reply.put("function", function);
        reply.put("status", 200);
        reply.put("ts", System.currentTimeMillis() / 1000);
        reply.set("message", JSON.createArrayNode().add(message("")));
        reply.set("result", JSON.createArrayNode());
        Function handler = functions.get(object + "." + function);
        if (handler == null) {
            fail(reply, 404, "unknown function " + object + "." + function);
        } else {
            handler.answer(this, session, request.path("data"), reply);
        }
        log("-> " + object + "." + function + " status " + reply.get("status").asInt());
        return JSON.writeValueAsString(dropNulls(reply));
    }

    static ObjectNode message(String umsg) {
        ObjectNode msg = JSON.createObjectNode();
        msg.put("umsg", umsg);
        msg.put("dmsg", "");
        msg.put("code", "");
        msg.put("link", "");
        return msg;
    }

    static void fail(ObjectNode reply, int status, String umsg) {
        reply.put("status", status);
        reply.set("message", JSON.createArrayNode().add(message(umsg)));
    }

    static ArrayNode result(ObjectNode reply) {
        return (ArrayNode) reply.get("result");
    }

    /** The app deletes the text null from every frame, so no null may be written. */
    private static JsonNode dropNulls(JsonNode node) {
        if (node.isObject()) {
            Iterator<Map.Entry<String, JsonNode>> fields = node.fields();
            while (fields.hasNext()) {
                Map.Entry<String, JsonNode> field = fields.next();
                if (field.getValue().isNull()) fields.remove();
                else dropNulls(field.getValue());
            }
        } else if (node.isArray()) {
            for (JsonNode child : node) dropNulls(child);
        }
        return node;
    }

    static String newKey() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
