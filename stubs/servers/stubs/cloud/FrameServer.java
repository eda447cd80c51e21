package stubs.cloud;

import com.soltavex.router.network.net.data.netutil.BaseRequestData;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * TCP server speaking the app's framing (BaseRequestData.frame/readFrame) on 127.0.0.1: one
 * thread per connection, each request handed to handle() with that connection's state.
 */
abstract class FrameServer {
    private ServerSocket server;
    private final Set<Socket> sockets = ConcurrentHashMap.newKeySet();

    /** One app connection: its socket and the state the server keeps for it. */
    class Conn {
        final Socket socket;
        Object state;

        Conn(Socket socket) {
            this.socket = socket;
        }

        synchronized void send(short cmd, int id, int code, byte[] body) throws IOException {
            OutputStream out = socket.getOutputStream();
            out.write(BaseRequestData.frame(cmd, id, (short) code, body));
            out.flush();
        }

        void ok(BaseRequestData.Frame f, Object answer) throws IOException {
            send(f.cmd, f.id, 0, answer == null ? new byte[0] : CloudData.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        }

        void fail(BaseRequestData.Frame f, int code) throws IOException {
            send(f.cmd, f.id, code, new byte[0]);
        }
    }

    abstract void handle(Conn conn, BaseRequestData.Frame frame) throws IOException;

    void closed(Conn conn) {
    }

    synchronized void open(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        ServerSocket s = server;
        Thread t = new Thread(() -> {
            try {
                while (true) {
                    Socket socket = s.accept();
                    sockets.add(socket);
                    if (s.isClosed()) { // closed while this one was accepted
                        socket.close();
                        break;
                    }
                    Thread c = new Thread(() -> serve(new Conn(socket)), getClass().getSimpleName() + "-conn");
                    c.setDaemon(true);
                    c.start();
                }
            } catch (IOException ignored) {
            }
        }, getClass().getSimpleName());
        t.setDaemon(true);
        t.start();
    }

    synchronized void close() {
        try {
            if (server != null)
                server.close();
            for (Socket socket : sockets)
                socket.close();
        } catch (IOException ignored) {
        }
        server = null;
        sockets.clear();
    }

    private void serve(Conn conn) {
        try {
            DataInputStream in = new DataInputStream(new BufferedInputStream(conn.socket.getInputStream()));
            while (true)
                handle(conn, BaseRequestData.readFrame(in));
        } catch (IOException ignored) {
        } finally {
            sockets.remove(conn.socket);
            closed(conn);
            try {
                conn.socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    static <T> T body(BaseRequestData.Frame f, Class<T> type) {
        String json = f.body.length == 0 ? "{}" : new String(f.body, StandardCharsets.UTF_8);
        return CloudData.GSON.fromJson(json, type);
    }
}
