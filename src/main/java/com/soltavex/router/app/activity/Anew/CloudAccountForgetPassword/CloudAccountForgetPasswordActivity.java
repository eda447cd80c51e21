/*
 * Lets a user who forgot the cloud password ask for a reset e-mail. The send button checks the
 * typed account, calls cloudVaEmailReq with opttype OPT_RESET_PASSWORD while a loading dialog
 * shows, and writes the outcome into the single result label. The back button only finishes the
 * activity. The views are bound in onCreate, so every click handler relies on that binding having
 * run.
 */
package com.soltavex.router.app.activity.Anew.CloudAccountForgetPassword;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.app.view.CleanableEditText;
import com.soltavex.router.network.net.Constants;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;

/**
 * Forgotten cloud password: asks the cloud to e-mail the account a link to set a new password.
 */
public class CloudAccountForgetPasswordActivity extends BaseActivity {
    /** opttype of cloudVaEmailReq: reset a forgotten password. */
    static final int OPT_RESET_PASSWORD = 1;

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.et_account)
    CleanableEditText etAccount;
    @BindView(R.id.tv_result)
    TextView tvResult;

    @Override
    protected void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_account_forget_password);
        // Binding has to follow setContentView, because the binding looks the views up in the
        // window's decor view.
        ButterKnife.bind(this);
        btnBack.setVisibility(View.VISIBLE);
        headerTitle.setText(R.string.account_forget_title);
    }

    @OnClick({R.id.btn_back, R.id.btn_send})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_back) {
            finish();
            return;
        }
        // The account is trimmed and lower-cased the same way as on the login screen, so "
        // User@Mail " is sent as "user@mail".
        final String account = etAccount.getText().toString().trim().toLowerCase();
        if (TextUtils.isEmpty(account)) {
            showResult(getString(R.string.account_login_empty));
            return;
        }
        showLoadingDialog();
        // Only the account and the opttype carry data here; the two string arguments are passed
        // empty.
        requestService.cloudVaEmailReq(account, "", OPT_RESET_PASSWORD, "", new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                hideLoadingDialog();
                // Success, failure and validation messages all share tvResult, so each new attempt
                // overwrites the previous message.
                showResult(getString(R.string.account_forget_sent, account));
            }

            @Override
            public void onFailure(int code) {
                hideLoadingDialog();
                // Cloud errors arrive as 9000 plus the ordinal of a Constants.ResponseCode entry,
                // so reordering that enum changes which code matches here.
                if (code == 9000 + Constants.ResponseCode.ERR_ACCOUNT_NOT_FOUND.ordinal()) {
                    showResult(getString(R.string.account_login_no_account));
                } else if (code == 4097 || code == 4098) {
                    showResult(getString(R.string.cloud_account_login_tip_loading_failure));
                } else {
                    showResult(getString(R.string.account_forget_failed));
                }
            }
        });
    }

    private void showResult(String text) {
        tvResult.setText(text);
        tvResult.setVisibility(View.VISIBLE);
    }
}
