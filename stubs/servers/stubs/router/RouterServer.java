package stubs.router;

import static com.soltavex.router.network.net.socket.RequestService.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soltavex.router.network.net.data.netutil.BaseRequestData;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Advance;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Node;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Onhosts;
import com.soltavex.router.network.net.data.protocal.localprotobuf.UcMOlUpgrade;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Wan;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Wlan;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Plain stand-in for the router device (the mesh router and its nodes) on 127.0.0.1, port 9000 by
 * default. It speaks the app's framing (BaseRequestData.frame/readFrame, the command numbers of
 * RequestService) and holds the router's state in memory (RouterState), with starting values from
 * router-state.json beside this file: each get answers from that state, each set changes it, the
 * login checks the admin password it holds. A firmware upgrade steps through preparing,
 * downloading and upgrading by the clock, then puts the new version in place.
 * <p>
 * Run: {@code java -cp <test class path> stubs.router.RouterServer [port [state file]]}
 * (or -Dstubs.router.port / -Dstubs.router.state); in tests: {@link #start()} / {@link #stop()}.
 */
public class RouterServer {
    public static final int PORT = 9000;

    /** Router failure codes (sent raw in the frame's code). 8 = no newer firmware, as the app reads it. */
    public static final int ERR_BAD_REQUEST = 3;
    public static final int ERR_PASSWORD = 5;
    public static final int ERR_NO_NEWER_FIRMWARE = 8;
    public static final int ERR_NOT_FOUND = 10;
    public static final int ERR_ALREADY_IN_MESH = 11;

    /** Plain gets and sets: command -> state section (a protobuf section is replaced, a JSON one merged). */
    private static final Map<Integer, String> GETS = new HashMap<>();
    private static final Map<Integer, String> SETS = new HashMap<>();

    private static void pair(int get, int set, String section) {
        GETS.put(get, section);
        if (set != 0)
            SETS.put(set, section);
    }

    static {
        pair(GET_SYS_BAISIC_INFO, 0, "basic");
        pair(GET_MESH_ID_INFO, 0, "basic");
        pair(GET_NODE_STATUS, 0, "nodes");
        pair(GET_WAN_CFG, SET_WAN_CFG, "wan");
        pair(GET_DNS_CFG, SET_DNS_CFG, "wan");
        pair(GET_WAN_DIAG, 0, "wan_diag");
        pair(GET_WAN_CONNECT_TYPE, 0, "wan_status");
        pair(GET_WAN_SPEED_RATE, 0, "wan_status");
        pair(GET_WLAN_CFG, SET_WLAN_CFG, "wlan");
        pair(GET_GUEST_CFG, SET_GUEST_CFG, "guest");
        pair(GET_WL_ROAMING, SET_WL_ROAMING, "roaming");
        pair(GET_HOST_LIST, 0, "hosts");
        pair(GET_REMARKLIST, 0, "remarks");
        pair(GET_MACFILTER, SET_MACFILTER, "macfilter");
        pair(GET_TIME_GRP, SET_TIME_GRP, "time_groups");
        pair(GET_USR_GRP, SET_USR_GRP, "user_groups");
        pair(GET_FMLY_GRP, SET_FMLY_GRP, "family_groups");
        pair(GET_PORT_FWD_CFG, SET_PORT_FWD_CFG, "port_fwd");
        pair(GET_UPNP_CFG, SET_UPNP_CFG, "upnp");
        pair(GET_AUTO_MAINTAIN_CFG, SET_AUTO_MAINTAIN_CFG, "auto_maint");
        pair(GET_DHCPS_CFG, SET_DHCPS_CFG, "dhcp");
        pair(GET_QOS, SET_QOS, "qos");
        pair(GET_DEV_ASSISTANT_CFG, SET_DEV_ASSISTANT_CFG, "dev_assistant");
        pair(GET_ELINK, SET_ELINK, "elink");
        pair(GET_HIGH_DEVICE_CONFIG, SET_HIGH_DEVICE_CONFIG, "high_device");
        pair(GET_DAYLIGHT_CONFIG, SET_DAYLIGHT_CONFIG, "daylight");
        pair(GET_LED_STATUS, SET_LED_ENABLE, "led");
        pair(GET_CLOUD_ENABLE, SET_CLOUD_ENABLE, "cloud");
        pair(REQUEST_CLOUD_ACCOUNT, REQUEST_UPDATE_CLOUD_ACCOUNT, "cloud");
    }

    static class Failure extends Exception {
        final int code;

        Failure(int code) {
            this.code = code;
        }
    }

    private static final Map<Integer, RouterServer> RUNNING = new HashMap<>();

    private final String file;
    private final ServerSocket server;
    private final Set<Socket> sockets = ConcurrentHashMap.newKeySet();
    private volatile RouterState state;
    /** The upgrade under way: its start time (-1 = none) and the serials it upgrades. */
    private long upgradeStart = -1;
    private final Set<String> upgrading = new HashSet<>();

    private RouterServer(int port, String file) throws IOException {
        this.file = file;
        this.state = RouterState.load(file);
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(() -> {
            try {
                while (true) {
                    Socket socket = server.accept();
                    sockets.add(socket);
                    if (server.isClosed()) { // closed while this one was accepted
                        socket.close();
                        break;
                    }
                    Thread c = new Thread(() -> serve(socket), "RouterServer-conn");
                    c.setDaemon(true);
                    c.start();
                }
            } catch (IOException ignored) {
            }
        }, "RouterServer-" + port);
        t.setDaemon(true);
        t.start();
    }

    /** Starts the stand-in on port stubs.router.port (9000) with the data file stubs.router.state. */
    public static RouterServer start() throws IOException {
        return start(Integer.getInteger("stubs.router.port", PORT), System.getProperty("stubs.router.state"));
    }

    /** Starts a stand-in on the port with starting values from the file (null: the default file); a running one is kept. */
    public static synchronized RouterServer start(int port, String file) throws IOException {
        RouterServer s = RUNNING.get(port);
        if (s == null) {
            s = new RouterServer(port, file);
            RUNNING.put(port, s);
        }
        return s;
    }

    /** Stops every running stand-in. */
    public static synchronized void stop() {
        for (RouterServer s : RUNNING.values())
            s.close();
        RUNNING.clear();
    }

    /** The state held by the stand-in on the default port. */
    public static synchronized RouterState state() {
        return RUNNING.get(Integer.getInteger("stubs.router.port", PORT)).state;
    }

    public RouterState getState() {
        return state;
    }

    private void close() {
        try {
            server.close();
            for (Socket socket : sockets)
                socket.close();
        } catch (IOException ignored) {
        }
    }

    private void serve(Socket socket) {
        try {
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            OutputStream out = socket.getOutputStream();
            while (true) {
                BaseRequestData.Frame f = BaseRequestData.readFrame(in);
                byte[] body = null;
                int code = 0;
                try {
                    body = answer(f.cmd, f.body);
                } catch (Failure e) {
                    code = e.code;
                } catch (Exception e) {
                    code = ERR_BAD_REQUEST;
                }
                out.write(BaseRequestData.frame(f.cmd, f.id, (short) code, body));
                out.flush();
            }
        } catch (IOException ignored) {
        } finally {
            sockets.remove(socket);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** The answer body to one request, or a Failure with the router's error code. */
    synchronized byte[] answer(int cmd, byte[] body) throws Exception {
        RouterState s = state;
        firmwareTick(s);
        switch (cmd) {
            case REQUEST_LOGIN_ROUTER:
            case REQUEST_MESH_LOGIN_ROUTER:
                if (!s.string("admin", "password").equals(string(json(body), "password")))
                    throw new Failure(ERR_PASSWORD);
                return null;
            case REQUEST_PWD_STA:
                return json("is_none", s.string("admin", "password").isEmpty() ? 1 : 0);
            case REQUEST_MESH_PWD_STA:
                return json("sta", s.string("admin", "password").isEmpty() ? 0 : s.json("admin").get("sta").getAsInt());
            case REQUEST_UPDATE_PWD: {
                JsonObject req = json(body);
                if (s.json("basic").get("guide_done").getAsInt() != 0
                        && !s.string("admin", "password").equals(string(req, "oldPwd")))
                    throw new Failure(ERR_PASSWORD);
                s.json("admin").addProperty("password", string(req, "newPwd"));
                s.json("admin").addProperty("sta", 1);
                return null;
            }
            case SET_GUIDE_DONE:
                s.json("basic").addProperty("guide_done", 1);
                return null;
            case REQUEST_SYS_REBOOT:
            case GET_IS_SUILT:
                return null;
            case REQUEST_SYS_RESET:
                state = RouterState.load(file);
                upgradeStart = -1;
                return null;
            case GET_WAN_STATUS:
                return wanStatus(s);
            case GET_DAYLIGHT_CONFIG:
                return s.<Advance.DaylightSaving>proto("daylight").toBuilder()
                        .setSystime(System.currentTimeMillis() / 1000).build().toByteArray();
            case GET_WPS_INFO: {
                Wlan.WPSCfg.Builder wps = Wlan.WPSCfg.newBuilder();
                for (Node.MxpInfo n : nodes(s, "nodes"))
                    if (n.getRole() != 2)
                        wps.addWpsinfo(Wlan.NodeWpsInfo.newBuilder().setSn(n.getSerialNum()));
                return wps.build().toByteArray();
            }
            case SET_WPS_INFO:
                node(s, Wlan.NodeWpsInfo.parseFrom(body).getSn());
                return null;
            case GRANT_NODE_ADD:
                for (Node.MxpManage m : Node.MxpManageList.parseFrom(body).getMxpList())
                    addNode(s, m.getSerialNum());
                return null;
            case GRANT_NODE_DEL:
                for (Node.MxpManage m : Node.MxpManageList.parseFrom(body).getMxpList()) {
                    if (node(s, m.getSerialNum()).getRole() == 1)
                        throw new Failure(ERR_BAD_REQUEST);
                    List<Node.MxpInfo> list = nodes(s, "nodes");
                    list.removeIf(n -> n.getSerialNum().equals(m.getSerialNum()));
                    s.put("nodes", Node.MeshNodeList.newBuilder().addAllNode(list).build());
                }
                return null;
            case QUERRY_NODE_RSLT:
                if (node(s, Node.MxpInfo.parseFrom(body).getSerialNum()).getRole() == 2)
                    throw new Failure(ERR_NOT_FOUND);
                return null;
            case SET_NODE_LOCATION: {
                Node.NodeLocation req = Node.NodeLocation.parseFrom(body);
                putNode(s, node(s, req.getSerialNum()).toBuilder().setLocation(req.getLocation()).build());
                return null;
            }
            case SET_LED_STATUS: {
                Node.NodeLedStatus req = Node.NodeLedStatus.parseFrom(body);
                putNode(s, node(s, req.getSerialNum()).toBuilder().setLed(req.getLev()).build());
                return null;
            }
            case SET_HOST_MARKS: {
                List<Onhosts.DevicMarks> marks = new ArrayList<>(s.<Onhosts.DeviceMarkList>proto("remarks").getMarksList());
                Onhosts.DeviceMarkList req = Onhosts.DeviceMarkList.parseFrom(body);
                for (Onhosts.DevicMarks m : req.getMarksList()) {
                    marks.removeIf(old -> old.getEthaddr().equalsIgnoreCase(m.getEthaddr()));
                    if (!m.getRemark().isEmpty())
                        marks.add(m);
                }
                s.put("remarks", Onhosts.DeviceMarkList.newBuilder().addAllMarks(marks).setTimestamp(req.getTimestamp()).build());
                return null;
            }
            case GET_OL_HOSTS: {
                JsonArray online = new JsonArray();
                for (Onhosts.hostInfo h : s.<Onhosts.hostLists>proto("hosts").getHostsList()) {
                    if (!h.getOnline())
                        continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("name", h.getName());
                    o.addProperty("ipaddr", h.getIpaddr());
                    o.addProperty("ethaddr", h.getEthaddr());
                    o.addProperty("uprate", h.getUprate());
                    o.addProperty("downrate", h.getDownrate());
                    online.add(o);
                }
                JsonObject answer = new JsonObject();
                answer.add("hosts", online);
                return bytes(answer);
            }
            case DEL_OFF_DEV: {
                List<Onhosts.hostInfo> hosts = new ArrayList<>(s.<Onhosts.hostLists>proto("hosts").getHostsList());
                hosts.removeIf(h -> !h.getOnline());
                s.put("hosts", Onhosts.hostLists.newBuilder().addAllHosts(hosts).build());
                return null;
            }
            case SET_STATIC_IP: {
                Onhosts.StaticIpInfo req = Onhosts.StaticIpInfo.parseFrom(body);
                List<Onhosts.hostInfo> hosts = new ArrayList<>(s.<Onhosts.hostLists>proto("hosts").getHostsList());
                int i = 0;
                while (i < hosts.size() && !hosts.get(i).getEthaddr().equalsIgnoreCase(req.getEthaddr()))
                    i++;
                if (i == hosts.size())
                    throw new Failure(ERR_NOT_FOUND);
                Onhosts.hostInfo.Builder host = hosts.get(i).toBuilder().setDhcpStatic(req.getEnable());
                if (req.getEnable())
                    host.setIpaddr(req.getDhcpStatic());
                hosts.set(i, host.build());
                s.put("hosts", Onhosts.hostLists.newBuilder().addAllHosts(hosts).build());
                return null;
            }
            case GET_UPDATE_INFO: {
                if (s.json("firmware").has("info_error")) // a router too busy to answer: the error it sends
                    throw new Failure(s.json("firmware").get("info_error").getAsInt());
                if (!newer(s, s.string("basic", "soft_ver")))
                    throw new Failure(ERR_NO_NEWER_FIRMWARE);
                JsonObject info = new JsonObject();
                info.addProperty("new_fw_ver", s.string("firmware", "new_fw_ver"));
                info.add("description", s.json("firmware").get("description"));
                return bytes(info);
            }
            case GET_UPDATE_STATUS:
                return updateStatus(s);
            case GET_MULTI_VERSION_INFO:
                return multiVersionInfo(s, UcMOlUpgrade.fw_upgrade_info_t.parseFrom(body));
            case MULTI_UPGRADE:
                return multiUpgrade(s, UcMOlUpgrade.fw_multi_upgrade_info_t.parseFrom(body));
            default:
                return plain(s, cmd, body);
        }
    }

    /** A get or set of the GETS/SETS tables. */
    private static byte[] plain(RouterState s, int cmd, byte[] body) throws Exception {
        String section = GETS.get(cmd);
        if (section != null)
            return RouterState.TYPES.containsKey(section) ? s.proto(section).toByteArray() : bytes(s.json(section));
        section = SETS.get(cmd);
        if (section == null)
            throw new Failure(ERR_BAD_REQUEST);
        if (RouterState.TYPES.containsKey(section))
            s.put(section, RouterState.TYPES.get(section).newBuilderForType().mergeFrom(body).build());
        else
            s.merge(section, json(body));
        return null;
    }

    /** The DNS each WAN port uses: the one set by hand, else the provider's (wan_status.isp_dns). */
    private static byte[] wanStatus(RouterState s) {
        JsonObject status = s.json("wan_status").deepCopy();
        JsonArray isp = status.has("isp_dns") ? status.getAsJsonArray("isp_dns") : new JsonArray();
        JsonArray ports = new JsonArray();
        for (Wan.WanPortCfg p : s.<Wan.WanCfg>proto("wan").getWanList()) {
            Wan.WanDnsCfg dns = p.getMode() == 1 ? p.getStaticInfo().getDns()
                    : p.getMode() == 2 ? p.getAdsl().getDns() : p.getDhcp().getDns();
            boolean byHand = p.getMode() == 1 || (dns.hasAutomic() && !dns.getAutomic());
            JsonObject port = new JsonObject();
            port.addProperty("dns1", byHand ? dns.getDns1() : isp.size() > 0 ? isp.get(0).getAsString() : "");
            port.addProperty("dns2", byHand ? dns.getDns2() : isp.size() > 1 ? isp.get(1).getAsString() : "");
            ports.add(port);
        }
        status.add("wan", ports);
        return bytes(status);
    }

    private static List<Node.MxpInfo> nodes(RouterState s, String section) {
        return new ArrayList<>(s.<Node.MeshNodeList>proto(section).getNodeList());
    }

    private static Node.MxpInfo node(RouterState s, String serial) throws Failure {
        for (Node.MxpInfo n : nodes(s, "nodes"))
            if (n.getSerialNum().equals(serial))
                return n;
        throw new Failure(ERR_NOT_FOUND);
    }

    private static void putNode(RouterState s, Node.MxpInfo node) {
        List<Node.MxpInfo> list = nodes(s, "nodes");
        list.replaceAll(n -> n.getSerialNum().equals(node.getSerialNum()) ? node : n);
        s.put("nodes", Node.MeshNodeList.newBuilder().addAllNode(list).build());
    }

    /** Joins a node waiting in the list (role 2) or one of the new nodes found by serial. */
    private static void addNode(RouterState s, String serial) throws Failure {
        for (Node.MxpInfo n : nodes(s, "nodes")) {
            if (n.getSerialNum().equals(serial)) {
                if (n.getRole() != 2)
                    throw new Failure(ERR_ALREADY_IN_MESH);
                putNode(s, n.toBuilder().setRole(0).setStatus(1).build());
                return;
            }
        }
        List<Node.MxpInfo> found = nodes(s, "new_nodes");
        for (Node.MxpInfo n : found) {
            if (n.getSerialNum().equalsIgnoreCase(serial)) {
                found.remove(n);
                s.put("new_nodes", Node.MeshNodeList.newBuilder().addAllNode(found).build());
                s.put("nodes", s.<Node.MeshNodeList>proto("nodes").toBuilder()
                        .addNode(n.toBuilder().setRole(0).setStatus(1)).build());
                return;
            }
        }
        throw new Failure(ERR_NOT_FOUND);
    }

    private static boolean newer(RouterState s, String version) {
        String offered = s.string("firmware", "new_fw_ver");
        return !offered.isEmpty() && !offered.equals(version);
    }

    private static int ms(RouterState s, String key) {
        return s.json("firmware").get(key).getAsInt();
    }

    /** Milliseconds since the upgrade started, or -1 when none is under way. */
    private long elapsed() {
        return upgradeStart < 0 ? -1 : System.currentTimeMillis() - upgradeStart;
    }

    /** Ends an upgrade whose time is up: the upgraded nodes (and the router) now run the new version. */
    private void firmwareTick(RouterState s) {
        long e = elapsed();
        if (e < 0 || e < ms(s, "prepare_ms") + ms(s, "download_ms") + ms(s, "upgrade_ms"))
            return;
        String version = s.string("firmware", "new_fw_ver");
        List<Node.MxpInfo> list = nodes(s, "nodes");
        list.replaceAll(n -> upgrading.contains(n.getSerialNum()) ? n.toBuilder().setFwversion(version).build() : n);
        s.put("nodes", Node.MeshNodeList.newBuilder().addAllNode(list).build());
        if (upgrading.contains(s.string("basic", "sn")))
            s.json("basic").addProperty("soft_ver", version);
        upgradeStart = -1;
        upgrading.clear();
    }

    private void startUpgrade(Set<String> serials) {
        upgrading.clear();
        upgrading.addAll(serials);
        upgradeStart = System.currentTimeMillis();
    }

    /** Download progress at this moment: {fw_size, recved, sec_left}. */
    private int[] download(RouterState s) {
        int size = ms(s, "fw_size");
        long done = elapsed() - ms(s, "prepare_ms");
        int total = ms(s, "download_ms");
        return new int[]{size, (int) (size * done / total), (int) ((total - done + 999) / 1000)};
    }

    /** Phase of the upgrade under way: 0 preparing, 1 downloading, 2 upgrading. */
    private int phase(RouterState s) {
        long e = elapsed();
        return e < ms(s, "prepare_ms") ? 0 : e < ms(s, "prepare_ms") + ms(s, "download_ms") ? 1 : 2;
    }

    /** Single-router flow: the first status query starts the upgrade of the whole mesh. */
    private byte[] updateStatus(RouterState s) throws Failure {
        if (upgradeStart < 0) {
            if (!newer(s, s.string("basic", "soft_ver")))
                throw new Failure(ERR_NO_NEWER_FIRMWARE);
            Set<String> all = new HashSet<>();
            all.add(s.string("basic", "sn"));
            for (Node.MxpInfo n : nodes(s, "nodes"))
                all.add(n.getSerialNum());
            startUpgrade(all);
        }
        int phase = phase(s);
        JsonObject progress = new JsonObject();
        if (phase == 1) {
            int[] d = download(s);
            progress.addProperty("fw_size", d[0]);
            progress.addProperty("recved", d[1]);
            progress.addProperty("sec_left", d[2]);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", phase == 0 ? 0 : phase == 1 ? 2 : 3);
        answer.add("update_status", progress);
        return bytes(answer);
    }

    private byte[] multiVersionInfo(RouterState s, UcMOlUpgrade.fw_upgrade_info_t req) {
        List<JsonElement> lines = new ArrayList<>();
        s.json("firmware").getAsJsonArray("description").forEach(lines::add);
        UcMOlUpgrade.description_info.Builder desc = UcMOlUpgrade.description_info.newBuilder();
        for (JsonElement l : lines)
            desc.addDescription(l.getAsString());
        Set<String> asked = new HashSet<>();
        for (UcMOlUpgrade.fw_mesh_device_info_t d : req.getDeviceList())
            asked.add(d.getSn());
        UcMOlUpgrade.multi_version_info_t.Builder answer = UcMOlUpgrade.multi_version_info_t.newBuilder();
        for (Node.MxpInfo n : nodes(s, "nodes")) {
            if ((asked.isEmpty() || asked.contains(n.getSerialNum())) && n.getRole() != 2 && newer(s, n.getFwversion())) {
                UcMOlUpgrade.version_info_t.Builder v = UcMOlUpgrade.version_info_t.newBuilder().setSn(n.getSerialNum())
                        .setNewestFwVer(s.string("firmware", "new_fw_ver")).setUpdateDate(s.string("firmware", "update_date"));
                for (int lang = 0; lang < 6; lang++)
                    v.addDescInfo(desc);
                answer.addNewVer(v);
            }
        }
        return answer.build().toByteArray();
    }

    /** Mesh flow: the first request starts the upgrade of the nodes named; each poll reports its op. */
    private byte[] multiUpgrade(RouterState s, UcMOlUpgrade.fw_multi_upgrade_info_t req) throws Failure {
        if (upgradeStart < 0) {
            Set<String> serials = new HashSet<>();
            for (UcMOlUpgrade.fw_mesh_device_info_t d : req.getOomList())
                for (Node.MxpInfo n : nodes(s, "nodes"))
                    if (n.getSerialNum().equals(d.getSn()) && newer(s, n.getFwversion()))
                        serials.add(n.getSerialNum());
            if (serials.isEmpty())
                throw new Failure(ERR_NO_NEWER_FIRMWARE);
            startUpgrade(serials);
        }
        int phase = phase(s);
        UcMOlUpgrade.fw_multi_upgrade_info_t.Builder answer = UcMOlUpgrade.fw_multi_upgrade_info_t.newBuilder()
                .addAllOom(req.getOomList()).setOp(phase == 0 ? 1 : phase == 1 ? 0 : 3);
        if (phase == 1) {
            int[] d = download(s);
            answer.setDownload(UcMOlUpgrade.fw_download_info_t.newBuilder().setFwSize(d[0]).setRecved(d[1]).setSecLeft(d[2]));
        }
        return answer.build().toByteArray();
    }

    private static JsonObject json(byte[] body) {
        return body == null || body.length == 0 ? new JsonObject()
                : new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static byte[] json(String key, int value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return bytes(o);
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static byte[] bytes(JsonElement e) {
        return RouterState.GSON.toJson(e).getBytes(StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stubs.router.port", PORT);
        String file = args.length > 1 ? args[1] : System.getProperty("stubs.router.state");
        start(port, file);
        System.out.println("router stand-in: 127.0.0.1:" + port);
        Thread.currentThread().join();
    }
}
