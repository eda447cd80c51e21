/*
 * Runs the mesh setup step where the user sets one Wi-Fi name and password for the router, sends
 * it, reconnects the phone and then moves on. On start the presenter is asked for the suite flag
 * and the router's current Wi-Fi list; showInfo fills the fields and keeps that list in mWlans.
 * The finish button calls setGuideDone, and only on success does submitData send a config to the
 * presenter. After showCreateOk, the phone rejoins the new network through mReconnectListener. On
 * success it opens the next screen; on failure a 2 s loop (delayCheck → getBaseInfo →
 * getMeshId/getErroId) repeats until the router's mesh id matches the one passed in, while
 * isContinueSend stays true.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshGuide.GuideWiFi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.wifi.WifiConfiguration;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.HowToAdd.AddOtherNovaActivity;
import com.soltavex.router.app.activity.Anew.Mesh.HowToAdd.PlugInNovaActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.app.util.DialogUtils;
import com.soltavex.router.app.util.LogUtil;
import com.soltavex.router.app.util.Utils;
import com.soltavex.router.app.util.WiFiUtil;
import com.soltavex.router.app.view.CleanableEditText;
import com.soltavex.router.app.view.CustomToast;
import com.soltavex.router.app.view.DisplayPasswordEditText;
import com.soltavex.router.app.view.MeshEditTextWatcher;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Wlan;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * The presenter is assigned directly in initViews, so the empty setPresenter callback is never
 * needed to supply it.
 */
public class GuideWiFiActivity extends BaseActivity<GuideWiFiContract.guideWiFiPresenter> implements View.OnClickListener,
        GuideWiFiContract.guideWiFiView {
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.mesh_guide_wifi_ssid)
    CleanableEditText mWifiSsid;
    @BindView(R.id.mesh_guide_wifi_pwd)
    DisplayPasswordEditText mWifiPaw;
    @BindView(R.id.setting_guide_finish_btn)
    Button mCompleteButton;
    @BindView(R.id.setting_guide_next_btn)
    Button mNextBtn;

    /**
     * Filled first from the router's current settings in showInfo, then overwritten with the typed
     * values in submitData; the reconnect code and onResume use these to rejoin and check the
     * network.
     */
    String wifiSsid = "";
    String wifiPassword = "";
    /**
     * Set true once a reconnect attempt has ended, whether by success or failure; onResume
     * restarts mesh id polling only when this is true.
     */
    private boolean isConnect = false;
    private boolean isSuite = false;//是否套装
    private boolean isShow = false;
    private boolean isNotChange = false;//未改变
    /**
     * Gates every rescheduling of delayCheck; cleared in onPause and when the user opens system
     * Wi-Fi settings, set again in onResume.
     */
    private boolean isContinueSend = true;
    /**
     * Set from the "MESH_ID" intent extra; getMeshId compares the router's answer to it to decide
     * whether the phone is back on the same router.
     */
    private String currMeshid = "";//当前meshid
    private String realMeshid = "";

    private WiFiUtil mWiFi;

    private List<Wlan.WlanCfg> wlanCfgList;
    private Wlan.WlanCfg wlanCfg2;
    private Wlan.WlanCfg wlanCfg5;
    private Wlan.WlanCfgAll wlanCfgAll;
    /**
     * From the "hand" intent extra; only when true may the back key leave this screen.
     */
    private boolean hand;
    private int circle;
    private DialogPlus mBreak;
    /**
     * Router's Wi-Fi configs as last received; submitData reads entries 0 and 1, so at least two
     * are needed once this is non-null.
     */
    private List<Wlan.WlanCfg> mWlans;

    /**
     * Passes 32 as the limit to Utils.editTextFilter, and its result replaces the text being
     * inserted.
     */
    InputFilter ssidFilter = new InputFilter() {
        public CharSequence filter(CharSequence source,
                                   int start, int end, Spanned dest, int dstart,
                                   int dend) {
            CharSequence returnChar = Utils.editTextFilter(32, source, start,
                    end, dest);
            return returnChar;
        }
    };

    InputFilter passwordFilter = new InputFilter() {
        public CharSequence filter(CharSequence source,
                                   int start, int end, Spanned dest, int dstart,
                                   int dend) {
            // Drops the whole insertion (returns "") when Utils.isChinese accepts it; any other
            // input goes through Utils.editTextFilter with a limit of 63.
            if (Utils.isChinese(source.toString())){
                return "";
            }
            CharSequence returnChar = Utils.editTextFilter(63, source, start,
                    end, dest);
            return returnChar;
        }
    };

    /**
     * Latest pending delayCheck subscriber; a new check, or onPause, cancels it first, so an older
     * 2 s timer cannot fire a second getBaseInfo.
     */
    private Subscriber mSubscriber;
    /**
     * Shared by the create-ok timer and the reconnect callbacks; each assignment replaces the
     * previous handle, and onDestroy cancels only the one held last.
     */
    private Subscription subscribe;
    private Subscription suiteSubscription;
    /**
     * Receives the outcome of reconnectWiFiAsync started in showCreateOk; both paths set isConnect
     * so onResume resumes polling.
     */
    private WiFiUtil.ReconnectListener mReconnectListener = new WiFiUtil.ReconnectListener() {
        @Override
        public void failure(int errorCode) {
            LogUtil.i(className, "自动重连wifi失败(┬＿┬)");
            isConnect = true;
            PopUtil.hideSavePop();
            subscribe = Observable.timer(200, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            // An error code of -1 shows the manual Wi-Fi dialog with the new name
                            // and password; any other code starts mesh id polling and shows the
                            // disconnected dialog.
                            if (-1 == errorCode) {
                                DialogUtils.showWiFiDialog((Activity) context, null, true, wifiSsid, wifiPassword);
                            } else {
                                if (isContinueSend) {
                                    delayCheck();
                                }
                                showBreakDialog();
                            }

                        }
                    });
        }

        @Override
        public void success() {
            // Waits 500 ms before hiding the pop with the success text and moving to the next
            // screen.
            subscribe = Observable.timer(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        isConnect = true;
                        PopUtil.hideSavePop(true, R.string.mesh_trouble_network_success);
                        delay();
                    });

        }
    };

    @Override
    protected void initViews() {
        presenter = new GuideWiFiPresenter(this);
    }

    @Override
    public void setPresenter(GuideWiFiContract.guideWiFiPresenter presenter) {

    }


    /**
     * Skips everything if the activity is finishing; otherwise marks guide_done = 1 on the basic
     * info when it exists. It then opens AddOtherNovaActivity when isSuite is true and
     * PlugInNovaActivity otherwise.
     */
    private void delay() {
        if (!isFinishing()) {
            if (application.getBasicInfo() != null) {
                application.getBasicInfo().guide_done = 1;
            }
            toNextActivity(isSuite ? AddOtherNovaActivity.class : PlugInNovaActivity.class);
        }
    }

    /**
     * One-shot 2 s timer that calls getBaseInfo; the answer comes back as getMeshId or getErroId,
     * which call this again while isContinueSend holds, giving a loop with one request every 2 s
     * or so.
     */
    private void delayCheck() {
        Observable.timer(2000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Cancels the previous check before this one becomes current, so the loop
                        // never runs two timers at once.
                        if (mSubscriber != null && !mSubscriber.isUnsubscribed()) {
                            mSubscriber.unsubscribe();
                        }
                        mSubscriber = this;
                    }


                    @Override
                    public void onNext(Long aLong) {
                        LogUtil.i("------------获取meshid", "start");
                        presenter.getBaseInfo();
                    }
                });

    }

    /**
     * 延迟查询WiFi是否连接
     */
    private void delayRequest() {
        LogUtil.i("--------", "开始查询wifi是否连接");
        circle = 0;
        subscribe = Observable.interval(0, 3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (circle < 8) {
                            boolean wifiConnected = WiFiUtil.isWifiConnected(context, wifiSsid);
                            if (wifiConnected) {
                                isConnect = true;
                                PopUtil.hideSavePop(true, R.string.mesh_trouble_network_success);
                                delay();
                                subscribe.unsubscribe();
                            }
                        } else {
                            isConnect = true;
                            PopUtil.hideSavePop();
                            subscribe.unsubscribe();
                            Observable.timer(200, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Action1<Long>() {
                                        @Override
                                        public void call(Long aLong) {
                                            if (isContinueSend) {
                                                delayCheck();
                                            }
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
     * Called from onCreate after view binding, so every bound field is set before it is used here.
     */
    private void initValues() {
        headerTitle.setText(R.string.mesh_setting_wifi_title);
        btnBack.setVisibility(View.GONE);
        tvSave.setVisibility(View.GONE);
        mCompleteButton.setOnClickListener(this);
        currMeshid = getIntent().getStringExtra("MESH_ID");
        hand = getIntent().getBooleanExtra("hand", false);
        mWiFi = new WiFiUtil(this);
        mWifiSsid.setFilters(new InputFilter[]{ssidFilter});
        // Both watchers call isBtnEnable on each edit; text set by showInfo also passes through
        // them and can enable the button.
        mWifiSsid.addTextChangedListener(new MeshEditTextWatcher(mWifiSsid, 16, 20, new MeshEditTextWatcher.Callback() {
            @Override
            public void isLogin() {
                isBtnEnable();
            }
        }));
        mWifiPaw.setTypeface(Typeface.DEFAULT);
        mWifiPaw.setFilters(new InputFilter[]{passwordFilter});
        mWifiPaw.addTextChangedListener(new MeshEditTextWatcher(mWifiPaw, 16, 20, new MeshEditTextWatcher.Callback() {
            @Override
            public void isLogin() {
                isBtnEnable();
            }
        }));
        // Both requests are asynchronous; their results arrive through showIsSuite/suiteError and
        // showInfo/showInfoError.
        presenter.getIsSuit();
        presenter.requestWiFiInfo();
    }

    private void isBtnEnable() {
        boolean ssid = !TextUtils.isEmpty(mWifiSsid.getText().toString());
        // Counts bytes in the platform default charset, not characters: "abcdefgh" gives 8 and,
        // with a non-empty name, enables the button, while "abcdefg" gives 7 and leaves it
        // disabled.
        boolean pwd = mWifiPaw.getText().toString().getBytes().length >= 8;
        boolean enable = ssid && pwd;
        if (enable) {
            mCompleteButton.setEnabled(true);
        } else {
            mCompleteButton.setEnabled(false);
        }
    }

    /**
     * 展示未连接对话框
     */
    private void showBreakDialog() {
        // A dialog that is already showing is reused; otherwise a new one is built so it shows the
        // name currently typed.
        if (mBreak == null || !mBreak.isShowing()) {
            View alertView = LayoutInflater.from(context).inflate(R.layout.ms_dialog_break_connect, null);
            TextView tv_dialog_name = (TextView) alertView.findViewById(R.id.tv_dialog_name);
            String ssid = mWifiSsid.getText().toString();
            if (tv_dialog_name != null) {
                tv_dialog_name.setText(ssid);
            }
            mBreak = DialogPlus.newDialog(context)
                    .setCancelable(false)
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(alertView))
                    .setContentBackgroundResource(R.drawable.ms_down_load_bg)
                    .setMargin(Utils.dip2px(context, 38), 0, Utils.dip2px(context, 38), 0)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            int i = view.getId();
                            if (i == R.id.btn_dialog_connect) {
                                // Stops the polling loop while the user is in system settings; on
                                // return onResume restarts it, because isConnect is already true
                                // by then.
                                isContinueSend = false;
                                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                            }
                        }
                    }).create();
        }
        mBreak.show();
    }

    private void submitData() {
        // If the router list never arrived, nothing is sent and only the pop is hidden.
        if (mWlans != null) {
            wifiSsid = mWifiSsid.getText().toString();
            wifiPassword = mWifiPaw.getText().toString();
            // Both entries carry the same name and password; their bands are copied from router
            // entries 0 and 1, and the bundle is stamped with the current time in milliseconds and
            // marked fromApp.
            wlanCfg2 = Wlan.WlanCfg.newBuilder()
                    .setSsid(wifiSsid)
                    .setPasswd(wifiPassword)
                    .setBand(mWlans.get(0).getBand())
                    .build();
            wlanCfg5 = Wlan.WlanCfg.newBuilder()
                    .setSsid(wifiSsid)
                    .setPasswd(wifiPassword)
                    .setBand(mWlans.get(1).getBand())
                    .build();
            wlanCfgList = new ArrayList<>();
            wlanCfgList.add(wlanCfg2);
            wlanCfgList.add(wlanCfg5);
            wlanCfgAll = Wlan.WlanCfgAll.newBuilder()
                    .addAllWlan(wlanCfgList)
                    .setFromApp(true)
                    .setTimestamp(System.currentTimeMillis())
                    .build();
            presenter.createWiFi(wlanCfgAll);
        } else {
            PopUtil.hideSavePop();
        }
    }

    @Override
    public void ErrorHandle(int error_code) {

    }

    @Override
    public void reFreshActivity(boolean showLoading) {

    }

    @Override
    public void getErroId(int erroId) {
        // A failed mesh id request is retried through the same 2 s loop.
        if (isContinueSend) {
            delayCheck();
        }
    }

    @Override
    public void getMeshId(String meshId) {
        this.realMeshid = meshId;
        // A match means the phone is back on the same router, so the dialog is closed and the flow
        // moves on; any other id keeps polling.
        if (currMeshid.equals(meshId)) {
            LogUtil.i("------获取成功", "即将跳转");
            if (mBreak != null && mBreak.isShowing()) {
                mBreak.dismiss();
            }
            delay();
        } else {
            if (isContinueSend) {
                delayCheck();
            }
        }

    }

    @Override
    public void onBackPressed() {
        if(hand){
            super.onBackPressed();
        }else {
            CustomToast.ShowCustomToast(R.string.collection_back_dialog_content);
        }
    }

    @Override
    public void onClick(View v) {
        // Hides the soft keyboard from whichever view has focus before the click is handled.
        View focusView = GuideWiFiActivity.this.getCurrentFocus();
        if (focusView != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) GuideWiFiActivity.this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        }
        switch (v.getId()) {
            case R.id.setting_guide_finish_btn:
                // Only the guide-done call happens here; the Wi-Fi config is sent from
                // setGuideDoneSuccess, so a failure there sends nothing.
                PopUtil.showSavePop(context, R.string.normal_pop_create_wifi);
                presenter.setGuideDone();
                break;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mesh_activity_guide_wifi);
        ButterKnife.bind(this);
        initValues();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The delayCheck subscriber is not cancelled here; onPause has already done that.
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
        if (suiteSubscription != null) {
            suiteSubscription.unsubscribe();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the pending check and the loop while the screen is hidden.
        if (mSubscriber != null && !mSubscriber.isUnsubscribed()) {
            mSubscriber.unsubscribe();
        }
        isContinueSend = false;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Before any reconnect attempt this does nothing. Once isConnect is set, it starts a check
        // and re-enables the loop; the flag is set back to true before the 2 s timer fires.
        if (isConnect) {
            delayCheck();
            isContinueSend = true;
            boolean wifiConnected = WiFiUtil.isWifiConnected(context, wifiSsid);
            if (wifiConnected) {
                LogUtil.i("---------wifi连接成功", "请求meshid");
                isShow = true;
            }
        }
    }

    @Override
    public void setGuideDoneError(int error) {
        PopUtil.hideSavePop();
    }

    /**
     * Sending the Wi-Fi config waits for guide-done to succeed.
     */
    @Override
    public void setGuideDoneSuccess() {
        LogUtil.i("------", "success");
        submitData();
    }

    @Override
    public void toNextActivity(Class activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    @Override
    public void showIsSuite(boolean isSuite) {
        LogUtil.i("-------isSuite-------", "" + isSuite);
        this.isSuite = isSuite;
    }

    @Override
    public void suiteError(int errorCode) {
        LogUtil.i("----------获取套装失败：", "" + errorCode);
        // Retries the suite query after 1 s, with no limit on the number of retries until the
        // screen is destroyed.
        suiteSubscription = Observable.timer(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        presenter.getIsSuit();
                    }
                });

    }

    @Override
    public void showInfo(List<Wlan.WlanCfg> wlanCfgs) {
        // Copies the list so later changes by the caller do not affect mWlans; the fields are
        // filled from entry 0, so an empty list throws.
        mWlans = new ArrayList<>();
        mWlans.addAll(wlanCfgs);
        Wlan.WlanCfg wlanCfg = mWlans.get(0);
        wifiSsid = wlanCfg.getSsid();
        wifiPassword = wlanCfg.getPasswd();
        if (!isFinishing()) {
            mWifiSsid.setText(wifiSsid);
            mWifiPaw.setText(wifiPassword);
        }
    }

    @Override
    public void showInfoError(int errorCode) {

    }

    @Override
    public void showCreateOk() {
        // Changes the pop text, then waits 5.5 s before adding a WPA profile for the new name and
        // password and starting an async reconnect whose result goes to mReconnectListener.
        PopUtil.changPopContent(true, R.string.mesh_setting_wifi_reconnect);
        subscribe = Observable.timer(5500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        LogUtil.i("--------", "开始下发新的wifi");
                        WiFiUtil wiFi = new WiFiUtil(context);
                        WifiConfiguration wifiConfiguration = wiFi.createWifiInfo(wifiSsid, wifiPassword, WiFiUtil.TYPE_WPA);
                        wiFi.addNetWork(wifiConfiguration);
                        wiFi.reconnectWiFiAsync(wifiSsid, wifiPassword, mReconnectListener);

                    }
                });
    }

    @Override
    public void showCreateError(int error_code) {
        // Only hides the pop and logs the code; the user can press finish again.
        PopUtil.hideSavePop();
        LogUtil.i("------------快速设置创建wifi", "Error_code:" + error_code);
    }

}
