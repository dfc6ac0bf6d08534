// Stand-in for the ad-key server that the splash asks, which can't be had here: a small working
// replacement. GET /ad_key_api/<app id> answers the JSON in stubs/adkeys/ad_key_api/<app id>.json,
// and 404 for an app that it doesn't hold.
package zalrotec.tips.allapps;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class AdKeyServer {
    public static final int PORT = 8000;

    /** Serves the apps whose files lie in dir, on this machine's PORT. */
    public static HttpServer start(File dir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/ad_key_api/", exchange -> {
            String app = exchange.getRequestURI().getPath().substring("/ad_key_api/".length());
            File file = new File(dir, app + ".json");
            boolean held = "GET".equals(exchange.getRequestMethod()) && app.matches("\\d+") && file.isFile();
            byte[] body = held ? Files.readAllBytes(file.toPath()) : "{\"error\":\"not found\"}".getBytes();
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(held ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static File defaultDir() {
        return new File(System.getProperty("basedir", "."), "stubs/adkeys/ad_key_api");
    }

    public static void main(String[] args) throws IOException {
        File dir = args.length > 0 ? new File(args[0]) : defaultDir();
        start(dir);
        System.out.println("Ad-key server on port " + PORT + ", serving " + dir);
    }
}
