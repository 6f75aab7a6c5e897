// Stand-in for the app's chat server (ws://HTMLINFO/mvm_webSocket/websocket/...), which cannot be had: a small
// working chat server on Java-WebSocket's WebSocketServer, on its own loopback port (BackendStandIn relays the
// app's WebSocket upgrades to it). It knows each connection's user by the first path segment after
// /mvm_webSocket/websocket/ ("MT12" from ChatService, "12" from the chat screens), relays each chat message
// (type "message") to the connections of the user its "to" names and back to the sender's connection, and
// answers a "reload" with the history of that conversation ("split"-joined) and the sender's contacts
// ("get_link_user").
package com.melremex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ChatStandIn extends WebSocketServer {
    private static final String PREFIX = "/mvm_webSocket/websocket/";

    private final Map<WebSocket, String> users = new ConcurrentHashMap<>();
    private final Map<String, String> names = new ConcurrentHashMap<>();
    private final List<JsonObject> history = Collections.synchronizedList(new ArrayList<JsonObject>());
    private final List<String> received = Collections.synchronizedList(new ArrayList<String>());

    private ChatStandIn() {
        super(new InetSocketAddress("127.0.0.1", 0));
    }

    static ChatStandIn launch() {
        ChatStandIn s = new ChatStandIn();
        s.start();
        long end = System.currentTimeMillis() + 10000;
        while (s.getPort() <= 0 && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                break;
            }
        }
        return s;
    }

    public int port() {
        return getPort();
    }

    /** Pushes message to every connection of userId. */
    public void send(String userId, String message) {
        for (Map.Entry<WebSocket, String> e : users.entrySet()) {
            if (e.getValue().equals(userId) && e.getKey().isOpen()) {
                e.getKey().send(message);
            }
        }
    }

    /** The ids of the users connected now. */
    public Set<String> connected() {
        return new LinkedHashSet<>(users.values());
    }

    /** Every message the app sent, in order. */
    public List<String> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** Closes every connection and forgets the history and the messages received. */
    public void clear() {
        for (WebSocket conn : new ArrayList<>(users.keySet())) {
            users.remove(conn);
            conn.close();
        }
        history.clear();
        names.clear();
        received.clear();
    }

    @Override
    public void stop() {
        try {
            super.stop();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String path = handshake.getResourceDescriptor();
        if (!path.startsWith(PREFIX)) {
            conn.close();
            return;
        }
        String id = path.substring(PREFIX.length()).split("/")[0];
        users.put(conn, id.startsWith("MT") ? id.substring(2) : id);
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        users.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        received.add(message);
        JsonObject m;
        try {
            m = new JsonParser().parse(message).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        String from = text(m, "from");
        String to = text(m, "to");
        names.put(from, text(m, "fromUser"));
        if ("message".equals(text(m, "type"))) {
            names.put(to, text(m, "toUser"));
            history.add(m);
            send(to, message);
            if (!to.equals(from)) {
                conn.send(message);
            }
        } else if ("reload".equals(text(m, "type"))) {
            StringBuilder sb = new StringBuilder("history");
            Map<String, JsonObject> contacts = new LinkedHashMap<>();
            synchronized (history) {
                for (JsonObject h : history) {
                    String a = text(h, "from");
                    String b = text(h, "to");
                    if ((a.equals(from) && b.equals(to)) || (a.equals(to) && b.equals(from))) {
                        sb.append("split").append(h);
                    }
                    String other = a.equals(from) ? b : b.equals(from) ? a : null;
                    if (other != null) {
                        JsonObject c = new JsonObject();
                        c.addProperty("user_to", other);
                        c.addProperty("user_name", names.get(other));
                        contacts.remove(other);
                        contacts.put(other, c);
                    }
                }
            }
            conn.send(sb.toString());
            if (!contacts.isEmpty()) {
                JsonArray list = new JsonArray();
                List<JsonObject> l = new ArrayList<>(contacts.values());
                Collections.reverse(l);
                for (JsonObject c : l) {
                    list.add(c);
                }
                JsonObject reply = new JsonObject();
                reply.addProperty("type", "get_link_user");
                reply.add("list", list);
                conn.send(reply.toString());
            }
        }
    }

    private static String text(JsonObject m, String key) {
        return m.has(key) && !m.get(key).isJsonNull() ? m.get(key).getAsString() : "";
    }
}
