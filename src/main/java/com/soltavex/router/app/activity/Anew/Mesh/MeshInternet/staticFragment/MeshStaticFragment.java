/*
 * Turns a static-address WAN form into a config for the host activity. onActivityCreated reads the
 * port config passed in under "DATA" and fills the five fields. It also registers a listener on
 * the host activity. Any edit to the four required fields turns the host's save button on or off.
 * When the host asks for data, getSumitData validates the input. It copies the passed port config
 * with static mode and the typed addresses, wraps it in a one-entry WanCfg and hands it back
 * through FragmentCallBack. That callback is the host activity itself.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshInternet.staticFragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.MeshInternet.FragmentCallBack;
import com.soltavex.router.app.activity.Anew.Mesh.MeshInternet.InternetSettingNewActivity;
import com.soltavex.router.app.activity.Anew.base.BaseFragment;
import com.soltavex.router.app.util.DetectedDataValidation;
import com.soltavex.router.app.util.LogUtil;
import com.soltavex.router.app.util.Utils;
import com.soltavex.router.app.view.CleanableEditText;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Wan;

import java.util.ArrayList;
import java.util.List;

public class MeshStaticFragment extends BaseFragment {

    private FragmentCallBack mCallBack;
    /**
     * Mode value written into the outgoing port config. It replaces whatever mode the passed-in
     * config carried.
     */
    private final int mode = 1;
    private InternetSettingNewActivity activity;
    /**
     * Base for the submitted port config. Fields other than mode and static info are kept as
     * received. It must be non-null by the time getSumitData runs.
     */
    private Wan.WanPortCfg mWanPortCfg;  //传递过来的参数

    private Wan.StaticCfg staticCfg;
    private Wan.WanDnsCfg dnsCfg;
    private List<Wan.WanPortCfg> mWanList;
    private Wan.WanCfg mWanCfg;

    @BindView(R.id.et_static_ip)
    CleanableEditText etStaticIp;
    @BindView(R.id.et_static_mask)
    CleanableEditText etStaticMask;
    @BindView(R.id.et_static_gateway)
    CleanableEditText etStaticGateway;
    @BindView(R.id.et_static_dns1)
    CleanableEditText etStaticDns1;
    @BindView(R.id.et_static_dns2)
    CleanableEditText etStaticDns2;


    /**
     * Last values shown or read. setData fills them from the received config and getSumitData
     * overwrites them from the fields.
     */
    private String ip = "", mask = "", gateway = "", dns1 = "", dns2 = "";

    public MeshStaticFragment() {
    }

    @Override
    public int getLayoutID() {
        return R.layout.ms_fragment_static_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here attaches the text watchers before initView calls setText. The programmatic
        // fill therefore also updates the save button.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be an InternetSettingNewActivity, or the cast throws. The same object
        // serves as the FragmentCallBack.
        activity = (InternetSettingNewActivity) getActivity();
        mCallBack = activity;
        initView();
    }

    /**
     * Runs only when the host's NotifyFragment.getData fires. If either validation step fails it
     * returns without calling the callback, so nothing is submitted.
     */
    private void getSumitData() {
        LogUtil.i("----------MeshStaticFragment", "MeshStaticFragment");
        ip = etStaticIp.getText().toString();
        mask = etStaticMask.getText().toString();
        gateway = etStaticGateway.getText().toString();
        dns1 = etStaticDns1.getText().toString();
        dns2 = etStaticDns2.getText().toString();

        // Labels and values are matched by index. The second DNS is left out of the empty check,
        // so it may stay blank.
        int[] fields = {
                R.string.ip_addr,
                R.string.mask,
                R.string.gateway,
                R.string.ms_net_setting_russia_primary_dns,
        };

        String[] values = {
                ip,
                mask,
                gateway,
                dns1
        };

        if (DetectedDataValidation.VerifyEmptyField(context, fields, values) == false)
            return;

        // Second check covering all five strings, including the optional second DNS. A false
        // result stops the submission before any protobuf is built.
        if (Utils.msVerifyWanIP(context, ip, mask, gateway, dns1, dns2) == false)
            return;

        // Automatic DNS is switched off, because the user typed the servers by hand.
        dnsCfg = Wan.WanDnsCfg.newBuilder()
                .setAutomic(false)
                .setDns1(dns1)
                .setDns2(dns2)
                .build();
        staticCfg = Wan.StaticCfg.newBuilder()
                .setIpaddr(ip)
                .setMask(mask)
                .setGateway(gateway)
                .setDns(dnsCfg)
                .build();

        // 构建发送的WanPortCfg
        Wan.WanPortCfg portCfg = mWanPortCfg.toBuilder()
                .setMode(mode)
                .setStaticInfo(staticCfg)
                .build();
        // A fresh list per submission holding only this one port, so the WanCfg always carries
        // exactly one entry.
        mWanList = new ArrayList<>();
        mWanList.add(portCfg);
        // The timestamp is wall-clock milliseconds at the moment of submission.
        mWanCfg = Wan.WanCfg.newBuilder()
                .addAllWan(mWanList)
                .setTimestamp(System.currentTimeMillis())
                .build();
        mCallBack.callBack(mWanCfg);
    }

    /**
     * 数据初始化
     */
    private void initView() {
        // Reads the serialized port config the host put in the arguments. setData skips filling
        // when it is null.
        mWanPortCfg = (Wan.WanPortCfg) getArguments().getSerializable("DATA");
        setData(mWanPortCfg);
        // Replaces the host's notify hook with this fragment. Save presses then end in
        // getSumitData after the soft keyboard is hidden.
        activity.setmNotify(new InternetSettingNewActivity.NotifyFragment() {
            @Override
            public void getData() {
                Utils.hideSofe(getActivity());
                getSumitData();
            }
        });
    }

    /**
     * A single handler serves four fields. The second DNS field has no watcher, so its content
     * never affects the save button.
     */
    @OnTextChanged(value = {R.id.et_static_ip, R.id.et_static_mask, R.id.et_static_gateway, R.id.et_static_dns1},
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        isBtnEnable();
    }

    private void isBtnEnable() {
        boolean isEnable = false;
        // Enabled only when IP, mask, gateway and first DNS are all non-empty. For example, a
        // blank gateway with the other three filled gives false.
        isEnable = (TextUtils.isEmpty(etStaticIp.getText()) || TextUtils.isEmpty(etStaticMask.getText())
                || TextUtils.isEmpty(etStaticGateway.getText()) || TextUtils.isEmpty(etStaticDns1.getText())) ? false : true;
        // activity is assigned only in onActivityCreated, so text changes seen before that point
        // are not reported.
        if (activity != null) {
            activity.isSaveBtnEnable(isEnable);
        }
    }

    /**
     * @Description 赋值
     */
    private void setData(Wan.WanPortCfg wanPortCfg) {
        if (wanPortCfg != null) {
            Wan.StaticCfg staticCfg = wanPortCfg.getStaticInfo();
            if (staticCfg != null) {
                ip = staticCfg.getIpaddr();
                mask = staticCfg.getMask();
                gateway = staticCfg.getGateway();
                Wan.WanDnsCfg dnsCfg = staticCfg.getDns();
                if (dnsCfg != null) {
                    dns1 = dnsCfg.getDns1();
                    dns2 = dnsCfg.getDns2();
                }
                // Each setText fires the bound text watcher. Filling all four required fields here
                // enables the save button without user input.
                etStaticIp.setText(ip);
                etStaticMask.setText(mask);
                etStaticGateway.setText(gateway);
                etStaticDns1.setText(dns1);
                etStaticDns2.setText(dns2);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
