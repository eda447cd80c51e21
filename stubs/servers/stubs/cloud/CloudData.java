package stubs.cloud;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The accounts and bound routers the cloud stand-ins hold, read from cloud.json beside this
 * class (directory: system property stubs.cloud.dir, default stubs/servers/stubs/cloud).
 * Shared by the assign server and the devices server; changes live in memory only.
 */
public class CloudData {
    static final Gson GSON = new Gson();

    public static class Router {
        public String sn;
        public String mesh;
        public String product;
        public String state;
        public String ssid;
        /** host:port of the router stand-in that the devices server forwards router commands to */
        public String router;
        public long bindtime;
    }

    public static class Account {
        public String account;
        public String password;
        public List<Router> routers = new ArrayList<>();
        /** The accounts this account shares its routers with. */
        public List<String> shares = new ArrayList<>();
    }

    public static class Addr {
        public String ip;
        public int port;
    }

    public String newest_app_ver;
    public Addr devices_server;
    public List<Account> accounts = new ArrayList<>();

    private static CloudData data;

    static Path dir() {
        return Paths.get(System.getProperty("stubs.cloud.dir", "stubs/servers/stubs/cloud"));
    }

    static byte[] file(String name) throws IOException {
        return Files.readAllBytes(dir().resolve(name));
    }

    /** The held data, (re)read from the data file by reset(). */
    public static synchronized CloudData get() {
        if (data == null)
            reset();
        return data;
    }

    public static synchronized void reset() {
        try {
            data = GSON.fromJson(new String(file("cloud.json"), StandardCharsets.UTF_8), CloudData.class);
        } catch (IOException e) {
            throw new IllegalStateException("cloud.json not found under " + dir().toAbsolutePath(), e);
        }
    }

    public synchronized Account account(String name) {
        for (Account a : accounts)
            if (a.account.equalsIgnoreCase(name == null ? "" : name.trim()))
                return a;
        return null;
    }

    /** The bound router with this sn or mesh id, in any account. */
    public synchronized Router router(String sn, String mesh) {
        for (Account a : accounts)
            for (Router r : a.routers)
                if ((sn != null && sn.equals(r.sn)) || (mesh != null && !mesh.isEmpty() && mesh.equals(r.mesh)))
                    return r;
        return null;
    }

    /** Binds a router to an account (what a router does when it is given the account). */
    public synchronized void bind(String account, Router router) {
        account(account).routers.add(router);
    }

    public synchronized void setNewestAppVersion(String version) {
        newest_app_ver = version;
    }
}
