/*
 * Hosts the Home fragment from the start and adds the Settings fragment only when it is first
 * opened, switching between the two with show and hide. Intent extras are read on create and on
 * every new intent. The Home fragment later calls connectedRouter, which uses PAGE once and then
 * removes it. A new intent leaves a one-shot connectRequested flag that shouldInitConnectRouter
 * hands out once. The presenter answers through the view methods, which mostly hide the loading
 * dialog and have the Home fragment swap its inner page by a string key such as "offline" or
 * "unlogin". Three static flags are kept as class state outside any instance.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshMain;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Main.MainActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshMain.Fragment.MeshMainFragment;
import com.soltavex.router.app.activity.Anew.Mesh.MeshMain.Fragment.MeshMainFragmentPresente;
import com.soltavex.router.app.activity.Anew.Mesh.SettingBox.SettingBoxFragment;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.app.util.ErrorHandle;
import com.soltavex.router.app.view.CustomToast;
import com.soltavex.router.app.view.DisplayPasswordEditText;
import com.soltavex.router.network.net.data.RouterData;

/**
 * Main screen for a mesh router: Home (MeshMainFragment) and Settings (SettingBoxFragment) tabs
 * over a bottom bar. Connecting and logging in run in MeshMainPresenter; this screen shows the page
 * that the result calls for.
 * Extras: "PAGE" int (1 = no router found, 2 = pick one of several local routers), "ROUTER"
 * RouterData and "shouldLoading" boolean from the router list.
 */
public class MeshMainActivity extends BaseActivity<MeshMainContract.mainPresenter>
        implements MeshMainContract.mainView, MeshMainFragmentPresente.FragmentListener {
    /**
     * Intent extra keys read by readIntent, onNewIntent and connectedRouter.
     */
    public static final String PAGE = "PAGE";
    public static final String ROUTER = "ROUTER";
    public static final String SHOULD_LOADING = "shouldLoading";
    /** Set when the last node was deleted: the next start shows the no-device page. */
    public static boolean delAllNode;
    /** Set while the user has to pick one of several local routers. */
    public static boolean showSlectLocalRouter;
    /** Set during a firmware upgrade: the no-device page is not shown. */
    public static boolean isNoJupm;

    @BindView(R.id.main_bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.main_tab_home)
    TextView tabHome;
    @BindView(R.id.main_tab_setting)
    TextView tabSetting;

    /**
     * Created in initViews and never replaced, so the other methods use it without a null check.
     */
    private MeshMainFragment meshMainFragment;
    /**
     * Null until the Settings tab is first shown; showTab creates it in the same transaction that
     * shows it.
     */
    private SettingBoxFragment settingBoxFragment;
    private ISwitchFragment mSwitch;
    /**
     * One-shot request set by onNewIntent and cleared when shouldInitConnectRouter reads it.
     */
    private boolean connectRequested;
    /**
     * Built on the first showLoginDialog call and then reused, so later calls only show it again.
     */
    private DialogPlus loginDialog;
    private DisplayPasswordEditText loginPassword;

    /** Told each time the Settings tab is shown. */
    public interface ISwitchFragment {
        void onChange();
    }

    @Override
    protected void initViews() {
        // The presenter is created before the fragment is added and before readIntent, because
        // readIntent may show the loading dialog and the Home fragment talks to this activity once
        // its views exist.
        setContentView(R.layout.mesh_activity_main);
        ButterKnife.bind(this);
        presenter = new MeshMainPresenter(this);
        meshMainFragment = new MeshMainFragment();
        // commit is asynchronous, so during the readIntent call below the fragment normally has no
        // view yet and the SSID step is skipped.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.main_fragment_contain, meshMainFragment).commit();
        tabHome.setSelected(true);
        readIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        readIntent(intent);
        // Brings Home to the front; it does nothing if Settings was never opened, because Home is
        // then the only fragment.
        showTab(false);
        // Only a chosen router or the Home page asked for (PAGE 0) connects again; Back from
        // another screen keeps the logged-in Home.
        connectRequested = intent.hasExtra(ROUTER) || intent.getIntExtra(PAGE, 1) == 0;
    }

    private void readIntent(Intent intent) {
        // The default here is 0, so a missing PAGE never sets the flag. Only reConnectRouter
        // clears it again.
        if (intent.getIntExtra(PAGE, 0) == 2) {
            showSlectLocalRouter = true;
        }
        if (intent.getBooleanExtra(SHOULD_LOADING, false)) {
            showLoadingDialog();
        }
        RouterData router = (RouterData) intent.getSerializableExtra(ROUTER);
        // The SSID is shown only when the fragment already has a view, for example on onNewIntent
        // after the first layout.
        if (router != null && !TextUtils.isEmpty(router.getSsid()) && meshMainFragment.getView() != null) {
            meshMainFragment.showSsid(router.getSsid());
        }
    }

    public void setmSwitch(ISwitchFragment mSwitch) {
        this.mSwitch = mSwitch;
    }

    @OnClick({R.id.main_tab_home, R.id.main_tab_setting})
    public void onTabClick(View view) {
        showTab(view.getId() == R.id.main_tab_setting);
    }

    private void showTab(boolean setting) {
        // Going Home while Settings was never created needs no transaction at all.
        if (!setting && settingBoxFragment == null) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (settingBoxFragment == null) {
            settingBoxFragment = new SettingBoxFragment();
            transaction.add(R.id.main_fragment_contain, settingBoxFragment);
        }
        if (setting) {
            transaction.hide(meshMainFragment).show(settingBoxFragment);
        } else {
            transaction.hide(settingBoxFragment).show(meshMainFragment);
        }
        // Running the transaction now applies the show and hide before the hints and onChange
        // below. The state-loss variant avoids an exception if this runs after the state was
        // saved, as it can from onNewIntent.
        transaction.commitNowAllowingStateLoss();
        meshMainFragment.setUserVisibleHint(!setting);
        settingBoxFragment.setUserVisibleHint(setting);
        tabHome.setSelected(!setting);
        tabSetting.setSelected(setting);
        // The listener is told only when Settings becomes visible, not when returning Home.
        if (setting && mSwitch != null) {
            mSwitch.onChange();
        }
    }

    /**
     * Called by the Home tab once its views exist, and after a new router was chosen on it.
     */
    @Override
    public void connectedRouter() {
        // Applies pending page changes in the fragment's child manager first, so the page chosen
        // below is not overwritten by an older queued change.
        meshMainFragment.getChildFragmentManager().executePendingTransactions();
        int page = getIntent().getIntExtra(PAGE, 0);
        // Removing PAGE makes every later call take the default 0 and connect. For example, a
        // first call with PAGE 1 shows the no-device page, and a later call after a router is
        // chosen connects.
        getIntent().removeExtra(PAGE);
        if (page == 1) {
            showNodevices();
        } else if (page != 2) {
            presenter.initConnectRouter();
        }
    }

    /**
     * Tries the current router again, from the no-connection and local-router pages (the former
     * calls from its timer thread).
     */
    public void reConnectRouter() {
        // Posted to the UI thread because the caller may be a timer thread, and the dialog and
        // presenter work must run on the UI thread.
        runOnUiThread(() -> {
            showSlectLocalRouter = false;
            showLoadingDialog();
            presenter.initConnectRouter();
        });
    }

    @Override
    public void setPresenter(MeshMainContract.mainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void ErrorHandle(int code) {
        // While the password dialog is open, any code other than connect failure or timeout is
        // shown as a login failure and the dialog stays open. Other codes go to the shared
        // handler.
        if (getLoginDialogVisibile() && code != ErrorHandle.CONNECT_FAILED && code != ErrorHandle.TIMEOUT) {
            CustomToast.ShowCustomToast(R.string.connectone_text_loginfail);
            return;
        }
        ErrorHandle.handleRespCode(this, code);
    }

    @Override
    public void toNextActivity(Class activity) {
        startActivity(new Intent(this, activity));
    }

    @Override
    public void showRouterOfflineTips() {
        hideLoadingDialog();
        hideBottomLayout();
        meshMainFragment.replaceFragment("offline");
    }

    @Override
    public void goToOldMain(RouterData routerData) {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity below in the stack and removes
        // what is above it; this screen then finishes.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (routerData != null) intent.putExtra(ROUTER, routerData);
        startActivity(intent);
        finish();
    }

    @Override
    public void showSetupWizardTips(boolean show) {
        hideLoadingDialog();
        meshMainFragment.replaceFragment("settingGuide");
    }

    @Override
    public void showNodevices() {
        hideLoadingDialog();
        meshMainFragment.showNodevice();
    }

    @Override
    public void showNoLoginRouterTips() {
        hideLoadingDialog();
        hideBottomLayout();
        meshMainFragment.replaceFragment("unlogin");
    }

    /**
     * The router password dialog of the "not logged in" page.
     */
    public void showLoginDialog() {
        if (loginDialog == null) {
            View view = getLayoutInflater().inflate(R.layout.new_layout_login_router_dialogplus, null, false);
            loginPassword = view.findViewById(R.id.id_dialogplus_login_edittext);
            ((TextView) view.findViewById(R.id.id_bind_router_ssid)).setText(presenter.getSsid());
            loginDialog = DialogPlus.newDialog(this).setContentHolder(new ViewHolder(view))
                    .setFooter(R.layout.new_layout_dialogplus_one_button_login).setGravity(Gravity.CENTER)
                    .setContentBackgroundResource(R.drawable.new_bg_bind_router)
                    .setOnClickListener((dialog, v) -> {
                        // OK does not dismiss the dialog. It stays open until dissmissLoginDialog
                        // closes it, and ErrorHandle keeps it open with a toast on a login error.
                        if (v.getId() == R.id.id_dialogplus_ok) {
                            presenter.loginRoute(application.getBasicInfo().sn, 3, "",
                                    loginPassword.getText().toString(), false);
                        } else if (v.getId() == R.id.id_dialogplus_cancel) {
                            dialog.dismiss();
                        }
                    }).create();
        }
        loginDialog.show();
    }

    public void showBottomLayout() {
        bottomLayout.setVisibility(View.VISIBLE);
    }

    public void hideBottomLayout() {
        bottomLayout.setVisibility(View.GONE);
    }

    @Override
    public void showMeshHomePage() {
        meshMainFragment.showMeshHomePage();
    }

    @Override
    public void initWanState() {
        meshMainFragment.GetWanInfo();
    }

    @Override
    public boolean getLoginDialogVisibile() {
        // False before the dialog is first built, so callers need no null check.
        return loginDialog != null && loginDialog.isShowing();
    }

    @Override
    public void dissmissLoginDialog() {
        if (getLoginDialogVisibile()) loginDialog.dismiss();
    }

    @Override
    public void showLocalRouters() {
        hideLoadingDialog();
        hideBottomLayout();
        meshMainFragment.replaceFragment("localSelect");
    }

    @Override
    public boolean shouldInitConnectRouter() {
        // Read and clear, so two calls after one new intent give true and then false.
        boolean requested = connectRequested;
        connectRequested = false;
        return requested;
    }

    @Override
    public void dissmissTips() {
        hideLoadingDialog();
    }
}
