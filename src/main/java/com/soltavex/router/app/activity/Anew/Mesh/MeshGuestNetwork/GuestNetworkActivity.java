/*
 * Shows and edits a router's guest Wi-Fi settings: on/off switch, SSID, password, speed limit and
 * validity time. initView asks the presenter for the current config, which comes back through
 * showSetting and fills the form. The user edits fields, picks a limit in a list dialog or a
 * manual-entry dialog, and picks a validity time in GuestValidTimeActivity. The share button, or
 * switching off, runs submitData, which builds one config for both bands and hands it to the
 * presenter. While the network has time left, a chain of one-second timers counts down on screen
 * and fetches the config again when it reaches zero.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshGuestNetwork;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import com.soltavex.router.app.util.LogUtil;
import com.soltavex.router.app.util.Utils;
import com.soltavex.router.app.view.CleanableEditText;
import com.soltavex.router.app.view.CustomToast;
import com.soltavex.router.app.view.DisplayPasswordEditText;
import com.soltavex.router.app.view.dialog.DialogPlusAdapter.GuestAdapter;
import com.soltavex.router.network.net.data.protocal.body.Protocal1903Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Wlan;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 功能描述：
 * 来宾网络
 */
public class GuestNetworkActivity extends BaseActivity<GuestNetContract.guestNetPresenter>
        implements
        View.OnClickListener,
        CompoundButton.OnCheckedChangeListener,
        GuestNetContract.guestNetView,
        OnClickListener {
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.btn_add)
    ImageButton btnAdd;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.wifi_settings_btn_24g_switch)
    ToggleButton mWiFiSwtich;
    @BindView(R.id.mesh_guest_wifi_content_wrap)
    LinearLayout mGuestContentWrap;
    @BindView(R.id.mesh_guest_ssid)
    CleanableEditText mWifiSsid;
    @BindView(R.id.mesh_guest_password)
    DisplayPasswordEditText mWifiPwd;
    @BindView(R.id.mesh_guest_valid_time)
    TextView mGuestValidTime;
    @BindView(R.id.mesh_setting_wifi_share)
    Button mWiFiShare;
    @BindView(R.id.mesh_guest_validtime_wrap)
    RelativeLayout mValidtimeItem;
    @BindView(R.id.mesh_guest_limit)
    RelativeLayout mLimitItem;
    @BindView(R.id.mesh_guest_limit_speed)
    TextView mLimitSpeed;
    @BindView(R.id.mesh_guest_closetime_desc)
    TextView mCloseTimeTip;
    @BindView(R.id.mesh_guest_closetime_wrap)
    RelativeLayout mCloseTimeWrap;

    /**
     * Share popup and its sliding content panel, used by hideShare.
     */
    private PopupWindow window;
    private View mContent;

    /**
     * Input field of the manual speed-limit dialog, set when that dialog is first built; the
     * dialog's OK handler reads it.
     */
    EditText handLimitInput;

    private List<Wlan.WlanCfg> wlanCfgList;
    private Wlan.WlanCfgAll wlanCfgAll;
    /**
     * Guest network enable state that submitData sends; loaded from the router and then follows
     * the switch.
     */
    private boolean flag = false;
    private String wifiName = "";
    private String password = "";
    private Wlan.WlanCfg wlanCfg2;
    private Wlan.WlanCfg wlanCfg5;
    /**
     * Validity time from the router or from GuestValidTimeActivity; values below 1 are shown as
     * always valid.
     */
    private int timeOut = -1;
    /**
     * Speed limit sent with the config; -1 and 0 both display as no limit.
     */
    private int limit = -1;
    /**
     * Countdown value decremented once per timer tick and shown as close time.
     */
    private int left = 0;
    private Protocal1903Parser protocal1903Parser;
    /**
     * Copied from the enable flag in showSetting; the countdown and the close-time row only run
     * while it is true.
     */
    private boolean countDown = false;
    /**
     * True while a switch callback only mirrors the state set by showSetting, so that callback is
     * not saved back.
     */
    private boolean isFirst = true;

    /**
     * Time options from the last fetched config; the validity-time row refuses to open while this
     * is null or empty.
     */
    private List<Integer> mOptions;

    @Override
    protected void initViews() {
        // Every presenter call in this class goes through the instance created here.
        presenter = new GuestNetPresenter(this);
    }

    @Override
    public void setPresenter(GuestNetContract.guestNetPresenter presenter) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.qq_layout:
                doShareQQ(context);
                break;
            case R.id.empty_view:
            case R.id.tv_cancel:
                hideShare();
                break;
            case R.id.mesh_guest_limit:
                // Maps the current limit to a list row: -1 or 0 gives row 0, 2 gives 1, 4 gives 2,
                // 8 gives 3, and any other value, for example 10, keeps row 4, the custom entry.
                int default_selectPosition = 4; // 0为无限制，其他未列出的值为自定义（第4项）
                if (limit == -1 || limit == 0) {
                    default_selectPosition = 0;
                } else if (limit == 2) {
                    default_selectPosition = 1;
                } else if (limit == 4) {
                    default_selectPosition = 2;
                } else if (limit == 8) {
                    default_selectPosition = 3;
                }

                showLimitSpeedTip(default_selectPosition);
                break;
            case R.id.mesh_guest_validtime_wrap:
                if (mOptions != null && mOptions.size() > 0) {
                    Intent intent = new Intent(this, GuestValidTimeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putIntArray("timeArray", mTimeList);
                    // The chosen time is passed only when above 1; for example 14400 goes as is,
                    // while 0 or -1 goes as -1.
                    bundle.putInt("time", timeOut > 1 ? timeOut : -1);
                    intent.putExtras(bundle);
                    // Request code 1000 is the one onActivityResult checks.
                    startActivityForResult(intent, 1000);
                } else {
                    CustomToast.ShowCustomToast(R.string.mesh_toast_info_error);
                }
                break;
            case R.id.mesh_setting_wifi_share:
                // The saving popup stays up until the presenter reports back through
                // showSaveSuccess or showSaveFailed.
                PopUtil.showSavePop(context, R.string.normal_pop_saving);
                submitData();
                break;
        }
    }

    /**
     * Dialog item点击事件
     */
    @Override
    public void onClick(DialogPlus dialog, View view) {
        switch (view.getId()) {
            case R.id.id_dialogplus_ok:
                int thisRate = 0;
                // An empty field counts as 0, which means no limit.
                if (handLimitInput.getEditableText().toString().equals("")) {
                    thisRate = 0;
                } else {
                    thisRate = Integer.valueOf(handLimitInput.getEditableText().toString());
                }

                String err_tip = getString(R.string.guest_speed_control_by_hand_err_tip);
                // Values above 1000 only show a toast, and the return skips the dismiss so the
                // user can correct the entry.
                if (thisRate > 1000) {
                    CustomToast.ShowCustomToast(String.format(err_tip, "1000"));
                    return;
                }

                limit = thisRate;
                // The new limit is only kept in the field and the label; it is sent on the next
                // submitData.
                mLimitSpeed.setText(thisRate == 0 ? getString(R.string.guestnet_tip_nolimit_speed) : getString(R.string.guestnet_text_speed, thisRate));
                break;
            case R.id.id_dialogplus_cancel:

                break;
            default:
                // Other views inside the dialog return here without closing it.
                return;
        }
        dialog.dismiss();
    }

    /**
     * Current one-second timer, kept so that a new tick or onDestroy can cancel it.
     */
    Subscriber countDownSubscriber;

    /**
     * Unsubscribes any pending tick first, so at most one timer runs. Each tick lowers left by
     * one; while it stays positive, showLeft updates the text and calls back here, which gives a
     * chain of single timers. At zero the config is fetched again, and showSetting then resets
     * left. For example left 3 shows 2, then 1, then refetches.
     */
    private void circleRequest() {
        if (countDownSubscriber != null && !countDownSubscriber.isUnsubscribed()) {
            countDownSubscriber.unsubscribe();
        }
        Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        left--;
                        if (left > 0) {
                            showLeft(left);
                        } else {
                            presenter.getGuestCfg();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Storing the subscriber when it starts lets the next call or onDestroy
                        // stop it before it fires.
                        countDownSubscriber = this;
                    }
                });
    }

    private void doShareQQ(Context context) {
    }

    private void showShare() {
        View view = LayoutInflater.from(context).inflate(R.layout.ms_pop_share_layout, null);
        View emptyView = view.findViewById(R.id.empty_view);
        mContent = view.findViewById(R.id.content_layout);
        View qqLayout = view.findViewById(R.id.qq_layout);
        View wechatLayout = view.findViewById(R.id.wechat_layout);
        View sinaLayout = view.findViewById(R.id.sina_layout);
        View faceLayout = view.findViewById(R.id.face_layout);
        View twitterLayout = view.findViewById(R.id.twiter_layout);
        View tvCancel = view.findViewById(R.id.tv_cancel);
        emptyView.setOnClickListener(this);
        qqLayout.setOnClickListener(this);
        wechatLayout.setOnClickListener(this);
        sinaLayout.setOnClickListener(this);
        faceLayout.setOnClickListener(this);
        twitterLayout.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        ObjectAnimator object_show = ObjectAnimator.ofFloat(mContent, "translationY", 500, 0);
        object_show.setDuration(500);
        object_show.start();

        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Slides the share panel down over 300 ms, then dismisses the popup from a 300 ms timer so it
     * closes only after the animation ends.
     */
    private void hideShare() {
        if (mContent != null) {
            ObjectAnimator object_hide = ObjectAnimator.ofFloat(mContent, "translationY", 0, 500);
            object_hide.setDuration(300);
            object_hide.start();

        }
        Observable.timer(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // The timer can fire after the activity has begun finishing, when the
                        // popup should no longer be touched.
                        if (isFinishing()) {
                            return;
                        }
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
     * Starts the config request before wiring the views; the loading dialog is closed again in
     * showSetting or showError.
     */
    private void initView() {
        presenter.getGuestCfg();
        showLoadingDialog();
        headerTitle.setText(R.string.mesh_guest_wifi_swtich);
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(this);
        mValidtimeItem.setOnClickListener(this);
        mLimitItem.setOnClickListener(this);
        mWiFiShare.setOnClickListener(this);
        mWiFiSwtich.setOnCheckedChangeListener(this);

        mWifiPwd.setTypeface(Typeface.DEFAULT);
        // Each field gets one filter that checks every inserted piece of text.
        mWifiSsid.setFilters(new InputFilter[]{ssidFilter});
        mWifiPwd.setFilters(new InputFilter[]{passwordFilter});


    }

    /**
     * Runs after every edit of the SSID or password field, including text set by showSetting.
     */
    @OnTextChanged(value = {R.id.mesh_guest_ssid, R.id.mesh_guest_password}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        isBtnEnable();
    }

    /**
     * The share button is enabled only with a non-empty SSID and a password that is empty or at
     * least 8 bytes long. For example the 7-byte "abc1234" disables it, while an empty password
     * enables it.
     */
    private void isBtnEnable() {
        boolean isEnable = !TextUtils.isEmpty(mWifiSsid.getText().toString()) && (TextUtils.isEmpty(mWifiPwd.getText().toString()) || mWifiPwd.getText().toString().getBytes().length >= 8);

        if (isEnable) {
            mWiFiShare.setEnabled(true);
        } else {
            mWiFiShare.setEnabled(false);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.wifi_settings_btn_24g_switch) {
            wifiName = mWifiSsid.getText().toString();
            password = mWifiPwd.getText().toString();
            // Switching off with an empty SSID is refused and the switch is forced back on. That
            // setChecked call re-enters this method with isChecked true. Switching on is allowed
            // even with empty fields, and an empty password (an open network) may be switched off.
            if (TextUtils.isEmpty(wifiName)) {
                if (!isChecked) {
                    mWiFiSwtich.setChecked(true);
                    CustomToast.ShowCustomToast(R.string.setting_guide_set_password_tip);
                    return;
                }
            }

            // The settings area is shown only while the switch is on.
            mGuestContentWrap.setVisibility(isChecked ? View.VISIBLE : View.GONE);

            if (countDown) {
                if (timeOut > 0) {
                    // With a countdown running, the close-time row follows the switch only when a
                    // positive timeout is set.
                    mCloseTimeWrap.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                }
            } else {
                // 没有倒计时
                mCloseTimeWrap.setVisibility(View.GONE);
            }
            flag = isChecked;
            // A callback that only reflects the state pushed in by showSetting is not saved back.
            // Otherwise switching off saves at once, while switching on waits for the share
            // button.
            if (isFirst) {
                isFirst = false;
            } else {
                if (!isChecked) {
                    PopUtil.showSavePop(context, R.string.normal_pop_saving);
                    submitData();
                }
            }
        }
    }

    /**
     * Turns a validity time into a label. Values below 1 mean always valid; otherwise whole hours
     * are shown, for example 14400 gives 240 minutes and so 4 hours, while 1800 gives 0 hours.
     */
    private String secToString(int time) {
        String timeStr;
        if (time < 1) {
            timeStr = getString(R.string.mesh_guest_always_validity);
        } else {
            int m = time / 60;
            int hour = m < 60 ? 0 : m / 60;
            timeStr = getString(R.string.mesh_guest_hour, hour);
        }
        return timeStr;
    }


    /**
     * Formats the remaining time in its largest unit: 45 shows as seconds, 150 as 2 minutes, and
     * 3725 as 1 hour and 2 minutes (62 minutes split into 1 and 2).
     */
    private String secToTimeString(int time) {
        String timeStr;
        int m = time / 60;

        if (time < 60) {
            timeStr = getString(R.string.mesh_guest_close_second_time, time);
        } else if (m < 60) {
            timeStr = getString(R.string.mesh_guest_close_time, m);
        } else {
            int hour = m / 60;
            m = m % 60;
            timeStr = getString(R.string.mesh_guest_close_hour_time, hour, m);
        }
        return timeStr;
    }

    /**
     * 过滤输入法特殊符号
     */
    InputFilter ssidFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            return Utils.editTextFilter(32, source, start, end, dest);
        }
    };

    /**
     * 过滤输入法特殊符号
     */
    InputFilter passwordFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            if (Utils.isChinese(source.toString())) {
                // Returning an empty string from an InputFilter drops the whole inserted text, so
                // text that Utils.isChinese accepts never reaches the field.
                return ""; //不支持中文
            }
            return Utils.editTextFilter(63, source, start, end, dest);

        }
    };

    @Override
    public void ErrorHandle(int errCode) {

    }

    @Override
    public void toNextActivity(Class activityClass) {

    }

    DialogPlus handLimitDialog;

    /**
     * 显示手动输入限速dialog
     */
    private void showHandLimitRate() {
        // The dialog is built once and then reused; onClick(DialogPlus, View) depends on
        // handLimitInput having been set here.
        if (handLimitDialog == null) {
            View view = getLayoutInflater().inflate(R.layout.new_layout_guest_hand_qos_dialogplus, null, false);
            handLimitInput = view.findViewById(R.id.id_dialogplus_hand_limit_guest_net);


            handLimitDialog = DialogPlus.newDialog(this)
                    .setContentHolder(new ViewHolder(view))
                    .setOnClickListener(this)
                    .setMargin(Utils.dip2px(context, 38.0F), 0, Utils.dip2px(context, 38.0F), 0)
                    .setGravity(Gravity.CENTER)
                    .setContentBackgroundResource(R.drawable.new_bg_modify_alias_hand_header)
                    .setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss(DialogPlus dialog) {
                            // Hides the soft keyboard still open from the manual entry field once
                            // the dialog closes.
                            View view = getCurrentFocus();
                            if (view != null) {
                                InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
                            }
                        }
                    })
                    .create();
        }
        handLimitDialog.show();
        // Clears the previous entry on every opening.
        handLimitInput.setText("");
    }

    /**
     * Array form of mOptions, passed to GuestValidTimeActivity as "timeArray".
     */
    private int mTimeList[];

    @Override
    public void showChoiceTime(List<Integer> list) {
        mOptions = list;
        // With a null or empty list, mTimeList keeps its previous value, but the validity-time row
        // still checks mOptions and refuses to open.
        if (mOptions != null && mOptions.size() > 0) {
            mTimeList = new int[mOptions.size()];
            for (int i = 0; i < mOptions.size(); i++) {
                mTimeList[i] = mOptions.get(i);
            }
        }
    }

    @Override
    public void showSetting(Protocal1903Parser myParser) {
        // Results can arrive after the user has left, when the views should no longer be updated.
        if (isFinishing()) {
            return;
        }
        hideLoadingDialog();
        // Kept so that submitData can reuse the fetched band values and time options.
        protocal1903Parser = myParser;
        Wlan.WlanCfgAll wlanCfgAll = myParser.getWlanCfgAll();
        if (wlanCfgAll == null) {
            return;
        }
        List<Wlan.WlanCfg> list = wlanCfgAll.getWlanList();
        if (list != null && list.size() > 0) {
            LogUtil.d("hhhhh", list.get(0).toString());
            // Only the first band entry fills the form; both bands are given the same values again
            // when saving.
            Wlan.WlanCfg wlanCfg = list.get(0);
            flag = wlanCfgAll.getEnable();
            countDown = flag;
            Wlan.WlanTimeChoice timeoutBean = wlanCfgAll.getTimeout();
            List<Integer> optionList = timeoutBean.getOptionList();
            showChoiceTime(optionList);
            // Marks the callback this setChecked fires, if it changes the switch.
            isFirst = mWiFiSwtich.isChecked() != flag;
            mWiFiSwtich.setChecked(flag);
            mWifiSsid.setText(wlanCfg.getSsid());
            mWifiPwd.setText(wlanCfg.getPasswd());
            timeOut = wlanCfg.getTimeout();
            left = wlanCfg.getLeft();
            if (wlanCfg.hasLimite()) {
                mLimitItem.setVisibility(View.VISIBLE);
                // The limit row appears only when the router reports a limit; otherwise limit
                // keeps its earlier value.
                limit = wlanCfg.getLimite();
                mLimitSpeed.setText(limit == -1 || limit == 0 ? getString(R.string.guestnet_tip_nolimit_speed) : getString(R.string.guestnet_text_speed, limit));
            } else {
                mLimitItem.setVisibility(View.GONE);
            }
            mGuestValidTime.setText(secToString(timeOut));

            mGuestContentWrap.setVisibility(flag ? View.VISIBLE : View.GONE);
            // The close-time row needs both an enabled network and a positive timeout.
            if (!flag || timeOut <= 0) {
                mCloseTimeWrap.setVisibility(View.GONE);
            } else {
                mCloseTimeWrap.setVisibility(View.VISIBLE);
            }
            // Remaining time decides last: with none the row is hidden again, otherwise showLeft
            // shows it and starts the countdown.
            if (left <= 0) {
                mCloseTimeWrap.setVisibility(View.GONE);
            } else {
                showLeft(left);
            }
        }
    }

    @Override
    public void showError(int errCode) {
        // Only closes the loading dialog; the form keeps whatever it showed before.
        hideLoadingDialog();
    }


    @Override
    public void showSaveSuccess() {
        PopUtil.hideSavePop(true, R.string.normal_pop_save_success);
    }

    @Override
    public void showSaveFailed() {
        PopUtil.hideSavePop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result from GuestValidTimeActivity; only result code 1001 carries a chosen time.
        if (requestCode == 1000) {

            if (resultCode == 1001) {
                // A missing extra gives -2, which secToString shows as always valid. The new
                // timeout is only sent on the next submitData.
                int time = data.getIntExtra("time", -2);
                mGuestValidTime.setText(secToString(time));
                timeOut = time;
            }
        }
    }

    private void submitData() {

        wifiName = mWifiSsid.getText().toString();
        password = mWifiPwd.getText().toString();
        // Both bands get the same SSID, password, limit and timeout. Their band values come from
        // entries 0 and 1 of the last fetched config, or default to 2G and 5G where it has no
        // such entry.
        wlanCfg2 = Wlan.WlanCfg.newBuilder()
                .setSsid(wifiName)
                .setPasswd(password)
                .setLimite(limit)
                .setBand(protocal1903Parser != null && protocal1903Parser.getWlanCfgAll() != null
                        && protocal1903Parser.getWlanCfgAll().getWlanCount() > 0
                        ? protocal1903Parser.getWlanCfgAll().getWlan(0).getBand()
                        : Wlan.MESH_WIFI_TYPE.MESH_WIFI_2G)
                .setTimeout(timeOut)
                .build();
        wlanCfg5 = Wlan.WlanCfg.newBuilder()
                .setSsid(wifiName)
                .setPasswd(password)
                .setLimite(limit)
                .setBand(protocal1903Parser != null && protocal1903Parser.getWlanCfgAll() != null
                        && protocal1903Parser.getWlanCfgAll().getWlanCount() > 1
                        ? protocal1903Parser.getWlanCfgAll().getWlan(1).getBand()
                        : Wlan.MESH_WIFI_TYPE.MESH_WIFI_5G)
                .setTimeout(timeOut)
                .build();

        wlanCfgList = new ArrayList<>();
        wlanCfgList.add(wlanCfg2);
        wlanCfgList.add(wlanCfg5);
        Wlan.WlanTimeChoice wlanTimeChoice;
        // The time options are sent back as fetched. When no fetched config exists, a fixed
        // three-option choice is sent instead.
        if (protocal1903Parser != null) {
            Wlan.WlanCfgAll wlanCfgAll = protocal1903Parser.getWlanCfgAll();
            wlanTimeChoice = wlanCfgAll != null ? wlanCfgAll.getTimeout() : null;
        } else {
            wlanTimeChoice = null;
        }
        if (wlanTimeChoice == null) {
            wlanTimeChoice = Wlan.WlanTimeChoice.newBuilder()
                    .addOption(14400).addOption(28800).addOption(-1)
                    .build();
        }

        // The config is marked as coming from the app and stamped with the current time in
        // milliseconds.
        wlanCfgAll = Wlan.WlanCfgAll
                .newBuilder()
                .addAllWlan(wlanCfgList)
                .setEnable(flag)
                .setFromApp(true)
                .setTimeout(wlanTimeChoice)
                .setTimestamp(System.currentTimeMillis())
                .build();
        LogUtil.d("yyyyy", wlanCfgAll.toString());
        presenter.setGuestCfg(wlanCfgAll);
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard of the focused field before the activity closes.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView uses them.
        setContentView(R.layout.mesh_activity_setting_guest);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the close-time countdown, which would otherwise tick and refetch after leaving.
        if (countDownSubscriber != null && !countDownSubscriber.isUnsubscribed()) {
            countDownSubscriber.unsubscribe();
        }
    }

    /**
     * List adapter of the speed-limit dialog; its selected row decides what happens on dismiss.
     */
    GuestAdapter limitAdapter;
    /**
     * Set only when the custom row is tapped, so that only a real tap on that row opens manual
     * entry, not a dismiss with row 4 preselected.
     */
    boolean waitingHandLimit = false;

    public void showLimitSpeedTip(int default_selectPosition) {
        // The dialog and adapter are built once and reused.
        if (limitSpeedDialog == null) {
            limitAdapter = new GuestAdapter(
                    new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.guest_limit_net))),
                    GuestNetworkActivity.this
            );
            View headerView = LayoutInflater.from(GuestNetworkActivity.this).inflate(R.layout.layout_headerview_chooseday, null);
            TextView textView = headerView.findViewById(R.id.dialog_tv_header);
            textView.setText(R.string.guest_limit);

            limitSpeedDialog = DialogPlus.newDialog(context)
                    .setHeader(headerView)
                    .setAdapter(limitAdapter)
                    .setOnItemClickListener((dialog, item, view, position) -> {
                        limitAdapter.setSelectPosition(position);

                        if (position >= 0) {
                            limitAdapter.setSelectPosition(position);
                            // Rows 0 to 3 set the limit to -1, 2, 4 or 8. Row 4 leaves the limit
                            // unchanged and waits for manual entry.
                            switch (position) {
                                case 0:
                                    limit = -1;
                                    break;
                                case 1:
                                    limit = 2;
                                    break;
                                case 2:
                                    limit = 4;
                                    break;
                                case 3:
                                    limit = 8;
                                    break;
                            }
                            // else do nothing!! 为自定义选项
                            if (position == 4) {
                                waitingHandLimit = true;
                            }

                            if (limitSpeedDialog != null && limitSpeedDialog.isShowing()) {
                                limitSpeedDialog.dismiss();
                            }
                        }
                    })
                    .setOnDismissListener(dialog -> {
                        // The label is set on dismiss, not on tap. Closing without a tap keeps the
                        // preselected row; for example with limit 10, row 4 is preselected,
                        // waitingHandLimit is false, and the label shows the speed text for 10.
                        if (limitAdapter.getSelectPosition() == 4 && waitingHandLimit) { // 自定义弹出手动输入框
                            showHandLimitRate();
                            waitingHandLimit = false;
                        } else {
                            String showString;
                            if (limitAdapter.getSelectPosition() == 0) {
                                showString = getString(R.string.guestnet_tip_nolimit_speed);
                            } else {
                                showString = getString(R.string.guestnet_text_speed, limit);
                            }
                            mLimitSpeed.setText(showString);
                        }
                    })
                    .create();
        }
        // Selection is reset on every opening so the highlight matches the current limit.
        limitAdapter.setSelectPosition(default_selectPosition);

        limitSpeedDialog.show();

    }

    DialogPlus limitSpeedDialog;

    /**
     * Shows the remaining close time and schedules the next tick, but only while a countdown is
     * active; the null check covers views that are not bound.
     */
    public void showLeft(int left) {
        if (mCloseTimeTip == null) {
            return;
        }
        if (countDown) {
            mCloseTimeTip.setText(secToTimeString(left));
            circleRequest();
        }
    }
}
