/*
 * Runs the update screen as the view half of the update contract, with UpdateControlPresenter
 * doing the requests and calling back into the show methods. Reading the nodes fills mDevInfos and
 * the adapter, then starts one of two checks, chosen by whether the router answers cmd
 * GET_MULTI_VERSION_INFO. The per-node check fills mNewVersions, and the single-info check fills
 * mOldInfo; each one clears the other, and that choice later decides what the upgrade button does.
 * When showUpgrade arrives, the screen marks itself upgrading and keeps re-reading the nodes every
 * RELOAD_DELAY_MS until a read succeeds, which ends the upgrade state.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshUpdate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.app.util.Utils;
import com.soltavex.router.network.net.data.protocal.body.Protocal0324Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal1700Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Node;
import com.soltavex.router.network.net.data.protocal.localprotobuf.UcMOlUpgrade;
import com.soltavex.router.network.net.socket.RequestService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Firmware update: lists each node with its version, checks for newer firmware (per node when the
 * router supports cmd 388, else the router's single update info), downloads and upgrades, and reads
 * the nodes again once the upgrade has begun.
 */
public class UpdateControlActivity extends BaseActivity<UpdateContract.updatePresenter>
        implements UpdateContract.updataView {
    /**
     * The wait before each node re-read while an upgrade runs. At 5000 ms, a router that fails
     * three reads is read again at roughly 5 s, 10 s, 15 s and 20 s after showUpgrade.
     */
    private static final long RELOAD_DELAY_MS = 5000;

    @BindView(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @BindView(R.id.rv_update_nodes)
    RecyclerView rvUpdateNodes;
    @BindView(R.id.tv_update_tip)
    TextView tvUpdateTip;
    @BindView(R.id.btn_update_upgrade)
    Button btnUpgrade;
    @BindView(R.id.update_progress_layout)
    LinearLayout updateProgressLayout;
    @BindView(R.id.tv_update_state)
    TextView tvUpdateState;
    @BindView(R.id.pb_update)
    ProgressBar pbUpdate;

    /**
     * The adapter starts on the empty mDevInfos list, and showAllNode hands it each newly built
     * list through upData.
     */
    private UpdateVersionAdapter mAdapter;
    /**
     * This list is replaced wholesale on each successful node read, with one entry per mesh node
     * holding its product, serial and current version.
     */
    private List<UcMOlUpgrade.fw_mesh_device_info_t> mDevInfos = new ArrayList<>();
    /**
     * Set only by the per-node check. When it is non-null, the upgrade button sends the nodes
     * chosen by nodesToUpgrade; otherwise the button calls download.
     */
    private List<UcMOlUpgrade.version_info_t> mNewVersions;
    /**
     * Set only by the single-info check. When it is non-null, row taps open this info in place of
     * the tapped row's version.
     */
    private Protocal0324Parser mOldInfo;
    /**
     * Set by showUpgrade and cleared by the first successful node read after it. While it is set,
     * failed reads are retried and repeat showUpgrade calls are ignored.
     */
    private boolean isUpgrading = false;

    @Override
    protected void initViews() {
        presenter = new UpdateControlPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_update_control);
        ButterKnife.bind(this);
        tvTitleName.setText(R.string.update_control_title);
        tvBarMenu.setVisibility(View.INVISIBLE);
        mAdapter = new UpdateVersionAdapter(mDevInfos);
        // Tapping a row passes that row's version info to showVersionInfo.
        mAdapter.setmRecyclerItem(this::showVersionInfo);
        rvUpdateNodes.setLayoutManager(new LinearLayoutManager(this));
        rvUpdateNodes.setAdapter(mAdapter);
        showLoadingDialog();
        // The loading dialog opened here is closed when showAllNode runs, whatever the outcome.
        presenter.getAllNode();
    }

    private void showVersionInfo(UcMOlUpgrade.version_info_t info) {
        Intent intent = new Intent(this, UpdateInfoActivity.class);
        // The single-info check takes precedence over the tapped row's version. With neither
        // present, the tap opens nothing.
        if (mOldInfo != null) {
            intent.putExtra("isOld", true);
            intent.putExtra("new_ver", mOldInfo.new_fw_ver);
            // A null description becomes an empty list, so UpdateInfoActivity always receives the
            // "desc" extra in the old form.
            intent.putStringArrayListExtra("desc", mOldInfo.description == null ? new ArrayList<>()
                    : new ArrayList<>(Arrays.asList(mOldInfo.description)));
        } else if (info != null) {
            intent.putExtra("upgrade_info", info);
        } else {
            return;
        }
        startActivity(intent);
    }

    /** The nodes whose version differs from the newest one offered for them. */
    private List<UcMOlUpgrade.fw_mesh_device_info_t> nodesToUpgrade() {
        List<UcMOlUpgrade.fw_mesh_device_info_t> nodes = new ArrayList<>();
        for (UcMOlUpgrade.fw_mesh_device_info_t dev : mDevInfos) {
            // Each node is matched to offers by serial number and kept when the offer's newest
            // version differs from the node's own. For example, node X at 1.0 with an offer for X
            // at 1.2 is kept, and at 1.2 it is dropped. A node is added once for each matching
            // offer, and this needs mNewVersions to be non-null.
            for (UcMOlUpgrade.version_info_t ver : mNewVersions) {
                if (ver.getSn().equals(dev.getSn()) && !ver.getNewestFwVer().equals(dev.getVersion())) {
                    nodes.add(dev);
                }
            }
        }
        return nodes;
    }

    @OnClick({R.id.iv_gray_back, R.id.btn_update_upgrade})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_gray_back:
                onBackPressed();
                break;
            case R.id.btn_update_upgrade:
                // The button is hidden so that a second tap cannot start another request, and
                // dismissDialog shows it again.
                btnUpgrade.setVisibility(View.GONE);
                // The per-node path upgrades only the nodes that differ from their offer, while
                // the single-info path downloads the router's one offered image.
                if (mNewVersions != null) {
                    presenter.getUpgradeInfo(nodesToUpgrade());
                } else {
                    presenter.download();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showAllNode(Protocal1700Parser nodes) {
        hideLoadingDialog();
        // A failed read leaves the old list on screen. Only during an upgrade does it schedule
        // another try.
        if (nodes == null || nodes.getMeshNodeList() == null) {
            if (isUpgrading) {
                reloadLater();
            }
            return;
        }
        List<Node.MxpInfo> list = nodes.getMeshNodeList().getNodeList();
        mDevInfos = new ArrayList<>();
        for (Node.MxpInfo node : list) {
            mDevInfos.add(UcMOlUpgrade.fw_mesh_device_info_t.newBuilder().setProduct(node.getMode())
                    .setSn(node.getSerialNum()).setVersion(node.getFwversion()).build());
        }
        // A successful read after showUpgrade is taken as the upgrade's end, so the progress bar
        // and the adapter's upgrade mode are cleared.
        if (isUpgrading) {
            isUpgrading = false;
            updateProgressLayout.setVisibility(View.GONE);
            mAdapter.setIsUpgrade(false);
        }
        mAdapter.setNodes(list);
        mAdapter.upData(mDevInfos);
        // Each successful node read starts a fresh version check, including the read that ends an
        // upgrade.
        if (Utils.IsModleCmdAlive(RequestService.GET_MULTI_VERSION_INFO)) {
            presenter.requestUpdateInfo(mDevInfos);
        } else {
            presenter.requestOldUpdateInfo();
        }
    }

    /**
     * After the delay, on the main thread, the presenter is reset and the nodes are read again.
     * Nothing runs if the activity is finishing by then.
     */
    private void reloadLater() {
        Observable.timer(RELOAD_DELAY_MS, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (!isFinishing()) {
                        presenter.resetOp();
                        presenter.getAllNode();
                    }
                });
    }

    @Override
    public void showUpdateInfo(List<UcMOlUpgrade.version_info_t> newVerList) {
        mNewVersions = newVerList;
        mOldInfo = null;
        mAdapter.setVersionInfos(newVerList);
        // The button appears only if at least one node differs from its offer.
        boolean anyNewer = !nodesToUpgrade().isEmpty();
        // The tip shows the first offer's newest version, whichever node actually needs it.
        tvUpdateTip.setText(anyNewer ? getString(R.string.firmware_update_new_ver, newVerList.get(0).getNewestFwVer())
                : getString(R.string.firmware_up_to_date));
        btnUpgrade.setVisibility(anyNewer ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showOldUpdateInfo(Protocal0324Parser updateInfo) {
        mOldInfo = updateInfo;
        mNewVersions = null;
        // A null reply means nothing newer is offered, so the button's visibility is left as it
        // was.
        if (updateInfo == null) {
            tvUpdateTip.setText(R.string.firmware_up_to_date);
            return;
        }
        mAdapter.setIsNew(true);
        tvUpdateTip.setText(getString(R.string.firmware_update_new_ver, updateInfo.new_fw_ver));
        btnUpgrade.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCheckingPop() {
        tvUpdateTip.setText(R.string.update_control_checking);
        showLoadingDialog();
    }

    @Override
    public void hideCheckingPop() {
        hideLoadingDialog();
        tvUpdateTip.setText(R.string.firmware_up_to_date);
    }

    @Override
    public void preparDownload(String message) {
        updateProgressLayout.setVisibility(View.VISIBLE);
        tvUpdateState.setText(message);
        pbUpdate.setProgress(0);
    }

    @Override
    public void showDownloadInfo(int progress, int secLeft) {
        updateProgressLayout.setVisibility(View.VISIBLE);
        pbUpdate.setProgress(progress);
        tvUpdateState.setText(getString(R.string.update_control_downloading, progress, secLeft));
    }

    @Override
    public void showUpgrade() {
        // Repeat calls are ignored so that only one reload chain starts per upgrade.
        if (isUpgrading) {
            return;
        }
        isUpgrading = true;
        updateProgressLayout.setVisibility(View.VISIBLE);
        pbUpdate.setProgress(100);
        tvUpdateState.setText(R.string.update_control_upgrading);
        mAdapter.setIsUpgrade(true);
        // This starts the re-read cycle that ends once the nodes can be read again.
        reloadLater();
    }

    @Override
    public void dismissDialog() {
        // This hides the progress and shows the upgrade button again, undoing what the button tap
        // hid.
        updateProgressLayout.setVisibility(View.GONE);
        btnUpgrade.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPresenter(UpdateContract.updatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void ErrorHandle(int code) {
    }

    @Override
    public void toNextActivity(Class activity) {
        startActivity(new Intent(this, activity));
    }
}
