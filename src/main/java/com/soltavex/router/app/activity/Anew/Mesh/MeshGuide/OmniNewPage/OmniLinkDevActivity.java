/*
 * Shows the link step with the shared guide title and a hidden bar menu. Next opens
 * OmniSystemWiFiActivity sliding in from the right. The back arrow and the back key both close the
 * page with a slide out to the right.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshGuide.OmniNewPage;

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
import com.soltavex.router.app.activity.Anew.base.BaseActivity;

/**
 * Guide step: link the powered-on node; Next opens the step that joins its Wi-Fi.
 */
public class OmniLinkDevActivity extends BaseActivity {
    @BindView(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @BindView(R.id.setting_guide_next_btn)
    Button mNextBtn;

    /**
     * Unused; views are prepared in onCreate.
     */
    @Override
    protected void initViews() {
    }

    /**
     * Overriding the back key here makes the grey arrow, which calls this method, use the same
     * exit slide.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.slide_out_right);
    }

    @OnClick({R.id.iv_gray_back, R.id.setting_guide_next_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_gray_back:
                onBackPressed();
                break;
            case R.id.setting_guide_next_btn:
                startActivity(new Intent(this, OmniSystemWiFiActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_omni_link_dev);
        // Fields are filled here, so the view calls that follow depend on this order.
        ButterKnife.bind(this);
        tvBarMenu.setVisibility(View.GONE);
        tvTitleName.setText(R.string.omni_new_page_guide_text);
    }
}
