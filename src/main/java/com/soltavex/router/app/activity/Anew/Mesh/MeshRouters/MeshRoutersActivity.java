/*
 * Shows the routers a user can switch to by merging the cloud-account list with routers found on
 * the local network, and restores the earlier connection when the user leaves. initValues records
 * the current link type and socket endpoint. It then requests either the cloud list, starting from
 * the cached copy, or a local scan. The view callbacks addCloudRouters and addLocalRouters refill
 * cloudRouters or localRouters, clear allRouters and rebuild it in selecteRouter. Tapping a router
 * either asks the presenter to switch to it or goes straight to a main screen through toMain, and
 * onBackPressed reconnects to the recorded link if it changed.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshRouters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Main.MainActivity;
import com.soltavex.router.app.activity.Anew.Mesh.AddNewNovaActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.soltavex.router.app.activity.Anew.Mesh.RouterManageActivity;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.app.util.LogUtil;
import com.soltavex.router.app.util.SharedPreferencesUtils;
import com.soltavex.router.app.util.Utils;
import com.soltavex.router.network.net.ActivityStackManager;
import com.soltavex.router.network.net.CommonKeyValue;
import com.soltavex.router.network.net.Constants;
import com.soltavex.router.network.net.NetWorkUtils;
import com.soltavex.router.network.net.data.RouterData;
import com.soltavex.router.network.net.data.protocal.body.Protocal0100Parser;
import com.soltavex.router.network.net.socket.SocketManagerAssignServer;
import com.soltavex.router.network.net.socket.SocketManagerDevicesServer;
import com.soltavex.router.network.net.socket.SocketManagerLocal;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MeshRoutersActivity extends BaseActivity<MeshRoutersContract.meshRouterPresenter> implements MeshRoutersContract.meshRouterView {

    @BindView(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_bar_menu)
    ImageView ivBarMenu;
    @BindView(R.id.rv_router_list)
    RecyclerView rvRouterList;
    @BindView(R.id.empty_layout)
    RelativeLayout emptyLayout;

    /**
     * Merged list shown by the adapter; in this class it is only changed by clearAllRouters
     * followed by selecteRouter.
     */
    private List<RouterData> allRouters = new ArrayList<RouterData>();
    private List<RouterData> cloudRouters;
    /**
     * Stays null until the first addLocalRouters; selecteRouter reads null as no scan yet and
     * shows the cloud list alone.
     */
    private List<RouterData> localRouters;
    private RouterListAdapter mAdapter;
    /**
     * Link recorded in initValues for onBackPressed: only the host for a local link, host and port
     * for any other type.
     */
    private Constants.LinkType mLastLinkType;
    private String mLastLocalHost;

    /**
     * Set on a switch tap and cleared 1500 ms later, so taps in that window start no second
     * presenter.switchRouter.
     */
    boolean switchingRouter = false;

    private String mLastCloudHost;
    private int mLastCloudPort;

    private boolean isAuto = false;

    private String adUrl = "";
    /**
     * isShowAD and adId are reloaded from shared preferences in onResume and compared in showWeb.
     */
    private String isShowAD = "true";
    private String adId = "";
    private String title = "";
    /**
     * Set by refreshRouterList; MENU_UNBINDE makes the next selecteRouter show the unbind success
     * pop once and reset this to MENU_NONE.
     */
    private int mMenuType;

    public static final int MENU_NONE = 0;
    public static final int MENU_UNBINDE = 2;
    private DialogPlus mUnbindDialog;
    private boolean mDoUnbinde = false;

    /**
     * initValues calls presenter methods from onCreate, so the presenter created here must exist
     * before then.
     */
    @Override
    protected void initViews() {
        presenter = new MeshRoutersPresenter(this);
    }

    @Override
    public void setPresenter(MeshRoutersContract.meshRouterPresenter presenter) {

    }

    /**
     * Empties the merged list in place, or creates it, because selecteRouter only appends.
     */
    private void clearAllRouters(){
        if (allRouters == null){
            allRouters = new ArrayList<RouterData>();
        } else{
            allRouters.clear();
        }
    }

    private void initValues() {
        // title is still empty here; the real count is written at the end once cloudRouters is
        // chosen.
        tvTitleName.setText(title);
        ivBarMenu.setImageResource(R.mipmap.ic_menu_add);
        // cloudRouters is still null at this point; both adapter lists are set again at the end of
        // this method.
        mAdapter = new RouterListAdapter(this, cloudRouters);
        mAdapter.setsnList(cloudRouters);
        // The RecyclerView never scrolls by itself, since its layout manager refuses vertical
        // scrolling.
        rvRouterList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvRouterList.setAdapter(mAdapter);
        presenter.getWebInfo();
        setAdapterLister();
        initWebView();
        // Record the current connection so onBackPressed can restore it if a router switch changes
        // it.
        mLastLinkType = NetWorkUtils.getmLinkType();
        if (mLastLinkType == Constants.LinkType.LOCAL_LINK){
            mLastLocalHost = SocketManagerLocal.getInstance().getSocketHost();
        } else{
            mLastCloudHost = SocketManagerDevicesServer.getInstance().getSocketHost();
            mLastCloudPort = SocketManagerDevicesServer.getInstance().getSocktPort();
        }
        showLoadingDialog();
        // Logged in: show the cached cloud list at once, e.g. a title with 3 for three cached
        // routers, then refresh from the cloud. Otherwise start with an empty cloud list, show the
        // empty view and run a non-manual local scan.
        if (Utils.isLoginCloudAccount()){
            cloudRouters = Utils.getRouterCache();
            title = getString(R.string.mesh_router_list_title, cloudRouters.size());
            presenter.getCloudList();
        } else{
            cloudRouters = new ArrayList<RouterData>();
            title = getString(R.string.mesh_router_list_title, cloudRouters.size());
            emptyLayout.setVisibility(View.VISIBLE);
            presenter.getAllLocalRouter(null, false);
        }
        tvTitleName.setText(title);
        mAdapter.setsnList(cloudRouters);
        mAdapter.setRouters(cloudRouters);
    }
    private void initWebView() {

    }

    /**
     * Appends the merge to allRouters without clearing it, so callers clear it first; synchronized
     * so one merge runs at a time.
     */
    private synchronized void selecteRouter(){
        if (localRouters != null){
            // Local empty with cloud non-empty gives cloud only; cloud null gives local only;
            // cloud empty with local non-empty gives local only; otherwise cloud first, with
            // unmatched locals in front.
            if (localRouters.isEmpty() && cloudRouters != null && !cloudRouters.isEmpty()){
                allRouters.addAll(cloudRouters);
            } else if (cloudRouters != null){
                if (cloudRouters.isEmpty() && localRouters != null && !localRouters.isEmpty()){
                    allRouters.addAll(localRouters);
                } else {
                    allRouters.addAll(cloudRouters);
                    // Walks the locals backwards and inserts each unmatched one at index 0,
                    // keeping their order. Example: locals [A, B] unmatched, cloud [C]: B first
                    // gives [B, C], then A gives [A, B, C].
                    for (int i = localRouters.size() -1 ;i >-1 ; i--){
                        RouterData localRouter = localRouters.get(i);
                        boolean isFind = false;
                        for (int k = 0; k < cloudRouters.size(); k++){
                            RouterData cloudRouter = cloudRouters.get(k);
                            // A local router duplicates a cloud one when the serials match, or
                            // when the cloud router has a non-empty mesh id equal to the local
                            // one's.
                            if (localRouter.getSn().equals(cloudRouter.getSn())
                                    || (!TextUtils.isEmpty(cloudRouter.getMesh()) && cloudRouter.getMesh().equals(localRouter.getMesh()))){
                                isFind = true;
                                break;
                            }
                        }
                        if (!isFind){
                            allRouters.add(0, localRouter);

                        }
                    }
                }
            } else {
                allRouters.addAll(localRouters);
            }
        } else {
            allRouters.addAll(cloudRouters);
        }
        // The list is merged either way, but the screen is updated only while the activity is not
        // finishing and the adapter exists.
        if (!isFinishing() && mAdapter != null){
            mAdapter.setRouters(allRouters);
            title = getString(R.string.mesh_router_list_title, allRouters.size());
            tvTitleName.setText(title);
            emptyLayout.setVisibility(allRouters.size() > 0 ? View.GONE : View.VISIBLE);
            // Consumes the one-shot flag that refreshRouterList sets, so the success pop appears
            // once per refresh.
            if (mMenuType == MENU_UNBINDE){
                mMenuType = MENU_NONE;
                showUnbindeSuccess();
            }
        }
    }

    private void setAdapterLister(){
        mAdapter.setItemClick(new RouterListAdapter.RecyclerItemClick() {
            @Override
            public void onClick(RouterData routerData, View view) {
                try {
                    // Online routers and any mesh router go through the presenter's switch. An
                    // offline non-mesh router goes straight to the main screen over a cloud direct
                    // link, with the device-server socket reset to an empty host and port 0.
                    if (routerData.isOnline() || !TextUtils.isEmpty(routerData.getMesh())){
                        if (switchingRouter) return;
                        switchingRouter = true;
                        // Later taps return early until this timer, or an error from it, clears
                        // the flag.
                        Observable.timer(1500, TimeUnit.MILLISECONDS)
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .subscribe(l -> {
                                    switchingRouter = false;
                                },e -> switchingRouter = false);
                        presenter.switchRouter(routerData);
                    } else {
                        NetWorkUtils.setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                        SocketManagerDevicesServer.getInstance().resetSocket("", 0);
                        toMain(routerData);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

            }
        });
        mAdapter.setmCallBack(new RouterListAdapter.IMenuCallBack() {
            @Override
            public void onUnbindClick(RouterData routerData) {
                showUnbindDialog(routerData);
            }
        });
    }

    @OnClick({R.id.iv_bar_menu, R.id.iv_gray_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_bar_menu:
                // Manual local scan; addLocalRouters then offers the add-device dialog if the scan
                // added nothing.
                presenter.getAllLocalRouter(null, true);
                break;
            case R.id.iv_gray_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sends the back key through onBackPressed so the link restore runs, and consumes it so
        // the framework does not press back a second time on key-up.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Reconnect only if the link type or endpoint differs from the record. Any non-local
        // record is restored as CLOUD_DIRECT_LINK, and the assign-server socket is reset too.
        if (mLastLinkType == Constants.LinkType.LOCAL_LINK){
            if (mLastLinkType != NetWorkUtils.getmLinkType() || !TextUtils.equals(mLastLocalHost, SocketManagerLocal.getInstance().getSocketHost())){
                SocketManagerLocal.getInstance().resetSocket(mLastLocalHost);
                NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
            }
        } else {
            if (mLastLinkType != NetWorkUtils.getmLinkType() || !mLastCloudHost.equals(SocketManagerDevicesServer.getInstance().getSocketHost()) || mLastCloudPort != SocketManagerDevicesServer.getInstance().getSocktPort()){
                SocketManagerDevicesServer.getInstance().resetSocket(mLastCloudHost, mLastCloudPort);
                SocketManagerAssignServer.getInstance().resetSocket();
                NetWorkUtils.setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
            }

        }
        // If the activity from getTheLastActvity(2) is a main screen, a normal back is used.
        // Otherwise a main screen is started with clear-top and single-top, and this one finishes.
        Activity activity = ActivityStackManager.getTheLastActvity(2);
        if (activity != null  && (activity instanceof MainActivity || activity instanceof MeshMainActivity)){
            super.onBackPressed();
        } else {
            Intent i = new Intent();
            Class<?> calzz = NetWorkUtils.getInstence().getMainActivity();
            // With no main class registered, NetWorkUtils.isMeshDevices picks the mesh or the
            // classic main screen.
            if (calzz == null){
                calzz =  NetWorkUtils.getInstence().isMeshDevices() ? MeshMainActivity.class : MainActivity.class;
            }
            i.setClass(this, calzz);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(i);
            finish();
        }
    }

    @Override
    public void ErrorHandle(int i) {

    }

    @Override
    public void addCloudRouters(List<RouterData> routers) {
        // Cloud results replace cloudRouters in place, and a null list counts as empty; then the
        // whole merged list is rebuilt.
        if (!isFinishing()){
            if (cloudRouters == null){
                cloudRouters = new ArrayList<RouterData>();
            } else {
                cloudRouters.clear();
            }
            if (routers != null)
                cloudRouters.addAll(routers);
            mAdapter.setsnList(cloudRouters);
                clearAllRouters();
            selecteRouter();
            // Only the cloud part is cached, and initValues shows it on the next logged-in launch
            // before the refresh.
            Utils.saveRouterCache(cloudRouters);
            hideLoadingDialog();
        }
    }

    @Override
    public void addLocalRouters(List<RouterData> routers, boolean isManually) {
        if (!isFinishing()){
            if (localRouters == null){
                localRouters = new ArrayList<RouterData>();
            } else {
                localRouters.clear();
            }
            if (routers != null)
                localRouters.addAll(routers);
                clearAllRouters();
            selecteRouter();
            // True when the scan added no router beyond the cloud ones. Example: cloud [C] and
            // local [C'] with the same serial merge to size 1, equal to the cloud size 1, so the
            // dialog is offered.
            if (isManually && allRouters.size() == cloudRouters.size()){
                showManualDialog();
            }
            hideLoadingDialog();
        }
    }

    private void showManualDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.ms_dialog_no_manage_layout, null);
        ImageView iv_router_icon = contentView.findViewById(R.id.iv_router_icon);
        ImageView iv_nova_icon = contentView.findViewById(R.id.iv_nova_icon);
        ImageView iv_close = contentView.findViewById(R.id.iv_close);
        // Not cancelable, so it closes only through the close button or after a device kind is
        // picked.
        final DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(contentView))
                .setMargin(Utils.dip2px(context, 18.0F), 0, Utils.dip2px(context, 18.0F), 0)
                .setGravity(Gravity.CENTER)
                .setContentBackgroundResource(R.color.transparent)
                .setOverlayBackgroundResource(R.color.overlay_bg_color)
                .setCancelable(false)
                .create();
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        iv_router_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context,AddNewNovaActivity.class);
                // ISMESH tells AddNewNovaActivity which kind to add: false from the router icon,
                // true from iv_nova_icon.
                i.putExtra("ISMESH", false);
                startActivity(i);
                dialog.dismiss();
            }
        });
        iv_nova_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context,AddNewNovaActivity.class);
                i.putExtra("ISMESH", true);
                startActivity(i);
                dialog.dismiss();
            }
        });
        // Shown 1000 ms later, with observeOn so show runs on the main thread.
        Observable.timer(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        dialog.show();
                    }
                });
    }

    private void showUnbindDialog(final RouterData data) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.ms_dialog_bottom_selecte, null);
        TextView dialogTitle = contentView.findViewById(R.id.dialog_title);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        dialogTitle.setText(R.string.router_managea_dev_unbind_tip);
        tvConfirm.setText(R.string.manageableDevList_button_unbind);
        tvConfirm.setTextColor(getResources().getColor(R.color.text_red));

        mUnbindDialog = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(contentView))
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()){
                            case R.id.tv_cancel:
                                dialog.dismiss();
                                break;
                            // The saving pop opened here is closed by hidePop or by
                            // showUnbindeSuccess.
                            case R.id.tv_confirm:
                                presenter.unbindRouter(data);
                                mDoUnbinde = true;
                                dialog.dismiss();

                                PopUtil.showSavePop(context, R.string.normal_pop_saving);
                                break;
                                default:
                                    break;
                        }
                    }
                })
                .create();
        mUnbindDialog.show();
    }

    @Override
    public void hidePop() {
        // Pops are only touched while the activity is not finishing.
        if (!isFinishing()){
            PopUtil.hideSavePop();
        }
    }

    @Override
    public void showFindingPop() {
        if (!isFinishing()){
            PopUtil.showSavePop(context, R.string.mesh_add_look_for);
        }
    }

    @Override
    public void showHandDialog() {
        if (!isFinishing()){
            showManualDialog();
        }
    }

    @Override
    public void reFreshActivity(boolean hasNetWorkInfo) {
        LogUtil.d("dev8", "hasNetworkInfo = " + hasNetWorkInfo);
    }

    @Override
    public void showNoRouter() {
        // The loading dialog always closes, but the empty view appears only when neither list
        // holds a router.
        hideLoadingDialog();
        if (!isFinishing()){
            if (cloudRouters == null || cloudRouters.isEmpty()){
                if (localRouters == null || localRouters.isEmpty()){
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void showRouters(List<RouterData> routers) {
        // Unlike addCloudRouters, this shows the cloud list alone without merging local routers or
        // rebuilding allRouters, and routers must not be null.
        if (!isFinishing()){
            if (cloudRouters == null){
                cloudRouters = new ArrayList<RouterData>();
            } else {
                cloudRouters.clear();
            }
            cloudRouters.addAll(routers);
            mAdapter.setsnList(cloudRouters);
            mAdapter.setRouters(cloudRouters);
            title = getString(R.string.mesh_router_list_title, cloudRouters.size());
            tvTitleName.setText(title);
            emptyLayout.setVisibility(cloudRouters.size() > 0 ? View.GONE : View.VISIBLE);
            Utils.saveRouterCache(cloudRouters);
            hideLoadingDialog();
        }
    }

    @Override
    public void showUnbindeSuccess() {
        if (!isFinishing()){
            PopUtil.hideSavePop(true, R.string.connectdevices_tip_unbindsucess);
        }
    }

    @Override
    public void refreshRouterList(int refreshFlag) {
        if (!isFinishing()){
            // Kept until the next selecteRouter, which shows the unbind success pop when it is
            // MENU_UNBINDE.
            mMenuType = refreshFlag;
            presenter.getCloudList();
        }
    }

    /**
     * 跳到路由器管理界面
     */
    @Override
    public void showNoLoginRouterTips(RouterData routerData) {
        Intent intent = new Intent(this.context, RouterManageActivity.class);
        intent.putExtra("ROUTER", routerData);
        startActivity(intent);
        overridePendingTransition(R.anim.ms_pop_scale_in, R.anim.ms_activity_stay_static);

    }


    @Override
    public void showWeb(String url, String data, String adid) {
        adUrl = url;
        if (!isFinishing()){
            // The ad id is saved only when data is non-empty.
            if (!TextUtils.isEmpty(data)){
                SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.AD_ID, adid);
                // A match with the id loaded in onResume sets isShowAD to "false".
                if (adid.equals(adId)){
                    isShowAD = "false";
                }
            }
        }
    }

    @Override
    public void toMain(RouterData data) {
        hideLoadingDialog();
        Class calzz;
        boolean shouldLoading = false;
        // A router without a mesh id opens MainActivity. A mesh router opens MeshMainActivity,
        // with shouldLoading set when it matches neither the current serial nor the current mesh
        // id. Example: current sn X, mesh M1; a router with sn Y and mesh M2 loads, one with sn Y
        // and mesh M1 does not.
        if (TextUtils.isEmpty(data.getMesh())){
            calzz = MainActivity.class;
        } else{
            if (!(application.getBasicInfo().sn).equals(data.getSn()) &&
                    !(!TextUtils.isEmpty(data.getMesh()) && data.getMesh().equals((application.getBasicInfo().mesh_id)))){
                shouldLoading = true;
            }
            calzz = MeshMainActivity.class;
        }
        // The screen and shouldLoading are chosen before basic info is replaced, because the
        // comparison reads the old serial and mesh id.
        SharedPreferencesUtils.saveLastRouter(data);
        // 用新的sn重新设置basic信息
        Protocal0100Parser basic1 = new Protocal0100Parser();
        basic1.sn = data.getSn();
        application.setBasicInfo(basic1);
        // An existing main screen on the stack is reused and gets the router under ROUTER.
        Intent i = new Intent(this,calzz);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.putExtra("ROUTER",data);
        i.putExtra("shouldLoading", shouldLoading);
        startActivity(i);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded each time the screen returns, so showWeb compares against the latest stored id.
        isShowAD = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.SHOW_AD_FLAG);
        adId = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.AD_ID);
    }

    @Override
    public void toNextActivity(Class activityClz) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_mesh_routers);
        // Views must be bound before initValues writes to the title, list and empty view.
        ButterKnife.bind(this);
        initValues();
    }
}
