/*
 * Shows one mesh node's details (serial, status, connection quality, location, LED state and
 * connected-device count) and lets the user remove the node. The first data comes from the
 * "MxpInfo" and "connectedNodeDevNumList" intent extras. onResume then asks MasterDevPresenter for
 * fresh status, which comes back through showMasterDev and then showNodeCount. initValues redraws
 * the status rows from status, role, assocListList and mInfo, and getAccessType and setSignalLevel
 * turn the strongest signal readings into a quality grade. Removal runs from the top-right menu
 * popup to a confirm dialog, then to deleteMesh, and ends in showDelSuccess or showDelFailed.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MasterDevice;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.MSConnectDevices.MSConnectDevicesActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshMain.MeshNodeNumBean;
import com.soltavex.router.app.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.app.util.LogUtil;
import com.soltavex.router.network.net.CustomToast;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Node;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 主设备界面
 */

public class MasterDeviceActivity extends BaseActivity<MasterDevContract.masterDevPresenter> implements View.OnClickListener, MasterDevContract.masterDevView {
    public static final String NODE_NAME = "nodeName";
    public static final String NODE_SN = "nodeSn";
    /**
     * status and role stay -1 when no MxpInfo extra arrives; initValues then matches no case and
     * the gateway label is hidden.
     */
    private int status = -1;
    /**
     * Serial of the shown node; it keys the presenter request, the device-count lookup and the
     * delete request.
     */
    private String sn = "";
    private int role = -1;
    private Node.MxpInfo mInfo;
    private Node.MxpManage manage;
    private Node.MxpManageList manageList;
    /**
     * Associated nodes whose wired flag and signal readings getAccessType grades.
     */
    private List<Node.AssocNodeInfo> assocListList;
    @BindView(R.id.master_device_tv_status)
    TextView mDeviceStatus;

    @BindView(R.id.connected_dev_layout)
    RelativeLayout connectedDevLayout;

    @BindView(R.id.master_device_tv_connec_details)
    TextView mConnecDetails;

    @BindView(R.id.more_info_layout)
    RelativeLayout moreInfoLayout;

    @BindView(R.id.iv_gray_back)
    ImageView ivGrayBack;

    @BindView(R.id.iv_bar_menu)
    ImageView ivBarMenu;

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;

    @BindView(R.id.iv_connec_detail)
    ImageView ivConnecDetail;

    @BindView(R.id.master_device_tv_serial_num)
    TextView mSerialNum;

    //无线连接设备个数
    @BindView(R.id.tv_connected_dev_num)
    TextView tvConnectedDevNum;

    //设备位置
    @BindView(R.id.device_location_layout)
    RelativeLayout locationLayout;

    //开关LED灯
    @BindView(R.id.switch_layout)
    RelativeLayout switchLayout;

    @BindView(R.id.tv_set_location)
    TextView tvSetLocation;

    @BindView(R.id.tv_set_switch)
    TextView tvSetSwitch;

    //framework组界面
    @BindView(R.id.group_layout)
    LinearLayout groupLayout;

    //帮助信息
    @BindView(R.id.tv_help_info)
    TextView tvHelpInfo;

    //离线提示信息
    @BindView(R.id.tv_offline_info)
    TextView tvOfflineInfo;

    //网关标示
    @BindView(R.id.tv_gate_way)
    TextView tvGateWay;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_master_device);
        ButterKnife.bind(this);
        initCommon();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isRequest starts true, so the first resume fetches. Opening the location or LED screen
        // sets it again, so returning from either refreshes the node once.
        if(isRequest) {
            presenter.getMasterDev(sn);
            isRequest = false;
        }
    }

    private boolean isRequest = true;
    private List<MeshNodeNumBean> meshNodeBeanList;  //每个节点连接的下级节点个数
    private String mDefaultName = "Omni_";
    /**
     * Both -1000 values stand for a missing band. They sit below every threshold in
     * setSignalLevel, so a missing band never raises the quality. A node seen only on 5G is
     * graded on its 5G reading for both bands, so MIN_TWO is not passed.
     */
    private static final int MIN_FIVE = -1000;
    private static final int MIN_TWO = -1000;
    private static final int MPP = 1;
    private boolean isHighModeOpen = false;
    @Override
    protected void initViews() {
        // The presenter gets this activity as its view, so its replies land in showMasterDev,
        // showNodeCount and the delete handlers.
        presenter = new MasterDevPresenter(this);
    }

    private void initCommon() {
        mInfo = (Node.MxpInfo) getIntent().getSerializableExtra("MxpInfo");
        // Per-node online and total counts; when this is null or has no entry for the serial, the
        // row shows 0 of 0.
        meshNodeBeanList = (List<MeshNodeNumBean>) getIntent().getSerializableExtra("connectedNodeDevNumList");
        if(mInfo != null){
            sn = mInfo.getSerialNum();
            role = mInfo.getRole();
            status = mInfo.getStatus();
            assocListList = mInfo.getAssocListList();
            //设置连接设备个数
            MeshNodeNumBean bySn = getMeshNodeNumBeanBySn(sn);
            if(meshNodeBeanList != null && bySn != null) {
                tvConnectedDevNum.setText(getString(R.string.connect_dev_equipment, bySn.getOnlineNum(), bySn.getAllNum()));
            }else{
                tvConnectedDevNum.setText(getString(R.string.connect_dev_equipment, 0, 0));
            }
        }

        // Only role 1 shows the gateway label; with no node extra, role is -1 and the label is
        // hidden.
        if(role == 1){
            tvGateWay.setVisibility(View.VISIBLE);
        }else{
            tvGateWay.setVisibility(View.GONE);
        }
        mSerialNum.setText(sn);
        // Read once here; when the 5G reading is below -70, it decides which band setSignalLevel
        // grades on.
        isHighModeOpen = application.isHighModeOpen();
        initValues();
    }

    private void setListener() {
        switchLayout.setOnClickListener(this);
        locationLayout.setOnClickListener(this);
        ivBarMenu.setOnClickListener(this);
        ivGrayBack.setOnClickListener(this);
        moreInfoLayout.setOnClickListener(this);
        connectedDevLayout.setOnClickListener(this);
    }

    /**
     * 设置界面
     */
    private void initValues() {
        // Only status 1 and 0 change the status rows; any other value, such as the -1 default,
        // leaves them as laid out. Role 1 is shown as wired with the top grade without looking at
        // the signal readings.
        switch (status) {
            case 1:
                if (role == 1) {
                    mConnecDetails.setText(getString(R.string.master_device_connect_very_good));
                    ivConnecDetail.setImageResource(R.mipmap.ic_wired);
                    showOnline();
                } else {
                    getAccessType(assocListList);
                }
                break;
            case 0:
                showOffline();
                break;
        }

        // Without node details (no extra, or the node is gone) the rest stays as it is.
        if (mInfo == null) {
            return;
        }
        tvSetLocation.setText(TextUtils.isEmpty(mInfo.getLocation()) ? getString(R.string.master_device_location_default) : mInfo.getLocation());

        // The title falls back to mDefaultName plus the last four serial characters; for example
        // serial "AB123456" gives mDefaultName + "3456". A serial shorter than four characters
        // with no location leaves the title unchanged, which keeps substring in range.
        if (sn.length() >= 4 || !TextUtils.isEmpty(mInfo.getLocation())) {
            tvTitleName.setText(TextUtils.isEmpty(mInfo.getLocation()) ?
                    mDefaultName + sn.substring(sn.length() - 4, sn.length()) : mInfo.getLocation());
        }

        // A LED value of 1 shows the open text, and any other value shows closed.
        tvSetSwitch.setText(getString(mInfo.getLed() == 1 ?
                R.string.master_device_led_open : R.string.master_device_led_closed));
    }

    /**
     * Number of nodes in the latest status reply that do not have role 2. It stays 1 until
     * showNodeCount runs, and it drives the delete dialog text and the delAllNode flag.
     */
    private int nodeCount = 1;


    //2.4G与5G的信号强度列表
    private List<Integer> tow;
    private List<Integer> five;

    //取各频段最强的信号强度来设置连接质量
    private void getAccessType(List<Node.AssocNodeInfo> assocNodeInfo) {
        // Both lists are rebuilt on each call so readings from an earlier reply do not mix in.
        tow = new ArrayList<>();
        five = new ArrayList<>();
        if (status != 0 && assocNodeInfo.size() > 0) {
            for (Node.AssocNodeInfo nodeInfo : assocNodeInfo) {
                // One wired associated node is enough: the node is graded as wired with the top
                // grade, and the remaining readings are skipped.
                if (nodeInfo.hasWiredEn() && nodeInfo.getWiredEn()) {
                    mConnecDetails.setText(getString(R.string.master_device_connect_very_good));
                    ivConnecDetail.setImageResource(R.mipmap.ic_wired);
                    showOnline();
                    return;
                }

                if(nodeInfo.hasWl2GRssi()){
                    tow.add(nodeInfo.getWl2GRssi());
                }

                if(nodeInfo.hasWl5GRssi()){
                    five.add(nodeInfo.getWl5GRssi());
                }
            }

            // Ascending sort puts the strongest reading, the one closest to zero, last; for
            // example [-78, -65, -72] sorts to [-78, -72, -65], and -65 is used.
            if (five.size() > 0 && tow.size() > 0) {
                //五G和2.4G都有的情况
                Collections.sort(five);
                Collections.sort(tow);
                setSignalLevel(five.get(five.size() - 1), tow.get(tow.size() - 1));
            } else if (five.size() > 0) {
                //只有五G信号
                Collections.sort(five);
                // Normal mode then grades on the 5G reading, as there is no 2.4G one.
                setSignalLevel(five.get(five.size() - 1), five.get(five.size() - 1));
            } else if (tow.size() > 0) {
                //只有2.4G信号
                Collections.sort(tow);
                // With only 2.4G, MIN_FIVE fails the 5G test. Normal mode then grades the 2.4G
                // value, while high performance mode grades -1000 and shows offline.
                setSignalLevel(MIN_FIVE, tow.get(tow.size() - 1));
            }
        } else if (status != 0 && assocNodeInfo.size() == 0) {
            showOnline();
            mConnecDetails.setText("N/A");
            ivConnecDetail.setVisibility(View.GONE);
        }
    }

    /**
     * 根据sn获取连接个数
     */
    private MeshNodeNumBean getMeshNodeNumBeanBySn(String sn){
        // Returns the first bean with a matching serial, or null when the list is null or has no
        // match.
        if(meshNodeBeanList != null ){
            for(int i = 0; i < meshNodeBeanList.size(); i++){
                if(sn.equals(meshNodeBeanList.get(i).getSn())){
                    return meshNodeBeanList.get(i);
                }
            }
        }
        return null;
    }

    /**
     * 根据信号强度设置连接质量
     *
     * @param five 5G最强信号强度
     * @param tow  2.4G最强信号强度
     */
    private void setSignalLevel(int five, int tow) {
        // A 5G reading of -70 or better always gives the top grade; below that the mode decides.
        // High performance mode grades the 5G value: -73 to -71 good, -80 to -74 bad, below -80
        // offline. Normal mode grades the 2.4G value: -60 or better good, -70 to -61 normal, -80
        // to -71 bad, below -80 offline. For example 5G -75 with 2.4G -65 is bad in high mode but
        // normal in normal mode.
        if (five < -70) {
            if (isHighModeOpen) {
                //高性能模式
                if (five < -73) {
                    if (five < -80) {
                        showOffline();
                        // Offline hides the help text; it is shown only for the bad and normal
                        // grades.
                        tvHelpInfo.setVisibility(View.GONE);
                    } else {
                        showOnline();
                        ivConnecDetail.setImageResource(R.mipmap.ic_master_signal2);
                        mConnecDetails.setText(getString(R.string.master_device_connect_bad));
                        tvHelpInfo.setVisibility(View.VISIBLE);
                    }
                } else {
                    showOnline();
                    ivConnecDetail.setImageResource(R.mipmap.ic_master_signal4);
                    mConnecDetails.setText(getString(R.string.master_device_connect_good));
                    tvHelpInfo.setVisibility(View.GONE);
                }
            } else {
                //普通模式       2.4
                if (tow < -60) {
                    if (tow < -70) {
                        if (tow < -80) {
                            showOffline();
                            tvHelpInfo.setVisibility(View.GONE);
                        } else {
                            showOnline();
                            ivConnecDetail.setImageResource(R.mipmap.ic_master_signal2);
                            mConnecDetails.setText(getString(R.string.master_device_connect_bad));
                            tvHelpInfo.setVisibility(View.VISIBLE);
                        }
                    } else {
                        showOnline();
                        ivConnecDetail.setImageResource(R.mipmap.ic_master_signal3);
                        mConnecDetails.setText(getString(R.string.master_device_connect_normal));
                        tvHelpInfo.setVisibility(View.VISIBLE);
                    }
                } else {
                    showOnline();
                    ivConnecDetail.setImageResource(R.mipmap.ic_master_signal4);
                    mConnecDetails.setText(getString(R.string.master_device_connect_good));
                    tvHelpInfo.setVisibility(View.GONE);
                }
            }
        } else {
            //rssi >= -70
            showOnline();
            ivConnecDetail.setImageResource(R.mipmap.ic_master_signal5);
            mConnecDetails.setText(getString(R.string.master_device_connect_very_good));
            tvHelpInfo.setVisibility(View.GONE);
        }
    }

    /**
     * 删除Mesh
     */
    private void deleteMesh() {
        // The progress popup opened here is closed by showDelSuccess or showDelFailed after their
        // delays.
        PopUtil.showSavePop(context, R.string.normal_pop_delete);
        // deleteOpt 1 is sent as the operation code with this node's serial, and the list carries
        // the current time in milliseconds as its timestamp.
        manage = Node.MxpManage.newBuilder().setOpt(deleteOpt).setSerialNum(sn).build();
        manageList = Node.MxpManageList.newBuilder().addMxp(manage).setTimestamp(System.currentTimeMillis())
                .build();
        presenter.delMasterDev(manageList);
    }

    private DialogPlus mDialog;

    /**
     * 删除网络
     */
    private void showDeleteDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.ms_dialog_bottom_selecte, null);

        TextView title = view.findViewById(R.id.dialog_title);
        // When nodeCount is above 1, the title is the gateway or non-gateway text, chosen by role.
        // A lone gateway gets its own text, and a lone non-gateway node keeps the layout's title.
        if(nodeCount > 1){
            int resId = role == 1 ? R.string.master_device_delete_info_gateway : R.string.master_device_delete_info_not_gateway;
            title.setText(resId);
        }else if(nodeCount == 1 && role == 1){
            title.setText(R.string.master_device_delete_info_gateway_last);
        }

        TextView confirm = view.findViewById(R.id.tv_confirm);
        confirm.setText(R.string.master_device_remove);
        confirm.setTextColor(getResources().getColor(R.color.text_red));
        mDialog = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(view)).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            // Confirm has no break: it starts the deletion and then falls through
                            // to dismiss the dialog, as cancel does.
                            case R.id.tv_confirm:
                                deleteMesh();
                            case R.id.tv_cancel:
                                dialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                }).create();
        mDialog.show();
    }

    /**
     * 网络质量不好的弹窗
     */
    private void showLowQualityPop() {
        View view = LayoutInflater.from(context).inflate(R.layout.ms_pop_connect_quality, null);
        // Full-screen popup centred on the window; only its close button dismisses it.
        final PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Button button = view.findViewById(R.id.btn_connect_quality_close);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
            }
        });

        popup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }


    @Override
    public void onClick(View v) {
        // Cases that return skip startActivity, and every case that breaks has built an intent
        // first.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.device_location_layout:
                // Location, LED and more info need node details, so they do nothing while mInfo is
                // null.
                if (mInfo == null) {
                    return;
                }
                isRequest = true;
                intent = new Intent(context, LocationListSelectActivity.class);
                intent.putExtra("Select", mInfo.getLocation());
                intent.putExtra("SN", mInfo.getSerialNum());
                break;
            case R.id.switch_layout:
                if (mInfo == null) {
                    return;
                }
                isRequest = true;
                intent = new Intent(context, LEDSettingActivity.class);
                intent.putExtra("MxpInfo", mInfo);
                break;
            case R.id.iv_gray_back:
                finish();
                return;
            case R.id.iv_bar_menu:
                initDeletePop(ivBarMenu);
                return;
            case R.id.more_info_layout:
                if (mInfo == null) {
                    return;
                }
                intent = new Intent(context, MoreInfoActivity.class);
                intent.putExtra("MxpInfo", mInfo);
                intent.putExtra("STATUS", status);
                break;
            case R.id.connected_dev_layout:
                intent = new Intent(context, MSConnectDevicesActivity.class);
                // Passes the title as shown, so the next screen gets either the location or the
                // fallback name.
                intent.putExtra(MasterDeviceActivity.NODE_NAME, tvTitleName.getText().toString());
                intent.putExtra(MasterDeviceActivity.NODE_SN, sn);
                break;
            default:
                return;
        }
        startActivity(intent);
    }


    //删除的操作码
    private int deleteOpt = 1;

    private void initDeletePop(View anchorView) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.mesh_popup_header_delete, null, false);

        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Together with the background drawable set below, these settings let a touch outside
        // close the menu.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        //删除网络
        Button btnDelete = popupView.findViewById(R.id.header_delete);
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDeleteDialog();
                popupWindow.dismiss();
            }
        });

        //显示在右上角、状态栏下方
        int menuHeight = 0;
        // The status bar height is looked up by the platform's dimension name. If it is not found,
        // the offset stays 0 and the menu sits at the very top.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            menuHeight = getResources().getDimensionPixelSize(resourceId);// 获取状态栏高度
        }
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.RIGHT | Gravity.TOP, 0, menuHeight);
    }

    /**
     * showOffline and showOnline both set the status text, its colour, the offline hint and the
     * icon visibility, so whichever runs last decides them.
     */
    private void showOffline() {
        mDeviceStatus.setText(R.string.master_device_status_offline);
        mDeviceStatus.setTextColor(getResources().getColor(R.color.text_red));
        tvOfflineInfo.setVisibility(View.VISIBLE);

        mConnecDetails.setText(getString(R.string.master_device_status_offline));
        ivConnecDetail.setVisibility(View.GONE);
    }

    private void showOnline() {
        mDeviceStatus.setText(R.string.master_device_status_online);
        mDeviceStatus.setTextColor(getResources().getColor(R.color.text_green));
        ivConnecDetail.setVisibility(View.VISIBLE);
        tvOfflineInfo.setVisibility(View.GONE);
    }

    @Override
    public void setPresenter(MasterDevContract.masterDevPresenter presenter) {

    }

    @Override
    public void toNextActivity(Class c) {

    }

    @Override
    public void ErrorHandle(int errorCode) {

    }
    @Override
    public void showError(int errorCode) {

    }

    @Override
    public void showMasterDev(Node.MxpInfo s) {
        // The reply arrives asynchronously, so a finishing activity ignores it.
        if(isFinishing()){
            return;
        }
        // mInfo is replaced even by null, which turns the location, LED and more-info rows inert;
        // the status rows are redrawn only for a found node.
        mInfo = s;
        if(mInfo != null){
            assocListList = mInfo.getAssocListList();
            status = mInfo.getStatus();
            initValues();
        }
    }

    @Override
    public void showDelFailed(int errorCode) {
        // Waits 6 seconds, then closes the progress popup and shows the delete toast on the main
        // thread.
        Observable.timer(6, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                PopUtil.hideSavePop();
                CustomToast.ShowCustomToast(R.string.mesh_toast_delete);
            }
        });
    }

    @Override
    public void showDelSuccess() {
        // When nodeCount is 1, the static MeshMainActivity.delAllNode flag is set before the
        // delays start.
        if(nodeCount == 1){
            MeshMainActivity.delAllNode = true;
        }
        // After 8 seconds the progress popup closes with the success text, and 1.1 seconds later
        // the screen finishes.
        Observable.timer(8000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                PopUtil.hideSavePop(true, R.string.normal_pop_delete_success);
                Observable.timer(1100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        finish();
                    }
                });
            }
        });
    }

    @Override
    public void showNodeCount(int count) {
        // Arrives right after showMasterDev for the same reply; the count feeds showDeleteDialog
        // and showDelSuccess.
        nodeCount = count;
        LogUtil.i("-----------节点数量", count + "");
    }
}
