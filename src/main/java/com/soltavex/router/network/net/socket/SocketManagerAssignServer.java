/*
 * Manages the socket to the assign server. It is a singleton created on first use, whose send
 * keeps each request under its id before writing the bytes, and whose result handler turns replies
 * into callbacks. A message with what 1 is a failure whose code is built from arg2. Code 9018 goes
 * to ErrorHandle and, for a non-zero request id, also to handleErrorInfo; 9019 and 9027 go only to
 * ErrorHandle; any other code goes only to handleErrorInfo. Any other what looks up the listener
 * for arg1 and calls onSuccess. Resetting the socket also resets AuthAssignServerManager's auth
 * state.
 */
package com.soltavex.router.network.net.socket;

import android.os.Handler;
import android.os.Message;

import com.soltavex.router.network.net.ActivityStackManager;
import com.soltavex.router.network.net.AuthAssignServerManager;
import com.soltavex.router.network.net.ErrorHandle;
import com.soltavex.router.network.net.LogUtil;
import com.soltavex.router.network.net.NetWorkUtils;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.netutil.BaseRequestData;
import com.soltavex.router.network.net.data.protocal.BaseResult;

public class SocketManagerAssignServer extends BaseSocketManager{
    public void send(BaseRequestData requestData) {
        // Stores the request in the base class map under its id as a string, so the same id can
        // find it again later.
        mTmpMessage.put(String.valueOf(requestData.getId()), requestData);
        send(requestData.toByteArray(requestData.getId()),requestData.getId());
    }

    @Override
    public void send(byte[] bytes, int id) {
        super.send(bytes, id);
        LogUtil.i("address", "send to AssignServer");

    }

    private static SocketManagerAssignServer socketManagerAssignServer;
    protected SocketManagerAssignServer() {
            resultHandler = new Handler(looper) {
                @Override
                public void handleMessage(Message msg) {
                    int what = msg.what;
                    int id = msg.arg1;
                    BaseResult baseResult = (BaseResult) msg.obj;
                    switch (what) {
                        case 1:
                            // error codes are sent as an offset from 9000
                            short value = (short) (msg.arg2 + 9000);
                            // For example, arg2 18 gives 9018. A request id of 0 skips
                            // handleErrorInfo, so in that case only ErrorHandle sees the code.
                            if (value == 9018) {
                                ErrorHandle.handleRespCode(ActivityStackManager.getTheLastActvity(), value);
                                if (id != 0)
                                    handleErrorInfo(value,id);

                            }else if (value == 9019 || value == 9027) {
                                ErrorHandle.handleRespCode(ActivityStackManager.getTheLastActvity(), value);
                            } else
                                handleErrorInfo(value,id);
                        break;
                        default:
                            // If no listener is registered for the id, the reply is dropped
                            // without notice.
                            ICompletionListener iCom = NetWorkUtils.getListenerById(id);
                            if (iCom != null)
                            iCom.onSuccess(baseResult);
                            break;
                    }
                    super.handleMessage(msg);
                }
            };
    }

    public static SocketManagerAssignServer getInstance() {
        // Created on the first call and reused by every later call.
        if (socketManagerAssignServer == null) {
            socketManagerAssignServer = new SocketManagerAssignServer();
        }
        return socketManagerAssignServer;
    }

    @Override
    public void childResetSockt() {
        resetSocket();

    }
    @Override
    public String getSocketHost() {
        // The endpoint is fixed, unlike the devices server, whose host and port can change at
        // runtime.
        return "assign-server.example";
    }

    @Override
    public int getSocktPort() {
        return 1821;
    }

    @Override
    public void resetSocket() {
        super.resetSocket();
        AuthAssignServerManager.getInstance().resetAuthState();
        LogUtil.i("error", "SocketManangerAssign resetSocket");
    }
}
