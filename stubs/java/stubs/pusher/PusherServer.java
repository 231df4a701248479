/*
 * Stand-in for Pusher's hosted WebSocket service (which can't be had here), for the chat's live
 * admin replies. It speaks the Pusher protocol the Java client uses: connection established with a
 * socket id, ping/pong, subscribing to a private channel with the auth string that the shop server
 * stand-in's /api/pusher/auth signs (a wrong auth is refused), and delivering the shop's admin
 * replies as "App\Events\ChatEvent" on private-chat.<chat id>. Setting: -Dpusher.port (default 6001).
 */
package stubs.pusher;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.shop.ShopServer;

public class PusherServer extends WebSocketServer {
    private final ShopServer shop;
    private final AtomicInteger sockets = new AtomicInteger(1000);
    private final Map<WebSocket, String> socketIds = new ConcurrentHashMap<>();
    private final Map<WebSocket, Set<String>> channels = new ConcurrentHashMap<>();

    private PusherServer(int port, ShopServer shop) {
        super(new InetSocketAddress("127.0.0.1", port));
        this.shop = shop;
        setReuseAddr(true);
        shop.setChatListener((chatId, data) -> publish("private-chat." + chatId, "App\\Events\\ChatEvent", data));
    }

    /** Starts the stand-in on the port (0 = any free port) for the shop server's admin replies. */
    public static PusherServer start(int port, ShopServer shop) throws InterruptedException {
        PusherServer server = new PusherServer(port, shop);
        server.start();
        while (server.getPort() == 0) {
            Thread.sleep(10);
        }
        return server;
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String socketId = sockets.incrementAndGet() + "." + (int) (Math.random() * 1_000_000);
        socketIds.put(conn, socketId);
        channels.put(conn, ConcurrentHashMap.newKeySet());
        JsonObject data = new JsonObject();
        data.addProperty("socket_id", socketId);
        data.addProperty("activity_timeout", 120);
        send(conn, "pusher:connection_established", null, data.toString());
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JsonObject msg = JsonParser.parseString(message).getAsJsonObject();
        String event = msg.get("event").getAsString();
        if (event.equals("pusher:ping")) {
            send(conn, "pusher:pong", null, "{}");
        } else if (event.equals("pusher:subscribe") || event.equals("pusher:unsubscribe")) {
            JsonObject data = msg.get("data").isJsonObject() ? msg.getAsJsonObject("data")
                    : JsonParser.parseString(msg.get("data").getAsString()).getAsJsonObject();
            String channel = data.get("channel").getAsString();
            if (event.equals("pusher:unsubscribe")) {
                channels.get(conn).remove(channel);
            } else if (!channel.startsWith("private-") || authorised(conn, channel, data)) {
                channels.get(conn).add(channel);
                send(conn, "pusher_internal:subscription_succeeded", channel, "{}");
            } else {
                send(conn, "pusher:error", null, "{\"code\":4009,\"message\":\"Invalid signature\"}");
            }
        }
    }

    private boolean authorised(WebSocket conn, String channel, JsonObject data) {
        try {
            return data.has("auth") && shop.pusherAuth(socketIds.get(conn), channel).equals(data.get("auth").getAsString());
        } catch (Exception e) {
            return false;
        }
    }

    /** Sends the event to every socket subscribed to the channel. */
    public void publish(String channel, String event, String data) {
        for (Map.Entry<WebSocket, Set<String>> e : channels.entrySet()) {
            if (e.getValue().contains(channel)) {
                send(e.getKey(), event, channel, data);
            }
        }
    }

    private void send(WebSocket conn, String event, String channel, String data) {
        JsonObject out = new JsonObject();
        out.addProperty("event", event);
        if (channel != null) {
            out.addProperty("channel", channel);
        }
        out.addProperty("data", data);
        conn.send(out.toString());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        socketIds.remove(conn);
        channels.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
    }

    @Override
    public void onStart() {
    }
}
