package com.soltavex.router.app.util;

import android.app.Activity;

import com.soltavex.router.app.R;
import com.soltavex.router.app.view.CustomToast;

/**
 * Common handling of a failed request's code: the transport failures (4097 could not connect,
 * 4098 timed out) are told to the user here; every other code is left to the screen.
 */
public class ErrorHandle {

    public static final int CONNECT_FAILED = 4097;
    public static final int TIMEOUT = 4098;

    /** True when the code was handled (a toast shown). */
    public static boolean handleRespCode(Activity activity, int code) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        switch (code) {
            case CONNECT_FAILED:
                CustomToast.ShowCustomToast(R.string.connect_local_device_failtrue);
                return true;
            case TIMEOUT:
                CustomToast.ShowCustomToast(R.string.connectdevices_tip_timeout);
                return true;
            default:
                return false;
        }
    }

    /** Records a code no screen handled. */
    public static void handleErrorCode(int code) {
        LogUtil.e("ErrorHandle", "unhandled error code " + code);
    }
}
