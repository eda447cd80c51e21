/*
 * Shows one client device and lets the user open its details, edit its remark, put it in a family
 * group or block it. The device comes from the INFO extra, or else from the application's current
 * device, and is written back as the current device. On every resume the presenter fetches
 * remarks, the block list, family groups and user devices. Its callbacks fill the fields below,
 * and showHost and showGroup redraw the screen from those fields. Grouping and blocking need those
 * lists to have arrived; until then they show a timeout toast.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MSOneDeviceInfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.ConnectDevGroup.AddNewGroupActivity;
import com.soltavex.router.app.activity.Anew.Mesh.DeviceRemarks.RemarksActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.app.view.CustomToast;
import com.soltavex.router.network.net.data.protocal.body.Protocal1802Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Family;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Macfilter;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.ArrayList;
import java.util.List;

/**
 * One client device (extra INFO, else the application's current device): its name, MAC and
 * state, and the way to its details, its remark, its family group, and blocking it.
 */
public class OneDeviceInfoActivity extends BaseActivity<OneDeviceContract.oneDevicePresent> implements OneDeviceContract.oneDeviceView, View.OnClickListener {
    @BindView(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_one_dev_mac)
    TextView tvMac;
    @BindView(R.id.tv_one_dev_state)
    TextView tvState;
    @BindView(R.id.one_dev_detail_layout)
    RelativeLayout detailLayout;
    @BindView(R.id.one_dev_remark_layout)
    RelativeLayout remarkLayout;
    @BindView(R.id.tv_one_dev_remark)
    TextView tvRemark;
    @BindView(R.id.one_dev_group_layout)
    RelativeLayout groupLayout;
    @BindView(R.id.tv_one_dev_group)
    TextView tvGroup;
    @BindView(R.id.btn_one_dev_block)
    Button btnBlock;

    /**
     * Device being shown. showSuccess replaces it with the fresh entry that has the same MAC,
     * compared without regard to case.
     */
    private Onhosts.hostInfo hostInfo;
    /**
     * Stays empty until showRemarks finds a remark for this MAC. A non-empty remark takes the
     * title's place over the device name.
     */
    private String remark = "";
    /**
     * Router's current block rules. It is null until showBlackList runs, and until then block()
     * refuses to save.
     */
    private List<Macfilter.mf_rule> mBlackRules;
    private List<Family.familyRule> mRules;
    private List<Family.DeviceInfo> mDevs;
    /**
     * Index into mRules of the group that holds this device, or -1 for none. It is passed to
     * AddNewGroupActivity both as a flag and as the position.
     */
    private int groupPosition = -1;

    @Override
    protected void initViews() {
        // Builds the presenter with this activity as the view it reports back to.
        presenter = new OneDevicePresenter(this);
    }

    @Override
    public void setPresenter(OneDeviceContract.oneDevicePresent presenter) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_one_device_info);
        ButterKnife.bind(this);
        hostInfo = (Onhosts.hostInfo) getIntent().getSerializableExtra("INFO");
        // Without INFO the application's current device is used. The chosen device is stored back
        // as current, so later screens see the same one.
        if (hostInfo == null) hostInfo = application.getmCurrDev();
        application.setmCurrDev(hostInfo);
        ivGrayBack.setOnClickListener(this);
        detailLayout.setOnClickListener(this);
        remarkLayout.setOnClickListener(this);
        groupLayout.setOnClickListener(this);
        btnBlock.setOnClickListener(this);
        showHost();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requested again on each resume, so a remark or group changed in a screen opened from
        // here is shown on return.
        presenter.getRemarkList();
        presenter.getBlackList();
        presenter.getFamilyGroup();
        presenter.getUserGroup();
    }

    private void showHost() {
        String name = hostInfo.getName();
        // Title order is the remark if set, else the device name, else the unknown-device string.
        // For example, remark "" and name "" give the unknown label.
        tvTitleName.setText(!remark.isEmpty() ? remark : name.isEmpty() ? getString(R.string.connect_dev_unknow) : name);
        tvMac.setText(hostInfo.getEthaddr());
        tvState.setText(hostInfo.getOnline() ? R.string.one_dev_online : R.string.one_dev_offline);
        tvRemark.setText(remark);
    }

    private void showGroup() {
        // Family rules and user devices arrive in separate callbacks. This waits until both are
        // present, so whichever arrives last draws the group.
        if (mRules == null || mDevs == null) return;
        groupPosition = -1;
        for (Family.DeviceInfo dev : mDevs) {
            // Matches this host to a family device by MAC, ignoring case. Then each rule whose
            // user-id list holds that device's id sets the position, so if several rules match,
            // the highest index wins.
            if (!dev.getEthaddr().equalsIgnoreCase(hostInfo.getEthaddr())) continue;
            for (int i = 0; i < mRules.size(); i++) {
                if (mRules.get(i).getRefUsrIdList().contains(dev.getId())) groupPosition = i;
            }
        }
        // -1 shows the no-group text; any other value shows that rule's name.
        tvGroup.setText(groupPosition == -1 ? getString(R.string.one_dev_no_group) : mRules.get(groupPosition).getName());
    }

    @Override
    public void showSuccess(List<Onhosts.hostInfo> hostInfos) {
        for (Onhosts.hostInfo host : hostInfos) {
            if (host.getEthaddr().equalsIgnoreCase(hostInfo.getEthaddr())) {
                hostInfo = host;
                application.setmCurrDev(host);
                showHost();
            }
        }
    }

    @Override
    public void showRemarks(List<Onhosts.DevicMarks> marksList) {
        if (marksList == null) return;
        // Makes the remarks available to other screens by storing a copy in the application.
        application.setMarksList(new ArrayList<>(marksList));
        for (Onhosts.DevicMarks mark : marksList) {
            // If several marks share this MAC, the last one wins. With no match the previous
            // remark is kept.
            if (mark.getEthaddr().equalsIgnoreCase(hostInfo.getEthaddr())) remark = mark.getRemark();
        }
        showHost();
    }

    @Override
    public void showBlackList(List<Macfilter.mf_rule> ruleList) {
        mBlackRules = ruleList;
    }

    @Override
    public void showFamily(List<Family.familyRule> ruleList) {
        mRules = ruleList;
        showGroup();
    }

    @Override
    public void showUser(List<Family.DeviceInfo> devList) {
        mDevs = devList;
        showGroup();
    }

    @Override
    public void showAddSuccess() {
        PopUtil.hideSavePop(true, R.string.normal_pop_save_success);
        // Closes the screen 1300 ms after the save result is shown.
        btnBlock.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1300);
    }

    @Override
    public void showAddError() {
        PopUtil.hideSavePop();
        CustomToast.ShowCustomToast(R.string.mesh_toast_fialed);
    }

    @Override
    public void showGetError(int retCode) {
    }

    @Override
    public void showBlackError(int retCode) {
    }

    @Override
    public void showSuccessResult(Protocal1802Parser protocal1802Parser) {
    }

    @Override
    public void ErrorHandle(int code) {
    }

    @Override
    public void toNextActivity(Class activity) {
        startActivity(new Intent(this, activity));
    }

    private void block() {
        // The request carries the whole list, the existing rules plus the new one, so the current
        // rules must be loaded first.
        if (mBlackRules == null) {
            CustomToast.ShowCustomToast(R.string.connectdevices_tip_timeout);
            return;
        }
        // The new rule takes the device MAC and the title text as shown, which is the remark, the
        // name or the unknown label.
        Macfilter.mf_rule rule = Macfilter.mf_rule.newBuilder().setEthaddr(hostInfo.getEthaddr())
                .setName(tvTitleName.getText().toString()).build();
        PopUtil.showSavePop(context, R.string.normal_pop_saving);
        presenter.addBlackList(Macfilter.mf_lists.newBuilder().addAllRules(mBlackRules).addRules(rule).build());
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_gray_back:
                finish();
                break;
            case R.id.one_dev_detail_layout:
                intent = new Intent(this, EquipmentDetailsActivity.class);
                intent.putExtra("ONE", hostInfo);
                // TWO is true only when the application's mode is 16.
                intent.putExtra("TWO", application.getMode() == 16);
                startActivity(intent);
                break;
            case R.id.one_dev_remark_layout:
                intent = new Intent(this, RemarksActivity.class);
                intent.putExtra("Remarks", remark);
                intent.putExtra("Mac", hostInfo.getEthaddr());
                startActivity(intent);
                break;
            case R.id.one_dev_group_layout:
                // Same guard as block(): both the rules and the devices must have arrived.
                if (mRules == null || mDevs == null) {
                    CustomToast.ShowCustomToast(R.string.connectdevices_tip_timeout);
                    return;
                }
                // AddNewGroupActivity gets the devices and rules through the application, so
                // copies are placed there first. GROUP_FLAG tells it whether the device already
                // sits in a group.
                application.setAllDev(new ArrayList<>(mDevs));
                application.setFamilyRules(new ArrayList<>(mRules));
                intent = new Intent(this, AddNewGroupActivity.class);
                intent.putExtra("GROUP_FLAG", groupPosition != -1);
                intent.putExtra("POSITION", groupPosition);
                startActivity(intent);
                break;
            case R.id.btn_one_dev_block:
                block();
                break;
        }
    }
}
