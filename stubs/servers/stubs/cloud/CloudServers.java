package stubs.cloud;

import java.io.IOException;

/**
 * Starts the three plain cloud stand-ins together: AssignServer (1821), DevicesServer (1822) and
 * DocumentServer (HTTP, 1823; the app's HTTP proxy). Sign-in and the servers that command routers
 * are not rebuilt. start() also re-reads the data file, so each test starts from its values.
 */
public class CloudServers {
    public static void start() throws IOException {
        CloudData.reset();
        AssignServer.start();
        DevicesServer.start();
        DocumentServer.start();
    }

    public static void stop() {
        AssignServer.stop();
        DevicesServer.stop();
        DocumentServer.stop();
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("cloud stand-ins: assign 127.0.0.1:" + AssignServer.PORT + ", devices 127.0.0.1:"
                + DevicesServer.PORT + ", HTTP documents (proxy) 127.0.0.1:" + DocumentServer.PORT);
        Thread.currentThread().join();
    }
}
