/*
 * Edits a mesh router's Wi-Fi name and password and saves them, then reconnects the phone to the
 * renamed network. At startup the presenter fetches the current config; getSuccess fills the
 * fields, and the Save button stays enabled only while the inputs pass isBtnEnable. Saving reads
 * the fields into ssid, separateSsid and password, and submitData sends them back through the
 * presenter. On a cloud direct link saveSuccess only reports success. Otherwise it waits and calls
 * connectAsync, which rejoins the network, and mReconnectListener shows either a success popup or
 * the dialog for connecting by hand.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshWiFi;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.app.util.DialogUtils;
import com.soltavex.router.app.util.LogUtil;
import com.soltavex.router.app.util.Utils;
import com.soltavex.router.app.util.WiFiUtil;
import com.soltavex.router.app.view.CleanableEditText;
import com.soltavex.router.app.view.DisplayPasswordEditText;
import com.soltavex.router.network.net.NetWorkUtils;
import com.soltavex.router.network.net.data.protocal.body.Protocal1901Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Wlan;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class WiFiSettingActivity extends BaseActivity<WiFiSettingContract.wifiSettingPresenter> implements CompoundButton.OnCheckedChangeListener,
        View.OnClickListener, WiFiSettingContract.wifiSettingView {
    @BindView(R.id.mesh_setting_wifi_ssid)
    CleanableEditText mWifiSsid;
    @BindView(R.id.mesh_setting_wifi_ssid5)
    CleanableEditText mWifiSsid5;
    @BindView(R.id.mesh_setting_wifi_pwd)
    DisplayPasswordEditText mWifiPwd;
    @BindView(R.id.mesh_setting_wifi_share)
    Button mWiFiShare;
    @BindView(R.id.use_separate_switch)
    ToggleButton useSeparate;
    @BindView(R.id.rl_use_separate)
    RelativeLayout rluseSeparate;
    @BindView(R.id.tv_wifi_name)
    TextView wifiName; //wifi名称
    @BindView(R.id.rl_5g_wifiname)
    RelativeLayout rl5GWifiname;//5g网络名称
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.btn_add)
    ImageButton btnAdd;
    @BindView(R.id.tv_save)
    TextView tvSave;

    private Wlan.WlanCfgAll wlanCfgAll;
    private List<Wlan.WlanCfg> wlanCfgList;
    private Wlan.WlanCfg wlanCfg2, wlanCfg5;
    private DialogPlus mDialog;
    private PopupWindow window;
    private View mContent;
    private PopupWindow mSaveWindow;
    private Subscription subscribe;
    /**
     * Counts the 3 second ticks in delay(). Checks run while it is 0 to 8, so the phone is polled
     * 9 times, at 3 s through 27 s, and the tick at 30 s gives up.
     */
    private int circle = 0;
    private DialogPlus mBreak;
    private boolean isSeparate = false; // 是否双频分离
    /**
     * Holds the values read when Save is tapped, or the values loaded by getSuccess. submitData,
     * connectAsync and the reconnect dialogs read these fields and not the live text boxes.
     */
    String ssid = "", separateSsid = "", password = "";
    /**
     * Taken when Save is tapped and read again in saveSuccess, so the success path follows the
     * link type that was in use when the save was sent.
     */
    private boolean isCloud;
    /**
     * Holds the last fetched config. It is set even if the activity is finishing, so submitData
     * can reuse the band values the router reported.
     */
    private Protocal1901Parser protocal1901Parser;
    private WiFiSettingContract.wifiSettingPresenter mPresenter;

    @Override
    protected void initViews() {
        // initView dereferences mPresenter, so this assignment has to run before onCreate reaches
        // initView.
        mPresenter = new WiFiSettingPresenter(this);
    }

    @Override
    public void setPresenter(WiFiSettingContract.wifiSettingPresenter presenter) {
    }

    /**
     * Waits 5.5 s, then scans, adds a WPA profile for the saved ssid and password, and reconnects;
     * the result goes to mReconnectListener. The SSID is stored in application first because the
     * failure dialog reads it from there.
     */
    private void connectAsync() {
        Observable.timer(5500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong->{
            mWiFi.startScan();
            mWiFi.addNetWork(mWiFi.createWifiInfo(ssid, password, WiFiUtil.TYPE_WPA));
            application.setmSsid(ssid);
            mWiFi.reconnectWiFiAsync(ssid, password, mReconnectListener);
        });
    }

    /**
     * Polls every 3 s for a connection to ssid. It closes the saving popup with success as soon as
     * the phone is on ssid, and after the ninth failed check it closes the popup and shows the
     * break dialog 500 ms later.
     */
    private void delay() {
        circle = 0;
        subscribe = Observable.interval(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (circle <= 8) {
                            if (WiFiUtil.isWifiConnected(context, ssid)) {
                                PopUtil.hideSavePop(true, R.string.mesh_trouble_network_success);
                                // circle is still incremented after this unsubscribe, but no
                                // further ticks arrive, so that has no effect.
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

    /**
     * Created in initView. connectAsync needs it to be non-null.
     */
    private WiFiUtil mWiFi;

    /**
     * SSID input is passed through Utils.editTextFilter with a limit of 32.
     */
    private InputFilter ssidFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            return Utils.editTextFilter(32, source, start, end, dest);
        }
    };
    private InputFilter passwordFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Returning "" drops the whole inserted chunk when Utils.isChinese matches it; other
            // input goes through editTextFilter with a limit of 63.
            if (Utils.isChinese(source.toString())) {
                return "";
            }
            return Utils.editTextFilter(63, source, start, end, dest);
        }
    };

    /**
     * Gets the result of reconnectWiFiAsync started in connectAsync. Every branch closes the
     * saving popup through PopUtil.
     */
    private WiFiUtil.ReconnectListener mReconnectListener = new WiFiUtil.ReconnectListener() {
        @Override
        public void success() {
            // The popup waits 1.5 s after a successful reconnect before it closes and reports the
            // network as connected.
            Observable.timer(1500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                PopUtil.hideSavePop(true, R.string.normal_pop_added_connected);
            });
        }

        @Override
        public void failure(int errorCode) {
            // Error code -1 still counts as a saved config. After 500 ms a Wi-Fi dialog shows the
            // stored SSID and the password so the user can join by hand.
            if (-1 == errorCode) {
                PopUtil.hideSavePop(true, R.string.normal_pop_save_success);
                Observable.timer(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(l -> {
                            DialogUtils.showWiFiDialog((Activity) context, null, true, application.getmSsid(), password);
                        });
            } else {
                // Any other error code closes the popup without the success flag and shows the
                // break dialog 500 ms later.
                PopUtil.hideSavePop();
                Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        showBreakDialog();
                    }
                });
            }
        }
    };


    private void doShareQQ(Context context) {
    }

    /**
     * Slides the share panel down 500 px over 300 ms. After the same 300 ms it dismisses the
     * popup, but only if the activity is still alive and the popup is still showing.
     */
    private void hideShare() {
        if (mContent != null) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(mContent, "translationY", 0, 500);
            animator.setDuration(300);
            animator.start();
        }
        Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            if (!WiFiSettingActivity.this.isFinishing()) {
                if (window != null && window.isShowing()) {
                    try {
                        window.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Hides the keyboard from whichever view has focus. If nothing has focus, it does nothing.
     */
    private void hideSofe() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The checked listener is attached before the fetch starts, so the setChecked call in
     * getSuccess also runs onCheckedChanged.
     */
    private void initView() {
        headerTitle.setText(R.string.mesh_setting_wifi_title);
        btnBack.setVisibility(View.VISIBLE);
        btnAdd.setVisibility(View.GONE);
        btnBack.setOnClickListener(this);
        mWiFiShare.setOnClickListener(this);
        useSeparate.setOnCheckedChangeListener(this);
        // The fetch runs asynchronously. Either getSuccess or getFaild closes the loading dialog
        // shown next.
        mPresenter.getWlanCfg();
        showLoadingDialog();
        mWifiPwd.setTypeface(Typeface.DEFAULT);
        mWifiSsid.setFilters(new InputFilter[]{ssidFilter});
        mWifiSsid5.setFilters(new InputFilter[]{ssidFilter});
        mWifiPwd.setFilters(new InputFilter[]{passwordFilter});
        mWiFi = new WiFiUtil(this);
    }

    /**
     * Each change to the three text fields re-evaluates the Save button.
     */
    @OnTextChanged(value = {R.id.mesh_setting_wifi_pwd, R.id.mesh_setting_wifi_ssid5, R.id.mesh_setting_wifi_ssid},
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        isBtnEnable();
    }

    /**
     * Enables Save only when the 2.4G SSID is not empty and the password passes the length rule.
     * When split bands are on, the 5G SSID must also be non-empty.
     */
    private void isBtnEnable() {
        boolean enable = false; // 默认不可保存
        String ssid = mWifiSsid.getText().toString();
        String pwd = mWifiPwd.getText().toString();
        boolean ssidEmpty24 = TextUtils.isEmpty(ssid);
        // Despite its name, this is true when the password is empty (an open network) or at least
        // 8 bytes long. For example, "abc" is 3 bytes and disables Save, while "abcdefgh" is 8
        // bytes and passes.
        boolean pwdEmpty24 = TextUtils.isEmpty(pwd) || pwd.getBytes().length >= 8;
        boolean ssidEmpty5 = false;
        if (!ssidEmpty24 && pwdEmpty24) {
            enable = true;
        }

        // isSeparate mirrors the toggle and is set in onCheckedChanged before this method runs
        // again.
        if (isSeparate) { // 使用双频分离
            String ssid5 = mWifiSsid5.getText().toString();//获取5GSSID
            ssidEmpty5 = TextUtils.isEmpty(ssid5);
            if (!ssidEmpty5 && enable) {
                mWiFiShare.setEnabled(true);
            } else {
                mWiFiShare.setEnabled(false);
            }
        } else {
            if (enable) {
                mWiFiShare.setEnabled(true);
            } else {
                mWiFiShare.setEnabled(false);
            }
        }
    }

    /**
     * The dialog is built once. Its name label keeps the SSID typed at that first build, so later
     * shows reuse that text.
     */
    private void showBreakDialog() {
        if (null == mBreak) {
            View view = LayoutInflater.from(context).inflate(R.layout.ms_dialog_break_connect, null);
            TextView textView = view.findViewById(R.id.tv_dialog_name);
            String newWifiName = mWifiSsid.getText().toString();
            if (textView != null) {
                textView.setText(newWifiName);
            }
            mBreak = DialogPlus.newDialog(context)
                    .setCancelable(true)
                    .setGravity(android.view.Gravity.CENTER)
                    .setContentHolder(new ViewHolder(view))
                    .setContentBackgroundResource(R.drawable.ms_down_load_bg)
                    .setMargin(Utils.dip2px(context, 38), 0, Utils.dip2px(context, 38), 0)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            // Tapping the connect button opens the system Wi-Fi settings so the
                            // user can join the renamed network by hand.
                            if (view.getId() == R.id.btn_dialog_connect) {
                                startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
                                dialog.dismiss();
                            }
                        }
                    })
                    .create();
        }
        mBreak.show();
    }

    /**
     * Confirm dialog for a local save, built once. Confirm closes it, waits 500 ms, shows the
     * saving popup and submits; cancel only closes it.
     */
    private void showSavedDialog() {
        if (mDialog == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.ms_dialog_bottom_selecte, null);
            ((TextView) view.findViewById(R.id.dialog_title)).setText(R.string.mesh_setting_wifi_dialog_content);
            ((TextView) view.findViewById(R.id.tv_confirm)).setText(R.string.mesh_internet_setting_dialog_confirm);
            mDialog = DialogPlus.newDialog(context)
                    .setContentHolder(new ViewHolder(view))
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {
                                case R.id.tv_confirm:
                                    dialog.dismiss();
                                    Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                                        @Override
                                        public void call(Long aLong) {
                                            // Only the popup is skipped when the activity is
                                            // finishing. submitData still runs.
                                            if (!isFinishing()) {
                                                mSaveWindow = PopUtil.showSavePop(context, R.string.normal_pop_saving);
                                            }
                                            submitData();
                                        }
                                    });
                                    break;
                                case R.id.tv_cancel:
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    })
                    .create();
        }
        mDialog.show();
    }


    /**
     * A new share popup is built only when none is showing. Its content slides up from 500 px over
     * 500 ms, and its buttons are routed to onClick.
     */
    private void showShare() {
        if (window == null || !window.isShowing()) {
            View view = LayoutInflater.from(context).inflate(R.layout.ms_pop_share_layout, null);
            View emptyView = view.findViewById(R.id.empty_view);
            mContent = view.findViewById(R.id.content_layout);
            View qqLayout = view.findViewById(R.id.qq_layout);
            View wechatLayout = view.findViewById(R.id.wechat_layout);
            View sinaLayout = view.findViewById(R.id.sina_layout);
            View twiterLayout = view.findViewById(R.id.twiter_layout);
            View faceLayout = view.findViewById(R.id.face_layout);
            TextView tvCancel = view.findViewById(R.id.tv_cancel);
            emptyView.setOnClickListener(this);
            qqLayout.setOnClickListener(this);
            wechatLayout.setOnClickListener(this);
            sinaLayout.setOnClickListener(this);
            faceLayout.setOnClickListener(this);
            twiterLayout.setOnClickListener(this);
            tvCancel.setOnClickListener(this);
            ObjectAnimator animator = ObjectAnimator.ofFloat(mContent, "translationY", 500, 0);
            animator.setDuration(500);
            animator.start();
            window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new BitmapDrawable());
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.showAtLocation(getWindow().getDecorView(), android.view.Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Builds a two-entry config with the 2.4G entry first, gives both entries the shared password,
     * and sends it through the presenter.
     */
    private void submitData() {
        // Bands come from entries 0 and 1 of the fetched config when it has them, and default to 2G
        // and 5G otherwise.
        wlanCfg2 = Wlan.WlanCfg.newBuilder()
                .setSsid(ssid)
                .setPasswd(password)
                .setBand(protocal1901Parser != null ? protocal1901Parser.getWlanCfgAll().getWlan(0).getBand() : Wlan.MESH_WIFI_TYPE.MESH_WIFI_2G)
                .build();
        // When the split toggle is off, the 5G entry reuses the 2.4G SSID. For example, ssid
        // "Home" with the toggle off sends "Home" on both bands.
        wlanCfg5 = Wlan.WlanCfg.newBuilder()
                .setSsid(useSeparate.isChecked() ? separateSsid : ssid)
                .setPasswd(password)
                .setBand(protocal1901Parser != null && protocal1901Parser.getWlanCfgAll().getWlanCount() > 1 ? protocal1901Parser.getWlanCfgAll().getWlan(1).getBand() : Wlan.MESH_WIFI_TYPE.MESH_WIFI_5G)
                .build();
        wlanCfgList = new ArrayList<>();
        wlanCfgList.add(wlanCfg2);
        wlanCfgList.add(wlanCfg5);
        // The blend flag is set to the toggle state, matching how getSuccess turns the stored flag
        // into the toggle. The timestamp is the current wall-clock time in milliseconds.
        wlanCfgAll = Wlan.WlanCfgAll.newBuilder()
                .addAllWlan(wlanCfgList)
                .setFromApp(true)
                .setDoubleBandBlend(useSeparate.isChecked())
                .setTimestamp(System.currentTimeMillis())
                .build();
        mPresenter.setWlanCfg(wlanCfgAll);
    }

    @Override
    public void onBackPressed() {
        hideSofe();
        super.onBackPressed();
    }

    /**
     * Turning split bands on shows the 5G row and relabels the first field as the 2.4G name. The
     * 5G field is then refilled from separateSsid, which replaces any unsaved 5G edits.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.use_separate_switch:
                rl5GWifiname.setVisibility(b ? View.VISIBLE : View.GONE);
                mWifiSsid5.setText(TextUtils.isEmpty(separateSsid) ? "" : separateSsid);
                wifiName.setText(b ? R.string.mesh_setting_wifi_name24 : R.string.mesh_setting_wifi_name);
                // isSeparate has to be updated before isBtnEnable so the 5G field is included in
                // the check.
                isSeparate = b;
                isBtnEnable();
                break;
            default:
                break;
        }
    }

    /**
     * Handles the header back button, the Save button and the share popup's buttons.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.mesh_setting_wifi_share:
                hideSofe();
                // Takes a snapshot of the three fields here. Later edits do not change the save
                // that is in progress.
                ssid = mWifiSsid.getText().toString();
                separateSsid = mWifiSsid5.getText().toString();
                password = mWifiPwd.getText().toString();
                isCloud = NetWorkUtils.getInstence().isCloudDirectLink();
                // On a cloud direct link the save is sent at once without confirmation. Otherwise
                // the user confirms first, because the phone loses the current network.
                if (isCloud) {
                    PopUtil.showSavePop(context, R.string.normal_pop_saving);
                    submitData();
                } else {
                    showSavedDialog();
                }
                break;
            case R.id.qq_layout:
                doShareQQ(context);
                break;
            case R.id.tv_cancel:
            case R.id.empty_view:
                hideShare();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mesh_activity_setting_wifi);
        ButterKnife.bind(this);
        // ButterKnife has to bind the views before initView uses them.
        initView();
    }

    @Override
    public void ErrorHandle(int errorCode) {
    }

    @Override
    public void toNextActivity(Class cls) {

    }

    /**
     * Fills the form from the router's config. Nothing is filled when the list is empty.
     */
    @Override
    public void getSuccess(Protocal1901Parser protocal1901Parser) {
        // Stored before the finishing check so submitData can still read band values from the
        // config.
        this.protocal1901Parser = protocal1901Parser;
        if (isFinishing()) {
            return;
        }
        hideLoadingDialog();
        List<Wlan.WlanCfg> wlanList = this.protocal1901Parser.getWlanCfgAll().getWlanList();
        if (wlanList != null && wlanList.size() > 0) {
            // Entry 0 is treated as 2.4G and supplies the shared password. Entry 1 supplies the 5G
            // SSID, or entry 0 when it is the only one.
            Wlan.WlanCfg wlanCfg1 = wlanList.get(0);
            Wlan.WlanCfg wlanCfg2 = wlanList.get(wlanList.size() > 1 ? 1 : 0);
            ssid = wlanCfg1.getSsid();
            separateSsid = wlanCfg2.getSsid();
            password = wlanCfg1.getPasswd();
            mWifiSsid.setText(TextUtils.isEmpty(ssid) ? "" : ssid);
            mWifiPwd.setText(TextUtils.isEmpty(password) ? "" : password);
            // The split toggle appears only when the router reports the blend field at all.
            // Without that field it stays hidden and isSeparate stays false.
            if (protocal1901Parser.getWlanCfgAll().hasDoubleBandBlend()) { //有双频
                application.setHasDual(true);
                rluseSeparate.setVisibility(View.VISIBLE);
                // The stored blend flag becomes the toggle state, and application records the
                // inverse of that flag through setIsCloseDual.
                useSeparate.setChecked(protocal1901Parser.getWlanCfgAll().getDoubleBandBlend());//是否打开开关
                application.setIsCloseDual(!protocal1901Parser.getWlanCfgAll().getDoubleBandBlend());
                mWifiSsid5.setText(TextUtils.isEmpty(wlanCfg2.getSsid()) ? "" : wlanCfg2.getSsid());
            } else {
                application.setHasDual(false);
                rluseSeparate.setVisibility(View.GONE);
            }
        }

    }

    /**
     * On failure only the loading dialog closes, and the fields stay empty.
     */
    @Override
    public void getFaild(int errorCode) {
        hideLoadingDialog();

    }

    /**
     * On a cloud direct link the popup only reports success. On a local link the app waits before
     * reconnecting: on Android Q and later it waits 10 s and then connectAsync adds 5.5 s, so the
     * scan starts at about 15.5 s.
     */
    @Override
    public void saveSuccess() {
        if (isFinishing()) {
            return;
        }
        if (isCloud) {
            PopUtil.hideSavePop(true, R.string.normal_pop_save_success);
        } else {
            // Before Q the wait is 1 s. After that the popup text changes, 1 s later the reconnect
            // popup appears, and connectAsync adds 5.5 s, so the scan starts at about 7.5 s.
            int sleepTime = 1000;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                sleepTime = 10000;
            }
            Observable.timer(sleepTime, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                if (isFinishing()) {
                    return;
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    PopUtil.changPopContent(false, R.string.normal_pop_save_success);
                    Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong1 -> {
                        PopUtil.reconncetPop(context, R.string.mesh_setting_wifi_reconnect);
                        connectAsync();
                    });
                } else {
                    connectAsync();
                }
            });
        }
    }

    /**
     * Logs the error code, then closes the saving popup without the success flag unless the
     * activity is finishing.
     */
    @Override
    public void saveFailed(int errorCode) {
        LogUtil.i("------------", "" + errorCode);
        if (isFinishing()) return;
        PopUtil.hideSavePop(false, R.string.mesh_trouble_network_success);
    }
}
