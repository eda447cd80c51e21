/*
 * Shows the add-node step that follows SetPlaceOtherNovaActivity. Its next button branches on
 * Utils.IsModleCmdAlive(1707): when true it opens CaptureActivity with argument 2; otherwise it
 * opens LookingForNovaActivity with a slide-in animation. The back arrow and the system back both
 * close the screen with a slide-out. onCreate sets the layout, binds the views and then attaches
 * listeners, in that order.
 */
package com.soltavex.router.app.activity.Anew.Mesh.SetNewNova;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.QR.capture.CaptureActivity;
import com.soltavex.router.app.activity.Anew.Mesh.SetNewNova.AutoAdd.LookingForNovaActivity;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.app.util.Utils;

/**
 * - NEW 添加新节点
 * 插入nova电源
 */

public class SetPlugInNovaActivity extends BaseActivity implements View.OnClickListener{

  @BindView(R.id.iv_gray_back)
  ImageView ivGrayBack;
  @BindView(R.id.tv_title_name)
  TextView tvTitleName;
  @BindView(R.id.tv_bar_menu)
  TextView tvBarMenu;
  @BindView(R.id.plug_in_next)
  Button plugInNext;

  private String sn = "";

  @Override
  protected void initViews() {

  }

  private void initValues() {
    tvBarMenu.setVisibility(View.INVISIBLE);
    tvTitleName.setText(R.string.look_for_title2);
    // Listeners are attached by hand, so onClick receives only these two ids.
    ivGrayBack.setOnClickListener(this);
    plugInNext.setOnClickListener(this);
  }

  private void toNextActivity(Class<?> zclass){
    Intent intent = new Intent(context, zclass);
    startActivity(intent);
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
    // Runs after the finish started by super.onBackPressed, so it sets the exit animation to a
    // slide to the right.
    overridePendingTransition(0, R.anim.slide_out_right);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ms_activity_set_plug_in_nova);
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
      case R.id.plug_in_next:
        // The CaptureActivity branch sets no custom transition, unlike the LookingForNovaActivity
        // branch.
        if (Utils.IsModleCmdAlive(1707)) {
           /*一体机手动扫描*/
          CaptureActivity.launch(context, 2);
        } else {
          toNextActivity(LookingForNovaActivity.class);
          overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        break;
      default:
        break;
    }
  }
}
