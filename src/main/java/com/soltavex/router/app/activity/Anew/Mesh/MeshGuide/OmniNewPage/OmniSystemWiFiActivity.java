/*
 * Shows a guide screen whose next button sends the user to the system Wi-Fi settings, with a fixed
 * title and the top-bar menu text hidden. It is the view side of OmniPasswordContract: initViews
 * gives a new OmniPasswordPresenter this activity. The contract methods toNextActivity and
 * goToMeshMain move on to another screen, and goToMeshMain opens MeshMainActivity. onCreate also
 * reads a "handle" flag from the launching intent.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshGuide.OmniNewPage;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;

public class OmniSystemWiFiActivity
        extends BaseActivity<OmniPasswordContract.omniPasswordPresenter>
        implements OmniPasswordContract.omniPasswordView {

    @BindView(R.id.setting_guide_next_btn)
    Button mNextBtn;

    @BindView(R.id.tv_bar_menu)
    TextView tvBarMenu;

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;

    @BindView(R.id.iv_gray_back)
    ImageView ivGrayBack;

    private boolean hand = false;
    @Override
    protected void initViews() {
        // The presenter is built with this activity as its view and kept in the presenter field
        // inherited from BaseActivity.
        presenter = new OmniPasswordPresenter(this);
    }

    @Override
    public void toNextActivity(Class targetClass) {
        Intent next = new Intent(this, targetClass);
        startActivity(next);
        // The call must follow startActivity so that it applies to that launch: the new screen
        // slides in from the right and this one leaves to the left.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void setPresenter(OmniPasswordContract.omniPasswordPresenter presenter) {

    }

    @Override
    public void ErrorHandle(int errorCode) {

    }

    @Override
    public void goToMeshMain() {
        // No transition override follows, so this launch uses the platform's default animation.
        Intent next = new Intent(context, MeshMainActivity.class);
        startActivity(next);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // 0 leaves the revealed screen without an entry animation, and this screen slides out to
        // the right.
        overridePendingTransition(0, R.anim.slide_out_right);
    }

    @OnClick({R.id.iv_gray_back, R.id.setting_guide_next_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_gray_back:
                onBackPressed();
                break;
            case R.id.setting_guide_next_btn:
                // The system resolves this intent to its Wi-Fi settings screen. This activity
                // stays in the back stack, so returning from the settings comes back here.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_omni_system_wifi);
        ButterKnife.bind(this);
        // Set from the launching intent's "handle" extra; when the extra is absent the value is
        // false.
        hand = getIntent().getBooleanExtra("handle", false);
        tvBarMenu.setVisibility(View.GONE);
        tvTitleName.setText(R.string.omni_new_page_guide_text);
    }

}
