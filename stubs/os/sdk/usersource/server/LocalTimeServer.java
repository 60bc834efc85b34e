/*
 * Stand-in for the attribution SDK's server-time service (a server that can't be had here): an HTTP
 * server on this machine's loopback address and a free port. It answers the local-time request
 * (?timeZone=...) with {"code":0,"data":<its current time in ms>}, and with a non-zero code and an
 * errmsg when the request lacks its time zone. Point HttpClient's setting at getUrl().
 */
package os.sdk.usersource.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class LocalTimeServer {
    private final HttpServer server;

    public LocalTimeServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/localTime", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String query = exchange.getRequestURI().getQuery();
                String body = query != null && query.matches("(.*&)?timeZone=[^&]+.*")
                        ? "{\"code\":0,\"data\":" + System.currentTimeMillis() + "}"
                        : "{\"code\":1,\"errmsg\":\"timeZone is missing\"}";
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        });
        server.start();
    }

    /** The address of the local-time request. */
    public String getUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/localTime";
    }

    public void stop() {
        server.stop(0);
    }
}
