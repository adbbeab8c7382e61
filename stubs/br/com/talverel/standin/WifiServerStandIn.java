package br.com.talverel.standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

/**
 * STAND-IN for the Wi-Fi download server (not part of the app): a small HTTP server on
 * 127.0.0.1:8080 that serves /DivulgacaoWiFi/TotemMenuWiFi.txt (the JSON file menu) and the files
 * it lists under /DivulgacaoWiFi/, each with its size and MD5. The files are read from the map at each
 * request, so a file changed after the server starts no longer matches its MD5.
 */
public class WifiServerStandIn {

    private final HttpServer server;

    /** files: name -> content; the menu lists each with its size and MD5. */
    public WifiServerStandIn(Map<String, byte[]> files) throws IOException, NoSuchAlgorithmException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
        StringBuilder menu = new StringBuilder("[");
        for (Map.Entry<String, byte[]> f : files.entrySet()) {
            if (menu.length() > 1) menu.append(',');
            menu.append("{\"alias\":\"").append(f.getKey()).append("\",\"url\":\"").append(f.getKey())
                    .append("\",\"size\":").append(f.getValue().length).append(",\"md5\":\"")
                    .append(String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(f.getValue()))))
                    .append("\"}");
        }
        final byte[] menuBytes = menu.append(']').toString().getBytes("UTF-8");
        server.createContext("/DivulgacaoWiFi/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/DivulgacaoWiFi/".length());
            byte[] body = name.equals("TotemMenuWiFi.txt") ? menuBytes : files.get(name);
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }
}
