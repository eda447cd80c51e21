/*
 * Decides which screen the splash leads to and over which link type, by chaining network, update,
 * cloud and local-discovery checks. start runs initNetWork; with no network it opens
 * MeshMainActivity in mode 1, otherwise it loads the stored credentials and asks the cloud for a
 * newer app version. When no update is pending, autoLoginCloud authenticates, fetches the cloud
 * router list, optionally registers the push token, and handle either binds a matching cloud
 * device or falls back to local router discovery. The chosen link type is written to the static
 * NetWorkUtils link type, which jumpTomain reads to pick local discovery or a basic-info query.
 * saveRouteType separately fetches the supported-router texts for the current language.
 */
package com.soltavex.router.app.activity.Anew.Splash;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.soltavex.router.app.activity.Anew.Main.MainActivity;
import com.soltavex.router.app.activity.Anew.Mesh.Bean.SupportTypeBean;
import com.soltavex.router.app.activity.Anew.Mesh.MeshConnectErrTips.OffLineNova.OfflineNovaFragment;
import com.soltavex.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshUtils.MainPresenterUtils;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.app.activity.Anew.base.BaseModel;
import com.soltavex.router.app.nohttp.HttpListener;
import com.soltavex.router.app.nohttp.HttpResponseListener;
import com.soltavex.router.app.util.LogUtil;
import com.soltavex.router.app.util.SharedPreferencesUtils;
import com.soltavex.router.app.util.Utils;
import com.soltavex.router.network.net.AuthAssignServerManager;
import com.soltavex.router.network.net.CommonKeyValue;
import com.soltavex.router.network.net.Constants;
import com.soltavex.router.network.net.NetWorkUtils;
import com.soltavex.router.network.net.cloud.CmdAppNewVerAResult;
import com.soltavex.router.network.net.cloud.CmdRouterListAResult;
import com.soltavex.router.network.net.data.CloudICompletionListener;
import com.soltavex.router.network.net.data.DevicesICompletionListener;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.LocalICompletionListener;
import com.soltavex.router.network.net.data.RouterData;
import com.soltavex.router.network.net.data.netutil.WifiClient;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.Protocal0100Parser;
import com.soltavex.router.network.net.socket.SocketManagerAssignServer;
import com.soltavex.router.network.net.socket.SocketManagerDevicesServer;
import com.soltavex.router.network.net.socket.SocketManagerLocal;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class SplashPresenter extends BaseModel implements SplashContract.Presenter{

    /**
     * Filled by initNetWork from stored cloud info, with the account lowercased; they stay null
     * when start runs without network, and initUpdateInfo and autoLoginCloud read them afterwards.
     */
    String username,password;
    private final SplashContract.View mView;
    /**
     * Index into the cloud device list of the first reachable device that did not match the
     * remembered one; -1 means none, and handle only assigns it while it is still -1.
     */
    int candidateIndex = -1;

    public SplashPresenter(SplashContract.View view) {
        mView = view;
    }

    /**
     * Binds the chosen cloud device. A plain router (empty mesh) uses cloudBindRouteQ, then probes
     * the local gateway to choose between local and cloud-direct links and opens MainActivity. A
     * mesh device uses cloudBindMeshRouteQ and opens MeshMainActivity over a cloud-direct link. A
     * bind failure on either path sets a local link and goes through jumpTomain.
     */
    private void bindDevice(final CmdRouterListAResult.DevInfo lastDev) {

        // Set before the bind request so the app's router id is the device being bound for the
        // rest of the chain.
        mApp.setRouterId(lastDev.sn);

        if(TextUtils.isEmpty(lastDev.mesh)){
            mRequestService.cloudBindRouteQ(lastDev.sn, new DevicesICompletionListener() {

                @Override
                public void onFailure(int responseCode) {
                    setmLinkType(Constants.LinkType.LOCAL_LINK);
                    jumpTomain();
                }

                @Override
                public void onSuccess(BaseResult baseResult) {
                    LogUtil.i("success bind","bind Success"+mApp.getRouterId());
                    // The current Wi-Fi gateway is used as the local socket target, so the
                    // basic-info query below reaches whatever router the phone is attached to.
                    String gayway = WifiClient.getGayway(NetWorkUtils.getInstence().getMain());
                    SocketManagerLocal.getInstance().resetSocket(gayway);
                    mRequestService.getSysBaisicInfo(new LocalICompletionListener() {
                        @Override
                        public void onFailure(int responseCode) {
                            // No basic-info reply means the router is not reachable on the local
                            // network, so the cloud-direct link is used.
                            setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                            mView.toNextActivity(MainActivity.class);
                            Log.v("time1234","fail");
                        }

                        @Override
                        public void onSuccess(BaseResult result) {
                            Protocal0100Parser parser = (Protocal0100Parser) result;
                            // Comparing serials tells whether the local router is the bound
                            // device; for example, a local serial "A" against a bound serial "B"
                            // gives a cloud-direct link, and the basic info is not stored.
                            if (lastDev.sn.equals(parser.sn)){
                                setmLinkType(Constants.LinkType.LOCAL_LINK);
                                mApp.setBasicInfo(parser);
                                NetWorkUtils.getInstence().setMainActivity(MainActivity.class);
                            }else{
                                setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                            }
                            mView.toNextActivity(MainActivity.class);


                        }
                    });
                }
            });
        }else{
            mRequestService.cloudBindMeshRouteQ(lastDev.mesh, lastDev.sn, new DevicesICompletionListener() {
                @Override
                public void onFailure(int responseCode) {
                    // Response codes are the enum ordinal plus 9000, so an ordinal of 5 arrives as
                    // 9005; this code sets the static flag before falling back to local discovery.
                    if (responseCode == Constants.ResponseCode.ERR_OLD_APP_MANAGE.ordinal() + 9000) {
                        OfflineNovaFragment.isOldAccountManage = true;
                    }
                    setmLinkType(Constants.LinkType.LOCAL_LINK);
                    jumpTomain();

                }

                @Override
                public void onSuccess(BaseResult baseResult) {
                    LogUtil.i("success bind", "bind Success" + mApp.getRouterId());
                    setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                    mView.toNextActivity(MeshMainActivity.class);
                }
            });
        }
    }

    /**
     * Returns the first entry whose serial equals sn, or whose mesh equals a non-empty meshId;
     * list order decides which of several matches wins. Returns null for an empty list or no
     * match. sn must be non-null whenever the list is non-empty, because it is dereferenced for
     * each entry.
     */
    private RouterData chooseRouterData(ArrayList<RouterData> datas,String sn,String meshId){
        if (datas.isEmpty()) return null;

        for (RouterData data : datas) {
            if (sn.equals(data.getSn())){
                return data;
            }else if (!TextUtils.isEmpty(meshId) && meshId.equals(data.getMesh())){
                return data;
            }
        }
        return null;
    }


    @Override
    public void pause() {

    }

    /**
     * The SettingGuide serial is cleared right after the asynchronous chain is started, not after
     * it finishes.
     */
    @Override
    public void start() {

        Log.v("time1234","resume");

        initNetWork();

        SharedPreferencesUtils.saveSharedPrefrences("SettingGuide", "sn", "");

    }

    //初始化地址信息
    private void initNetWork() {

        // Without network the credentials are never loaded and the view opens MeshMainActivity in
        // mode 1, the same mode used when local discovery finds no router.
        if (Utils.isNetworkAvailable(mApp)) {
            username = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoAccount).toLowerCase();
            password = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoPass);
            NetWorkUtils.getInstence().setUserName(username).setPassWord(password);
            initUpdateInfo();
        } else {
            mView.toNextActivity(MeshMainActivity.class,1);
        }


    }

    private void initUpdateInfo(){

        // The version query uses account auth only when both stored values are non-empty,
        // otherwise version auth.
        boolean isLogin = (!TextUtils.isEmpty(username)) && (!TextUtils.isEmpty(password));

        mRequestService.cloudAppNewVerQ(isLogin ? AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH : AuthAssignServerManager.AuthMode.VERSION_AUTH, new ICompletionListener() {
            @Override
            public void onFailure(int responseCode) {
                // Only the "no newer version" code continues to the cloud login and clears the
                // cached update info. Any other failure passes nonet=true, which skips the login
                // and goes straight to a local link.
                if (responseCode == Constants.ResponseCode.ERR_NO_NEWER_VERSION.ordinal() + 9000)
                {
                    autoLoginCloud(false);

                    SharedPreferencesUtils.saveSharedPrefrences("UpdateInfo","app",null);

                    Log.v("time1234","updateFail");

                }else {
                    autoLoginCloud(true);
                }
            }

            @Override
            public void onSuccess(BaseResult baseResult) {
                // Success means an update is available; the result is stored on the app and handed
                // to the view, and no login or navigation is started from here.
                CmdAppNewVerAResult result = (CmdAppNewVerAResult)baseResult;
                mApp.setCmdAppNewVerAResult(result);
                mView.showUpdateInfo(result);
                Log.v("time1234","updatesuccess");
            }
        });
    }



    /**
     * Fetches the cloud-manageable router text and stores the entry for the language saved by
     * saveRouteType. Only zh, tw and en have entries; any other language, a failed request or a
     * parse error stores an empty string.
     */
    private void getCloudSupport(){

        // Connect and read timeouts are 20 seconds each.
        Request mRequest = NoHttp.createJsonObjectRequest("http://203.0.113.10/app/display_document/supported_cloud_manage_router/v1", RequestMethod.GET);
        mRequest.setConnectTimeout(20 * 1000);
        mRequest.setReadTimeout(20 * 1000);
        NoHttp.getRequestQueueInstance().add(0, mRequest, new HttpResponseListener<JSONObject>(new HttpListener<JSONObject>() {

            @Override
            public void onFailed(int requestType, Response<JSONObject> response) {
                mApp.setmCloudSupport("");
            }

            @Override
            public void onSucceed(int requestType, Response<JSONObject> response) {
                try {
                    Gson gson = new Gson();

                    SupportTypeBean supportBean = gson.fromJson(response.get().toString(), SupportTypeBean.class);

                    switch (language) {
                        case ZH:
                            mApp.setmCloudSupport(supportBean.getCh());
                            break;
                        case TW:
                            mApp.setmCloudSupport(supportBean.getCht());
                            break;
                        case EN:
                            mApp.setmCloudSupport(supportBean.getEn());
                            break;
                        default:
                            mApp.setmCloudSupport("");
                            break;
                    }
                } catch (Exception e){
                    mApp.setmCloudSupport("");
                }

            }
        }));
    }

    /**
     * Set by saveRouteType before its requests are queued and read inside both response callbacks,
     * so those callbacks see the language current when they run.
     */
    String language;
    private final String ZH = "zh";
    private final String TW = "tw";
    private final String EN = "en";
    private final String UK = "uk";
    private final String RU = "ru";
    private final String DE = "de";
    /**
     * Stores the supported-router text for the current language, with tw mapped to the
     * traditional-Chinese field. Unlike getCloudSupport, an unlisted language falls back to the
     * English text rather than an empty string. Both requests are queued independently, so their
     * results may arrive in either order.
     */
    @Override
    public void saveRouteType() {

        language = Utils.getLanguageForPlugin();

        Request mRequest = NoHttp.createJsonObjectRequest("http://203.0.113.10/app/display_document/supported_router/v1", RequestMethod.GET);
        mRequest.setConnectTimeout(20 * 1000);
        mRequest.setReadTimeout(20 * 1000);
        mRequest.add("ver","3.2.0");
        NoHttp.getRequestQueueInstance().add(0, mRequest, new HttpResponseListener<JSONObject>(new HttpListener<JSONObject>() {

            @Override
            public void onFailed(int requestType, Response<JSONObject> response) {
                mApp.setmSupport("");
            }

            @Override
            public void onSucceed(int requestType, Response<JSONObject> response) {
                try {
                    Gson gson = new Gson();

                    SupportTypeBean supportBean = gson.fromJson(response.get().toString(), SupportTypeBean.class);

                    switch (language) {
                        case ZH:
                            mApp.setmSupport(supportBean.getCh());
                            break;
                        case TW:
                            mApp.setmSupport(supportBean.getCht());
                            break;
                        case EN:
                            mApp.setmSupport(supportBean.getEn());
                            break;
                        case DE:
                            mApp.setmSupport(supportBean.getDe());
                            break;
                        case RU:
                            mApp.setmSupport(supportBean.getRu());
                            break;
                        case UK:
                            mApp.setmSupport(supportBean.getUk());
                            break;
                        default:
                            mApp.setmSupport(supportBean.getEn());
                            break;
                    }
                } catch (Exception e) {
                    mApp.setmSupport("");
                }

            }
        }));

        // Started after the first request is queued; it reuses the language field set above.
        getCloudSupport();
    }



    //自动登陆远程
    @Override
    public void autoLoginCloud(boolean nonet) {

        if (TextUtils.isEmpty(password) || nonet) {

            SocketManagerAssignServer.getInstance().resetSocket();

            setmLinkType(Constants.LinkType.LOCAL_LINK);

            jumpTomain();

            return;
        }

        SocketManagerAssignServer.getInstance().resetSocket();
        AuthAssignServerManager.getInstance().doAuth(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, true, new AuthAssignServerManager.OnAuthSuccessListener() {
            @Override
            public void onAuthFailed(int responseCode) {
                SharedPreferencesUtils.saveSharedPrefrences("cloud_login", "username", "");
                SharedPreferencesUtils.saveSharedPrefrences("cloud_login", "password", "");
                setmLinkType(Constants.LinkType.LOCAL_LINK);
                jumpTomain();
            }

            @Override
            public void onAuthSuccess() {
                // The router-list request is made with an empty argument array.
                mRequestService.cloudRouterList(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH,new ArrayList().toArray(), new CloudICompletionListener() {
                    @Override
                    public void onFailure(int responseCode) {
                        Log.v("time1234","listFail");
                        setmLinkType(Constants.LinkType.LOCAL_LINK);
                        jumpTomain();
                    }

                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        final CmdRouterListAResult result = (CmdRouterListAResult) baseResult;

                        //注册推送并收到token时
                        String token = mView.getToken();
                        // With no push token, registration is skipped and the list is handled at
                        // once; the token must be non-null here, since isEmpty is called on it.
                        if (token.isEmpty()){
                            handle(result);
                            return;
                        }

                        Log.v("time1234","listSuccess");

                        // handle runs on both outcomes, so a failed push registration never blocks
                        // navigation.
                        mRequestService.pushRegister(AuthAssignServerManager.AuthMode.VERSION_AUTH, mApp.getUsername().toLowerCase(),
                                token, "Android", Utils.getLanguageAndLocation(), "1", new ICompletionListener() {
                                    @Override
                                    public void onFailure(int responseCode) {
                                        Log.v("time1234","pushFail");

                                        handle(result);
                                    }

                                    @Override
                                    public void onSuccess(BaseResult baseResult) {
                                        handle(result);
                                        Log.v("time1234","pushSuccess");
                                    }
                                });
                    }
                });
            }
        });
    }

    /**
     * A non-null subscriber is passed straight to the discovery call. With null, a default
     * subscriber is built that picks the screen from the discovered routers and the remembered
     * serial and mesh id.
     */
    public void getAllLocalRouter(Subscriber localDevicesConnectFailed) {

        if (localDevicesConnectFailed == null){
            Subscriber searchSubscriber = new Subscriber<ArrayList<RouterData>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(ArrayList<RouterData> nRouterDatas) {

                    NetWorkUtils.getInstence().setLocalRouters(nRouterDatas);

                    String sn = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey);
                    String meshId = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey);

                    // Nothing remembered: 0 routers opens MeshMainActivity mode 1, more than one
                    // opens mode 2, and exactly one gets a local link to its IP, then MainActivity
                    // for a plain router or MeshMainActivity for a mesh one.
                    if (TextUtils.isEmpty(sn) && TextUtils.isEmpty(meshId)){
                        if (nRouterDatas.isEmpty()){
                            mView.toNextActivity(MeshMainActivity.class, 1);
                        }else if (nRouterDatas.size()>1){
                            mView.toNextActivity(MeshMainActivity.class, 2);
                        }else {
                            RouterData data  = nRouterDatas.get(0);
                            NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                            SocketManagerLocal.getInstance().resetSocket(data.getAddr().ip);

                            if (TextUtils.isEmpty(data.getMesh())) {
                                mView.toNextActivity(MainActivity.class);
                                return ;
                            }

                            mView.toNextActivity(MeshMainActivity.class);
                        }
                    }else{
                        // A remembered device found locally gets a local link to its IP; a plain
                        // router opens MainActivity, a mesh one falls through to MeshMainActivity.
                        // With no match, an empty remembered mesh id opens MainActivity without
                        // resetting the local socket; otherwise MeshMainActivity opens.
                        RouterData data = chooseRouterData(nRouterDatas,sn,meshId);
                        if (data != null) {
                            NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                            SocketManagerLocal.getInstance().resetSocket(data.getAddr().ip);
                            if (TextUtils.isEmpty(data.getMesh())) {

                                mView.toNextActivity(MainActivity.class);
                                return ;
                            }

                        } else {
                            if(TextUtils.isEmpty(meshId)){

                                mView.toNextActivity(MainActivity.class);
                                return ;
                            }
                        }


                        mView.toNextActivity(MeshMainActivity.class);
                    }
                }
            };

            MainPresenterUtils.getInstence().getAllLocalRouter(searchSubscriber);
        }else {
            MainPresenterUtils.getInstence().getAllLocalRouter(localDevicesConnectFailed);
        }
    }

    /**
     * Scans the cloud devices in order. A device qualifies if it is online or in a mesh and has an
     * address. The first qualifying device matching the remembered serial or mesh id is bound, or
     * the first qualifying device at all when no serial is remembered. If none matches, local
     * discovery runs with the subscriber built below.
     */
    private void handle(CmdRouterListAResult result) {
        String sn = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey);
        String meshId = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey);

        List<CmdRouterListAResult.DevInfo> devInfos = result.devs;

        for (int i = 0;i < devInfos.size();i++) {
            if ((devInfos.get(i).state == CmdRouterListAResult.DevInfo.OnlineState.ONLINE || !TextUtils.isEmpty(devInfos.get(i).mesh) )&& devInfos.get(i).addr != null) {

                // An empty remembered serial matches anything. For example, with devices [offline
                // plain A, online B], both with addresses, and no serial, A fails the check above
                // and B is bound.
                if (devInfos.get(i).sn.equals(sn) || (!TextUtils.isEmpty(devInfos.get(i).mesh) && devInfos.get(i).mesh.equals(meshId)) || TextUtils.isEmpty(sn) ){

                    LogUtil.e("sn", devInfos.get(i).sn);
                    LogUtil.e("state", String.valueOf(devInfos.get(i).state));
                    // The device-server host and port come from the chosen device's address, and
                    // the assign socket is reset before binding starts.
                    SocketManagerDevicesServer.getInstance().setCloudHost(devInfos.get(i).addr.ip);
                    SocketManagerDevicesServer.getInstance().setCloudPort(devInfos.get(i).addr.port);
                    SocketManagerAssignServer.getInstance().resetSocket();
                    bindDevice(devInfos.get(i));
                    return;
                }

                //暂时先记录当前这个为备选项
                if (candidateIndex == -1){
                    candidateIndex = i;
                }

            }
        }

        // This fallback branches on the serial alone: with an empty serial and a non-empty mesh id
        // it uses the router count rather than chooseRouterData. The mesh id is re-read from
        // preferences in the no-match case.
        getAllLocalRouter(new Subscriber<ArrayList<RouterData>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ArrayList<RouterData> nRouterDatas) {

                NetWorkUtils.getInstence().setLocalRouters(nRouterDatas);

                if (TextUtils.isEmpty(sn)){
                    if (nRouterDatas.isEmpty()){
                        mView.toNextActivity(MeshMainActivity.class, 1);
                    }else if (nRouterDatas.size()>1){
                        mView.toNextActivity(MeshMainActivity.class, 2);
                    }else {
                        RouterData data  = nRouterDatas.get(0);
                        NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                        SocketManagerLocal.getInstance().resetSocket(data.getAddr().ip);

                        if (TextUtils.isEmpty(data.getMesh())) {
                            mView.toNextActivity(MainActivity.class);
                            return ;
                        }

                        mView.toNextActivity(MeshMainActivity.class);
                    }
                }else{
                    RouterData data = chooseRouterData(nRouterDatas,sn,meshId);
                    if (data != null) {
                        NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                        SocketManagerLocal.getInstance().resetSocket(data.getAddr().ip);
                        if (TextUtils.isEmpty(data.getMesh())) {

                            mView.toNextActivity(MainActivity.class);
                            return ;
                        }

                    } else {
                        if(TextUtils.isEmpty(SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey))){

                            mView.toNextActivity(MainActivity.class);
                            return ;
                        }
                    }


                    mView.toNextActivity(MeshMainActivity.class);
                }

            }
        });
    }


    @Override
    public void jumpTomain() {
        if (NetWorkUtils.getmLinkType() == Constants.LinkType.LOCAL_LINK) {
            if (NetWorkUtils.getInstence().getRouterDatas().isEmpty()) {
                NetWorkUtils.getInstence().initNetWorkObserver();
                Observable.timer(500, TimeUnit.MILLISECONDS)
                        .subscribe(count -> {
                            getAllLocalRouter(null);
                        }, Throwable::printStackTrace);

            } else {
                getAllLocalRouter(null);
            }
        } else {
            jumpTomain2();
        }
    }




    /**
     * Writes the static link type only when it differs from the current value; jumpTomain and
     * jumpTomain2 read it afterwards.
     */
    private void setmLinkType(Constants.LinkType mLinkType) {

        if (NetWorkUtils.getmLinkType() != mLinkType) {

            NetWorkUtils.setmLinkType(mLinkType);
        }

    }


    /**
     * Queries basic info over the current link. A failure opens MeshMainActivity in mode 1. A
     * success stores the info, passes it to the view's setMainActivity (the view must be a
     * BaseActivity for this cast), then opens MeshMainActivity or MainActivity depending on
     * isMeshDevices.
     */
    private void jumpTomain2(){
        mRequestService.getSysBaisicInfo(new ICompletionListener() {
            @Override
            public void onFailure(int responseCode) {
                mView.toNextActivity(MeshMainActivity.class,1);
                LogUtil.e("jiang","goMain onFailure ，"+ " type =" + NetWorkUtils.getmLinkType().ordinal() + "responseCode=" + responseCode);
            }

            @Override
            public void onSuccess(BaseResult baseResult) {
                Protocal0100Parser parser = (Protocal0100Parser) baseResult;
                mApp.setBasicInfo(parser);

                ((BaseActivity)mView).setMainActivity(parser);
                Class jumpPage = NetWorkUtils.getInstence().isMeshDevices()?MeshMainActivity.class:MainActivity.class;

                mView.toNextActivity(jumpPage);
            }
        });
    }
}
