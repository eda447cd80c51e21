/*
 * Screen listing devices connected to the mesh, optionally limited to one node whose name and
 * serial come from the launching intent's nodeName and nodeSn extras. It creates its own
 * presenter, requests the host list on each resume, shows it in a RecyclerView with remarks cached
 * in the application object, and opens a detail screen for a tapped device. The top-bar button
 * asks the router to delete offline devices after a two-second delay, a swipe re-requests the
 * list, and the loading dialog is hidden when the presenter reports a list or an error.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MSConnectDevices;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.Adapter.ConnectDeviceListAdapter;
import com.soltavex.router.app.activity.Anew.Mesh.MSDevBlackNames.DevBlackNamesActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MSOneDeviceInfo.OneDeviceInfoActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.network.net.NetWorkUtils;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MSConnectDevicesActivity extends BaseActivity<MSConnectDevContract.msConnectDevPresenter> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, MSConnectDevContract.msConnectDevView {

    @BindView(R.id.dev_tv_equipment_count)
    TextView devTvEquipmentCount;
    @BindView(R.id.dev_connect_list)
    RecyclerView devConnectList;
    @BindView(R.id.dev_refresh)
    SwipeRefreshLayout devRefresh;
    @BindView(R.id.dev_black_name)
    ImageView devBlackName;
    @BindView(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_bar_menu)
    TextView tvBarMenu;

    private ConnectDeviceListAdapter mDevListAdapter;

    private Onhosts.DelOffDevice delOffDevice;
    private String checkNodeName;
    private String checkNodeSn;
    private List<Onhosts.hostInfo> mHostInfos;
    private List<Onhosts.DevicMarks> remarks;
    /**
     * True at start so the first onResume loads the list, and set back to true on every pause.
     */
    private boolean isContinue = true;
    /**
     * When true the delete-offline button is hidden.
     */
    private boolean isCloud;


    @Override
    protected void initViews() {
        // The presenter is built here with this activity as its view, so setPresenter below is
        // left empty.
        presenter = new MSConnectDevPresent(this);
    }

    @Override
    public void setPresenter(MSConnectDevContract.msConnectDevPresenter msConnectDevPresenter) {

    }

    private void initValues() {
        NetWorkUtils.getInstence();
        isCloud = NetWorkUtils.isCloudDirectLink();
        // Remarks cached by an earlier fetch, possibly null; null makes the first showHostList
        // request them from the router.
        remarks = application.getMarksList();
        if (isCloud) {
            tvBarMenu.setVisibility(View.GONE);
        }
        tvBarMenu.setText(R.string.splash_update_btn);
        checkNodeName = getIntent().getStringExtra("nodeName");
        checkNodeSn = getIntent().getStringExtra("nodeSn");
        if (TextUtils.isEmpty(checkNodeName))
            tvTitleName.setText(R.string.connect_dev_title);
        else
            tvTitleName.setText(checkNodeName);
        ivGrayBack.setOnClickListener(this);
        devBlackName.setOnClickListener(this);
        tvBarMenu.setOnClickListener(this);
        devRefresh.setOnRefreshListener(this);
        devRefresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        devRefresh.setDistanceToTriggerSync(300);
        mDevListAdapter = new ConnectDeviceListAdapter(context);
        devConnectList.setLayoutManager(new LinearLayoutManager(context));
        devConnectList.setAdapter(mDevListAdapter);

        mDevListAdapter.upMarks(remarks);

        mDevListAdapter.setmItemClick(new ConnectDeviceListAdapter.RecyclerItemClick() {
            @Override
            public void onClick(View v, int adapterPosition) {
                // Positions index into mHostInfos, which showHostList sets to the same list it
                // gives the adapter, so the tapped position names the same host.
                Onhosts.hostInfo hostInfo = mHostInfos.get(adapterPosition);
                Intent intent = new Intent(context, OneDeviceInfoActivity.class);
                intent.putExtra("INFO", hostInfo);
                startActivity(intent);
            }
        });
    }

    @Override
    public void ErrorHandle(int errorCode) {

    }

    @Override
    public String getCheckNodeName() {
        return checkNodeName;
    }

    @Override
    public String getCheckNodeSn() {
        return checkNodeSn;
    }

    @Override
    public void onBackPressed() {
        // Back returns to the mesh main screen by starting it explicitly after finishing this one.
        finish();
        toNextActivity(MeshMainActivity.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bar_menu:
                showLoadingDialog();
                // The request carries the current time in milliseconds; it is sent after 2
                // seconds, and showError hides the dialog on either result.
                delOffDevice = Onhosts.DelOffDevice.newBuilder().setTimestamp(System.currentTimeMillis()).build();
                Observable.timer(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {

                                presenter.delOffDev(delOffDevice);
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {

                            }
                        });

                break;
            case R.id.iv_gray_back:
                finish();
                toNextActivity(MeshMainActivity.class);
                break;
            case R.id.dev_black_name:
                toNextActivity(DevBlackNamesActivity.class);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_connect_devices);
        ButterKnife.bind(this);
        initValues();
        // The dialog stays until showHostList or showError hides it.
        showLoadingDialog();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Setting the flag on every pause makes each return to this screen reload the list in
        // onResume.
        isContinue = true;

    }


    @Override
    public void onRefresh() {
        presenter.getHostList();
        // The spinner stops after a fixed 3 seconds whether or not the list has arrived.
        Observable.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        devRefresh.setRefreshing(false);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (isContinue) {
            presenter.getHostList();
            isContinue = false;
        }
    }

    @Override
    public void showError(int errorcode) {
        // Every code, including 0 from a successful delete, only hides the loading dialog.
        hideLoadingDialog();
    }

    @Override
    public void showHostList(List<Onhosts.hostInfo> hostInfos) {
        // Stored before the finishing check so item clicks always look up the latest list.
        mHostInfos = hostInfos;
        if (isFinishing())
            return;
        mDevListAdapter.updata(hostInfos);
        // Remarks come from the router only while none are cached; once a success or failure
        // stores a list in the application, later lists just reread that cache.
        if (remarks == null) {
            presenter.getRemarks();
        } else {
            remarks = application.getMarksList();
            mDevListAdapter.upMarks(remarks);
        }
        Log.d("qqqqqqqqq", mHostInfos.toString());
        hideLoadingDialog();
    }

    @Override
    public void showOnlineNum(String str) {
        // unbind sets this field to null, so a result arriving after that is dropped.
        if (devTvEquipmentCount != null)
            devTvEquipmentCount.setText(str);
    }

    @Override
    public void showRemarks(List<Onhosts.DevicMarks> marksList) {
        if (isFinishing())
            return;
        // Copied into a new list so the adapter and cache do not hold the presenter's list object.
        remarks = new ArrayList<>();
        remarks.addAll(marksList);
        mDevListAdapter.upMarks(remarks);
        application.setMarksList(remarks);
    }

    @Override
    public void showRemarksFailed(int errorCode) {
        // An empty list is cached on failure so the next showHostList does not request remarks
        // again.
        remarks = new ArrayList<>();
        application.setMarksList(remarks);
    }

    @Override
    public void toNextActivity(Class pClass) {
        // Starts the given activity without finishing this one.
        Intent mIntent = new Intent(context, pClass);
        startActivity(mIntent);
    }

}
