/*
 * Shows the details of one host passed in through the "ONE" (host info) and "TWO" (bridge flag)
 * extras, and lets the user switch it between a reserved static address and DHCP. onCreate fills
 * the labels through initValues and getMasterDev, then the presenter's host-list and WLAN
 * callbacks refresh the address, switch state and stored SSID/password. A change goes from
 * tbSwitch to showHandip (last octet 100–200), then is sent at once on a cloud direct link or
 * after the showSavedDialog confirmation otherwise. tbCheck holds the last confirmed switch state;
 * every cancel or failure path restores the toggle from it.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MSOneDeviceInfo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.MSConnectDevices.MSConnectDevicesActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.app.cons.TenApplication;
import com.soltavex.router.app.util.LogUtil;
import com.soltavex.router.app.util.Utils;
import com.soltavex.router.app.util.WiFiUtil;
import com.soltavex.router.app.view.CustomToast;
import com.soltavex.router.app.view.LoadingDialog;
import com.soltavex.router.network.net.NetWorkUtils;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.Protocal1700Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal1901Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Node;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Onhosts;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Wlan;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 设备详情
 */
public class EquipmentDetailsActivity extends BaseActivity<EquipmentDetailsContract.EquipmentDetailsPresenter> implements EquipmentDetailsContract.EquipmentDetailsView, View.OnClickListener, OnClickListener {


    //public controll bar
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @BindView(R.id.tv_bar_menu)
    TextView tvBarMenu;
    //private controll bar
    @BindView(R.id.tv_equipment_mac)
    TextView mEquipmentMac;
    @BindView(R.id.tv_equipment_type)
    TextView mEquipmentType;
    @BindView(R.id.tv_equipment_connect)
    TextView mEquipmentConnect;
    @BindView(R.id.tv_equipment_is_online)
    TextView mEquipmentIsOnline;
    @BindView(R.id.tv_equipment_time)
    TextView mEquipmentTime;
    @BindView(R.id.tv_equipment_ip)
    TextView mEquipmentIp;
    @BindView(R.id.tv_ippaddr_use)
    TextView tvIpaddrUse;
    @BindView(R.id.et_static_ip)
    TextView etStaticip;
    @BindView(R.id.use_staticip_switch)
    ToggleButton tbUseStaticip;


    /**
     * mDialog and mBreak are built on first use and reused on later calls.
     */
    private DialogPlus mDialog, mBreak, mDialog1;
    private PopupWindow mSaveWindow;

    /**
     * Only the OK button sets this to false; the static-IP dismiss listener reads it to decide
     * whether to save, then resets it, so a back press or outside tap counts as a cancel.
     */
    private boolean isCancel = true;
    /**
     * Last switch state confirmed by the host list or a successful save; cancel and failure
     * handlers copy it back into tbUseStaticip.
     */
    private boolean tbCheck = false;
    private boolean isOnline;
    private boolean isCloud;

    //默认名称
    private String mDefaultName = "Mesh_";
    /**
     * sn is the serial of the mesh node the host is associated with; location is filled from the
     * node status reply.
     */
    private String sn = "", location = "";
    private Onhosts.hostInfo hostInfo;
    private Dialog mLoadingDialog;
    private Protocal1901Parser protocal1901Parser;
    private WiFiUtil mWiFi;
    private String access;
    private String staticip = "";
    private String ipaddr = "";
    private String ethaddr = "";
    private boolean isBridge = false;
    /**
     * Holds the typed octet until saveSuccess confirms an enable, then it is copied into
     * subStaticip ("123" in the example above).
     */
    private String tmpSubStaticip = "";
    private String subStaticip = "";
    EditText staticIpEdit;
    DialogPlus staticIpDialog;
    private String setStaticip = "";
    /**
     * Built by the OK handler and sent later by the dismiss listener or the confirmation dialog.
     */
    private Onhosts.StaticIpInfo staticIpInfo;
    /**
     * Counts polling ticks inside delay(); reset to 0 at each start.
     */
    private int circle = 0;
    private Subscription subscribe;
    private List<Onhosts.hostInfo> mHostInfos = new ArrayList<>();
    public boolean isShowLoading = true;
    // 确认弹窗当前要保存的模式
    private Boolean savedDialogStatic;


    @Override
    protected void initViews() {
        // The presenter is created here, while setPresenter is left empty.
        presenter = new EquipmentDetailsPresenter(this);

    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_gray_back:
                finish();
                break;
            case R.id.use_staticip_switch:
                // The octet field is editable only while the switch is on; tbSwitch then opens the
                // input dialog or sends a disable request.
                etStaticip.setEnabled(tbUseStaticip.isChecked());
                tbSwitch(tbUseStaticip.isChecked());
                break;
            case R.id.et_static_ip:
                //设置静态ip
                showHandip();
                break;
        }

    }

    @Override
    public void setPresenter(EquipmentDetailsContract.EquipmentDetailsPresenter presenter) {

    }

    @Override
    public void onClick(DialogPlus dialog, View view) {
        switch (view.getId()) {
            case R.id.id_dialogplus_ok:
                isCancel = false;
                int input = 0;
                // An empty field gives 0, which fails the range check below.
                input = staticIpEdit.getEditableText().toString().equals("") ? input : Integer.valueOf(staticIpEdit.getEditableText().toString());
                tmpSubStaticip = staticIpEdit.getEditableText().toString().equals("") ? "" : staticIpEdit.getEditableText().toString();
                if (input > 200 || input < 100) {
                    CustomToast.ShowCustomToast(R.string.guest_speed_control_by_hand_err_tip1);
                    return;
                } else {
                    staticIpInfo = Onhosts.StaticIpInfo.newBuilder().setIpaddr(ipaddr).setEthaddr(ethaddr).setDhcpStatic(staticip + tmpSubStaticip).setTimestamp(System.currentTimeMillis()).setEnable(true).build();

                }
                break;
            case R.id.id_dialogplus_cancel:
                isCancel = true;
                break;
            default:
                // Clicks on other views inside the dialog neither save nor close it.
                return;
        }
        // Dismissing fires the OnDismissListener set in showHandip, which performs the actual
        // save.
        dialog.dismiss();

    }

    String wifiSsid = "", wifiPassword = "";

    /**
     * Polls every 3 s on the main thread to see whether the phone has rejoined wifiSsid. Ticks 1–9
     * (circle 0–8) check the connection. On success it shows the success popup, reloads the host
     * list and stops. On tick 10, about 30 s in, it hides the popup, stops, and 500 ms later shows
     * the break dialog.
     */
    private void delay() {
        circle = 0;
        subscribe = Observable.interval(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (circle <= 8) {
                    boolean wifiConnected = WiFiUtil.isWifiConnected(context, wifiSsid);
                    if (wifiConnected) {

                        PopUtil.hideSavePop(true, R.string.mesh_trouble_network_success);
                        presenter.getHostList();

                        subscribe.unsubscribe();
                    }
                } else {
                    PopUtil.hideSavePop();
                    subscribe.unsubscribe();
                    Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            showBreakDialog();

                        }
                    });
                }
                circle++;
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        });
    }

    //补0
    private String formatTimeNumber(int times) {
        // Pads to two digits: 7 gives "07", 12 gives "12".
        return times < 10 ? "0" + times : times + "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_equipment_details);
        // Views must be bound before initValues writes into them.
        ButterKnife.bind(this);
        initValues();
        //展示loading
        showLoad();
        presenter.getHostList();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the WLAN config (SSID and password used for the reconnect) and the host list on
        // each return to the foreground, so on first start the host list is requested twice.
        presenter.getWlanCfg();
        presenter.getHostList();

    }
    private void initValues() {
        tvBarMenu.setVisibility(View.GONE);
        ivGrayBack.setOnClickListener(this);
        etStaticip.setOnClickListener(this);
        tbUseStaticip.setOnClickListener(this);
        mWiFi = new WiFiUtil(this);
        tvTitleName.setText(R.string.equip_detail_title);
        hostInfo = (Onhosts.hostInfo) getIntent().getSerializableExtra("ONE");
        // Both extras must be present: "TWO" is unboxed to boolean and "ONE" is dereferenced at
        // once.
        isBridge = (boolean) getIntent().getSerializableExtra("TWO");
        isOnline = hostInfo.getOnline();
        sn = hostInfo.getAssocSn();
        NetWorkUtils.getInstence();
        isCloud = NetWorkUtils.isCloudDirectLink();

        //获取我组网设备的信息
        getMasterDev(sn);

        //mac
        mEquipmentMac.setText(hostInfo.getEthaddr().equals("") ? "N/A" : hostInfo.getEthaddr());



        if (isOnline) {

            // With no dot, i is -1, so the prefix becomes "" and the octet becomes the whole
            // string.
            int i = hostInfo.getIpaddr().lastIndexOf(".");
            ipaddr = hostInfo.getIpaddr().equals("") ? "N/A" : hostInfo.getIpaddr();
            ethaddr = hostInfo.getEthaddr().equals("") ? "N/A" : hostInfo.getEthaddr();

            staticip = hostInfo.getIpaddr().equals("") ? "N/A" : hostInfo.getIpaddr().substring(0, i + 1);
            subStaticip = hostInfo.getIpaddr().equals("") ? "N/A" : hostInfo.getIpaddr().substring(i + 1);
            mEquipmentIsOnline.setText(R.string.equip_detail_online_time);

            int type = hostInfo.getAccess();
            // 0:有线 1:2.4G 2:5G 3/4:访客
            // 桥接模式和访客接入不显示静态ip配置
            isStatic(!isBridge && (type != 3 && type != 4));
            if (Utils.IsModleCmdAlive(2332)) {
                tbCheck = hostInfo.getDhcpStatic();
                tbUseStaticip.setChecked(tbCheck);
                etStaticip.setEnabled(tbUseStaticip.isChecked());
            } else {
                // When Utils.IsModleCmdAlive(2332) returns false, the static controls are hidden
                // whatever the access type.
                isStatic(false);
            }
            // Types outside 0–4 leave access unset.
            switch (type) {
                //有线
                case 0:
                    access = TenApplication.getApplication().getString(R.string.connect_text_wiredaccess);
                    break;
                //wifi2G
                case 1:
                    access = TenApplication.getApplication().getString(R.string.connect_dev_24G_access);
                    break;
                //wifi5G
                case 2:
                    access = TenApplication.getApplication().getString(R.string.connect_dev_5G_access);
                    break;
                //访客
                case 3:
                    access = TenApplication.getApplication().getString(R.string.connect_dev_custom_access);
                    break;
                case 4:
                    access = TenApplication.getApplication().getString(R.string.connect_dev_custom_access);
                    break;
            }
        } else {
            // Offline hosts keep ipaddr as "", so isStatic(false) shows "N/A".
            access = TenApplication.getApplication().getString(R.string.connect_text_offlineaccess);
            mEquipmentIsOnline.setText(R.string.equip_detail_offline_time);
            mEquipmentIp.setText("N/A");
            isStatic(false);

        }

        mEquipmentType.setText(access);


        //mesh子设备
        if (sn.equals("")) {
            // A non-empty sn is labelled later by showConnectMesh from the getMasterDev callback.
            mEquipmentConnect.setText("N/A");
        }
        //设备时间
        int time = hostInfo.getCondtionTime();



        mEquipmentTime.setText(secTString(time));
    }


    /**
     * Offline: subtracts the seconds from now and formats "MM/dd HH:mm". The 1000L keeps the
     * product in long range. Online: 5400 s gives minute 90, hour 1, day 0, so the hour branch
     * shows 1 h 30 m. 90000 s gives minute 1500, hour 25, day 1, so it shows 1 d 1 h 0 m.
     */
    private String secTString(int time) {
        if (!isOnline) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis() - time * 1000L);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DATE);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            return formatTimeNumber(month) + "/" + formatTimeNumber(day) + " " + formatTimeNumber(hour) + ":" + formatTimeNumber(minute);
        }
        int minute = time / 60;//分
        int hour = minute / 60;//小时
        int day = hour / 24;//天
        if (minute < 60) {
            // Under one minute is shown as 1 minute.
            return getString(R.string.equip_detail_online_minu, minute <= 0 ? 1 : minute);
        } else if (hour >= 1 && day < 1) {
            int m = minute % 60;
            return getString(R.string.equip_detail_online_hour, hour, m);
        } else {
            int h = hour % 24;
            int m = minute % 60;
            return getString(R.string.equip_detail_online_day, day, h,  m);
        }
    }

    /**
     * Built once, so the SSID label keeps the value wifiSsid had at the first call. The connect
     * button opens the system Wi-Fi settings.
     */
    private void showBreakDialog() {
        if (mBreak == null) {
            View view2 = LayoutInflater.from(context).inflate(R.layout.ms_dialog_break_connect, null);
            TextView tvName = view2.findViewById(R.id.tv_dialog_name);
            String s = wifiSsid;
            if (tvName != null) {
                tvName.setText(s);
            }
            mBreak = DialogPlus.newDialog(context).setCancelable(true).setGravity(Gravity.CENTER).setContentHolder(new ViewHolder(view2)).setContentBackgroundResource(R.drawable.ms_down_load_bg).setMargin(Utils.dip2px(context, 38), 0, Utils.dip2px(context, 38), 0).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(DialogPlus dialog, View view) {

                    switch (view.getId()) {
                        case R.id.btn_dialog_connect:
                            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            startActivity(intent);
                            dialog.dismiss();

                            break;
                    }
                }
            }).create();
        }
        mBreak.show();

    }
    private void showConnectMesh() {
        if (!isFinishing()) {
            // Runs from a network callback, hence the isFinishing guard. Online with no location,
            // sn "ABCD1234" shows "Mesh_1234"; an sn shorter than 4 characters, or an offline
            // host, shows "N/A".
            mEquipmentConnect.setText(isOnline ? (location.equals("") ? (sn.length() < 4 ? "N/A" : mDefaultName + sn.substring(sn.length() - 4, sn.length())) : location) : "N/A");
        }
    }

    //静态ip编辑
    private void showHandip() {
        // Built once. The prefix label is set only at creation, while the octet field is reset to
        // subStaticip on every show.
        if (staticIpDialog == null) {
            View view = getLayoutInflater().inflate(R.layout.new_layout_set_staticip_dailogplus, null, false);
            staticIpEdit = view.findViewById(R.id.id_dialogplus_staticip);
            TextView tv_staticIp = view.findViewById(R.id.tv_static_ip);
            tv_staticIp.setText(staticip);
            staticIpEdit.setText(subStaticip);
            staticIpDialog = DialogPlus.newDialog(this).setContentHolder(new ViewHolder(view)).setOnClickListener(this).setMargin(Utils.dip2px(context, 38), 0, Utils.dip2px(context, 38), 0).setGravity(Gravity.CENTER).setContentBackgroundResource(R.drawable.new_bg_modify_alias_hand_header).setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogPlus dialog) {
                    // 关闭软键盘
                    View view = getCurrentFocus();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    if (!isCancel) {
                        // On a cloud direct link the request goes out immediately under a saving
                        // popup; otherwise the user must confirm in showSavedDialog first.
                        if (isCloud) {
                            PopUtil.showSavePop(context, R.string.normal_pop_saving);
                            presenter.setStaticip(staticIpInfo);

                        } else {
                            showSavedDialog(true);
                        }
                    } else {
                        // Cancel restores the toggle to the last confirmed state.
                        tbUseStaticip.setChecked(tbCheck);
                        etStaticip.setEnabled(tbUseStaticip.isChecked());
                    }

                    isCancel = true;
                }
            }).create();
        } else {
            staticIpEdit.setText(subStaticip);
        }
        staticIpDialog.show();
    }

    /**
     * Not cancelable. Cancel restores the toggle. Confirm waits 500 ms after dismissing, then
     * shows the saving popup and sends staticIpInfo when enabling, or a request with enable false
     * and DhcpStatic set to the current ipaddr when disabling.
     */
    private void showSavedDialog(final Boolean isStatic) {
        savedDialogStatic = isStatic;

        if (mDialog == null) {
            //弹窗
            View v = LayoutInflater.from(context).inflate(R.layout.ms_dialog_bottom_selecte, null);
            TextView tv_dialogTitle = v.findViewById(R.id.dialog_title);
            tv_dialogTitle.setText(R.string.mesh_setting_wifi_dialog_content);
            TextView tv_dialogConfirm = v.findViewById(R.id.tv_confirm);
            tv_dialogConfirm.setText(R.string.mesh_internet_setting_dialog_confirm);
            mDialog = DialogPlus.newDialog(context).setContentHolder(new ViewHolder(v)).setCancelable(false).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(DialogPlus dialog, View view) {
                    switch (view.getId()) {
                        case R.id.tv_cancel:
                            tbUseStaticip.setChecked(tbCheck);
                            etStaticip.setEnabled(tbUseStaticip.isChecked());
                            dialog.dismiss();
                            break;
                        case R.id.tv_confirm:
                            dialog.dismiss();


                            Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                                @Override
                                public void call(Long aLong) {
                                    if (!isFinishing()) {
                                        mSaveWindow = PopUtil.showSavePop(context, R.string.normal_pop_saving);
                                    }
                                    if (savedDialogStatic) {

                                        Log.d("hhhhhhh" + String.valueOf(savedDialogStatic), staticIpInfo.toString());
                                        presenter.setStaticip(staticIpInfo);

                                    } else {
                                        Onhosts.StaticIpInfo build = Onhosts.StaticIpInfo.newBuilder().setIpaddr(ipaddr).setEthaddr(ethaddr).setDhcpStatic(ipaddr).setTimestamp(System.currentTimeMillis()).setEnable(false).build();
                                        Log.d("yyyyyyy" + String.valueOf(savedDialogStatic), build.toString());


                                        presenter.setStaticip(build);

                                    }

                                }
                            });
                            break;
                    }
                }
            }).create();

        }
        mDialog.show();

    }

    @Override
    public void ErrorHandle(int errcode) {

    }

    @Override
    public void getHostList(List<Onhosts.hostInfo> hosts) {
        hideLoading();
        this.mHostInfos = hosts;
        // 获取静态ip
        for (Onhosts.hostInfo host : hosts) {

            if (hostInfo.getEthaddr().equals(host.getEthaddr())) {
                ipaddr = host.getIpaddr().equals("") ? "N/A" : host.getIpaddr();
                int i = host.getIpaddr().lastIndexOf(".");
                etStaticip.setText(host.getIpaddr().equals("") ? "N/A" : host.getIpaddr().substring(i + 1));
                subStaticip = host.getIpaddr().equals("") ? "N/A" : host.getIpaddr().substring(i + 1);

                etStaticip.setEnabled(host.getDhcpStatic());
                tbCheck = host.getDhcpStatic();
                tbUseStaticip.setChecked(tbCheck);
            }
        }
    }

       //关联组网设备
        public void getMasterDev(String sn) {
            requestService.GetNodeStatus(new ICompletionListener() {
                @Override
                public void onFailure(int returnCode) {
                    showConnectMesh();


                }

                @Override
                public void onSuccess(BaseResult base) {
                    Protocal1700Parser parser = (Protocal1700Parser) base;
                    List<Node.MxpInfo> mxpInfoList = parser.getMeshNodeList().getNodeList();
                    if (mxpInfoList != null && mxpInfoList.size() > 0) {
                        for (Node.MxpInfo mxpInfo : mxpInfoList) {
                            if (sn.equals(mxpInfo.getSerialNum())) {
                                location = mxpInfo.getLocation();
                                break;
                            }
                        }
                    }
                    showConnectMesh();
                }
            });
        }

    @Override
    public void getSuccess(Protocal1901Parser protocal1901Parser) {
        this.protocal1901Parser = protocal1901Parser;
        if (isFinishing()) return;
        hideLoadingDialog();
        List<Wlan.WlanCfg> wlanCfgList = this.protocal1901Parser.getWlanCfgAll().getWlanList();
        if (wlanCfgList != null && wlanCfgList.size() > 0) {
            wifiSsid = wlanCfgList.get(0).getSsid();
            wifiPassword = wlanCfgList.get(0).getPasswd();
        }
    }
    public void hideLoading() {
        isShowLoading = false;
        // Dismisses only a dialog that is showing while the activity is alive.
        if (mLoadingDialog != null && mLoadingDialog.isShowing() && !isFinishing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void hidePop() {
        PopUtil.hideSavePop();
        CustomToast.ShowCustomToast(R.string.setip_failed);
        tbUseStaticip.setChecked(tbCheck);
        etStaticip.setEnabled(tbUseStaticip.isChecked());
    }

    /**
     * When shown, the IP row holds only the prefix and the edit field holds the last octet; when
     * hidden, the row holds the full ipaddr. An empty ipaddr shows "N/A" in both cases.
     */
    public void isStatic(boolean isStatic) {

        if (isStatic) {
            tbUseStaticip.setVisibility(View.VISIBLE);
            etStaticip.setVisibility(View.VISIBLE);
            tvIpaddrUse.setVisibility(View.VISIBLE);
            mEquipmentIp.setText(ipaddr.equals("") ? "N/A" : staticip );
            etStaticip.setText(ipaddr.equals("") ? "N/A" : subStaticip);
        } else {
            tbUseStaticip.setVisibility(View.GONE);
            etStaticip.setVisibility(View.GONE);
            tvIpaddrUse.setVisibility(View.GONE);
            mEquipmentIp.setText(ipaddr.equals("") ? "N/A" : ipaddr);
        }



    }
    @Override
    public void saveFailed(int returnCode) {
        LogUtil.i("------------",returnCode+"");
        if (!isFinishing()) {
            PopUtil.hideSavePop(false, R.string.mesh_trouble_network_success);
        }
    }

    @Override
    public void saveSuccess(Boolean isStatic) {
        if (isStatic) {
            subStaticip = tmpSubStaticip;
        }
        etStaticip.setText(subStaticip);
        tbCheck = isStatic;

        tbUseStaticip.setChecked(tbCheck);
        etStaticip.setEnabled(tbUseStaticip.isChecked());
        LogUtil.d("test","yyy"+tbUseStaticip.isChecked());
        LogUtil.d("test","yyy"+subStaticip);
        if (!isFinishing()) {
            if (isCloud) {

                Observable.timer(8000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        PopUtil.hideSavePop(true, R.string.normal_pop_save_success);
                        toNextActivity(MSConnectDevicesActivity.class);
                        finish();
                    }
                });
            } else {
                PopUtil.changPopContent(false, R.string.normal_pop_save_success);
                Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (!isFinishing()) {
                            PopUtil.reconncetPop(context, R.string.mesh_setting_wifi_reconnect);
                            TimerTask task = new TimerTask() {
                                @Override
                                public void run() {
                                    // Drops the current network unless getWifiInfo() reports the
                                    // string "NULL", then re-adds the stored SSID and password.
                                    if (!mWiFi.getWifiInfo().equals("NULL")) {
                                        mWiFi.disconnectWifi(mWiFi.getNetworkId());
                                        LogUtil.i("--------", "踢掉当前连接");
                                    }
                                    mWiFi.search();
                                    mWiFi.addNetWork(mWiFi.createWifiInfo(wifiSsid, wifiPassword, 3));
                                    // Starts the 3 s polling in delay() and requests a fresh host
                                    // list.
                                    delay();
                                    presenter.getHostList();
                                }
                            };
                            new Timer().schedule(task, 8000);
                        }
                    }
                });
            }
        }
    }


    public void showLoad() {
        isShowLoading = true;
        // Creates a new dialog on each call.
        mLoadingDialog = LoadingDialog.CreateLoadingDialog(context, getString(R.string.wifi_set_tip_loading_wait));
        if (!isFinishing() && mLoadingDialog != null && !mLoadingDialog.isShowing() && isShowLoading)
            mLoadingDialog.show();
    }

    /**
     * On opens the octet dialog. Off on a cloud link sends an enable-false request with DhcpStatic
     * set to ipaddr immediately; otherwise it asks for confirmation through
     * showSavedDialog(false).
     */
    public void tbSwitch(boolean isChecked) {
        if (isChecked) {
            showHandip();
        } else {
            if (isCloud) {

                if (!isFinishing()) {
                    mSaveWindow = PopUtil.showSavePop(context, R.string.normal_pop_saving);
                }
                Onhosts.StaticIpInfo build = Onhosts.StaticIpInfo.newBuilder().setIpaddr(ipaddr).setEthaddr(ethaddr).setDhcpStatic(ipaddr).setTimestamp(System.currentTimeMillis()).setEnable(false).build();
                presenter.setStaticip(build);
            } else {
                showSavedDialog(false);
            }
        }
    }

    @Override
    public void toNextActivity(Class cls) {
        startActivity(new Intent(this, cls));
    }


}
