package stubs.cloud;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

/**
 * Plain stand-in for the cloud's HTTP documents (supported routers, cloud-managed routers, new
 * product), served from the JSON files beside this class on 127.0.0.1:1823. The app keeps its
 * fixed http:// addresses and reaches this server as its HTTP proxy
 * (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=1823), so requests arrive with absolute URLs;
 * only the path is looked at.
 */
public class DocumentServer {
    public static final int PORT = 1823;

    static final Map<String, String> DOCUMENTS = new HashMap<>();

    static {
        DOCUMENTS.put("/app/display_document/supported_router/v1", "supported_router.json");
        DOCUMENTS.put("/app/display_document/supported_cloud_manage_router/v1", "supported_cloud_manage_router.json");
        DOCUMENTS.put("/app/ad/new_product/v1", "new_product.json");
    }

    private static HttpServer server;

    static void serve(HttpExchange exchange) throws IOException {
        String name = DOCUMENTS.get(exchange.getRequestURI().getPath());
        byte[] body = name == null ? new byte[0] : CloudData.file(name);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(name == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static synchronized void start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), PORT), 0);
            server.createContext("/", DocumentServer::serve);
            server.start();
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) throws Exception {
        start();
    }
}
