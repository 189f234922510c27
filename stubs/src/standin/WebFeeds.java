package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the public web feeds the app names by address (cricket feeds, flag images, web games
 * list, album-art look-up, radio streams, store listing): not reachable here. GET/POST
 * http://HOST/PATH (port 80) and https://HOST/PATH (port 443, key store stubs/keystore.p12) serve
 * the file {web.data}/HOST/PATH (a PATH ending in "/" serves its file "index"); the query is ignored
 * for the look-up; 404 when there is no file. Every request is appended as "HOST PATH?QUERY" to
 * {web.data}/requests.log. With header "Icy-MetaData: 1" and a file PATH.icy (one title a line) the
 * answer carries "icy-metaint: 8192" and a block "StreamTitle='title';" after every 8192 bytes.
 * Host names reach 127.0.0.1 through the hosts file stubs/hosts (-Djdk.net.hosts.file).
 */
public final class WebFeeds {
    private static final int META_INT = 8192;

    private static File data;

    public static void main(String[] args) throws Exception {
        data = new File(System.getProperty("web.data", "web-data"));
        data.mkdirs();
        HttpServer http = HttpServer.create(new InetSocketAddress(80), 50);
        http.createContext("/", WebFeeds::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();

        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("web.keystore", "stubs/keystore.p12"))) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(443), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", WebFeeds::handle);
        https.setExecutor(Executors.newCachedThreadPool());
        https.start();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String host = exchange.getRequestHeaders().getFirst("Host");
            host = host == null ? "localhost" : host.replaceFirst(":\\d+$", "");
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            log(host + " " + path + (query == null ? "" : "?" + query));
            exchange.getRequestBody().readAllBytes();

            File file = new File(data, host + (path.endsWith("/") ? path + "index" : path));
            if (!file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = Files.readAllBytes(file.toPath());
            String type = URLConnection.guessContentTypeFromName(file.getName());
            if (file.getName().endsWith(".json")) {
                type = "application/json";
            }
            exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
            File icy = new File(file.getPath() + ".icy");
            if ("1".equals(exchange.getRequestHeaders().getFirst("Icy-MetaData")) && icy.isFile()) {
                stream(exchange, body, Files.readAllLines(icy.toPath(), StandardCharsets.UTF_8));
                return;
            }
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    /** The file's bytes with a metadata block after every META_INT bytes, titles taken in turn. */
    private static void stream(HttpExchange exchange, byte[] body, List<String> titles) throws IOException {
        exchange.getResponseHeaders().set("icy-metaint", String.valueOf(META_INT));
        exchange.sendResponseHeaders(200, 0);
        try (OutputStream out = exchange.getResponseBody()) {
            int block = 0;
            // Unlike a live radio stream, which never ends, this answer ends with the file's last
            // byte, and a last part shorter than META_INT gets no metadata block after it. A
            // client that reads on expecting more blocks sees the end of the stream instead.
            for (int at = 0; at < body.length; at += META_INT) {
                int n = Math.min(META_INT, body.length - at);
                out.write(body, at, n);
                if (n == META_INT) {
                    String title = titles.isEmpty() ? "" : titles.get(block++ % titles.size());
                    byte[] text = ("StreamTitle='" + title + "';").getBytes(StandardCharsets.UTF_8);
                    int length = (text.length + 15) / 16;
                    byte[] meta = new byte[1 + length * 16];
                    meta[0] = (byte) length;
                    System.arraycopy(text, 0, meta, 1, text.length);
                    out.write(meta);
                }
                out.flush();
            }
        }
    }

    private static synchronized void log(String line) throws IOException {
        try (FileWriter writer = new FileWriter(new File(data, "requests.log"), true)) {
            writer.write(line + "\n");
        }
    }
}
