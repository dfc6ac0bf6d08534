// Stand-in for the ad-key server that the splash asks, which can't be had here: a small working
// replacement. GET /ad_key_api/<app id> answers the JSON in stubs/adkeys/ad_key_api/<app id>.json,
// and 404 for an app that it doesn't hold. It speaks HTTPS with the key that the build makes in
// target/adkeys.p12, which the tests' JVM trusts.
package zalrotec.tips.allapps;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class AdKeyServer {
    public static final int PORT = 8000;

    /** Serves the apps whose files lie in dir, on this machine's PORT. */
    public static HttpServer start(File dir) throws IOException {
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls()));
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

    private static SSLContext tls() throws IOException {
        char[] password = "adkeys".toCharArray();
        try (InputStream in = new FileInputStream(new File(System.getProperty("basedir", "."), "target/adkeys.p12"))) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, password);
            KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            managers.init(keys, password);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(managers.getKeyManagers(), null, null);
            return tls;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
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
