/*
 * Two-tab main screen. The devices fragment and the toolbox fragment share one container, and one
 * of them is always hidden. Tab clicks swap which one is shown and update the tab selection state.
 * A new intent replaces the devices fragment with a fresh instance and switches back to it. When
 * the devices side reports through connectedRouter, the toolbox actions are enabled.
 */
package com.soltavex.router.app.activity.Anew.Main;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.ConnectDevices.ConnectDevicesFragment;
import com.soltavex.router.app.activity.Anew.ConnectDevices.ConnectDevicesPresente;
import com.soltavex.router.app.activity.Anew.ToolsBox.ToolsBoxFragmentNew;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;

/**
 * Main screen for a router without mesh: the devices home tab and the Toolbox tab. The Toolbox
 * actions are enabled once the home tab has connected to the router.
 * Extra "ROUTER" (RouterData) comes from the router list; the home tab reconnects on a new intent.
 */
public class MainActivity extends BaseActivity implements ConnectDevicesPresente.FragmentListener {
    @BindView(R.id.main_tab_devices)
    TextView tabDevices;
    @BindView(R.id.main_tab_toolbox)
    TextView tabToolbox;

    private ConnectDevicesFragment devicesFragment;
    private ToolsBoxFragmentNew toolsBoxFragment;

    /**
     * Both fragments are added once to the same container with the toolbox hidden. Switching tabs
     * later only hides and shows them, so each keeps its state.
     */
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        devicesFragment = new ConnectDevicesFragment();
        toolsBoxFragment = new ToolsBoxFragmentNew();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.main_contain, devicesFragment)
                .add(R.id.main_contain, toolsBoxFragment).hide(toolsBoxFragment).commit();
        tabDevices.setSelected(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new extras instead of those the activity was first
        // started with.
        setIntent(intent);
        // The old fragment is removed and a new one is added in one transaction, committed at
        // once, so showDevicesFragment then acts on the new instance.
        ConnectDevicesFragment old = devicesFragment;
        devicesFragment = new ConnectDevicesFragment();
        getSupportFragmentManager().beginTransaction().remove(old)
                .add(R.id.main_contain, devicesFragment).commitNowAllowingStateLoss();
        showDevicesFragment();
    }

    @OnClick({R.id.main_tab_devices, R.id.main_tab_toolbox})
    public void onTabClick(View view) {
        // The toolbox id selects the toolbox; any other id shows the devices tab.
        showTab(view.getId() == R.id.main_tab_toolbox);
    }

    public void showDevicesFragment() {
        showTab(false);
    }

    private void showTab(boolean toolbox) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (toolbox) {
            transaction.hide(devicesFragment).show(toolsBoxFragment);
        } else {
            transaction.hide(toolsBoxFragment).show(devicesFragment);
        }
        // commitNowAllowingStateLoss applies the switch at once and does not throw if the state
        // has already been saved.
        transaction.commitNowAllowingStateLoss();
        // Passes the new visibility to the toolbox fragment, which the hide and show calls alone
        // do not do.
        toolsBoxFragment.setUserVisibleHint(toolbox);
        tabDevices.setSelected(!toolbox);
        tabToolbox.setSelected(toolbox);
    }

    @Override
    public void connectedRouter() {
        // Enables the toolbox actions, with an empty string as the second argument.
        toolsBoxFragment.setRouterCanAction(true, "");
    }
}
