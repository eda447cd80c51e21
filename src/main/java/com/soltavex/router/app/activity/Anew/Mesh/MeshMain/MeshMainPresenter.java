/*
 * Drives the mesh main screen from launch to login. start() either shows local routers, shows no
 * devices, or calls initConnectRouter. initConnectRouter fetches the router's basic info and
 * checks it against the last managed sn and mesh id in shared preferences. It caches that info in
 * the application and sends non-mesh devices to the old main screen. On a local link, initLogin
 * reads the router's password state and picks credentials before loginRoute logs in;
 * initSetupWizard then records the managed router and shows the home page. Start and success
 * timestamps let stale failure callbacks be ignored once a success has arrived.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshMain;

import android.content.Context;
import android.text.TextUtils;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.MeshUtils.MainPresenterUtils;
import com.soltavex.router.app.activity.Anew.Mesh.QR.IScanModuleCallBack;
import com.soltavex.router.app.activity.Anew.Mesh.QR.QrScan;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.app.activity.Anew.base.BaseModel;
import com.soltavex.router.app.cons.TenApplication;
import com.soltavex.router.app.util.ErrorHandle;
import com.soltavex.router.app.util.LogUtil;
import com.soltavex.router.app.util.SharedPreferencesUtils;
import com.soltavex.router.app.util.Utils;
import com.soltavex.router.app.view.CustomToast;
import com.soltavex.router.network.net.AuthAssignServerManager;
import com.soltavex.router.network.net.CommonKeyValue;
import com.soltavex.router.network.net.Constants;
import com.soltavex.router.network.net.NetWorkUtils;
import com.soltavex.router.network.net.cloud.CmdRouterListAResult;
import com.soltavex.router.network.net.data.CloudICompletionListener;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.LocalICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.Protocal0100Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal2400Parser;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Description : MainActive的业务类,主要逻辑代码
 */
public class MeshMainPresenter extends BaseModel implements  MeshMainContract.mainPresenter {

    /**
     * Receives every UI outcome; it is also cast to BaseActivity and Context, so it must be an
     * activity.
     */
    MeshMainContract.mainView mView;
    /**
     * Default title taken from a string resource; getSsid returns it and nothing here reassigns
     * it.
     */
    private String ssid = mApp.getResources().getString(R.string.main_tenda_route_title);
    private boolean isQrScan = false;
    /**
     * connectStartTime and connectSuccessTime bracket the basic-info request, so a failure
     * callback that arrives after a success can be recognised and dropped.
     */
    long connectStartTime = 0 ;
    long connectSuccessTime = 0 ;
    /**
     * loginStartTime and loginSuccessTime play the same role for loginRoute.
     */
    long loginStartTime = 0 ;
    long loginSuccessTime = 0 ;
    public MeshMainPresenter (MeshMainContract.mainView view) {
        mView = view;
    }

    @Override
    public String getSsid() {
        return ssid;
    }

    @Override
    public void initConnectRouter() {

        // Read once and captured by the callbacks; an empty value means no router has been managed
        // before, which connectError uses to choose between the no-device and offline views.
        final String lastSn = SharedPreferencesUtils.getSharedPrefrences(
                CommonKeyValue.ManageSnDir,CommonKeyValue.lastManageSnkey);
        final String lastMeshId = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir,CommonKeyValue.lastManageMeshIdkey);
        // Without a network no request is sent, and connectError decides the view straight away.
        if (Utils.isNetworkAvailable(TenApplication.getApplication())) { // 判断当前网络
            // Set before the request so onSuccess can stamp a later time for the stale-failure
            // check.
            connectStartTime = System.currentTimeMillis() ;
            mRequestService.getSysBaisicInfo(new ICompletionListener() {
                @Override
                public void onFailure(int responseCode) {
                    LogUtil.i("skyHuang","getSysBaisicInfoonFailure");
                    // Example: start is 1000 and success is 1500; a failure arriving afterwards
                    // sees 1500 > 1000 and returns without showing an error.
                    if( connectSuccessTime > connectStartTime){  //主要防止正常登陆时　，一部分指令处于等待状态，　同时第二部分将response 进行与连接
                        LogUtil.d("jiang","successTime > startTime");
                        return;
                    }
                    mView.ErrorHandle(responseCode);
                    connectError(lastSn);
                }

                @Override
                public void onSuccess(BaseResult result) {
                    connectSuccessTime = System.currentTimeMillis();

                    final Protocal0100Parser basicInfo = (Protocal0100Parser) result;
                    LogUtil.d("skyHuang","lastSn = " + lastSn + " sn = " + basicInfo.sn
                    + " lastMeshId = " + lastMeshId + " MeshId = " + basicInfo.mesh_id + "firm="+basicInfo.firm
                    +"model="+basicInfo.model);
                    // The offline tip shows only when a router was managed before and the reported
                    // sn matches neither the last managed sn nor the cached basic info, if any. The
                    // mesh id must also fail to match the stored one, or none must be stored. A
                    // different node of the same mesh still gets through.
                    if (!TextUtils.isEmpty(lastSn)
                            && !basicInfo.sn.equals(lastSn)
                            && (mApp.getBasicInfo() == null || !basicInfo.sn.equals(mApp.getBasicInfo().sn))
                            && (TextUtils.isEmpty(lastMeshId) || !lastMeshId.equals(basicInfo.mesh_id))) {

                        mView.showRouterOfflineTips();   //进来获取到的sn和上次管理的sn不一样

                        return;
                    }

                    // Cached only after the mismatch check passes, so a foreign router never
                    // replaces the stored basic info.
                    mApp.setBasicInfo(basicInfo);

                    if (!Utils.isMeshDevices(basicInfo)) {
                        mView.goToOldMain(null);
                        return;         //非mesh设备则进入原来的首页
                    }
                    //判断是否是云上的设备，有的话，直接云直连
                    LogUtil.e("basicInfo.dev_mode",""+basicInfo.dev_mode);
                    // The cloud lookup is asynchronous, and the link-type branch below runs
                    // without waiting for it, so a switch to cloud direct link only affects later
                    // calls.
                    if(Utils.isLoginCloudAccount()
                            &&NetWorkUtils.getmLinkType().equals(Constants.LinkType.LOCAL_LINK)
                            ) {
                        // Passes an empty argument array.
                        mRequestService.cloudRouterList(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, new ArrayList().toArray(), new CloudICompletionListener() {
                            @Override
                            public void onFailure(int errorCode) {
                                LogUtil.i(className, "cloudRouterList--->responseCode=" + errorCode);
                            }

                            @Override
                            public void onSuccess(BaseResult result) {
                                LogUtil.i(className, "cloudRouterList--->");
                                CmdRouterListAResult cmdRouterListAResult = (CmdRouterListAResult) result;
                                if (cmdRouterListAResult != null) {
                                    for (CmdRouterListAResult.DevInfo dev : cmdRouterListAResult.devs) {
                                        // The first device whose sn matches the local router
                                        // switches the link type, and the loop stops there.
                                        if(basicInfo.sn.equals(dev.sn)){
                                            NetWorkUtils.setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                                            return;
                                        }
                                    }
                                }
                            }
                        });
                    }
                    // Non-local links skip the password-state query and login and go straight to
                    // initSetupWizard.
                    if(!NetWorkUtils.getmLinkType().equals(Constants.LinkType.LOCAL_LINK)){
                        initSetupWizard();            //非本地直连时直接进入快速向导

                    }else if (basicInfo.guide_done == 0) {   //初次进入主页时判断是否需要引导
                        // When the guide is not done, the tips are shown and login still runs; QR
                        // scanning is off on this path.
                        mView.showSetupWizardTips(false);
                        initLogin(basicInfo.sn, false);
                    } else {
                        initLogin(basicInfo.sn, false);
                    }
                }
            });
        } else {
            connectError(lastSn);
        }
    }

    /**
     * An empty last sn shows the no-device view; otherwise the router counts as offline.
     */
    private void connectError(String sn) { //上次管理的sn为空，则视为无设备
        if (TextUtils.isEmpty(sn)) {
            mView.showNodevices();
        } else {
            mView.showRouterOfflineTips();
        }
    }

    @Override
    public void initLogin(final String sn, final boolean isShowQrScan) {
        // The reported sta is stored in the application through setPwdIsNone. It then selects
        // which user and password loginRoute receives.
        mRequestService.requestMeshPwdSta(new LocalICompletionListener() {
            @Override
            public void onFailure(int responseCode) {
                // On failure, falls back to the password stored in the "login" file under the sn,
                // with sta -1. If that login also fails, its failure path shows no devices,
                // because -1 is not 3.
                loginRoute(sn, -1, "admin", SharedPreferencesUtils.getSharedPrefrences("login",sn),false );
                mView.ErrorHandle(responseCode);
            }

            @Override
            public void onSuccess(BaseResult result) {
                Protocal2400Parser parser = (Protocal2400Parser) result;
                mApp.setPwdIsNone(parser.sta);
                // 0 logs in with an empty password. 1 and any unlisted value use the password
                // saved under the sn. 2 logs in as the hashed cloud account name with an empty
                // password. 3 either scans a QR code or uses values stored under ManageSnDir.
                switch (parser.sta) {
                    case 0:
                        // Stores the sn under its own key in the "login" file.
                        SharedPreferencesUtils.saveSharedPrefrences("login",sn,sn);
                        loginRoute(sn, parser.sta, "admin", "",false);
                        break;
                    case 1:
                    default:
                        String pwd = SharedPreferencesUtils.getSharedPrefrences("login",sn);
                        loginRoute(sn, parser.sta, "admin", pwd,false);
                        break;
                    case 2:
                        String cloudAccount = NetWorkUtils.getInstence().getUserName();
                        // The cloud account name is turned into the user name through
                        // Utils.convertToMd5String.
                        String cloudUname = Utils.convertToMd5String(cloudAccount);
                        loginRoute(sn, parser.sta, cloudUname, "",false);
                        break;
                    case 3:
                        if (isShowQrScan ) {
                            QrScan.getInstance().launchScan((Context) mView, new IScanModuleCallBack() {
                                @Override
                                public void OnReceiveDecodeResult(Context context, String result) {
                                    try {
                                        // Takes the text after the last ';', for example "a;b;c"
                                        // gives "c". With no ';' present, lastIndexOf returns -1
                                        // and the whole string is used.
                                        String pwd1 = result.substring(result.lastIndexOf(";")
                                                + 1);
                                        loginRoute(sn, parser.sta, "", pwd1, isShowQrScan);
                                    } catch (Exception e) {
                                        LogUtil.d("jiang", "数据格式错误");
                                    }

                                }
                            });
                        } else {
                            // Looks up the value saved under the sn key; on a successful login,
                            // loginRoute writes the sn there.
                            String pswd = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir,sn);
                            if(TextUtils.isEmpty(pswd)){
                                // If nothing is saved under the sn, it falls back to the value
                                // saved under the cached mesh id.
                                String meshPswd = "";
                                if(!TextUtils.isEmpty(mApp.getBasicInfo().mesh_id)){
                                    meshPswd = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir,mApp.getBasicInfo().mesh_id);
                                }else {
                                    // With no mesh id, meshPswd stays the empty pswd, so the
                                    // no-login tip is shown.
                                    meshPswd = pswd;
                                }
                                if(!TextUtils.isEmpty(meshPswd)){
                                    loginRoute(sn, parser.sta, "", meshPswd,isShowQrScan);
                                }else{
                                    mView.showNoLoginRouterTips();
                                }

                                // The fallback path has already logged in or shown the tip, so the
                                // direct login below must not run.
                                return;
                            }
                            loginRoute(sn, parser.sta, "", pswd, isShowQrScan );
                        }
                        break;
                }
            }
        });
    }
    /**
     * Hides the loading dialog and records the current sn and mesh id as the last managed ones.
     * initConnectRouter compares against these keys on the next launch. It then shows the home
     * page and either the setup-wizard tips or the WAN state.
     */
    public void initSetupWizard(){
        ((BaseActivity) mView).hideLoadingDialog();
        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir,CommonKeyValue.lastManageSnkey,mApp.getBasicInfo().sn);
        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir,CommonKeyValue.lastManageMeshIdkey,mApp.getBasicInfo().mesh_id);
        mView.showBottomLayout();
        mView.showMeshHomePage();

        if( mApp.getBasicInfo() == null ){
            mApp.setBasicInfo(new Protocal0100Parser());
        }
        // A root node whose guide is not done gets the wizard tips, and initWanState is skipped.
        if(mApp.getBasicInfo().guide_done == 0){//root 节点初次进入主页时判断是否需要引导
            mView.showSetupWizardTips(false);
            return;
        }
        mView.initWanState();
    }

    @Override
    public void loginRoute(final String sn, final int sta, String user, String pwd, final boolean isShowQrScan) {
        // loginSuccessTime is reset for each attempt, so only a success within this attempt can
        // suppress its failure.
        loginStartTime = System.currentTimeMillis();
        loginSuccessTime = 0 ;
        mRequestService.requestMeshLoginRouter(user, pwd, new LocalICompletionListener() {
            @Override
            public void onFailure(int responseCode) {
                ((BaseActivity)mView).hideLoadingDialog();
                if( loginSuccessTime > loginStartTime){  //主要防止正常登陆时　，一部分指令处于等待状态，　同时第二部分将response 进行与连接
                    LogUtil.d(className,"loginSuccessTime > loginStartTime");
                    return;
                }
                mView.ErrorHandle(responseCode);

                // Timeouts and connection failures always show no devices, whatever sta is.
                if (responseCode == ErrorHandle.TIMEOUT || responseCode == ErrorHandle.CONNECT_FAILED) {
                    mView.showNodevices();
                } else {
                    // Both branches pick the same view, tips for sta 3 and no devices otherwise;
                    // the QR path also shows a login-failure toast.
                    if (isShowQrScan) {
                        CustomToast.ShowCustomToast(R.string.connectone_text_loginfail);
                        if (sta == 3) {
                            mView.showNoLoginRouterTips();
                        } else{
                            mView.showNodevices();
                        }
                    } else {
                        if(sta == 3){
                            mView.showNoLoginRouterTips();
                        }else{
                            mView.showNodevices();
                        }

                    }
                }
            }

            @Override
            public void onSuccess(BaseResult result) {
                NetWorkUtils.getInstence().setLoginSuccess(true);
                loginSuccessTime = System.currentTimeMillis();

                // The home page is set up before the login dialog is dismissed.
                initSetupWizard();
                if(mView.getLoginDialogVisibile()){
                    mView.dissmissLoginDialog();
                }
                // Auto-binding is skipped for cloud-account logins (sta 2) and while the guide is
                // not done.
                if (sta != 2 && mApp.getBasicInfo().guide_done != 0) {
                    MainPresenterUtils.getInstence().autoBindNewRouter();
                }
                    // This sn-keyed entry is what initLogin reads for sta 3 without scanning.
                    SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, sn, sn);
                // Maps the mesh id to the sn only for the cached device, so another node of the
                // same mesh can find a value through its mesh id in initLogin.
                if (sn.equals(mApp.getBasicInfo().sn) && !TextUtils.isEmpty(mApp.getBasicInfo().mesh_id)) {
                    SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, mApp.getBasicInfo().mesh_id, mApp.getBasicInfo().sn);
                }
            }
        });
    }



    @Override
    public void start() {
        // After all nodes are deleted on a cloud direct link, the flag is cleared once and the
        // no-device view is shown.
        if (MeshMainActivity.delAllNode && NetWorkUtils.getmLinkType().equals(Constants.LinkType.CLOUD_DIRECT_LINK)) {
            MeshMainActivity.delAllNode = false;
            mView.showNodevices();

            return;
        }

        // The local-router list takes priority; otherwise a connection starts only when the view
        // asks for one.
        if (MeshMainActivity.showSlectLocalRouter) {
            mView.showLocalRouters();     //跳转本机搜索进来时
        } else if (mView.shouldInitConnectRouter()) {
            initConnectRouter();          //初次进本机直连或者云直连时初始化
        }
    }

    @Override
    public void pause() {
        // Any tip still shown is dismissed when the screen pauses.
        mView.dissmissTips();
    }

}
