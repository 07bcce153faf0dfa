// Stand-in for the game's token server (a game's server, not rebuilt): answers the Downjoy login's
// token request with the member built from its mid.
package com.miterix.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TokenServer {
	public static HttpServer Start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/platform/downjoy/token.php", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				Map<String, String> query = new HashMap<>();
				for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
					String[] kv = pair.split("=", 2);
					query.put(kv[0], kv.length > 1 ? kv[1] : "");
				}
				String mid = query.get("mid");
				Map<String, String> user = new HashMap<>();
				user.put("username", "player" + mid);
				user.put("memberId", mid);
				user.put("avatar_url", "http://api.example/avatar/" + mid + ".png");
				user.put("token", query.get("token"));
				byte[] body = new JSONObject(user).toString().getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			}
		});
		server.start();
		return server;
	}
}
