package stats;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the stats API, which can't be had here: answers [{"proxy":N,"agent":M}] on port 80,
 * N and M being the line counts of the two lists it is given.
 */
public class StatsServer {

    public static HttpServer start(Path proxies, Path agents) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
        server.createContext("/api.php", exchange -> {
            byte[] body = ("[{\"proxy\":" + Files.readAllLines(proxies).size()
                    + ",\"agent\":" + Files.readAllLines(agents).size() + "}]").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Path.of(args[0]), Path.of(args[1]));
    }
}
