// Stand-in for the app's own server, which can't be had: it answers the splash's two requests
// from appsdata.properties beside it. Run: java stubs/server/AppsDataServer.java 8080
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class AppsDataServer {
    static final String[] KEYS = {"acc_name", "acc_link", "acc_policy", "admob_app_id", "admob_banner", "admob_int",
            "admob_native", "first_app_list", "middle_app_list", "back_app_list"};
    static final Path DIR = Path.of(System.getProperty("stubs.dir", "stubs/server"));
    static final Map<String, String> tokens = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/appsdata", exchange -> answer(exchange, "application/json", appsData(packageOf(exchange))));
        server.createContext("/token", exchange -> answer(exchange, "application/json",
                "{\"token\":\"" + tokens.computeIfAbsent(packageOf(exchange), p -> UUID.randomUUID().toString()) + "\"}"));
        server.createContext("/privacy", exchange -> answer(exchange, "text/html",
                Files.readString(DIR.resolve("privacy.html"))));
        server.start();
        System.out.println("Apps-data server on http://127.0.0.1:" + port);
    }

    /** The settings of one package, read anew on each call; an unknown package gets none. */
    static String appsData(String packageName) throws IOException {
        Properties settings = new Properties();
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(DIR.resolve("appsdata.properties").toFile()), StandardCharsets.UTF_8)) {
            settings.load(in);
        }
        String flag = settings.getProperty(packageName + ".flag");
        if (flag == null) {
            return "{\"myappsdata\":[]}";
        }
        StringBuilder json = new StringBuilder("{\"myappsdata\":[{\"flag\":").append(Boolean.parseBoolean(flag));
        for (String key : KEYS) {
            json.append(",\"").append(key).append("\":\"").append(escape(settings.getProperty(packageName + "." + key, ""))).append('"');
        }
        return json.append("}]}").toString();
    }

    static String escape(String value) {
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /** The app_packagename of a form-encoded POST body. */
    static String packageOf(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form.getOrDefault("app_packagename", "");
    }

    static void answer(HttpExchange exchange, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
