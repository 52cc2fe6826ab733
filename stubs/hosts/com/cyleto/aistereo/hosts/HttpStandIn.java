/*
 * Base of the small HTTP servers that stand in for the online services the app calls, which
 * can't be had here. Each listens on the address of the app's own setting (res/values/servers.xml),
 * answers the service's path with a reply computed from the request (its query or form), and serves the media files
 * its replies point at; those are made playable for Robolectric's MediaPlayer shadow. It can be
 * taken off the network (setOnline), as a service that can't be reached: connections then close
 * unanswered; and its replies can be cut off after their headers (cutReplies), as a link that
 * drops while a reply comes in.
 */
package com.cyleto.aistereo.hosts;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

abstract class HttpStandIn {

    /** Where media files are served; their names follow. */
    static final String MEDIA = "/media/";

    /** Scheme, host and port of the setting, e.g. http://127.0.0.1:18081. */
    final String base;
    private final URI address;

    HttpStandIn(int settingRes) {
        address = URI.create(RuntimeEnvironment.getApplication().getString(settingRes));
        base = address.getScheme() + "://" + address.getHost() + ":" + address.getPort();
    }

    /** The reply to one request of the service, from its query parameters. */
    abstract String reply(Map<String, String> query);

    /** The names of the media files the replies point at, each playable for the given length. */
    abstract Map<String, Integer> media();

    /** Starts serving (once per process), online, and makes the media playable (once per test). */
    public void start() throws IOException {
        setOnline(true);
        cutReplies(false);
        for (Map.Entry<String, Integer> file : media().entrySet()) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base + MEDIA + file.getKey()),
                    new ShadowMediaPlayer.MediaInfo(file.getValue(), 0));
        }
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress(address.getHost(), address.getPort()), 0);
        } catch (BindException e) {
            return; // already served: an earlier test of this run started it
        }
        String offline = "standin.offline." + address.getPort();
        String cut = "standin.cut." + address.getPort();
        server.createContext("/", exchange -> {
            if (Boolean.getBoolean(offline)) {
                exchange.close(); // the service can't be reached
            } else if (Boolean.getBoolean(cut)) {
                exchange.sendResponseHeaders(200, 64);
                exchange.close(); // the link drops before the body
            } else if (exchange.getRequestURI().getPath().startsWith(MEDIA)) {
                String name = exchange.getRequestURI().getPath().substring(MEDIA.length());
                answer(exchange, media().containsKey(name) ? "ID3" : null, "audio/mpeg");
            } else {
                String fields = "POST".equals(exchange.getRequestMethod()) // a form, or the query
                        ? new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)
                        : exchange.getRequestURI().getRawQuery();
                answer(exchange, exchange.getRequestURI().getPath().equals(address.getPath())
                        ? reply(query(fields)) : null, "application/json; charset=utf-8");
            }
        });
        server.start();
    }

    /** Puts the service on the network or takes it off (kept process-wide, as the server is). */
    public void setOnline(boolean online) {
        System.setProperty("standin.offline." + address.getPort(), String.valueOf(!online));
    }

    /** Cuts each reply off after its headers, or answers whole again (process-wide, as above). */
    public void cutReplies(boolean cut) {
        System.setProperty("standin.cut." + address.getPort(), String.valueOf(cut));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static void answer(HttpExchange exchange, String body, String type) throws IOException {
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
