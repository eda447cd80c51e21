/*
 * Second step of creating a family group: the user picks devices for the group named by the
 * GROUP_NAME extra, and the save button writes it to the router. On create it lists the router's
 * current hosts, leaving out any whose MAC is already in the application's device list.
 * Separately, it loads device remarks for the adapter. Saving gives each selected host the lowest
 * free device id and the new rule the lowest free rule id. It then sends the full user group and,
 * only after that succeeds, the full family group. On success it returns to the existing
 * FamilyAccessActivity, which reloads the groups on resume.
 */
package com.soltavex.router.app.activity.Anew.Mesh.FamilyAccess.SelecteDevice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.Adapter.SelecteDevAdapter;
import com.soltavex.router.app.activity.Anew.Mesh.FamilyAccess.FamilyControl.FamilyAccessActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.app.view.CustomToast;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.Protocal2000Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal2002Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Family;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.ArrayList;
import java.util.List;

/**
 * Step 2 of a new family group: pick its devices among the clients that are in no group yet,
 * then save the new devices and the new rule (named by GROUP_NAME).
 */
public class SelectDeviceActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @BindView(R.id.rv_select_dev)
    RecyclerView mDevList;

    private SelecteDevAdapter mAdapter;
    private String groupName;

    @Override
    protected void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_select_device);
        ButterKnife.bind(this);
        groupName = getIntent().getStringExtra("GROUP_NAME");
        tvTitleName.setText(R.string.family_select_dev_title);
        tvBarMenu.setText(R.string.save);
        // Save starts disabled. The selection listener below enables it when the adapter reports
        // more than zero selected devices, and disables it again at zero.
        tvBarMenu.setEnabled(false);
        ivGrayBack.setOnClickListener(this);
        tvBarMenu.setOnClickListener(this);
        mAdapter = new SelecteDevAdapter(context, new ArrayList<Onhosts.hostInfo>());
        mAdapter.setItemClick(new SelecteDevAdapter.RecyclerItemClick() {
            @Override
            public void onRecyclerItemClickListener(int pos) {
                mAdapter.setItemChecked(pos);
            }
        });
        mAdapter.setOnSelecteListener(new SelecteDevAdapter.RecyclerItemSelecte() {
            @Override
            public void selecteListener(int selecteNum) {
                tvBarMenu.setEnabled(selecteNum > 0);
            }
        });
        mDevList.setLayoutManager(new LinearLayoutManager(this));
        mDevList.setAdapter(mAdapter);
        // The filter uses application.getAllDev(), which FamilyAccessActivity fills from the user
        // group, so hosts already in that device list are not offered again.
        requestService.GetHostList(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                List<Onhosts.hostInfo> hosts = new ArrayList<>();
                for (Onhosts.hostInfo host : ((Protocal2000Parser) result).getHostLists().getHostsList()) {
                    if (!isInGroup(host.getEthaddr())) hosts.add(host);
                }
                mAdapter.updateDataSet(hosts);
            }

            @Override
            public void onFailure(int code) {
                CustomToast.ShowCustomToast(R.string.connectdevices_tip_timeout);
            }
        });
        requestService.GetRemarklist(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                mAdapter.upMarks(((Protocal2002Parser) result).getDeviceMarkList().getMarksList());
            }

            @Override
            public void onFailure(int code) {
            }
        });
    }

    /**
     * MACs are compared ignoring case, so upper- and lower-case forms of one address match. Each
     * host is checked by a linear scan over all stored devices.
     */
    private boolean isInGroup(String mac) {
        for (Family.DeviceInfo dev : application.getAllDev()) {
            if (dev.getEthaddr().equalsIgnoreCase(mac)) return true;
        }
        return false;
    }

    /**
     * Builds new user-group and family-group messages from copies of the application's lists plus
     * the selection. The application's own lists are not changed here.
     */
    private void save() {
        List<Family.DeviceInfo> allDev = new ArrayList<>(application.getAllDev());
        List<Family.familyRule> rules = new ArrayList<>(application.getFamilyRules());
        List<Integer> usedIds = new ArrayList<>();
        for (Family.DeviceInfo dev : allDev) usedIds.add(dev.getId());
        List<Integer> newIds = new ArrayList<>();
        // devId only rises across hosts, and each id taken joins usedIds, so no two selected hosts
        // share an id. For example, used ids 0, 1 and 3 with two hosts selected give ids 2 and 4.
        int devId = 0;
        for (Onhosts.hostInfo host : mAdapter.getSelectedItem()) {
            while (usedIds.contains(devId)) devId++;
            usedIds.add(devId);
            newIds.add(devId);
            allDev.add(Family.DeviceInfo.newBuilder().setId(devId).setEthaddr(host.getEthaddr()).setName(host.getName()).build());
        }
        List<Integer> ruleIds = new ArrayList<>();
        for (Family.familyRule rule : rules) ruleIds.add(rule.getId());
        // The rule id uses the same lowest-free search. For example, existing rule ids 0 and 2
        // give the new rule id 1.
        int ruleId = 0;
        while (ruleIds.contains(ruleId)) ruleId++;
        // The new rule starts unblocked with its time groups disabled. Its user-id list is exactly
        // the device ids assigned above.
        rules.add(Family.familyRule.newBuilder().setId(ruleId).setName(groupName).setBlock(false)
                .setTmGrpEnable(false).addAllRefUsrId(newIds).build());
        // Both messages carry the whole list, existing entries included, not only the additions.
        final Family.familyGroup familyGroup = Family.familyGroup.newBuilder().addAllFamilyRule(rules)
                .setTimestamp(System.currentTimeMillis()).build();
        PopUtil.showSavePop(context, R.string.normal_pop_saving);
        // The family group is sent only after the user-group save succeeds, and the new rule
        // refers to device ids that this first request adds. If either step fails, saveFailed
        // closes the popup and shows a toast.
        requestService.SetUsrGrp(Family.UserGroup.newBuilder().addAllDev(allDev).setTimestamp(System.currentTimeMillis()).build(),
                new ICompletionListener() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        requestService.SetFmlyGrp(familyGroup, new ICompletionListener() {
                            @Override
                            public void onSuccess(BaseResult result) {
                                PopUtil.hideSavePop(true, R.string.normal_pop_save_success);
                                // The 1300 ms delay keeps the success popup visible before
                                // leaving. CLEAR_TOP with SINGLE_TOP returns to the running
                                // FamilyAccessActivity, closing the screens above it, instead of
                                // starting a new copy.
                                ivGrayBack.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent intent = new Intent(context, FamilyAccessActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        startActivity(intent);
                                        finish();
                                    }
                                }, 1300);
                            }

                            @Override
                            public void onFailure(int code) {
                                saveFailed();
                            }
                        });
                    }

                    @Override
                    public void onFailure(int code) {
                        saveFailed();
                    }
                });
    }

    /**
     * Closes the saving popup without the success message.
     */
    private void saveFailed() {
        PopUtil.hideSavePop();
        CustomToast.ShowCustomToast(R.string.mesh_toast_fialed);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_gray_back) {
            finish();
        } else if (v.getId() == R.id.tv_bar_menu) {
            save();
        }
    }
}
