package com.soltavex.router.network.net.socket;

import android.os.Handler;
import android.os.Message;

import com.soltavex.router.network.net.NetWorkUtils;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;

/**
 * Connection to the router on the LAN (port 9000 of the address given to resetSocket). Router
 * failures reach the listener with their raw code.
 */
public class SocketManagerLocal extends BaseSocketManager {
    public static final int LOCAL_PORT = 9000;
    private static SocketManagerLocal socketManagerLocal;
    private volatile String host;

    protected SocketManagerLocal() {
        resultHandler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    handleErrorInfo((short) msg.arg2, msg.arg1);
                } else {
                    ICompletionListener iCom = NetWorkUtils.getListenerById(msg.arg1);
                    if (iCom != null)
                        iCom.onSuccess((BaseResult) msg.obj);
                }
            }
        };
    }

    public static synchronized SocketManagerLocal getInstance() {
        if (socketManagerLocal == null) {
            socketManagerLocal = new SocketManagerLocal();
        }
        return socketManagerLocal;
    }

    public void resetSocket(String ip) {
        host = ip;
        resetSocket();
    }

    /**
     * The router's LAN address changed: later requests go to the new address.
     */
    public void setLocalHost(String ip) {
        resetSocket(ip);
    }

    @Override
    public void childResetSockt() {
        resetSocket();
    }

    @Override
    public String getSocketHost() {
        return host;
    }

    @Override
    public int getSocktPort() {
        return LOCAL_PORT;
    }
}
