/*
 * Shows the result of adding a mesh node. The layout is chosen once in onCreate by
 * Utils.IsModleCmdAlive(1707). When that check is true, intent extras pick a success or a failure
 * layout and set the fields that later steer back navigation and the retry button. Otherwise only
 * the not-found return and retry buttons are shown. Every bound button funnels into onClick, which
 * picks the next screen from those stored values.
 */
package com.soltavex.router.app.activity.Anew.Mesh.SetNewNova;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.soltavex.router.app.activity.Anew.Mesh.QR.capture.CaptureActivity;
import com.soltavex.router.app.activity.Anew.Mesh.QR.capture.ManualInputActivity;
import com.soltavex.router.app.activity.Anew.base.BaseActivity;
import com.soltavex.router.app.util.Utils;

/**
 * - NEW添加新节点
 * 新节点添加结果
 */
public class ManualAddResultActivity extends BaseActivity {

  @BindView(R.id.iv_gray_back) ImageView ivGrayBack;
  @BindView(R.id.tv_title_name) TextView tvTitleName;
  @BindView(R.id.tv_bar_menu) TextView tvBarMenu;
  @BindView(R.id.not_found_return) Button notFoundReturn;
  @BindView(R.id.not_found_retry) Button notFoundRetry;
  @BindView(R.id.iv_manual_result) ImageView ivManualResult;
  @BindView(R.id.btn_add_again) Button btnAddAgain;
  @BindView(R.id.btn_complete) Button btnComplete;
  @BindView(R.id.add_success_layout) LinearLayout addSuccessLayout;
  @BindView(R.id.btn_add_retry) Button btnAddRetry;
  @BindView(R.id.add_failed_layout) LinearLayout addFailedLayout;
  @BindView(R.id.tv_auto_title) TextView tvAutoTitle;
  @BindView(R.id.manual_result_layout) RelativeLayout manualResultLayout;
  @BindView(R.id.view_occupied) View viewOccupied;
  @BindView(R.id.tv_tip) TextView tvTip;
  @BindView(R.id.tv_tip_num) TextView tvTipNum;
  @BindView(R.id.failed_tip_layout) LinearLayout failedTipLayout;

  /**
   * Filled from intent extras only inside the IsModleCmdAlive(1707) branch of initValues.
   * Otherwise they keep these defaults, so isFreeNode stays false and mGetSNWay stays -1.
   */
  private boolean isSuccess = false;
  private boolean isFreeNode = false;
  private String sn = "";
  private int mGetSNWay = -1;

  @Override protected void initViews() {

  }

  /**
   * Reads the bound view fields, so it must run after ButterKnife.bind. Absent extras default to
   * addSuccess false, nodeStatus true and type 1.
   */
  private void initValues() {
    tvBarMenu.setVisibility(View.INVISIBLE);

    if (Utils.IsModleCmdAlive(1707)) {
       /*一体机手动添加*/
      isSuccess = getIntent().getBooleanExtra("addSuccess", false);
      isFreeNode = getIntent().getBooleanExtra("nodeStatus", true);
      mGetSNWay = getIntent().getIntExtra("type", 1);
      tvAutoTitle.setVisibility(View.GONE);
      viewOccupied.setVisibility(View.GONE);
      manualResultLayout.setVisibility(View.VISIBLE);
      notFoundRetry.setVisibility(View.GONE);
      notFoundReturn.setVisibility(View.GONE);
      if (isSuccess) {
        addSuccessLayout.setVisibility(View.VISIBLE);
        addFailedLayout.setVisibility(View.GONE);
        tvTitleName.setText(R.string.manual_add_nova_success);
        ivManualResult.setImageResource(R.mipmap.ic_add_success);
      } else {
        addSuccessLayout.setVisibility(View.GONE);
        addFailedLayout.setVisibility(View.VISIBLE);
        tvTitleName.setText(R.string.manual_add_nova_failed);
        ivManualResult.setImageResource(R.mipmap.ic_not_found);
        // On a failure with isFreeNode false, the retry label becomes dialogplus_one_button_konw,
        // the tip layout is hidden and the no-free tip text is set. onClick then sends this button
        // to MeshMainActivity instead of retrying.
        btnAddRetry.setText(
            isFreeNode ? R.string.not_found_btn_retry : R.string.dialogplus_one_button_konw);
        // INVISIBLE, unlike GONE, keeps the space of the tip views in the layout, so the rest of
        // the screen does not shift between the two failure cases.
        failedTipLayout.setVisibility(isFreeNode ? View.VISIBLE : View.INVISIBLE);
        tvTip.setText(
            isFreeNode ? R.string.manual_add_nova_failed_tip1 : R.string.manual_add_nova_no_free);
        tvTipNum.setVisibility(isFreeNode ? View.VISIBLE : View.INVISIBLE);
      }
    } else {
      tvTitleName.setVisibility(View.GONE);
      tvAutoTitle.setVisibility(View.VISIBLE);
      viewOccupied.setVisibility(View.VISIBLE);
      manualResultLayout.setVisibility(View.GONE);
      notFoundRetry.setVisibility(View.VISIBLE);
      notFoundReturn.setVisibility(View.VISIBLE);
    }
  }

  @Override public void onBackPressed() {
    // Example: with the check true and no type extra, mGetSNWay is 1, so back opens
    // CaptureActivity with argument 2 instead of closing. With type 2, or with the check false,
    // the normal back runs.
    if (Utils.IsModleCmdAlive(1707) && mGetSNWay != 2) {
      /*一体机手动扫描*/
      CaptureActivity.launch(context, 2);
    } else {
      super.onBackPressed();
    }

  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ms_activity_manual_add_result);
    // Must come before initValues, which reads the bound view fields; in the other order those
    // fields are still null.
    ButterKnife.bind(this);
    initValues();
  }

  @OnClick({
      R.id.iv_gray_back, R.id.not_found_return, R.id.not_found_retry, R.id.btn_complete,
      R.id.btn_add_again, R.id.btn_add_retry
  }) public void onClick(View view) {
    Intent intent;
    // Clicks arrive here only for the six ids in the annotation, through the listeners set by the
    // binding class.
    switch (view.getId()) {
      case R.id.not_found_return:
        Intent intent1 = new Intent(context, MeshMainActivity.class);
        startActivity(intent1);
        finish();
        break;
      case R.id.not_found_retry:
        finish();
        overridePendingTransition(0, R.anim.slide_out_right);
        break;
      // Going through onBackPressed makes the toolbar arrow follow the same CaptureActivity rule
      // as the system back key.
      case R.id.iv_gray_back:
        onBackPressed();
        break;
      // Starts the placement screen without finish, so this result screen stays on the back stack,
      // as it also does for btn_complete.
      case R.id.btn_add_again:
        intent = new Intent(context, SetPlaceOtherNovaActivity.class);
        startActivity(intent);
        break;
      case R.id.btn_complete:
        intent = new Intent(context, MeshMainActivity.class);
        intent.putExtra("PAGE", 0);
        startActivity(intent);
        break;
      // Worked cases: isFreeNode true with type 2 reopens ManualInputActivity with type 2.
      // isFreeNode true with any other type reopens CaptureActivity with 2. isFreeNode false opens
      // MeshMainActivity with PAGE 1.
      case R.id.btn_add_retry:
        if (isFreeNode) {
          if (mGetSNWay == 2) {
            /*一体机手动添加*/
            intent = new Intent(context, ManualInputActivity.class);
            intent.putExtra("type", 2);
            startActivity(intent);
          } else {
            CaptureActivity.launch(context, 2);
          }
        } else {
          intent = new Intent(context, MeshMainActivity.class);
          intent.putExtra("PAGE", 1);
          startActivity(intent);
        }
        break;
      default:
        break;
    }
  }
}
