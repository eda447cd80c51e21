package stubs.cloud;

import com.soltavex.router.network.net.Constants.ResponseCode;
import com.soltavex.router.network.net.data.netutil.BaseRequestData;
import com.soltavex.router.network.net.socket.RequestService;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Plain stand-in for the cloud devices server (127.0.0.1:1822, the addr the router list gives).
 * It relays nothing real: a bind request (cloudBindRouteQ / cloudBindMeshRouteQ) succeeds for a
 * router CloudData holds as bound and online, and from then on every router command on that
 * connection is forwarded unchanged to that router's stand-in (its "router" host:port) and the
 * router's answers are passed back.
 */
public class DevicesServer extends FrameServer {
    public static final int PORT = 1822;

    static class Bind {
        String key;
        String routerSn;
    }

    @Override
    void handle(Conn conn, BaseRequestData.Frame f) throws IOException {
        switch (f.cmd) {
            case RequestService.CLOUD_BIND_ROUTE_Q:
            case RequestService.CLOUD_BIND_MESH_ROUTE_Q: {
                Bind bind = body(f, Bind.class);
                CloudData.Router router = CloudData.get().router(bind.routerSn, bind.key);
                if (router == null) {
                    conn.fail(f, ResponseCode.ERR_NOT_BOUND.ordinal());
                    return;
                }
                closed(conn);
                Socket socket = connect(router);
                if (socket == null) {
                    conn.fail(f, ResponseCode.ERR_ROUTER_OFFLINE.ordinal());
                    return;
                }
                conn.state = socket;
                pump(socket, conn);
                conn.ok(f, null);
                break;
            }
            case RequestService.CLOUD_APP_ENCRYPT_Q:
            case RequestService.CLOUD_APP_ENCRYPT_K:
            case RequestService.CLOUD_APP_CLOUD_AUTH_Q:
            case RequestService.CLOUD_APP_CLOUD_AUTH_K:
                conn.ok(f, null);
                break;
            default: {
                Socket socket = (Socket) conn.state;
                if (socket == null) {
                    conn.fail(f, ResponseCode.ERR_NOT_BOUND.ordinal());
                    return;
                }
                try {
                    OutputStream out = socket.getOutputStream();
                    out.write(BaseRequestData.frame(f.cmd, f.id, f.code, f.body));
                    out.flush();
                } catch (IOException e) {
                    conn.fail(f, ResponseCode.ERR_ROUTER_OFFLINE.ordinal());
                }
                break;
            }
        }
    }

    /** The router's stand-in, or null when the router is offline or its stand-in is not there. */
    private static Socket connect(CloudData.Router router) {
        if (!"ONLINE".equals(router.state) || router.router == null)
            return null;
        String[] hostPort = router.router.split(":");
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(hostPort[0], Integer.parseInt(hostPort[1])), 3000);
            return socket;
        } catch (IOException e) {
            return null;
        }
    }

    /** Passes each frame the router sends back to the app connection. */
    private static void pump(Socket socket, Conn conn) {
        Thread t = new Thread(() -> {
            try {
                DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
                while (true) {
                    BaseRequestData.Frame answer = BaseRequestData.readFrame(in);
                    conn.send(answer.cmd, answer.id, answer.code, answer.body);
                }
            } catch (IOException ignored) {
            }
        }, "DevicesServer-router");
        t.setDaemon(true);
        t.start();
    }

    @Override
    void closed(Conn conn) {
        Socket socket = (Socket) conn.state;
        conn.state = null;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static DevicesServer instance;

    public static synchronized void start() throws IOException {
        if (instance == null) {
            instance = new DevicesServer();
            instance.open(PORT);
        }
    }

    public static synchronized void stop() {
        if (instance != null) {
            instance.close();
            instance = null;
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        Thread.currentThread().join();
    }
}
