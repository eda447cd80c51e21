/*
 * Turns each IRequestService call into one request frame and hands it to a socket manager. Public
 * methods go through a route helper: r for router commands, c for the assign server, d for the
 * devices server, and a for assign-server commands that need authentication first. r, c and d end
 * in send, and a reaches c only after authentication succeeds. send lets the listener's type
 * override the route, registers the listener under the new request id and queues the frame. Bodies
 * are built by bytes, j and value, and answers come back through parse, which the socket reader
 * calls with each frame's command.
 */
package com.soltavex.router.network.net.socket;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.protobuf.MessageLite;
import com.soltavex.router.network.net.AuthAssignServerManager;
import com.soltavex.router.network.net.NetWorkUtils;
import com.soltavex.router.network.net.cloud.CmdAppNewVerAResult;
import com.soltavex.router.network.net.cloud.CmdShareAccountsAResult;
import com.soltavex.router.network.net.cloud.CmdRouterListAResult;
import com.soltavex.router.network.net.cloud.CmdWhereRouteAResult;
import com.soltavex.router.network.net.data.CloudICompletionListener;
import com.soltavex.router.network.net.data.DevicesICompletionListener;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.LocalICompletionListener;
import com.soltavex.router.network.net.data.netutil.BaseRequestData;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.*;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Advance;
import com.soltavex.router.network.net.data.protocal.localprotobuf.BasicInfo;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Family;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Macfilter;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Node;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Onhosts;
import com.soltavex.router.network.net.data.protocal.localprotobuf.UcMHandQos;
import com.soltavex.router.network.net.data.protocal.localprotobuf.UcMLoveControl;
import com.soltavex.router.network.net.data.protocal.localprotobuf.UcMOlUpgrade;
import com.soltavex.router.network.net.data.protocal.localprotobuf.UcMParentControl;
import com.soltavex.router.network.net.data.protocal.localprotobuf.UcMRubNet;
import com.soltavex.router.network.net.data.protocal.localprotobuf.UcMSafeCheck;
import com.soltavex.router.network.net.data.protocal.localprotobuf.UcMSystem;
import com.soltavex.router.network.net.data.protocal.localprotobuf.UcMWan;
import com.soltavex.router.network.net.data.protocal.localprotobuf.UcMWifi;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Wan;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Wlan;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The request service: every IRequestService method as one request frame.
 * <p>
 * Command table (one number per command; request and answer carry the same number). Body of a
 * request: the protobuf bytes of its message argument; no argument: empty; otherwise a UTF-8 JSON
 * object whose keys are the IRequestService parameter names (enums by name, a message inside JSON
 * as base64 of its bytes). Answer body: the command's parser (see PARSERS) as JSON or protobuf.
 * Numbers below 100 and 212/266 are cloud-server commands; 1 is never used (what 1 = failure).
 */
public class RequestService implements IRequestService {
    // cloud assign server
    public static final int CLOUD_APP_NEW_VER_Q = 2;
    /**
     * Its answer parses as CmdRouterListAResult, whose DevInfo sn feeds the second
     * cloudWhereRouterQ overload.
     */
    public static final int CLOUD_ROUTER_LIST = 3;
    public static final int CLOUD_WHERE_ROUTER_Q = 4;
    /**
     * Sent through c without the authentication step that commands 2, 3 and 4 take through a.
     */
    public static final int CLOUD_APP_DIRECT_AUTH_Q = 5;
    public static final int CLOUD_PARTY_LOGIN = 6;
    public static final int CLOUD_SHARE_ACCOUNTS = 7;
    public static final int ADD_CLOUD_SHARE_ACCOUNT = 8;
    public static final int DEL_CLOUD_SHARE_ACCOUNT = 9;
    public static final int CLOUD_VA_EMAIL_REQ = 10;
    public static final int CLOUD_VA_SMS_REQ = 11;
    public static final int CLOUD_VA_SMS_MATCH_REQ = 12;
    public static final int CLOUD_VA_UPDATE_PASSWORD_REQ = 13;
    public static final int CLOUD_SN_LIST_DEL_Q = 14;
    /**
     * Both push commands go through a with authentication, except the pushRegister overload that
     * takes a language and goes straight through c.
     */
    public static final int PUSH_REGISTER = 16;
    public static final int PUSH_UN_REGISTER = 18;
    // cloud, on the assign or devices server by listener type
    public static final int CLOUD_APP_ENCRYPT_Q = 15;
    /**
     * The K commands carry a caller's byte array unchanged as the body, while the Q commands send
     * an empty body.
     */
    public static final int CLOUD_APP_ENCRYPT_K = 17;
    public static final int CLOUD_APP_CLOUD_AUTH_Q = 19;
    public static final int CLOUD_APP_CLOUD_AUTH_K = 21;
    // cloud devices server
    public static final int CLOUD_BIND_ROUTE_Q = 212;
    /**
     * 212 and 266 go through d, so they reach the devices server unless a LocalICompletionListener
     * or CloudICompletionListener redirects them.
     */
    public static final int CLOUD_BIND_MESH_ROUTE_Q = 266;
    // router: system
    public static final int GET_SYS_BAISIC_INFO = 100;
    public static final int GET_SYS_ADVANCE_INFO = 102;
    public static final int GET_ROUTER_AUTH_KEY = 104;
    public static final int SET_GUIDE_DONE = 106;
    public static final int GET_IS_SUILT = 108;
    public static final int REQUEST_SYS_REBOOT = 110;
    public static final int REQUEST_SYS_RESET = 112;
    /**
     * 114 and 115 both set the time zone: 114 from a JSON index string, 115 from a MeshTimeZone
     * message.
     */
    public static final int SET_SYS_TIME_ZOME = 114;
    public static final int SET_SYS_TIME_ZONE = 115;
    public static final int SET_SYS_TIME = 116;
    public static final int SET_LANG = 118;
    /**
     * 119 sends the phone's language as JSON built at call time, while 118 sends the caller's
     * APPLang.
     */
    public static final int SET_APP_LANGUGE_TO_ROUTER = 119;
    public static final int GET_ENERGY_MODE = 120;
    public static final int SET_ENERGY_MODE = 121;
    public static final int GET_INSTALL_PLUGINS = 122;
    public static final int SET_PLUGINS_COMMON = 123;
    public static final int GET_CLOUD_ENABLE = 124;
    public static final int SET_CLOUD_ENABLE = 125;
    // router: firmware update
    public static final int GET_UPDATE_INFO = 324;
    public static final int GET_UPDATE_STATUS = 328;
    public static final int GET_MULTI_VERSION_INFO = 388;
    // router: login
    public static final int REQUEST_LOGIN_ROUTER = 400;
    public static final int REQUEST_PWD_STA = 402;
    public static final int REQUEST_UPDATE_PWD = 404;
    // router: wan (UcMWan)
    public static final int GET_WAN_CONNECT_TYPE = 601;
    public static final int GET_WAN_SPEED_RATE = 602;
    public static final int SET_WAN_CONNECT_TYPE = 603;
    public static final int GET_WAN_DETETCT_TYPE = 604;
    public static final int SET_DNS_OPTIMIZE = 605;
    // router: hosts and safety
    public static final int GET_ALL_HOSTS = 700;
    /**
     * 701 answers in JSON through Protocal0701Parser, while 2000 answers with a protobuf host
     * list.
     */
    public static final int GET_OL_HOSTS = 701;
    public static final int GET_SINGLE_HOST = 702;
    public static final int GET_CONFLICT_IP_INFO = 703;
    public static final int GET_AUTO_SAFE_STATES = 704;
    public static final int SET_AUTO_SAFE_STATES = 705;
    public static final int GET_SAFE_CHECK_STATUS = 706;
    public static final int DELECTED_SINGLE_HOST_ALL_RULES = 707;
    public static final int GET_WHITE_OR_BLACK_LIST_TYPE = 708;
    public static final int SET_NICKNAME = 709;
    // router: qos and speed
    public static final int GET_SPEED_CONTROL_GLOBAL = 800;
    public static final int SET_SPEED_CONTROL_GLOBAL = 801;
    public static final int GET_QOS_GLOBLE_INFO = 802;
    public static final int SET_QOS_GLOBLE_INFO = 803;
    public static final int GET_HAND_QOS = 804;
    public static final int SET_HAND_QOS = 805;
    public static final int SET_HAND_QOS_ENABLE = 806;
    public static final int GET_QOS_SPEED_MAX = 807;
    public static final int GET_TEST_SPEED = 808;
    public static final int GET_TEST_SPEED_INFO = 809;
    // router: system (UcMSystem)
    public static final int GET_SCHEDULE_REBOOT = 900;
    public static final int SET_SCHEDULE_REBOOT = 901;
    public static final int REQUEST_NOTIFICATION = 902;
    public static final int SET_NOTIFICATION = 903;
    // router: wifi (UcMWifi)
    public static final int GET_WIFI_BASIC = 1000;
    public static final int SET_WIFI_BASIC = 1001;
    public static final int GET_WIFI_CHANNEL_STATUS = 1002;
    public static final int GET_WIFI_POWER = 1003;
    public static final int SET_WIFI_POWER = 1004;
    public static final int REQUEST_WIFI_CHANNEL_OPTI = 1005;
    public static final int GET_WIFI_GUEST_NET = 1006;
    public static final int SET_WIFI_GUEST_NET = 1007;
    public static final int GET_HIDE_TOTAL_AND_REMAIN_TIME = 1008;
    public static final int SET_HIDE_TOTAL_TIME = 1009;
    public static final int GET_WIRELESS_TIMER = 1010;
    public static final int SET_WIRELESS_TIMER = 1011;
    // router: love / parent control
    public static final int GET_LOVE_CONTROL_ALL_RULL = 1100;
    public static final int SET_LOVE_CONTROL_MAC_SWITCH = 1101;
    public static final int SET_LOVE_CONTROL_APP_SWITCH = 1102;
    public static final int SET_LOVE_CONTROL_CUSTOM_URL = 1103;
    public static final int SET_LOVE_CONTROL_TIME_LIST = 1104;
    public static final int SET_LOVE_CONTROL_TIME = 1105;
    public static final int SET_LOVE_CONTROL_LIBRARY_SWITCH = 1106;
    public static final int GET_APP_INFO = 1107;
    public static final int GET_PARENT_CONTROL = 1110;
    public static final int SET_PARENT_CONTROL = 1111;
    // router: rub net
    public static final int GET_RUB_NET_STATUS = 1200;
    public static final int SET_RUB_NET_STATUS = 1201;
    public static final int GET_RUB_NET_HISTORY_LIST = 1202;
    public static final int REQUEST_RUB_NET_HISTORY_LIST_CLEAR = 1203;
    public static final int REQUEST_RUB_WITHE_LIST = 1204;
    public static final int ADD_RUB_WITHE_LIST = 1205;
    public static final int REMOVE_RUB_WITHE_LIST = 1206;
    public static final int REMOVE_ALL_RUB_WITHE_LIST = 1207;
    public static final int REQUEST_RUB_BLACK_LIST = 1208;
    public static final int DELETE_ALL_RUB_BLACK_LIST = 1209;
    public static final int SET_RUB_NET_ACCESS_USER_OPERATE = 1210;
    public static final int GET_GLOBLE_MAC_CONTROL = 1211;
    public static final int SET_GLOBLE_MAC_CONTROL = 1212;
    // router: mesh
    public static final int GET_MESH_ID_INFO = 1500;
    public static final int REQUEST_MESH_LOGIN_ROUTER = 1501;
    // router: nodes
    public static final int GET_NODE_STATUS = 1700;
    public static final int GRANT_NODE_ADD = 1701;
    public static final int GRANT_NODE_DEL = 1702;
    public static final int QUERRY_NODE_RSLT = 1703;
    public static final int SET_NODE_LOCATION = 1704;
    /**
     * 1705 and 1709 both set LEDs: 1705 takes a NodeLedStatus message and 1709 a JSON boolean;
     * 1708 reads the state.
     */
    public static final int SET_LED_STATUS = 1705;
    public static final int MULTI_UPGRADE = 1706;
    public static final int ADD_NOTE = 1707;
    public static final int GET_LED_STATUS = 1708;
    public static final int SET_LED_ENABLE = 1709;
    // router: wan
    public static final int GET_WAN_STATUS = 1800;
    public static final int GET_WAN_CFG = 1802;
    public static final int SET_WAN_CFG = 1803;
    public static final int GET_WAN_DIAG = 1804;
    public static final int GET_WAN_DETECT = 1806;
    public static final int IS_WAN_LINE_UP = 1807;
    /**
     * 1808 and 1809 reuse the WanCfg message of 1802 and 1803, in both directions.
     */
    public static final int GET_DNS_CFG = 1808;
    public static final int SET_DNS_CFG = 1809;
    // router: wlan
    public static final int GET_WLAN_CFG = 1901;
    public static final int SET_WLAN_CFG = 1902;
    /**
     * The guest settings are read with 1903 but written with 1908; 1904 and 1905 are roaming.
     */
    public static final int GET_GUEST_CFG = 1903;
    public static final int GET_WL_ROAMING = 1904;
    public static final int SET_WL_ROAMING = 1905;
    public static final int GET_WPS_INFO = 1906;
    public static final int SET_WPS_INFO = 1907;
    public static final int SET_GUEST_CFG = 1908;
    // router: hosts
    public static final int GET_HOST_LIST = 2000;
    public static final int GET_REMARKLIST = 2002;
    public static final int SET_HOST_MARKS = 2003;
    public static final int DEL_OFF_DEV = 2004;
    public static final int GET_MACFILTER = 2100;
    public static final int SET_MACFILTER = 2101;
    // router: family
    public static final int GET_TIME_GRP = 2200;
    public static final int SET_TIME_GRP = 2201;
    public static final int GET_USR_GRP = 2202;
    public static final int SET_USR_GRP = 2203;
    public static final int GET_FMLY_GRP = 2204;
    public static final int SET_FMLY_GRP = 2205;
    // router: advance
    public static final int GET_PORT_FWD_CFG = 2300;
    public static final int SET_PORT_FWD_CFG = 2301;
    public static final int GET_UPNP_CFG = 2302;
    public static final int SET_UPNP_CFG = 2303;
    public static final int GET_AUTO_MAINTAIN_CFG = 2304;
    public static final int SET_AUTO_MAINTAIN_CFG = 2305;
    public static final int GET_DHCPS_CFG = 2306;
    public static final int SET_DHCPS_CFG = 2307;
    public static final int GET_QOS = 2308;
    public static final int SET_QOS = 2309;
    public static final int GET_DEV_ASSISTANT_CFG = 2310;
    public static final int SET_DEV_ASSISTANT_CFG = 2311;
    public static final int REQUEST_CLOUD_ACCOUNT = 2312;
    public static final int GET_ELINK = 2313;
    public static final int SET_ELINK = 2314;
    public static final int GET_HIGH_DEVICE_CONFIG = 2315;
    public static final int SET_HIGH_DEVICE_CONFIG = 2316;
    public static final int REQUEST_UPDATE_CLOUD_ACCOUNT = 2317;
    public static final int GET_TRAFFIC_INFO = 2318;
    public static final int GET_DIAG_LOG_UPLOAD = 2319;
    public static final int GET_DAYLIGHT_CONFIG = 2321;
    public static final int SET_DAYLIGHT_CONFIG = 2322;
    public static final int SET_STATIC_IP = 2332;
    /**
     * Answered through Protocal2400Parser, whose sta field holds the mesh password state.
     */
    public static final int REQUEST_MESH_PWD_STA = 2400;

    /** Answer parser per command; a command missing here answers with a plain BaseResult. */
    private static final Map<Integer, Class<? extends BaseResult>> PARSERS = new HashMap<>();

    static {
        // Only the cloud commands 2, 3, 4 and 7 have parsers; every other cloud answer reaches its
        // listener as a plain BaseResult.
        PARSERS.put(CLOUD_APP_NEW_VER_Q, CmdAppNewVerAResult.class);
        PARSERS.put(CLOUD_SHARE_ACCOUNTS, CmdShareAccountsAResult.class);
        PARSERS.put(CLOUD_ROUTER_LIST, CmdRouterListAResult.class);
        PARSERS.put(CLOUD_WHERE_ROUTER_Q, CmdWhereRouteAResult.class);
        PARSERS.put(GET_SYS_BAISIC_INFO, Protocal0100Parser.class);
        PARSERS.put(GET_UPDATE_INFO, Protocal0324Parser.class);
        // Status answers parse as Protocal0001Parser, whose update_status is a Protocal0328Parser;
        // 328 itself has no separate entry.
        PARSERS.put(GET_UPDATE_STATUS, Protocal0001Parser.class);
        PARSERS.put(GET_MULTI_VERSION_INFO, Protocal0388Parser.class);
        PARSERS.put(REQUEST_PWD_STA, Protocal0402Parser.class);
        PARSERS.put(GET_WAN_CONNECT_TYPE, Protocal0601Parser.class);
        PARSERS.put(GET_WAN_SPEED_RATE, Protocal0602Parser.class);
        PARSERS.put(GET_OL_HOSTS, Protocal0701Parser.class);
        PARSERS.put(GET_NODE_STATUS, Protocal1700Parser.class);
        PARSERS.put(MULTI_UPGRADE, Protocal1706Parser.class);
        PARSERS.put(GET_WAN_STATUS, Protocal1800Parser.class);
        PARSERS.put(GET_WAN_CFG, Protocal1802Parser.class);
        // 1808 reuses the 1802 parser, so a DNS answer is read as a full WanCfg.
        PARSERS.put(GET_DNS_CFG, Protocal1802Parser.class);
        PARSERS.put(GET_WAN_DIAG, Protocal1804Parser.class);
        PARSERS.put(GET_WLAN_CFG, Protocal1901Parser.class);
        PARSERS.put(GET_GUEST_CFG, Protocal1903Parser.class);
        PARSERS.put(GET_WPS_INFO, Protocal1906Parser.class);
        PARSERS.put(GET_HOST_LIST, Protocal2000Parser.class);
        PARSERS.put(GET_REMARKLIST, Protocal2002Parser.class);
        PARSERS.put(GET_MACFILTER, Protocal2100Parser.class);
        PARSERS.put(GET_TIME_GRP, Protocal2200Parser.class);
        PARSERS.put(GET_USR_GRP, Protocal2202Parser.class);
        PARSERS.put(GET_FMLY_GRP, Protocal2204Parser.class);
        PARSERS.put(GET_PORT_FWD_CFG, Protocal2300Parser.class);
        PARSERS.put(GET_AUTO_MAINTAIN_CFG, Protocal2304Parser.class);
        PARSERS.put(GET_DHCPS_CFG, Protocal2306Parser.class);
        // Entries are not in number order. The map is filled once in this static block and only
        // read afterwards, including from reader threads.
        PARSERS.put(GET_WL_ROAMING, Protocal1904Parser.class);
        PARSERS.put(GET_UPNP_CFG, Protocal2302Parser.class);
        PARSERS.put(GET_QOS, Protocal2308Parser.class);
        PARSERS.put(GET_DEV_ASSISTANT_CFG, Protocal2310Parser.class);
        PARSERS.put(GET_ELINK, Protocal2313Parser.class);
        PARSERS.put(GET_HIGH_DEVICE_CONFIG, Protocal2315Parser.class);
        PARSERS.put(GET_DAYLIGHT_CONFIG, Protocal2321Parser.class);
        PARSERS.put(REQUEST_MESH_PWD_STA, Protocal2400Parser.class);
    }

    /**
     * Used only to write request bodies; answers are read by BaseResult's own Gson.
     */
    private static final Gson GSON = new Gson();

    /**
     * Called by the socket reader with the frame's command. An unlisted command gets an empty
     * BaseResult and its body is ignored. A listed one is built with its no-argument constructor
     * and then parsed, so any parse error reaches the reader's catch and becomes ERR_CONNECT.
     */
    static BaseResult parse(int cmd, byte[] body) throws Exception {
        Class<? extends BaseResult> parser = PARSERS.get(cmd);
        return parser == null ? new BaseResult() : parser.newInstance().fromBody(body);
    }

    /** Router command: the listener's type picks the socket, a plain listener goes by link type. */
    private void r(int cmd, Object body, ICompletionListener listener) {
        // The link type is read on every call, so turning on cloud direct link moves later router
        // commands to the devices server; the listener's type can still override this in send.
        send(NetWorkUtils.isCloudDirectLink() ? SocketManagerDevicesServer.getInstance() : SocketManagerLocal.getInstance(),
                cmd, body, listener);
    }

    /** Cloud account command: the assign server unless the listener's type says otherwise. */
    private void c(int cmd, Object body, ICompletionListener listener) {
        // An assign-server command can still reach the devices server: cloudAppEncryptQ with a
        // DevicesICompletionListener calls this, and send picks the devices server from the
        // listener's type.
        send(SocketManagerAssignServer.getInstance(), cmd, body, listener);
    }

    /** Cloud command of the devices server. */
    private void d(int cmd, Object body, ICompletionListener listener) {
        // Only a LocalICompletionListener or a CloudICompletionListener moves these commands off
        // the devices server.
        send(SocketManagerDevicesServer.getInstance(), cmd, body, listener);
    }

    /** Assign server command sent once the connection is authenticated in the given mode. */
    private void a(AuthAssignServerManager.AuthMode mode, int cmd, Object body, ICompletionListener listener) {
        // No frame or request id exists until authentication succeeds; a failed authentication
        // calls onFailure with its code and never touches a socket manager.
        AuthAssignServerManager.getInstance().doAuth(mode, false, new AuthAssignServerManager.OnAuthSuccessListener() {
            @Override
            public void onAuthFailed(int code) {
                if (listener != null)
                    listener.onFailure(code);
            }

            @Override
            public void onAuthSuccess() {
                // The command then goes through c, so the listener's type may still move it off
                // the assign server.
                c(cmd, body, listener);
            }
        });
    }

    private void send(BaseSocketManager byDefault, int cmd, Object body, ICompletionListener listener) {
        // The instanceof checks run in this order, so a listener matching more than one type takes
        // the first match; a plain ICompletionListener or null uses byDefault.
        BaseSocketManager socket = listener instanceof LocalICompletionListener ? SocketManagerLocal.getInstance()
                : listener instanceof DevicesICompletionListener ? SocketManagerDevicesServer.getInstance()
                : listener instanceof CloudICompletionListener ? SocketManagerAssignServer.getInstance()
                : byDefault;
        // Each call makes a new id, so two identical calls are two requests with separate answers
        // and timeouts.
        BaseRequestData data = new BaseRequestData(cmd, bytes(body));
        // The listener is stored before the frame is queued, so any answer or failure for this id
        // finds it registered.
        NetWorkUtils.addListener(data.getId(), listener);
        socket.send(data);
    }

    /**
     * Example: setWifiPower(50) becomes the 12 bytes {"power":50}, which frame to 24 bytes; an
     * empty body gives a 12-byte frame that is header only.
     */
    private static byte[] bytes(Object body) {
        if (body == null)
            return new byte[0];
        if (body instanceof byte[])
            return (byte[]) body;
        if (body instanceof MessageLite)
            return ((MessageLite) body).toByteArray();
        // Any other object, such as the map from j, passes through value and is then written by
        // Gson; a bare String would be written as a quoted JSON string.
        return GSON.toJson(value(body)).getBytes(StandardCharsets.UTF_8);
    }

    /** JSON object of name/value pairs, in order. */
    private static Map<String, Object> j(Object... pairs) {
        // LinkedHashMap keeps insertion order, so keys appear in the JSON in the order given; a
        // repeated name keeps its first position with the last value.
        Map<String, Object> map = new LinkedHashMap<>();
        // Pairs are read two at a time, so an odd count throws ArrayIndexOutOfBoundsException on
        // the last name, and a non-String name throws ClassCastException.
        for (int i = 0; i < pairs.length; i += 2)
            map.put((String) pairs[i], value(pairs[i + 1]));
        return map;
    }

    private static Object value(Object o) {
        // A message inside JSON is its bytes in base64 with NO_WRAP, so the string contains no
        // line breaks.
        if (o instanceof MessageLite)
            return Base64.encodeToString(((MessageLite) o).toByteArray(), Base64.NO_WRAP);
        // Matches arrays whose runtime type is a message array, such as proto_wan_basic_detail[],
        // turning each element into one base64 string in order; an Object[] holding messages is
        // not matched.
        if (o instanceof MessageLite[]) {
            List<Object> list = new ArrayList<>();
            for (MessageLite m : (MessageLite[]) o)
                list.add(value(m));
            return list;
        }
        // Enums, protobuf ones included, are sent by constant name, not by number.
        if (o instanceof Enum)
            return ((Enum<?>) o).name();
        // The org.json object is re-read from its text into a Gson tree, so Gson writes it as
        // nested JSON instead of reflecting its internal fields.
        if (o instanceof JSONObject)
            return new JsonParser().parse(o.toString());
        // Strings, boxed numbers, booleans, lists and other arrays go to Gson unchanged.
        return o;
    }

    /**
     * 104 is not in PARSERS, so the answer reaches the listener as a plain BaseResult with the
     * body dropped.
     */
    @Override
    public void getRouterAuthKey(ICompletionListener listener) { r(GET_ROUTER_AUTH_KEY, null, listener); }
    /**
     * Both values go as JSON under userName and password; 400 has no parser either, so success
     * carries no data.
     */
    @Override
    public void requestLoginRouter(String userName, String password, ICompletionListener listener) {
        r(REQUEST_LOGIN_ROUTER, j("userName", userName, "password", password), listener);
    }
    @Override
    public void SetGuideDone(ICompletionListener listener) { r(SET_GUIDE_DONE, null, listener); }
    @Override
    public void requestSysReBoot(ICompletionListener listener) { r(REQUEST_SYS_REBOOT, null, listener); }
    @Override
    public void requestSysReset(ICompletionListener listener) { r(REQUEST_SYS_RESET, null, listener); }
    /**
     * The body keys are userName, oldPwd and newPwd, in that order.
     */
    @Override
    public void requestUpdatePwd(String userName, String oldPwd, String newPwd, ICompletionListener listener) {
        r(REQUEST_UPDATE_PWD, j("userName", userName, "oldPwd", oldPwd, "newPwd", newPwd), listener);
    }
    @Override
    public void getInstallPlugins(ICompletionListener listener) { r(GET_INSTALL_PLUGINS, null, listener); }
    @Override
    public void SetDevAssistantCfg(Advance.DeviceAssistant config, ICompletionListener listener) {
        r(SET_DEV_ASSISTANT_CFG, config, listener);
    }
    /**
     * The given config is sent as the body of a get request, and the answer is parsed by
     * Protocal2310Parser.
     */
    @Override
    public void GetDevAssistantCfg(Advance.DeviceAssistant config, ICompletionListener listener) {
        r(GET_DEV_ASSISTANT_CFG, config, listener);
    }
    /**
     * pluginsEnable is written as a JSON number after pluginsName, for example
     * {"pluginsName":"x","pluginsEnable":1}.
     */
    @Override
    public void setPluginsCommon(String pluginsName, int pluginsEnable, ICompletionListener listener) {
        r(SET_PLUGINS_COMMON, j("pluginsName", pluginsName, "pluginsEnable", pluginsEnable), listener);
    }
    @Override
    public void GetIsSuilt(ICompletionListener listener) { r(GET_IS_SUILT, null, listener); }
    /**
     * The index goes as a JSON string under index; SetSysTimeZone below uses 115 with a protobuf
     * body instead.
     */
    @Override
    public void setSysTimeZome(String index, ICompletionListener listener) { r(SET_SYS_TIME_ZOME, j("index", index), listener); }
    /**
     * The MeshTimeZone's protobuf bytes are the whole body, with no JSON wrapper.
     */
    @Override
    public void SetSysTimeZone(BasicInfo.MeshTimeZone timeZone, ICompletionListener listener) {
        r(SET_SYS_TIME_ZONE, timeZone, listener);
    }
    @Override
    public void setEnergyMode(int enable, ICompletionListener listener) { r(SET_ENERGY_MODE, j("enable", enable), listener); }
    @Override
    public void getEnergyMode(ICompletionListener listener) { r(GET_ENERGY_MODE, null, listener); }
    /**
     * The request carries an fw_upgrade_info_t, while the answer is parsed as a
     * multi_version_info_t by Protocal0388Parser.
     */
    @Override
    public void getMultiVersionInfo(UcMOlUpgrade.fw_upgrade_info_t param, ICompletionListener listener) {
        r(GET_MULTI_VERSION_INFO, param, listener);
    }
    /**
     * Request and answer share the fw_multi_upgrade_info_t type, parsed back by
     * Protocal1706Parser.
     */
    @Override
    public void MultiUpgrade(UcMOlUpgrade.fw_multi_upgrade_info_t param, ICompletionListener listener) {
        r(MULTI_UPGRADE, param, listener);
    }
    /**
     * The JSON key is pluginsEnable although the command is 125, the cloud switch.
     */
    @Override
    public void setCloudEnable(int pluginsEnable, ICompletionListener listener) {
        r(SET_CLOUD_ENABLE, j("pluginsEnable", pluginsEnable), listener);
    }
    @Override
    public void getCloudEnable(ICompletionListener listener) { r(GET_CLOUD_ENABLE, null, listener); }
    /**
     * Both cloudAppEncryptQ overloads call c; only the listener's type, checked in send, decides
     * between the assign and devices servers.
     */
    @Override
    public void cloudAppEncryptQ(CloudICompletionListener listener) { c(CLOUD_APP_ENCRYPT_Q, null, listener); }
    @Override
    public void cloudAppEncryptQ(DevicesICompletionListener listener) { c(CLOUD_APP_ENCRYPT_Q, null, listener); }
    /**
     * The byte array is the body exactly as given, without JSON or base64.
     */
    @Override
    public void cloudAppEncryptK(byte[] bytes, CloudICompletionListener listener) { c(CLOUD_APP_ENCRYPT_K, bytes, listener); }
    @Override
    public void cloudAppEncryptK(byte[] bytes, DevicesICompletionListener listener) { c(CLOUD_APP_ENCRYPT_K, bytes, listener); }
    @Override
    public void cloudAppCloudAuthQ(CloudICompletionListener listener) { c(CLOUD_APP_CLOUD_AUTH_Q, null, listener); }
    @Override
    public void cloudAppCloudAuthQ(DevicesICompletionListener listener) { c(CLOUD_APP_CLOUD_AUTH_Q, null, listener); }
    /**
     * Same routing as the other K command: a DevicesICompletionListener sends it to the devices
     * server, a CloudICompletionListener to the assign server.
     */
    @Override
    public void cloudAppCloudAuthK(byte[] bytes, CloudICompletionListener listener) {
        c(CLOUD_APP_CLOUD_AUTH_K, bytes, listener);
    }
    @Override
    public void cloudAppCloudAuthK(byte[] bytes, DevicesICompletionListener listener) {
        c(CLOUD_APP_CLOUD_AUTH_K, bytes, listener);
    }
    /**
     * A router command, not a cloud one: it follows the link type through r like the other router
     * commands.
     */
    @Override
    public void requestCloudAccount(ICompletionListener mgrListener) { r(REQUEST_CLOUD_ACCOUNT, null, mgrListener); }
    @Override
    public void requestUpdateCloudAccount(String account, ICompletionListener mgrListener) {
        r(REQUEST_UPDATE_CLOUD_ACCOUNT, j("account", account), mgrListener);
    }
    @Override
    public void GetMeshIdInfo(ICompletionListener mgrListener) { r(GET_MESH_ID_INFO, null, mgrListener); }
    @Override
    public void SetLang(BasicInfo.APPLang appLang, ICompletionListener listener) { r(SET_LANG, appLang, listener); }
    /**
     * Reads the default locale on each call, so a phone set to English sends {"lang":"en"}.
     */
    @Override
    public void setAppLangugeToRouter(ICompletionListener listener) {
        r(SET_APP_LANGUGE_TO_ROUTER, j("lang", Locale.getDefault().getLanguage()), listener);
    }
    @Override
    public void SetSysTime(BasicInfo.TimeInfo time, ICompletionListener listener) { r(SET_SYS_TIME, time, listener); }
    @Override
    public void SetNodeLocation(Node.NodeLocation location, ICompletionListener listener) {
        r(SET_NODE_LOCATION, location, listener);
    }
    @Override
    public void GetNodeStatus(ICompletionListener listener) { r(GET_NODE_STATUS, null, listener); }
    /**
     * The ManualNodeInfo's bytes are sent under 1707; 1707 has no parser, so the answer carries no
     * data.
     */
    @Override
    public void AddNote(Node.ManualNodeInfo manualNodeInfo, ICompletionListener iCom) { r(ADD_NOTE, manualNodeInfo, iCom); }
    /**
     * Sends a NodeLedStatus message under 1705, while the boolean setLedStatus below uses 1709
     * with JSON.
     */
    @Override
    public void SetLedStatus(Node.NodeLedStatus nodeLedStatus, ICompletionListener iCom) {
        r(SET_LED_STATUS, nodeLedStatus, iCom);
    }
    /**
     * The flag is written as a JSON boolean, for example {"enable":true}.
     */
    @Override
    public void setLedStatus(boolean enable, ICompletionListener iCom) { r(SET_LED_ENABLE, j("enable", enable), iCom); }
    @Override
    public void getLedStatus(ICompletionListener iCom) { r(GET_LED_STATUS, null, iCom); }
    @Override
    public void GetWanDiag(ICompletionListener iCom) { r(GET_WAN_DIAG, null, iCom); }
    @Override
    public void SetMacfilter(Macfilter.mf_lists mfLists, ICompletionListener iCom) { r(SET_MACFILTER, mfLists, iCom); }
    /**
     * DNS settings travel as a whole WanCfg message under 1809, and GetDnsCfg answers are parsed
     * as a WanCfg too.
     */
    @Override
    public void SetDnsCfg(Wan.WanCfg wanCfg, ICompletionListener mgrListener) { r(SET_DNS_CFG, wanCfg, mgrListener); }
    @Override
    public void getUpdateInfo(ICompletionListener mgrListener) { r(GET_UPDATE_INFO, null, mgrListener); }
    /**
     * The answer is parsed by Protocal0001Parser, whose update_status holds the download progress.
     */
    @Override
    public void getUpdateStatus(ICompletionListener mgrListener) { r(GET_UPDATE_STATUS, null, mgrListener); }
    /**
     * Sends a Wlan.NodeWpsInfo under 1907, a different type from the WPSCfg that GetWpsInfo
     * answers with.
     */
    @Override
    public void SetWpsInfo(Wlan.NodeWpsInfo nodeWpsInfo, ICompletionListener iCom) { r(SET_WPS_INFO, nodeWpsInfo, iCom); }
    /**
     * GrantNodeAdd and GrantNodeDel send the same MxpManageList type and differ only in command,
     * 1701 against 1702.
     */
    @Override
    public void GrantNodeAdd(Node.MxpManageList manageList, ICompletionListener iCom) { r(GRANT_NODE_ADD, manageList, iCom); }
    @Override
    public void GrantNodeDel(Node.MxpManageList manageList, ICompletionListener iCom) { r(GRANT_NODE_DEL, manageList, iCom); }
    /**
     * The single MxpInfo is the body; the result of 1703 comes back as a plain BaseResult.
     */
    @Override
    public void QuerryNodeRslt(Node.MxpInfo node, ICompletionListener listener) { r(QUERRY_NODE_RSLT, node, listener); }
    @Override
    public void setSpeedControlGlobal(int global, ICompletionListener listener) {
        r(SET_SPEED_CONTROL_GLOBAL, j("global", global), listener);
    }
    @Override
    public void getSpeedControlGlobal(ICompletionListener listener) { r(GET_SPEED_CONTROL_GLOBAL, null, listener); }
    /**
     * Guest settings are written under 1908 and read under 1903, in the same WlanCfgAll type.
     */
    @Override
    public void SetGuestCfg(Wlan.WlanCfgAll wlanCfgAll, ICompletionListener listener) { r(SET_GUEST_CFG, wlanCfgAll, listener); }
    @Override
    public void GetGuestCfg(ICompletionListener listener) { r(GET_GUEST_CFG, null, listener); }
    @Override
    public void GetDhcpsCfg(ICompletionListener listener) { r(GET_DHCPS_CFG, null, listener); }
    @Override
    public void SetUPnPCfg(Advance.UPnPCfg upnpCfg, ICompletionListener listener) { r(SET_UPNP_CFG, upnpCfg, listener); }
    @Override
    public void GetUPnPCfg(ICompletionListener listener) { r(GET_UPNP_CFG, null, listener); }
    @Override
    public void SetPortFwdCfg(Advance.PortFwdList portFwdCfg, ICompletionListener listener) {
        r(SET_PORT_FWD_CFG, portFwdCfg, listener);
    }
    @Override
    public void GetPortFwdCfg(ICompletionListener listener) { r(GET_PORT_FWD_CFG, null, listener); }
    @Override
    public void GetElink(ICompletionListener listener) { r(GET_ELINK, null, listener); }
    @Override
    public void SetElink(Advance.ElinkConfig elinkConfig, ICompletionListener listener) { r(SET_ELINK, elinkConfig, listener); }
    @Override
    public void GetAutoMaintainCfg(ICompletionListener listener) { r(GET_AUTO_MAINTAIN_CFG, null, listener); }
    @Override
    public void SetAutoMaintainCfg(Advance.AutoMaint autoMaint, ICompletionListener listener) {
        r(SET_AUTO_MAINTAIN_CFG, autoMaint, listener);
    }
    @Override
    public void GetDaylightConfig(ICompletionListener listener) { r(GET_DAYLIGHT_CONFIG, null, listener); }
    @Override
    public void SetDaylightConfig(Advance.DaylightSaving daylightSaving, ICompletionListener listener) {
        r(SET_DAYLIGHT_CONFIG, daylightSaving, listener);
    }
    /**
     * No parser is listed for 2318, so the listener gets a plain BaseResult.
     */
    @Override
    public void GetTrafficInfo(ICompletionListener listener) { r(GET_TRAFFIC_INFO, null, listener); }
    @Override
    public void SetFmlyGrp(Family.familyGroup familyGroup, ICompletionListener listener) {
        r(SET_FMLY_GRP, familyGroup, listener);
    }
    @Override
    public void GetFmlyGrp(ICompletionListener listener) { r(GET_FMLY_GRP, null, listener); }
    @Override
    public void SetTimeGrp(Family.TimeGroup timeGroup, ICompletionListener listener) { r(SET_TIME_GRP, timeGroup, listener); }
    @Override
    public void GetTimeGrp(ICompletionListener listener) { r(GET_TIME_GRP, null, listener); }
    @Override
    public void SetUsrGrp(Family.UserGroup userGroup, ICompletionListener listener) { r(SET_USR_GRP, userGroup, listener); }
    @Override
    public void GetUsrGrp(ICompletionListener listener) { r(GET_USR_GRP, null, listener); }
    @Override
    public void SetDhcpsCfg(Advance.DhcpCfg dhcpCfg, ICompletionListener listener) { r(SET_DHCPS_CFG, dhcpCfg, listener); }
    /**
     * Unlike the protobuf 18xx answers, the answer to 1800 is read as JSON by Protocal1800Parser.
     */
    @Override
    public void GetWanStatus(ICompletionListener mgrListener) { r(GET_WAN_STATUS, null, mgrListener); }
    @Override
    public void GetWanDetect(ICompletionListener mgrListener) { r(GET_WAN_DETECT, null, mgrListener); }
    @Override
    public void IsWanLineUp(ICompletionListener mgrListener) { r(IS_WAN_LINE_UP, null, mgrListener); }
    @Override
    public void GetWanCfg(ICompletionListener listener) { r(GET_WAN_CFG, null, listener); }
    @Override
    public void SetWanCfg(Wan.WanCfg wanCfg, ICompletionListener listener) { r(SET_WAN_CFG, wanCfg, listener); }
    @Override
    public void GetWlanCfg(ICompletionListener listener) { r(GET_WLAN_CFG, null, listener); }
    @Override
    public void SetWlanCfg(Wlan.WlanCfgAll all, ICompletionListener listener) { r(SET_WLAN_CFG, all, listener); }
    @Override
    public void GetWlRoaming(ICompletionListener listener) { r(GET_WL_ROAMING, null, listener); }
    @Override
    public void SetWlRoaming(Wlan.WlanRoaming roaming, ICompletionListener listener) { r(SET_WL_ROAMING, roaming, listener); }
    @Override
    public void GetMacfilter(ICompletionListener mgrListener) { r(GET_MACFILTER, null, mgrListener); }
    @Override
    public void GetDnsCfg(ICompletionListener listener) { r(GET_DNS_CFG, null, listener); }
    @Override
    public void GetWpsInfo(ICompletionListener mgrListener) { r(GET_WPS_INFO, null, mgrListener); }
    @Override
    public void GetHostList(ICompletionListener listener) { r(GET_HOST_LIST, null, listener); }
    @Override
    public void GetRemarklist(ICompletionListener listener) { r(GET_REMARKLIST, null, listener); }
    /**
     * 2319 has no parser entry, so success reaches the listener without body data.
     */
    @Override
    public void GetDiagLogUpload(ICompletionListener listener) { r(GET_DIAG_LOG_UPLOAD, null, listener); }
    @Override
    public void SetHighDeviceConfig(Advance.HighDeviceConfig highDeviceConfig, ICompletionListener listener) {
        r(SET_HIGH_DEVICE_CONFIG, highDeviceConfig, listener);
    }
    @Override
    public void GetHighDeviceConfig(ICompletionListener listener) { r(GET_HIGH_DEVICE_CONFIG, null, listener); }
    @Override
    public void SetQOS(Advance.QosRule qosRule, ICompletionListener listener) { r(SET_QOS, qosRule, listener); }
    @Override
    public void GetQOS(ICompletionListener listener) { r(GET_QOS, null, listener); }
    /**
     * Command 2332 carries an Onhosts.StaticIpInfo message as its whole body.
     */
    @Override
    public void SetStaticIp(Onhosts.StaticIpInfo staticIp, ICompletionListener listener) {
        r(SET_STATIC_IP, staticIp, listener);
    }
    @Override
    public void SetHostMarks(Onhosts.DeviceMarkList deviceMarkList, ICompletionListener listener) {
        r(SET_HOST_MARKS, deviceMarkList, listener);
    }
    @Override
    public void getAllHosts(ICompletionListener listener) { r(GET_ALL_HOSTS, null, listener); }
    /**
     * The answer to 701 is JSON read by Protocal0701Parser, whereas GetHostList answers in
     * protobuf.
     */
    @Override
    public void getOlHosts(ICompletionListener listener) { r(GET_OL_HOSTS, null, listener); }
    /**
     * The MAC goes as the single JSON key mac; 702 has no parser, so the listener gets a plain
     * BaseResult.
     */
    @Override
    public void getSingleHost(String mac, ICompletionListener listener) { r(GET_SINGLE_HOST, j("mac", mac), listener); }
    /**
     * The DelOffDevice message is sent under 2004, and its answer carries no parsed data.
     */
    @Override
    public void delOffDev(Onhosts.DelOffDevice delOffdevice, ICompletionListener mgrListener) {
        r(DEL_OFF_DEV, delOffdevice, mgrListener);
    }
    @Override
    public void getAutoSafeStates(ICompletionListener listener) { r(GET_AUTO_SAFE_STATES, null, listener); }
    @Override
    public void setAutoSafeStates(UcMSafeCheck.guard_info guard_info, ICompletionListener listener) {
        r(SET_AUTO_SAFE_STATES, guard_info, listener);
    }
    @Override
    public void getConflictIPInfo(ICompletionListener listener) { r(GET_CONFLICT_IP_INFO, null, listener); }
    @Override
    public void getWanConnectType(ICompletionListener listener) { r(GET_WAN_CONNECT_TYPE, null, listener); }
    /**
     * Example: two details give {"dnsMas":1,"wanBasicDetails":["…","…"]}, each string holding the
     * base64 of one message; an empty array gives an empty JSON list.
     */
    @Override
    public void setWanConnectType(int dnsMas, UcMWan.proto_wan_basic_detail[] wanBasicDetails, ICompletionListener listener) {
        r(SET_WAN_CONNECT_TYPE, j("dnsMas", dnsMas, "wanBasicDetails", wanBasicDetails), listener);
    }
    @Override
    public void getWanSpeedRate(ICompletionListener listener) { r(GET_WAN_SPEED_RATE, null, listener); }
    @Override
    public void getWhiteOrBlackListType(ICompletionListener listener) { r(GET_WHITE_OR_BLACK_LIST_TYPE, null, listener); }
    @Override
    public void getQosGlobleInfo(ICompletionListener listener) { r(GET_QOS_GLOBLE_INFO, null, listener); }
    @Override
    public void setQosGlobleInfo(UcMHandQos.globle_qos_info qosGlobleInfo, ICompletionListener listener) {
        r(SET_QOS_GLOBLE_INFO, qosGlobleInfo, listener);
    }
    @Override
    public void getHandQos(String mac, ICompletionListener listener) { r(GET_HAND_QOS, j("mac", mac), listener); }
    /**
     * command becomes its enum name and qosRulesParam a base64 string inside the JSON, both under
     * 805.
     */
    @Override
    public void setHandQos(UcMHandQos.hand_qos_set_param_opt command, UcMHandQos.qos_rules qosRulesParam, ICompletionListener listener) {
        r(SET_HAND_QOS, j("command", command, "qosRulesParam", qosRulesParam), listener);
    }
    /**
     * Same command 805 as the overload above but with other keys; up and down are written as JSON
     * numbers.
     */
    @Override
    public void setHandQos(UcMHandQos.hand_qos_set_param_opt command, int enable, String mac, float up, float down, ICompletionListener listener) {
        r(SET_HAND_QOS, j("command", command, "enable", enable, "mac", mac, "up", up, "down", down), listener);
    }
    @Override
    public void setHandQosEnable(int enable, String mac, ICompletionListener listener) {
        r(SET_HAND_QOS_ENABLE, j("enable", enable, "mac", mac), listener);
    }
    @Override
    public void getQosSpeedMax(ICompletionListener listener) { r(GET_QOS_SPEED_MAX, null, listener); }
    @Override
    public void getScheduleReboot(ICompletionListener listener) { r(GET_SCHEDULE_REBOOT, null, listener); }
    @Override
    public void setScheduleReboot(UcMSystem.proto_schedule_reboot_info proto_schedule_reboot_info, ICompletionListener listener) {
        r(SET_SCHEDULE_REBOOT, proto_schedule_reboot_info, listener);
    }
    @Override
    public void getWifiBasic(ICompletionListener listener) { r(GET_WIFI_BASIC, null, listener); }
    @Override
    public void setWifiBasic(UcMWifi.proto_wifi_basic proto_wifi_basic, ICompletionListener listener) {
        r(SET_WIFI_BASIC, proto_wifi_basic, listener);
    }
    @Override
    public void getWifiChannelStatus(ICompletionListener listener) { r(GET_WIFI_CHANNEL_STATUS, null, listener); }
    @Override
    public void getWifiPower(ICompletionListener listener) { r(GET_WIFI_POWER, null, listener); }
    /**
     * Example: 50 gives the body {"power":50}, 12 bytes, in a 24-byte frame.
     */
    @Override
    public void setWifiPower(int power, ICompletionListener listener) { r(SET_WIFI_POWER, j("power", power), listener); }
    @Override
    public void requestWifiChannelOpti(ICompletionListener listener) { r(REQUEST_WIFI_CHANNEL_OPTI, null, listener); }
    @Override
    public void getWifiGuestNet(ICompletionListener listener) { r(GET_WIFI_GUEST_NET, null, listener); }
    /**
     * Both setWifiGuestNet overloads use 1007: this one sends JSON keyed by the parameter names,
     * including the capitalised Wireless_security, and the other sends proto_guest_info bytes.
     */
    @Override
    public void setWifiGuestNet(int on_off_state, String ssid, String password, String Wireless_security, ICompletionListener listener) {
        r(SET_WIFI_GUEST_NET, j("on_off_state", on_off_state, "ssid", ssid, "password", password, "Wireless_security", Wireless_security), listener);
    }
    @Override
    public void setWifiGuestNet(UcMWifi.proto_guest_info proto_guest_info, ICompletionListener listener) {
        r(SET_WIFI_GUEST_NET, proto_guest_info, listener);
    }
    @Override
    public void getHideTotalAndRemainTime(ICompletionListener listener) { r(GET_HIDE_TOTAL_AND_REMAIN_TIME, null, listener); }
    /**
     * The proto_ssid_hide_info bytes are sent under 1009, while the getter 1008 has no body.
     */
    @Override
    public void setHideTotalTime(UcMWifi.proto_ssid_hide_info proto_ssid_hide_info, ICompletionListener listener) {
        r(SET_HIDE_TOTAL_TIME, proto_ssid_hide_info, listener);
    }
    /**
     * Same keys as requestLoginRouter but command 1501; the answer carries no parsed data.
     */
    @Override
    public void requestMeshLoginRouter(String userName, String password, ICompletionListener listener) {
        r(REQUEST_MESH_LOGIN_ROUTER, j("userName", userName, "password", password), listener);
    }
    /**
     * The answer is read by Protocal2400Parser.
     */
    @Override
    public void requestMeshPwdSta(ICompletionListener listener) { r(REQUEST_MESH_PWD_STA, null, listener); }
    @Override
    public void requestPwdSta(ICompletionListener listener) { r(REQUEST_PWD_STA, null, listener); }
    /**
     * A LocalICompletionListener sends 100 on the local socket even while cloud direct link is on.
     */
    @Override
    public void getSysBaisicInfo(LocalICompletionListener listener) { r(GET_SYS_BAISIC_INFO, null, listener); }
    /**
     * Same command with a JSON body, {"isReg":true} or {"isReg":false}, instead of an empty one.
     */
    @Override
    public void getSysBaisicInfo(LocalICompletionListener listener, boolean isReg) {
        r(GET_SYS_BAISIC_INFO, j("isReg", isReg), listener);
    }
    /**
     * A plain listener follows the link type, so this overload can reach the devices server.
     */
    @Override
    public void getSysBaisicInfo(ICompletionListener listener) { r(GET_SYS_BAISIC_INFO, null, listener); }
    @Override
    public void getSysAdvanceInfo(ICompletionListener listener) { r(GET_SYS_ADVANCE_INFO, null, listener); }
    @Override
    public void getLoveControlAllRull(ICompletionListener callBack) { r(GET_LOVE_CONTROL_ALL_RULL, null, callBack); }
    /**
     * Both ints are sent as JSON numbers, macaddr first.
     */
    @Override
    public void setLoveControlMacSwitch(String macaddr, int control_app_switch_set_param_opt, ICompletionListener listener) {
        r(SET_LOVE_CONTROL_MAC_SWITCH, j("macaddr", macaddr, "control_app_switch_set_param_opt", control_app_switch_set_param_opt), listener);
    }
    @Override
    public void setLoveControlAppSwitch(String macaddr, int appid, int opt, ICompletionListener listener) {
        r(SET_LOVE_CONTROL_APP_SWITCH, j("macaddr", macaddr, "appid", appid, "opt", opt), listener);
    }
    /**
     * The keys repeat the parameter names as spelled, so the last one is
     * control_app_switch_set_param_opt1.
     */
    @Override
    public void setLoveControlCustomUrl(int control_app_switch_set_param_opt, String domain, String macaddr, int control_app_switch_set_param_opt1, ICompletionListener listener) {
        r(SET_LOVE_CONTROL_CUSTOM_URL, j("control_app_switch_set_param_opt", control_app_switch_set_param_opt, "domain", domain, "macaddr", macaddr, "control_app_switch_set_param_opt1", control_app_switch_set_param_opt1), listener);
    }
    /**
     * Same command 1103 as the overload above, but with a status key and no macaddr.
     */
    @Override
    public void setLoveControlCustomUrl(int status, String domain, int control_app_switch_set_param_opt, ICompletionListener listener) {
        r(SET_LOVE_CONTROL_CUSTOM_URL, j("status", status, "domain", domain, "control_app_switch_set_param_opt", control_app_switch_set_param_opt), listener);
    }
    @Override
    public void setLoveControlTimeList(UcMLoveControl.effect_time effect_time, ICompletionListener listener) {
        r(SET_LOVE_CONTROL_TIME_LIST, effect_time, listener);
    }
    @Override
    public void setLoveControlTime(String macaddr, String devName, ICompletionListener listener) {
        r(SET_LOVE_CONTROL_TIME, j("macaddr", macaddr, "devName", devName), listener);
    }
    @Override
    public void setLoveControlLibrarySwitch(int opt, int libraryId, int on_off_state, ICompletionListener listener) {
        r(SET_LOVE_CONTROL_LIBRARY_SWITCH, j("opt", opt, "libraryId", libraryId, "on_off_state", on_off_state), listener);
    }
    /**
     * The list is written as a JSON array of strings, for example {"categoryId":["a","b"]}.
     */
    @Override
    public void getAppInfo(ArrayList<String> categoryId, ICompletionListener Icom) {
        r(GET_APP_INFO, j("categoryId", categoryId), Icom);
    }
    /**
     * The command enum goes by its constant name; the overload below adds a mac key after it.
     */
    @Override
    public void getParentControl(UcMParentControl.parent_control_get_param_opt command, ICompletionListener callBack) {
        r(GET_PARENT_CONTROL, j("command", command), callBack);
    }
    @Override
    public void getParentControl(UcMParentControl.parent_control_get_param_opt command, String mac, ICompletionListener callBack) {
        r(GET_PARENT_CONTROL, j("command", command, "mac", mac), callBack);
    }
    /**
     * The keys repeat the parameter names as spelled, including geviceMame; timestamp is sent as a
     * string and category as a number.
     */
    @Override
    public void setParentControl(UcMParentControl.parent_control_set_param_opt command, int time_type, String macaddr, String geviceMame, String domain, int control_app_switch_set_param_opt, String timestamp, int category, ICompletionListener callBack) {
        r(SET_PARENT_CONTROL, j("command", command, "time_type", time_type, "macaddr", macaddr, "geviceMame", geviceMame, "domain", domain, "control_app_switch_set_param_opt", control_app_switch_set_param_opt, "timestamp", timestamp, "category", category), callBack);
    }
    /**
     * Same JSON as the overload above without the category key.
     */
    @Override
    public void setParentControl(UcMParentControl.parent_control_set_param_opt command, int time_type, String macaddr, String geviceMame, String domain, int control_app_switch_set_param_opt, String timestamp, ICompletionListener callBack) {
        r(SET_PARENT_CONTROL, j("command", command, "time_type", time_type, "macaddr", macaddr, "geviceMame", geviceMame, "domain", domain, "control_app_switch_set_param_opt", control_app_switch_set_param_opt, "timestamp", timestamp), callBack);
    }
    /**
     * The whole parent_control_rule's bytes are the body of the same command 1111, with no JSON.
     */
    @Override
    public void setParentControl(UcMParentControl.parent_control_rule rule, ICompletionListener callBack) {
        r(SET_PARENT_CONTROL, rule, callBack);
    }
    @Override
    public void getRubNetStatus(ICompletionListener listener) { r(GET_RUB_NET_STATUS, null, listener); }
    /**
     * The status goes as the single JSON number under status, command 1201.
     */
    @Override
    public void setRubNetStatus(int status, ICompletionListener listener) {
        r(SET_RUB_NET_STATUS, j("status", status), listener);
    }
    @Override
    public void getRubNetHistoryList(ICompletionListener listener) { r(GET_RUB_NET_HISTORY_LIST, null, listener); }
    @Override
    public void requestRubNetHistoryListClear(ICompletionListener listener) {
        r(REQUEST_RUB_NET_HISTORY_LIST_CLEAR, null, listener);
    }
    @Override
    public void requestRubWitheList(ICompletionListener listener) { r(REQUEST_RUB_WITHE_LIST, null, listener); }
    /**
     * removeRubWitheList sends the key mac, whereas addRubWitheList uses macitem.
     */
    @Override
    public void removeRubWitheList(String mac, ICompletionListener listener) {
        r(REMOVE_RUB_WITHE_LIST, j("mac", mac), listener);
    }
    @Override
    public void requestNotification(ICompletionListener listener) { r(REQUEST_NOTIFICATION, null, listener); }
    /**
     * Both values are JSON numbers, type then open.
     */
    @Override
    public void setNotification(int type, int open, ICompletionListener listener) {
        r(SET_NOTIFICATION, j("type", type, "open", open), listener);
    }
    @Override
    public void getSafeCheckStatus(ICompletionListener listener) { r(GET_SAFE_CHECK_STATUS, null, listener); }
    /**
     * Goes through a, so authentication in authMode runs first; the answer is parsed as
     * CmdAppNewVerAResult.
     */
    @Override
    public void cloudAppNewVerQ(AuthAssignServerManager.AuthMode authMode, ICompletionListener listener) {
        a(authMode, CLOUD_APP_NEW_VER_Q, null, listener);
    }
    /**
     * servers is an Object[], which value does not treat as a message array, so Gson writes each
     * element by its own runtime type.
     */
    @Override
    public void cloudRouterList(AuthAssignServerManager.AuthMode authMode, Object[] servers, CloudICompletionListener listener) {
        a(authMode, CLOUD_ROUTER_LIST, j("servers", servers), listener);
    }
    @Override
    public void cloudRouterList(AuthAssignServerManager.AuthMode authMode, Object[] servers, ICompletionListener listener) {
        a(authMode, CLOUD_ROUTER_LIST, j("servers", servers), listener);
    }
    /**
     * Goes straight to c with no authentication step; authMode here is a plain string, and msg
     * becomes a nested JSON object.
     */
    @Override
    public void cloudPartyLogin(String authMode, JSONObject msg, CloudICompletionListener listener) {
        c(CLOUD_PARTY_LOGIN, j("authMode", authMode, "msg", msg), listener);
    }
    /**
     * Sent through c with no prior authentication, account and password as JSON keys.
     */
    @Override
    public void cloudAppDirectAuthQ(String account, String password, ICompletionListener listener) {
        c(CLOUD_APP_DIRECT_AUTH_Q, j("account", account, "password", password), listener);
    }
    @Override
    public void addRubWitheList(String macitem, ICompletionListener iCom) { r(ADD_RUB_WITHE_LIST, j("macitem", macitem), iCom); }
    @Override
    public void delectedSingleHostAllRules(String macitem, ICompletionListener iCom) {
        r(DELECTED_SINGLE_HOST_ALL_RULES, j("macitem", macitem), iCom);
    }
    @Override
    public void requestRubBlackList(ICompletionListener iCom) { r(REQUEST_RUB_BLACK_LIST, null, iCom); }
    /**
     * The answer is parsed as CmdShareAccountsAResult.
     */
    @Override
    public void cloudShareAccounts(String account, ICompletionListener mgrListener) {
        c(CLOUD_SHARE_ACCOUNTS, j("account", account), mgrListener);
    }
    /**
     * Keys go in the order account, newPassword, opttype, oldpassword, with opttype as a number.
     */
    @Override
    public void cloudVaEmailReq(String account, String newPassword, int opttype, String oldpassword, ICompletionListener mgrListener) {
        c(CLOUD_VA_EMAIL_REQ, j("account", account, "newPassword", newPassword, "opttype", opttype, "oldpassword", oldpassword), mgrListener);
    }
    @Override
    public void cloudVaSmsReq(String account, int opttype, ICompletionListener mgrListener) {
        c(CLOUD_VA_SMS_REQ, j("account", account, "opttype", opttype), mgrListener);
    }
    @Override
    public void cloudVaSmsMatchReq(String account, String newPassword, String oldpassword, int opttype, ICompletionListener mgrListener) {
        c(CLOUD_VA_SMS_MATCH_REQ, j("account", account, "newPassword", newPassword, "oldpassword", oldpassword, "opttype", opttype), mgrListener);
    }
    @Override
    public void cloudVaUpdatePasswordReq(String account, String newPassword, String oldpassword, ICompletionListener mgrListener) {
        c(CLOUD_VA_UPDATE_PASSWORD_REQ, j("account", account, "newPassword", newPassword, "oldpassword", oldpassword), mgrListener);
    }
    /**
     * delCloudShareAccount and addCloudShareAccount send the same two keys and differ only in
     * command, 9 against 8.
     */
    @Override
    public void delCloudShareAccount(String account, String newAccount, ICompletionListener mgrListener) {
        c(DEL_CLOUD_SHARE_ACCOUNT, j("account", account, "newAccount", newAccount), mgrListener);
    }
    @Override
    public void addCloudShareAccount(String account, String newAccount, ICompletionListener mgrListener) {
        c(ADD_CLOUD_SHARE_ACCOUNT, j("account", account, "newAccount", newAccount), mgrListener);
    }
    @Override
    public void SetRubNetAccessUserOperate(String account, UcMRubNet.rub_net_opt code, ICompletionListener listener) {
        // code is sent by its rub_net_opt constant name, after account.
        r(SET_RUB_NET_ACCESS_USER_OPERATE, j("account", account, "code", code), listener);
    }
    @Override
    public void removeAllRubWitheList(String getSlidMacAddr, ICompletionListener iCom) {
        r(REMOVE_ALL_RUB_WITHE_LIST, j("getSlidMacAddr", getSlidMacAddr), iCom);
    }
    @Override
    public void setNickname(String nickName, String nickName1, ICompletionListener iCom) {
        // Both names go as separate JSON keys, nickName and nickName1.
        r(SET_NICKNAME, j("nickName", nickName, "nickName1", nickName1), iCom);
    }
    @Override
    public void deleteAllRubBlackList(ICompletionListener iCom) { r(DELETE_ALL_RUB_BLACK_LIST, null, iCom); }
    @Override
    public void getTestSpeed(ICompletionListener listener) { r(GET_TEST_SPEED, null, listener); }
    @Override
    public void getTestSpeedInfo(ICompletionListener listener) { r(GET_TEST_SPEED_INFO, null, listener); }
    /**
     * Both string arrays are written as JSON arrays under snList and stringArray.
     */
    @Override
    public void cloudSnListDelQ(String[] snList, String[] stringArray, ICompletionListener listener) {
        c(CLOUD_SN_LIST_DEL_Q, j("snList", snList, "stringArray", stringArray), listener);
    }
    /**
     * Goes through d, so it reaches the devices server unless a LocalICompletionListener or
     * CloudICompletionListener redirects it.
     */
    @Override
    public void cloudBindRouteQ(String routerSn, ICompletionListener listener) {
        d(CLOUD_BIND_ROUTE_Q, j("routerSn", routerSn), listener);
    }
    /**
     * Sent through d with the keys key and routerSn, in that order.
     */
    @Override
    public void cloudBindMeshRouteQ(String key, String routerSn, ICompletionListener listener) {
        d(CLOUD_BIND_MESH_ROUTE_Q, j("key", key, "routerSn", routerSn), listener);
    }
    /**
     * Goes through a, so authentication in the given mode runs before the frame is built.
     */
    @Override
    public void cloudWhereRouterQ(AuthAssignServerManager.AuthMode type, String routerId, ICompletionListener listener) {
        a(type, CLOUD_WHERE_ROUTER_Q, j("routerId", routerId), listener);
    }
    /**
     * Forwards devInfo.sn to the overload above; a null devInfo throws NullPointerException before
     * any authentication.
     */
    @Override
    public void cloudWhereRouterQ(AuthAssignServerManager.AuthMode type, CmdRouterListAResult.DevInfo devInfo, ICompletionListener listener) {
        cloudWhereRouterQ(type, devInfo.sn, listener);
    }
    @Override
    public void getwanDetetctType(ICompletionListener listener) { r(GET_WAN_DETETCT_TYPE, null, listener); }
    @Override
    public void getGlobleMacControl(ICompletionListener listener) { r(GET_GLOBLE_MAC_CONTROL, null, listener); }
    @Override
    public void setGlobleMacControl(UcMRubNet.globel_mac_filter globel_mac_filter, ICompletionListener listener) {
        // The globel_mac_filter bytes are the body of 1212, whereas the getter 1211 has no body.
        r(SET_GLOBLE_MAC_CONTROL, globel_mac_filter, listener);
    }
    @Override
    public void getWirelessTimer(ICompletionListener listener) { r(GET_WIRELESS_TIMER, null, listener); }
    @Override
    public void setWirelessTimer(boolean enable, int onTime, int offTime, int second, ICompletionListener listener) {
        // enable is written as a JSON boolean and the three times as numbers, in parameter order.
        r(SET_WIRELESS_TIMER, j("enable", enable, "onTime", onTime, "offTime", offTime, "second", second), listener);
    }
    @Override
    public void pushUnRegister(AuthAssignServerManager.AuthMode authMode, String id, String type, String target, String token, ICompletionListener listener) {
        // Sent after authentication through a, with the keys id, type, target and token.
        a(authMode, PUSH_UN_REGISTER, j("id", id, "type", type, "target", target, "token", token), listener);
    }
    @Override
    public void pushRegister(AuthAssignServerManager.AuthMode authMode, String id, String type, String target, String name, String token, ICompletionListener listener) {
        // The authenticated pushRegister adds an id key and has no language key.
        a(authMode, PUSH_REGISTER, j("id", id, "type", type, "target", target, "name", name, "token", token), listener);
    }
    @Override
    public void pushRegister(String type, String target, String name, String token, String language, ICompletionListener listener) {
        // Goes straight to c without authentication, and adds language while leaving out id.
        c(PUSH_REGISTER, j("type", type, "target", target, "name", name, "token", token, "language", language), listener);
    }
    /**
     * Command 605 with an empty body and no parser entry, so success carries no data.
     */
    @Override
    public void setDnsOptimize(ICompletionListener listener) { r(SET_DNS_OPTIMIZE, null, listener); }
}
