/*
 * Takes the new router login password during setup, rejects anything shorter than eight characters
 * and sends it to the router. A successful update is chained into setGuideDone. That step marks
 * the guide done on the router and in the cached basic info, then opens the main screen. The save
 * dialog stays up from the first request until one of the two requests ends, and each failure
 * hides it and shows the same toast.
 */
package com.soltavex.router.app.activity.Anew.SettingGuide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Main.MainActivity;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.app.view.CustomToast;
import com.soltavex.router.app.view.DisplayPasswordEditText;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;

/**
 * Setup guide of a router without mesh: sets the router's login password (at least 8 characters),
 * marks the guide done and opens the main screen.
 */
public class SettingGuideSetPasswordActivity extends BaseActivity {
    private static final int MIN_PASSWORD_LENGTH = 8;

    @BindView(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @BindView(R.id.et_guide_password)
    DisplayPasswordEditText etGuidePassword;
    @BindView(R.id.btn_guide_password_save)
    Button btnGuidePasswordSave;

    @Override
    protected void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_setting_guide_set_password);
        ButterKnife.bind(this);
        tvBarMenu.setVisibility(View.GONE);
        tvTitleName.setText(R.string.setting_guide_password_title);
    }

    @OnClick({R.id.iv_gray_back, R.id.btn_guide_password_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_gray_back:
                onBackPressed();
                break;
            case R.id.btn_guide_password_save:
                String password = etGuidePassword.getText().toString();
                // Length counts chars: "abc12345" is 8 and passes, while "abc1234" is 7 and only
                // shows the too-short toast, with no request sent.
                if (password.length() < MIN_PASSWORD_LENGTH) {
                    CustomToast.ShowCustomToast(R.string.setting_guide_password_short);
                    return;
                }
                showSaveDialog();
                // The update is sent for user "admin", with an empty second argument and the typed
                // password.
                requestService.requestUpdatePwd("admin", "", password, new ICompletionListener() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        // The dialog is not hidden here; it stays up through the guide-done
                        // request.
                        setGuideDone();
                    }

                    @Override
                    public void onFailure(int responseCode) {
                        hideSaveDialog();
                        CustomToast.ShowCustomToast(R.string.setting_guide_password_failed);
                    }
                });
                break;
        }
    }

    private void setGuideDone() {
        requestService.SetGuideDone(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                hideSaveDialog();
                // The cached basic info is changed too, so the local copy agrees with the router
                // before the main screen opens. The step is skipped when no info is cached.
                if (application.getBasicInfo() != null) {
                    application.getBasicInfo().guide_done = 1;
                }
                startActivity(new Intent(context, MainActivity.class));
                // Finishing removes the guide from the back stack, so Back on the main screen does
                // not return to it.
                finish();
            }

            @Override
            public void onFailure(int responseCode) {
                // At this point the password is already changed, so pressing Save again sends the
                // password once more before this step is retried.
                hideSaveDialog();
                CustomToast.ShowCustomToast(R.string.setting_guide_password_failed);
            }
        });
    }
}
