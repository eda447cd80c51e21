/*
 * Answer of command 1800, read as JSON by BaseResult. Gson fills the private wan list and its dns
 * fields by reflection, so getWan is null when the body has no wan key.
 */
package com.soltavex.router.network.net.data.protocal.body;

import com.soltavex.router.network.net.data.protocal.BaseResult;

import java.util.List;

/** WAN port status (cmd 1800). */
public class Protocal1800Parser extends BaseResult {
    private List<WanPortStatus> wan;

    public List<WanPortStatus> getWan() {
        return wan;
    }

    public static class WanPortStatus {
        private String dns1;
        private String dns2;

        public String getDns1() {
            return dns1;
        }

        public String getDns2() {
            return dns2;
        }
    }
}
