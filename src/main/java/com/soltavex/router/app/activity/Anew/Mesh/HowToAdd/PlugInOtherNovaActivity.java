/*
 * Shows the next setup step after PlaceOtherNovaActivity, with the same pattern: a back icon that
 * finishes the screen and a next button. The next button opens DetemineByLightActivity with a
 * right-to-left slide. onCreate sets the layout, binds, and hides the bar's menu and title text.
 * Clicks arrive through listeners attached at bind time.
 */
package com.soltavex.router.app.activity.Anew.Mesh.HowToAdd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;

public class PlugInOtherNovaActivity extends BaseActivity {


    @BindView(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_bar_menu)
    TextView tvBarMenu;

    @Override
    protected void initViews() {

    }

    private void toNextActivity() {
        startActivity(new Intent(context, DetemineByLightActivity.class));
        // Must follow startActivity directly for the slide to apply to this transition.
        overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
    }

    /**
     * Both annotated ids route to this method, so every id in the list needs a matching case.
     */
    @OnClick({R.id.btn_plug_nova_next, R.id.iv_gray_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_plug_nova_next:
                toNextActivity();
                break;
            case R.id.iv_gray_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_plus_in_nova_layout);
        // Placed after setContentView because binding looks up required views in the window and
        // throws if one is missing.
        ButterKnife.bind(this);
        // Works only after bind, which fills these fields.
        tvBarMenu.setVisibility(View.GONE);
        tvTitleName.setVisibility(View.GONE);
    }
}
