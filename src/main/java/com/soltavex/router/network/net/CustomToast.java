/*
 * Shows a short toast through NetWorkUtils' application context, so bindApplication must run
 * first.
 */
package com.soltavex.router.network.net;

import android.widget.Toast;

public class CustomToast {
    public static void ShowCustomToast(int resId) {
        Toast.makeText(NetWorkUtils.getInstence().getMain(), resId, Toast.LENGTH_SHORT).show();
    }
}
