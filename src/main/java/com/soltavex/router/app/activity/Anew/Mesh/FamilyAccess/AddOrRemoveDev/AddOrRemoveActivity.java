/*
 * Shows a checkable device list for one family group and hands the checked entries back to the
 * caller. In add mode the list comes from two chained router requests, user group and then host
 * list, filtered to hosts whose MAC is in no group. In remove mode the list comes from the intent.
 * Remark names are fetched in both modes and merged into the adapter, and the adapter's selection
 * count decides whether Save is enabled.
 */
package com.soltavex.router.app.activity.Anew.Mesh.FamilyAccess.AddOrRemoveDev;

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
import com.soltavex.router.app.activity.Anew.Mesh.Adapter.AORDevAdapter;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.app.view.CustomToast;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.Protocal2000Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal2002Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal2202Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Family;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks devices to add to a family group (TYPE 0: clients in no group, given fresh device ids)
 * or to remove from it (other TYPE: the group's devices from DEV). Returns the picked devices as
 * ADD_DEV or DELETE_DEV with RESULT_OK.
 */
public class AddOrRemoveActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @BindView(R.id.rv_aor_dev)
    RecyclerView mDevList;

    /**
     * Owns the shown list and the checked set; Save reads its selection.
     */
    private AORDevAdapter mAdapter;
    /**
     * Read once from TYPE; besides the list source it picks the title and the result key.
     */
    private int type;

    @Override
    protected void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_add_or_remove);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("TYPE", 0);
        tvTitleName.setText(type == 0 ? R.string.family_add_dev_title : R.string.family_remove_dev_title);
        tvBarMenu.setText(R.string.save);
        // Save stays disabled until the adapter reports at least one checked device.
        tvBarMenu.setEnabled(false);
        ivGrayBack.setOnClickListener(this);
        tvBarMenu.setOnClickListener(this);
        mAdapter = new AORDevAdapter(context, new ArrayList<Family.DeviceInfo>());
        mAdapter.setItemClick(new AORDevAdapter.RecyclerItemClick() {
            @Override
            public void onRecyclerItemClickListener(int position) {
                mAdapter.setItemChecked(position);
            }
        });
        mAdapter.setOnSelecteListener(new AORDevAdapter.RecyclerItemSelecte() {
            @Override
            public void selecteListener(int size) {
                tvBarMenu.setEnabled(size > 0);
            }
        });
        mDevList.setLayoutManager(new LinearLayoutManager(this));
        mDevList.setAdapter(mAdapter);
        if (type == 0) {
            loadFreeDevices();
        } else {
            // Remove mode shows the group's devices exactly as the caller passed them in DEV, with
            // their existing ids.
            mAdapter.updateDataSet((List<Family.DeviceInfo>) getIntent().getSerializableExtra("DEV"));
        }
        // Remarks load independently of the device list in both modes; a failure is ignored and
        // the list stays without them.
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

    private void loadFreeDevices() {
        // The host list is requested only after the user group arrives, since the free list needs
        // both; a failure of either shows the timeout toast and leaves the list empty.
        requestService.GetUsrGrp(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                final List<Family.DeviceInfo> allDev = ((Protocal2202Parser) result).getUserGroup().getDevList();
                requestService.GetHostList(new ICompletionListener() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        mAdapter.updateDataSet(freeDevices(allDev, ((Protocal2000Parser) result).getHostLists().getHostsList()));
                    }

                    @Override
                    public void onFailure(int code) {
                        CustomToast.ShowCustomToast(R.string.connectdevices_tip_timeout);
                    }
                });
            }

            @Override
            public void onFailure(int code) {
                CustomToast.ShowCustomToast(R.string.connectdevices_tip_timeout);
            }
        });
    }

    /**
     * Returns one new entry per host whose MAC, compared upper-cased, belongs to no grouped
     * device, each given the lowest id not yet used by a grouped device or an earlier new entry.
     * Example: grouped ids 0, 1 and 3 with two free hosts give those hosts ids 2 and 4.
     */
    private List<Family.DeviceInfo> freeDevices(List<Family.DeviceInfo> allDev, List<Onhosts.hostInfo> hosts) {
        List<Integer> usedIds = new ArrayList<>();
        List<String> usedMacs = new ArrayList<>();
        for (Family.DeviceInfo dev : allDev) {
            usedIds.add(dev.getId());
            usedMacs.add(dev.getEthaddr().toUpperCase());
        }
        List<Family.DeviceInfo> devs = new ArrayList<>();
        int id = 0;
        for (Onhosts.hostInfo host : hosts) {
            if (usedMacs.contains(host.getEthaddr().toUpperCase())) continue;
            while (usedIds.contains(id)) id++;
            // Recording the id keeps the next free host from getting the same one.
            usedIds.add(id);
            // The new entry keeps the host's own MAC spelling and name.
            devs.add(Family.DeviceInfo.newBuilder().setId(id).setEthaddr(host.getEthaddr()).setName(host.getName()).build());
        }
        return devs;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_gray_back) {
            finish();
        } else if (v.getId() == R.id.tv_bar_menu) {
            Intent data = new Intent();
            // The selection is copied into an ArrayList so it can travel as a serializable extra;
            // the back arrow finishes without setting a result, so the caller sees a cancel.
            data.putExtra(type == 0 ? "ADD_DEV" : "DELETE_DEV", new ArrayList<>(mAdapter.getSelectedItem()));
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
