/*
 * Shows the screen for when the app has no connection to the mesh router and offers ways to get
 * the phone onto the router's Wi-Fi. Clicks arrive in onViewClicked, which opens Wi-Fi settings,
 * starts the OmniStartGuideActivity flow, or shows full-screen support and label popups.
 * handleQrString takes scanned Wi-Fi credentials, adds that network and hands off to
 * delayQuerryWifiResult, which polls until Wi-Fi is connected or falls back to a dialog showing
 * the name and password. onResume and onPause start and pause the shared presenter, which calls
 * back through isDestroyView and reConnectRouter, so the destroyed flag must follow the view's
 * lifecycle.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshConnectErrTips.NoConnection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.MeshGuide.OmniNewPage.OmniStartGuideActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshUtils.MyClickText;
import com.soltavex.router.app.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.soltavex.router.app.activity.Anew.base.BaseFragment;
import com.soltavex.router.app.cons.TenApplication;
import com.soltavex.router.app.service.ConnectionService;
import com.soltavex.router.app.service.JobConnectionService;
import com.soltavex.router.app.util.LogUtil;
import com.soltavex.router.app.util.Utils;
import com.soltavex.router.app.util.WiFiUtil;
import com.soltavex.router.app.view.CustomToast;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class NoConnectionFragment extends BaseFragment implements NoconnectionContract.View, OnClickListener {

    @BindView(R.id.tv_support)
    TextView tvSupport;
    @BindView(R.id.bt_manual_connec)
    Button btManualConnec;
    @BindView(R.id.bt_sweep_connec)
    Button btSweepConnec;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * Assigned in onActivityCreated and through setPresenter; onPause and onResume skip it while
     * it is still null.
     */
    NoconnectionContract.Presenter presenter;
    private  String pendingText = "";
    /**
     * Name and password parsed from the last scanned code; both are shown in the break dialog, and
     * the password is what its copy button puts on the clipboard.
     */
    private String mWiFiName = "";
    /**
     * Number of 3-second polls done by delayQuerryWifiResult in the current attempt; reset to 0
     * when Wi-Fi connects or when the break dialog is shown.
     */
    private int querryNum;
    private String mWiFiPass = "";
    /**
     * Built on first use by showBreakDialog and reused afterwards; wifiNameText and wifiPassText
     * point into its content view.
     */
    private DialogPlus mBreakDialog;
    TextView wifiNameText, wifiPassText;
    private MyClickText mClickText;
    private final String TAG = "jiang3";
    private String language = "";
    private String tips = "";
    @Override
    public void setPresenter(NoconnectionContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Starts cls from the host activity without finishing it; the sweep button uses this overload.
     */
    @Override
    public void toNextActivity(Class cls) {
        Intent intent = new Intent(activity, cls);
        activity.startActivity(intent);
    }


    @Override
    public void toNextActivity(Class cls, boolean isFinish) {
        if(!activity.isFinishing()){
            toNextActivity(cls);
            if(isFinish)
                activity.finish();
        }
    }


    @Override
    public int getLayoutID() {
        return R.layout.mesh_fragment_noconnection;
    }

    @Override
    public String getToken() {
        return "";
    }



    private  void initValues() {
    }





    /**
     * Creates the dialog only on the first call; later calls reuse it and just refresh the texts,
     * so the latest mWiFiName and mWiFiPass are shown. With setCancelable(false), its own buttons,
     * handled in onClick, are the way to close it.
     */
    private void showBreakDialog() {
        if (mBreakDialog == null) {
            View dView = LayoutInflater.from(activity).inflate(R.layout.ms_dialog_break_wifi_layout, null);
            wifiNameText = (TextView) dView.findViewById(R.id.tv_dialog_name);
            wifiPassText = (TextView) dView.findViewById(R.id.tv_dialog_pass);
            mBreakDialog = DialogPlus.newDialog(activity)
                    .setContentHolder(new ViewHolder(dView))
                    .setCancelable(false)
                    .setGravity(Gravity.CENTER)
                    .setContentBackgroundResource(R.drawable.ms_down_load_bg)
                    .setMargin(Utils.dip2px(activity,38), 0, Utils.dip2px(activity,38), 0)
                    .setOnClickListener(this)
                    .create();
        }
        wifiNameText.setText(mWiFiName);
        wifiPassText.setText(mWiFiPass);
        mBreakDialog.show();
    }

    /**
     * Each call inflates a new full-screen popup over the decor view that shows the label image;
     * outside touches are turned off, so the close image is what dismisses it.
     */
    private void showLablePop(){
        View popV = LayoutInflater.from(activity).inflate(R.layout.ms_pop_lable_layout, null);
        final ImageView labImage = (ImageView) popV.findViewById(R.id.iv_lable);
        final ImageView closeImage =(ImageView) popV.findViewById(R.id.support_close);
        labImage.setImageResource(R.mipmap.ic_nova_lable);
        final PopupWindow pop = new PopupWindow(popV,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(false);
        pop.setAnimationStyle(R.style.mesh_pop_anime);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        pop.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }


    /**
     * Same pattern as showLablePop, but with the support layout: a fresh full-screen popup on each
     * call, closed by its close image.
     */
    private void showSupportPop(){
        View popV = LayoutInflater.from(activity).inflate(R.layout.ms_pop_support_type, null);
        final ImageView closeImage =(ImageView) popV.findViewById(R.id.support_close);
        final PopupWindow pop = new PopupWindow(popV,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(false);
        pop.setAnimationStyle(R.style.mesh_pop_anime);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        pop.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Single handler for the four views bound by ButterKnife; the manual button goes to the system
     * Wi-Fi settings, and the sweep button opens OmniStartGuideActivity without finishing this
     * screen.
     */
    @OnClick({R.id.tv_support, R.id.bt_manual_connec, R.id.bt_sweep_connec,R.id.tv_tips})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_support:
                showSupportPop();
                break;
            case R.id.tv_tips:
                showLablePop();
                break;
            case R.id.bt_manual_connec:
                jumpToWifiSettings();
                break;
            case R.id.bt_sweep_connec:
                toNextActivity(OmniStartGuideActivity.class);
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.i(TAG, "onActivityCreated");
        // getInstence returns one presenter kept across fragment instances and rebinds it to this
        // fragment, so its callbacks reach the current view.
        this.presenter = NoconnectionPresenter.getInstence(this);
        initValues();
    }



    /**
     * If Wi-Fi is off, turns it on and waits 2 seconds before joining; otherwise the timer fires
     * at once. The saving popup stays up until delayQuerryWifiResult or the error path hides it.
     */
    public void handleQrString(final String data) {
        PopUtil.showSavePop(activity,R.string.scan_connect_text);
        final WiFiUtil wifiUtil = new WiFiUtil(activity);
        long delayS = 0;
        if (!wifiUtil.mWifiManager.isWifiEnabled()) {
            wifiUtil.openWifi();
            delayS = 2;
        }

        Observable.timer(delayS, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // For example, S:Home;P:abc123; gives ssid Home and pwd abc123. If a tag
                        // has no later ';', indexOf returns -1 and substring throws; the catch
                        // then hides the popup and shows the data error toast.
                        try {
                            // QR payload: S:<ssid>;P:<password>;
                            String ssid = data.substring(data.indexOf("S:") + 2, data.indexOf(";", data.indexOf("S:") + 2));
                            mWiFiName = ssid;
                            final String pwd = data.substring(data.indexOf("P:") + 2, data.indexOf(";", data.indexOf("P:") + 2));
                            mWiFiPass = pwd;
                            wifiUtil.startScan();
                            // Disconnects the network currently reported before adding the scanned
                            // one.
                            if (wifiUtil.getWifiInfo() != null && !wifiUtil.getWifiInfo().equals("NULL")) {
                                wifiUtil.disconnectWifi(wifiUtil.getNetworkId());
                            }
                            // An empty password, as in P:;, selects TYPE_NO_PASSWORD; any other
                            // password selects TYPE_WPA.
                            wifiUtil.addNetWork(wifiUtil.createWifiInfo(ssid, pwd, pwd.length() > 0 ? WiFiUtil.TYPE_WPA : WiFiUtil.TYPE_NO_PASSWORD));
                            LogUtil.d(TAG,"ssid = " + ssid);
                            // Polling starts from whatever querryNum an earlier attempt left; it
                            // is 0 after an attempt that finished.
                            delayQuerryWifiResult();
                        } catch (Exception e) {
                            PopUtil.hideSavePop();
                            CustomToast.ShowCustomToast(getString(R.string.no_conncet_data_error));
                        }
                    }
                });
    }

    @Override
    public boolean isDestroyView() {
        return destroyed;
    }

    @Override
    public void ErrorHandle(int errorCode) {

    }

    @Override
    public void onPause() {
        LogUtil.i(TAG, "onPause");
        super.onPause();
        if(presenter != null)
            presenter.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i(TAG, "onResume");
        // Starts JobConnectionService when the application holds no component for it, otherwise
        // triggers the existing one through invoke; then starts the presenter's polling, which
        // onPause stops.
        ComponentName componentName = TenApplication.getApplication().getJobConnectionService();
        if (componentName == null) {
            Intent i = new Intent(activity, JobConnectionService.class);
            activity.startService(i);
        } else {
            JobConnectionService.invoke(componentName);
        }
        if(presenter != null)
            presenter.start();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.i(TAG, "onCreateView");
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        // Cleared here and set in onDestroyView, so isDestroyView tells the presenter whether this
        // view still exists; the presenter stops polling once it is true.
        destroyed = false;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    boolean destroyed = false;
    @Override
    public void onDestroyView() {
        LogUtil.i(TAG,"onDestroyView");
        super.onDestroyView();
        destroyed = true;
    }

    /**
     * Checks every 3 seconds whether Wi-Fi is connected. Trace: with querryNum 0, the first failed
     * check raises it to 1 and schedules the next check; checks at 0 through 9 each reschedule,
     * and the eleventh failed check, at querryNum 10 and about 30 seconds in, hides the popup and
     * shows the break dialog. Stops without action if the activity is finishing.
     */
    public void delayQuerryWifiResult(){
        if(activity.isFinishing())
            return;
        if(!Utils.isWifiConnect(activity)){
            if(querryNum>=10) {
                PopUtil.hideSavePop();
                showBreakDialog();
                querryNum = 0;
            }else{
                querryNum++;
                Observable.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).
                        subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        delayQuerryWifiResult();
                    }
                });
            }
        }else{
            // Connected: the counter is reset so the next scan starts from zero.
            querryNum = 0;
            PopUtil.hideSavePop();
        }
    }

    @Override
    public void onClick(DialogPlus dialog, View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_copy:
                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(mWiFiPass);
                CustomToast.ShowCustomToast(activity.getString(R.string.no_conncet_copied));
                break;
            case R.id.btn_connect_wifi:
                activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                dialog.dismiss();
                break;
            case R.id.iv_dialog_cancle:
                dialog.dismiss();
                break;
        }
    }

    @Override
    public void jumpToWifiSettings() {
        Intent wifiSettingsIntent = new Intent("android.settings.WIFI_SETTINGS");
        startActivity(wifiSettingsIntent);
    }

    @Override
    public void reConnectRouter() {
        if(activity != null) {
            Intent intent = new Intent(activity, ConnectionService.class);
            activity.startService(intent);
            ((MeshMainActivity) activity).reConnectRouter();
        }
    }
}
