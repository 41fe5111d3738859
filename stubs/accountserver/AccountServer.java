// Stand-in for the SDK's account server (a sign-in service, which is not rebuilt here). A small
// HTTP server on 127.0.0.1 at a free port that answers the login check at
// LTBaseConstant.LoginCheckUrl: code 0 and a myId made from platform id and uid when uid and token
// are both non-empty, else a non-zero code and a message. The start run and tests start it and
// save getUrl() under LTBaseConstant.LT_SP_KEY_INITURL.
package accountserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.zenmelin.sdk.base.LTBaseConstant;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class AccountServer {
    private final HttpServer server;

    private AccountServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(LTBaseConstant.LoginCheckUrl, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
    }

    public static AccountServer start() throws IOException {
        AccountServer accountServer = new AccountServer();
        accountServer.server.start();
        return accountServer;
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static void answer(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String uid = form.getOrDefault("uid", "");
        String token = form.getOrDefault("token", "");
        JSONObject json = new JSONObject();
        try {
            if (uid.isEmpty() || token.isEmpty()) {
                json.put("code", 1).put("msg", "uid or token is empty");
            } else {
                json.put("code", 0).put("msg", "success").put("myId", form.getOrDefault("platformId", "") + "_" + uid);
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
