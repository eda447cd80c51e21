package com.soltavex.router.app.activity.Anew.Splash;

import android.content.Intent;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.app.util.ErrorHandle;
import com.soltavex.router.network.net.NetWorkUtils;
import com.soltavex.router.network.net.cloud.CmdAppNewVerAResult;

/**
 * Launcher. Shows the start screen while SplashPresenter checks the network, the app version and
 * the cloud account, finds the router and opens the main screen.
 */
public class SplashActivity extends BaseActivity<SplashContract.Presenter> implements SplashContract.View {
    private boolean leaving;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_splash);
        presenter = new SplashPresenter(this);
        presenter.saveRouteType();
    }

    @Override
    public void setPresenter(SplashContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void ErrorHandle(int code) {
        ErrorHandle.handleRespCode(this, code);
    }

    @Override
    public void toNextActivity(Class activity) {
        toNextActivity(activity, 0);
    }

    @Override
    public void toNextActivity(Class activity, int page) {
        if (leaving || isFinishing()) return;
        leaving = true;
        Intent intent = new Intent(this, activity);
        intent.putExtra(MeshMainActivity.PAGE, page);
        startActivity(intent);
        finish();
    }

    /**
     * The update result is kept by the presenter for the About screen; start-up goes on to the
     * cloud login.
     */
    @Override
    public void showUpdateInfo(CmdAppNewVerAResult result) {
        presenter.autoLoginCloud(false);
    }

    @Override
    public String getToken() {
        return NetWorkUtils.getInstence().getPushToken();
    }
}
