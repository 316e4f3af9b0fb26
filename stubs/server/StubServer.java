/*
 * Stand-in for the app's servers (config server and weather server; neither can be had): a small
 * HTTP server on 127.0.0.1 that answers from data files. Each data line is
 * "path<TAB>name=value<TAB>json": a request to that path whose query or form parameter `name`
 * equals `value` gets the JSON; "path<TAB>*<TAB>json" answers that path's other requests; any
 * other request gets 404. Run:
 *   java stubs/server/StubServer.java PORT stubs/server/config.tsv stubs/server/weather.tsv
 * See README.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public final class StubServer {
    private final Map<String, String> replies = new HashMap<>();
    private final HttpServer server;

    public StubServer(int port, String... dataFiles) throws IOException {
        for (String file : dataFiles) {
            for (String line : Files.readAllLines(Path.of(file), StandardCharsets.UTF_8)) {
                String[] fields = line.split("\t", 3);
                if (fields.length == 3) {
                    replies.put(fields[0] + "?" + fields[1], fields[2]);
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String reply = null;
        for (String pair : ((query == null ? "" : query) + "&" + form).split("&")) {
            String found = replies.get(exchange.getRequestURI().getPath() + "?" + URLDecoder.decode(pair, StandardCharsets.UTF_8));
            reply = found != null ? found : reply;
        }
        reply = reply != null ? reply : replies.get(exchange.getRequestURI().getPath() + "?*");
        byte[] body = (reply != null ? reply : "{\"code\":404,\"msg\":\"not found\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply != null ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(Integer.parseInt(args[0]), java.util.Arrays.copyOfRange(args, 1, args.length));
        System.out.println("stub server on http://127.0.0.1:" + server.port() + "/");
    }
}
