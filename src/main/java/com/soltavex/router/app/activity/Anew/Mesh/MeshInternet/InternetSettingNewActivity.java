/*
 * Loads the WAN config once in onCreate and keeps its first port in mPort. It then shows the
 * matching mode by checking a radio button and, for static, placing MeshStaticFragment in the
 * container. Save in DHCP mode builds a config from mPort here; Save in static mode calls
 * mNotify.getData instead. callBack, the FragmentCallBack entry point, is also used by the DHCP
 * path; it sends the config and, on success, makes its first port the new mPort.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshInternet;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.MeshInternet.staticFragment.MeshStaticFragment;
import com.soltavex.router.app.activity.Anew.Mesh.MeshUtils.PopUtil;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.app.view.CustomToast;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.Protocal1802Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Wan;

/**
 * WAN connection type: DHCP (mode 0) or static IP (mode 1, edited in MeshStaticFragment).
 * Shows the router's first WAN port and saves it through SetWanCfg.
 */
public class InternetSettingNewActivity extends BaseActivity implements FragmentCallBack, View.OnClickListener {
    private RadioButton rbDhcp;
    private RadioButton rbStatic;
    private TextView tvSave;
    /**
     * Starts as the protobuf default, whose mode is 0, so a router that returns no WAN ports is
     * shown as DHCP.
     */
    private Wan.WanPortCfg mPort = Wan.WanPortCfg.getDefaultInstance();
    /**
     * Set through setmNotify and cleared whenever a non-static mode is shown; Save in static mode
     * does nothing while it is null.
     */
    private NotifyFragment mNotify;

    public interface NotifyFragment {
        void getData();
    }

    public void setmNotify(NotifyFragment notify) {
        this.mNotify = notify;
    }

    /**
     * Enables or disables Save and switches its text colour between the normal and disabled
     * colours.
     */
    public void isSaveBtnEnable(boolean enable) {
        tvSave.setEnabled(enable);
        tvSave.setTextColor(getResources().getColor(enable ? R.color.mesh_btn_save_color : R.color.mesh_btn_save_disabled_color));
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_internet_setting);
        ((TextView) findViewById(R.id.header_title)).setText(R.string.settings_mesh_internet_setting_title);
        findViewById(R.id.btn_back).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_back).setOnClickListener(this);
        tvSave = findViewById(R.id.tv_save);
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setOnClickListener(this);
        rbDhcp = findViewById(R.id.internet_dhcp_radio);
        rbStatic = findViewById(R.id.internet_static_radio);
        findViewById(R.id.internet_dhcp_layout).setOnClickListener(this);
        findViewById(R.id.internet_static_layout).setOnClickListener(this);
        // Save stays disabled until a mode is shown; if the request fails, no mode is shown and
        // Save remains off until the user taps a mode row.
        isSaveBtnEnable(false);
        showLoadingDialog();
        requestService.GetWanCfg(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                hideLoadingDialog();
                Wan.WanCfg cfg = ((Protocal1802Parser) result).getWanCfg();
                if (cfg != null && cfg.getWanCount() > 0) {
                    mPort = cfg.getWan(0);
                }
                // Skips showing the mode, and its fragment transaction, when the activity is
                // already finishing by the time the reply arrives.
                if (!isFinishing()) {
                    showMode(mPort.getMode());
                }
            }

            @Override
            public void onFailure(int errorCode) {
                hideLoadingDialog();
                CustomToast.ShowCustomToast(R.string.mesh_toast_info_error);
            }
        });
    }

    /**
     * Checks the radio button for the given mode. Mode 1 replaces the container with a new static
     * fragment built from mPort and leaves Save as it was. Any other mode removes the fragment,
     * drops mNotify and enables Save only for 0, so an unknown mode such as 2 checks neither radio
     * button and disables Save.
     */
    private void showMode(int mode) {
        rbDhcp.setChecked(mode == 0);
        rbStatic.setChecked(mode == 1);
        if (mode == 1) {
            Fragment fragment = new MeshStaticFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("DATA", mPort);
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.internet_fragment_container, fragment).commit();
        } else {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.internet_fragment_container);
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }
            mNotify = null;
            isSaveBtnEnable(mode == 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.internet_dhcp_layout:
                showMode(0);
                break;
            case R.id.internet_static_layout:
                showMode(1);
                break;
            case R.id.tv_save:
                if (rbStatic.isChecked()) {
                    if (mNotify != null) {
                        mNotify.getData();
                    }
                } else {
                    // Keeps every other field of the current port and forces only mode 0, stamped
                    // with the current time in milliseconds.
                    callBack(Wan.WanCfg.newBuilder()
                            .addWan(mPort.toBuilder().setMode(0).build())
                            .setTimestamp(System.currentTimeMillis())
                            .build());
                }
                break;
        }
    }

    @Override
    public void callBack(Wan.WanCfg wanCfg) {
        PopUtil.showSavePop(context, R.string.normal_pop_saving);
        requestService.SetWanCfg(wanCfg, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // Adopting the sent port means a later switch to static starts from the saved
                // values.
                mPort = wanCfg.getWan(0);
                PopUtil.hideSavePop(true, R.string.normal_pop_save_success);
            }

            @Override
            public void onFailure(int errorCode) {
                // On failure mPort is left unchanged.
                PopUtil.hideSavePop();
                CustomToast.ShowCustomToast(R.string.mesh_toast_fialed);
            }
        });
    }
}
