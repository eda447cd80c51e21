/*
 * Signs a user in to the cloud. The account field is prefilled with the last saved account. The
 * login button checks both fields, hands the credentials to NetWorkUtils and starts a
 * cloud-account auth on the assign server while a loading dialog shows. On success the account and
 * password are saved to the cloud-info preferences, MeshRoutersActivity opens and this screen
 * finishes. On failure the NetWorkUtils credentials are cleared and the error code is mapped to a
 * message in the error label.
 */
package com.soltavex.router.app.activity.Anew.CloudAccountLogin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.CloudAccountForgetPassword.CloudAccountForgetPasswordActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshRouters.MeshRoutersActivity;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.app.util.SharedPreferencesUtils;
import com.soltavex.router.app.view.CleanableEditText;
import com.soltavex.router.app.view.DisplayPasswordEditText;
import com.soltavex.router.network.net.AuthAssignServerManager;
import com.soltavex.router.network.net.CommonKeyValue;
import com.soltavex.router.network.net.Constants;
import com.soltavex.router.network.net.NetWorkUtils;
import com.soltavex.router.network.net.socket.SocketManagerAssignServer;

/**
 * Cloud account sign-in: authenticates the account on the assign server the way Splash does and,
 * on success, stores the credentials where Splash reads them and opens the account's router list.
 */
public class CloudAccountLoginActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.et_account)
    CleanableEditText etAccount;
    @BindView(R.id.et_password)
    DisplayPasswordEditText etPassword;
    @BindView(R.id.tv_error)
    TextView tvError;

    @Override
    protected void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_account_login);
        ButterKnife.bind(this);
        btnBack.setVisibility(View.VISIBLE);
        headerTitle.setText(R.string.account_login_title);
        // The account is prefilled from the one saved by an earlier successful login.
        etAccount.setText(SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoAccount));
    }

    @OnClick({R.id.btn_back, R.id.btn_login, R.id.tv_forget_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(this, CloudAccountForgetPasswordActivity.class));
                break;
            default:
                break;
        }
    }

    private void login() {
        // The account is lower-cased and trimmed like on the forgot-password screen. The password
        // is taken exactly as typed, so spaces in it count.
        final String account = etAccount.getText().toString().trim().toLowerCase();
        final String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            showError(R.string.account_login_empty);
            return;
        }
        // An earlier error is hidden before the new attempt, so stale text does not stay on screen
        // during the request.
        tvError.setVisibility(View.GONE);
        showLoadingDialog();
        // The credentials are set on the shared NetWorkUtils instance before doAuth. The failure
        // path resets them to empty, so a rejected pair does not stay there.
        NetWorkUtils.getInstence().setUserName(account).setPassWord(password);
        SocketManagerAssignServer.getInstance().resetSocket();
        AuthAssignServerManager.getInstance().doAuth(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, true,
                new AuthAssignServerManager.OnAuthSuccessListener() {
                    @Override
                    public void onAuthSuccess() {
                        hideLoadingDialog();
                        // Preferences are written only after the server has accepted the pair, so
                        // a failed attempt keeps the account and password saved earlier.
                        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoAccount, account);
                        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoPass, password);
                        startActivity(new Intent(CloudAccountLoginActivity.this, MeshRoutersActivity.class));
                        // Finishing removes the login screen from the back stack, so pressing back
                        // in the router list does not return here.
                        finish();
                    }

                    @Override
                    public void onAuthFailed(int code) {
                        hideLoadingDialog();
                        NetWorkUtils.getInstence().setUserName("").setPassWord("");
                        showFailure(code);
                    }
                });
    }

    private void showFailure(int code) {
        // Codes of the form 9000 plus a Constants.ResponseCode ordinal select the wrong-password
        // and no-account texts. Codes 4097 and 4098 share the loading-failure text, and any other
        // code gets the generic failure text.
        if (code == 9000 + Constants.ResponseCode.ERR_WRONG_PASSWORD.ordinal()) {
            showError(R.string.account_login_wrong_password);
        } else if (code == 9000 + Constants.ResponseCode.ERR_ACCOUNT_NOT_FOUND.ordinal()) {
            showError(R.string.account_login_no_account);
        } else if (code == 4097 || code == 4098) {
            showError(R.string.cloud_account_login_tip_loading_failure);
        } else {
            showError(R.string.account_login_failed);
        }
    }

    private void showError(int resId) {
        tvError.setText(resId);
        tvError.setVisibility(View.VISIBLE);
    }
}
