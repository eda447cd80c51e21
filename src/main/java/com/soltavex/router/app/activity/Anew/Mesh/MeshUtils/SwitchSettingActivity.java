/*
 * Serves as the base of the QoS, roaming and UPnP screens. onCreate sets the subclass title,
 * disables the toggle and calls load. Once the reply arrives, readEnable sets the toggle, and only
 * after that is the change listener attached, so showing the router's value never calls save. Each
 * flip by the user calls save, and on failure the toggle is flipped back with the listener
 * detached, so the revert is not saved.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.app.view.CustomToast;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;

/**
 * A settings screen with one on/off switch: shows what the router holds (load) and saves each
 * change at once (save), as the LED screen does.
 */
public abstract class SwitchSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    protected ToggleButton mToggle;

    protected abstract int titleRes();

    protected abstract void load(ICompletionListener listener);

    /**
     * This receives exactly the result that load's listener got, and it runs only on success.
     */
    protected abstract boolean readEnable(BaseResult result);

    protected abstract void save(boolean enable, ICompletionListener listener);

    @Override
    protected void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_switch_setting);
        ((TextView) findViewById(R.id.tv_title_name)).setText(titleRes());
        findViewById(R.id.tv_bar_menu).setVisibility(View.INVISIBLE);
        findViewById(R.id.iv_gray_back).setOnClickListener(v -> finish());
        mToggle = findViewById(R.id.switch_setting_toggle);
        // The toggle stays disabled until load succeeds. If load fails it stays disabled, so no
        // change can be saved from an unknown state.
        mToggle.setEnabled(false);
        showLoadingDialog();
        load(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                hideLoadingDialog();
                // The dialog is hidden before this check so that it does not stay up if the screen
                // closes during the load.
                if (isFinishing()) return;
                mToggle.setChecked(readEnable(result));
                mToggle.setEnabled(true);
                // This is attached only after setChecked, since attaching earlier would treat the
                // loaded value as a user change and save it.
                mToggle.setOnCheckedChangeListener(SwitchSettingActivity.this);
            }

            @Override
            public void onFailure(int errorCode) {
                hideLoadingDialog();
                CustomToast.ShowCustomToast(R.string.mesh_toast_info_error);
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The saving popup stays up until save reports back, and a success closes it with a
        // confirmation.
        PopUtil.showSavePop(context, R.string.normal_pop_saving);
        save(isChecked, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                PopUtil.hideSavePop(true, R.string.normal_pop_save_success);
            }

            @Override
            public void onFailure(int errorCode) {
                PopUtil.hideSavePop();
                CustomToast.ShowCustomToast(R.string.mesh_toast_fialed);
                // The listener is detached around the revert. Otherwise the revert would call save
                // again: a failed switch to on would immediately try to save off.
                mToggle.setOnCheckedChangeListener(null);
                mToggle.setChecked(!isChecked);
                mToggle.setOnCheckedChangeListener(SwitchSettingActivity.this);
            }
        });
    }
}
