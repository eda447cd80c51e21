/*
 * Sets up the app's libraries when the process starts, then acts as one process-wide store for
 * router connection, login, wizard and device state, reached through the static getApplication().
 * onCreate configures Fresco image loading, the Facebook SDK, QR scan styling and the NoHttp
 * client. It also sets the NetWorkUtils singleton's activity routing, crash handling, activity
 * logging, and a network callback that refreshes the top activity when a network connects. Several
 * accessors keep no field here and forward to the NetWorkUtils singleton, so router credentials
 * and ids are shared with it. Part of the state is written to SharedPreferences by saveConfig
 * under memory pressure and read back by loadConfig in onCreate, which clears each file it
 * restores.
 */
package com.soltavex.router.app.cons;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.CloudAccountForgetPassword.CloudAccountForgetPasswordActivity;
import com.soltavex.router.app.activity.Anew.CloudAccountLogin.CloudAccountLoginActivity;
import com.soltavex.router.app.activity.Anew.ConnectedOneDevice.ConnectedOneDeviceActivity;
import com.soltavex.router.app.activity.Anew.Main.MainActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshRouters.MeshRoutersActivity;
import com.soltavex.router.app.activity.Anew.Mesh.QR.QrScan;
import com.soltavex.router.app.activity.Anew.Mesh.QR.QrScanConfiguration;
import com.soltavex.router.app.activity.Anew.PersonalCenter.PersonalCenterActivity;
import com.soltavex.router.app.activity.Anew.Splash.SplashActivity;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.app.service.ConnectionService;
import com.soltavex.router.app.service.JobConnectionService;
import com.soltavex.router.app.util.DeviceUuidFactory;
import com.soltavex.router.app.util.LogUtil;
import com.soltavex.router.app.util.ReadSystemMemory;
import com.soltavex.router.app.util.Utils;
import com.soltavex.router.app.view.Fresco.ImagePipelineConfigUtils;
import com.soltavex.router.app.view.dialog.CustomDialog;
import com.soltavex.router.network.net.ActivityStackManager;
import com.soltavex.router.network.net.Constants;
import com.soltavex.router.network.net.NetWorkUtils;
import com.soltavex.router.network.net.cloud.CmdAppNewVerAResult;
import com.soltavex.router.network.net.data.protocal.body.Protocal0100Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal1800Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal1Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Advance;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Family;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Onhosts;
import com.soltavex.router.network.net.socket.IRequestService;
import com.soltavex.router.network.net.socket.RequestManager;
import com.soltavex.router.network.net.socket.RequestService;
import com.yanzhenjie.nohttp.Logger;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.OkHttpNetworkExecutor;
import com.yanzhenjie.nohttp.cache.DBCacheStore;
import com.yanzhenjie.nohttp.cookie.DBCookieStore;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * <p>
 * TenApplication
 *
 *
 * 应用程序
 * <p>
 * Process-wide holder for router connection state, login and wizard data, shared through
 * getApplication(). The values live in memory and are saved to SharedPreferences only under
 * memory pressure.
 */

public class TenApplication extends MultiDexApplication {
    private static final String TAG = "TenApplication";
    /**
     * Assigned in onCreate, so getApplication() returns null for any caller that runs before the
     * application object is created.
     */
    private static TenApplication mInstance;

    /**
     * Obtained in onCreate from RequestManager.getRequestManager(); getRequestService()
     * dereferences it, so calling that before onCreate throws a NullPointerException.
     */
    private RequestManager mRequestManager = null;
    private RequestManager mRequestManagerPush = null;

    private JSONObject jsonObject;

    private int familyId;

    private List<Family.DeviceInfo> allDev;
    private List<String> mListQ;
    private List<String> mListA;
    private List<Advance.PortFwdCfg> mRules;
    private List<Onhosts.DevicMarks> marksList;

    private List<Family.familyRule> familyRules;

    private JSONObject fbJsonObject;

    private String mFeedbackSession;
    private Protocal0100Parser.mode[] modes;
    public CustomDialog updateDialog;
    private CmdAppNewVerAResult cmdAppNewVerAResult;
    /**
     * Session id kept in memory; saveConfig writes it with connectionType and mIdentifier to the
     * "router_connection" file, and loadConfig restores the three together.
     */
    private String mSession = "";
    private Protocal1Parser deviceInfo;
    /**
     * 连接类型
     */
    private int connectionType = -1;

    private String mIdentifier = "";

    /**
     * Static-IP wizard values, set together by SetWizardStatic and saved and restored as a group
     * through the "static_ip" preferences file; empty strings mean nothing was entered.
     */
    private String wizardIP = "";
    private String wizardMask = "";
    private String wizardGateway = "";
    private String wizardDns1 = "";
    private String wizardDns2 = "";

    private String wizardUsername = "";
    private String wizardPassword = "";

    private Protocal1800Parser.WanPortStatus wanPortStatus;


    // 记录用户登录时发送短信时间
    private HashMap<String, Long> mUserSendSMSTime = new HashMap<>();

    // 路由器连接密码是否为空
    private int pwdIsNone = -101;

    /**
     * Three worker threads shared by all callers of execRunnable; a fourth submitted task waits in
     * the pool's queue until a thread is free.
     */
    private ExecutorService es = Executors.newFixedThreadPool(3);

    private String authKey = "";

    private String localAuthKey = "";

    public String getmSsid() {
        return mSsid;
    }

    public void setmSsid(String mSsid) {
        this.mSsid = mSsid;
    }

    // wifi名称
    private String mSsid = "";

    public String getmProduct() {
        return mProduct;
    }

    public void setmProduct(String mProduct) {
        this.mProduct = mProduct;
    }

    public String getmCloudSupport() {
        return mCloudSupport;
    }

    public void setmCloudSupport(String mCloudSupport) {
        this.mCloudSupport = mCloudSupport;
    }

    // 产品系列
    private String mProduct = "";

    public int getmConnectType() {
        return mConnectType;
    }

    public void setmConnectType(int mConnectType) {
        this.mConnectType = mConnectType;
    }

    private int mConnectType = -1;

    public String getmSupport() {
        return mSupport;
    }

    public void setmSupport(String mSupport) {
        this.mSupport = mSupport;
    }

    private String mSupport = "";
    private String mCloudSupport = "";

    public void setmCurrDev(Onhosts.hostInfo mCurrDev) {
        this.mCurrDev = mCurrDev;
    }

    public Onhosts.hostInfo getmCurrDev() {
        return mCurrDev;
    }

    private Onhosts.hostInfo mCurrDev;

    private boolean isCloseDual = false;
    //路由器是否支持双频
    private boolean isHasDual = false;

    private boolean isShared;

    private boolean isShowGuide = true;

    private int mode = -1;

    private String version = "N/A";

    /**
     * Cache limit in megabytes, derived in onCreate as the larger of a Fresco pool figure and a
     * total-memory figure; getLimitCache recomputes only the pool figure when this is 0.
     */
    private float limitCache;

    private boolean isConnectNet = false;

    private boolean highModeOpen = false;

    private String phoneMac = "";

    public String getPhoneMac() {
        return phoneMac;
    }

    public void setPhoneMac(String phoneMac) {
        // Null or empty input is stored as "", so getPhoneMac never returns null after this setter
        // has run.
        if (TextUtils.isEmpty(phoneMac)) {
            phoneMac = "";
        }
        this.phoneMac = phoneMac;
    }

    public void execRunnable(Runnable r) {
        // If the executor has been shut down, the task is skipped silently instead of being
        // rejected with an exception.
        if (!es.isShutdown()) {
            es.execute(r);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files before onCreate runs, so classes outside the main dex
        // can load during initialization.
        MultiDex.install(this);
    }

    private String loginSn;

    @Override
    public void onCreate() {
        super.onCreate();

        // Set first in onCreate, so every later step and any callback registered below can reach
        // the instance through getApplication().
        mInstance = this;

        // The same config object is used to size limitCache and then passed to Fresco.initialize,
        // so the cache figure matches the pool Fresco actually uses.
        ImagePipelineConfig config = ImagePipelineConfigUtils.getDefaultImagePipelineConfig(this);

        // The "hard_cap" stat is cast to int and then divided in integer steps: a cap of 52428800
        // bytes gives 50, then 50 / 3 = 16, then 16 * 2 = 32. The cast applies before the
        // division, so the whole expression stays integer until it is stored as a float.
        this.limitCache = (int) config.getPoolFactory().getFlexByteArrayPool().getStats().get("hard_cap") / (1024 * 1024) / 3 * 2;
        String totalMemory = ReadSystemMemory.getTotalMemory();
        float num = 0;
        try {
            // The total-memory string is divided by 1024 three times and multiplied by 10:
            // "4294967296" gives 4.0 and num = 40. A value that does not parse leaves num at 0, so
            // the pool figure alone is used.
            float mem = Float.valueOf(totalMemory) / 1024 / 1024 / 1024;
            num = 10 * mem;
            LogUtil.v("ecatche", num + "");
        } catch (Exception ex) {
            LogUtil.v("e", ex.toString());
        }
        // Keeps the larger of the two figures: with a pool figure of 32 and num = 40, limitCache
        // becomes 40.0.
        this.limitCache = limitCache > num ? limitCache : num;
        Fresco.initialize(this, config);
        // SDK初始化，传入Application Context
        FacebookSdk.sdkInitialize(getApplicationContext());
        // 可用于追踪应用安装数据和衡量广告成效
        AppEventsLogger.activateApp(this);

        // Builds the look of the QR scan screen (title, tip text, colours, scan icon, 0.7 frame
        // ratio) and hands it to the QrScan singleton; screens that scan later use this
        // configuration.
        QrScanConfiguration configuration = new QrScanConfiguration.Builder(this)

                .setTitleHeight(53)

                .setTitleText("QR")

                .setTitleTextSize(18)

                .setTitleTextColor(R.color.white)

                .setTipText("")

                .setTipTextSize(14)

                .setTipMarginTop(40)

                .setTipTextColor(R.color.white)

                .setSlideIcon(R.drawable.ic_capture_scanning)

                .setAngleColor(R.color.white)

                .setMaskColor(R.color.grey_translation)

                .setScanFrameRectRate(0.7f)

                .build();
        // 二维码扫描框的配置
        QrScan.getInstance().init(configuration);
        // Cookie and cache stores are created but disabled, so NoHttp neither keeps cookies nor
        // caches responses in its database; requests are carried out by the OkHttp executor.
        NoHttp.initialize(this, new NoHttp.Config().setCookieStore(new DBCookieStore(this).setEnable(false))// 不保持cookie。
                .setCacheStore(new DBCacheStore(this).setEnable(false)) // 不缓存到数据库。
                .setNetworkExecutor(new OkHttpNetworkExecutor()));

        // Debug logging for NoHttp is switched on whatever the build type, unlike LogUtil below,
        // which follows Utils.isApkDebugable.
        Logger.setDebug(true);// 开启NoHttp调试模式。

        Logger.setTag("nohttp");// 设置NoHttp打印Log的TAG。
        mRequestManager = RequestManager.getRequestManager();

        LogUtil.setDebugMode(Utils.isApkDebugable(this));
        // Registers the activity classes, connection service, device UUID and debug flag with the
        // NetWorkUtils singleton. MainActivity is only the initial main screen; setBasicInfo may
        // later replace it with MeshMainActivity.
        NetWorkUtils.getInstence()
                .bindApplication(this)
                .addloginActivity(CloudAccountLoginActivity.class)
                .addPersonnelActivity(PersonalCenterActivity.class)
                .addSplashActivity(SplashActivity.class)
                .setForgetPasswordActivity(CloudAccountForgetPasswordActivity.class)
                .setMeshRoutersActivity(MeshRoutersActivity.class)
                .addConnectClass(ConnectionService.class)
                .setMainActivity(MainActivity.class)
                .setDerbugMode(Utils.isApkDebugable(this))
                .setPushToken("")
                .setDeviceId(new DeviceUuidFactory(this).getUUID())
                .setConnectOneActivity(ConnectedOneDeviceActivity.class);
        // Runs after NetWorkUtils is bound, because loadConfig writes the restored router id,
        // cloud password and link type into that singleton.
        loadConfig();

        // Stores the MAC address in a static field of Constants; this is separate from the
        // phoneMac field set through setPhoneMac.
        Constants.PhoneMac = Utils.getLocalMacAddress(this);

        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(this);

        // These lifecycle callbacks only log each activity's class name at every stage;
        // onActivitySaveInstanceState does nothing.
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                LogUtil.i(TAG,"onActivityCreated -->" + activity.getLocalClassName());
            }
            @Override
            public void onActivityStarted(Activity activity) {
                LogUtil.i(TAG,"Started -->" + activity.getLocalClassName());
            }

            @Override
            public void onActivityResumed(Activity activity) {
                LogUtil.i(TAG,"resumed -->" + activity.getLocalClassName());
            }

            @Override
            public void onActivityPaused(Activity activity) {
                LogUtil.i(TAG,"paused  -->" + activity.getLocalClassName());
            }
            @Override
            public void onActivityStopped(Activity activity) {
                LogUtil.i(TAG,"Stopped  -->" + activity.getLocalClassName());
            }
            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                LogUtil.i(TAG,"onActivityDestroyed  -->" + activity.getLocalClassName());
            }
        });
        //注册网络监听
        final ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null, in which case no network callback is registered and
        // the refresh below never happens.
        if (manager != null) {
            // The request matches networks with internet capability over either Wi-Fi or cellular
            // transport; the callback is not unregistered anywhere here, so it lasts as long as
            // the process.
            manager.registerNetworkCallback(
                    new NetworkRequest.Builder()
                            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                            .build()
                    , new ConnectivityManager.NetworkCallback() {
                /**
                 * 当建立网络连接时回调
                 */
                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);
                    LogUtil.e(TAG, "onAvailable ==>" + network.toString());
                }

                /**
                 * 当网络的某个能力发生变化时回调，可能会回调多次
                 */
                @Override
                public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                    super.onCapabilitiesChanged(network, networkCapabilities);
                    NetworkInfo info = manager.getNetworkInfo(network);
                    LogUtil.i(TAG,"NetworkInfo->"+info);
                    LogUtil.e(TAG, "onCapabilitiesChanged ==>" + networkCapabilities.toString());
                    // Acts only when the network reports CONNECTED; onCapabilitiesChanged can fire
                    // several times per connection, so the refresh may run more than once.
                    if (info != null && info.getState().equals(NetworkInfo.State.CONNECTED)){
                        LogUtil.e("WiFiReceiver", info.toString());
                        // Refreshes only when an activity is on the stack and Utils.isNeedFresh()
                        // agrees. The top activity is cast to BaseActivity on the UI thread, so an
                        // activity that does not extend BaseActivity throws a ClassCastException
                        // there.
                        if (ActivityStackManager.getTheLastActvity() != null && Utils.isNeedFresh())
                            ActivityStackManager.getTheLastActvity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ((BaseActivity) ActivityStackManager.getTheLastActvity()).reFreshActivity(true);
                                }
                            });
                    }


                }
                /**
                 * 当建立的网络连接属性发生变化，回调新的连接属性
                 */
                @Override
                public void onLinkPropertiesChanged(Network network, LinkProperties properties) {
                    super.onLinkPropertiesChanged(network, properties);
                    LogUtil.e(TAG, "onLinkPropertiesChanged ==>" + properties.toString());

                }

                /**
                 * 网络即将断开时回调
                 */
                @Override
                public void onLosing(Network network, int maxMsToLive) {
                    super.onLosing(network, maxMsToLive);
                    NetworkInfo info = manager.getNetworkInfo(network);
                    LogUtil.i(TAG,"NetworkInfo->"+info);
                    LogUtil.e(TAG, "onLosing ==>" + network.toString() + " max==>" + maxMsToLive);

                }

                /**
                 * 当网络丢失的时候的时候回调
                 *
                 */
                @Override
                public void onLost(Network network) {
                    super.onLost(network);
                    NetworkInfo info = manager.getNetworkInfo(network);
                    LogUtil.i(TAG,"NetworkInfo->"+info);
                    LogUtil.e(TAG, "onLost ==>" + network.toString());
                }

                @Override
                public void onUnavailable() {
                    super.onUnavailable();
                    LogUtil.e(TAG, "onUnavailable ==>");
                }
            });
        }
    }

    /**
     * 获取TenApplication对象实例
     *
     * @return TenApplication
     */
    public static TenApplication getApplication() {
        return mInstance;
    }

    /**
     * 获取请求服务类
     *
     * @return IRequestService
     */
    public IRequestService getRequestService() {
        return mRequestManager.getRequestService();
    }


    @Override
    public void onLowMemory() {
        // Saves state unconditionally before passing the low-memory signal to the superclass.
        saveConfig();

        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        // Only TRIM_MEMORY_COMPLETE triggers a save; lighter trim levels fall through to the
        // default branch and keep state in memory only.
        switch (level) {
            case TRIM_MEMORY_COMPLETE:
                saveConfig();
                break;
            default:
                break;
        }
        super.onTrimMemory(level);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * 判断用户一小时内是否发送过该手机号短信验证码
     *
     * @param phone 手机号码
     * @return true 表示一小时内已发送过，false 表示从未发生过或已超过一小时
     */
    public boolean isSMSSendInOneHour(String phone) {
        // The map is held only in memory, so send times are lost when the process ends and each
        // number then counts as never sent.
        if (mUserSendSMSTime.containsKey(phone)) {
            long time = mUserSendSMSTime.get(phone);
            // The window is 1000 * 60 * 60 = 3,600,000 ms: a send at time t returns true until t +
            // 3,599,999 ms and false from t + 3,600,000 ms.
            if (System.currentTimeMillis() - time < 1000 * 60 * 60) {
                return true;
            }
        }
        return false;
    }

    /**
     * 保存用户发送验证短信的时间
     *
     * @param phone 短信接收用户手机号码
     *              {@link TenApplication#isSMSSendInOneHour(String)}
     */
    public void saveSendSMSTime(String phone) {
        // Overwrites any earlier time for the same number, so the one-hour window restarts from
        // the latest send.
        mUserSendSMSTime.put(phone, System.currentTimeMillis());
    }

    /**
     * 获取路由器连接密码
     *
     * @return 路由器连接密码
     */
    public String getPassword() {
        // The router password is held by the NetWorkUtils singleton, not by this class, and
        // saveConfig does not persist it.
        return NetWorkUtils.getInstence().getPassWord();
    }

    /**
     * 设置路由器连接密码
     *
     * @param password 密码
     */
    public void setPassword(String password) {
        NetWorkUtils.getInstence().setPassWord(password);
    }

    public String getUsername() {
        return NetWorkUtils.getInstence().getUserName();
    }

    public void setUsername(String username) {
        NetWorkUtils.getInstence().setUserName(username);
    }

    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }

    public void setLocalAuthKey(String localAuthKey) {
        this.localAuthKey = localAuthKey;
    }

    public String getAuthKey() {
        // In a local link the fixed string "local" is returned whatever authKey holds; the stored
        // key is used only for other link types.
        if (NetWorkUtils.getmLinkType() == Constants.LinkType.LOCAL_LINK)
            return "local";
        return authKey;
    }

    /**
     * 获取id
     *
     * @return id
     */
    public String getSession() {
        return mSession;
    }

    /**
     * 存储id
     *
     * @param session id
     */
    public void setSession(String session) {
        this.mSession = session;
    }

    public int getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(int connectionType) {
        this.connectionType = connectionType;
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    public void setIdentifier(String identifier) {
        this.mIdentifier = identifier;
    }

    public String getLoginSn() {
        return loginSn;
    }

    public String getWizardIP() {
        return wizardIP;
    }

    public String getWizardMask() {
        return wizardMask;
    }

    public String getWizardGateway() {
        return wizardGateway;
    }

    public String getWizardDns1() {
        return wizardDns1;
    }

    public String getWizardDns2() {
        return wizardDns2;
    }

    public String getWizardUsername() {
        return wizardUsername;
    }

    public String getWizardPassword() {
        return wizardPassword;
    }

    /**
     * Replaces all five static-IP values at once; saveConfig writes them to the "static_ip" file,
     * and loadConfig restores them only when an "ip" key exists.
     */
    public void SetWizardStatic(String ip, String mask, String gateway, String dns1, String dns2) {
        this.wizardIP = ip;
        this.wizardMask = mask;
        this.wizardGateway = gateway;
        this.wizardDns1 = dns1;
        this.wizardDns2 = dns2;
    }

    /**
     * Replaces the PPPoE wizard credentials, which are saved to and restored from the "pppoe"
     * preferences file.
     */
    public void SetWizardPppoe(String username, String password) {
        this.wizardUsername = username;
        this.wizardPassword = password;
    }

    public Protocal1Parser getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(Protocal1Parser deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getRouterId() {
        return NetWorkUtils.getInstence().getmRouterId();
    }

    public void setRouterId(String id) {
        NetWorkUtils.getInstence().setmRouterId(id);
    }

    public String getRouterCloudPassword() {
        return NetWorkUtils.getInstence().getmRouterCloudPsw();
    }

    public void setRouterCloudPassword(String password) {
        NetWorkUtils.getInstence().setmRouterCloudPsw(password);
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public Protocal0100Parser getBasicInfo() {
        return NetWorkUtils.getInstence().getBaseInfo();
    }

    public void setBasicInfo(Protocal0100Parser basicInfo) {
        // basicInfo must be non-null, since its modes, mesh_id and sn fields are read directly.
        setModes(basicInfo.modes);
        NetWorkUtils.getInstence().setBaseInfo(basicInfo);
        Class mainActivity;
        // MainActivity is chosen only when the mesh-login command is absent from modes and mesh_id
        // is empty. If either the command is present or a mesh_id is set, for example mesh_id
        // "abc", MeshMainActivity becomes NetWorkUtils' main activity.
        if (!Utils.IsModleCmdAlive(basicInfo.modes, RequestService.REQUEST_MESH_LOGIN_ROUTER) && TextUtils.isEmpty(basicInfo.mesh_id)) {
            mainActivity = MainActivity.class;
        } else {
            mainActivity = MeshMainActivity.class;
        }
        NetWorkUtils.getInstence().setMainActivity(mainActivity);
        // getLoginSn returns null until the first call to this method, since loginSn has no
        // initial value.
        loginSn = basicInfo.sn;
    }

    public int getFamilyId() {
        return familyId;
    }

    public void setFamilyId(int familyId) {
        this.familyId = familyId;
    }

    public List<Family.DeviceInfo> getAllDev() {
        return allDev;
    }

    public void setAllDev(List<Family.DeviceInfo> allDev) {
        this.allDev = allDev;
    }

    public List<Family.familyRule> getFamilyRules() {
        return familyRules;
    }

    public void setFamilyRules(List<Family.familyRule> familyRules) {
        this.familyRules = familyRules;
    }

    public JSONObject getFbJsonObject() {
        return fbJsonObject;
    }

    public void setFbJsonObject(JSONObject fbJsonObject) {
        this.fbJsonObject = fbJsonObject;
    }

    public Protocal0100Parser.mode[] getModes() {
        return modes;
    }

    public void setModes(Protocal0100Parser.mode[] modes) {
        this.modes = modes;
    }

    public CmdAppNewVerAResult getCmdAppNewVerAResult() {
        return cmdAppNewVerAResult;
    }

    public void setCmdAppNewVerAResult(CmdAppNewVerAResult cmdAppNewVerAResult) {
        this.cmdAppNewVerAResult = cmdAppNewVerAResult;
    }

    public String getmFeedbackSession() {
        return mFeedbackSession;
    }

    public void setmFeedbackSession(String mFeedbackSession) {
        this.mFeedbackSession = mFeedbackSession;
    }

    public List<String> getmListQ() {
        return mListQ;
    }

    public void setmListQ(List<String> mListQ) {
        this.mListQ = mListQ;
    }

    public List<String> getmListA() {
        return mListA;
    }

    public void setmListA(List<String> mListA) {
        this.mListA = mListA;
    }

    public List<Advance.PortFwdCfg> getmRules() {
        return mRules;
    }

    public void setmRules(List<Advance.PortFwdCfg> mRules) {
        this.mRules = mRules;
    }

    public List<Onhosts.DevicMarks> getMarksList() {
        return marksList;
    }

    public void setMarksList(List<Onhosts.DevicMarks> marksList) {
        this.marksList = marksList;
    }

    public Protocal1800Parser.WanPortStatus getWanPortStatus() {
        return wanPortStatus;
    }

    public void setWanPortStatus(Protocal1800Parser.WanPortStatus wanPortStatus) {
        this.wanPortStatus = wanPortStatus;
    }

    public boolean isCloseDual() {
        return isCloseDual;
    }

    public void setIsCloseDual(boolean isCloseDual) {
        this.isCloseDual = isCloseDual;
    }

    public void setShared(boolean shared) {
        isShared = shared;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean isShowGuide() {
        return isShowGuide;
    }

    public void setShowGuide(boolean showGuide) {
        isShowGuide = showGuide;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getPwdIsNone() {
        return pwdIsNone;
    }

    public void setPwdIsNone(int pwdIsNone) {
        this.pwdIsNone = pwdIsNone;
    }

    public float getLimitCache() {
        // Recomputes only the Fresco pool figure (for example 32), not the memory-based value from
        // onCreate, so after setLimitCache(0) the result can be smaller than at startup.
        if (limitCache == 0) {
            ImagePipelineConfig config = ImagePipelineConfigUtils.getDefaultImagePipelineConfig(this);
            this.limitCache = (int) config.getPoolFactory().getFlexByteArrayPool().getStats().get("hard_cap") / (1024 * 1024) / 3 * 2;
        }
        return limitCache;
    }

    public void setLimitCache(int i) {
        limitCache = i;
    }

    public boolean isHasDual() {
        return isHasDual;
    }

    public void setHasDual(boolean hasDual) {
        isHasDual = hasDual;
    }

    public boolean isConnectNet() {
        return isConnectNet;
    }

    public void setConnectNet(boolean connectNet) {
        isConnectNet = connectNet;
    }


    public boolean isHighModeOpen() {
        return highModeOpen;
    }

    public void setHighModeOpen(boolean highModeOpen) {
        this.highModeOpen = highModeOpen;
    }

    private void loadConfig() {
        // Each block restores a preferences file only if its marker key exists, then clears that
        // file, so saved state is applied once and a later restart does not see it again unless
        // saveConfig has run in between.
        SharedPreferences sharedPreferences = getSharedPreferences("router_connection", Context.MODE_PRIVATE);
        if (sharedPreferences.contains("session")) {
            mSession = sharedPreferences.getString("session", "");
            // The defaults match the field initializers (-1 and ""), so a partially written file
            // leaves those values unchanged.
            connectionType = sharedPreferences.getInt("connection_type", -1);
            mIdentifier = sharedPreferences.getString("identifier", "");
            sharedPreferences.edit().clear().apply();
        }

        sharedPreferences = getSharedPreferences("static_ip", Context.MODE_PRIVATE);
        if (sharedPreferences.contains("ip")) {
            wizardIP = sharedPreferences.getString("ip", "");
            wizardMask = sharedPreferences.getString("mask", "");
            wizardGateway = sharedPreferences.getString("gateway", "");
            wizardDns1 = sharedPreferences.getString("dns1", "");
            wizardDns2 = sharedPreferences.getString("dns2", "");
            sharedPreferences.edit().clear().apply();
        }

        sharedPreferences = getSharedPreferences("pppoe", Context.MODE_PRIVATE);
        if (sharedPreferences.contains("username")) {
            wizardUsername = sharedPreferences.getString("username", "");
            wizardPassword = sharedPreferences.getString("password", "");
            sharedPreferences.edit().clear().apply();
        }

        sharedPreferences = getSharedPreferences("link", Context.MODE_PRIVATE);
        if (sharedPreferences.contains("link_type")) {
            // The link type is stored as an enum ordinal, so reordering or inserting
            // Constants.LinkType constants changes which type is restored; an ordinal of 1 always
            // becomes values()[1], and one outside the array throws.
            NetWorkUtils.setmLinkType(Constants.LinkType.values()[sharedPreferences.getInt("link_type", 0)]);
            sharedPreferences.edit().clear().apply();
        }

        sharedPreferences = getSharedPreferences("remote_router", Context.MODE_PRIVATE);
        if (sharedPreferences.contains("router_id")) {
            // Writes straight into the NetWorkUtils singleton, which is why this must run after
            // bindApplication in onCreate.
            NetWorkUtils.getInstence().setmRouterId(sharedPreferences.getString("router_id", ""));
            NetWorkUtils.getInstence().setmRouterCloudPsw(sharedPreferences.getString("router_psw", ""));
            sharedPreferences.edit().clear().apply();
        }

        sharedPreferences = getSharedPreferences("device_info", Context.MODE_PRIVATE);
        if (sharedPreferences.contains("api_level")) {
            // A new parser object is created only when "api_level" was saved; otherwise deviceInfo
            // stays null until setDeviceInfo is called.
            deviceInfo = new Protocal1Parser();
            // Only api_level, vendor, product_name and fw_version are restored; other parser
            // fields keep their defaults.
            deviceInfo.api_level = sharedPreferences.getInt("api_level", 1);
            deviceInfo.vendor = sharedPreferences.getString("vendor", "");
            deviceInfo.product_name = sharedPreferences.getString("product_name", "");
            deviceInfo.fw_version = sharedPreferences.getString("fw_version", "");
            sharedPreferences.edit().clear().apply();
        }
    }

    private void saveConfig() {
        // Every apply() call writes asynchronously, so saveConfig returns before the data reaches
        // disk.
        getSharedPreferences("router_connection", Context.MODE_PRIVATE).edit()
                .putString("session", mSession)
                .putInt("connection_type", connectionType)
                .putString("identifier", mIdentifier)
                .apply();

        getSharedPreferences("static_ip", Context.MODE_PRIVATE).edit()
                .putString("ip", wizardIP)
                .putString("mask", wizardMask)
                .putString("gateway", wizardGateway)
                .putString("dns1", wizardDns1)
                .putString("dns2", wizardDns2)
                .apply();

        getSharedPreferences("pppoe", Context.MODE_PRIVATE).edit()
                .putString("username", wizardUsername)
                .putString("password", wizardPassword)
                .apply();

        // The link file is written only when a link type is set; a null type leaves any earlier
        // file untouched.
        if (NetWorkUtils.getmLinkType() != null) {
            getSharedPreferences("link", Context.MODE_PRIVATE).edit()
                    .putInt("link_type", NetWorkUtils.getmLinkType().ordinal())
                    .apply();
        }

        getSharedPreferences("remote_router", Context.MODE_PRIVATE).edit()
                .putString("router_id", NetWorkUtils.getInstence().getmRouterId())
                .putString("router_psw", NetWorkUtils.getInstence().getmRouterCloudPsw())
                .apply();

        // Device info is saved only when present, matching loadConfig, which recreates it only
        // when "api_level" exists.
        if (deviceInfo != null) {
            getSharedPreferences("device_info", Context.MODE_PRIVATE).edit()
                    .putInt("api_level", deviceInfo.api_level)
                    .putString("vendor", deviceInfo.vendor)
                    .putString("product_name", deviceInfo.product_name)
                    .putString("fw_version", deviceInfo.fw_version)
                    .apply();
        }

        if (NetWorkUtils.getInstence().getBaseInfo() != null) {
            // Writes firm, model and soft_ver from NetWorkUtils' base info; model is stored under
            // the key "product_name".
            getSharedPreferences("basic_info", Context.MODE_PRIVATE).edit()
                    .putString("firm", NetWorkUtils.getInstence().getBaseInfo().firm)
                    .putString("product_name", NetWorkUtils.getInstence().getBaseInfo().model)
                    .putString("soft_ver", NetWorkUtils.getInstence().getBaseInfo().soft_ver)
                    .apply();
        }
    }

    public ComponentName getJobConnectionService() {
        // Searches running services for JobConnectionService by fully qualified class name and
        // returns its ComponentName.
        ActivityManager myManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        if (myManager != null) {
            List<ActivityManager.RunningServiceInfo> runningService = myManager
                    .getRunningServices(30);
            if (runningService != null) {
                for (int i = 0; i < runningService.size(); i++) {
                    LogUtil.i("skyHuang", "service=" + runningService.get(i).service.getClassName());
                    if (JobConnectionService.class.getName().equals(
                            runningService.get(i).service.getClassName())) {
                        return runningService.get(i).service;
                    }

                }
            }
        }
        // Returned when the ActivityManager or its service list is null, or when no listed service
        // matches.
        return null;
    }

}
