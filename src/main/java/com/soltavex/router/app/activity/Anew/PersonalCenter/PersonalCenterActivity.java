/*
 * Shows whether a cloud account is signed in and sends taps to the login, router list, help and
 * about screens, or to sign-out. onCreate binds the views and onResume redraws the account line
 * through showAccount. logout clears the stored credentials and resets the socket, then redraws
 * through the same method, so the account line and the sign-out button are rebuilt from one login
 * check after sign-out and on every return to this screen.
 */
package com.soltavex.router.app.activity.Anew.PersonalCenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.About.AboutActivity;
import com.soltavex.router.app.activity.Anew.CloudAccountLogin.CloudAccountLoginActivity;
import com.soltavex.router.app.activity.Anew.HelpFeedBack.HelpFeedBackActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshRouters.MeshRoutersActivity;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.app.util.SharedPreferencesUtils;
import com.soltavex.router.app.util.Utils;
import com.soltavex.router.network.net.CommonKeyValue;
import com.soltavex.router.network.net.NetWorkUtils;
import com.soltavex.router.network.net.socket.SocketManagerAssignServer;

/**
 * Personal centre: the signed-in cloud account (or a way to sign in), the router list, help,
 * about, and signing out.
 */
public class PersonalCenterActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.btn_logout)
    Button btnLogout;

    @Override
    protected void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center);
        // Binding must come after setContentView, because the binder searches the window's decor
        // view and would not find btn_back and the other views before the layout is set.
        ButterKnife.bind(this);
        btnBack.setVisibility(View.VISIBLE);
        headerTitle.setText(R.string.account_personal_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The account line is redrawn on every resume, not once in onCreate, so returning from the
        // login screen shows the account that was just signed in.
        showAccount();
    }

    private void showAccount() {
        // One login check drives both the text and the sign-out button, so they cannot disagree.
        // Signed in shows the stored account name and the button; signed out shows the
        // not-signed-in text and hides the button.
        boolean login = Utils.isLoginCloudAccount();
        tvAccount.setText(login ? SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoAccount)
                : getString(R.string.account_personal_not_login));
        btnLogout.setVisibility(login ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.btn_back, R.id.layout_account, R.id.layout_routers, R.id.layout_help, R.id.layout_about, R.id.btn_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.layout_account:
                // While an account is signed in, tapping the account row does nothing.
                if (!Utils.isLoginCloudAccount())
                    startActivity(new Intent(this, CloudAccountLoginActivity.class));
                break;
            case R.id.layout_routers:
                startActivity(new Intent(this, MeshRoutersActivity.class));
                break;
            case R.id.layout_help:
                startActivity(new Intent(this, HelpFeedBackActivity.class));
                break;
            case R.id.layout_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.btn_logout:
                logout();
                break;
            default:
                break;
        }
    }

    private void logout() {
        // The account and password are blanked in preferences and in NetWorkUtils, and the socket
        // is reset. showAccount then redraws from whatever Utils.isLoginCloudAccount now reports.
        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoAccount, "");
        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoPass, "");
        NetWorkUtils.getInstence().setUserName("").setPassWord("");
        SocketManagerAssignServer.getInstance().resetSocket();
        showAccount();
    }
}
