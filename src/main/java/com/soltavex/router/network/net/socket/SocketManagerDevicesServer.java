/*
 * Manages the socket to the devices server, whose host and port are set at runtime through
 * setCloudHost/setCloudPort or resetSocket(host, port). Every reset variant clears the bound flag
 * and AuthDeviceServerManager's auth state. The result handler reads what and arg2 to pick the
 * outcome. When a failure reports that a new mesh device is online, the handler switches the
 * socket to the host and port given in that reply, binds the mesh router again, and re-sends the
 * stored request. Cloud encrypt, auth and bind replies, and what 300, go straight to the listener;
 * all other successes go to handleDirectInfo.
 */
package com.soltavex.router.network.net.socket;

import android.os.Handler;
import android.os.Message;

import com.soltavex.router.network.R;
import com.soltavex.router.network.net.ActivityStackManager;
import com.soltavex.router.network.net.AuthDeviceServerManager;
import com.soltavex.router.network.net.Constants;
import com.soltavex.router.network.net.CustomToast;
import com.soltavex.router.network.net.ErrorHandle;
import com.soltavex.router.network.net.LogUtil;
import com.soltavex.router.network.net.NetWorkUtils;
import com.soltavex.router.network.net.data.DevicesICompletionListener;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.netutil.BaseRequestData;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.CmdFailParser;

public class SocketManagerDevicesServer extends BaseSocketManager {

    private boolean isRouterOffline = false;
    /**
     * True only after setCloudPort; every resetSocket variant sets it back to false, and
     * getBindState reports it.
     */
    private boolean isBind;
    /**
     * Returned by getSocketHost and getSocktPort. Until a setter or resetSocket(host, port) runs,
     * these are null and 0 by Java defaults.
     */
    String host;
    int port;

    @Override
    public void resetSocket() {
        super.resetSocket();
        isBind = false;
        AuthDeviceServerManager.getInstance().resetAuthState();
        LogUtil.i("error", "SocketManangerDevices resetSocket");
    }

    public void send(BaseRequestData requestData) {
        mTmpMessage.put(String.valueOf(requestData.getId()), requestData);
        send(requestData.toByteArray(requestData.getId()), requestData.getId());
    }

    /**
     * The link type argument is not read; this does the same as resetSocket() but writes no log
     * line.
     */
    public void resetSocket(Constants.LinkType type){
        super.resetSocket();
        isBind = false;
        AuthDeviceServerManager.getInstance().resetAuthState();
    }
    @Override
    public void send(byte[] bytes, int id) {
        super.send(bytes, id);
        LogUtil.i("address", "send to DevicesServer");
    }

    /**
     * The endpoint is stored before the base reset, so getSocketHost and getSocktPort already
     * report the new values by the time the base class uses them.
     */
    public void resetSocket(String host, int port) {
        this.host = host;
        this.port = port;
        super.resetSocket();
        isBind = false;
        AuthDeviceServerManager.getInstance().resetAuthState();
    }

    private static SocketManagerDevicesServer socketManager;

    protected SocketManagerDevicesServer() {
        resultHandler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                int what = msg.what;
                int id = msg.arg1;
                BaseResult baseResult = (BaseResult) msg.obj;
                switch (what) {
                    case 1:

                        int arg2 = msg.arg2;
                        short resp = (short) arg2;
                        switch (resp) {
                            // With a non-zero request id the router-offline toast is shown; with
                            // id 0 the code 9004 goes to ErrorHandle instead.
                            case 4:
                                if (id != 0) {
                                    CustomToast.ShowCustomToast(R.string.network_tip_routeroffline);
                                } else {
                                    short value = (short) (msg.arg2 + 9000);
                                    ErrorHandle.handleRespCode(ActivityStackManager.getTheLastActvity(), value);
                                }
                                break;
                            case 18:
                                // This value is declared at the level of the switch block, so the
                                // later cases can assign it again without declaring it.
                                short value = (short) (arg2 + 9000);
                                ErrorHandle.handleRespCode(ActivityStackManager.getTheLastActvity(), value);
                                // As on the assign server, a request id of 0 leaves 9018 to
                                // ErrorHandle alone.
                                if (id != 0)
                                    handleErrorInfo(value, id);

                                break;
                            case 19:
                            case 27:
                                value = (short) (arg2 + 9000);

                                ErrorHandle.handleRespCode(ActivityStackManager.getTheLastActvity(), value);
                                break;

                            default:
                                // The code is matched against the enum constant's ordinal, so
                                // reordering Constants.ResponseCode changes which failure triggers
                                // the redirect.
                                if (resp == Constants.ResponseCode.ERR_MESH_NEW_DEVICE_IS_ONLINE.ordinal()) {
                                    // reconnect to the server given in the failure and resend the request
                                    CmdFailParser failParser = (CmdFailParser) baseResult;
                                    LogUtil.e("mesh_redirect", failParser.toString());
                                    // The socket is switched to the new endpoint before the bind
                                    // request, so the bind and the re-send go out after the reset.
                                    resetSocket(failParser.getIp(), failParser.getPort());
                                    connectCloudRouter(failParser, id);
                                } else {
                                    value = (short) (msg.arg2 + 9000);
                                    handleErrorInfo(value, id);
                                }
                                break;
                        }

                        break;

                    default:
                        switch (what) {
                            case RequestService.CLOUD_APP_ENCRYPT_Q:
                            case RequestService.CLOUD_APP_ENCRYPT_K:
                            case RequestService.CLOUD_APP_CLOUD_AUTH_Q:
                            case RequestService.CLOUD_APP_CLOUD_AUTH_K:
                            case RequestService.CLOUD_BIND_ROUTE_Q:
                            case RequestService.CLOUD_BIND_MESH_ROUTE_Q:
                            // Together with the cloud codes above, these reply types bypass
                            // handleDirectInfo and go straight to the listener registered for the
                            // id.
                            case 300:
                                ICompletionListener iCom = NetWorkUtils.getListenerById(id);
                                if (iCom != null)
                                    iCom.onSuccess(baseResult);
                                break;
                            default:
                                handleDirectInfo(baseResult, id);
                                break;
                        }

                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    /**
     * On failure, the state is passed to the listener of the original request id. On success, the
     * stored request is sent again under the same id. If nothing is stored for that id, the
     * original listener is never called.
     */
    private void connectCloudRouter(CmdFailParser fail, int id) {
        NetWorkUtils.getInstence().getmRequestManager().cloudBindMeshRouteQ(fail.getMesh(), fail.getSn(), new DevicesICompletionListener() {
            @Override
            public void onFailure(int state) {
                ICompletionListener iCom = NetWorkUtils.getListenerById(id);
                if (iCom != null)
                    iCom.onFailure(state);
            }

            @Override
            public void onSuccess(BaseResult result) {
                // send(requestData) puts the request into mTmpMessage again, so a second redirect
                // can still find it.
                BaseRequestData requestData = mTmpMessage.get(String.valueOf(id));
                if (requestData != null)
                    send(requestData);
            }
        });
    }

    public static SocketManagerDevicesServer getInstance() {
        if (socketManager == null) {
            socketManager = new SocketManagerDevicesServer();
        }
        return socketManager;
    }

    @Override
    public void childResetSockt() {
        resetSocket();
    }

    public boolean getBindState() {
        return isBind;
    }

    @Override
    public String getSocketHost() {
        return host;
    }

    @Override
    public int getSocktPort() {
        return port;
    }

    public void setCloudHost(String ip) {
        this.host = ip;
    }

    /**
     * Only this setter marks the socket as bound, so setting just the host leaves getBindState
     * false.
     */
    public void setCloudPort(int port) {
        this.port = port;
        isBind = true;
    }

}
