/*
 * Builds the router settings menu: each row opens its own settings activity, and a row is shown or
 * hidden by whether the connected device supports a command and by the current network mode, with
 * bridge mode hiding the routing rows. The host MeshMainActivity calls back through the
 * ISwitchFragment registered in initValues, and that callback recomputes visibility, asks the
 * presenter for connect mode and Wi-Fi config, and reloads device remarks into the application. As
 * the presenter's view, the fragment also runs the firmware upgrade flow: a version dialog whose
 * OK calls presenter.download(), a non-cancelable progress dialog, and a timed ticker that rejoins
 * Wi-Fi and asks for update info again. The static MeshMainActivity.isNoJupm flag is set while the
 * ticker runs and cleared when the upgrade finishes, fails, is dismissed or the view is destroyed.
 */
package com.soltavex.router.app.activity.Anew.Mesh.SettingBox;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.FamilyAccess.FamilyControl.FamilyAccessActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshDNS.DnsActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshDhcp.DhcpActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshElink.ElinkActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshGuestNetwork.GuestNetworkActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshHighDevice.HighDeviceModelActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshInternet.InternetSettingNewActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshLightTime.DayLightTimeActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshNoops.NoopsycheHeplerActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshPort.PortListActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshQOS.NoopsycheSettingActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshRoaming.FastRoamingActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshUPnP.UPnPActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshUpdate.UpdateControlActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshWPS.MeshWPSActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshWiFi.WiFiSettingActivity;
import com.soltavex.router.app.activity.Anew.Mesh.NetworkTiming.NetworkTimingMaintianActivity;
import com.soltavex.router.app.activity.Anew.Mesh.SetNewNova.SetPlaceOtherNovaActivity;
import com.soltavex.router.app.activity.Anew.Mesh.ShareAccounts.ShareAccountsActivity;
import com.soltavex.router.app.activity.Anew.base.BaseFragment;
import com.soltavex.router.app.util.LogUtil;
import com.soltavex.router.app.util.SharedPreferencesUtils;
import com.soltavex.router.app.util.Utils;
import com.soltavex.router.app.util.WiFiUtil;
import com.soltavex.router.network.net.CommonKeyValue;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.Protocal0100Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal0324Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal1800Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal2002Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Onhosts;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Wlan;
import com.soltavex.router.network.net.socket.RequestService;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SettingBoxFragment extends BaseFragment implements View.OnClickListener, CatcheContract.catcheView {
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_wifi_setting)
    TextView tvWifiSetting;
    @BindView(R.id.iv_upnp)
    ImageView ivUpnp;
    @BindView(R.id.tv_upnp)
    TextView tvUpnp;
    @BindView(R.id.upnp_layout)
    RelativeLayout mUpnp;
    @BindView(R.id.iv_dns)
    ImageView ivDns;
    @BindView(R.id.tv_dns)
    TextView tvDns;
    @BindView(R.id.dns_layout)
    RelativeLayout mDns;
    @BindView(R.id.iv_internet_connec)
    ImageView ivInternetConnec;
    @BindView(R.id.tv_internet_connec)
    TextView tvInternetConnec;
    @BindView(R.id.internet_connec_layout)
    RelativeLayout mInterConnec;
    @BindView(R.id.iv_system_main)
    ImageView ivSystemMain;
    @BindView(R.id.tv_system_main)
    TextView tvSystemMain;
    @BindView(R.id.system_main_layout)
    RelativeLayout mSysMain;
    @BindView(R.id.net_detail_version)
    TextView netDetailVersion;
    @BindView(R.id.tv_dhcp_server)
    TextView tvDhcpServer;
    @BindView(R.id.iv_dhcp_server)
    ImageView ivDhcpServer;
    @BindView(R.id.dhcp_server_layout)
    RelativeLayout mDhcp;
    @BindView(R.id.tv_roaming)
    TextView tvRoaming;
    @BindView(R.id.iv_roaming)
    ImageView ivRoaming;
    @BindView(R.id.roaming_layout)
    RelativeLayout mRoaming;
    @BindView(R.id.iv_personal)
    ImageView ivPersonal;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.iv_add_nova)
    ImageView ivAddNova;
    @BindView(R.id.tv_add_nova)
    TextView tvAddNova;
    @BindView(R.id.iv_port_forwarding)
    ImageView ivPortForwarding;
    @BindView(R.id.tv_port_forwarding)
    TextView tvPortForwarding;
    @BindView(R.id.iv_guess_access)
    ImageView ivGuessAccess;
    @BindView(R.id.tv_guess_access)
    TextView tvGuessAccess;
    @BindView(R.id.iv_family_access)
    ImageView ivFamilyAccess;
    @BindView(R.id.tv_family_access)
    TextView tvFamilyAccess;
    @BindView(R.id.guess_access_layout)
    RelativeLayout mGuessAccess;
    @BindView(R.id.family_access_layout)
    RelativeLayout mFamilyAccess;
    @BindView(R.id.add_nova_layout)
    RelativeLayout mAddNova;
    @BindView(R.id.port_forwarding_layout)
    RelativeLayout mPort;
    @BindView(R.id.setting_layout)
    RelativeLayout mWiFiSetting;
    @BindView(R.id.item_wps)
    RelativeLayout wpsLayout;
    @BindView(R.id.time_zone_layout)
    RelativeLayout mTimeZone;
    @BindView(R.id.up_grade_layout)
    RelativeLayout upGradeLayout;
    @BindView(R.id.noopsyche_layout)
    RelativeLayout noopsycheLayout;
    @BindView(R.id.noops_helper_layout)
    RelativeLayout noopsHelperLayout;
    @BindView(R.id.elink_layout)
    RelativeLayout elinkLayout;
    @BindView(R.id.high_device_layout)
    RelativeLayout highDeviceLayout;


    @BindView(R.id.account_share_layout)
    RelativeLayout accountShareLayout;

    /**
     * Injected through setPresenter, or created in onActivityCreated with this fragment as its
     * view if none was set by then.
     */
    private CatcheContract.catchePresenter presenter;
    /**
     * Tick count of the upgrade ticker; set to 0 when the ticker starts and again when it ends at
     * tick 102.
     */
    private int mProgress = 0;
    //更新进度条相关
    TextView versionContentView;
    DialogPlus versionDialog;
    DialogPlus downloadDialog;//版本更新、下载包显示框
    private int mode;
    /**
     * Mode value that setEnableItems treats as bridge, compared with application.getMode().
     */
    private final int BRIGE = 16;
    private Protocal0100Parser.mode[] modes;
    /**
     * The running upgrade ticker; unsubscribed when it ends, when a new one starts, and in
     * onDestroyView.
     */
    private Subscription subscription;
    private WiFiUtil wiFiUtil;
    /**
     * True on creation and after every onPause, so each onResume sends the WAN status and
     * connect-mode requests once and then clears it.
     */
    private boolean isRequest = true;
    /**
     * SSID and password from the last showWlanCfg, empty until then; they feed the Wi-Fi rejoin at
     * tick 70, the check at tick 95 and the reconnect prompt.
     */
    private String mName = "";
    private String mPass = "";
    private boolean isLocal;//是否是wifi连接
    /**
     * Set at tick 95 from WiFiUtil.isWifiConnected for mName; when it is false, showUpgradeSuccess
     * may take the reconnect-prompt branch.
     */
    private boolean isShowBreak;//是否显示断开wifi界面
    /**
     * This field and the view fields below it belong to the download dialog and are looked up only
     * when showDownLoadDialog or showDownLoadDialogProgress builds that dialog; they stay null
     * until one of them runs.
     */
    private ImageView DownImg;//下载图标
    private Button btnConnect;
    private TextView mPercent;//下载百分比
    private TextView mTips;//重启提示
    private TextView tvWiFiName;//连接wifi
    private TextView tvOK;//成功提示
    private LinearLayout reconnectLayout;//重连布局
    private ImageView ivStatus;

    /**
     * Last remark list fetched by getRemarks; the same list is handed to the application.
     */
    private List<Onhosts.DevicMarks> marksList;

    @Override
    public void setPresenter(CatcheContract.catchePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getLayoutID() {
        return R.layout.ms_fragment_setting_box_layout;
    }

    private void initValues() {
        ivPersonal.setVisibility(View.GONE);
        ivMenu.setVisibility(View.GONE);
        tvTitleName.setText(R.string.main_box_setting);
        // Used by the upgrade ticker at tick 70 to search for and add the home network.
        wiFiUtil = new WiFiUtil(activity);
        // Needs the rows already bound, which onCreateView has done by the time onActivityCreated
        // calls this.
        setListener();
        ((MeshMainActivity)getActivity()).setmSwitch(new MeshMainActivity.ISwitchFragment() {
            @Override
            public void onChange() {
                // Each of these rows is visible only while Utils.IsModleCmdAlive reports its
                // command as supported.
                mRoaming.setVisibility(Utils.IsModleCmdAlive(RequestService.GET_WL_ROAMING)?View.VISIBLE: View.GONE);
                noopsycheLayout.setVisibility(Utils.IsModleCmdAlive(RequestService.GET_QOS)?View.VISIBLE:View.GONE);
                noopsHelperLayout.setVisibility(Utils.IsModleCmdAlive(RequestService.GET_DEV_ASSISTANT_CFG)?View.VISIBLE:View.GONE);
                elinkLayout.setVisibility(Utils.IsModleCmdAlive(RequestService.GET_ELINK)?View.VISIBLE:View.GONE);
                LogUtil.i("skyHuang","elinkLayout isvisible="+Utils.IsModleCmdAlive(RequestService.GET_ELINK));
                highDeviceLayout.setVisibility(Utils.IsModleCmdAlive(RequestService.GET_HIGH_DEVICE_CONFIG)?View.VISIBLE:View.GONE);
                mTimeZone.setVisibility(Utils.IsModleCmdAlive(RequestService.GET_DAYLIGHT_CONFIG)?View.VISIBLE:View.GONE);
                // The WPS row is checked with the local CMD_WPS id instead of a RequestService
                // constant.
                wpsLayout.setVisibility(Utils.IsModleCmdAlive(CMD_WPS)?View.VISIBLE:View.GONE);
                // The shared flag is stored per mesh, keyed by ManageShareDir and the current
                // mesh_id.
                String isShared = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageShareDir,application.getBasicInfo().mesh_id);
                LogUtil.i("skyHuang","isShared="+isShared + "----mApp.getBasicInfo().mesh_id="+application.getBasicInfo().mesh_id);
                // The account-share row needs all three conditions: logged into a cloud account, a
                // stored flag of "0" for this mesh, and support for the cloud-account command; any
                // one failing hides it.
                if((Utils.isLoginCloudAccount() && isShared.equals("0")) && Utils.IsModleCmdAlive(RequestService.REQUEST_CLOUD_ACCOUNT)){
                    accountShareLayout.setVisibility(View.VISIBLE);
                }else{
                    accountShareLayout.setVisibility(View.GONE);
                }
                // setEnableItems runs after the QoS line above, so bridge mode overrides it; a
                // mode of -1 skips it and leaves the rows as just set.
                mode = application.getMode();
                if (mode != -1) {
                    setEnableItems();
                }
                // Uses mName as it stands now, which is the SSID stored by an earlier showWlanCfg,
                // or empty on the first call; the getWlanCfg request below refreshes mName for the
                // upgrade flow.
                isLocal = WiFiUtil.isWifiConnected(activity, mName);
                presenter.getConnectMode();
                presenter.getWlanCfg();
                getRemarks();
            }
        });
    }

    private void setEnableItems() {
        // For example, mode 16 hides the six routing rows below, and any other value shows them.
        // The QoS row is hidden when in bridge mode or when its command is unsupported, so this
        // method can only show it when the onChange check would show it too.
        boolean brige = mode == BRIGE;
        mGuessAccess.setVisibility(brige ? View.GONE : View.VISIBLE);
        mFamilyAccess.setVisibility(brige ? View.GONE : View.VISIBLE);
        mPort.setVisibility(brige ? View.GONE : View.VISIBLE);
        mUpnp.setVisibility(brige ? View.GONE : View.VISIBLE);
        mDns.setVisibility(brige ? View.GONE : View.VISIBLE);
        mDhcp.setVisibility(brige ? View.GONE : View.VISIBLE);
        noopsycheLayout.setVisibility((!Utils.IsModleCmdAlive(RequestService.GET_QOS) || brige )?View.GONE:View.VISIBLE);
    }

    private void setListener() {
        // Every row routes to onClick below; hiding a row later does not remove its listener.
        mWiFiSetting.setOnClickListener(this);
        mGuessAccess.setOnClickListener(this);
        mFamilyAccess.setOnClickListener(this);
        mAddNova.setOnClickListener(this);
        mPort.setOnClickListener(this);
        mUpnp.setOnClickListener(this);
        mSysMain.setOnClickListener(this);
        mInterConnec.setOnClickListener(this);
        mDns.setOnClickListener(this);
        mTimeZone.setOnClickListener(this);
        mDhcp.setOnClickListener(this);
        mRoaming.setOnClickListener(this);
        upGradeLayout.setOnClickListener(this);
        noopsycheLayout.setOnClickListener(this);
        noopsHelperLayout.setOnClickListener(this);
        accountShareLayout.setOnClickListener(this);
        elinkLayout.setOnClickListener(this);
        highDeviceLayout.setOnClickListener(this);
        wpsLayout.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fragment lifecycle runs onCreateView before onActivityCreated, so the bound views exist
        // when initValues touches them.
        if (presenter == null) {
            presenter = new CatchePresenter(this);
        }
        initValues();
    }

    @Override
    public void showUpdateState(int remoteInfo) {
        getActivity();
    }

    private final int CMD_WPS = 1907;

    @Override
    public void onClick(View v) {
        // Holds the target chosen by the switch; the single launch at the end starts it.
        Class<?> cls = null;
        switch (v.getId()) {
            case R.id.setting_layout://wifi设置
                cls = WiFiSettingActivity.class;
                break;
            case R.id.guess_access_layout://访客网络
                cls = GuestNetworkActivity.class;
                break;
            case R.id.family_access_layout://家长管控
                cls = FamilyAccessActivity.class;
                break;
            case R.id.add_nova_layout://放置节点
                // This row launches and applies a slide transition itself, then returns so
                // toNextActivity is not called a second time.
                toNextActivity(SetPlaceOtherNovaActivity.class);
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            case R.id.port_forwarding_layout:
                cls = PortListActivity.class;
                break;
            case R.id.upnp_layout:
                cls = UPnPActivity.class;
                break;
            case R.id.dns_layout:
                cls = DnsActivity.class;
                break;
            case R.id.dhcp_server_layout:
                cls = DhcpActivity.class;
                break;
            case R.id.system_main_layout:
                cls = NetworkTimingMaintianActivity.class;
                break;
            case R.id.internet_connec_layout://上网设置
                cls = InternetSettingNewActivity.class;
                break;
            case R.id.time_zone_layout:
                cls = DayLightTimeActivity.class;
                break;
            case R.id.roaming_layout:
                cls = FastRoamingActivity.class;
                break;
            case R.id.up_grade_layout://系统升级
                cls = UpdateControlActivity.class;
                break;
            case R.id.noopsyche_layout://nova多设备模式
                cls = NoopsycheSettingActivity.class;
                break;
            case R.id.noops_helper_layout://nova 视频加速
                cls = NoopsycheHeplerActivity.class;
                break;
            case R.id.account_share_layout: // 管理员账号分享 或进入管理员共享管理
                cls = ShareAccountsActivity.class;
                break;
            case R.id.elink_layout: // elink 设置
                cls = ElinkActivity.class;
                break;
            case R.id.high_device_layout: // high_device 设置
                cls = HighDeviceModelActivity.class;
                break;
            case R.id.item_wps: // wps设置
                cls = MeshWPSActivity.class;
                break;
            default:
                // Unknown ids return here, so toNextActivity never receives a null class.
                return;
        }
        toNextActivity(cls);
    }

    @Override
    public void toNextActivity(Class targetClass) {
        // Starts the target with no extras, from the base fragment's context.
        startActivity(new Intent(context, targetClass));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view the base class returns from getLayoutID's layout.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // An upgrade ticker still running stops with the view, and so does its hold on isNoJupm.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            MeshMainActivity.isNoJupm = false;
        }
        super.onDestroyView();
    }


    public void getRemarks() {
        // Both outcomes hand the application a list: a failure or a null DeviceMarkList stores a
        // new empty list instead of keeping the old one.
        requestService.GetRemarklist(new ICompletionListener() {
            @Override
            public void onFailure(int errorCode) {
                marksList = new ArrayList<>();
                application.setMarksList(marksList);
            }

            @Override
            public void onSuccess(BaseResult baseResult) {
                Protocal2002Parser parser = (Protocal2002Parser) baseResult;
                Onhosts.DeviceMarkList list = parser.getDeviceMarkList();
                if (list != null) {
                    marksList = list.getMarksList();
                } else {
                    marksList = new ArrayList<>();
                }
                application.setMarksList(marksList);
            }
        });
    }


    @Override
    public void ErrorHandle(int ret) {
    }

    /**
     * 获取当前mode
     */
    public void getWanPortStatus() {
        // On failure nothing changes, so mode and row visibility keep their previous values.
        requestService.GetWanStatus(new ICompletionListener() {
            @Override
            public void onFailure(int errorCode) {
            }

            @Override
            public void onSuccess(BaseResult baseResult) {
                Protocal1800Parser parser = (Protocal1800Parser) baseResult;
                if (parser != null) {
                    List<Protocal1800Parser.WanPortStatus> wan = parser.getWan();
                    if (wan != null && wan.size() > 0) {
                        // Only the first WAN entry is stored; a null or empty list leaves the
                        // stored status as it was, but mode is still read again below.
                        Protocal1800Parser.WanPortStatus status = wan.get(0);
                        application.setWanPortStatus(status);
                    }
                }
                mode = application.getMode();
                // The callback can arrive after the host is closing or this fragment was detached;
                // views are only touched while it is attached and not finishing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    setEnableItems();
                }
            }
        });
    }

    // 是否发起网络请求 之发一次 不重复发 （设备状态）
    @Override
    public void onPause() {
        super.onPause();
        this.isRequest = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fires the WAN status and connect-mode requests at most once per resume; the answers
        // arrive through getWanPortStatus's callback and the presenter.
        if (this.isRequest) {
            getWanPortStatus();
            presenter.getConnectMode();
            this.isRequest = false;
        }
        // Reapplies the cached mode on every resume, even before the requests above answer; -1
        // leaves the rows as they are.
        mode = application.getMode();
        if (mode != -1) {
            setEnableItems();
        }
    }

    @Override
    public void showStartUpdateDialog() {
        // Everything past this reset runs only while the download dialog is showing and its views
        // exist; otherwise no ticker starts.
        mProgress = 0;
        if (downloadDialog != null && downloadDialog.isShowing() && mPercent != null && DownImg != null && mTips != null) {
            ivStatus.setImageResource(R.mipmap.ic_up_grade);
            mTips.setVisibility(View.VISIBLE);
            mTips.setText(R.string.mesh_down_up_rade_waite);
            // Held true until the ticker ends or the dialog goes away.
            MeshMainActivity.isNoJupm = true;
            mPercent.setText(getString(R.string.mesh_down_up_rade_progress, mProgress));
            // One tick every 1800 ms. Ticks 1 to 100 update the percent text, and all but 70 and
            // 95 then return, so the percentage reaches 100 after 100 × 1.8 s = 180 s. A ticker
            // from an earlier start is stopped first.
            if (subscription != null) subscription.unsubscribe();
            subscription = Observable.interval(1800, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(t -> {
                                // Past the text updates: at tick 101 the percent text is no longer
                                // set and the presenter is asked for update info again; at tick
                                // 102, after 183.6 s, the final branch resets and shows success.
                                mProgress += 1;
                                if (mProgress <= 100 && mPercent != null) {
                                    mPercent.setText(getString(R.string.mesh_down_up_rade_progress, mProgress));
                                    if (mProgress != 70 && mProgress != 95) return;
                                }
                                // At tick 70, only when the phone was on local Wi-Fi, it searches
                                // and adds a network built from the stored SSID and password.
                                if (mProgress == 70) {//开始连接wifi
                                    if (isLocal) {
                                        wiFiUtil.search();
                                        wiFiUtil.addNetWork(wiFiUtil.createWifiInfo(mName, mPass, 3));
                                    }
                                } else if (mProgress == 95) {//重新连接wifi过程
                                    if (isLocal) {
                                        // Not on local Wi-Fi, isShowBreak keeps its earlier value.
                                        isShowBreak = WiFiUtil.isWifiConnected(activity, mName);
                                    }
                                } else if (mProgress == 101) {//重新请求升级信息
                                    presenter.requestRouterUpdateInfo();
                                } else {
                                    // Reached at tick 102, and also at any tick other than 70, 95
                                    // or 101 while mPercent is null, because the early return
                                    // above needs mPercent.
                                    mProgress = 0;
                                    MeshMainActivity.isNoJupm = false;
                                    DownImg.clearAnimation();
                                    showUpgradeSuccess();
                                    subscription.unsubscribe();
                                }
                            },
                            e -> {
                                // On a ticker error the dialog closes only if it is showing.
                                if (downloadDialog != null && downloadDialog.isShowing()) {
                                    MeshMainActivity.isNoJupm = false;
                                    DownImg.clearAnimation();
                                    downloadDialog.dismiss();
                                }
                            });
        }

    }

    /**
     * 显示升级成功界面
     */
    private void showUpgradeSuccess() {
        // Cleared first so the flag is off on both branches below.
        MeshMainActivity.isNoJupm = false;
        // Switches the dialog to its success look only while it is showing and its views exist.
        if (downloadDialog != null && downloadDialog.isShowing() && mPercent != null && DownImg != null && mTips != null) {
            DownImg.setImageResource(R.mipmap.ic_add_success);
            tvOK.setVisibility(View.VISIBLE);
            mPercent.setVisibility(View.GONE);
            mTips.setVisibility(View.GONE);
        }
        // The reconnect prompt shows when the phone was on local Wi-Fi, the tick-95 check returned
        // false and an SSID is known; otherwise the dialog closes by itself.
        if (isLocal && !isShowBreak && !"".equals(mName)) {
            reconnectLayout.setVisibility(View.VISIBLE);
            mPercent.setVisibility(View.GONE);
            mTips.setVisibility(View.GONE);
            tvWiFiName.setText(mName);
            // The button closes the dialog and opens the system Wi-Fi settings screen.
            btnConnect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (downloadDialog != null && downloadDialog.isShowing()) {
                        MeshMainActivity.isNoJupm = false;
                        downloadDialog.dismiss();
                    }
                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    startActivity(intent);
                }
            });
        } else {
            // Closes after 1.5 s and drops the dialog, so the next showDownLoadDialog builds a new
            // one with fresh views; the reconnect branch keeps the old reference.
            Observable.timer(1500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(t -> {
                        MeshMainActivity.isNoJupm = false;
                        downloadDialog.dismiss();
                        downloadDialog = null;
                    });
        }
    }

    @Override
    public void showDownLoadDialog(String content) {
        // Built once and reused; showDownLoadDialogProgress builds it the same way if it runs
        // first, so either method can create the dialog and fill the view fields.
        if (downloadDialog == null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.ms_dialog_downloading, null);
            DownImg = view.findViewById(R.id.down_load_status_icon);
            ivStatus = view.findViewById(R.id.iv_load_status);
            tvOK = view.findViewById(R.id.tv_grade_ok);
            mPercent = view.findViewById(R.id.down_load_percent);
            mTips = view.findViewById(R.id.down_load_tips);
            reconnectLayout = view.findViewById(R.id.reconnect_layout);
            tvWiFiName = view.findViewById(R.id.tv_dialog_name);
            btnConnect = view.findViewById(R.id.btn_dialog_connect);
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.ms_rotate_anime);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            // The rotation starts when the dialog is built and runs until the ticker end or an
            // error clears it.
            DownImg.startAnimation(animation);
            // Not cancelable by the user, with 38 dp side margins, so it closes only through code.
            downloadDialog = DialogPlus.newDialog(activity)
                    .setContentHolder(new ViewHolder(view))
                    .setContentBackgroundResource(R.drawable.ms_down_load_bg)
                    .setMargin(Utils.dip2px(activity, 38), 0, Utils.dip2px(activity, 38), 0)
                    .setGravity(Gravity.CENTER).setCancelable(false).create();
            LogUtil.e("reboot_reset", "reboot_reset");
        }
        // Shown 300 ms later on the main thread; an error in the timer is ignored.
        Observable.timer(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> {
                    downloadDialog.show();
                }, error -> {

                });
    }


    /**
     * 设置百分比+剩余时间
     *
     * @param percentage
     * @param remainSecond
     */
    @Override
    public void showDownLoadDialogProgress(int percentage, int remainSecond) {
        if (downloadDialog == null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.ms_dialog_downloading, null);
            DownImg = view.findViewById(R.id.down_load_status_icon);
            ivStatus = view.findViewById(R.id.iv_load_status);
            tvOK = view.findViewById(R.id.tv_grade_ok);
            mPercent = view.findViewById(R.id.down_load_percent);
            mTips = view.findViewById(R.id.down_load_tips);
            reconnectLayout = view.findViewById(R.id.reconnect_layout);
            tvWiFiName = view.findViewById(R.id.tv_dialog_name);
            btnConnect = view.findViewById(R.id.btn_dialog_connect);
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.ms_rotate_anime);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            DownImg.startAnimation(animation);
            downloadDialog = DialogPlus.newDialog(activity)
                    .setContentHolder(new ViewHolder(view))
                    .setContentBackgroundResource(R.drawable.ms_down_load_bg)
                    .setMargin(Utils.dip2px(activity, 38), 0, Utils.dip2px(activity, 38), 0)
                    .setGravity(Gravity.CENTER).setCancelable(false).create();
            LogUtil.e("reboot_reset", "reboot_reset");
        }
        // For example, remainSecond 125 gives minute 2 and second 5, so the minute-and-second
        // string is used; 45 gives minute 0 and the second-only string.
        int minute = remainSecond / 60;
        int second = remainSecond % 60;
        // Texts change only if the dialog was already showing; a first call shows it with the
        // texts its layout already holds.
        if (downloadDialog.isShowing() && mPercent != null && mTips != null) {
            mPercent.setText(getString(R.string.mesh_down_load_progress, percentage));
            // Both values at 0 hide the remaining-time line.
            if (percentage == 0 && remainSecond == 0) {
                mTips.setVisibility(View.GONE);
            } else {
                mTips.setVisibility(View.VISIBLE);
                mTips.setText(minute == 0 ?
                        getString(R.string.mesh_down_load_remain_second, second) : getString(R.string.mesh_down_load_remain, minute, second));
            }
        }
        // Called on every update, whether or not the dialog was already visible.
        downloadDialog.show();
    }

    private String version = "";

    @Override
    public void showRouterUpdateDialog(Protocal0324Parser parser) {
        // Returns at once with no host activity, since the dialog needs it.
        if (activity == null) {
            return;
        }
        // Built once and reused on later calls; unlike the download dialog, the user can cancel
        // it.
        if (versionDialog == null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.ms_dialog_found_new_version, null);
            versionContentView = view.findViewById(R.id.version_dialog_content);
            versionDialog = DialogPlus.newDialog(activity)
                    .setContentHolder(new ViewHolder(view))
                    .setCancelable(true)
                    .setMargin(Utils.dip2px(activity, 38), 0, Utils.dip2px(activity, 38), 0)
                    .setContentBackgroundResource(R.drawable.ms_down_load_bg)
                    .setGravity(Gravity.CENTER)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {
                                // OK dismisses and then starts the download through the presenter;
                                // cancel only dismisses.
                                case R.id.version_dialog_ok:
                                    //更新版本
                                    dialog.dismiss();
                                    presenter.download();
                                    break;
                                case R.id.version_dialog_cancel:
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    }).create();
        }

        //返回的是可以升级的最新版本
        LogUtil.v("verbose", "new_ver:" + parser.new_fw_ver);
        // The description array is joined with spaces into the dialog text.
        String desc = Utils.convertStringArrayToString(parser.description, ' ');
        if (versionContentView != null) {
            versionContentView.setText(desc);
        }
        versionDialog.show();
    }

    @Override
    public void showWlanCfg(Wlan.WlanCfg wlanCfg) {
        // Stored for the upgrade ticker, which rejoins this network at tick 70 and checks it at
        // tick 95.
        mName = wlanCfg.getSsid();
        mPass = wlanCfg.getPasswd();
    }

    @Override
    public void showWlanError() {

    }

    @Override
    public void dismissDownLoadDialog() {
        // Dismisses only while the host is present and not finishing; the dialog is kept, so
        // showDownLoadDialog reuses it.
        if (downloadDialog != null && downloadDialog.isShowing() && getActivity() != null && !getActivity().isFinishing()) {
            MeshMainActivity.isNoJupm = false;
            downloadDialog.dismiss();
        }
    }
}
