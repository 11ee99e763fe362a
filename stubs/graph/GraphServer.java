package graph;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the Graph API server: answers a GET on a free loopback port with the JSON file
 * that the path names under dataDir (/AFV/videos gives AFV/videos.json); 400 with a Graph error
 * when access_token is missing, 404 with one when no file matches.
 */
public class GraphServer {

    public static HttpServer start(File dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getQuery();
            File file = new File(dataDir, path + ".json");
            int code = query == null || !query.matches("(.*&)?access_token=[^&]+(&.*)?") ? 400 : file.isFile() ? 200 : 404;
            String error = code == 400 ? "An access token is required." : "Unknown path: " + path;
            byte[] body = code == 200 ? Files.readAllBytes(file.toPath())
                    : ("{\"error\":{\"message\":\"" + error + "\",\"type\":\"OAuthException\"}}").getBytes();
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(code, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
