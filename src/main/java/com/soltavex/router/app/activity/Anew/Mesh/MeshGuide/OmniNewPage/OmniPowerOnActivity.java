/*
 * Shows a setup guide screen with a fixed title and the top-bar menu text hidden. The next button
 * opens OmniLinkDevActivity with a slide-from-right animation. The back arrow and the system back
 * action both close the screen with a slide-out-right animation. ButterKnife.bind in onCreate
 * fills the view fields and attaches the click handlers.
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

public class OmniPowerOnActivity extends BaseActivity {
    @BindView(R.id.iv_gray_back)
    ImageView ivGrayBack;

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;

    @BindView(R.id.tv_bar_menu)
    TextView tvBarMenu;

    @BindView(R.id.setting_guide_next_btn)
    Button mNextBtn;

    @Override
    protected void initViews() {

    }

    private void toNextActivity(Class<?> targetClass){
        // Starts the target screen with no extras.
        Intent next = new Intent(this, targetClass);
        startActivity(next);
        // This must directly follow startActivity so that it applies to that launch: the new
        // screen slides in from the right while this one leaves to the left.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // An enter animation of 0 gives the revealed screen no entry motion, so only this screen
        // is seen sliding away to the right.
        overridePendingTransition(0, R.anim.slide_out_right);
    }

    @OnClick({R.id.iv_gray_back, R.id.setting_guide_next_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_gray_back:
                onBackPressed();
                break;
            case R.id.setting_guide_next_btn:
                toNextActivity(OmniLinkDevActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_omni_power_on);
        // Binding must come after setContentView, because the ids are looked up in the view tree
        // that call has just built.
        ButterKnife.bind(this);
        tvBarMenu.setVisibility(View.GONE);
        tvTitleName.setText(R.string.omni_new_page_guide_text);
    }
}
