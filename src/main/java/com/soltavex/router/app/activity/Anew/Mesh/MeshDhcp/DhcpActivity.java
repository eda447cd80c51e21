/*
 * Lets the user view and change the router's LAN IP and DHCP mask, either as a fixed auto pair or
 * as values typed into two fields. On create, the presenter fetches the WLAN config, which gives
 * the SSID and password kept in mName and mPass. It also fetches the DHCP config, which
 * showGetSuccess uses to pick auto or manual mode. Saving validates the pair, asks for
 * confirmation when the Wi-Fi check passes, and sends it through setDhcp; on success it may point
 * the local socket at the new address and reconnect Wi-Fi. The fields isAuto, currentIp and
 * currentMask carry the chosen mode and values between these steps.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshDhcp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.app.util.DetectedDataValidation;
import com.soltavex.router.app.util.DialogUtils;
import com.soltavex.router.app.util.ErrorHandle;
import com.soltavex.router.app.util.LogUtil;
import com.soltavex.router.app.util.WiFiUtil;
import com.soltavex.router.app.view.CleanableEditText;
import com.soltavex.router.app.view.CustomToast;
import com.soltavex.router.network.net.Utils;
import com.soltavex.router.network.net.data.protocal.body.Protocal1901Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal2306Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Advance;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Wlan;
import com.soltavex.router.network.net.socket.SocketManagerLocal;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class DhcpActivity extends BaseActivity<DhcpContract.dhcpPresenter> implements DhcpContract.dhcpView {
    /**
     * Values for isAuto: true means the fixed default address pair, false means the values typed
     * into the manual fields.
     */
    private static final boolean AUTO = true;
    private static final boolean MANUAL = false;
    @BindView(R.id.dhcp_conflict_ip)
    TextView dhcpConflictIp;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.mesh_dhcp_auto_icon)
    RadioButton meshDhcpAutoIcon;
    @BindView(R.id.auto_layout)
    RelativeLayout autoLayout;
    @BindView(R.id.dhcp_manual_icon)
    RadioButton dhcpManualIcon;
    @BindView(R.id.manual_layout)
    RelativeLayout manualLayout;
    @BindView(R.id.et_manual_ip)
    CleanableEditText etManualIp;
    @BindView(R.id.et_manual_mask)
    CleanableEditText etManualMask;
    @BindView(R.id.dhcp_child_manual)
    LinearLayout dhcpChildManual;
    /**
     * Rows for DhcpAdapter; each map holds "ip" and "mask" entries, read with toString in getView.
     */
    private ArrayList<HashMap<String, Object>> listItem;
    private DhcpActivity.DhcpAdapter mAdapter;
    private ListView mListView;
    /**
     * True in auto mode; set by changeItem and showGetSuccess, read by the save handler and
     * isBtnEnable.
     */
    private boolean isAuto;
    /**
     * Last address loaded from the router or chosen for saving; the save handler overwrites it
     * before validation.
     */
    private String currentIp = "";
    private String currentMask = "";
    private boolean isContans;
    /**
     * Config last sent by setDhcp; showSetSuccess reads its LAN IP, so it must be set before a
     * success callback arrives.
     */
    private Advance.DhcpCfg mDhcp;
    /**
     * Auto defaults, used by the save handler and showGetSuccess.
     */
    private final String mAutoIp = "192.168.39.1";
    private final String mSubnet = "255.255.255.0";
    /**
     * SSID and password of the first WLAN from getSuccess; they stay empty if the router reports
     * no WLAN.
     */
    private String mName = "";
    private String mPass = "";
    private int circle;
    /**
     * Saving popup from PopUtil, kept so onDestroy can dismiss it.
     */
    private PopupWindow mSaveWindow;
    /**
     * Result of isWifiConnected at save time. It picks the confirm-dialog path in onClick and the
     * success path in showSetSuccess. Starts true.
     */
    private boolean flag = true;
    /**
     * SSID captured in initView from the application; together with netId it is what delay
     * reconnects to after a save.
     */
    private String mWiFiName = "";
    private DialogPlus mModity;
    private DialogPlus mBreak;
    private WiFiUtil mWiFi;
    private int netId;
    /**
     * Pending one-second timer from showSetSuccess, unsubscribed in onDestroy.
     */
    private Subscription subscribe;

    @Override
    public void setPresenter(DhcpContract.dhcpPresenter presenter) {
    }

    /**
     * Both radio buttons route here, and only the newly checked one acts. The unchecked callback
     * caused by changeItem's setChecked(false) is therefore ignored.
     */
    @OnCheckedChanged({R.id.mesh_dhcp_auto_icon, R.id.dhcp_manual_icon})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.changeItem(buttonView.getId());
        }

    }

    @Override
    protected void initViews() {
        this.presenter = new DhcpPresenter(this);
    }

    /**
     * Keeps the two radio buttons exclusive by clearing the other one, records the mode, then
     * refreshes the save button. Unknown ids return before isBtnEnable.
     */
    private void changeItem(int id) {
        switch (id) {
            case R.id.dhcp_manual_icon:
                this.meshDhcpAutoIcon.setChecked(false);
                isAuto = MANUAL;
                break;
            case R.id.mesh_dhcp_auto_icon:
                this.dhcpManualIcon.setChecked(false);
                isAuto = AUTO;
                break;
            default:
                return;
        }
        this.isBtnEnable();
    }

    @OnClick({R.id.btn_back, R.id.tv_save, R.id.manual_layout, R.id.auto_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                this.onBackPressed();
                break;
            case R.id.tv_save:
                this.circle = 0;
                // Auto mode saves the fixed default pair; manual mode saves the raw field text,
                // which is validated next.
                if (this.isAuto) {
                    this.currentIp = mAutoIp;
                    this.currentMask = mSubnet;
                } else {
                    this.currentIp = this.etManualIp.getText().toString();
                    this.currentMask = this.etManualMask.getText().toString();
                }

                // Validation stops at the first bad value with a toast, so nothing is sent and no
                // popup is shown.
                if (!DetectedDataValidation.VerifyIP(this.currentIp)) {
                    CustomToast.ShowCustomToast(R.string.ip_invalid);
                    return;
                }

                if (!DetectedDataValidation.VerifyMask(this.currentMask)) {
                    CustomToast.ShowCustomToast(R.string.mask_invalid);
                    return;
                }

                // When isWifiConnected reports true for the router's SSID, the user confirms first
                // in showModifyDialog. Otherwise the saving popup opens and the config is sent at
                // once.
                this.flag = WiFiUtil.isWifiConnected(this.context, this.mName);
                if (!this.flag) {
                    this.mSaveWindow = PopUtil.showSavePop(this.context, R.string.normal_pop_saving);
                    this.setDhcp();
                } else {
                    this.showModifyDialog();
                }
                break;
            case R.id.manual_layout:
                // Checking the radio fires onCheckedChanged, which sets the mode; this branch also
                // shows the manual fields. The guard skips the work when manual is already
                // selected.
                if (!this.dhcpManualIcon.isChecked()) {
                    this.dhcpManualIcon.setChecked(true);
                    this.dhcpChildManual.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.auto_layout:
                if (!this.meshDhcpAutoIcon.isChecked()) {
                    this.meshDhcpAutoIcon.setChecked(true);
                    // Hides the manual fields; their text is kept but ignored while isAuto is
                    // true.
                    this.dhcpChildManual.setVisibility(View.GONE);
                }
        }

    }

    @Override
    public void ErrorHandle(int errorCode) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must come before initView,
        // which uses the bound header views. The presenter, created in initViews, must already be
        // non-null here.
        this.setContentView(R.layout.mesh_activity_dhcpserver);
        ButterKnife.bind(this);
        this.initView();
        this.presenter.getWlanCfg();
        this.presenter.getDhcp();
        // The loading dialog is closed by showGetSuccess or showgetFailed.
        this.showLoadingDialog();
    }

    @Override
    public void getSuccess(Protocal1901Parser parser) {
        // Only the first WLAN entry is used; with none, mName and mPass keep their previous
        // values.
        if (parser.getWlanCfgAll().getWlanCount() > 0) {
            Wlan.WlanCfg wlanCfg = parser.getWlanCfgAll().getWlan(0);
            if (wlanCfg != null) {
                this.mName = wlanCfg.getSsid();
                this.mPass = wlanCfg.getPasswd();
            }
        }

    }

    @Override
    public void getFaild(int errorCode) {
    }

    private void initView() {
        this.btnBack.setVisibility(View.VISIBLE);
        this.tvSave.setVisibility(View.VISIBLE);
        this.headerTitle.setText(R.string.mesh_dhcpserver_title);
        // Captures the SSID and network id before any save can change the router address, so a
        // later reconnect targets this same network.
        this.mWiFiName = this.application.getmSsid();
        this.mWiFi = new WiFiUtil(this.context);
        this.netId = this.mWiFi.getNetworkId();
    }

    @Override
    public void showGetSuccess(Protocal2306Parser parser) {
        this.isContans = false;
        // Skips UI work if the activity is already finishing when the reply arrives.
        if (!this.isFinishing()) {
            this.hideLoadingDialog();
            Advance.DhcpCfg dhcpCfg = parser.getDhcpCfg();
            this.currentIp = dhcpCfg.getLanip();
            this.currentMask = dhcpCfg.getDhcpmask();
            if (!this.currentIp.equals(mAutoIp) || !this.currentMask.equals(mSubnet)) {
                this.isAuto = MANUAL;
                this.dhcpChildManual.setVisibility(View.VISIBLE);
                // setChecked triggers changeItem and setText triggers afterTextChanged, and both
                // call isBtnEnable again.
                this.dhcpManualIcon.setChecked(true);
                this.etManualIp.setText(this.currentIp);
                this.etManualMask.setText(this.currentMask);
            } else {
                this.meshDhcpAutoIcon.setChecked(true);
                this.dhcpConflictIp.setVisibility(View.GONE);
                this.isAuto = AUTO;
            }

            this.isBtnEnable();
        }
    }

    @Override
    public void showgetFailed() {
        this.hideLoadingDialog();
    }

    @Override
    public void toNextActivity(Class c) {
    }

    @Override
    public void showSetSuccess() {
        if (!this.isFinishing()) {
            // When the Wi-Fi check did not pass, the popup just closes with a success message.
            if (!this.flag) {
                PopUtil.hideSavePop(true, R.string.normal_pop_save_success);
            } else {
                // Otherwise the local socket is pointed at the new LAN IP from mDhcp. After one
                // second the reconnect popup opens and the phone rejoins the Wi-Fi captured in
                // initView.
                SocketManagerLocal.getInstance().setLocalHost(this.mDhcp.getLanip());
                PopUtil.changPopContent(false, R.string.normal_pop_save_success);
                this.subscribe = Observable.timer(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                    public void call(Long aLong) {
                        PopUtil.reconncetPop(DhcpActivity.this.context, R.string.mesh_setting_wifi_reconnect);
                        DhcpActivity.this.delay();
                    }
                });
            }

        }
    }

    private void delay() {
        // Reconnects asynchronously using the SSID and network id from initView; the result
        // arrives in mReconnectListener.
        this.mWiFi.reconnectWiFiAsync(this.mWiFiName, this.netId, this.mReconnectListener);
    }

    @Override
    public void showFailed(int errorCode) {
        if (!this.isFinishing()) {
            PopUtil.hideSavePop();
            int textId;
            // Timeouts and connect failures get the timeout tip; every other code gets the generic
            // failure text.
            if (errorCode != ErrorHandle.TIMEOUT && errorCode != ErrorHandle.CONNECT_FAILED) {
                textId = R.string.mesh_toast_fialed;
            } else {
                textId = R.string.connectdevices_tip_timeout;
            }

            CustomToast.ShowCustomToast(textId);
        }
    }

    private void isBtnEnable() {
        // Reads as isAuto || (ip nonempty && mask nonempty). Example: in manual mode with the IP
        // typed and the mask empty, the button is disabled. In auto mode it is enabled whatever
        // the fields hold.
        if (isAuto || !TextUtils.isEmpty(this.etManualIp.getText()) && !TextUtils.isEmpty(this.etManualMask.getText())) {
            this.tvSave.setTextColor(this.getResources().getColor(R.color.mesh_btn_save_color));
            this.tvSave.setEnabled(true);
        } else {
            this.tvSave.setTextColor(this.getResources().getColor(R.color.mesh_btn_save_disabled_color));
            this.tvSave.setEnabled(false);
        }

    }

    /**
     * Handles the reconnect outcome. Success waits 1.5 s before closing the popup with the
     * connected message. Failure closes the popup at once and after 0.5 s offers the Wi-Fi dialog
     * for the saved SSID. Both delayed steps are skipped if the activity is finishing.
     */
    private WiFiUtil.ReconnectListener mReconnectListener = new WiFiUtil.ReconnectListener() {
        public void success() {
            LogUtil.d(DhcpActivity.this.className, "重连成功");
            Observable.timer(1500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                public void call(Long aLong) {
                    if (!DhcpActivity.this.isFinishing()) {
                        PopUtil.hideSavePop(true, R.string.normal_pop_added_connected);
                    }
                }
            });
        }

        public void failure(int count) {
            LogUtil.d(DhcpActivity.this.className, "重连失败");
            PopUtil.hideSavePop();
            Observable.timer(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                public void call(Long aLong) {
                    if (!DhcpActivity.this.isFinishing()) {
                        DialogUtils.showWiFiDialog((Activity) DhcpActivity.this.context, null, false, DhcpActivity.this.mWiFiName, null);
                    }
                }
            });
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a saving popup still open when the activity is destroyed mid-save, and drops
        // a reconnect not yet started.
        if (this.mSaveWindow != null) {
            this.mSaveWindow.dismiss();
        }
        if (this.subscribe != null) {
            this.subscribe.unsubscribe();
        }

    }

    /**
     * A change in either manual field re-evaluates whether Save is enabled.
     */
    @OnTextChanged(value = {R.id.et_manual_ip, R.id.et_manual_mask}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        this.isBtnEnable();
    }


    /**
     * Stores the built config in mDhcp before sending, since showSetSuccess reads its LAN IP; the
     * timestamp is taken when the request is built.
     */
    private void setDhcp() {
        this.mDhcp = Advance.DhcpCfg.newBuilder().setLanip(this.currentIp).setDhcpmask(this.currentMask).setTimestamp(System.currentTimeMillis()).build();
        this.presenter.setDhcp(this.mDhcp);
    }

    /**
     * Builds the dialog once and reuses it; its name line shows the SSID from getSuccess. The
     * connect button opens the system Wi-Fi settings, and any click dismisses the dialog. The
     * dialog appears after a 1.2 s delay on the main thread.
     */
    private void showBreak() {
        if (this.mBreak == null) {
            View dialogContent = LayoutInflater.from(this.context).inflate(R.layout.ms_dialog_break_connect, null);
            TextView tvBreakContent = dialogContent.findViewById(R.id.tv_dialog_name);
            if (tvBreakContent != null) {
                tvBreakContent.setText(this.mName);
            }

            this.mBreak = DialogPlus.newDialog(this.context).setCancelable(true).setGravity(Gravity.CENTER).setContentHolder(new com.orhanobut.dialogplus.ViewHolder(dialogContent)).setContentBackgroundResource(R.drawable.ms_down_load_bg).setMargin(Utils.dip2px(this.context, 38.0F), 0, Utils.dip2px(this.context, 38.0F), 0).setOnClickListener(new OnClickListener() {
                public void onClick(DialogPlus dialog, View view) {
                    if (view.getId() == R.id.btn_dialog_connect) {
                        DhcpActivity.this.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                    }

                    dialog.dismiss();
                }
            }).create();
        }

        Observable.timer(1200L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            public void call(Long aLong) {
                DhcpActivity.this.mBreak.show();
            }
        });
    }

    /**
     * Confirmation used when the Wi-Fi check passes; built once, then reused. Confirm runs the
     * same saving popup and setDhcp steps as the direct path in onClick, while cancel only
     * dismisses.
     */
    private void showModifyDialog() {
        if (this.mModity == null) {
            View dialogContent = LayoutInflater.from(this.context).inflate(R.layout.ms_dialog_bottom_selecte, null);
            TextView tv = dialogContent.findViewById(R.id.dialog_title);
            tv.setText(R.string.mesh_dhcp_modify_dialog_content);
            tv = dialogContent.findViewById(R.id.tv_confirm);
            tv.setText(R.string.mesh_internet_setting_dialog_confirm);
            this.mModity = DialogPlus.newDialog(this.context).setContentHolder(new com.orhanobut.dialogplus.ViewHolder(dialogContent)).setOnClickListener(new OnClickListener() {
                public void onClick(DialogPlus dialog, View view) {
                    switch (view.getId()) {
                        case R.id.tv_cancel:
                            dialog.dismiss();
                            break;
                        case R.id.tv_confirm:
                            dialog.dismiss();
                            DhcpActivity.this.mSaveWindow = PopUtil.showSavePop(DhcpActivity.this.context, R.string.normal_pop_saving);
                            DhcpActivity.this.setDhcp();
                    }

                }
            }).create();
        }

        this.mModity.show();
    }

    /**
     * Lists address pairs from listItem. A row's radio is checked only when both its IP and mask
     * equal currentIp and currentMask. getItem returns the position itself, not the row map.
     */
    private class DhcpAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        public DhcpAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }

        public int getCount() {
            return DhcpActivity.this.listItem.size();
        }

        public Object getItem(int i) {
            return i;
        }

        public long getItemId(int i) {
            return i;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            DhcpActivity.ViewHolder holder = null;
            // Inflates a row once and caches its views in the tag; recycled rows reuse that
            // holder.
            if (convertView == null) {
                holder = new DhcpActivity.ViewHolder();
                convertView = this.mInflater.inflate(R.layout.mesh_item_dhcpserver_net, null);
                holder.ipText = convertView.findViewById(R.id.mesh_item_dhcp_ip);
                holder.maskText = convertView.findViewById(R.id.mesh_item_dhcp_mask);
                holder.radio = convertView.findViewById(R.id.mesh_radio_btn_collect_net);
                convertView.setTag(holder);
            } else {
                holder = (DhcpActivity.ViewHolder) convertView.getTag();
            }

            String ip = DhcpActivity.this.listItem.get(position).get("ip").toString();
            String mask = DhcpActivity.this.listItem.get(position).get("mask").toString();
            holder.ipText.setText(ip);
            holder.maskText.setText(mask);
            holder.radio.setChecked(DhcpActivity.this.currentIp.equals(ip) && DhcpActivity.this.currentMask.equals(mask));
            return convertView;
        }
    }

    /**
     * Per-row view cache stored as the convertView tag.
     */
    public final class ViewHolder {
        public TextView ipText;
        public TextView maskText;
        public RadioButton radio;

        public ViewHolder() {
        }
    }
}
