/*
 * Stand-in for the app's own API server (its OAuth token endpoint and GraphQL endpoint), which can't
 * be had here. JDK only, on 127.0.0.1. Run: java stubs/server/ApiServer.java [port]
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {

    // The app's client credentials: BuildConfig.API_ID and BuildConfig.API_SECRET
    static final String CLIENT_ID = "YOUR_API_ID";
    static final String CLIENT_SECRET = "YOUR_API_SECRET";

    static final Set<String> TOKENS = ConcurrentHashMap.newKeySet();
    static final Pattern VARIABLES = Pattern.compile("\"variables\"\\s*:\\s*\\{([^{}]*)}");
    static final Pattern ENTRY = Pattern.compile("\"(\\w+)\"\\s*:\\s*\"([^\"]*)\"");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8787;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/oauth/token", ApiServer::token);
        server.createContext("/graphql", ApiServer::graphql);
        server.start();
        System.out.println("API stand-in listening on http://127.0.0.1:" + port + "/");
    }

    static void token(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body(exchange).split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        if (!"client_credentials".equals(form.get("grant_type")) || !CLIENT_ID.equals(form.get("client_id"))
                || !CLIENT_SECRET.equals(form.get("client_secret")) || !"app".equals(form.get("scope"))) {
            System.out.println("token refused");
            send(exchange, 401, "{\"error\":\"invalid_client\"}");
            return;
        }
        String token = UUID.randomUUID().toString();
        TOKENS.add(token);
        System.out.println("token issued to " + CLIENT_ID);
        send(exchange, 200, "{\"access_token\":\"" + token + "\",\"token_type\":\"Bearer\",\"refresh_token\":\""
                + UUID.randomUUID() + "\",\"expires_in\":3600}");
    }

    static void graphql(HttpExchange exchange) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String body = body(exchange);
        if (authorization == null || !TOKENS.contains(authorization.replaceFirst("^Bearer ", ""))) {
            send(exchange, 401, "{\"error\":\"invalid_token\"}");
            return;
        }
        Matcher variables = VARIABLES.matcher(body);
        if (!body.contains("mutation NotificationEvent") || !variables.find()) {
            send(exchange, 200, "{\"errors\":[{\"message\":\"Unknown operation\"}]}");
            return;
        }
        Map<String, String> values = new HashMap<>();
        Matcher entry = ENTRY.matcher(variables.group(1));
        while (entry.find()) {
            values.put(entry.group(1), entry.group(2));
        }
        if (!values.keySet().containsAll(Set.of("messageId", "event", "at"))) {
            send(exchange, 200, "{\"errors\":[{\"message\":\"NotificationEvent needs messageId, event and at\"}]}");
            return;
        }
        System.out.println("event " + values.get("event") + " for message " + values.get("messageId")
                + " at " + values.get("at"));
        send(exchange, 200, "{\"data\":{\"notificationEvent\":true}}");
    }

    static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
