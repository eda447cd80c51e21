/*
 * Describes one router the app can manage: identity, mesh id, model, SSID, state flags, bind time
 * and address. Each setter returns this, so an entry is built in one chain, as findLocalRouter
 * does. It is Serializable, and so is its address, so a whole entry can be serialized.
 */
package com.soltavex.router.network.net.data;

import com.soltavex.router.network.net.cloud.CmdWhereRouteAResult;

import java.io.Serializable;

/** A router the app can manage, found on the LAN or in the cloud account's list. */
public class RouterData implements Serializable {
    private String sn;
    /**
     * Non-empty only for mesh routers; getLocalMeshRouter relies on this.
     */
    private String mesh;
    private String firm;
    private String ssid;
    private boolean online;
    /**
     * True for the router found on the LAN by findLocalRouter.
     */
    private boolean local;
    private boolean selected;
    private long bindtime;
    private CmdWhereRouteAResult addr;
    /**
     * Public, so it can be set directly as well as through setShared; isShared() reads this same
     * field.
     */
    public boolean isShared;

    public RouterData setSn(String sn) {
        this.sn = sn;
        return this;
    }

    public RouterData setMesh(String mesh) {
        this.mesh = mesh;
        return this;
    }

    public RouterData setFirm(String firm) {
        this.firm = firm;
        return this;
    }

    public RouterData setSsid(String ssid) {
        this.ssid = ssid;
        return this;
    }

    public RouterData setOnline(boolean online) {
        this.online = online;
        return this;
    }

    public RouterData setLocal(boolean local) {
        this.local = local;
        return this;
    }

    public RouterData setShared(boolean shared) {
        this.isShared = shared;
        return this;
    }

    public RouterData setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public RouterData setBindtime(long bindtime) {
        this.bindtime = bindtime;
        return this;
    }

    public RouterData setAddr(CmdWhereRouteAResult addr) {
        this.addr = addr;
        return this;
    }

    public String getSn() {
        return sn;
    }

    public String getMesh() {
        return mesh;
    }

    public String getFirm() {
        return firm;
    }

    public String getSsid() {
        return ssid;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isLocal() {
        return local;
    }

    public boolean isShared() {
        return isShared;
    }

    public CmdWhereRouteAResult getAddr() {
        return addr;
    }
}
