/*
 * Shows the Home tab for a router without mesh. It has a toolbar whose title becomes the Wi-Fi
 * name, a state line for WAN problems, and a child container. Every fragment this class places
 * there goes through replaceFragment, which keeps one child at a time: the loading page, the
 * device list or the error tips. onActivityCreated creates ConnectDevicesPresente, which registers
 * itself through setPresenter. It passes the host activity on as the FragmentListener when the
 * activity implements one, shows the loading page and starts auto-connect. The presenter then
 * drives this view through the contract callbacks, and the login dialog it asks for is built once
 * and reused.
 */
package com.soltavex.router.app.activity.Anew.ConnectDevices;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.ConnectDevicesList.ConnectDevicesListFragment;
import com.soltavex.router.app.activity.Anew.ConnectErrTips.ConnectErrTipsFragment;
import com.soltavex.router.app.activity.Anew.ConnectErrTips.ConnectLoadingFragment;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.app.activity.Anew.base.BaseFragment;
import com.soltavex.router.app.util.ErrorHandle;
import com.soltavex.router.app.view.DisplayPasswordEditText;
import com.soltavex.router.network.net.data.RouterData;
import com.soltavex.router.network.net.data.protocal.body.Protocal0100Parser;

import java.util.ArrayList;

/**
 * Home tab of the main screen for a router without mesh: Wi-Fi name, WAN state and the list of
 * online devices (ConnectDevicesListFragment); error pages go in the same child container.
 */
public class ConnectDevicesFragment extends BaseFragment implements ConnectDevicesContract.ContractView {
    @BindView(R.id.id_toolbar_header)
    Toolbar toolbar;
    @BindView(R.id.id_toolbar_title)
    TextView titleToolBar;
    @BindView(R.id.id_menu)
    ImageView headerMenu;
    @BindView(R.id.id_header_title_explosion_icon)
    ImageView mTitleExplosionIcon;
    @BindView(R.id.id_title_line)
    RelativeLayout titleLine;
    @BindView(R.id.id_click)
    View clickView;
    @BindView(R.id.id_connect_devices_fragment)
    LinearLayout fragmentcontent;

    /**
     * Assigned by ConnectDevicesPresente's constructor through setPresenter; it stays null until
     * onActivityCreated runs.
     */
    private ConnectDevicesContract.ContractPrenter presenter;
    /**
     * Found by id in onActivityCreated rather than bound. The WAN-state add methods write only
     * this line and leave the child container alone.
     */
    private TextView stateText;
    /**
     * Built on the first login request and reused after that, so passwordEditText always belongs
     * to the dialog being shown.
     */
    private DialogPlus loginDialog;
    private DisplayPasswordEditText passwordEditText;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_connect_devices;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        stateText = getRootView().findViewById(R.id.connect_devices_state);
        toolbar.setTitle("");
        titleToolBar.setText(R.string.tenda);
        // The lambda reads presenter at click time, so it can be set up before the presenter
        // exists; tapping the title opens the router list.
        titleLine.setOnClickListener(v -> presenter.getAllRouters());
        // Construction also sets presenter through setPresenter, and the next lines depend on
        // that.
        new ConnectDevicesPresente(this);
        if (activity instanceof ConnectDevicesPresente.FragmentListener) {
            presenter.setFragmentListener((ConnectDevicesPresente.FragmentListener) activity);
        }
        // The loading page fills the container until the presenter reports a result.
        replaceFragment(new ConnectLoadingFragment());
        presenter.autoConnnectRouter();
    }

    @Override
    public void setPresenter(ConnectDevicesContract.ContractPrenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void ErrorHandle(int code) {
        ErrorHandle.handleRespCode(activity, code);
    }

    @Override
    public void toNextActivity(Class aclass) {
        startActivity(new Intent(activity, aclass));
    }

    @Override
    public void replaceFragment(BaseFragment fragment) {
        FragmentManager manager = getChildFragmentManager();
        Fragment current = manager.findFragmentById(R.id.id_connect_devices_contain);
        // commitNowAllowingStateLoss runs the remove and the add at once, so findFragmentById sees
        // the new child right away; it also does not throw if the state has already been saved.
        if (current != null) manager.beginTransaction().remove(current).commitNowAllowingStateLoss();
        manager.beginTransaction().add(R.id.id_connect_devices_contain, fragment).commitNowAllowingStateLoss();
    }

    /**
     * Puts the list of online devices in the container, or refreshes the one already there.
     */
    @Override
    public void addDeviceList(boolean refreshOnly) {
        stateText.setText("");
        // connected() passes false to put in a fresh list. A WAN check with no error passes true
        // to refresh the list already there; if the container holds a loading or error page
        // instead, a new list replaces it.
        Fragment current = getChildFragmentManager().findFragmentById(R.id.id_connect_devices_contain);
        if (refreshOnly && current instanceof ConnectDevicesListFragment) {
            ((ConnectDevicesListFragment) current).refreshDatas();
        } else {
            replaceFragment(new ConnectDevicesListFragment());
        }
    }

    @Override
    public void addNoWan() {
        stateText.setText(R.string.mesh_trouble_nowan_title);
    }

    @Override
    public void addNetConnectting() {
        stateText.setText(R.string.internetinfo_text_connecting);
    }

    @Override
    public void addNetERR() {
        stateText.setText(R.string.connectdevices_errtip_networkerr);
    }

    @Override
    public void addServicesNoResponse() {
        stateText.setText(R.string.mesh_trouble_title);
    }

    @Override
    public void addAuthFailed() {
        stateText.setText(R.string.mesh_trouble_pppoe_auth_failed);
    }

    @Override
    public void showSsid(String ssid) {
        titleToolBar.setText(ssid);
    }

    @Override
    public void showNodevice() {
        replaceFragment(new ConnectErrTipsFragment(ConnectErrTipsFragment.ERRTYPE.NO_WIFI));
    }

    @Override
    public void showLoginRouterDialogPlus(String sn) {
        if (loginDialog == null) {
            View view = activity.getLayoutInflater().inflate(R.layout.new_layout_login_router_dialogplus, null, false);
            passwordEditText = view.findViewById(R.id.id_dialogplus_login_edittext);
            ((TextView) view.findViewById(R.id.id_bind_router_ssid)).setText(titleToolBar.getText());
            loginDialog = DialogPlus.newDialog(activity).setContentHolder(new ViewHolder(view))
                    .setFooter(R.layout.new_layout_dialogplus_one_button_login).setGravity(Gravity.CENTER)
                    .setContentBackgroundResource(R.drawable.new_bg_bind_router)
                    .setOnClickListener((dialog, v) -> {
                        if (v.getId() == R.id.id_dialogplus_ok) {
                            // The dialog stays open while logging in. The presenter closes it
                            // through dismissLoginDialog on success, or shows it again after a
                            // failed attempt.
                            presenter.loginAndBindNewRouter(passwordEditText.getText().toString(), false, false);
                        } else if (v.getId() == R.id.id_dialogplus_cancel) {
                            dialog.dismiss();
                        }
                    }).create();
        }
        // Checking isShowing keeps repeated failures from calling show again on a dialog that is
        // already visible.
        if (!loginDialog.isShowing()) loginDialog.show();
    }

    @Override
    public void dismissLoginDialog() {
        if (loginDialog != null && loginDialog.isShowing()) loginDialog.dismiss();
    }

    @Override
    public void showNoTendaRouteDialogPlus() {
        DialogPlus.newDialog(activity).setContentHolder(new ViewHolder(R.layout.new_layout_no_find_newrouter_dailogplus))
                .setFooter(R.layout.new_layout_dialogplus_one_button_konw).setGravity(Gravity.CENTER)
                .setOnClickListener((dialog, v) -> dialog.dismiss()).create().show();
    }

    @Override
    public boolean isShouldRefeshData() {
        // True only while the container holds no child fragment.
        return getChildFragmentManager().findFragmentById(R.id.id_connect_devices_contain) == null;
    }

    /**
     * Loading-dialog calls are passed on to the host, which must extend BaseActivity or the cast
     * throws ClassCastException.
     */
    @Override
    public void showLoadingDialog() {
        ((BaseActivity) activity).showLoadingDialog();
    }

    @Override
    public void dismissLoadingDialog() {
        ((BaseActivity) activity).hideLoadingDialog();
    }

    @Override
    public void addRouterItem(RouterData routerData) {
    }

    @Override
    public void dismissBindToast() {
    }

    @Override
    public void showAllrouters(ArrayList<RouterData> list, boolean showConnecttingDialog) {
    }

    @Override
    public void dismissAllRouterDialog() {
    }

    @Override
    public void showBindToast() {
    }

    @Override
    public void showFoundNewNova(Protocal0100Parser parser, String sn) {
    }

    @Override
    public void showCloudTip() {
    }

    @Override
    public void addNewRouteDialog(String ssid) {
    }

    @Override
    public void stopGetHosts() {
        // Host polling is stopped only when the device list is the current child; with a loading
        // or error page nothing happens.
        Fragment current = getChildFragmentManager().findFragmentById(R.id.id_connect_devices_contain);
        if (current instanceof ConnectDevicesListFragment) ((ConnectDevicesListFragment) current).stopGetHosts();
    }

    @Override
    public void showNotSupportDialog() {
    }

    @Override
    public void dismissMenuDialog() {
    }

    @Override
    public void showF9ApMode() {
    }

    @Override
    public void goToMeshMain(int findSucessCount) {
    }
}
