/*
 * Step of the add-node guide that asks the user to add the remaining nodes of the set. The bar's
 * menu text is hidden. The generated binding routes the back arrow and Next here: back closes the
 * page, and Next opens PlaceOtherNovaActivity.
 */
package com.soltavex.router.app.activity.Anew.Mesh.HowToAdd;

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
 * After the guide has set the Wi-Fi of a set of nodes: tells the user to add the set's other nodes;
 * Next opens the placing step.
 */
public class AddOtherNovaActivity extends BaseActivity {

    @BindView(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @BindView(R.id.btn_add_other_nova_next)
    Button btnAddOtherNovaNext;

    @Override
    protected void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_add_other_nova);
        ButterKnife.bind(this);
        // The shared title bar's right-hand text has no use on this page.
        tvBarMenu.setVisibility(View.GONE);
        tvTitleName.setText(R.string.add_other_nova_title);
    }

    @OnClick({R.id.iv_gray_back, R.id.btn_add_other_nova_next})
    public void onClick(View v) {
        // Only these two views are wired to onClick, so the switch covers every click that
        // arrives.
        switch (v.getId()) {
            case R.id.iv_gray_back:
                finish();
                break;
            case R.id.btn_add_other_nova_next:
                startActivity(new Intent(context, PlaceOtherNovaActivity.class));
                // overridePendingTransition applies to the transition just started, so it has to
                // follow startActivity.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            default:
                break;
        }
    }
}
