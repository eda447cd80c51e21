/*
 * Drives the mesh home screen. It shows a topology view of mesh nodes, live WAN up and down rates,
 * a trouble banner, and a child container that swaps in loading, offline, unlogged, no-connection
 * or router-selection pages. A presenter, set through setPresenter, pushes results into the view
 * methods here, and this fragment calls back into it for login, binding, router switching, adding
 * nodes and WAN queries. Adding a node runs as a chain: a role 2 node in a node list opens a
 * prompt, confirming sends an add request, and delayed result queries plus later node lists decide
 * success, failure or timeout. Several steps retry on RxJava timers until an activity is attached,
 * and onDestroyView cancels timers, closes dialogs and drops the presenter.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshMain.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.ConnectErrTips.ConnectErrTipsFragment;
import com.soltavex.router.app.activity.Anew.ConnectErrTips.ConnectErrorBridgeFragment;
import com.soltavex.router.app.activity.Anew.ConnectErrTips.ConnectLoadingFragment;
import com.soltavex.router.app.activity.Anew.ConnectErrTips.OfflineRouterHelpFragment;
import com.soltavex.router.app.activity.Anew.ConnectErrTips.SetGuideConfigureEffectFragment;
import com.soltavex.router.app.activity.Anew.ConnectErrTips.SetGuideErrorFragment;
import com.soltavex.router.app.activity.Anew.ConnectErrTips.UnloginRouterFragment;
import com.soltavex.router.app.activity.Anew.HelpFeedBack.HelpFeedBackActivity;
import com.soltavex.router.app.activity.Anew.Mesh.Adapter.MeshRecyclerRoutersAdapter;
import com.soltavex.router.app.activity.Anew.Mesh.MSConnectDevices.MSConnectDevicesActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MasterDevice.MasterDeviceActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshConnectErrTips.LocalRoutersFragment;
import com.soltavex.router.app.activity.Anew.Mesh.MeshConnectErrTips.MeshUnloginRouterFragment;
import com.soltavex.router.app.activity.Anew.Mesh.MeshConnectErrTips.NoConnection.NoConnectionFragment;
import com.soltavex.router.app.activity.Anew.Mesh.MeshConnectErrTips.OffLineNova.OfflineNovaFragment;
import com.soltavex.router.app.activity.Anew.Mesh.MeshGuide.TroubleShootingActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshMain.MeshNodeNumBean;
import com.soltavex.router.app.activity.Anew.Mesh.MeshRouters.MeshRoutersActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshUtils.MainPresenterUtils;
import com.soltavex.router.app.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.soltavex.router.app.activity.Anew.Mesh.MoreNova.MeshMoreNovaActivity;
import com.soltavex.router.app.activity.Anew.Mesh.NetworkDetail.NetworkDetailActivity;
import com.soltavex.router.app.activity.Anew.PersonalCenter.PersonalCenterActivity;
import com.soltavex.router.app.activity.Anew.SignalAmplifierActivity;
import com.soltavex.router.app.activity.Anew.base.BaseFragment;
import com.soltavex.router.app.util.ErrorHandle;
import com.soltavex.router.app.util.LogUtil;
import com.soltavex.router.app.util.SharedPreferencesUtils;
import com.soltavex.router.app.util.Utils;
import com.soltavex.router.app.view.CustomDialogPlus;
import com.soltavex.router.app.view.CustomToast;
import com.soltavex.router.app.view.DisplayPasswordEditText;
import com.soltavex.router.app.view.LoadingDialog;
import com.soltavex.router.app.view.TopologicalView;
import com.soltavex.router.app.view.dialog.DialogPlusAdapter.StringDialogPlusAdapter;
import com.soltavex.router.network.net.CommonKeyValue;
import com.soltavex.router.network.net.Constants;
import com.soltavex.router.network.net.NetWorkUtils;
import com.soltavex.router.network.net.data.RouterData;
import com.soltavex.router.network.net.data.protocal.body.Protocal0100Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal1700Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Node;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Wan;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.dialogplus.ViewHolder;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Mesh主界面，包含拓扑结构和网速显示
 */
public class MeshMainFragment extends BaseFragment implements MeshMainFragmentContract.ContractView
        , View.OnClickListener, com.orhanobut.dialogplus.OnClickListener {


    private static final String TAG = "MeshMainFragment";
    /**
     * Seconds to wait before asking the presenter for the new node's result, both after an add
     * request is accepted and after each failed result query.
     */
    private static final int DISSMISS_FOUND_DELAY_TIME = 3;
    /**
     * Milliseconds between attempts in initFragment while no activity is attached.
     */
    private static final int SHOW_LOGIN_PAGE_DELAY_TIME = 500;
    /**
     * Intent extra key under which the per-node connected device counts go to
     * MasterDeviceActivity.
     */
    public static final String CONNECTED_NODE_DEV_NUM_LIST = "connectedNodeDevNumList";
    /**
     * Node count above which the list is folded. Slot 3 then stands for its own node plus every
     * node from index 6 on, both when setMeshNodeList reorders the list and when goToMeshManage
     * routes a tap.
     */
    private static final int MAX_INODE_NO = 6;

    /**
     * Attempts made by showNodevice while detached. It stops scheduling after 6 and is reset to 0
     * once the no-connection page is reached.
     */
    int retryCount = 0;
    @BindView(R.id.mesh_topological_notes)
    TopologicalView meshTopologicalNotes;
    @BindView(R.id.id_connect_devices_fragment)
    LinearLayout fragmentcontent;
    @BindView(R.id.id_menu)
    ImageView headerMenu;
    @BindView(R.id.id_click)
    View clickView;
    @BindView(R.id.mesh_home_page_layout)
    View mesh_home_page_layout;
    @BindView(R.id.mesh_page_trouble_next)
    ImageButton meshPageTroubleNext;
    @BindView(R.id.mesh_page_error_img)
    ImageView meshPageErrorImg;
    @BindView(R.id.mesh_page_error_info)
    TextView meshPageErrorInfo;
    @BindView(R.id.mesh_page_trouble_layout)
    View meshPageTroubleLayout;
    @BindView(R.id.tv_mesh_speed_up_unit)
    TextView tvMeshSpeedUpUnit;
    @BindView(R.id.tv_mesh_speed_down_unit)
    TextView tvMeshSpeedDownUnit;
    @BindView(R.id.id_title_line)
    RelativeLayout titleLine;
    @BindView(R.id.mesh_page_net_status)
    ImageView meshPageNetStatus;
    @BindView(R.id.show_connect_dev_layout)
    LinearLayout mShowDevNum;
    @BindView(R.id.mesh_page_dev_num)
    TextView meshPageDevNum;
    @BindView(R.id.mesh_page_up_roate)
    TextView meshPageUpRoate;
    @BindView(R.id.mesh_page_down_roate)
    TextView meshPageDownRoate;
    Button foundNovaConfirmButton;
    TextView foundNovaNameText;
    /**
     * Assigned only through setPresenter and nulled in onDestroyView, so most callers check it
     * before use.
     */
    MeshMainFragmentContract.ContractPrenter presenter;
    TextView bindRouterSsidText;
    TextView loginRouterSsidText;
    DisplayPasswordEditText passwordEditText;
    RecyclerView routersRecyclerView;
    Button unbindButton;
    MeshRecyclerRoutersAdapter routersAdapter;
    /**
     * Holds the current 300 ms connecting tick so that a new tick can cancel it first, which keeps
     * a single dot animation chain running.
     */
    Subscriber delayConnectSubscriber;
    /**
     * Pending delayed node result query, cancelled in onDestroyView.
     */
    Subscription querryNodeSubscription;
    PopupWindow popupWindow;
    DialogPlus menuDialog;
    DialogPlus routersDialog;
    DialogPlus newRouterDialog;
    DialogPlus loginRouterDialog;
    DialogPlus noTendaRouteDialog;
    private DialogPlus mLoginGuide;
    private DialogPlus mNotSupport;
    private DialogPlus newNova;
    private DialogPlus mFountNova;
    private Dialog mLoginDialog;
    /**
     * Serial numbers the user declined in the found-node prompt. setMeshNodeList skips them, so
     * the prompt does not reappear for this fragment instance.
     */
    private List<String> snList = new ArrayList<>();
    /**
     * Per-node connected device counts from setNodeConnectNum. They are drawn together with the
     * node list and passed on when a single node is opened.
     */
    private List<MeshNodeNumBean> meshNodeBeanList;
    /**
     * Time at which showRealAdd reported the node as joining. checkAddStatus measures its 40
     * second wait from here.
     */
    private long addStartTime;
    /**
     * True from the moment a found-node prompt opens until the add succeeds, fails, times out or
     * is declined. While it is set, further role 2 nodes open no prompt.
     */
    private boolean isAdding = false;
    /**
     * Set by showRealAdd. While it is true, each node list or empty result is checked against
     * newMxpInfo.
     */
    private boolean ischeckNewStatus = false;
    private Node.MxpInfo newMxpInfo;
    /**
     * Failed result queries for the current add. It is reset to 0 when a new prompt opens.
     */
    private int addNum;
    Dialog bindToastDialog;
    @BindView(R.id.id_toolbar_header)
    Toolbar toolbar;
    @BindView(R.id.id_toolbar_title)
    TextView titleToolBar;
    @BindView(R.id.id_header_title_explosion_icon)
    ImageView mTitleExplosionIcon;
    /**
     * Supported type text from the application, used by the not-supported dialog when non-empty.
     */
    private String type = "";
    /**
     * Nodes to draw, rebuilt on each setMeshNodeList call without role 2 entries, then sorted and
     * reordered.
     */
    public List<Node.MxpInfo> meshNodeList;
    private boolean isChina = true;
    /**
     * Kept across showNodevice calls so the same no-connection page is reattached; onDestroyView
     * removes and drops it.
     */
    NoConnectionFragment noConnectionFragment;
    /**
     * Latest router list, read by the tap handler of the router dialog by position.
     */
    ArrayList<RouterData> routerDataList;
    /**
     * Start of the current connecting phase in milliseconds, or 0 when none. wanErrHandle and
     * showConnecting compare it against a 30 second limit.
     */
    long troubleStartTime;
    /**
     * Blocks router taps for 1500 ms after one is accepted, so a double tap does not start two
     * switches.
     */
    boolean routerClickLocked = false;
    /**
     * Serial of the node shown in the last found-node prompt.
     */
    private String sn = "";

    /**
     * The menu opens the personal center with a slide transition and returns without
     * toNextActivity. The title opens the router list only while its arrow icon is visible. The
     * remaining ids map to one activity each, and unknown ids do nothing.
     */
    @Override
    public void onClick(View v) {
        Class aclass;
        switch (v.getId()) {
            case R.id.id_menu:
                startActivity(new Intent(getActivity(), PersonalCenterActivity.class));
                getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                return;
            case R.id.id_title_line:
                if (mTitleExplosionIcon.getVisibility() == View.GONE) {
                    return;
                } else {
                    aclass = MeshRoutersActivity.class;
                }
                break;
            case R.id.mesh_page_net_status:
                aclass = NetworkDetailActivity.class;
                break;
            case R.id.show_connect_dev_layout:
                aclass = MSConnectDevicesActivity.class;
                break;
            default:
                return;
        }
        toNextActivity(aclass);
    }


    /**
     * Removes whatever occupies the child container, then adds the given page tagged with its
     * class name. Both commits run immediately rather than queued, so a caller checking the
     * container right afterwards sees the new page. A null page or a detached fragment changes
     * nothing, and failures are only logged.
     */
    public void replaceFragment(BaseFragment fragment) {
        if (fragment == null) {
            return;
        }
        if (getActivity() == null) {
            LogUtil.e("Activity has destroyed", "replaceFragment" + fragment.toString() + "+500");
            return;
        }
        
        try {
            FragmentManager manager = getChildFragmentManager();
            if (manager == null) {
                return;
            }
            
            Fragment f = manager.findFragmentById(R.id.id_connect_devices_contain);
            if (f != null) {
                manager.beginTransaction().remove(f).commitNowAllowingStateLoss();
            }

            if (!fragment.isAdded()) {
                manager.beginTransaction().add(R.id.id_connect_devices_contain, fragment, fragment.getClass().getName()).commitNowAllowingStateLoss();
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "Error replacing fragment: " + e.getMessage());
        }
    }

    @Override
    public void setPresenter(MeshMainFragmentContract.ContractPrenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Shared handler for the dialogs built with this fragment as their listener. The ok button
     * acts by comparing the dialog with each stored instance. The login ok does not dismiss: it
     * sends the typed password with the fixed user name and leaves closing to dismissLoginDialog.
     */
    @Override
    public void onClick(DialogPlus dialog, View view) {
        switch (view.getId()) {
            case R.id.id_dialogplus_cancel:
                dialog.dismiss();
                if (dialog.equals(loginRouterDialog)) {
                    // Nulling the field makes showLoginRouterDialogPlus build a fresh dialog next
                    // time.
                    loginRouterDialog = null;
                }
                break;
            case R.id.id_dialogplus_ok:
                if (dialog.equals(newRouterDialog)) {
                    dialog.dismiss();
                    presenter.upCloudAcount();
                    return;
                }
                if (dialog.equals(loginRouterDialog)) {
                    presenter.loginAndBindNewRouter("admin", passwordEditText.getText().toString(),false, false);
                    return;
                }
                if (dialog.equals(noTendaRouteDialog)) {
                    dialog.dismiss();
                }

                break;
            case R.id.id_dialogplus_header_cross:
                dialog.dismiss();
                break;
            case R.id.id_routers_unbind_button:
                // The router list's bottom button unbinds the selected serials while the adapter
                // is in edit mode. Otherwise it closes the list and starts a new router search.
                if (routersAdapter.isEditRouter()) {
                    presenter.unbindRouters(routersAdapter.getSns(),routersAdapter.isUnbindSelectLocalCloud());
                } else {
                    routersDialog.dismiss();
                    presenter.checkNewRouter();
                }
                break;
        }

    }


    /**
     * Maps a page name to a child page: 'settingGuide', 'unlogin', 'bridge', 'noWifi' or
     * 'noTenda', 'offline' and 'localSelect'. Any other name changes nothing. Most branches also
     * ask the presenter for the SSID so the title follows. Example: 'noWifi' with a saved setting
     * guide serial shows the wifi break page; without that serial it shows the no-wifi tips.
     */
    public void replaceFragment(String s) {
        if (getActivity() == null) {
            // While detached, this retries every 500 ms until an activity is available. A
            // destroyed fragment gets none again, so it stops there.
            if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
            Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe((Action1<Long>) aLong -> {
                replaceFragment( s);
                LogUtil.e("Activity has destroyed", "replaceFragment" + s + "+500");
            }, (Action1<Throwable>) throwable -> LogUtil.v("vvvvvvv", throwable.toString()));
            return;
        }

        BaseFragment fragment = null;
        
        if (s.equals("offline")) {
            // For 'offline' the title shows the last managed SSID from preferences. This runs even
            // when the page itself is skipped further down.
            showSsid(SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSsid));
        }

        try {
            FragmentManager manager = getChildFragmentManager();
            if (manager != null) {
                // Pages added by the other overload are tagged with their class name. This tag
                // check therefore matches only pages added under these same strings, such as the
                // 'noTenda' tag used by showNodevice.
                Fragment existingFragment = manager.findFragmentByTag(s);
                if (existingFragment != null) {
                    return;
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "Error checking fragment by tag: " + e.getMessage());
            return;
        }

        if (s.equals("settingGuide")) {
            // 显示配置生效成功
            presenter.getSsid();
            fragment = new SetGuideConfigureEffectFragment();
        } else if (s.equals("unlogin")) {
            mesh_home_page_layout.setVisibility(View.GONE);
            presenter.getSsid();
            fragment = new MeshUnloginRouterFragment();
        } else if (s.equals("bridge")) {
            presenter.getSsid();
            fragment = new ConnectErrorBridgeFragment();
        } else if (s.equals("noWifi") || s.equals("noTenda")) {
            // A non-empty serial saved under the setting guide key selects the wifi break page.
            if (!SharedPreferencesUtils.getSharedPrefrences("SettingGuide", "sn").equals("")) {
                // 显示【网络中断】
                fragment = new SetGuideErrorFragment(SetGuideErrorFragment.ERRTYPE.WIFI_BREAK);
            } else {
                // 显示【无wifi连接】
                fragment = new ConnectErrTipsFragment(ConnectErrTipsFragment.ERRTYPE.NO_WIFI);
            }
        } else if (s.equals("offline")) {
            // The offline page is already showing, so it is not rebuilt.
            if (isOfflineShown()) {
                return;
            }
            fragment = new OfflineNovaFragment();
        } else if (s.equals("localSelect")) {  // 打开选则路由器页面
            mesh_home_page_layout.setVisibility(View.GONE);
            fragment = new LocalRoutersFragment();
        }
        
        if (fragment != null) {
            replaceFragment(fragment);
        }
    }

    /**
     * Builds a single-entry manage list for the node's serial, with opt 1 and the current time as
     * timestamp. It then shows the saving pop and sends the list; the presenter answers with
     * showAddSuccess or showAddFailed.
     */
    private void addNewNova(Node.MxpInfo mxpInfo) {
        Node.MxpManage mxpManage = Node.MxpManage.newBuilder().setSerialNum(mxpInfo.getSerialNum()).setOpt(1).build();
        Node.MxpManageList mxpManageList = Node.MxpManageList.newBuilder().addMxp(mxpManage).setTimestamp(System.currentTimeMillis()).build();
        PopUtil.showSavePop(activity, R.string.normal_pop_add);
        presenter.addNova(mxpManageList);
    }

    /**
     * Cancels any pending tick, then schedules one showConnecting call 300 ms later on the main
     * thread. showConnecting calls back here, so the two form a loop that ticks every 300 ms until
     * showConnecting stops calling.
     */
    private void delayConnecting() {
        if (delayConnectSubscriber != null && !delayConnectSubscriber.isUnsubscribed()) {
            delayConnectSubscriber.unsubscribe();
        }
        Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Long>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Long aLong) {
                showConnecting();
            }

            @Override
            public void onStart() {
                super.onStart();
                // Stored in onStart, before the timer fires, so a later call or onDestroyView can
                // cancel this tick.
                delayConnectSubscriber = this;
            }
        });
    }

    /**
     * Waits 3 seconds, then asks the presenter for the result of adding newMxpInfo. Nothing is
     * sent if the add was cleared in the meantime. It is called after an accepted add and after
     * each failed query, so failures retry at 3 second spacing.
     */
    private void delayQuerryNodeResult() {
        querryNodeSubscription = Observable.timer(DISSMISS_FOUND_DELAY_TIME, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (newMxpInfo != null) {
                    presenter.querryNodeResult(newMxpInfo);
                }
            }
        });
    }


    /**
     * Shows the dialog 500 ms later on the main thread and ignores timer errors. Every caller
     * builds or reuses the dialog first, so only the showing is delayed.
     */
    private void dialogplusDelayShow(DialogPlus dialog) {
        Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe((Action1<Long>) aLong -> dialog.show(), (Action1<Throwable>) throwable -> {
        });
    }

    /**
     * Prompts the user to add a node found with role 2. Opening the prompt sets isAdding, resets
     * addNum and records the node, so the add chain has its target before any request is sent. The
     * icon follows the product type derived from mode and serial, and an unrecognised type gets
     * the unknown icon. Nothing is shown while the fragment is hidden from the user.
     */
    private void foundNewDialog(Node.MxpInfo mxpInfo) {
        if (!getUserVisibleHint()) {
            return;
        }
        isAdding = true;
        addNum = 0;
        newMxpInfo = mxpInfo;
        View newNovaView = LayoutInflater.from(activity).inflate(R.layout.ms_dialog_found_nova, null);
        TextView tvNovaSn = newNovaView.findViewById(R.id.tv_nova_sn);
        ImageView ivDevIcon = newNovaView.findViewById(R.id.iv_dev_icon);
        String type;
        sn = mxpInfo.getSerialNum();
        type = Utils.getProductType(mxpInfo.getMode(),sn);
        int iDevIcon;
        switch (type) {
            case "mw5s":
                iDevIcon = R.mipmap.ic_look_for_mw5s;
                break;
            case "mw5":
                iDevIcon = R.mipmap.ic_look_for_mw5;
                break;
            case "mw3":
                iDevIcon = R.mipmap.ic_look_for_mw3;
                break;
            case "nova":
                iDevIcon = R.mipmap.ic_look_for;
                break;
            default:
                iDevIcon = R.mipmap.ic_look_for_unknown;
                break;
        }
        ivDevIcon.setImageResource(iDevIcon);
        tvNovaSn.setText(getResources().getString(R.string.found_nova_sn, sn));
        newNova = DialogPlus.newDialog(activity).setContentHolder(new ViewHolder(newNovaView)).setGravity(Gravity.CENTER).setCancelable(false).setContentBackgroundResource(R.drawable.ms_down_load_bg).setMargin(Utils.dip2px(activity, 30f), 0, Utils.dip2px(activity, 30f), 0).setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View view) {
                switch (view.getId()) {
                    // Declining clears isAdding and remembers the serial, so later node lists
                    // neither wait on this add nor prompt again for the same node.
                    case R.id.dialog_tv_cancel:
                        isAdding = false;
                        snList.add(mxpInfo.getSerialNum());
                        dialog.dismiss();
                        break;
                    case R.id.dialog_tv_confirm:
                        dialog.dismiss();
                        addNewNova(mxpInfo);
                        break;
                    default:
                        break;

                }
            }
        }).create();
        newNova.show();
    }

    /**
     * Opens the tapped node. With more than 6 nodes, slot 3 opens the list view with that node
     * plus every node from index 6 on; for example, 9 nodes and position 3 pass nodes 3, 6, 7 and
     * 8. Any other tap opens the detail page with the node and the device counts. Positions past
     * the end of the list are ignored.
     */
    private void goToMeshManage(int position) {
        if (meshNodeList == null || meshNodeList.size() <= position) return;
        if (position == 3 && meshNodeList.size() > MAX_INODE_NO) {
            ArrayList<Node.MxpInfo> mxpInfos = new ArrayList<>();
            mxpInfos.add(meshNodeList.get(position));
            mxpInfos.addAll(meshNodeList.subList(MAX_INODE_NO, meshNodeList.size()));
            Intent intent = new Intent(activity, MeshMoreNovaActivity.class);
            intent.putExtra("MxpInfos", mxpInfos);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, MasterDeviceActivity.class);
            intent.putExtra("MxpInfo", meshNodeList.get(position));
            intent.putExtra(CONNECTED_NODE_DEV_NUM_LIST, (Serializable) meshNodeBeanList);
            activity.startActivity(intent);
        }
    }

    private void hideGuideDialog() {
        if (mLoginGuide != null && mLoginGuide.isShowing()) {
            mLoginGuide.dismiss();
        }
    }

    /**
     * Clears the toolbar's own title and puts the brand string, shortened with an ellipsis to 200
     * dp, into the custom title view. Title, menu and arrow all route their clicks to onClick.
     */
    private void initToolbar() {
        toolbar.setTitle("");
        String title = (String) TextUtils.ellipsize(getString(R.string.tenda), titleToolBar.getPaint(), Utils.dip2px(activity, 200), TextUtils.TruncateAt.END);
        titleToolBar.setText(title);
        titleLine.setOnClickListener(this);
        headerMenu.setVisibility(View.VISIBLE);
        headerMenu.setOnClickListener(this);
        headerMenu.setImageResource(R.mipmap.header_icon_person_center_mesh);
        mTitleExplosionIcon.setOnClickListener(this);
    }

    /**
     * Top menu built from a string array. Item 0 starts a new router search and closes the menu,
     * items 1 and 2 open activities, and other positions do nothing. Cancelling nulls menuDialog,
     * so dismissMenuDialog finds nothing stale to close.
     */
    private void showMenuDialogPlus() {
        ArrayList<String> strings = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.main_add_menu)));
        StringDialogPlusAdapter adapter = new StringDialogPlusAdapter(strings, getActivity());
        menuDialog = DialogPlus.newDialog(getActivity()).setGravity(Gravity.TOP).setContentHolder(new ListHolder()).setAdapter(adapter).setOnCancelListener(dialog -> menuDialog = null).setOnItemClickListener((dialog, item, view, position) -> {
            Class path;
            switch (position) {
                case 0:
                    presenter.checkNewRouter();
                    dialog.dismiss();
                    menuDialog = null;
                    return;
                case 1:
                    path = SignalAmplifierActivity.class;
                    break;
                case 2:
                    path = HelpFeedBackActivity.class;
                    break;
                default:
                    return;
            }
            toNextActivity(path);
        }).setHeader(R.layout.new_layout_dailogplus_cancel_header).setFooter(R.layout.new_layout_dailogplus_empty_view_footer).setOnClickListener(this).create();
        menuDialog.show();
    }

    /**
     * The shared handler gets the code first. Only when it does not handle the code and the code
     * is 9004 or 9018 is the other-login dialog shown. A code equal to 9000 plus the
     * old-app-manage ordinal is also forwarded to the offline page.
     */
    @Override
    public void ErrorHandle(int resultCode) {
        if (activity == null) {
            return;
        }
        if (!ErrorHandle.handleRespCode(activity, resultCode) && (resultCode == 9004 || resultCode == 9018)) {
            CustomDialogPlus.showOtherLoginDialog(activity);
        }
        if (resultCode == 9000 + Constants.ResponseCode.ERR_OLD_APP_MANAGE.ordinal()) {
            setOldAccountManage();
        }
    }

    /**
     * Refreshes WAN info, SSID and supported types. It does nothing before a presenter is set.
     */
    public void GetWanInfo() {
        if (presenter != null) {
            presenter.initWanInfo();
            presenter.getSsid();
            presenter.getSupportType();
        }

    }


    /**
     * Builds the bind prompt once and keeps it. Later calls only change the SSID text and show the
     * prompt after the 500 ms delay. Its ok button goes to onClick, which uploads the cloud
     * account.
     */
    @Override
    public void addNewRouteDialog(String ssid) {
        if (getActivity() == null) {
            return;
        }
        if (newRouterDialog == null) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.new_layout_find_newrouter_dailogplus, null, false);
            bindRouterSsidText = (TextView) view.findViewById(R.id.id_bind_router_ssid);
            newRouterDialog = DialogPlus.newDialog(activity).setContentHolder(new ViewHolder(view)).setFooter(R.layout.new_layout_dialogplus_one_button).setOnClickListener(this).setGravity(Gravity.CENTER).setContentBackgroundResource(R.drawable.new_bg_bind_router).create();
        }
        if (bindRouterSsidText == null) {
            return;
        }
        bindRouterSsidText.setText(ssid);
        dialogplusDelayShow(newRouterDialog);
    }

    @Override
    public void addRouterItem(RouterData routerData) {
        routersAdapter.updateItemDatas(routerData);
    }

    /**
     * The presenter field is assigned only through setPresenter, so it is checked again after
     * construction before auto-connecting.
     */
    public void autoConnectRouter() {
        if (presenter == null) {
            new MeshMainFragmentPresente(this);
        }

        if (presenter != null) {
            presenter.autoConnnectRouter();
        }
    }

    /**
     * Ends an add in progress. A node with status 1 has joined, and the pop closes with success.
     * Otherwise the pop stays until 40 seconds after showRealAdd: a null check at 25 s returns and
     * keeps all flags, while one at 41 s closes the pop. isAdding, ischeckNewStatus and newMxpInfo
     * are cleared only on success or timeout.
     */
    public void checkAddStatus(Node.MxpInfo mxpInfo) {
        if (mxpInfo != null && mxpInfo.getStatus() == 1) {
            PopUtil.hideSavePop(true, R.string.normal_pop_added_connected);
        } else {
            // 40秒内继续等待新节点的状态
            if (System.currentTimeMillis() - addStartTime > 40 * 1000) {
                PopUtil.hideSavePop();
            } else {
                return;
            }
        }
        isAdding = false;
        ischeckNewStatus = false;
        newMxpInfo = null;
    }

    @Override
    public void dismissAllRouterDialog() {
        // Also leaves edit mode, so the next opening starts with the plain list.
        if (routersDialog != null && routersDialog.isShowing()) {
            routersDialog.dismiss();
            routersAdapter.setEditRouter(false);
        }
    }

    @Override
    public void dismissBindToast() {
        if (bindToastDialog != null && bindToastDialog.isShowing()) {
            bindToastDialog.dismiss();
        }
    }

    /**
     * Closes the loading dialog unless the activity is finishing, and closes the login guide as
     * well.
     */
    @Override
    public void dismissLoadingDialog() {
        if (mLoginDialog != null && mLoginDialog.isShowing() && !getActivity().isFinishing()) {
            mLoginDialog.dismiss();
        }
        if (mLoginGuide != null && mLoginGuide.isShowing()) {
            mLoginGuide.dismiss();
        }
    }

    /**
     * Hides the keyboard from the password field and nulls the dialog, so the next login prompt is
     * built fresh.
     */
    @Override
    public void dismissLoginDialog() {
        if (loginRouterDialog != null && loginRouterDialog.isShowing()) {
            loginRouterDialog.dismiss();
            Utils.hideSoftInput(passwordEditText);
            loginRouterDialog = null;
        }
    }

    @Override
    public void dismissMenuDialog() {
        if (menuDialog != null && menuDialog.isShowing()) {
            menuDialog.dismiss();
            menuDialog = null;
        }
    }

    /**
     * Turns a byte rate into Mbps text. Shifting left by 3 multiplies by 8, and dividing by 1024.0
     * gives one decimal, always with '.' as separator whatever the locale. Example: 1280 gives
     * 10240 / 1024.0, shown as '10.0'. The unit comes from the speed string with an empty
     * argument, and both values are returned as a two-element array.
     */
    public String[] formatSpeed_B_To_b(int speed) {
        String[] speeds = new String[2];
        DecimalFormat df = new DecimalFormat("0.0");
        DecimalFormatSymbols separate = new DecimalFormatSymbols();
        separate.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(separate);
        speeds[0] = df.format((speed << 3) / 1024.0);
        speeds[1] = getString(R.string.speed_mbps, "");
        return speeds;
    }

    @Override
    public int getLayoutID() {
        return R.layout.mesh_fragment_main;
    }

    /**
     * Hands the router to the host activity's old main screen; the host is cast to
     * MeshMainActivity.
     */
    @Override
    public void goToOldMain(RouterData routerData) {
        if (getActivity() != null) {
            ((MeshMainActivity) getActivity()).goToOldMain(routerData);
        }
    }

    /**
     * Puts the loading page, tagged 'loading', into the child container. It then wires clicks for
     * the device count, topology nodes and net status, and asks the host activity to connect.
     * While no activity is attached it retries every 500 ms instead.
     */
    public void initFragment() {
        if (getActivity() == null) {
            Observable.timer(SHOW_LOGIN_PAGE_DELAY_TIME, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe((Action1<Long>) aLong -> {
                initFragment();
                LogUtil.e("Activity has destroyed", "initFragment+500");
            }, (Action1<Throwable>) throwable -> LogUtil.v("vvvvvvv", throwable.toString()));
            LogUtil.e("Activity has destroyed", "initFragment+500");

            return;
        }
        
        try {
            FragmentManager manager = getChildFragmentManager();
            if (manager != null) {
                manager.beginTransaction().add(R.id.id_connect_devices_contain, new ConnectLoadingFragment(), "loading").commitAllowingStateLoss();
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "Error adding ConnectLoadingFragment: " + e.getMessage());
        }

        mShowDevNum.setOnClickListener(this);

        meshTopologicalNotes.setOnItemClickListener(new TopologicalView.OnItemClickListener() {
            @Override
            public void itemClick(View view, int position) {
                Log.d("jiang", "mesh note click pos = " + position);
                goToMeshManage(position);
            }
        });
        meshPageNetStatus.setOnClickListener(this);
        ((MeshMainActivity) activity).connectedRouter();

    }

    /**
     * A missing activity counts as finishing, so callers treat a detached fragment as gone.
     */
    @Override
    public boolean isContextFinish() {
        if (activity != null) {
            return activity.isFinishing();
        }
        return true;
    }

    /**
     * This check and the similar ones below share one pattern: read the page in the child
     * container and test its class. A missing activity, manager or page, or any exception, yields
     * false.
     */
    @Override
    public boolean isLocalRoutersShown() {
        if (getActivity() == null) {
            return false;
        }
        
        try {
            FragmentManager manager = getChildFragmentManager();
            if (manager == null) {
                return false;
            }
            
            BaseFragment fragment = (BaseFragment) manager.findFragmentById(R.id.id_connect_devices_contain);
            if (fragment != null) {
                if (fragment instanceof LocalRoutersFragment) {
                    return true;
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "Error checking if LocalRoutersFragment is shown: " + e.getMessage());
        }
        return false;
    }

    /**
     * 判断是否无连接
     */
    @Override
    public boolean isNoconnectShown() {
        if (getActivity() == null) {
            return false;
        }
        
        try {
            FragmentManager manager = getChildFragmentManager();
            if (manager == null) {
                return false;
            }
            
            BaseFragment fragment = (BaseFragment) manager.findFragmentById(R.id.id_connect_devices_contain);
            if (fragment != null) {
                if (fragment instanceof NoConnectionFragment) {
                    return true;
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "Error checking if NoConnectionFragment is shown: " + e.getMessage());
        }
        return false;
    }

    public boolean isOfflineShown() {
        if (getActivity() == null) {
            return false;
        }
        
        try {
            FragmentManager manager = getChildFragmentManager();
            if (manager == null) {
                return false;
            }
            
            BaseFragment fragment = (BaseFragment) manager.findFragmentById(R.id.id_connect_devices_contain);
            if (fragment != null) {
                if (fragment instanceof OfflineNovaFragment) {
                    return true;
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "Error checking if OfflineNovaFragment is shown: " + e.getMessage());
        }
        return false;
    }

    /**
     * Tells the presenter whether to keep refreshing. It returns false while the local routers,
     * unlogged, no-connection, offline help or offline pages fill the container, and also when
     * detached or on an exception. It returns true with no page or any other page.
     */
    @Override
    public boolean isShouldRefeshData() {
        if (getActivity() == null) {
            return false;
        }
        
        try {
            FragmentManager manager = getChildFragmentManager();
            if (manager == null) {
                return true;
            }
            
            BaseFragment fragment = (BaseFragment) manager.findFragmentById(R.id.id_connect_devices_contain);
            if (fragment != null) {
                if (fragment instanceof LocalRoutersFragment ||
                        fragment instanceof MeshUnloginRouterFragment ||
                        fragment instanceof NoConnectionFragment ||
                        fragment instanceof OfflineRouterHelpFragment) {
                    return false;
                }

                if (fragment instanceof OfflineNovaFragment) {
                    return false;
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "Error checking if should refresh data: " + e.getMessage());
            return false;
        }
        return true;
    }

    public boolean isUnLoginShown() {
        if (getActivity() == null) {
            return false;
        }
        
        try {
            FragmentManager manager = getChildFragmentManager();
            if (manager == null) {
                return false;
            }
            
            BaseFragment fragment = (BaseFragment) manager.findFragmentById(R.id.id_connect_devices_contain);
            if (fragment != null) {
                if (fragment instanceof MeshUnloginRouterFragment) {
                    return true;
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "Error checking if MeshUnloginRouterFragment is shown: " + e.getMessage());
        }
        return false;
    }


    /**
     * The presenter is created before the host listener is passed to it, and initFragment runs
     * after the toolbar is set up. If the host is a listener but no presenter got set, the method
     * returns before toolbar and child page setup.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        LogUtil.i(TAG,  "onActivityCreated");
        if (presenter == null) {
            new MeshMainFragmentPresente(this);
        }
        if (getActivity() instanceof MeshMainFragmentPresente.FragmentListener) {
            if (presenter == null) {
                return;
            }
            presenter.setFragmentListener(((MeshMainFragmentPresente.FragmentListener) getActivity()));
        }
        initToolbar();
        initFragment();
        type = application.getmSupport();
        // Built once here and reused by showLoadingDialog and dismissLoadingDialog.
        mLoginDialog = LoadingDialog.CreateLoadingDialog(activity, getString(R.string.cloud_account_login_tip_loading));

    }

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.i(TAG,  "onCreateView");
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);

    }


    @Override
    public void onDestroyView() {
        LogUtil.i(TAG,  "onDestroyVIew");
        
        // 清理子Fragment
        try {
            // Teardown order: child pages are removed, the connecting and node result timers are
            // cancelled, dialogs are closed, then the presenter is paused and dropped before super runs.
            if (getChildFragmentManager() != null) {
                Fragment currentFragment = getChildFragmentManager().findFragmentById(R.id.id_connect_devices_contain);
                if (currentFragment != null) {
                    getChildFragmentManager().beginTransaction().remove(currentFragment).commitAllowingStateLoss();
                }
                
                // The kept no-connection instance is removed and dropped, so a new view gets a
                // fresh one.
                if (noConnectionFragment != null && noConnectionFragment.isAdded()) {
                    getChildFragmentManager().beginTransaction().remove(noConnectionFragment).commitAllowingStateLoss();
                    noConnectionFragment = null;
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "Error cleaning up child fragments: " + e.getMessage());
        }
        
        // 清理延迟连接订阅
        if (delayConnectSubscriber != null && !delayConnectSubscriber.isUnsubscribed()) {
            delayConnectSubscriber.unsubscribe();
            delayConnectSubscriber = null;
        }
        // The pending node result query would reach the presenter dropped below.
        if (querryNodeSubscription != null) {
            querryNodeSubscription.unsubscribe();
        }
        
        // 关闭所有对话框
        try {
            if (routersDialog != null && routersDialog.isShowing()) {
                routersDialog.dismiss();
            }
            if (loginRouterDialog != null && loginRouterDialog.isShowing()) {
                loginRouterDialog.dismiss();
            }
            if (menuDialog != null && menuDialog.isShowing()) {
                menuDialog.dismiss();
            }
            if (newRouterDialog != null && newRouterDialog.isShowing()) {
                newRouterDialog.dismiss();
            }
            if (noTendaRouteDialog != null && noTendaRouteDialog.isShowing()) {
                noTendaRouteDialog.dismiss();
            }
            if (bindToastDialog != null && bindToastDialog.isShowing()) {
                bindToastDialog.dismiss();
            }
            if (mLoginDialog != null && mLoginDialog.isShowing()) {
                mLoginDialog.dismiss();
            }
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            if (mLoginGuide != null && mLoginGuide.isShowing()) {
                mLoginGuide.dismiss();
            }
            if (newNova != null && newNova.isShowing()) {
                newNova.dismiss();
            }
            if (mNotSupport != null && mNotSupport.isShowing()) {
                mNotSupport.dismiss();
            }
            if (mFountNova != null && mFountNova.isShowing()) {
                mFountNova.dismiss();
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "Error dismissing dialogs: " + e.getMessage());
        }
        
        // 清理 Presenter
        if (presenter != null) {
            presenter.pause();
            presenter = null;
        }
        
        super.onDestroyView();
    }

    /**
     * Pauses the presenter and closes the popup and login dialog; onResume starts the presenter
     * again.
     */
    @Override
    public void onPause() {
        super.onPause();
        
        if (presenter != null) {
            presenter.pause();
        }
        
        // 关闭popupWindow
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        
        // 关闭登录对话框
        dismissLoginDialog();
    }

    /**
     * Registers the network layer's login dialog listeners: one refreshes the SSID, the other asks
     * the host for the not-logged-in tips. It then restarts the presenter and resets the title
     * arrow. When a cloud account is signed in, the arrow rotates from -180 to 0 degrees over 200
     * ms and keeps its end state. Finally it requests WAN info and diagnosis.
     */
    @Override
    public void onResume() {
        super.onResume();
        com.soltavex.router.network.net.CustomDialogPlus.setShowLoginDialogListener(ssid -> presenter.getSsid());
        com.soltavex.router.network.net.CustomDialogPlus.setReDissmissLoginDialogListener(sn -> {
            if (getActivity() != null) {
                ((MeshMainActivity) getActivity()).showNoLoginRouterTips();
            }
        });
        LogUtil.i(TAG,  "onResume");
        if (presenter != null) {
            presenter.start();
        }
        // Earlier animations are cleared first, so the arrow does not keep a previous rotation.
        mTitleExplosionIcon.clearAnimation();
        mTitleExplosionIcon.setAnimation(null);
        mTitleExplosionIcon.setVisibility(View.VISIBLE);
        if (Utils.isLoginCloudAccount()) {
            RotateAnimation rotate = new RotateAnimation(-180f, 0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(200);
            rotate.setFillAfter(true);
            mTitleExplosionIcon.setAnimation(rotate);
        }
        presenter.initWanInfo();
        presenter.GetWanDiag();
    }

    public void reFreshSsid() {
        if (presenter != null) {
            presenter.getSsid();
        }
    }

    @Override
    public void setDevNum(int devNum) {
        if (meshPageDevNum != null) {
            meshPageDevNum.setText(devNum + "");
        }
    }

    /**
     * Rebuilds the drawn node list from a parsed node list and is ignored when the activity is
     * gone or the fragment is hidden. Each node is matched against the node being added. Nodes
     * other than role 2 are kept for drawing, and role 2 nodes open the add prompt unless an add
     * is running or the user declined that serial. An empty result counts as not found yet for a
     * pending add.
     */
    @Override
    public void setMeshNodeList(Protocal1700Parser protocal1700Parser) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (!getUserVisibleHint()) {
            return;
        }

        if (protocal1700Parser == null || protocal1700Parser.getMeshNodeList() == null) {
            if (ischeckNewStatus && newMxpInfo != null) {
                checkAddStatus(null);
            }
            return;
        }
        if (meshNodeList == null) {
            meshNodeList = new ArrayList<>();
        } else {
            meshNodeList.clear();
        }
        boolean isSameNewSn = false;
        LogUtil.i(TAG, "setMeshNodeList " + protocal1700Parser.getMeshNodeList());
        for (int i = 0; i < protocal1700Parser.getMeshNodeList().getNodeCount(); i++) {

            Node.MxpInfo mxpInfo = protocal1700Parser.getMeshNodeList().getNode(i);

            if (ischeckNewStatus && newMxpInfo != null) {
                if (newMxpInfo.getSerialNum().equals(mxpInfo.getSerialNum())) {
                    isSameNewSn = true;
                    checkAddStatus(mxpInfo);
                }
            }

            // 角色2为待添加的新节点
            if (mxpInfo.getRole() != 2) {
                meshNodeList.add(mxpInfo);
                continue;
            }

            if (isAdding) {
                continue;
            }
            String sn = mxpInfo.getSerialNum();
            if (snList.contains(sn)) {
                continue;
            }
            foundNewDialog(mxpInfo);
        }

        // The pending node was not in this list, so it is treated as not yet connected, and
        // checkAddStatus keeps waiting until the 40 second limit.
        if (ischeckNewStatus && !isSameNewSn) {
            checkAddStatus(null);
        }

        // After sorting with the parser's comparator, the last node is swapped into a fixed slot:
        // index 3 with more than 6 nodes, otherwise the middle. Example: 5 nodes swap index 2 with
        // 4, and 8 nodes swap index 3 with 7, the slot goToMeshManage treats as the folded group.
        if (meshNodeList != null && meshNodeList.size() > 1) {
            Collections.sort(meshNodeList, protocal1700Parser.comparator);
            if (meshNodeList.size() > MAX_INODE_NO) {
                Collections.swap(meshNodeList, 3, meshNodeList.size() - 1);
            } else {
                Collections.swap(meshNodeList, meshNodeList.size() / 2, meshNodeList.size() - 1);
            }
        }

        meshTopologicalNotes.setMeshNodeList(meshNodeList, meshNodeBeanList);
    }

    /**
     * Redraws with the stored node list, which may still be null before the first node list
     * arrives.
     */
    @Override
    public void setNodeConnectNum(List<MeshNodeNumBean> mesh) {
        this.meshNodeBeanList = mesh;
        meshTopologicalNotes.setMeshNodeList(meshNodeList, meshNodeBeanList);
    }

    /**
     * Forwards the old-account state only to an offline page currently shown; otherwise nothing
     * happens.
     */
    public void setOldAccountManage() {
        if (getActivity() == null) {
            return;
        }
        try {
            FragmentManager manager = getChildFragmentManager();
            if (manager == null) {
                return;
            }

            BaseFragment fragment = (BaseFragment) manager.findFragmentById(R.id.id_connect_devices_contain);
            LogUtil.v("kami", "setOldAccountManage" + (fragment instanceof OfflineNovaFragment));
            if (fragment == null || !(fragment instanceof OfflineNovaFragment)) {
                return;
            } else {
                ((OfflineNovaFragment) fragment).setOldAccountManage();
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "Error setting old account manage: " + e.getMessage());
        }
    }

    /**
     * Hiding the fragment closes the popup. The visible hint is also what setMeshNodeList,
     * showCloudTip, wanErrHandle and foundNewDialog check before acting.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getActivity() == null) {
            return;
        }
        if (!isVisibleToUser) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    /**
     * Shows both rates in gray when data is 16 and in the normal title color otherwise. Each rate
     * is then formatted through formatSpeed_B_To_b, and the unit labels are filled.
     */
    @Override
    public void setWanSpeed(int data, int txSpeed, int rxSpeed) {
        if (meshPageUpRoate == null || meshPageDownRoate == null) {
            return;
        }
        if (data == 16) {
            meshPageUpRoate.setTextColor(getActivity().getResources().getColor(R.color.light_s_gray));
            meshPageDownRoate.setTextColor(getActivity().getResources().getColor(R.color.light_s_gray));
        } else {
            meshPageUpRoate.setTextColor(getActivity().getResources().getColor(R.color.third_title_font_color));
            meshPageDownRoate.setTextColor(getActivity().getResources().getColor(R.color.third_title_font_color));
        }
        String upSpeed[] = formatSpeed_B_To_b(txSpeed);
        meshPageUpRoate.setText(upSpeed[0]);
        tvMeshSpeedUpUnit.setText(getString(R.string.mesh_speed_up, upSpeed[1]));
        String downSpeed[] = formatSpeed_B_To_b(rxSpeed);
        meshPageDownRoate.setText(downSpeed[0]);
        tvMeshSpeedDownUnit.setText(getString(R.string.mesh_speed_down, downSpeed[1]));

    }

    @Override
    public void showAddFailed() {
        // Clearing isAdding lets a later node list prompt again.
        isAdding = false;
        CustomToast.ShowCustomToast(R.string.mesh_toast_add_fialed);
        PopUtil.hideSavePop(false, R.string.mesh_toast_add_fialed);
    }

    /**
     * The add request was accepted, so the result is queried after the 3 second delay.
     */
    @Override
    public void showAddSuccess() {
        delayQuerryNodeResult();
    }

    /**
     * Keeps the latest list for the tap handler and builds the router dialog once. Each call
     * resets the bottom button to its add state, swaps the adapter data and clears selected
     * serials. The dialog opens only when asked and turns the title arrow to 180 degrees; closing
     * turns it back and leaves edit mode.
     */
    @Override
    public void showAllrouters(ArrayList<RouterData> routerData, boolean shouldShow) {
        if (getActivity() == null) {
            return;
        }
        routerDataList = routerData;
        if (routersDialog == null) {
            View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.mesh_layout_selecte_router, null);
            unbindButton = (Button) rootView.findViewById(R.id.id_routers_unbind_button);
            routersRecyclerView = (RecyclerView) rootView.findViewById(R.id.id_routers_list);
            routersRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            routersAdapter = new MeshRecyclerRoutersAdapter(routerData, getActivity());
            routersAdapter.setOnClickItemListener((viewHolder, position) -> {
                RouterData data = (RouterData) routerDataList.get(position);
                try {
                    // A router that is offline and has no mesh value cannot be switched to.
                    if (!data.isOnline() && TextUtils.isEmpty(data.getMesh())) {
                        CustomToast.ShowCustomToast(R.string.router_bind_failed);
                        return;
                    }
                    if (routerClickLocked) {
                        return;
                    }
                    routerClickLocked = true;
                    LogUtil.e("aaaaaaaa", "double");
                    // The lock is released 1500 ms later whether the timer completes or errors.
                    Observable.timer(1500, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe((Action1<Long>) aLong -> routerClickLocked = false, (Action1<Throwable>) throwable -> routerClickLocked = false);
                    // Order here is pause, switch, then close the list.
                    presenter.pause();// 断开原连接的路由器
                    presenter.switchRouters(data, false);
                    routersDialog.dismiss();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    if (routersDialog != null && routersDialog.isShowing()) {
                        routersDialog.dismiss();
                    }
                }

            });
            routersRecyclerView.setAdapter(routersAdapter);
            routersDialog = DialogPlus.newDialog(getActivity()).setGravity(Gravity.TOP).setContentHolder(new ViewHolder(rootView)).setHeader(R.layout.mesh_new_layout_dailogplus_cancel_header).setOnClickListener(this).setOnCancelListener(dialog -> {
                        routersAdapter.setEditRouter(false);
                        mTitleExplosionIcon.setRotation(0);
                    }
            ).setOnDismissListener(dialog -> {
                routersAdapter.setEditRouter(false);
                mTitleExplosionIcon.setRotation(0);
            }).create();

        }
        revertAllRouterDialogPlus();
        routersAdapter.updateDatas(routerData);
        routersAdapter.clearSns();
        if (shouldShow) {
            routersDialog.show();
            mTitleExplosionIcon.setRotation(180);
        }
    }

    /**
     * Needs unbindButton, which showAllrouters creates along with the dialog before calling this.
     */
    private void revertAllRouterDialogPlus() {
        unbindButton.setText(R.string.selecte_router_btn_add);
        unbindButton.setTextColor(getActivity().getResources().getColor(R.color.btn_selected_orange));
        unbindButton.setBackgroundResource(R.drawable.mesh_bg_orange_button);

    }

    @Override
    public void showBindToast() {
        // Built on first use and reused afterwards.
        if (bindToastDialog == null) {
            bindToastDialog = LoadingDialog.CreateLoadingDialog(getActivity(), getString(R.string.safe_checking));
        }
        bindToastDialog.show();
    }

    /**
     * Shows the cloud login guide only while the application's guide flag is set, then clears the
     * flag. It returns early when the activity is gone, the fragment is hidden, the flag is off, a
     * cloud account is signed in, or the guide is already open. The Chinese or other-language
     * layout is picked from the plugin language.
     */
    @Override
    public void showCloudTip() {
        isChina = Utils.getLanguageForPlugin().equals("zh");
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (!getUserVisibleHint()) {
            return;
        }

        if (!application.isShowGuide()) {
            return;
        }
        if (Utils.isLoginCloudAccount()) {
            return;
        }
        if (mLoginGuide != null && mLoginGuide.isShowing()) {
            return;
        }
        View loginGuidView = LayoutInflater.from(activity).inflate(R.layout.ms_dialog_login_guide_layout, null);
        RelativeLayout zhLoadLayout = (RelativeLayout) loginGuidView.findViewById(R.id.china_login_layout);
        RelativeLayout enLoadLayout = (RelativeLayout) loginGuidView.findViewById(R.id.en_login_layout);
        if (isChina) {
            zhLoadLayout.setVisibility(View.VISIBLE);
            enLoadLayout.setVisibility(View.GONE);
        } else {
            zhLoadLayout.setVisibility(View.GONE);
            enLoadLayout.setVisibility(View.VISIBLE);
        }
        mLoginGuide = DialogPlus.newDialog(activity).setContentHolder(new ViewHolder(loginGuidView)).setCancelable(false).setContentBackgroundResource(R.color.transparent).setOverlayBackgroundResource(R.color.overlay_bg_color).setGravity(Gravity.CENTER).setOnClickListener(this).setMargin(Utils.dip2px(activity, 33), 0, Utils.dip2px(activity, 33), 0).create();
        mLoginGuide.show();


        application.setShowGuide(false);
    }

    /**
     * Offers to manage a router found on the local network. The dismiss listener records the
     * serial as a local router whichever button closed the dialog. Confirm saves the serial, mesh
     * id and SSID as the last managed router and switches to the local link. It then connects as
     * mesh or falls back to the old main screen. With guide_done 0 the button offers to start the
     * guide.
     */
    @Override
    public void showFoundNewNova(Protocal0100Parser protocal0100Parser, String managerSsid) {
        View newNovaView = getActivity().getLayoutInflater().inflate(R.layout.ms_dialog_found_new_nova, null, false);
        foundNovaConfirmButton = (Button) newNovaView.findViewById(R.id.btn_dialog_comfire);
        foundNovaNameText = (TextView) newNovaView.findViewById(R.id.tv_dialog_nova_name);
        mFountNova = DialogPlus.newDialog(activity)
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(newNovaView))
                .setOnDismissListener(dialog -> MainPresenterUtils.getInstence().addLocalRouter(protocal0100Parser.sn))
                .setContentBackgroundResource(R.drawable.ms_down_load_bg)
                .setMargin(Utils.dip2px(activity, 38), 0, Utils.dip2px(activity, 38), 0)
                .setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            case R.id.btn_dialog_comfire:
                                dialog.dismiss();
                                SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey, protocal0100Parser.sn);
                                SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey, protocal0100Parser.mesh_id);
                                SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSsid, managerSsid);
                                NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                                if (Utils.isMeshDevices(protocal0100Parser)) {
                                    ((MeshMainFragmentPresente.FragmentListener) getActivity()).connectedRouter();
                                } else {
                                    goToOldMain(null);
                                }

                                break;
                            case R.id.iv_dialog_cancle:
                                dialog.dismiss();
                                break;
                        }
                    }
                }).create();
        foundNovaNameText.setText(managerSsid);
        if (protocal0100Parser.guide_done == 0) {
            foundNovaConfirmButton.setText(R.string.mesh_guide_start);
        } else {
            foundNovaConfirmButton.setText(R.string.found_new_dev_button_text);
        }
        dialogplusDelayShow(mFountNova);
    }

    @Override
    public void showLoadingDialog() {
        // Shown only when it is not already showing and the activity is not finishing.
        if (mLoginDialog != null && !mLoginDialog.isShowing() && !getActivity().isFinishing()) {
            mLoginDialog.show();
        }
    }

    /**
     * Built anew whenever a dismiss has nulled the field. An empty SSID leaves the previous text
     * in place. The ok button goes to onClick, which logs in and binds.
     */
    @Override
    public void showLoginRouterDialogPlus(String ssid) {
        if (loginRouterDialog == null) {
            View rootView = getActivity().getLayoutInflater().inflate(R.layout.new_layout_login_router_dialogplus, null, false);
            passwordEditText = (DisplayPasswordEditText) rootView.findViewById(R.id.id_dialogplus_login_edittext);
            loginRouterSsidText = (TextView) rootView.findViewById(R.id.id_bind_router_ssid);
            loginRouterDialog = DialogPlus.newDialog(activity).setContentHolder(new ViewHolder(rootView)).setFooter(R.layout.new_layout_dialogplus_one_button_login).setOnClickListener(this).setGravity(Gravity.CENTER).setMargin(Utils.dip2px(activity, 38), 0, Utils.dip2px(activity, 38), 0).setOnDismissListener(dialog -> {
                Utils.hideSoftInput(passwordEditText);
                loginRouterDialog = null;
            }).setContentBackgroundResource(R.drawable.new_bg_bind_router).create();
        }
        if (!"".equals(ssid) && loginRouterSsidText != null) {
            loginRouterSsidText.setText(ssid);
        }
        dialogplusDelayShow(loginRouterDialog);
    }

    /**
     * Returns to the node view: it makes the home layout visible, shows the host's bottom bar and
     * removes the child page immediately.
     */
    @Override
    public void showMeshHomePage() {
        if (mesh_home_page_layout != null && mesh_home_page_layout.getVisibility() != View.VISIBLE) {
            mesh_home_page_layout.setVisibility(View.VISIBLE);
        }
        if (getActivity() != null) {
            ((MeshMainActivity) getActivity()).showBottomLayout();
        }
        
        try {
            FragmentManager manager = getChildFragmentManager();
            if (manager == null) {
                return;
            }
            
            Fragment fragment = manager.findFragmentById(R.id.id_connect_devices_contain);
            if (fragment != null) {
                manager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "Error removing fragment in showMeshHomePage: " + e.getMessage());
        }
    }

    @Override
    public void showNoTendaRouteDialogPlus() {
        if (getActivity() == null) {
            return;
        }
        // Built once, then shown after the 500 ms delay; its single button closes it through
        // onClick.
        if (noTendaRouteDialog == null) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.new_layout_no_find_newrouter_dailogplus, null, false);
            noTendaRouteDialog = DialogPlus.newDialog(getActivity()).setGravity(Gravity.CENTER).setContentHolder(new ViewHolder(view)).setOnClickListener(this).setFooter(R.layout.new_layout_dialogplus_one_button_konw).setContentBackgroundResource(R.drawable.new_bg_bind_router).create();
        }
        dialogplusDelayShow(noTendaRouteDialog);
    }

    /**
     * With a saved last managed serial, the offline page is shown instead. Otherwise, while
     * detached, it retries up to 6 times at 500 ms intervals. Once retryCount reaches 6, further
     * detached calls return without scheduling until a successful pass resets the count.
     */
    @Override
    public void showNodevice() {
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey))) {
            replaceFragment("offline");
            return;
        }
        if (getActivity() == null || !isAdded()) {
            if (retryCount < 6) {
                retryCount++;
                Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    showNodevice();
                }, throwable -> {
                });
            }
            return;
        }
        // The host's static flags can hold this page back. The bottom bar is hidden only after
        // they are checked, and an existing no-connection page ends the call here.
        if (MeshMainActivity.isNoJupm || MeshMainActivity.showSlectLocalRouter) {
            return;
        }
        ((MeshMainActivity) getActivity()).hideBottomLayout();
        if (isNoconnectShown()) {
            return;
        }
        retryCount = 0;
        if (mesh_home_page_layout != null) {
            mesh_home_page_layout.setVisibility(View.GONE);
        }

        if (noConnectionFragment == null) {
            noConnectionFragment = new NoConnectionFragment();
        }
        BaseFragment fragment = noConnectionFragment;
        showSsid(getString(R.string.tenda));
        
        try {
            FragmentManager manager = getChildFragmentManager();
            if (manager == null) {
                return;
            }
            
            Fragment currentFragment = manager.findFragmentById(R.id.id_connect_devices_contain);
            if (currentFragment != null) {
                manager.beginTransaction().remove(currentFragment).commit();
            }
            
            FragmentTransaction transaction;
            if (fragment.isAdded()) {
                transaction = manager.beginTransaction().show(fragment);
            } else {
                manager.beginTransaction().remove(fragment).commit();
                transaction = manager.beginTransaction().add(R.id.id_connect_devices_contain, fragment, "noTenda").show(fragment);
            }
            transaction.commit();
        } catch (Exception e) {
            LogUtil.e(TAG, "Error showing no device fragment: " + e.getMessage());
        }
    }

    @Override
    public void showNotSupportDialog() {
        // Built once with the supported type text from the application, or a default string when
        // that text is empty; both buttons just close it.
        if (mNotSupport == null) {
            View notSupportView = LayoutInflater.from(activity).inflate(R.layout.ms_dialog_not_found_nova, null, false);
            TextView tvSupportType = notSupportView.findViewById(R.id.tv_dialog_type);
            tvSupportType.setText(this.type.equals("") ? activity.getString(R.string.support_type) : type);
            mNotSupport = DialogPlus.newDialog(activity).setCancelable(false).setGravity(Gravity.CENTER).setContentHolder(new ViewHolder(notSupportView)).setContentBackgroundResource(R.drawable.ms_down_load_bg).setMargin(Utils.dip2px(activity, 38), 0, Utils.dip2px(activity, 38), 0).setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
                @Override
                public void onClick(DialogPlus dialog, View view) {
                    switch (view.getId()) {
                        case R.id.btn_dialog_comfire:
                        case R.id.iv_dialog_cancle:
                            dialog.dismiss();
                            break;
                    }
                }
            }).create();
        }
        dialogplusDelayShow(mNotSupport);
    }

    /**
     * The node is reported as joining. This shows the connecting pop and starts the 40 second
     * window that node lists are checked against.
     */
    @Override
    public void showRealAdd() {
        PopUtil.reconncetPop(activity, R.string.normal_pop_added_connecting);
        ischeckNewStatus = true;
        addStartTime = System.currentTimeMillis();
    }

    /**
     * Counts failed result queries. Failures 1 to 4 each schedule another query 3 seconds later;
     * the fifth clears isAdding and closes the pop.
     */
    @Override
    public void showRealFailed(int resultCode) {
        addNum++;
        if (addNum >= 5) {
            isAdding = false;
            PopUtil.hideSavePop(false, R.string.normal_pop_add_success);
        } else {
            delayQuerryNodeResult();
        }

    }

    /**
     * Sets the title, shortened to 200 dp, and passes the SSID to an unlogged page if one is
     * shown. While the no-connection page is up, the brand string replaces any SSID. Without a
     * bound title view only a log line is written.
     */
    @Override
    public void showSsid(String ssid) {
        if (isNoconnectShown()) {
            ssid = getString(R.string.tenda);
        }
        if (isUnLoginShown()) {
            try {
                FragmentManager manager = getChildFragmentManager();
                if (manager != null) {
                    Fragment fragment = manager.findFragmentById(R.id.id_connect_devices_contain);
                    if (fragment instanceof MeshUnloginRouterFragment) {
                        ((MeshUnloginRouterFragment) fragment).showSsid(ssid);
                    }
                }
            } catch (Exception e) {
                LogUtil.e(TAG, "Error showing SSID in unlogin fragment: " + e.getMessage());
            }
        }
        if (titleToolBar == null) {
            LogUtil.i(TAG, "1" + ssid);
            return;
        }
        LogUtil.i(TAG, "2" +ssid);
        String title = (String) TextUtils.ellipsize(ssid, titleToolBar.getPaint(), Utils.dip2px(activity, 200), TextUtils.TruncateAt.END);
        titleToolBar.setText(title);
        
        if(getActivity() != null) {
            try {
                FragmentManager manager = getChildFragmentManager();
                if (manager != null) {
                    BaseFragment fragment = (BaseFragment) manager.findFragmentById(R.id.id_connect_devices_contain);
                    if (fragment != null) {
                        if (fragment instanceof UnloginRouterFragment) {
                            ((UnloginRouterFragment) fragment).showSsid(ssid);

                        }
                    }
                }
            } catch (Exception e) {
                LogUtil.e(TAG, "Error showing SSID in unlogin router fragment: " + e.getMessage());
            }
        }
    }

    @Override
    public void stopGetHosts() {
    }

    /**
     * A plain start with no extras or transition, unlike the menu path in onClick.
     */
    @Override
    public void toNextActivity(Class aclass) {
        Intent intent = new Intent(activity, aclass);
        activity.startActivity(intent);
    }

    /**
     * Maps a WAN trouble state to the banner. A NO_REMOTE_RESPONSE within 30 seconds of a
     * CONNECTING start is shown as connecting. Example: connecting at 0 s and no response at 10 s
     * keeps the dots, while at 31 s the no-response banner shows and the start time is cleared.
     * Any other state also clears it.
     */
    @Override
    public void wanErrHandle(TROUBLETYPE troubletype, int wanState, int meshInternetStatus) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (!getUserVisibleHint()) {
            return;
        }

        if (troubletype == TROUBLETYPE.CONNECTING) {
            if (troubleStartTime == 0) {
                troubleStartTime = System.currentTimeMillis();
            }
        } else if (troubletype != TROUBLETYPE.NO_REMOTE_RESPONSE || troubleStartTime == 0 || System.currentTimeMillis() - troubleStartTime >= 30 * 1000) {
            troubleStartTime = 0;
        } else {
            // Downgraded to CONNECTING, so the dots continue instead of an error banner.
            troubletype = TROUBLETYPE.CONNECTING;
        }
        // troubleType is what TroubleShootingActivity receives as 'help'; -1 means there is no
        // trouble page to open.
        int troubleType;
        int title;
        switch (troubletype) {
            case CLOUD_OFFLINE:
                // Cloud offline passes the fixed value 6.
                troubleType = 6;
                title = R.string.mesh_trouble_offline_title;
                break;
            case NO_WAN:
                troubleType = TroubleShootingActivity.TROUBLETYPE.NO_WAN.ordinal();
                title = R.string.mesh_trouble_nowan_title;
                break;
            case VALIDATION_FAILS:
                troubleType = TroubleShootingActivity.TROUBLETYPE.VALIDATION_FAILS.ordinal();
                title = R.string.mesh_trouble_pppoe_auth_failed;
                break;
            case NO_REMOTE_RESPONSE:
                troubleType = TroubleShootingActivity.TROUBLETYPE.NO_REMOTE_RESPONSE.ordinal();
                title = R.string.mesh_trouble_title;
                break;
            case CONNECTING:
                delayConnecting();
                return;
            case NET_FAULT:
            case PHONE_NET_FAULT:
                troubleType = -1;
                title = R.string.connectdevices_errtip_networkerr;
                break;
            // Any other state, such as NO_ERROR, hides the banner and marks the network as
            // connected.
            default:
                if (meshPageTroubleLayout != null) {
                    meshPageTroubleLayout.setVisibility(View.GONE);
                }

                application.setConnectNet(true);

                return;
        }
        setTroubleView(View.VISIBLE, title, troubleType, wanState, meshInternetStatus);
    }

    /**
     * Shows the banner with a title and gives it focus. The next arrow, and the click that opens
     * TroubleShootingActivity with type, WAN state and mesh status, are active only for a type
     * other than -1. It marks the network as not connected, and does nothing if the banner view is
     * not bound.
     */
    private void setTroubleView(int troubleContainerVisibility, int title, int troubelType, int wanState, int meshStatus) {
        if (meshPageTroubleLayout != null) {
            meshPageTroubleLayout.setVisibility(troubleContainerVisibility);

            meshPageErrorInfo.setVisibility(troubleContainerVisibility);
            meshPageErrorInfo.setFocusable(true);
            meshPageErrorInfo.requestFocus();
            meshPageTroubleNext.setVisibility(troubelType != -1 ? View.VISIBLE : View.GONE);
            meshPageErrorInfo.setText(title);

            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (troubelType != -1) {
                        Intent intent = new Intent(getActivity(), TroubleShootingActivity.class);
                        intent.putExtra("help", troubelType);
                        intent.putExtra("ERROR_CODE", wanState);
                        intent.putExtra("CONN_CODE", meshStatus);
                        startActivity(intent);
                    }
                }
            };

            meshPageTroubleLayout.setOnClickListener(onClickListener);

            application.setConnectNet(false);
        }
    }

    /**
     * One tick of the connecting animation. It stops when no connecting phase is active. After 30
     * seconds it swaps to the no-response banner and stops ticking. Otherwise it adds a dot, up to
     * three: 'Connecting' becomes 'Connecting.', then '..' and '...' are added, then it restarts
     * at the bare text. The banner click is cleared during this phase.
     */
    private void showConnecting() {
        if (troubleStartTime <= 0) {
            return;
        }

        if (System.currentTimeMillis() - troubleStartTime > 30 * 1000) {

            setTroubleView(View.VISIBLE, R.string.mesh_trouble_title, TroubleShootingActivity.TROUBLETYPE.NO_REMOTE_RESPONSE.ordinal(), Wan.MESH_CONN_ERR.SERVER_ERROR.ordinal(), Wan.MESH_CONN_STA.CONNECTING.ordinal());
        } else {

            if (meshPageTroubleLayout != null) {
                meshPageTroubleLayout.setVisibility(View.VISIBLE);

                meshPageErrorInfo.setVisibility(View.VISIBLE);
                meshPageTroubleNext.setVisibility(View.GONE);

                String tail = ".";
                String connectingText = getResources().getString(R.string.internetinfo_text_connecting);
                String current = (String) meshPageErrorInfo.getText();
                // Compares against the localized connecting text, so any other banner text
                // restarts the animation from the bare text.
                if (!TextUtils.isEmpty(current) && current.startsWith(connectingText) && current.length() - connectingText.length() < 3) {
                    meshPageErrorInfo.setText(current + tail);
                } else {
                    meshPageErrorInfo.setText(connectingText);
                }

                meshPageTroubleLayout.setOnClickListener(null);

                delayConnecting();
            }
        }
    }

    /**
     * Trouble states reported by the presenter. wanErrHandle maps them to
     * TroubleShootingActivity's own types rather than using these ordinals.
     */
    public enum TROUBLETYPE {
        NO_REMOTE_RESPONSE,
        VALIDATION_FAILS,
        NO_WAN,
        NET_FAULT,
        PHONE_NET_FAULT,
        CONNECTING,
        CLOUD_OFFLINE,
        NO_ERROR,
    }
}
