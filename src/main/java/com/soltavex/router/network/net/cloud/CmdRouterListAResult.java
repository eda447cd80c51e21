/*
 * Parses the cloud account's router list. The base parser fills devs, then fromBody rewrites each
 * device's features map so that its values become Protocal1Parser.WifiInfo objects instead of
 * generic JSON values.
 */
package com.soltavex.router.network.net.cloud;

import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.Protocal1Parser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The routers bound to the cloud account. */
public class CmdRouterListAResult extends BaseResult {
    public List<DevInfo> devs;

    /** Also turns each feature value into a Protocal1Parser.WifiInfo, the type callers cast it to. */
    @Override
    public BaseResult fromBody(byte[] body) throws Exception {
        // The cast relies on super.fromBody returning an instance of this class.
        CmdRouterListAResult result = (CmdRouterListAResult) super.fromBody(body);
        if (result.devs != null) {
            for (DevInfo dev : result.devs) {
                if (dev.features != null) {
                    for (Map.Entry<String, Object> e : dev.features.entrySet()) {
                        // Re-reads the value through a JSON tree as WifiInfo; setValue replaces it
                        // inside the same map, so no new map is built.
                        e.setValue(GSON.fromJson(GSON.toJsonTree(e.getValue()), Protocal1Parser.WifiInfo.class));
                    }
                }
            }
        }
        return result;
    }

    public static class DevInfo {
        public String sn;
        public String mesh;
        public String product;
        public OnlineState state;
        public boolean isShared;
        public long bindtime;
        public CmdWhereRouteAResult addr;
        public HashMap<String, Object> features;

        public enum OnlineState {
            OFFLINE,
            ONLINE
        }
    }
}
