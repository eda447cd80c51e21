/*
 * Builds the welcome screen and handles its two taps. The grey back arrow leaves the page, and
 * Start opens GuideWiFiActivity with a right-to-left slide. The title is set and the bar's menu
 * text hidden once the views are bound in onCreate; nothing is kept between taps.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshGuide.GuideWelcome;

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
import com.soltavex.router.app.activity.Anew.Mesh.MeshGuide.GuideWiFi.GuideWiFiActivity;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;

/**
 * Welcome page of the setup guide of a router that has not been set up (guide_done 0). Start opens
 * the Wi-Fi step with the router's mesh id, which that step waits to see again after the phone
 * rejoins.
 */
public class GuideWelcomeActivity extends BaseActivity {
    @BindView(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @BindView(R.id.btn_guide_welcome_start)
    Button btnGuideWelcomeStart;

    /**
     * Left empty; all view setup happens in onCreate after binding.
     */
    @Override
    protected void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_guide_welcome);
        // Binding fills the annotated fields from the layout just set, so it must follow
        // setContentView and come before any use of tvBarMenu or tvTitleName.
        ButterKnife.bind(this);
        tvBarMenu.setVisibility(View.GONE);
        tvTitleName.setText(R.string.guide_welcome_title);
    }

    @OnClick({R.id.iv_gray_back, R.id.btn_guide_welcome_start})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_gray_back:
                onBackPressed();
                break;
            case R.id.btn_guide_welcome_start:
                Intent intent = new Intent(this, GuideWiFiActivity.class);
                // The mesh id is read from whatever basic info the app holds at the moment Start
                // is tapped, not when the page opened.
                intent.putExtra("MESH_ID", application.getBasicInfo().mesh_id);
                intent.putExtra("hand", false);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
        }
    }
}
