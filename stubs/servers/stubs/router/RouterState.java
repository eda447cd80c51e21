package stubs.router;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Message;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Advance;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Family;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Macfilter;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Node;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Onhosts;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Wan;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Wlan;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * The router stand-in's state, in memory: named sections, each either a protobuf message (the
 * app's own holders) or a JSON object. Starting values come from router-state.json, where a
 * protobuf section is written as JSON with the schema's field names (enums by name).
 */
public class RouterState {
    static final Gson GSON = new Gson();
    static final String DEFAULT_FILE = "stubs/servers/stubs/router/router-state.json";

    /** The protobuf sections and their message types; every other section is JSON. */
    static final Map<String, Message> TYPES = new HashMap<>();

    static {
        TYPES.put("nodes", Node.MeshNodeList.getDefaultInstance());
        TYPES.put("new_nodes", Node.MeshNodeList.getDefaultInstance());
        TYPES.put("wlan", Wlan.WlanCfgAll.getDefaultInstance());
        TYPES.put("guest", Wlan.WlanCfgAll.getDefaultInstance());
        TYPES.put("roaming", Wlan.WlanRoaming.getDefaultInstance());
        TYPES.put("wan", Wan.WanCfg.getDefaultInstance());
        TYPES.put("wan_diag", Wan.nWanDiag.getDefaultInstance());
        TYPES.put("hosts", Onhosts.hostLists.getDefaultInstance());
        TYPES.put("remarks", Onhosts.DeviceMarkList.getDefaultInstance());
        TYPES.put("macfilter", Macfilter.mf_lists.getDefaultInstance());
        TYPES.put("time_groups", Family.TimeGroup.getDefaultInstance());
        TYPES.put("user_groups", Family.UserGroup.getDefaultInstance());
        TYPES.put("family_groups", Family.familyGroup.getDefaultInstance());
        TYPES.put("port_fwd", Advance.PortFwdList.getDefaultInstance());
        TYPES.put("upnp", Advance.UPnPCfg.getDefaultInstance());
        TYPES.put("auto_maint", Advance.AutoMaint.getDefaultInstance());
        TYPES.put("dhcp", Advance.DhcpCfg.getDefaultInstance());
        TYPES.put("qos", Advance.QosRule.getDefaultInstance());
        TYPES.put("dev_assistant", Advance.DeviceAssistant.getDefaultInstance());
        TYPES.put("elink", Advance.ElinkConfig.getDefaultInstance());
        TYPES.put("high_device", Advance.HighDeviceConfig.getDefaultInstance());
        TYPES.put("daylight", Advance.DaylightSaving.getDefaultInstance());
    }

    private final Map<String, Message> protos = new HashMap<>();
    private final Map<String, JsonObject> jsons = new HashMap<>();

    /** Reads the data file: a path, else a class-path resource of that name, else the default file. */
    public static RouterState load(String file) throws IOException {
        String name = file == null ? DEFAULT_FILE : file;
        byte[] bytes;
        Path path = Paths.get(name);
        if (Files.exists(path)) {
            bytes = Files.readAllBytes(path);
        } else {
            try (InputStream in = RouterState.class.getResourceAsStream(path.getFileName().toString())) {
                if (in == null)
                    throw new IOException("router state file not found: " + path.toAbsolutePath());
                bytes = readAll(in);
            }
        }
        RouterState state = new RouterState();
        JsonObject root = new JsonParser().parse(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            Message type = TYPES.get(e.getKey());
            if (type == null)
                state.jsons.put(e.getKey(), e.getValue().getAsJsonObject());
            else
                state.protos.put(e.getKey(), fromJson(e.getValue().getAsJsonObject(), type.newBuilderForType()));
        }
        return state;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; )
            out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** A protobuf section (its type's empty message when the file has none). */
    @SuppressWarnings("unchecked")
    public synchronized <T extends Message> T proto(String section) {
        Message m = protos.get(section);
        return (T) (m != null ? m : TYPES.get(section));
    }

    public synchronized void put(String section, Message value) {
        protos.put(section, value);
    }

    /** A JSON section, live (changes to it are changes to the state). */
    public synchronized JsonObject json(String section) {
        return jsons.computeIfAbsent(section, k -> new JsonObject());
    }

    /** Sets each key of the given object in the section. */
    public synchronized void merge(String section, JsonObject values) {
        JsonObject target = json(section);
        for (Map.Entry<String, JsonElement> e : values.entrySet())
            target.add(e.getKey(), e.getValue());
    }

    public synchronized String string(String section, String key) {
        JsonElement e = json(section).get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static Message fromJson(JsonObject o, Message.Builder b) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            FieldDescriptor f = b.getDescriptorForType().findFieldByName(e.getKey());
            if (f == null)
                throw new IllegalArgumentException(b.getDescriptorForType().getName() + " has no field " + e.getKey());
            if (f.isRepeated()) {
                JsonArray values = e.getValue().getAsJsonArray();
                for (JsonElement v : values)
                    b.addRepeatedField(f, value(b, f, v));
            } else {
                b.setField(f, value(b, f, e.getValue()));
            }
        }
        return b.build();
    }

    private static Object value(Message.Builder b, FieldDescriptor f, JsonElement v) {
        switch (f.getJavaType()) {
            case MESSAGE:
                return fromJson(v.getAsJsonObject(), b.newBuilderForField(f));
            case ENUM:
                return f.getEnumType().findValueByName(v.getAsString());
            case INT:
                return v.getAsInt();
            case LONG:
                return v.getAsLong();
            case BOOLEAN:
                return v.getAsBoolean();
            case FLOAT:
                return v.getAsFloat();
            case DOUBLE:
                return v.getAsDouble();
            default:
                return v.getAsString();
        }
    }
}
