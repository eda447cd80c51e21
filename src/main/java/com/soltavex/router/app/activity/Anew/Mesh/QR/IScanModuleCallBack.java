package com.soltavex.router.app.activity.Anew.Mesh.QR;

import android.content.Context;

/**
 * Receives the text of a QR code that QrScan.launchScan decoded.
 */
public interface IScanModuleCallBack {
    void OnReceiveDecodeResult(Context context, String result);
}
