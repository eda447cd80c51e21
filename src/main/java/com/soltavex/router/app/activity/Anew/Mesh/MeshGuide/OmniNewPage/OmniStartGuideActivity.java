/*
 * Shows the first guide step: a tip text in which one phrase is drawn as an icon, a fixed title,
 * and a next button that opens OmniPlacementActivity. onCreate inflates the layout, binds the
 * views with ButterKnife and then builds the tip as a spannable string. The back arrow and the
 * system back action close the screen with a slide-out-right animation.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshGuide.OmniNewPage;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;

public class OmniStartGuideActivity extends BaseActivity {

    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.setting_guide_next_btn)
    Button mNextBtn;

    /**
     * These hold the whole tip and the phrase inside it that the icon replaces; start is the
     * phrase's position in the tip, set in onCreate.
     */
    private String mTips = "" , mImgStr = "";
    private int start = 0;

    @BindView(R.id.iv_gray_back)
    ImageView ivGrayBack;

    @BindView(R.id.tv_bar_menu)
    TextView tvBarMenu;

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;

    @Override
    protected void initViews() {

    }

    private void toNextActivity(Class<?> targetClass){
        Intent next = new Intent(this, targetClass);
        startActivity(next);
        // The new screen slides in from the right while this one slides out to the left; the call
        // must follow startActivity directly.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // 0 means the screen underneath has no entry animation, and this one slides out to the
        // right.
        overridePendingTransition(0, R.anim.slide_out_right);
    }

    @OnClick({R.id.iv_gray_back, R.id.setting_guide_next_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_gray_back:
                onBackPressed();
                break;
            case R.id.setting_guide_next_btn:
                toNextActivity(OmniPlacementActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_omni_start_guide);
        ButterKnife.bind(this);
        mTips = getString(R.string.omni_new_page_start_tip);
        mImgStr = getString(R.string.omni_new_page_start_click);
        // Show the icon in place of the click text inside the tip
        ImageSpan span = new ImageSpan(this, R.mipmap.cloud_account_login_icon_user);
        SpannableString textSpannable = new SpannableString(mTips);
        // The phrase must appear in the tip, because indexOf gives -1 otherwise and setSpan
        // rejects that range. For example, a phrase found at index 10 with length 5 gives a span
        // from 10 to 15 exclusive, so characters 10 through 14 are drawn as the icon.
        start = mTips.indexOf(mImgStr);
        // Exclusive at both ends means that text inserted right at either edge of the range would
        // not be covered by the icon.
        textSpannable.setSpan(span,start , start + mImgStr.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTips.setText(textSpannable);
        tvBarMenu.setVisibility(View.GONE);
        tvTitleName.setText(R.string.omni_new_page_guide_text);
    }
}
