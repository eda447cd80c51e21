/*
 * Answers each request on the connection from the CloudData held in memory, so unbinds and share
 * changes last only until CloudData.reset() re-reads the data file, and nothing is sent on to
 * routers, phones or mail.
 */
package stubs.cloud;

import com.soltavex.router.network.net.Constants.ResponseCode;
import com.soltavex.router.network.net.data.netutil.BaseRequestData;
import com.soltavex.router.network.net.socket.RequestService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Plain stand-in for the cloud assign server (the app connects to assign-server.example:1821,
 * which the JVM hosts file maps to 127.0.0.1). Sign-in and the servers that command routers are
 * not rebuilt: it answers from the accounts and bound routers CloudData holds. Commands: account
 * auth (checks the password), router list (with the devices server's address), unbind, newest app
 * version, push register/unregister, the forgotten-password e-mail. Errors are ResponseCode
 * ordinals (the app adds 9000).
 */
public class AssignServer extends FrameServer {
    public static final int PORT = 1821;

    /** Push tokens registered, for tests to look at. */
    public static final Set<String> PUSH_TOKENS = ConcurrentHashMap.newKeySet();

    static class Auth {
        String account;
        String password;
    }

    static class SnListDel {
        String[] snList;
        String[] stringArray;
    }

    static class Share {
        String account;
        String newAccount;
    }

    static class Push {
        String token;
    }

    @Override
    void handle(Conn conn, BaseRequestData.Frame f) throws IOException {
        CloudData data = CloudData.get();
        CloudData.Account account = (CloudData.Account) conn.state;
        switch (f.cmd) {
            case RequestService.CLOUD_APP_DIRECT_AUTH_Q: {
                Auth auth = body(f, Auth.class);
                CloudData.Account a = data.account(auth.account);
                if (a == null) {
                    conn.fail(f, ResponseCode.ERR_ACCOUNT_NOT_FOUND.ordinal());
                } else if (!a.password.equals(auth.password)) {
                    conn.fail(f, ResponseCode.ERR_WRONG_PASSWORD.ordinal());
                } else {
                    conn.state = a;
                    conn.ok(f, null);
                }
                break;
            }
            case RequestService.CLOUD_APP_NEW_VER_Q: {
                String ver = data.newest_app_ver;
                if (ver == null || ver.isEmpty()) {
                    conn.fail(f, ResponseCode.ERR_NO_NEWER_VERSION.ordinal());
                } else {
                    Map<String, Object> answer = new HashMap<>();
                    answer.put("newest_ver", ver);
                    conn.ok(f, answer);
                }
                break;
            }
            case RequestService.CLOUD_ROUTER_LIST:
                if (account == null) {
                    conn.fail(f, ResponseCode.ERR_NOT_AUTHORIZED.ordinal());
                } else {
                    conn.ok(f, routerList(data, account));
                }
                break;
            case RequestService.CLOUD_SN_LIST_DEL_Q:
                if (account == null) {
                    conn.fail(f, ResponseCode.ERR_NOT_AUTHORIZED.ordinal());
                } else {
                    conn.ok(f, null);
                    unbind(data, account, body(f, SnListDel.class));
                }
                break;
            case RequestService.CLOUD_SHARE_ACCOUNTS:
            case RequestService.ADD_CLOUD_SHARE_ACCOUNT:
            case RequestService.DEL_CLOUD_SHARE_ACCOUNT:
                share(conn, f, data, body(f, Share.class));
                break;
            case RequestService.PUSH_REGISTER:
                PUSH_TOKENS.add(String.valueOf(body(f, Push.class).token));
                conn.ok(f, null);
                break;
            case RequestService.PUSH_UN_REGISTER:
                PUSH_TOKENS.remove(String.valueOf(body(f, Push.class).token));
                conn.ok(f, null);
                break;
            // Only checks that the account exists and answers OK; no password e-mail is sent,
            // unlike the real forgotten-password request.
            case RequestService.CLOUD_VA_EMAIL_REQ:
                if (data.account(body(f, Auth.class).account) == null) {
                    conn.fail(f, ResponseCode.ERR_ACCOUNT_NOT_FOUND.ordinal());
                } else {
                    conn.ok(f, null);
                }
                break;
            default:
                conn.fail(f, ResponseCode.ERR_BAD_REQUEST.ordinal());
                break;
        }
    }

    /** CmdRouterListAResult's JSON: devs with sn, mesh, product, state, addr and the Wi-Fi name. */
    static Map<String, Object> routerList(CloudData data, CloudData.Account account) {
        List<Map<String, Object>> devs = new ArrayList<>();
        synchronized (data) {
            for (CloudData.Router r : account.routers) {
                Map<String, Object> dev = new LinkedHashMap<>();
                dev.put("sn", r.sn);
                dev.put("mesh", r.mesh);
                dev.put("product", r.product);
                dev.put("state", r.state);
                dev.put("isShared", false);
                dev.put("bindtime", r.bindtime);
                dev.put("addr", data.devices_server);
                Map<String, Object> wifi = new HashMap<>();
                wifi.put("ssid", r.ssid);
                Map<String, Object> features = new HashMap<>();
                features.put("wifi", wifi);
                dev.put("features", features);
                devs.add(dev);
            }
        }
        Map<String, Object> answer = new HashMap<>();
        answer.put("devs", devs);
        return answer;
    }

    /**
     * Lists, adds (a known account, not the own one) or removes the accounts that the account named in the request
     * (the app's signed-in one; these requests carry it and are sent without the connection's sign-in) shares its
     * routers with.
     */
    static void share(Conn conn, BaseRequestData.Frame f, CloudData data, Share share) throws IOException {
        synchronized (data) {
            CloudData.Account account = data.account(share.account);
            if (account == null) {
                conn.fail(f, ResponseCode.ERR_ACCOUNT_NOT_FOUND.ordinal());
                return;
            }
            if (f.cmd == RequestService.CLOUD_SHARE_ACCOUNTS) {
                Map<String, Object> answer = new HashMap<>();
                answer.put("accounts", new ArrayList<>(account.shares));
                conn.ok(f, answer);
                return;
            }
            CloudData.Account other = data.account(share.newAccount);
            if (f.cmd == RequestService.DEL_CLOUD_SHARE_ACCOUNT) {
                if (other == null || !account.shares.remove(other.account)) {
                    conn.fail(f, ResponseCode.ERR_SHARE_NOT_FOUND.ordinal());
                    return;
                }
            } else if (other == null || other == account) {
                conn.fail(f, ResponseCode.ERR_ACCOUNT_NOT_FOUND.ordinal());
                return;
            } else if (!account.shares.contains(other.account)) {
                account.shares.add(other.account);
            }
            conn.ok(f, null);
        }
    }

    /** Unbinds each router whose sn or mesh id is named in either list. */
    static void unbind(CloudData data, CloudData.Account account, SnListDel del) {
        List<String> names = new ArrayList<>();
        if (del.snList != null)
            names.addAll(Arrays.asList(del.snList));
        if (del.stringArray != null)
            names.addAll(Arrays.asList(del.stringArray));
        synchronized (data) {
            account.routers.removeIf(r -> names.contains(r.sn) || (r.mesh != null && names.contains(r.mesh)));
        }
    }

    private static AssignServer instance;

    public static synchronized void start() throws IOException {
        if (instance == null) {
            instance = new AssignServer();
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
