// Working local replacement for the ip-api.com location service (a server that can't be had here):
// a small HTTP server on this machine that answers GET /json with the same JSON fields. It runs on the
// JVM only (tests and the start run); a run points the app's "location_url" setting at url().
package com.ip_api;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class LocationServer {
    private final HttpServer server;

    private LocationServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on the loopback address; port 0 takes a free port. */
    public static LocationServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/json", LocationServer::answer);
        server.start();
        return new LocationServer(server);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/json";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The requester is this machine, so its location is the one the machine is set to: the time
     * zone (Region/City) and the default locale's country. The machine holds no postcode.
     */
    private static void answer(HttpExchange exchange) throws IOException {
        String zone = TimeZone.getDefault().getID();
        int slash = zone.lastIndexOf('/');
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("status", "success");
        fields.put("country", Locale.getDefault().getDisplayCountry(Locale.ENGLISH));
        fields.put("countryCode", Locale.getDefault().getCountry());
        fields.put("regionName", slash < 0 ? "" : zone.substring(0, zone.indexOf('/')));
        fields.put("city", zone.substring(slash + 1).replace('_', ' '));
        fields.put("zip", "");
        fields.put("timezone", zone);
        fields.put("query", exchange.getRemoteAddress().getAddress().getHostAddress());
        byte[] body = new Gson().toJson(fields).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
