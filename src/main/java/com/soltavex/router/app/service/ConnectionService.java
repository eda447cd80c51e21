package com.soltavex.router.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.soltavex.router.app.util.LogUtil;
import com.soltavex.router.app.util.Utils;
import com.soltavex.router.network.net.NetWorkUtils;

/**
 * Started when the app must find its router again (the phone's network came back): it restarts
 * the local router discovery when there is a network, then stops.
 */
public class ConnectionService extends Service {

    private static final String TAG = "ConnectionService";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Utils.isNetworkAvailable(this)) {
            LogUtil.i(TAG, "network available, looking for the router again");
            NetWorkUtils.getInstence().initNetWorkObserver();
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
