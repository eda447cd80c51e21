/*
 * Drives the mesh router list screen. getCloudList asks the cloud for the account's routers, hands
 * them to the view, then scans for local routers without a popup. switchRouter picks a path for
 * each router: a local router gets its socket reset, then a password-status query whose answer
 * chooses the login credentials. A remote router first has the phone's gateway tried as a local
 * router, or is bound through the device server. Success paths set the link type in NetWorkUtils
 * and call view.toMain, while most failures hide the loading dialog and toast. Shared preferences
 * under "login" and ManageSnDir carry per-sn and per-mesh login markers between these calls, and
 * unbindRouter clears them. The view is cast to BaseActivity and Context, so it must be an
 * activity.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshRouters;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.MeshConnectErrTips.OffLineNova.OfflineNovaFragment;
import com.soltavex.router.app.activity.Anew.Mesh.MeshUtils.MainPresenterUtils;
import com.soltavex.router.app.activity.Anew.Mesh.QR.IScanModuleCallBack;
import com.soltavex.router.app.activity.Anew.Mesh.QR.QrScan;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.app.activity.Anew.base.BaseModel;
import com.soltavex.router.app.nohttp.HttpListener;
import com.soltavex.router.app.nohttp.HttpResponseListener;
import com.soltavex.router.app.util.ErrorHandle;
import com.soltavex.router.app.util.LogUtil;
import com.soltavex.router.app.util.SharedPreferencesUtils;
import com.soltavex.router.app.util.Utils;
import com.soltavex.router.app.view.CustomToast;
import com.soltavex.router.network.net.ActivityStackManager;
import com.soltavex.router.network.net.AuthAssignServerManager;
import com.soltavex.router.network.net.CommonKeyValue;
import com.soltavex.router.network.net.Constants;
import com.soltavex.router.network.net.NetWorkUtils;
import com.soltavex.router.network.net.cloud.CmdRouterListAResult;
import com.soltavex.router.network.net.cloud.CmdWhereRouteAResult;
import com.soltavex.router.network.net.data.CloudICompletionListener;
import com.soltavex.router.network.net.data.DevicesICompletionListener;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.LocalICompletionListener;
import com.soltavex.router.network.net.data.RouterData;
import com.soltavex.router.network.net.data.netutil.WifiClient;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.Protocal0100Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal0402Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal1Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal2400Parser;
import com.soltavex.router.network.net.socket.SocketManagerAssignServer;
import com.soltavex.router.network.net.socket.SocketManagerDevicesServer;
import com.soltavex.router.network.net.socket.SocketManagerLocal;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class MeshRoutersPresenter extends BaseModel implements MeshRoutersContract.meshRouterPresenter {


    /**
     * Receives every result. It is cast to BaseActivity for the loading dialog and to Context for
     * the QR scanner.
     */
    MeshRoutersContract.meshRouterView view;
    boolean enabled = true;
    /**
     * Counts unbind retries after failure code 19. It is reset to 0 on success or when retrying
     * stops.
     */
    private int sendNumber;

    /**
     * local 登陆login
     *
     * @param data
     */
    private void initLogin(RouterData data) {
        // Non-mesh login. The router reports whether a password is set. is_none 1 means none is
        // set, so the login uses an empty password. Otherwise it uses the password that
        // loginRoute(data, pwd) saved under "login" for this sn.
        mRequestService.requestPwdSta(new LocalICompletionListener() {
            @Override
            public void onSuccess(BaseResult baseResult) {

                Protocal0402Parser protocal0402Parser = (Protocal0402Parser) baseResult;
                mApp.setPwdIsNone(protocal0402Parser.is_none);

                LogUtil.i("skyHuang", "initLogin requestPwdSta onSuccess=isNone.is_none=" +
                        protocal0402Parser.is_none);

                if (protocal0402Parser.is_none == 1) {
                    loginRoute(data, "");
                } else {
                    loginRoute(data,
                            SharedPreferencesUtils.getSharedPrefrences("login", data.getSn()));
                }
            }

            @Override
            public void onFailure(int responseCode) {


                LogUtil.i("skyHuang", "initLogin requestPwdSta responseCode" + responseCode);

                ((BaseActivity) view).hideLoadingDialog();

                // A timeout or connect failure means the router could not be reached. Any other
                // code is shown as a login failure.
                int ret;
                switch (responseCode) {
                    case ErrorHandle.TIMEOUT:
                    case ErrorHandle.CONNECT_FAILED:
                        ret = R.string.connect_local_device_failtrue;
                        break;
                    default:
                        ret = R.string.connectone_text_loginfail;
                        break;
                }
                CustomToast.ShowCustomToast(ret);
            }
        });
    }

    public MeshRoutersPresenter(MeshRoutersContract.meshRouterView view) {
        this.view = view;
    }

    /**
     * 扫描二维码登陆
     *
     * @param data
     */

    private void launchScan(RouterData data, int pwdType) {
        // Opens the scanner with the view as Context. The text after the last ';' of the decoded
        // result becomes the password, with an empty account. For example, "a;b;xyz" gives "xyz",
        // and a result without ';' is used whole because lastIndexOf returns -1. enableQrLogin is
        // false, so a failed login here toasts instead of reopening the scanner.
        QrScan.getInstance().launchScan((Context) view, new IScanModuleCallBack() {
            @Override
            public void OnReceiveDecodeResult(Context context, String result) {

                LogUtil.i("skyHuang", "launchScan result=" + result);

                try {


                    loginRoute(data, pwdType, "", result.substring(result.lastIndexOf(";") + 1), null, false);
                } catch (Exception e) {
                    // Also catches a null result, which makes substring throw.
                    CustomToast.ShowCustomToast(R.string.no_conncet_data_error);
                }
            }
        });

    }

    /**
     * 绑定路由（一起 admin）
     *
     * @param data
     */
    @Override
    public void connectCloudRouter(RouterData data) {
        CmdWhereRouteAResult cmdWhereRouteAResult = data.getAddr();
        // Binding needs an address with a non-empty ip, and the router must be either online or
        // part of a mesh. Otherwise the code skips binding and goes straight to main.
        if (cmdWhereRouteAResult != null && !TextUtils.isEmpty(cmdWhereRouteAResult.ip) && (data.isOnline() || !TextUtils.isEmpty(data.getMesh()))) {
            // Points the device-server socket at the ip and port the cloud reported for this
            // router, and resets the assign-server socket, before the bind request goes out.
            SocketManagerDevicesServer.getInstance().resetSocket(cmdWhereRouteAResult.ip, cmdWhereRouteAResult.port);
            SocketManagerAssignServer.getInstance().resetSocket();


            // A plain router binds by sn alone. A mesh router binds by mesh id and sn.
            if (TextUtils.isEmpty(data.getMesh())) {
                mRequestService.cloudBindRouteQ(data.getSn(), new DevicesICompletionListener() {
                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        NetWorkUtils.setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                        view.toMain(data);
                    }

                    @Override
                    public void onFailure(int responseCode) {
                        // A failed plain bind still enters main in cloud mode after the error is
                        // reported.
                        view.ErrorHandle(responseCode);
                        NetWorkUtils.setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                        view.toMain(data);

                    }
                });
            } else {
                mRequestService.cloudBindMeshRouteQ(data.getMesh(), data.getSn(), new DevicesICompletionListener() {
                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        NetWorkUtils.setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                        mApp.setShared(data.isShared);
                        view.toMain(data);
                    }

                    @Override
                    public void onFailure(int responseCode) {
                        view.ErrorHandle(responseCode);

                        // After a mesh bind fails, the code looks for a locally found router with
                        // the same sn, checking the mesh list before the plain one. If one is
                        // found, it is switched to, which leads to a local login.
                        RouterData localData = NetWorkUtils.getInstence().getLocalMeshRouter(data.getSn());
                        if (localData == null) {
                            localData = NetWorkUtils.getInstence().getLocalRouter(data.getSn());
                        }

                        if (localData != null) {

                            LogUtil.i("skyHuang", "localData ip=" + localData.getAddr().ip);

                            switchRouter(localData);

                        } else {

                            // Compares the code with the enum's ordinal shifted by 9000. For
                            // example, an ordinal of 3 would match code 9003. On a match,
                            // OfflineNovaFragment is flagged before main opens.
                            if (responseCode == Constants.ResponseCode.ERR_OLD_APP_MANAGE.ordinal() + 9000) {
                                OfflineNovaFragment.isOldAccountManage = true;
                            }
                            NetWorkUtils.setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                            view.toMain(data);
                        }

                    }
                });

            }
        } else {
            // No usable address, or offline and not in a mesh: main opens with no bind and no
            // link-type change.
            LogUtil.e("jiang", "routeAResult =" + cmdWhereRouteAResult);
            view.toMain(data);
        }


    }

    /**
     * 切换到所选路由器
     *
     * @param data
     */
    @Override
    public void switchRouter(RouterData data) {

        ((BaseActivity) view).showLoadingDialog();

        LogUtil.i("skyHuang", "switchRouter data.getSn()=" + data.getSn() +
                "data.isLocal()=" + data.isLocal()
                + "data.getMesh()=" + data.getMesh());

        // Local routers reset the local socket to their ip. Non-mesh ones then use the old login,
        // and mesh ones use the mesh login with scanning allowed. Remote non-mesh routers try
        // gateway detection first, and remote mesh routers bind through the cloud. The loading
        // dialog shown above is hidden by the failure callbacks.
        if (data.isLocal()) {
            SocketManagerLocal.getInstance().resetSocket(data.getAddr().ip);

            if (TextUtils.isEmpty(data.getMesh())) {
                initLogin(data);
            } else {
                initLogin(data, true);
            }
        } else {
            if (TextUtils.isEmpty(data.getMesh())) {
                getLocalOldRouter(data);
            } else {

                connectCloudRouter(data);
            }
        }
    }


    public void initLogin(RouterData data, boolean needScan) {
        // Mesh login. The status code sta, also stored in mApp, chooses the account and password
        // for the six-argument loginRoute. needScan decides whether the scanner may open when no
        // saved password exists for sta 3.
        mRequestService.requestMeshPwdSta(new LocalICompletionListener() {
            @Override
            public void onSuccess(BaseResult baseResult) {

                Protocal2400Parser protocal2400Parser = (Protocal2400Parser) baseResult;

                mApp.setPwdIsNone(protocal2400Parser.sta);

                LogUtil.i("skyHuang", "requestMeshPwdSta initLogin  protocal2400Parser.sta=" + protocal2400Parser.sta + "isGoQr=" + needScan);
                switch (protocal2400Parser.sta) {
                    case 0:
                        // Sta 0: stores the sn as the "login" value for this sn, then logs in as
                        // admin with an empty password.
                        SharedPreferencesUtils.saveSharedPrefrences("login", data.getSn(), data.getSn());
                        loginRoute(data, protocal2400Parser.sta, "admin", "", null, false);
                        break;
                    case 1:
                        loginRoute(data, protocal2400Parser.sta, "admin",
                                SharedPreferencesUtils.getSharedPrefrences("login", data.getSn()), null, false);
                        break;
                    case 2:
                        // Sta 2: the account is the MD5 of the NetWorkUtils user name, and the
                        // password is empty.
                        String uniqueID = NetWorkUtils.getInstence().getUserName();
                        loginRoute(data, protocal2400Parser.sta,
                                Utils.convertToMd5String(uniqueID), "", null, false);
                        break;
                    case 3:
                        // Sta 3: the password is the value a previous successful mesh login saved
                        // under ManageSnDir for this sn, which is the sn itself. If that is empty
                        // and a mesh id exists, the value saved under the mesh id is used.
                        // enableQrLogin is true, so a rejected password opens the scanner. If
                        // neither value exists, the scanner opens only when needScan is true.
                        String pwd1 = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, data.getSn());
                        LogUtil.i("skyHuang", "pwd1=" + pwd1);
                        if (TextUtils.isEmpty(pwd1)) {
                            String pwd2 = pwd1;
                            if (!TextUtils.isEmpty(data.getMesh())) {
                                pwd2 = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, data.getMesh());
                            }
                            LogUtil.i("skyHuang", "pwd2=" + pwd2);

                            if (!TextUtils.isEmpty(pwd2)) {
                                loginRoute(data, protocal2400Parser.sta, "", pwd2, null, true);
                            } else if (needScan) {
                                launchScan(data, protocal2400Parser.sta);
                            }
                        } else {
                            loginRoute(data, protocal2400Parser.sta,
                                    "", pwd1, null, true);
                        }
                        break;
                    // Any other status is treated like sta 1: admin with the saved "login"
                    // password.
                    default:

                        loginRoute(data, protocal2400Parser.sta, "admin",
                                SharedPreferencesUtils.getSharedPrefrences("login", data.getSn()), null, false);
                }
            }

            @Override
            public void onFailure(int responseCode) {

                ((BaseActivity) view).hideLoadingDialog();

                LogUtil.e("skyHuang", "requestMeshPwdSta onFailure responseCode=" + responseCode);

                int ret;
                switch (responseCode) {
                    case ErrorHandle.TIMEOUT:
                    case ErrorHandle.CONNECT_FAILED:
                        ret = R.string.connect_local_device_failtrue;
                        break;
                    default:
                        ret = R.string.connectone_text_loginfail;
                        break;
                }
                CustomToast.ShowCustomToast(ret);
            }
        });
    }


    /*
  容错机制
   */
    public void loginRoute(RouterData data, String pwd) {
        // Fallback login as admin with pwd. On success, pwd is saved under "login" for this sn so
        // that the next initLogin(data) reuses it. The link becomes LOCAL_LINK and main opens.
        mRequestService.requestLoginRouter("admin", pwd, new LocalICompletionListener() {
            @Override
            public void onSuccess(BaseResult baseResult) {

                LogUtil.i("skyHuang", "requestLoginRouter onSuccess pwd=" + pwd);

                SharedPreferencesUtils.saveSharedPrefrences("login", data.getSn(), pwd);

                NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                view.toMain(data);
            }

            @Override
            public void onFailure(int responseCode) {

                LogUtil.i("skyHuang", "requestLoginRouter onFailure pwd=" + pwd + "---responseCode=" + responseCode);

                ((BaseActivity) view).hideLoadingDialog();

                // Unreachable-router codes toast. Any other code is taken as a rejected login and
                // shows the tips asking that the router be logged in.
                switch (responseCode) {
                    case ErrorHandle.TIMEOUT:
                    case ErrorHandle.CONNECT_FAILED:
                        CustomToast.ShowCustomToast(R.string.connect_local_device_failtrue);
                        break;
                    default:
                        view.showNoLoginRouterTips(data);
                        break;
                }
            }
        });
    }


    /**
     * local 登陆 - login
     *
     * @param data
     */
    public void loginRoute(RouterData data, int pwdType, String account, String pwd,
                           LocalICompletionListener listener, boolean enableQrLogin) {

        LogUtil.i("skyHuang", "loginRoute=pwdType=" + pwdType + "account=" + account
                + "pwd=" + pwd
                + "isGoQr=" + enableQrLogin);

        // A non-null listener replaces all of the default handling below. Every caller in this
        // class passes null.
        mRequestService.requestMeshLoginRouter(account, pwd,
                listener == null ? new LocalICompletionListener() {
                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        LogUtil.i("skyHuang", "loginRoute  requestMeshLoginRouter onSuccess");

                        // Marks this sn, and its mesh id if any, as managed by saving the sn as
                        // the value. Sta 3 of initLogin reads these values back as the password,
                        // and unbindRouter clears them.
                        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, data.getSn(), data.getSn());

                        if (!TextUtils.isEmpty(data.getMesh())) {
                            SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, data.getMesh(), data.getSn());
                        }

                        NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);

                        view.toMain(data);


                    }

                    @Override
                    public void onFailure(int responseCode) {

                        LogUtil.i("skyHuang", "requestMeshLoginRouter onFailure responseCode=" + responseCode);

                        ((BaseActivity) view).hideLoadingDialog();

                        // Defaults to the login-failed message. For codes other than timeout or
                        // connect failure, enableQrLogin swaps the toast for the QR scanner.
                        int ret = R.string.connectone_text_loginfail;
                        switch (responseCode) {
                            case ErrorHandle.TIMEOUT:
                            case ErrorHandle.CONNECT_FAILED:
                                ret = R.string.connect_local_device_failtrue;
                                CustomToast.ShowCustomToast(ret);

                                break;
                            default:
                                if (enableQrLogin) {
                                    launchScan(data, pwdType);
                                } else {
                                    CustomToast.ShowCustomToast(ret);
                                }
                                break;
                        }
                    }
                } : listener
        );
    }


    @Override
    public void getAllLocalRouter(Subscriber subscriber,boolean show) {
        if (show) {
            view.showFindingPop();
        }
        // The default subscriber stores the scan in NetWorkUtils and manages the popup. A
        // caller-supplied subscriber does neither.
        MainPresenterUtils.getInstence().getAllLocalRouter(subscriber == null ? new Subscriber<ArrayList<RouterData>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (show) {
                    view.hidePop();
                }
                // A scan error passes null, not an empty list, to the view.
                view.addLocalRouters(null, show);
            }

            @Override
            public void onNext(ArrayList<RouterData> mDatas) {
                NetWorkUtils.getInstence().setLocalRouters(mDatas);
                if (show){
                    view.hidePop();
                    // Only a visible scan offers the manual dialog, and only when nothing was
                    // found.
                    if (mDatas.isEmpty()) {
                        view.showHandDialog();
                    }
                }
                view.addLocalRouters(mDatas,show);
            }
        } : subscriber);
    }

    public void getLocalOldRouter(RouterData data) {
        // Tries the phone's Wi-Fi gateway as the router. If the basic info reports the same sn,
        // the code builds a local RouterData at the gateway ip and LOCAL_PORT with no mesh and
        // switches to it, which runs initLogin(data). A different sn, a null result or a failure
        // falls back to cloud binding.
        String routerIp = WifiClient.getGayway(NetWorkUtils.getInstence().getMain());
        SocketManagerLocal.getInstance().resetSocket(routerIp);

        mRequestService.getSysBaisicInfo(new LocalICompletionListener() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                Protocal0100Parser basicInfos = (Protocal0100Parser) baseResult;
                if (basicInfos != null && data.getSn().equals(basicInfos.sn)) {
                    RouterData localData = new RouterData().setFirm(basicInfos.model).setOnline(true)
                            .setSn(basicInfos.sn)
                            .setLocal(true);
                    localData.setAddr(new CmdWhereRouteAResult(routerIp, SocketManagerLocal.LOCAL_PORT));
                    switchRouter(localData);
                } else {
                    connectCloudRouter(data);
                }
            }

            @Override
            public void onFailure(int responseCode) {
                connectCloudRouter(data);
            }
        });
    }

    @Override
    public void getCloudList() {
        SocketManagerAssignServer.getInstance().resetSocket();
        // Requests the account's router list with cloud-account auth and an empty argument array,
        // on a freshly reset assign-server socket.
        mRequestService.cloudRouterList(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, new ArrayList().toArray(), new CloudICompletionListener() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                CmdRouterListAResult mCmdRouterListAResult = (CmdRouterListAResult) baseResult;
                List<RouterData> mDatas = new ArrayList<>();

                if (mCmdRouterListAResult != null) {

                    for (CmdRouterListAResult.DevInfo devInfo : mCmdRouterListAResult.devs) {
                        RouterData data = new RouterData();
                        // Ensures basic info exists with a non-null sn so the selection test below
                        // can call getBasicInfo().sn.
                        if (mApp.getBasicInfo() == null || mApp.getBasicInfo().sn == null) {
                            mApp.setBasicInfo(new Protocal0100Parser());
                            mApp.getBasicInfo().sn = "";
                        }

                        data.setFirm(devInfo.product)
                                .setSn(devInfo.sn)
                                .setShared(devInfo.isShared)
                                .setLocal(false)
                                .setOnline(devInfo.state == CmdRouterListAResult.DevInfo.OnlineState.ONLINE)
                                .setSelected(devInfo.sn.equals(mApp.getBasicInfo().sn) || (!TextUtils.isEmpty(devInfo.mesh) && devInfo.mesh.equals(mApp.getBasicInfo().mesh_id)));
                        HashMap<String, Object> features = devInfo.features;
                        if (features != null) {

                            // The SSID comes from the "wifi" feature when present, otherwise from
                            // "wifi-5g". With neither, it stays unset.
                            if (features.containsKey("wifi")) {
                                data.setSsid((((Protocal1Parser.WifiInfo) devInfo.features.get("wifi")).ssid
                                ));
                            } else if (devInfo.features.containsKey("wifi-5g")) {
                                data.setSsid(((Protocal1Parser.WifiInfo) devInfo.features.get("wifi-5g")).ssid);
                            }

                        }
                        data.setBindtime(devInfo.bindtime)
                                .setMesh(devInfo.mesh)
                                .setAddr(devInfo.addr);
                        // Saves the shared flag per mesh id as "1" or "0" under ManageShareDir.
                        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageShareDir, devInfo.mesh, devInfo.isShared ? "1" : "0");
                        mDatas.add(data);
                    }
                }
                view.addCloudRouters(mDatas);
                // The local scan runs silently after cloud success and also after failure, so
                // local routers are still listed when the cloud request fails.
                getAllLocalRouter(null,false);
            }

            @Override
            public void onFailure(int i) {
                ErrorHandle.handleRespCode(ActivityStackManager.getTheLastActvity(), i);
                getAllLocalRouter(null,false);
            }
        });
    }


    @Override
    public void getWebInfo() {
        String url = "http://203.0.113.1/app/ad/new_product/v1";
        // A GET request with 20-second connect and read timeouts that carries OS, phone, app
        // version, account, language, location and time zone.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(url, RequestMethod.GET);
        request.setConnectTimeout(20 * 1000);
        request.setReadTimeout(20 * 1000);
        request.add("os", "android");
        request.add("phone", "Android" + Build.VERSION.RELEASE);// 手机系统信息
        request.add("app_ver", Utils.getPackageVersionName());// app版本
        request.add("account", SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoAccount));
        request.add("lang", Utils.getLanguageAndLocation()); // 语言
        request.add("location", Utils.getLocation());
        request.add("timezone", Utils.getOffsetTime());


        NoHttp.getRequestQueueInstance().add(0, request, new HttpResponseListener<JSONObject>(new HttpListener<JSONObject>() {
            @Override
            public void onSucceed(int position, final Response<JSONObject> response) {
                // Reads url, id and description from the reply into showWeb(url, title, id). A
                // parse error or a failed request calls showWeb with three empty strings.
                JSONObject json = null;
                try {
                    json = new JSONObject(response.get().toString());
                    String img = json.getString("url");
                    int id = json.getInt("id");
                    String title = json.getString("description");
                    view.showWeb(img, title, id + "");
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.showWeb("","","");

                }
            }

            @Override
            public void onFailed(int position, Response<JSONObject> object) {
                view.showWeb("","","");
            }
        }));

    }


    @Override
    public void pause() {}

    @Override
    public void start() {}


    @Override
    public void unbindRouter(RouterData data) {


        // Because && binds tighter than ||, the test is: a non-empty mesh equal to the current
        // mesh_id, or an sn equal to the current sn. Unbinding the current router resets the
        // device-server socket and clears the last-managed sn and mesh keys.
        if (!TextUtils.isEmpty(data.getMesh()) && data.getMesh().equals(mApp.getBasicInfo().mesh_id)
                || data.getSn().equals(mApp.getBasicInfo().sn)) {
            SocketManagerDevicesServer.getInstance().resetSocket();

            SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey, "");
            SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey, "");
        }

        // Clears the managed markers so that sta 3 login no longer finds a saved password for this
        // sn or mesh.
        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, data.getSn(), "");

        if (!TextUtils.isEmpty(data.getMesh())) {
            SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, data.getMesh(), "");
        }

        // Only one array is filled: sns for a plain router, meshid for a mesh. The other array
        // holds a single null.
        String[] meshid = new String[1];
        String[] sns = new String[1];
        if (TextUtils.isEmpty(data.getMesh())) {
            sns[0] = data.getSn();
        } else
            meshid[0] = data.getMesh();
        mRequestService.cloudSnListDelQ(meshid, sns, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                sendNumber = 0;
                // Success resets the retry count and asks the view to refresh with type 2.
                view.refreshRouterList(2);

            }

            @Override
            public void onFailure(int responseCode) {

                LogUtil.i(className, "unbind error = " + responseCode);
                // Code 19 retries after 3 seconds, reusing this same listener as this. sendNumber
                // is checked before it is incremented, so the counts 0, 1, 2 and 3 each retry and
                // a fifth failure stops. Any other code toasts and hides the popup at once.
                if (responseCode == 19 && sendNumber <= 3) {
                    Observable.timer(3 * 1000, TimeUnit.MILLISECONDS).subscribe(aLong -> {
                        mRequestService.cloudSnListDelQ(meshid, sns, this);
                        sendNumber++;
                    }, throwable -> {
                    });
                } else {
                    CustomToast.ShowCustomToast(R.string.router_managea_dev_unbind_err);
                    view.hidePop();
                    sendNumber = 0;
                }
            }
        });


    }


}
