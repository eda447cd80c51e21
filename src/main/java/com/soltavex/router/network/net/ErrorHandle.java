package com.soltavex.router.network.net;

import android.app.Activity;

import com.soltavex.router.network.R;

/**
 * Global handling of cloud server failures (9000 + Constants.ResponseCode ordinal): router offline
 * shows a tip; another login or an expired session drops the assign server's auth state so the next
 * request authenticates again.
 */
public class ErrorHandle {
    public static boolean handleRespCode(Activity activity, short code) {
        int responseCode = code - 9000;
        if (responseCode == Constants.ResponseCode.ERR_ROUTER_OFFLINE.ordinal()) {
            CustomToast.ShowCustomToast(R.string.network_tip_routeroffline);
            return true;
        }
        if (responseCode == Constants.ResponseCode.ERR_OTHER_LOGIN.ordinal()
                || responseCode == Constants.ResponseCode.ERR_SESSION_EXPIRED.ordinal()) {
            AuthAssignServerManager.getInstance().resetAuthState();
            return true;
        }
        return false;
    }
}
