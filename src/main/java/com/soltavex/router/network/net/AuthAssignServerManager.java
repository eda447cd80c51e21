package com.soltavex.router.network.net;

import com.soltavex.router.network.net.data.CloudICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;

/**
 * Authentication of the assign server connection. VERSION_AUTH needs no account; CLOUD_ACCOUNT_AUTH
 * sends the account auth request with the user name and password held by NetWorkUtils. The state
 * lasts until the connection is reset.
 */
public class AuthAssignServerManager {
    public enum AuthMode {
        CLOUD_ACCOUNT_AUTH,
        VERSION_AUTH
    }

    public interface OnAuthSuccessListener {
        void onAuthFailed(int code);

        void onAuthSuccess();
    }

    private static AuthAssignServerManager instance;
    private volatile AuthMode authMode;

    public static synchronized AuthAssignServerManager getInstance() {
        if (instance == null) {
            instance = new AuthAssignServerManager();
        }
        return instance;
    }

    public void resetAuthState() {
        authMode = null;
    }

    /**
     * @param force authenticate again even when the connection already is in that mode
     */
    public void doAuth(AuthMode mode, boolean force, OnAuthSuccessListener listener) {
        if (!force && (authMode == mode || authMode == AuthMode.CLOUD_ACCOUNT_AUTH)) {
            listener.onAuthSuccess();
            return;
        }
        if (mode == AuthMode.VERSION_AUTH) {
            authMode = mode;
            listener.onAuthSuccess();
            return;
        }
        NetWorkUtils utils = NetWorkUtils.getInstence();
        utils.getmRequestManager().cloudAppDirectAuthQ(utils.getUserName(), utils.getPassWord(), new CloudICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                authMode = AuthMode.CLOUD_ACCOUNT_AUTH;
                listener.onAuthSuccess();
            }

            @Override
            public void onFailure(int code) {
                listener.onAuthFailed(code);
            }
        });
    }
}
