package com.soltavex.router.app.activity.Anew.Mesh.QR;

import android.content.Context;

import com.soltavex.router.app.activity.Anew.Mesh.QR.capture.CaptureActivity;

/**
 * Entry to the QR scanner: holds the look set once at start-up and the callback of the scan in progress.
 */
public class QrScan {
    private static final QrScan INSTANCE = new QrScan();
    private QrScanConfiguration configuration;
    private IScanModuleCallBack callBack;

    public static QrScan getInstance() {
        return INSTANCE;
    }

    public void init(QrScanConfiguration configuration) {
        this.configuration = configuration;
    }

    public QrScanConfiguration getConfiguration() {
        return configuration;
    }

    public IScanModuleCallBack getCallBack() {
        return callBack;
    }

    /** Opens the scanner; the decoded text goes to the callback. */
    public void launchScan(Context context, IScanModuleCallBack callBack) {
        this.callBack = callBack;
        CaptureActivity.launch(context, CaptureActivity.MODE_SCAN);
    }
}
