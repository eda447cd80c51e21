/*
 * Gives every screen a shared base that sets up the application, the request service, loading and
 * saving dialogs, permissions, multicast and the lifecycle of a presenter. onCreate fills the
 * shared fields before it calls the subclass's initViews, and onResume and onPause start and pause
 * the presenter. When the connected router may have changed, reFreshActivity compares serial
 * numbers and falls back to tryConnectCloudRouter. That method looks the router up in the cloud
 * account's list, points the device-server socket at it and reports through
 * retryConnectRouterSuccess or retryConnectRouterFailed. A failure returns to whichever main
 * screen setMainActivity registered in NetWorkUtils.
 */
package com.soltavex.router.app.activity.Anew.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.autofill.AutofillManager;

import androidx.appcompat.app.AppCompatActivity;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Main.MainActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshDhcp.DhcpActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshInternet.InternetSettingNewActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshRouters.MeshRoutersActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.soltavex.router.app.activity.Anew.Mesh.MeshUpdate.UpdateControlActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshWiFi.WiFiSettingActivity;
import com.soltavex.router.app.activity.Anew.SettingGuide.SettingGuideSetPasswordActivity;
import com.soltavex.router.app.activity.Anew.Splash.SplashActivity;
import com.soltavex.router.app.cons.CrashHandler;
import com.soltavex.router.app.cons.TenApplication;
import com.soltavex.router.app.service.JobConnectionService;
import com.soltavex.router.app.util.LogUtil;
import com.soltavex.router.app.util.Utils;
import com.soltavex.router.app.util.permission.PermissionHelper;
import com.soltavex.router.app.util.permission.PermissionUtil;
import com.soltavex.router.app.view.CustomToast;
import com.soltavex.router.app.view.LoadingDialog;
import com.soltavex.router.network.net.ActivityStackManager;
import com.soltavex.router.network.net.AuthAssignServerManager;
import com.soltavex.router.network.net.CommonKeyValue;
import com.soltavex.router.network.net.Constants;
import com.soltavex.router.network.net.CustomDialogPlus;
import com.soltavex.router.network.net.NetWorkUtils;
import com.soltavex.router.network.net.SharedPreferencesUtils;
import com.soltavex.router.network.net.cloud.CmdRouterListAResult;
import com.soltavex.router.network.net.cloud.CmdWhereRouteAResult;
import com.soltavex.router.network.net.data.CloudICompletionListener;
import com.soltavex.router.network.net.data.DevicesICompletionListener;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.Protocal0100Parser;
import com.soltavex.router.network.net.socket.IRequestService;
import com.soltavex.router.network.net.socket.RequestService;
import com.soltavex.router.network.net.socket.SocketManagerDevicesServer;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity {
    /**
     * Simple class name of the concrete screen, used as the log tag and passed to
     * Utils.isAppAlive.
     */
    protected final String className = getClass().getSimpleName();//所有activity可用
    protected TenApplication application;
    protected IRequestService requestService;
    /**
     * Read by the 200 ms timer in showLoadingDialog; hideLoadingDialog clears it, so a show that
     * is still pending is dropped.
     */
    public boolean isShowLoading = true;
    /**
     * Assigned by subclasses; when it is null, onResume and onPause skip the start and pause
     * calls.
     */
    protected T presenter;
    protected Context context;
    protected Dialog loadingDialog;
    protected Dialog saveDialog;
    /**
     * True between onResume and onPause.
     */
    protected boolean isResumed;//页面是否展现
    /**
     * Holds the last reply from getSysBaisicInfo in reFreshActivity, cast to Protocal0100Parser.
     */
    Protocal0100Parser sysBaseInfo;
    /**
     * Created and acquired at most once per instance by allowMulticast, and released from
     * onDestroy.
     */
    private WifiManager.MulticastLock multicastLock;
    private PermissionHelper permissionHelper;

    /**
     * Without a cloud login it fails at once; otherwise it fetches the account's router list with
     * an empty argument array and matches it against the serial number of the stored basic info,
     * so getBasicInfo must be non-null when the list arrives.
     */
    public void tryConnectCloudRouter() {
        // 判断当前是否登录云账号
        if (!Utils.isLoginCloudAccount()) {
            retryConnectRouterFailed();
        } else {
            requestService.cloudRouterList(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, new ArrayList().toArray(), new CloudICompletionListener() {
                @Override
                public void onFailure(int errorId) {
                    retryConnectRouterFailed();
                }

                @Override
                public void onSuccess(BaseResult result) {
                    CmdRouterListAResult routerList = (CmdRouterListAResult) result;
                    tryConnectCloudRouter(application.getBasicInfo().sn, routerList);
                }
            });
        }
    }

    private void tryConnectCloudRouter(String deviceSn, CmdRouterListAResult routerList) {
        // An empty list fails here, and the loop below then has nothing to visit.
        if (routerList.devs.size() == 0) {
            retryConnectRouterFailed();
        }
        // A matching serial connects only when that device is online or reports a mesh id.
        // Reaching the last entry without a break reports failure: with devs [A, B], where B
        // matches but is offline and has no mesh id, failure is reported at B.
        for (CmdRouterListAResult.DevInfo info : routerList.devs) {
            // 设备列表匹配成功
            if (info.sn.equals(deviceSn)) {
                // 设备在线或为MESH设备时连接设备服务器
                if (info.state == CmdRouterListAResult.DevInfo.OnlineState.ONLINE ||
                        !TextUtils.isEmpty(info.mesh)) {
                    connectDeviceSevice(info, deviceSn);
                    break;
                }
            }
            if (routerList.devs.indexOf(info) == routerList.devs.size() - 1) {
                retryConnectRouterFailed();
            }
        }
    }

    private void connectDeviceSevice(CmdRouterListAResult.DevInfo info, String deviceSn) {
        // The socket is pointed at the address from the cloud entry before binding, so the bind
        // request goes to that server.
        SocketManagerDevicesServer.getInstance().resetSocket(info.addr.ip, info.addr.port);
        // Entries without a mesh id bind by serial alone; mesh entries also send the mesh id.
        if (TextUtils.isEmpty(info.mesh)) {
            requestService.cloudBindRouteQ(deviceSn, new DevicesICompletionListener() {
                @Override
                public void onFailure(int errorId) {
                    retryConnectRouterFailed();
                }

                @Override
                public void onSuccess(BaseResult result) {
                    //连接成功切换为远程状态
                    NetWorkUtils.setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                    // With the link type now cloud-direct, a later serial mismatch in
                    // reFreshActivity fails directly instead of retrying the cloud route.
                    retryConnectRouterSuccess();
                }
            });
        } else {
            requestService.cloudBindMeshRouteQ(info.mesh, deviceSn, new DevicesICompletionListener() {
                @Override
                public void onFailure(int errorId) {
                    retryConnectRouterFailed();
                }

                @Override
                public void onSuccess(BaseResult result) {
                    //连接成功切换为远程状态
                    NetWorkUtils.setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                    retryConnectRouterSuccess();
                }
            });
        }
    }

    /**
     * Hides both dialogs 15 seconds later unless the screen is finishing. Each call starts its own
     * timer and none is cancelled, so every show schedules a later hide.
     */
    private void delayDissmis() {
        Observable.timer(15, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(next -> {
                    if (!isFinishing()) {
                        hideSaveDialog();
                        hideLoadingDialog();
                    }
                }, error -> {
                    error.printStackTrace();
                });
    }

    /**
     * Collects all logs through CrashHandler only in debug mode and only when storage-write
     * permission is already granted; it never asks for that permission.
     */
    private void isNeedSaveLog() {
        //debug模式下获取异常日志
        if (CrashHandler.getInstance().getIsDebug()) {
            // 判断权限
            if (PermissionUtil.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                CrashHandler.getInstance().getAllLog();
            }
        }
    }

    /**
     * Lists the seven screen types that ask for storage and location permissions when they are
     * created.
     */
    private boolean isRequestPermission() {
        if (this instanceof MainActivity || this instanceof MeshMainActivity ||
                this instanceof SettingGuideSetPasswordActivity ||
                this instanceof DhcpActivity ||
                this instanceof InternetSettingNewActivity ||
                this instanceof WiFiSettingActivity ||
                this instanceof UpdateControlActivity) {
            return true;
        }
        return false;
    }

    private void requestPermission() {
        if (isRequestPermission()) {
            // Asks when any of storage-write, coarse location or fine location is missing. The
            // request also includes storage-read and uses request code 10. Below API 23 nothing is
            // requested, because the platform grants these permissions at install there.
            if (!(PermissionUtil.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) && PermissionUtil.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) && PermissionUtil.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION))) {
                String[] permArray = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
                };
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    this.requestPermissions(permArray, 10);
            }
        }
    }

    /**
     * Only the four listed screen types take the lock, and the null check keeps a second call from
     * creating another one. The logged isHeld value is read before acquire, so it shows the new
     * lock before it is held.
     */
    public void allowMulticast() {
        if (this instanceof MeshMainActivity ||
                this instanceof MeshRoutersActivity ||
                this instanceof MainActivity
                || this instanceof SplashActivity) {
            if (multicastLock == null) {
                WifiManager wifi = (WifiManager) application.getSystemService(Context.WIFI_SERVICE);
                if (wifi != null) {
                    multicastLock = wifi.createMulticastLock("multicast.udp");
                    LogUtil.i(className, "allowMulticast  isHeld=" + multicastLock.isHeld());
                    multicastLock.acquire();
                }
            }
        }
    }

    /**
     * 固定字体缩放,不跟随系统字体大小
     */
    @Override
    public Resources getResources() {
        // Changes the configuration returned by super and pushes it back with updateConfiguration
        // on every call, not just once.
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        config.fontScale = 1.0f;
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }


    //子类均需实现继承初始化控件行为
    protected abstract void initViews();

    /**************************************dialog*******************************************/
    @SuppressLint("CheckResult")
    public void showLoadingDialog() {
        isShowLoading = true;
        //延迟200ms显示,期间已隐藏则不再弹出
        Observable.timer(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long t) {
                if (!isFinishing() && loadingDialog != null && !loadingDialog.isShowing()) {
                    if (isShowLoading) loadingDialog.show();//确保flag==true时才弹出
                }
            }
        });
        // Also schedules the 15-second hide, so a loading dialog that is never hidden still
        // closes.
        delayDissmis();
    }

    public void hideLoadingDialog() {
        isShowLoading = false;
        // Clearing the flag first also stops a show that is still waiting in the 200 ms timer,
        // even when nothing is on screen yet.
        if (loadingDialog != null && loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.dismiss();
        }
    }

    public void showSaveDialog() {
        // Unlike the loading dialog, it shows at once and starts the 15-second hide only when it
        // actually appears.
        if (!isFinishing() && saveDialog != null && !saveDialog.isShowing()) {
            saveDialog.show();
            delayDissmis();
        }
    }

    public void hideSaveDialog() {
        if (saveDialog != null && saveDialog.isShowing() && !isFinishing()) {
            saveDialog.dismiss();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // isNeedSaveLog and requestPermission run before the shared fields are set, since they
        // only need the activity itself.
        super.onCreate(savedInstanceState);
        isNeedSaveLog();
        requestPermission();
        // Registers with ActivityStackManager; onDestroy removes it, and reFreshActivity checks
        // only the top entry.
        ActivityStackManager.add(this);
        application = (TenApplication) getApplication();
        requestService = NetWorkUtils.getInstence().getmRequestManager();
        context = this;
        // Both dialogs exist before initViews runs; they are created here but not shown.
        loadingDialog = LoadingDialog.CreateLoadingDialog(this, getString(R.string.wifi_set_tip_loading_wait));
        saveDialog = LoadingDialog.CreateLoadingDialog(context, getString(R.string.saving_wait));
        boolean splashActivity = this.toString().equals("com.tenda.router.app.activity.SplashActivity");
        if (null == application.getBasicInfo() && splashActivity) {//基本信息为空时重新进入闪屏页
            Intent intent = new Intent(this, SplashActivity.class);
            startActivity(intent);
            finish();
        }
        // Subclass setup runs once the shared fields are ready; allowMulticast then relies on
        // application.
        initViews();
        allowMulticast();
        //禁用自动填充弹窗
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AutofillManager afm = getSystemService(AutofillManager.class);
            // requireNonNull throws if the system returns no AutofillManager.
            if (Objects.requireNonNull(afm).isEnabled()) {
                // Set on the decor view, so every descendant view is excluded from autofill as
                // well.
                getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialogs are dismissed before the activity leaves the stack and the multicast lock is
        // released; PopUtil.release is given this activity.
        hideLoadingDialog();
        hideSaveDialog();
        ActivityStackManager.remove(this);
        releaseMulticastLock();
        PopUtil.release(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
        if (presenter != null) presenter.pause();
        // Clears the static login-dialog listeners of CustomDialogPlus and dismisses its dialog,
        // so this screen's callbacks are not kept while another screen is in front.
        CustomDialogPlus.setShowLoginDialogListener(null);
        CustomDialogPlus.setReDissmissLoginDialogListener(null);
        CustomDialogPlus.dissmissLoginDialog();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // When Utils.isAppAlive reports false for this screen, the whole app restarts from its
        // launch intent. Otherwise the network observer is set up again and JobConnectionService
        // is started, or invoked when the application already holds its component name.
        if (!Utils.isAppAlive(BaseActivity.this, className)) {
            restartApp();
        } else {
            NetWorkUtils.getInstence().initNetWorkObserver();
            ComponentName jobService = TenApplication.getApplication().getJobConnectionService();
            if (jobService == null) {
                startService(new Intent(BaseActivity.this, JobConnectionService.class));
            } else {
                JobConnectionService.invoke(jobService);
            }

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        if (presenter != null) presenter.start();
        // Called on every resume, so the offline callback belongs to the screen that resumed most
        // recently.
        setRouterOfflineTips();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 校验当前连接路由的SN是否一致,不一致时需要重新连接路由
     *
     * @param isExited 为true时才进行校验
     */
    public void reFreshActivity(boolean isExited) {
        // Only the top activity in ActivityStackManager checks. No stored info or sn skips it. A
        // failed info request tries the cloud route. A different sn fails directly on a
        // cloud-direct link and tries the cloud route otherwise.
        if (ActivityStackManager.getTheLastActvity().equals(this)) {
            if (isExited) {
                boolean isSnNull = application.getBasicInfo() == null || TextUtils.isEmpty(application.getBasicInfo().sn);
                if (!isSnNull) {
                    requestService.getSysBaisicInfo(new ICompletionListener() {
                        @Override
                        public void onFailure(int errorId) {
                            tryConnectCloudRouter();
                        }

                        @Override
                        public void onSuccess(BaseResult result) {
                            sysBaseInfo = (Protocal0100Parser) result;
                            // Basic info is read again because it can change while the request is
                            // pending; if it is null or has no serial, nothing is reported.
                            if (application.getBasicInfo() != null && application.getBasicInfo().sn != null) {
                                if (application.getBasicInfo().sn.equals(sysBaseInfo.sn)) {
                                    retryConnectRouterSuccess();
                                } else {
                                    // A mismatch on a cloud-direct link goes straight to failure;
                                    // on any other link the cloud route is tried.
                                    if (NetWorkUtils.getmLinkType() == Constants.LinkType.CLOUD_DIRECT_LINK) {
                                        retryConnectRouterFailed();
                                    } else {
                                        tryConnectCloudRouter();
                                    }
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * 释放多播
     */
    public void releaseMulticastLock() {
        // Only the screen types that allowMulticast acquires it for release the lock. Setting it to
        // null lets a later allowMulticast create a new one.
        if (this instanceof MeshMainActivity || this instanceof MeshRoutersActivity
                || this instanceof MainActivity || this instanceof SplashActivity) {
            if (multicastLock != null) {
                LogUtil.i(className, "releaseMulticastLock");
                multicastLock.release();
                multicastLock = null;
            }
        }
    }

    public void restartApp() {
        // Clears the tracked activities before relaunching; the launch intent gets
        // FLAG_ACTIVITY_CLEAR_TOP and is started from the application context.
        ActivityStackManager.clean();
        Intent intent = getApplication().getPackageManager().getLaunchIntentForPackage(getApplication().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getApplication().startActivity(intent);
    }

    public void retryConnectRouterFailed() {
        // Does nothing when no main screen class has been registered with NetWorkUtils.
        if (NetWorkUtils.getInstence().getMainActivity() == null) return;
        Intent intent = new Intent();
        intent.setClass(this, NetWorkUtils.getInstence().getMainActivity());
        // CLEAR_TOP with SINGLE_TOP brings an existing main screen instance to the front, closes
        // the activities above it and delivers the intent to it instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Stores "true" under changeMainFragmentKey before navigating, for the main screen to
        // read.
        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.MainFragmentdir, CommonKeyValue.changeMainFragmentKey, "true");
        startActivity(intent);
    }

    public void retryConnectRouterSuccess() {
        // Only logs here; subclasses can override this public method to react when the router
        // connection is confirmed.
        LogUtil.d("dev", "retryConnectRouterSuccess");
    }


    public void setMainActivity(Protocal0100Parser baseInfo) {
        // Picks MeshMainActivity when the router's modes support the mesh login command or the
        // current base info has a non-empty mesh id, and MainActivity otherwise;
        // retryConnectRouterFailed navigates to this class.
        if (Utils.IsModleCmdAlive(baseInfo.modes, RequestService.REQUEST_MESH_LOGIN_ROUTER) || !TextUtils.isEmpty(NetWorkUtils.getInstence().getBaseInfo().mesh_id)) {
            NetWorkUtils.getInstence().setMainActivity(MeshMainActivity.class);
        } else {
            NetWorkUtils.getInstence().setMainActivity(MainActivity.class);
        }
    }

    public void setRouterOfflineTips() {
        // Each call replaces the offline callback with one that shows a toast of the
        // router-offline text.
        NetWorkUtils.getInstence().setOfflineTips(v -> {
            CustomToast.ShowCustomToast(getResources().getString(R.string.router_offline_title_android));
        });
    }
}
