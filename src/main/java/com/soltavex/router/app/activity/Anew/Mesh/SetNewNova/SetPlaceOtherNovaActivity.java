/*
 * Shows an instruction step of the add-node flow. Its next button opens SetPlugInNovaActivity with
 * a slide-in animation, while the back arrow and the system back both close it with a slide-out.
 * onCreate sets the layout, binds the views, then registers this activity as their click listener.
 */
package com.soltavex.router.app.activity.Anew.Mesh.SetNewNova;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;

/**
 * - New添加新节点
 * 置入其他nova
 */

public class SetPlaceOtherNovaActivity extends BaseActivity implements View.OnClickListener {

  @BindView(R.id.iv_gray_back)
  ImageView ivGrayBack;
  @BindView(R.id.tv_title_name)
  TextView tvTitleName;
  @BindView(R.id.tv_bar_menu)
  TextView tvBarMenu;
  @BindView(R.id.set_place_nova_next)
  Button setPlaceNovaNext;

  /**
   * Holds this activity; toNextActivity uses the base class's context instead.
   */
  private Context context;

  @Override
  protected void initViews() {

  }

  private void initValues() {
    context = this;
    tvTitleName.setText(R.string.look_for_title2);
    tvBarMenu.setVisibility(View.GONE);
    // Listeners are set by hand here rather than through @OnClick, so onClick receives only these
    // two ids.
    ivGrayBack.setOnClickListener(this);
    setPlaceNovaNext.setOnClickListener(this);
  }

  private void toNextActivity(Class<?> zClass){
    // super.context refers to BaseActivity's field, not the private field declared in this class.
    Intent intent = new Intent(super.context, zClass);
    startActivity(intent);
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
    overridePendingTransition(0, R.anim.slide_out_right);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ms_activity_set_place_other_nova);
    ButterKnife.bind(this);
    initValues();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_gray_back:
        finish();
        overridePendingTransition(0, R.anim.slide_out_right);
        break;
      case R.id.set_place_nova_next:
        toNextActivity(SetPlugInNovaActivity.class);
        // Called right after startActivity, so it sets the enter and exit animations for that
        // transition.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        break;
      default:
        break;
    }
  }
}
